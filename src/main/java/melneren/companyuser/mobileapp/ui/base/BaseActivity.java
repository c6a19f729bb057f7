/*
 * A shared base for the app's screens. It receives controller events from any thread, posts them
 * to the main looper, and turns them into UI: shutdown and reconnect prompts, a jump to the
 * message screen, and queued notice-board and system-message popups, each loaded over HTTP before
 * it is shown. On resume each screen registers itself with the AppCore singleton as the current
 * activity and re-checks the message and notice queues. It also provides alert wrappers around
 * AppCore's onOpenAlert/onCreateAlert, the loading spinner, exit and restart sequencing, and
 * phone-call helpers. Several methods change behaviour through instanceof checks on IntroActivity,
 * PhonenumInputActivity, MainActivity and the two message screens.
 */
package melneren.companyuser.mobileapp.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.MyToast;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjMessageData;
import melneren.companyuser.mobileapp.object.ObjNoticeDetail;
import melneren.companyuser.mobileapp.object.ObjSystemMessageToClient;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.service.BackgroundService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.IntroActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.PhonenumInputActivity;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.message.MessageListActivity;
import melneren.companyuser.mobileapp.ui.message.ReceiveMessageActivity;

/**
 * The instanceof checks below make the intro and phone-number screens skip the app-state and queue
 * checks, and give MainActivity the final release of AppCore and the stop of BackgroundService.
 */
public class BaseActivity extends AppCompatActivity implements IAppNotify {
    /**
     * Set true at the end of onResume and false in onPause; displayLoading shows the spinner only
     * while this is true.
     */
    private boolean m_is_activity_visible = false;
    /**
     * Raised while a notice or system-message request is in flight and lowered when it answers or
     * the screen resumes; it is only exposed through isWaitHttpRes.
     */
    private boolean m_is_wait_http_res = false;
    /**
     * Keeps repeated SOCKET_USER_RECONNECT events from stacking reconnect dialogs; set when the
     * dialog opens and cleared by either of its buttons.
     */
    private boolean mIsShowReconnectMsg = false;
    /**
     * Set to true each time checkNoticeBoard gets past its in-run guard; nothing in this class
     * resets it.
     */
    public boolean m_is_notice_check = false;

    /**
     * Built lazily on the first show and then reused for the life of the activity.
     */
    private MaterialDialog m_loading_dialog;
    private InputMethodManager m_innput_mgr;
    private AppCore m_app_core;

    /**
     * The notice popup currently on screen, kept so that its own buttons and onDestroy can dismiss
     * it.
     */
    private CustomDialog m_notice_dlg = null;

    /**
     * How many notices of the current multi-notice run have been shown; 0 means no run is in
     * progress, which also unlocks checkNoticeBoard(false).
     */
    private int m_notice_cur_count = 0;
    /**
     * Total size of the current run, fixed when its first notice is shown: if three notices are
     * queued, one is popped and two remain, so this becomes 2 + 1 = 3; with only one queued it
     * stays 0 and no counter is shown.
     */
    private int m_notice_sum = 0;

    /**
     * Replaced on each showSelectDialog call; protected so subclasses can dismiss the open picker.
     */
    protected CustomDialog selectDialog = null;

    /**
     * Every subclass gets the delegate from SkinAppCompatDelegateImpl in place of the default
     * AppCompat one.
     */
    @Override
    @NonNull
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Bound to the main looper, so events posted by notifyControllerEvent from any thread reach
     * onRecvControllerEvent on the UI thread; msg.what carries the enum ordinal, which fromOrdinal
     * turns back into the enum.
     */
    @SuppressLint("HandlerLeak")
    private final Handler m_notify_handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message _msg) {
            APP_NOTIFY e_what = APP_NOTIFY.fromOrdinal(_msg.what);
            Object obj = _msg.obj;
            onRecvControllerEvent(e_what, obj);
        }
    };

    @Override
    public void onRecvControllerEvent(final APP_NOTIFY e_what, Object _obj) {
        // Once the core is gone or the exit flag is set, all events are dropped, so no further
        // dialogs open during shutdown.
        if (m_app_core == null || m_app_core.isAppExit()) {
            return;
        }

        switch (e_what) {
            case SOCKET_SHUT_DOWN:
                // The payload for this event must be a ProtocolCompanyUserApp.PK_SHUTDOWN, since
                // shutDown casts it.
                shutDown(_obj);
                break;

            case SOCKET_USER_RECONNECT:
                // Only one reconnect dialog at a time; further events are ignored until a button
                // clears the flag.
                if (!mIsShowReconnectMsg)
                    onNotifyParsingSocketConnectFail();
                break;

            //웹상에서 정보 변경시
            case DOMAIN_OBJECT_CHANGED: {
                // Only the change flags are set here; nothing is reloaded in this class.
                getAppCore().getAppDoc().setCompanyListChange(true);
                getAppCore().getAppDoc().setShareCompanyStateChange(true);
            }
            break;
            //접수기능과 관련된 메시지가 왔을떄
            case SERVER_COMMON_MESSAGE:
                // 0x2000: 메시지 수신 옵션 비트
                if ((getAppCore().getAppDoc().mOption & 0x2000) > 0) {
                    //메시지 있는 경우
                    checkRecvMsg();
                }
                break;

            case SYSTEM_MESSAGE_TO_CLIENT:
                // checkSystemMsg pops and shows a single message; the rest are pulled one by one
                // as each dialog is confirmed.
                checkSystemMsg();
                break;

            case SERVER_NOTICE_BOARD:
                // Passing false means the event is ignored while a multi-notice run is still being
                // paged through.
                checkNoticeBoard(false);
                break;

            case WEB_RECV_FAIL: {
                displayLoading(false);
                // The payload must be a ProtocolHttpRest for this event, or the cast throws.
                ProtocolHttpRest response_res = (ProtocolHttpRest) _obj;
                // The alert is shown only when the failed response carries a non-empty body.
                if (!TsUtil.isEmptyString(response_res.getBodyMsg())) {
                    showMessageBox(getString(R.string.failed_network_not_connect2), true);
                }

                // Re-enters this method, or a subclass override, as WEB_RECV_JSON with the same
                // response; the base switch has no case for it and ignores it.
                onRecvControllerEvent(APP_NOTIFY.WEB_RECV_JSON, response_res);
            }
            break;
            default:
                break;
        }
    }

    //새로운 메시지 확인하기.
    private boolean checkRecvMsg() {
        // Returns true only when ReceiveMessageActivity was launched; onResume uses that result to
        // skip the notice check so the two screens don't compete.
        if (getAppCore() != null && getAppCore().getAppDoc() != null) {
            boolean result = false;
            // The two message screens never launch the message screen again on top of themselves.
            if (!(this instanceof ReceiveMessageActivity) && !(this instanceof MessageListActivity)) {
                boolean is_exist = getAppCore().getAppDoc().isHaveMsgData();
                if (is_exist) {
                    result = true;
                    // 모든 액톤비티에서 무조건 나오게 한다.
                    startActivityWithFadeInOut(new Intent(BaseActivity.this, ReceiveMessageActivity.class));
                }
            }

            return result;
        }

        return false;
    }

    //체크 메시지 확인하기.
    private void checkSystemMsg() {
        // Only peeks at the queue; requestSystemMessage does the pop.
        if (getAppCore() != null && getAppCore().getAppDoc() != null) {
            boolean is_exist = getAppCore().getAppDoc().isHaveSystemMsgData();
            if (is_exist) {
                requestSystemMessage();
            }
        }
    }

    //통신 끊겼을때..확인하기.
    private void onNotifyParsingSocketConnectFail() {
        mIsShowReconnectMsg = true;
        // The argument order puts "close" on the cancel button, which exits the app, and
        // "reconnect" on the OK button, which asks the sync server to reconnect the user socket.
        showMessageBox(getString(R.string.text_error), getString(R.string.failed_connect_server), getString(R.string.close), getString(R.string.reconnect), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
                mIsShowReconnectMsg = false;
                exitApp();
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                mIsShowReconnectMsg = false;
                getAppCore().getSyncServer().reconnectSocketUser();
            }
        });
    }

    //공지 사항 알림 요청하기.
    private void requestNoticeBoard() {
        // Takes one notice key off the queue; if the queue is empty, nothing is shown and no
        // request is sent.
        final ObjMessageData objMessageData = getAppCore().getAppDoc().popNoticeBoardData();
        if (objMessageData == null) {
            return;
        }

        Log.e("dev_log", "display showRegCompanyList");
        displayLoading(true);
        // Both the spinner and the wait flag are cleared again in the reply handler, whatever the
        // result.
        setWaitHttpRes(true);

        // The server gets a single "nid=<message_key>" parameter.
        String str_nid = "nid=" + objMessageData.message_key;
        String[] params = {str_nid};
        // The no-argument Handler binds to the looper of the thread that calls this method, so the
        // reply is handled there.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_LOAD, null, params, null, false, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                displayLoading(false);
                setWaitHttpRes(false);

                // Any reply code other than WEB_RECV_FAIL counts as success; the popup is built
                // only if mNoticeDetail is set at that point.
                if (msg.what != APP_NOTIFY.WEB_RECV_FAIL.ordinal()) {
                    if (getAppCore().getAppDoc().mNoticeDetail != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ObjNoticeDetail objNoticeDetail = getAppCore().getAppDoc().mNoticeDetail;
                                //중복 방지
                                if (objNoticeDetail == null) {
                                    return;
                                }

                                //2개 이상 공지사항
                                if (getAppCore().getAppDoc().isHaveNoticeBoardData() && m_notice_sum <= 0) {
                                    // Fixed once per run, while m_notice_sum is still 0, so later
                                    // notices in the same run keep the same total.
                                    m_notice_sum = getAppCore().getAppDoc().getNoticeBoardCount() + 1;
                                }

                                getAppCore().playSound(SoundManager.SOUND_TYPE.Key);

                                View view = null;
                                if (m_notice_sum > 0) {
                                    // Inflated with the current activity as context, which can
                                    // differ from this one.
                                    view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_notice_add_view, null);
                                    TextView tvwNoticeCount = (TextView) view.findViewById(R.id.tvw_notice_count);
                                    Button btnNoticeNotShow = (Button) view.findViewById(R.id.btn_notice_not_show);

                                    // Pre-increments, so with a run of three the first popup shows
                                    // "(1/3)" and the last "(3/3)".
                                    tvwNoticeCount.setText(String.format("(%d/%d)", ++m_notice_cur_count, m_notice_sum));
                                    // "Don't show" marks the current notice read, drops every
                                    // remaining queued notice, resets both counters and closes the
                                    // popup, ending the run without calling checkNoticeBoard.
                                    btnNoticeNotShow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //확인 처리하기.
                                            if (getAppCore().getAppDoc().mNoticeDetail != null) {
                                                String str_nid = "notice_nid=" + getAppCore().getAppDoc().mNoticeDetail.nid;
                                                String str_target_type = "target_type_cd=10";
                                                String str_target_id = "target_id=" + getAppCore().getAppDoc().mNoticeDetail.target_id;
                                                String[] params = {str_nid, str_target_type, str_target_id};
                                                // The read receipt is sent without a reply handler;
                                                // its result is not checked here.
                                                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_READ, null, params, null, false, null);
                                            }

                                            getAppCore().getAppDoc().mNoticeDetail = null;
                                            getAppCore().getAppDoc().clearNoticeBoardData();

                                            m_notice_sum = 0;
                                            m_notice_cur_count = 0;
                                            if (m_notice_dlg != null && m_notice_dlg.isShowing()) {
                                                m_notice_dlg.dismiss();
                                                m_notice_dlg = null;
                                            }
                                        }
                                    });
                                }

                                // With a run of 3, popups 1 and 2 get "next" and popup 3 gets
                                // "ok"; a single notice, where the sum is 0, always gets "ok".
                                String str_btn_ok = (m_notice_sum > 0 && m_notice_sum != m_notice_cur_count) ? getString(R.string.next) : getString(R.string.ok);
                                m_notice_dlg = createMessageBox(objNoticeDetail.notice_head, objNoticeDetail.notice_body, str_btn_ok, new CustomDialogListener() {
                                    @Override
                                    public void onCancelClickListener() { //아무것도 하지 않는다.
                                    }

                                    @Override
                                    public void onCenterClickListener() {
                                    }

                                    @Override
                                    public void onOkClickListener() {
                                        //확인 처리하기.
                                        if (getAppCore().getAppDoc().mNoticeDetail != null) {
                                            String str_nid = "notice_nid=" + getAppCore().getAppDoc().mNoticeDetail.nid;
                                            String str_target_type = "target_type_cd=10";
                                            String str_target_id = "target_id=" + getAppCore().getAppDoc().mNoticeDetail.target_id;
                                            String[] params = {str_nid, str_target_type, str_target_id};
                                            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_READ, null, params, null, false, null);
                                        }

                                        // Cleared before the next request so the following
                                        // Runnable reads only the freshly loaded detail.
                                        getAppCore().getAppDoc().mNoticeDetail = null;

                                        if (m_notice_dlg != null && m_notice_dlg.isShowing()) {
                                            m_notice_dlg.dismiss();
                                            m_notice_dlg = null;
                                        }

                                        // Resets the counters once the last notice of the run is
                                        // confirmed, so the next run starts counting from 1.
                                        if (m_notice_cur_count >= m_notice_sum) {
                                            m_notice_sum = 0;
                                            m_notice_cur_count = 0;
                                        }

                                        // Passing true bypasses the in-run guard and pops the next
                                        // notice; if the queue is empty, this returns false and
                                        // the run simply ends.
                                        checkNoticeBoard(true);
                                    }
                                }, view);

                                // createMessageBox returns null while the activity is finishing,
                                // in which case nothing is shown.
                                if (m_notice_dlg != null) {
                                    m_notice_dlg.show();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    //공지 사항 확인하기.
    public boolean checkNoticeBoard(boolean _isShow) {
        // While a run is in progress, only the popup's own OK button (which passes true) may
        // advance it; onResume and server events return true here without starting a second
        // request.
        if (m_notice_cur_count > 0 && !_isShow) //공지가 2개 이상 일때는 처리하지 않는다.
            return true;

        m_is_notice_check = true;
        // Returns true when a request was started and false when the queue is empty.
        boolean is_exist = getAppCore().getAppDoc().isHaveNoticeBoardData();
        if (is_exist) {
            requestNoticeBoard();
            return true;
        }

        return false;
    }

    //체크 메시지 알림 요청하기.
    private void requestSystemMessage() {
        // Pops one system message; each request sends its nid and job_type.
        final ObjMessageData objMessageData = getAppCore().getAppDoc().popSystemMsgData();
        if (objMessageData == null) {
            return;
        }

        Log.e("dev_log", "display showRegCompanyList");
        displayLoading(true);
        setWaitHttpRes(true);

        String str_nid = "nid=" + objMessageData.message_key;
        String str_job_type = "job_type=" + objMessageData.message_type;
        String[] params = {str_nid, str_job_type};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD, null, params, null, false, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                displayLoading(false);
                setWaitHttpRes(false);

                if (msg.what != APP_NOTIFY.WEB_RECV_FAIL.ordinal()) {
                    if (getAppCore().getAppDoc().mSystemMessageToClient != null
                            && !TsUtil.isEmptyString(getAppCore().getAppDoc().mSystemMessageToClient.message_body)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final ObjSystemMessageToClient objNoticeDetail = getAppCore().getAppDoc().mSystemMessageToClient;

                                //중복 방지
                                if (objNoticeDetail == null) {
                                    return;
                                }

                                if (objNoticeDetail != null
                                        && !TsUtil.isEmptyString(objNoticeDetail.message_body)) {
                                    getAppCore().playSound(SoundManager.SOUND_TYPE.Msg);

                                    // With the SHUTDOWN flag, the server connection is dropped as
                                    // soon as the message arrives, before the user confirms.
                                    if ((ObjSystemMessageToClient.OPTION_FLAG.SHUTDOWN.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0) {
                                        //이전 정보 지우기
                                        if (getAppCore() != null && getAppCore().getReleaseSyncServer() != null) {
                                            getAppCore().getSyncServer().disconnectServer();
                                        }
                                    }

                                    showMessageBox(objNoticeDetail.message_head, objNoticeDetail.message_body, new CustomDialogListener() {
                                        @Override
                                        public void onOkClickListener() {
                                            // The branches are tested in this order, so a message
                                            // that has job type 901, SHUTDOWN and RESTART all set
                                            // exits rather than restarts; every branch clears
                                            // mSystemMessageToClient first.
                                            if (901 == getAppCore().getAppDoc().mSystemMessageToClient.job_type) {
                                                getAppCore().getAppDoc().mSystemMessageToClient = null;
                                                exitApp();
                                            } else if ((ObjSystemMessageToClient.OPTION_FLAG.SHUTDOWN.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0) {
                                                getAppCore().getAppDoc().mSystemMessageToClient = null;
                                                exitApp();
                                            } else if ((ObjSystemMessageToClient.OPTION_FLAG.RESTART.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0) {
                                                getAppCore().getAppDoc().mSystemMessageToClient = null;
                                                //이전 정보 지우기
                                                getAppCore().getAppDoc().mLoginInfoHttp = null;
                                                if (getAppCore() != null && getAppCore().getReleaseSyncServer() != null) {
                                                    getAppCore().getSyncServer().disconnectServer();
                                                }
                                                //앱 재실행 처리하기.
                                                AppCore.releaseInstance();
                                                checkAppErrorRestart();
                                            } else {
                                                getAppCore().getAppDoc().mSystemMessageToClient = null;
                                                // A plain message chains to the next queued system
                                                // message, so a backlog is shown one dialog at a
                                                // time.
                                                checkSystemMsg();
                                            }
                                        }

                                        @Override
                                        public void onCancelClickListener() {
                                        }

                                        @Override
                                        public void onCenterClickListener() {
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void shutDown(Object _obj) {
        ProtocolCompanyUserApp.PK_SHUTDOWN pkShutdown = (ProtocolCompanyUserApp.PK_SHUTDOWN) _obj;
        // An empty login key in the packet matches every client; otherwise the packet must carry
        // this session's key.
        if (pkShutdown.m_login_key.length() == 0 || getAppCore().getAppDoc().getLoginKey().equals(pkShutdown.m_login_key)) {
            try {
                String msg_head = pkShutdown.m_msg_head;
                String msg_body = pkShutdown.m_msg_body;
                // The exit flag is set before the dialog opens, so events that arrive meanwhile
                // are dropped by onRecvControllerEvent and notifyControllerEvent.
                m_app_core.setAppExit(true);

                if (getAppCore().getAppCurrentActivity() != null) {
                    // Shown on whichever activity is current, not necessarily the one that
                    // received the event.
                    getAppCore().getAppCurrentActivity().showMessageBox(msg_head, msg_body, new CustomDialogListener() {
                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onCenterClickListener() {
                        }

                        @Override
                        public void onOkClickListener() {
                            exitApp();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 앱 종료 처리
     */
    public void exitApp() {
        // IntroActivity never exits through this path.
        if (this instanceof IntroActivity) {
            return;
        }

        if (m_app_core != null) {
            // The flag also makes each screen that resumes later call exitApp from onResume, so
            // the back stack closes screen by screen down to MainActivity, which releases AppCore.
            m_app_core.setAppExit(true);

        }

        if (this instanceof MainActivity) {
            // A stored exit message delays release and finish until its OK button is pressed; the
            // title and body are cleared first so the message is not shown again.
            if (AppCore.hasMessageOnAppExit()) {
                showMessageBox(AppCore.messageTitle, AppCore.messageBody, new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        AppCore.messageTitle = null;
                        AppCore.messageBody = null;
                        if (m_app_core != null) {
                            AppCore.releaseInstance();
                        }
                        finish();
                    }

                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                });
            } else {
                if (m_app_core != null) {
                    AppCore.releaseInstance();
                }
                finish();
            }

            // stop service
            stopService(new Intent(this, BackgroundService.class));
        } else {
            finish();
        }
    }

    //키보드 숨기기
    public void hideKeyboard() {
        // Does nothing when no view has focus, because the window token is taken from the focused
        // view.
        if (this.getCurrentFocus() != null) {
            m_innput_mgr.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Every showMessageBox overload returns quietly while the activity is finishing; the others
     * pass onOpenAlert arguments in the order title, content, cancel, center, ok, listener, view
     * and copy flag, with null for the parts they leave out.
     */
    public void showMessageBox(String _content) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, null, _content, null, null, null, null, null, false);
    }

    public void showMessageBox(String _title, String _content) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, null, null, null, null, null, false);
    }

    /**
     * The trailing boolean is forwarded as onOpenAlert's final copy-flag argument.
     */
    public void showMessageBox(String _content, boolean _is_copy) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, null, _content, null, null, null, null, null, _is_copy);
    }

    public void showMessageBox(String _title, String _content, String btn_ok, CustomDialogListener callback) {

        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, null, null, btn_ok, callback, null, false);
    }

    //알럿창 생성 및 종료
    public void showMessageBox(String _content, CustomDialogListener _event) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, null, _content, null, null, null, _event, null, false);
    }

    public void showMessageBox(String _content, CustomDialogListener _event, boolean _is_copy) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, null, _content, null, null, null, _event, null, _is_copy);
    }

    public void showMessageBox(String _title, String _content, CustomDialogListener _event) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, null, null, null, _event, null, false);
    }

    public void showMessageBox(String _title, String _content, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, null, null, null, _event, _view, false);
    }

    public void showMessageBox(String _title, String _content, String _ok, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, null, null, _ok, _event, _view, false);
    }

    /**
     * Builds the dialog without showing it (callers in this class call show() themselves) and
     * returns null while finishing; this overload labels its single button "close".
     */
    public CustomDialog createMessageBox(String _title, String _content, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            return getAppCore().onCreateAlert(BaseActivity.this, _title, _content, null, null, getString(R.string.close), _event, _view, false);
        return null;
    }

    public CustomDialog createMessageBox(String _title, String _content, String _ok, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            return getAppCore().onCreateAlert(BaseActivity.this, _title, _content, null, null, _ok, _event, _view, false);
        return null;
    }

    // * @param _cancel 취소 버튼 텍스트 문자열
    //     * @param _ok     확인 버튼 텍스트 문자열
    public void showMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, _cancel, null, _ok, _event, null, false);
    }

    public void showMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, _cancel, null, _ok, _event, _view, false);
    }

    public CustomDialog createMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event, View _view) {
        if (!isFinishing())
            return getAppCore().onCreateAlert(BaseActivity.this, _title, _content, _cancel, null, _ok, _event, _view, false);
        return null;
    }

    /**
     * The extra int is forwarded to a longer onOpenAlert overload.
     */
    public void showMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event, int flag) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, _cancel, null, _ok, _event, null, false, flag);
    }

    // _content : 내용
    // _event : 커스텀 다이얼로그 리스너
    // @param _cancel 취소 버튼 텍스트 문자열
    // @param _center 중앙 버튼 텍스트 문자열
    // @param _ok     확인 버튼 텍스트 문자열
    // @param _view 화면 아래쪽에 붙일 뷰

    public CustomDialog createMessageBox(String _title, String _content, String _cancel, String _center, String _ok, CustomDialogListener _event, View _view) {
        // The only create variant that sets all three button texts.
        if (!isFinishing())
            return getAppCore().onCreateAlert(BaseActivity.this, _title, _content, _cancel, _center, _ok, _event, _view, false);
        return null;
    }

    public void showMessageBox(String _title, String _content, String _cancel, String _center, String _ok, CustomDialogListener _event) {
        if (!isFinishing())
            getAppCore().onOpenAlert(BaseActivity.this, _title, _content, _cancel, _center, _ok, _event, null, false);
    }

    public void showSelectDialog(List<ObjKeyStringPair> item_list, AdapterView.OnItemClickListener listener) {
        // Any earlier picker is dismissed and dropped, so at most one stays open per activity.
        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvwItem = (ListView) view.findViewById(R.id.lvw_item);
        // The adapter gets the current activity as context, while the layout is inflated from this
        // one.
        lvwItem.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), item_list));
        // Item clicks go straight to the caller's listener; this method does not close the dialog
        // on a click.
        lvwItem.setOnItemClickListener(listener);

        selectDialog = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }
        }, view);
        selectDialog.show();
    }

    protected BaseActivity getCurrentAppActivity() {
        // The singleton's current activity, set in onResume, may be a different screen than this
        // one; it is null when no AppCore exists.
        if (AppCore.getInstance() == null) {
            return null;
        }
        return AppCore.getInstance().getAppCurrentActivity();
    }

    public void showToast(final String _msg) {
        if (getCurrentAppActivity() != null) {
            getCurrentAppActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Looked up again inside the Runnable, so the toast lands on whichever screen
                    // is current when it runs.
                    MyToast.show(getCurrentAppActivity(), _msg);
                }
            });
        }
    }

    public void startActivityWithFadeInOut(Intent _intent) {
        startActivity(_intent);
        // Must follow startActivity directly to replace the default transition with the fade
        // animations.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void printLog(String _tag, String _msg) {
        Log.i(_tag, _msg);
    }

    public void setWaitHttpRes(boolean _is_wait) {
        m_is_wait_http_res = _is_wait;
    }

    public boolean isWaitHttpRes() {
        return m_is_wait_http_res;
    }

    public void showExit() {
        // Cancel does nothing; OK runs exitApp.
        showMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message),
                getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }

                    @Override
                    public void onOkClickListener() {
                        exitApp();
                    }
                });
    }

    public void actionCall(String _call_number) {
        // Any number shorter than six characters is rejected, so "12345" only produces a toast.
        if (_call_number == null || 6 > _call_number.length()) {
            getAppCore().showToast("올바른 전화번호가 아닙니다.");
            return;
        }

        // Only checks the CALL_PHONE permission; it never asks for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            getAppCore().showToast("전화걸기 권한이 없습니다. 설정 해 주십시오.");
            return;
        }

        // ACTION_CALL dials immediately, without the system dialer's confirmation step.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _call_number));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    public void actionCallWithComfirmDlg(final String _number) {
        // The same checks run before the confirmation dialog, so it appears only when the call
        // could go ahead; actionCall repeats them after OK.
        if (_number == null || 6 > _number.length()) {
            getAppCore().showToast("올바른 전화번호가 아닙니다.");
            return;
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            getAppCore().showToast("전화걸기 권한이 없습니다. 설정 해 주십시오.");
            return;
        }

        showMessageBox(getString(R.string.connect_call), getString(R.string.action_call_confirm),
                getString(R.string.cancel), getString(R.string.connect_call), new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }

                    @Override
                    public void onOkClickListener() {
                        actionCall(_number);
                    }
                });

    }

    public void checkAppErrorExit() { // 서비스 중지 후 앱 종료.
        // notifyControllerEvent calls this when checkAppLife fails; it stops the service, releases
        // the singleton and finishes only this screen.
        stopService(new Intent(this, BackgroundService.class));

        if (m_app_core != null)
            AppCore.releaseInstance();

        finish();

    }

    public void checkAppErrorRestart() { // 앱 종료 했다가 초음 화면 부터 다시 시작.
        // Screens other than MainActivity just finish; MainActivity performs the full restart.
        if (!(this instanceof MainActivity)) {
            finish();
        } else {
            // 여기서 MainActivity Close
            stopService(new Intent(this, BackgroundService.class));

            if (m_app_core != null)
                AppCore.releaseInstance();

            Intent rec_intent = new Intent(this, IntroActivity.class);
            // The three flags are distinct single bits, so adding them gives the same value as
            // OR-ing them.
            rec_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; the
            // activity finishes only if send() succeeds, and a cancelled intent is logged instead.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, rec_intent, PendingIntent.FLAG_IMMUTABLE);
            try {
                pendingIntent.send();
                finish();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }

    }

    public boolean checkAppLife() {
        try {
            // The intro and phone-number screens always pass, because they run before login data
            // exists.
            if (this instanceof IntroActivity || this instanceof PhonenumInputActivity) {
                return true;
            } else {
                if (getAppCore() == null)
                    throw new Exception("AppCore is Null");
                // A set exit flag counts as alive, so notifyControllerEvent drops the event
                // instead of forcing an error exit.
                if (getAppCore().isAppExit())
                    return true;
                if (getAppCore().getAppDoc() == null)
                    throw new Exception("AppDoc is Null");
                if (getAppCore().getAppDoc().mLoginInfoHttp == null)
                    throw new Exception("mLoginInfoHttp is Null");

                // Login info without a sync server address or with port 0 counts as a broken
                // session.
                if (TsUtil.isEmptyString(getAppCore().getAppDoc().mLoginInfoHttp.sync_server_ip)
                        || getAppCore().getAppDoc().mLoginInfoHttp.sync_server_port == 0)
                    throw new Exception("sync_server_ip is Null");
                if (getAppCore().getRetroServer() == null)
                    throw new Exception("getRetroServer is Null");

                if (getAppCore().getAppDoc().getSelLoginCompany() == null)
                    throw new Exception("getSelLoginCompany is Null");

                return true;
            }
        } catch (Exception e) {
            // Each failed check throws only to reach this catch; the message texts are never read.
            return false;
        }
    }

    public boolean isActivityVisible() {
        return m_is_activity_visible;
    }

    public AppCore getAppCore() {
        // Returns the instance captured in onCreate; this field is not reassigned when
        // AppCore.releaseInstance runs.
        return m_app_core;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate, so the field is already set during the superclass call.
        m_app_core = AppCore.getInstance();
        super.onCreate(savedInstanceState);
        m_innput_mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //화면 꺼짐 방지
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window is torn down, which avoids a leaked-window
        // error.
        if (m_loading_dialog != null && m_loading_dialog.isShowing()) {
            m_loading_dialog.dismiss();
        }
        if (m_notice_dlg != null && m_notice_dlg.isShowing()) {
            m_notice_dlg.dismiss();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        m_is_activity_visible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getAppCore() != null) {
            // Registers this screen first, so alerts and toasts routed through AppCore target it.
            getAppCore().setAppActivity(this);
            if (getAppCore().isAppExit()) {
                // Continues the exit unwind started by exitApp on another screen.
                exitApp();
                return;
            }

            if (getAppCore().getAppDoc() != null) {
                ProjectColor.setStatusBarColor(this, getAppCore().getAppDoc().mSkin);
            }
        }

        m_is_activity_visible = true;
        // Clears any wait flag or spinner left over from a request that answered while the screen
        // was paused.
        setWaitHttpRes(false);

        displayLoading(false);
        if (!(this instanceof IntroActivity) && !(this instanceof PhonenumInputActivity)) {
            // When the message option bit is set, a pending message opens the message screen and
            // the notice check is skipped; otherwise notices are checked directly.
            if ((getAppCore().getAppDoc().mOption & 0x2000) > 0) {
                //메시지 있는 경우
                boolean result = checkRecvMsg();

                if (!result) {
                    //공지사항 확인
                    checkNoticeBoard(false);
                }
            } else {
                //공지사항 확인
                checkNoticeBoard(false);
            }
        }

        // Each resume restarts the inactivity timer, as does every touch-down.
        m_app_core.resetTimeout(false);
    }

    // ------------------------------------------------------------------------------------------
    // Loading 처리
    // ------------------------------------------------------------------------------------------
    public void displayLoading(final boolean _is_show) {
        // Always posts to the UI thread and makes the spinner cancelable, so it can be called from
        // request callbacks on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayLoading(_is_show, true);
            }
        });
    }

    public void displayLoading(final boolean _is_show, boolean _is_cancel_able) {
        if (_is_show) {
            // A show request on a screen that is not visible is ignored, so a paused screen never
            // opens a spinner.
            if (isActivityVisible()) {
                if (m_loading_dialog == null) {
                    m_loading_dialog = new MaterialDialog.Builder(BaseActivity.this)
                            .content(R.string.please_wait)
                            .progress(true, 0)
                            .build();
                }
                if (!m_loading_dialog.isShowing()) {
                    // The cancelable setting is applied only when the dialog is about to show; a
                    // call on an already open spinner leaves it unchanged.
                    m_loading_dialog.setCancelable(_is_cancel_able);
                    m_loading_dialog.show();
                }
            }
        } else {
            if (m_loading_dialog != null) {
                m_loading_dialog.dismiss();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN resets the timer, so each gesture resets it once; the event is always
        // passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (m_app_core != null)
                m_app_core.resetTimeout(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void notifyControllerEvent(APP_NOTIFY _what, Object _obj) {
        // Any thread may call this; a broken session finishes this screen through
        // checkAppErrorExit instead of delivering the event.
        boolean is_check_result = checkAppLife();
        if (!is_check_result) {
            checkAppErrorExit();
            return;
        }

        if (getAppCore().isAppExit()) {
            return;
        }

        // Only the ordinal and payload cross threads; the handler rebuilds the enum on the main
        // looper and calls onRecvControllerEvent there.
        Message msg = m_notify_handler.obtainMessage(_what.ordinal(), _obj);
        m_notify_handler.sendMessage(msg);
    }
}
