/*
 * Shows one received driver or shop message and lets the user reply to its sender. onCreate either
 * redraws a message already held in the app document as mRecvMsg or pops the next queued message
 * data and requests its content over HTTP. Replies to these requests come back through
 * onRecvControllerEvent: a receive reply redraws from mRecvMsg, and a send reply shows the
 * server's result text and closes the screen. The app document's mRecvMsg and mProcedureResult,
 * together with the base activity's wait-for-response flag, are the state these calls share. Going
 * back clears mRecvMsg, so the next opening takes a new message.
 */
package melneren.companyuser.mobileapp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjMessageData;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ReceiveMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout m_lay_msg_send = null;
    private TextView m_tvw_message_count = null;
    private EditText m_edt_message_send;
    private Button m_btn_message_list;
    private Button m_btn_message_send;
    private TextView m_tvw_head, m_tvw_body , m_tvw_reg_date, m_tvw_reg_prsn;
    private ObjMessageData m_message_data = null;
    /**
     * Copied from mRecvMsg in drawScreen. It stays 0 until a message is drawn, and at 0 both
     * sending and opening the list are refused.
     */
    private int m_target_id = 0;
    /**
     * 0 means the message came from a driver and 1 means a shop. It is taken from the message data
     * in drawScreen and picks the send procedure and the reply's message_head.
     */
    private int m_msg_type = 0;
    /**
     * Maximum reply length in characters. It comes from the login info, with 200 used when that is
     * missing or not positive.
     */
    private int m_text_size_limit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_message);

        // The app core must be alive before any of the document reads below.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        initToolbarSub();
        initView();

        // If a received message is already held in the app document, it is redrawn as is and no
        // new message is taken. The message data attached to it is taken back so its type and
        // send controls stay as before; without it drawScreen hides the list button and the send
        // controls keep their layout defaults.
        boolean held = getAppCore().getAppDoc().mRecvMsg != null;

        m_message_data = null;
        m_message_data = held ? getAppCore().getAppDoc().mRecvMsg.message_data : getAppCore().getAppDoc().popMsgData();

        // Only a held message can be drawn at once. A new one leaves the text views empty until
        // the receive reply arrives.
        if(held) drawScreen();
        // No held message and an empty queue gives nothing to show. The dialog's OK closes the
        // screen, and the return skips the request and the control setup.
        if(!held && m_message_data == null) {
            showMessageBox("읽어 올 메세지가 더이상 없습니다. 확인 해 주십시오.", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // 종료
                    onBackPressed();
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            });
            return;
        }

        // The content for the popped key arrives later as RECV_FROM_DRIVER_MSG_GET or
        // RECV_FROM_SHOP_MSG_GET.
        if(!held) requestRecvMessage();

        // Reply controls are shown only when the user holds the authority for this message's type.
        // Any type other than 0 or 1 leaves them as the layout sets them.
        if(m_message_data != null) {
            switch (m_message_data.message_type) {
                case 0:
                    // 기사에게 메세지 전송 권한
                    if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)) {
                        m_btn_message_send.setVisibility(View.VISIBLE);
                        m_lay_msg_send.setVisibility(View.VISIBLE);
                    } else {
                        m_btn_message_send.setVisibility(View.GONE);
                        m_lay_msg_send.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // 상점에게 메세지 전송 권한
                    if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP)) {
                        m_btn_message_send.setVisibility(View.VISIBLE);
                        m_lay_msg_send.setVisibility(View.VISIBLE);
                    } else {
                        m_btn_message_send.setVisibility(View.GONE);
                        m_lay_msg_send.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The message-view flag is reset here as well as in onBackPressed, so it ends false
        // however the activity is torn down.
        if(getAppCore() != null && getAppCore().isMessageView()) {
            getAppCore().setMessageView(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Redraws on every resume, for example after returning from MessageListActivity, so the
        // target and type are refreshed from mRecvMsg.
        drawScreen();
    }

    private void drawScreen() {
        // Until a receive reply has left a message in the document there is nothing to draw, and
        // the target stays 0.
        if(getAppCore().getAppDoc().mRecvMsg == null) return;

        ObjRecvMsg obj = getAppCore().getAppDoc().mRecvMsg;
        m_target_id = obj.target_id;
        m_tvw_head.setText(obj.head);
        m_tvw_body.setText(obj.body);
        m_tvw_reg_prsn.setText(obj.reg_prsn);
        m_tvw_reg_date.setText(obj.reg_date);

        // Attaching the message data to the held message is what lets a later onCreate with a held
        // message recover the type and send controls.
        if(m_message_data != null) {
            getAppCore().getAppDoc().mRecvMsg.message_data = m_message_data;
        }

        // The list button is hidden when there is no message data. Otherwise m_msg_type follows
        // the data's message_type.
        if(m_message_data == null) {
            m_btn_message_list.setVisibility(View.GONE);
        } else m_msg_type = m_message_data.message_type;

    }

    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if( null != actionBar ) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_receive_message);

            LinearLayout btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);

            ProjectColor.setButtonTint(ReceiveMessageActivity.this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * _obj is the finished ProtocolHttpRest request. Send replies go to receiveObjSave, while
     * receive replies play the message sound and redraw from whatever the document's mRecvMsg now
     * holds.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if(_obj == null) return;

        ProtocolHttpRest.HTTP http = ((ProtocolHttpRest)_obj).getProcName();
        switch (http) {
            case SEND_MSG_TO_DRIVER:
            case SEND_MSG_TO_SHOP: {
                receiveObjSave();
            }
            break;
            case RECV_FROM_DRIVER_MSG_GET:
            case RECV_FROM_SHOP_MSG_GET: {
                getAppCore().playSound(SoundManager.SOUND_TYPE.Msg);
                drawScreen();
            }
            break;
            default:
                break;
        }
    }

    /**
     * The wait flag set by requestMessageObjSave is cleared here. Without a procedure result it is
     * cleared at once so the user can send again; with one it stays set while the result dialog is
     * open, which blocks repeated sends until OK clears the result and closes the screen.
     */
    private void receiveObjSave() {
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                getAppCore().getAppDoc().mProcedureResult = null;
                onBackPressed();
                setWaitHttpRes(false);
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    private void initView() {
        m_tvw_head = (TextView) findViewById(R.id.tvw_head);
        m_tvw_body = (TextView) findViewById(R.id.tvw_body);
        m_tvw_reg_date = (TextView) findViewById(R.id.tvw_reg_date);
        m_tvw_reg_prsn = (TextView) findViewById(R.id.tvw_reg_prsn);
        m_lay_msg_send = (LinearLayout) findViewById(R.id.lay_msg_send);
        m_tvw_message_count = (TextView) findViewById(R.id.tvw_message_count);
        m_edt_message_send = (EditText) findViewById(R.id.edt_message_send);
        m_btn_message_send = (Button) findViewById(R.id.btn_message_send);
        m_btn_message_list = (Button) findViewById(R.id.btn_message_list);

        m_tvw_head.setText("");
        m_tvw_body.setText("");
        m_tvw_reg_prsn.setText("");
        m_tvw_reg_date.setText("");

        m_btn_message_send.setOnClickListener(this);
        m_btn_message_list.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_close)).setOnClickListener(this);

        // Example: a login limit of 0, or no login info at all, leaves 0 here, which the next line
        // turns into 200.
        if(getAppCore().getAppDoc().mLoginInfoHttp != null)
            m_text_size_limit = getAppCore().getAppDoc().mLoginInfoHttp.message_text_size_limit;

        if (m_text_size_limit <= 0) m_text_size_limit = 200;

        // Seeds the counter, e.g. "(0 / 200)" for an empty field.
        textCount(m_edt_message_send.getText().toString().length());

        m_edt_message_send.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (m_edt_message_send != null) {
                    // With a limit of 200, pasting 250 characters keeps the first 200. setText
                    // fires afterTextChanged again, and that second pass takes the else branch, so
                    // the text is not cut twice.
                    if (m_text_size_limit < s.toString().length()) {
                        m_edt_message_send.setText(s.subSequence(0, m_text_size_limit));
                        textCount(m_edt_message_send.getText().toString().length());

                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), m_text_size_limit));
                    } else {
                        textCount(m_edt_message_send.getText().toString().length());
                    }
                }
            }
        });

    }

    /**
     * Checks run in order: a known target, a non-negative type, no reply still pending, then
     * non-empty text. Only then are the loading view and wait flag set and the request sent.
     */
    private void requestMessageObjSave() {
        if (m_target_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        }

        if(m_msg_type < 0) return;

        if(isWaitHttpRes()) return;

        if (m_edt_message_send.getText().toString().isEmpty()) {
            showMessageBox(getString(R.string.hint_message));
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);
        // nid, to_company_id, message_type_cd and is_read are always 0. The head text is chosen by
        // type, and the body is the field's text exactly as typed.
        String[] param = new String[]{
                "nid=" + 0,
                "to_id=" + m_target_id,
                "to_company_id=" + 0,
                "message_type_cd=" + 0,
                "message_head=" + (m_msg_type == 0? "대리점▶기사 메세지" : "대리점▶상점 메세지"),
                "message_body=" + m_edt_message_send.getText().toString(),
                "is_read=" + 0,
        };
        if (m_msg_type == 0) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_DRIVER, null, param, null, false, null);
        } else if (1 == m_msg_type) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_SHOP, null, param, null, false, null);
        }
    }

    /**
     * The stored type is mapped through TYPE.fromOrdinal. Only MSG_FROM_DRIVER and MSG_FROM_SHOP
     * send a request, each passing the message key as msg_id, and any other type requests nothing.
     */
    private void requestRecvMessage() {
        if(m_message_data != null) {
            ObjMessageData.TYPE type = ObjMessageData.TYPE.fromOrdinal(m_message_data.message_type);
            switch (type) {
                case MSG_FROM_DRIVER:
                {
                    String[] param = new String[]{
                            "msg_id=" + m_message_data.message_key,
                    };
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECV_FROM_DRIVER_MSG_GET, null, param, null, false, null);
                }
                break;
                case MSG_FROM_SHOP:
                {
                    String[] param = new String[]{
                            "msg_id=" + m_message_data.message_key,
                    };
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECV_FROM_SHOP_MSG_GET, null, param, null, false, null);
                }
                break;
            }
        }
    }

    // EditText의 글자수를 실시간으로 계산해서 문자열로 표시하는 메소드 구현
    private void textCount(int num) {
        // Shows the current length against the limit, e.g. "(37 / 200)".
        if (m_tvw_message_count != null) {
            m_tvw_message_count.setText(String.format("(%d / %d)", num, m_text_size_limit));
        }
    }

    @Override
    public void onBackPressed() {
        // Dropping mRecvMsg makes the next onCreate pop a fresh message instead of redrawing this
        // one.
        if(getAppCore() != null && getAppCore().getAppDoc() != null) {
            getAppCore().getAppDoc().mRecvMsg = null;
            getAppCore().setMessageView(false);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View _view) {
        switch (_view.getId()) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
            {
                onBackPressed();
            }
            break;

            case R.id.btn_message_list: {
                // The list opens only once a message has supplied a target. It receives the type
                // (0 driver, 1 shop) and the target id.
                if(m_target_id > 0) {
                    Intent intent = new Intent(this, MessageListActivity.class);
                    intent.putExtra(getString(R.string.key_msg_type), m_msg_type); // 0: 기사에게 보낸 메세지, 1: 상점에게 보낸 메세지
                    intent.putExtra(getString(R.string.key_target_id), m_target_id);
                    startActivityWithFadeInOut(intent);
                }
                // 리스트 화면으로 이동
            }
            break;

            case R.id.btn_message_send: {
                requestMessageObjSave();
            }
            break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events arriving while the app is exiting or this screen is hidden go to the base class
        // unhandled here.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_what, _obj);
            }
            break;

            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

}
