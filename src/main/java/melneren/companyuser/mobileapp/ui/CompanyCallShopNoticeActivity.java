/*
 * Loads one company's shop notice settings from the server, lets the user edit the notice text and
 * pick a delay time from a list dialog, and saves both back. onCreate reads the company id and
 * name from the intent and starts the load through initView. Server replies come back through
 * onRecvControllerEvent and are routed by procedure name to receiveObjLoad or receiveObjSave.
 * Those read their results from the shared app document (mCompanyOperatingState,
 * mProcedureResult). The wait-for-HTTP flag is set on each request and cleared by the handlers,
 * and save requests are refused while it is set.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyOperatingState;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * 전화-전화알림 설정 액티비티
 */
public class CompanyCallShopNoticeActivity extends BaseActivity implements View.OnClickListener {

    private TextView m_tvw_company_name = null;
    private EditText m_edt_shop_notice_text = null;
    private TextView m_tvw_shop_notice_delay_time = null;

    /**
     * Selected delay-time entry. It is null until the load finds a matching entry or the user
     * picks one, and a null value is sent as -1 on save.
     */
    private ObjKeyStringPair mSelShopNotice = null;
    /**
     * Stays 0 when the intent carries no id, and onCreate closes the screen for any value of 0 or
     * below.
     */
    private int m_company_id = 0;
    private String m_company_name = "";

    /**
     * Delay-time picker dialog while it is open. It is cleared on resume, on item pick and on OK,
     * so a stale dialog is never reused.
     */
    private CustomDialog m_custom_dlg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_call_shop_notice);
        // If the life check fails, setup stops after the error exit, so no views are wired and no
        // request is sent.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if (intent != null)  {
            // getIntExtra defaults to 0, so a missing extra fails the id check below.
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
            m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
        }

        // Closing here, before initView, ensures no load request is ever sent with an invalid id.
        if (m_company_id <= 0){
            onBackPressed();
            return;
        }

        initToolbarSub();
        initView();
    }

    @Override
    protected void onResume()  {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Drops any picker left open from before the activity paused.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw_toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw_toolbar_title.setText(R.string.title_activity_company_call_shop_notice);

            LinearLayout btn_toolbar_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btn_toolbar_back.setOnClickListener(this);

            AppCompatImageView view_toolbar_btn_back = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, view_toolbar_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Returns true for a null view or for text that is blank after trimming, and then shows the
     * message and focuses the view. For example, "  " trims to "", so it returns true. It returns
     * false only when text is present.
     */
    private boolean checkEmptyString(TextView _textView, String _message) {
        if (_textView == null) {
            return true;
        }

        if (TsUtil.isEmptyString(_textView.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _textView.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * Same check for EditText. The compiler picks this more specific overload when the argument's
     * static type is EditText.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        if (_editText == null) {
            return true;
        }

        if (TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }

        return false;
    }

    private void initView()  {
        m_tvw_company_name = (TextView) findViewById(R.id.tvw_company_name);
        m_edt_shop_notice_text = (EditText) findViewById(R.id.edt_shop_notice_text);
        m_tvw_shop_notice_delay_time = (TextView) findViewById(R.id.tvw_shop_notice_delay_time);

        Button btn_shop_notice_save = (Button) findViewById(R.id.btn_shop_notice_save);
        Button btn_close = (Button) findViewById(R.id.btn_close);

        btn_shop_notice_save.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        // The delay-time label acts as the button that opens the picker.
        m_tvw_shop_notice_delay_time.setOnClickListener(this);

        // The load is requested last, so every view field is bound before the reply fills them.
        requestCompanyShopNoticeObjLoad();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // While the app is exiting or this screen is hidden, events go to the base class and are
        // not handled here.
        if (getAppCore() == null || getAppCore().isAppExit() || false == isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_what, _obj);
            }
            break;
            default: {
                super.onRecvControllerEvent(_what, _obj);
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_shop_notice_delay_time: {
                showStateType();
            }
            break;

            case R.id.btn_shop_notice_save: {
                requestCallStateObjSave();
            }
            break;

            case R.id.toolbar_btn_back:
            case R.id.btn_close: {
                onBackPressed();
            }
            break;
        }
    }

    /**
     * The payload is cast to ProtocolHttpRest, and its procedure name picks the handler. Other
     * procedure names are ignored.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null)  {
            return;
        }

        ProtocolHttpRest protocol = (ProtocolHttpRest) _obj;
        switch (protocol.getProcName())  {
            case COMPANY_OPERATING_STATE_OBJ_LOAD: {
                receiveObjLoad();
            }
            break;

            case COMPANY_OPERATING_STATE_OBJ_SAVE: {
                receiveObjSave();
            }
            break;
        }
    }

    private void receiveObjLoad()  {
        // Clearing the wait flag here is what first allows a save after the screen opens.
        setWaitHttpRes(false);
        displayLoading(false);

        // A null state means the load gave no data, so the screen closes instead of showing empty
        // fields.
        if (getAppCore().getAppDoc().mCompanyOperatingState != null) {
            ObjCompanyOperatingState objCompanyOperatingState = getAppCore().getAppDoc().mCompanyOperatingState;

            m_edt_shop_notice_text.setText(objCompanyOperatingState.shop_notify_text);

            // Maps the stored delay key to a list entry. If no entry matches, mSelShopNotice
            // becomes null, the label keeps its layout text, and a later save sends -1.
            ObjKeyStringPair objKeyDelayTime = getAppCore().getAppDoc().mDlgSelListShopNoticePickUpTime.getObject(objCompanyOperatingState.work_delay_time);
            mSelShopNotice = objKeyDelayTime;
            if (objKeyDelayTime != null) {
                m_tvw_shop_notice_delay_time.setText(objKeyDelayTime.value);
            }

            m_tvw_company_name.setText(m_company_name);

        } else {
            onBackPressed();
        }
    }

    private void receiveObjSave() {
        displayLoading(false);

        // With no result there is no message to show, so the flag is cleared at once.
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        // The wait flag stays set while the message box is open, so save taps are ignored until OK
        // is pressed.
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A positive ret_cd closes the screen. Otherwise the user stays to retry. In both
                // cases the result is cleared after OK.
                if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                    onBackPressed();
                }

                getAppCore().getAppDoc().mProcedureResult = null;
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
    private void requestCallStateObjSave() {
        // A second tap while a request is pending is dropped.
        if (isWaitHttpRes())  {
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // Parameters are "name=value" strings. The flag is fixed at 0, the memo is empty, and the
        // text is sent untrimmed. For example, company 12 with no selection sends "company_id=12"
        // and "work_delay_time=-1".
        String[] param_data = new String[]{
                "company_id=" + m_company_id,
                "work_delay_time=" + ((mSelShopNotice == null) ? -1 : mSelShopNotice.key),
                "shop_notify_flag=0",
                "shop_notify_text=" + m_edt_shop_notice_text.getText().toString(),
                "shop_notify_memo="
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OPERATING_STATE_OBJ_SAVE,
                null, param_data, null, false, null);
    }

    /**
     * Unlike save, this does not check the wait flag before sending.
     */
    private void requestCompanyShopNoticeObjLoad() {
        displayLoading(true);
        setWaitHttpRes(true);

        String[] param_data = new String[]{
                "company_id=" + m_company_id
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OPERATING_STATE_OBJ_LOAD,
                null, param_data, null, false, null);
    }

    /**
     * Shows the delay-time list from the app document inside a message box. Picking a row closes
     * the box and updates the selection and its label.
     */
    private void  showStateType() {
        String title = getString(R.string.choose);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListShopNoticePickUpTime.getList();

        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View view = inflater.inflate(R.layout.layout_listview, null);
        ListView listview = (ListView) view.findViewById(R.id.lvw_item);

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (m_custom_dlg != null && m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;

                // The adapter's row id is cast to int. Values above -2 are looked up, so id 3
                // calls getObject(3), while -2 or lower shows the failure message.
                final int sel_id = (int) id;
                if (-2 < sel_id) {
                    mSelShopNotice = getAppCore().getAppDoc().mDlgSelListShopNoticePickUpTime.getObject(sel_id);

                    // The label update is posted through the current activity's UI thread.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_shop_notice_delay_time.setText(mSelShopNotice.value);
                        }
                    });
                } else {
                    showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The message text is empty and the list view is passed in as the dialog content. OK only
        // drops the reference.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, view);

        // The dialog is shown only if createMessageBox returned one.
        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }
}
