/*
 * Shows one received message and lets the user reply to whoever sent it. onCreate builds the
 * message from the copy held in the app document, or else from intent extras, draws it, and then
 * shows or hides the reply area by message type (0 or 1) and the matching authority. Sending posts
 * a type-specific HTTP request through the app core and raises the wait flag. The result comes
 * back through onRecvControllerEvent as WEB_RECV_JSON, and receiveObjSave shows the server's
 * message and closes the screen on OK. Leaving through onBackPressed clears the held message and
 * the message-view flag.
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
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjRecvMsg;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ReceiveNotifyMessageActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout m_lay_msg_send = null;
    private TextView m_tvw_message_count = null;
    private TextView m_tvw_head = null;
    private TextView m_tvw_body = null;
    private TextView m_tvw_reg_prsn = null;
    private TextView m_tvw_reg_date = null;
    private EditText m_edt_message_send = null;
    private Button m_btn_message_send = null;
    private Button m_btn_message_list = null;

    /**
     * Reply target, copied from the message by drawScreen; while it stays 0 both sending and the
     * list button do nothing.
     */
    private int m_target_id = 0;
    /**
     * Maximum reply length in characters, read from the login info in initView, with 200 used when
     * that is missing or not positive.
     */
    private int m_text_size_limit = 0;
    private ObjRecvMsg m_recv_msg = null;

    /**
     * Must run before a send or a list tap, because it is the only place m_target_id is set; with
     * no message it leaves the blank texts from initView in place.
     */
    private void drawScreen(){
        if(m_recv_msg == null) return;
        m_target_id = m_recv_msg.target_id;
        m_tvw_head.setText(m_recv_msg.head);
        m_tvw_body.setText(m_recv_msg.body);
        m_tvw_reg_prsn.setText(m_recv_msg.reg_prsn);
        m_tvw_reg_date.setText(m_recv_msg.reg_date);
    }

    private void initToolbarSub(){
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_receive_message);

            //-- btn back
            final LinearLayout layBtnBack = toolbar.findViewById(R.id.toolbar_btn_back);
            // The activity itself listens, and onClick sends this toolbar button and the close
            // button to the same onBackPressed path.
            layBtnBack.setOnClickListener(this);

            final AppCompatImageView imgBack = findViewById(R.id.view_btn_back);
            // The back icon tint follows the skin stored in the app document.
            ProjectColor.setButtonTint(this, imgBack, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initView(){
        m_tvw_head = findViewById(R.id.tvw_head);
        m_tvw_body = findViewById(R.id.tvw_body);
        m_tvw_reg_date = findViewById(R.id.tvw_reg_date);
        m_tvw_reg_prsn = findViewById(R.id.tvw_reg_prsn);
        m_lay_msg_send = findViewById(R.id.lay_msg_send);
        m_tvw_message_count = findViewById(R.id.tvw_message_count);

        m_edt_message_send = findViewById(R.id.edt_message_send);
        m_btn_message_send = findViewById(R.id.btn_message_send);
        m_btn_message_list = findViewById(R.id.btn_message_list);

        // Blanked so nothing from the layout shows if no message is drawn afterwards.
        m_tvw_head.setText("");
        m_tvw_body.setText("");
        m_tvw_reg_prsn.setText("");
        m_tvw_reg_date.setText("");

        m_btn_message_send.setOnClickListener(this);
        m_btn_message_list.setOnClickListener(this);

        final Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        if(getAppCore().getAppDoc().mLoginInfoHttp != null){
            m_text_size_limit = getAppCore().getAppDoc().mLoginInfoHttp.message_text_size_limit;
        }
        // Covers both an absent login info and a zero or negative server value.
        if(m_text_size_limit <= 0) m_text_size_limit = 200;

        // Shows the starting count, for example "(0 / 200)" on an empty field.
        final int _len = m_edt_message_send.getText().toString().length();
        textCount(_len);

        m_edt_message_send.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if(m_edt_message_send != null){
                    // With limit 200, pasting text that makes 205 characters keeps the first 200,
                    // shows "(200 / 200)" and toasts the limit; the setText call fires this
                    // watcher again, but the length then fits, so it takes the else branch and
                    // stops.
                    if(m_text_size_limit < s.toString().length()){
                        m_edt_message_send.setText(s.subSequence(0, m_text_size_limit));
                        textCount(m_edt_message_send.getText().toString().length());
                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), m_text_size_limit));
                    }
                    else{
                        textCount(m_edt_message_send.getText().toString().length());
                    }
                }
            }
        });
    }
    /**
     * Only the two send procedures are handled here; any other reply procedure passes through
     * unchanged.
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj){
        if(_obj == null) return;
        final ProtocolHttpRest _data = (ProtocolHttpRest)_obj;
        final ProtocolHttpRest.HTTP _proc = _data.getProcName();
        switch(_proc){
            case SEND_MSG_TO_DRIVER:
            case SEND_MSG_TO_SHOP: receiveObjSave(); break;
            default: break;
        }
    }
    private void receiveObjSave(){
        // The spinner is hidden whether or not a result arrived.
        displayLoading(false);
        // With no procedure result the wait flag is cleared so the user can tap send again, and
        // the screen stays open.
        if(getAppCore().getAppDoc().mProcedureResult == null){
            setWaitHttpRes(false);
            return;
        }
        final CustomDialogListener _listener = new CustomDialogListener(){
            @Override
            public void onOkClickListener() {
                // The result is cleared before closing so a later screen does not show it again;
                // the wait flag drops only after leaving.
                getAppCore().getAppDoc().mProcedureResult = null;
                onBackPressed();
                setWaitHttpRes(false);
            }
            @Override
            public void onCancelClickListener() { }
            @Override
            public void onCenterClickListener() { }
        };
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, _listener);
    }
    /**
     * Checks run in order: message present, valid target, known type, no request pending,
     * non-empty text; each failing check returns before anything is sent.
     */
    private void requestMessageObjSave(){
        if(m_recv_msg == null) return;
        if(m_target_id <= 0){
            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        }
        // Only types 0 and 1 have a send procedure, so any other type returns without a message.
        if(m_recv_msg.msg_type_cd != 0 && 1 != m_recv_msg.msg_type_cd) return;
        if(isWaitHttpRes()) return;
        if(m_edt_message_send.getText().toString().isEmpty()){
            showMessageBox(getString(R.string.hint_message));
            return;
        }
        displayLoading(true);

        // Raised before the request so repeat taps stop at the isWaitHttpRes check until
        // receiveObjSave clears it.
        setWaitHttpRes(true);

        // The heading is fixed by the type; the user only writes the body.
        final String _head = m_recv_msg.msg_type_cd == 0
                ? "\ub300\ub9ac\uc810\u25b6\uae30\uc0ac \uba54\uc138\uc9c0"
                : "\ub300\ub9ac\uc810\u25b6\uc0c1\uc810 \uba54\uc138\uc9c0";
        final String _body = m_edt_message_send.getText().toString();
        // Parameters go as "key=value" strings; only the target and the typed text vary, the other
        // fields are fixed.
        final String[] _param = {
                "nid=0",
                "to_id=" + m_target_id,
                "to_company_id=0",
                "message_type_cd=0",
                "message_head=" + _head,
                "message_body=" + _body,
                "is_read=0"
        };

        // Both branches send the same parameters and differ only in the procedure, which also
        // picks the reply case in onNotifyParsingWebRecvJson.
        if(m_recv_msg.msg_type_cd == 0){
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_DRIVER, null, _param, null, false, null);
        }
        else if(1 == m_recv_msg.msg_type_cd){
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_SHOP, null, _param, null, false, null);
        }
    }
    private void textCount(final int _count){
        if(m_tvw_message_count == null) return;
        // Gives text such as "(37 / 200)".
        final String _read = String.format("(%d / %d)", _count, m_text_size_limit);
        m_tvw_message_count.setText(_read);
    }

    @Override
    public void onBackPressed() {
        // Clears the held message so the next open of this screen reads intent extras instead of
        // the old message.
        if(getAppCore() != null && getAppCore().getAppDoc() != null){
            getAppCore().getAppDoc().mRecvMsg = null;
            getAppCore().setMessageView(false);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_message_send:
                requestMessageObjSave();
                break;
            case R.id.btn_message_list:
                // The list screen gets the type and target, so it opens only when a positive
                // target was drawn.
                if(m_target_id > 0 && m_recv_msg != null){
                    final Intent intent = new Intent(this, MessageListActivity.class);
                    intent.putExtra(getString(R.string.key_msg_type), m_recv_msg.msg_type_cd);
                    intent.putExtra(getString(R.string.key_target_id), m_target_id);
                    startActivityWithFadeInOut(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_message);
        // On a failed life check, initialisation is skipped entirely and the views stay unbound.
        if(!checkAppLife()){
            checkAppErrorExit();
            return;
        }
        initToolbarSub();
        initView();
        // A held message takes precedence over any intent extras.
        if(getAppCore().getAppDoc().mRecvMsg != null){
            m_recv_msg = getAppCore().getAppDoc().mRecvMsg;
            // A held message carries its type (0 driver, 1 shop) in its message data, if any.
            if(m_recv_msg.message_data != null) m_recv_msg.msg_type_cd = m_recv_msg.message_data.message_type;
            drawScreen();
        }
        else{
            final Intent intent = getIntent();
            if(intent != null){
                long _id = intent.getLongExtra(getString(R.string.key_msg_id), 0);
                // A missing or non-positive id closes the screen before anything is drawn.
                if(0 >= _id){
                    finish();
                    return;
                }
                m_recv_msg = new ObjRecvMsg();
                m_recv_msg.nid = _id;
                m_recv_msg.head = intent.getStringExtra(getString(R.string.key_msg_head));
                m_recv_msg.body = intent.getStringExtra(getString(R.string.key_msg_body));
                m_recv_msg.reg_prsn = intent.getStringExtra(getString(R.string.key_msg_reg_persn));
                m_recv_msg.reg_date = intent.getStringExtra(getString(R.string.key_msg_reg_date));
                // Absent extras give 0, so a message without a type code is treated as type 0 and
                // one without a user id cannot be answered.
                m_recv_msg.target_id = intent.getIntExtra(getString(R.string.key_user_id), 0);
                m_recv_msg.msg_type_cd = intent.getIntExtra(getString(R.string.key_type_cd), 0);
                drawScreen();
            }
        }
        // A type other than 0 or 1 leaves the reply area at its layout visibility.
        if(m_recv_msg.msg_type_cd == 0){
            // 운행자에게 메세지
            if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)){
                m_btn_message_send.setVisibility(View.VISIBLE);
                m_lay_msg_send.setVisibility(View.VISIBLE);
            }
            else{
                m_btn_message_send.setVisibility(View.GONE);
                m_lay_msg_send.setVisibility(View.GONE);
            }
        }
        else if(1 == m_recv_msg.msg_type_cd){
            // 상점에게 메세지
            if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP)){
                m_btn_message_send.setVisibility(View.VISIBLE);
                m_lay_msg_send.setVisibility(View.VISIBLE);
            }
            else{
                m_btn_message_send.setVisibility(View.GONE);
                m_lay_msg_send.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the flag when the screen ends without onBackPressed, for example when the
        // system finishes it.
        if(getAppCore() != null && getAppCore().isMessageView()){
            getAppCore().setMessageView(false);
        }
    }

    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        // While the app is exiting or this screen is hidden, events go to the base class, so a
        // send result arriving then is not handled by receiveObjSave.
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()){
            super.onRecvControllerEvent(_what, _obj);
            return;
        }
        switch (_what) {
            case WEB_RECV_JSON: onNotifyParsingWebRecvJson(_what, _obj); break;
            default: super.onRecvControllerEvent(_what, _obj); break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the life check each time the screen returns to the front.
        if(!checkAppLife()){
            checkAppErrorExit();
        }
    }
}
