/*
 * Loads a fixed set of raw sound resources into a SoundPool keyed by SOUND_TYPE and plays them on
 * the music stream when its volume is above zero. It also wraps vibration and stream-volume
 * access. init must run before play finds any sound, and release ends use of the pool.
 */
package melneren.companyuser.mobileapp.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import java.util.HashMap;

import melneren.companyuser.mobileapp.R;

public class SoundManager {
    private static final String TAG = "SoundManager";

    private Context m_context;
    private SoundPool m_soundpool;
    private AudioManager m_audio;
    private HashMap<SOUND_TYPE, Integer> m_map_soundpool;
    private final int SOUNDPOOL_STREAMS = 4;

    public SoundManager(Context _ctx) {
        m_context = _ctx;

        // Up to 4 sounds can play at once on STREAM_MUSIC; the last argument is the sample-rate
        // converter quality, where 0 is the default.
        m_soundpool = new SoundPool(SOUNDPOOL_STREAMS, AudioManager.STREAM_MUSIC, 0);
        m_map_soundpool = new HashMap<SOUND_TYPE, Integer>();
        m_audio = (AudioManager) m_context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * From API 28 this vibrates through a one-shot effect at default amplitude (-1) tagged with
     * alarm usage; older versions use the plain duration call. Any exception is swallowed, so a
     * failure is silent.
     */
    public void doVibrate(long _milliseconds) {
        try {
            Vibrator v = (Vibrator) m_context.getSystemService(Context.VIBRATOR_SERVICE);
            if(null != v) {
                if(Build.VERSION.SDK_INT >= 28) {
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    v.vibrate(VibrationEffect.createOneShot(_milliseconds, -1), attributes);
                } else {
                    v.vibrate(_milliseconds); //진동 시작
                }
            }
        } catch(Exception e) {

        }
    }

    public enum SOUND_TYPE {
        Order1,
        Order2,
        Order3,
        Order5,
        GPS,
        Counting,
        Done,
        Key,
        Login,
        Msg,
        AutoFail,

        ;

        private static SOUND_TYPE[] g_all_values = SOUND_TYPE.values();
        /**
         * Looks the ordinal up in a cached values() array; a value outside 0..10 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static SOUND_TYPE fromOrdinal(int _value) {
            return g_all_values[_value];
        }
    };

    /**
     * Alternating pairs of type and raw resource id; init reads element 2i as the type and 2i+1 as
     * the id, so entries must stay paired.
     */
    private Object[] m_list_sound_item = {
            SOUND_TYPE.Order1, R.raw.sound_order1,
            SOUND_TYPE.Order2, R.raw.sound_order2,
            SOUND_TYPE.Order3, R.raw.sound_order3,
            SOUND_TYPE.Order5, R.raw.sound_order5,
            SOUND_TYPE.GPS, R.raw.sound_gps,
            SOUND_TYPE.Counting, R.raw.sound_counting,
            SOUND_TYPE.Done, R.raw.sound_done2,
            SOUND_TYPE.Key  , R.raw.sound_key,
            SOUND_TYPE.Login, R.raw.sound_login,
            SOUND_TYPE.Msg, R.raw.sound_msg,
            SOUND_TYPE.AutoFail, R.raw.sound_autoorder_fail

    };

    public void init() {
        // length >> 1 halves the 22 entries to 11 pairs; for i = 3 it reads elements 6 and 7,
        // Order5 and its resource.
        for(int i = 0; i < m_list_sound_item.length >> 1; i++) {
            SOUND_TYPE _type = (SOUND_TYPE) m_list_sound_item[i*2+0];
            int res_id = (int) m_list_sound_item[i*2+1];

            // load returns an id at once with priority 1 while decoding continues in the
            // background, so a play right after init may not be heard.
            int sound_id = m_soundpool.load(m_context, res_id, 1);
            m_map_soundpool.put(_type, sound_id);
        }

        Log.v(TAG, "[SoundManager] Init Finished");
    }

    public boolean play(SOUND_TYPE _name) {
        Log.d(TAG, "Playing Sound " + _name.name());

        int currentVolume = m_audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Returns false without playing when the music stream is muted, or when the type has no
        // id, as before init.
        if(currentVolume > 0) {
            Integer id = null;
            id = m_map_soundpool.get(_name);

            if(id != null) {
                m_soundpool.setLoop(id, 0);
                // Plays at full left and right volume, priority 1, no repeat (loop 0) and normal
                // rate 1.0.
                m_soundpool.play(id, 1, 1, 1, 0, 1);
                return true;
            }
        }

        return false;
    }

    /**
     * Nulls the pool after releasing it, so a second call returns at once.
     */
    public void release() {
        if(m_soundpool == null) return;

        m_soundpool.release();
        m_soundpool = null;

        Log.d(TAG, "SoundPool Closed");
    }

    public int getSoundVolume(int _stream_type) {
        return m_audio.getStreamVolume(_stream_type);
    }

    public void setSoundVolume(int _stream_type, int _volume, int _flags) {
        m_audio.setStreamVolume(_stream_type, _volume, _flags);
    }


}
