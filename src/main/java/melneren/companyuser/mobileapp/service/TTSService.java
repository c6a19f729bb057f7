/*
 * Speaks text through the platform TextToSpeech engine in one of two modes, picked per message by
 * an app option bit: queued, where texts wait in a FIFO and play one after another, or immediate,
 * where new text cuts off whatever is playing. speakTTS posts each text to messageHandler with a
 * half-second delay, and the handler either starts speech or leaves the text queued. The utterance
 * listener installed by onInit takes the next entry when an utterance finishes or fails. init must
 * run before anything is spoken, and releaseTTS makes the handler drop later messages.
 */
package melneren.companyuser.mobileapp.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;

import melneren.companyuser.mobileapp.appmain.AppCore;

public class TTSService implements TextToSpeech.OnInitListener
{
    private TextToSpeech m_tts = null;
    private Context m_context = null;
    private AppCore m_app_core = null;
    private static final String CALLBACKMSG = "CALLBACK_MESSAGE";
    private static final String FCALLBACKMSG = "F_CALLBACK_MESSAGE";
    /**
     * Pending texts for queued mode, used by both the handler and the utterance callbacks, so each
     * access locks on this list itself.
     */
    private Queue<String> m_tts_msg_list = new LinkedList<>();

    public TTSService(Context _context)
    {
        m_context = _context;
        m_app_core = AppCore.getInstance();
    }

    /**
     * QUEUE_FLUSH makes each call replace whatever the engine is playing, so play order comes from
     * the Java queue, not the engine. The utterance id tells onDone and onError whether the spoken
     * text already left the queue (CALLBACKMSG) or is still at its head (FCALLBACKMSG). A null
     * text, as polled from an empty queue, ends the chain.
     */
    private void queueMsg(String _msg, String _callbackmsg)
    {
        if (null == _msg) return;

        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, _callbackmsg);

        m_tts.speak(_msg, TextToSpeech.QUEUE_FLUSH, map);
    }

    public void init()
    {
        // The engine starts asynchronously; language and listener are applied only when onInit
        // reports SUCCESS.
        m_tts = new TextToSpeech(m_context, this);
    }

    @Override
    public void onInit(int status)
    {
        if( (null == m_tts) || (status != TextToSpeech.SUCCESS) )
            return;

        m_tts.setLanguage(Locale.KOREAN);

        m_tts.setOnUtteranceProgressListener(new UtteranceProgressListener()
        {
            @Override
            public void onDone(String msgId)
            {
                // play the next queued message once the current one finishes
                synchronized (TTSService.this.m_tts_msg_list)
                {
                    if(msgId.equals(CALLBACKMSG))
                    {
                        TTSService.this.queueMsg(TTSService.this.m_tts_msg_list.poll(), CALLBACKMSG);
                    }
                    else if(msgId.equals(FCALLBACKMSG))
                    {
                        // An F-tagged text was spoken without leaving the queue, so it is dropped
                        // first. For example, with queue [A, B] and A playing as F, this poll
                        // drops A and the next one speaks B.
                        TTSService.this.m_tts_msg_list.poll();
                        TTSService.this.queueMsg(TTSService.this.m_tts_msg_list.poll(), CALLBACKMSG);
                    }
                }
            }
            @Override
            public void onError(String msgId)
            {
                synchronized (TTSService.this.m_tts_msg_list)
                {
                    if(msgId.equals(CALLBACKMSG))
                    {
                        TTSService.this.queueMsg(TTSService.this.m_tts_msg_list.poll(), CALLBACKMSG);
                    }
                    else if(msgId.equals(FCALLBACKMSG))
                    {
                        TTSService.this.m_tts_msg_list.poll();
                        TTSService.this.queueMsg(TTSService.this.m_tts_msg_list.poll(), CALLBACKMSG);
                    }
                }
            }
            @Override
            public void onStart(String arg0)
            {
            }
        });
    }

    public void releaseTTS()
    {
        if(m_tts != null)
        {
            m_tts.stop();
            m_tts.shutdown();
            // With the field null, the handler returns false for any message still pending.
            m_tts = null;
        }
    }

    Handler messageHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            String text = msg.obj.toString();

            if(null == m_tts || 0 >= text.length())
                return false;

            // option bit 0x10 clear: queue the message; set: speak it immediately
            if((getAppCore().getAppDoc().mOption & 0x00000010) <= 0)
            {
                synchronized (m_tts_msg_list)
                {
                    if(false == m_tts_msg_list.offer(text))
                        return false;


                    // One entry while silent means this text is the only one, so it is spoken but
                    // stays queued, tagged F. A longer queue while idle speaks the head instead.
                    // If the engine is busy, the text waits for onDone.
                    int size = m_tts_msg_list.size();
                    if(1 >= size && !m_tts.isSpeaking())
                        {
                        queueMsg(text, FCALLBACKMSG);
                    }
                    else if(!m_tts.isSpeaking())
                    {
                        queueMsg(m_tts_msg_list.poll(), CALLBACKMSG);
                    }
                }
            }
            else
            {
                if(m_tts.isSpeaking())
                {
                    m_tts.stop();
                }

                HashMap<String, String> params = new HashMap<>();
                // No utterance id is set, so this speech carries neither callback constant.
                m_tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);

                return true;
            }
            return true;
        }
    });

    public boolean speakTTS(String _speak)
    {
        AppCore app_core = getAppCore();
        if(app_core == null)
            return false;

        Message msg = new Message();
        msg.what = 1;
        msg.obj = _speak;

        // Returns whether the message was posted, not whether anything was spoken.
        return messageHandler.sendMessageDelayed(msg, 500);
    }

    private AppCore getAppCore()
    {
        return m_app_core;
    }
}
