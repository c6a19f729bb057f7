/*
 * Lets the user file a VAN request for the shop selected in the shared app document. onCreate
 * reads that shop, fills the form from it, and sends two requests: the VAN company list and the
 * shop's company details. Both responses arrive through onRecvControllerEvent and
 * onNotifyParsingWebRecvJson, and each can call setVanData, which keeps only the VAN companies
 * allowed by the company's biz_van_flag; a zero flag opens an alert leading to the company detail
 * screen instead. Gender and VAN company are picked through list dialogs tracked in m_custom_dlg.
 * Submitting sends the form as key=value strings, and a successful result stores the returned
 * request id on the shop and opens the picture screen.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Activity;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.object.ObjShopVanList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgVanListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class VanRequestActivity extends BaseActivity implements View.OnClickListener
{
    private TextView m_tvw_request_company = null;
    private TextView m_tvw_request_company_user = null;
    private EditText m_edt_shop_name = null;
    private EditText m_edt_birth_day = null;
    private EditText m_edt_ceo_phone = null;
    private EditText m_edt_ceo_num = null;
    private EditText m_edt_ceo_name = null;
    private EditText m_edt_ceo_email = null;
    private EditText m_edt_agent_name = null;
    private EditText m_edt_bank_name = null;
    private EditText m_edt_bank_account = null;
    private EditText m_edt_bank_owner = null;
    private EditText m_edt_shop_sector = null;
    private EditText m_edt_shop_business = null;
    private EditText m_edt_shop_address = null;
    private EditText m_edt_shop_tel = null;
    private EditText m_edt_request_memo = null;
    private TextView m_tvw_change_van_company = null;
    private TextView m_tvw_change_gender_type = null;

    /**
     * Set in onCreate before initView; onCreate closes the screen when it is null, so initView,
     * requestVanSave and the save callback read it without checks.
     */
    private ObjShopList.Item m_sel_shop = null;
    /**
     * Null when the shop's gender code has no entry in the gender list, in which case
     * requestVanSave sends key 0.
     */
    private ObjKeyStringPair mSelGenderType = null;
    /**
     * Stays null until a company is picked in the VAN dialog, and requestVanSave will not send
     * while it is null.
     */
    private ObjShopVanList.Item mVanCompany;
    /**
     * At most one list dialog is tracked; showGenderType, onResume and the item click handlers
     * dismiss it and drop the reference.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Refilled in place by setVanData; the VAN dialog's adapter and its click handler both read
     * this same list.
     */
    private final List<ObjShopVanList.Item> mVanCompanyList = new ArrayList<>();
    /**
     * Set only when the company detail has a nonzero biz_van_flag, so a VAN list response arriving
     * after the company detail can still run the filtering.
     */
    private ObjCompanyDetail mLoadedCompany = null;

    private boolean checkEmptyString(EditText _editText, final String _message)
    {
        if (_editText == null) return true;

        if (TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * Hides the built-in action bar title and home buttons and uses the layout's own title and
     * back area, whose click reaches onClick; the back icon is tinted with the current skin.
     */
    private void initToolbarSub()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText(R.string.title_activity_van_request);

            LinearLayout toolbarBtnBack = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbarBtnBack.setOnClickListener(this);

            // back button
            AppCompatImageView btn = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btn, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Needs m_sel_shop already set, since every form field is filled from it; ends by starting the
     * VAN company list request, so the loading indicator is up when the screen first shows.
     */
    private void initView()
    {
        m_tvw_request_company = (TextView)findViewById(R.id.tvw_request_company);
        m_tvw_request_company_user = (TextView)findViewById(R.id.tvw_request_company_user);
        m_edt_shop_name = (EditText)findViewById(R.id.edt_shop_name);
        m_edt_birth_day = (EditText)findViewById(R.id.edt_birth_day);
        m_edt_ceo_num = (EditText)findViewById(R.id.edt_ceo_num);
        m_edt_ceo_phone = (EditText)findViewById(R.id.edt_ceo_phone);
        m_edt_ceo_name = (EditText)findViewById(R.id.edt_ceo_name);
        m_edt_ceo_email = (EditText)findViewById(R.id.edt_ceo_email);
        m_edt_agent_name = (EditText)findViewById(R.id.edt_agent_name);
        m_edt_bank_name = (EditText)findViewById(R.id.edt_bank_name);
        m_edt_bank_account = (EditText)findViewById(R.id.edt_bank_account);
        m_edt_bank_owner = (EditText)findViewById(R.id.edt_bank_owner);
        m_edt_shop_sector = (EditText)findViewById(R.id.edt_shop_sector);
        m_edt_shop_business = (EditText)findViewById(R.id.edt_shop_business);
        m_edt_shop_address = (EditText)findViewById(R.id.edt_shop_address);
        m_edt_shop_tel = (EditText)findViewById(R.id.edt_shop_tel);
        m_edt_request_memo = (EditText)findViewById(R.id.edt_request_memo);
        m_tvw_change_van_company = (TextView)findViewById(R.id.tvw_change_van_company);
        m_tvw_change_gender_type = (TextView)findViewById(R.id.tvw_change_gender_type);

        m_tvw_change_gender_type.setOnClickListener(this);
        m_tvw_change_van_company.setOnClickListener(this);

        Button btnOk = findViewById(R.id.btn_van_request);
        btnOk.setOnClickListener(this);

        Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        // set values
        m_tvw_request_company.setText(getAppCore().getAppDoc().getSelLoginCompany().company_name);
        m_tvw_request_company_user.setText(getAppCore().getAppDoc().mLoginInfoHttp.company_user_name);

        m_edt_shop_name.setText(m_sel_shop.shop_name);
        m_edt_birth_day.setText(m_sel_shop.biz_ceo_birthdate);
        m_edt_ceo_num.setText(m_sel_shop.biz_ceo_num);
        m_edt_ceo_phone.setText(m_sel_shop.mobile_num);
        // The CEO-name field shows the shop's biz_name and the agent field shows biz_ceo_name;
        // requestVanSave sends them back under those same keys.
        m_edt_ceo_name.setText(m_sel_shop.biz_name);
        m_edt_ceo_email.setText(m_sel_shop.biz_email);
        m_edt_agent_name.setText(m_sel_shop.biz_ceo_name);
        m_edt_bank_name.setText(m_sel_shop.account_bank_name);
        m_edt_bank_account.setText(m_sel_shop.account_num);
        m_edt_bank_owner.setText(m_sel_shop.account_person_name);
        m_edt_shop_sector.setText(m_sel_shop.biz_type);
        m_edt_shop_business.setText(m_sel_shop.biz_condition);
        m_edt_shop_address.setText(m_sel_shop.locate_address);
        m_edt_shop_tel.setText(m_sel_shop.tel_num);
        m_edt_request_memo.setText("");

        // Looks up the shop's stored gender code in the shared gender list; on no match the text
        // view keeps its layout text.
        ObjKeyStringPair keyStringPair = getAppCore().getAppDoc().mDlgSelListGenderType.getObject(m_sel_shop.biz_ceo_gender_type);
        mSelGenderType = keyStringPair;
        if (keyStringPair != null) {
            m_tvw_change_gender_type.setText(keyStringPair.value);
        }

        requestVanListSearch();
    }

    /**
     * Routes a parsed JSON response by procedure name; _obj must be the ProtocolHttpRest that made
     * the call, and other procedure names are ignored.
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj)
    {
        if (_obj == null) return;

        ProtocolHttpRest http = (ProtocolHttpRest)_obj;
        switch (http.getProcName()) {
        // Filters only if the company detail is already in; otherwise the COMPANY_OBJ_LOAD case
        // filters when it arrives, so either response order ends with one filtered list.
        case  SHOP_PAYMENT_VAN_COMPANY_LIST:
            displayLoading(false);
            setWaitHttpRes(false);
            if (mLoadedCompany != null) setVanData(mLoadedCompany);
            break;
        case SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE:
            receiveVanSave();
            break;
        case COMPANY_OBJ_LOAD:
            // This case does not touch the loading or wait flags. A zero flag means the company
            // has no VAN set, so the list stays empty and the user is sent to the company screen.
            if (getAppCore().getAppDoc().mCompanyDetail.biz_van_flag != 0) {
               mLoadedCompany = getAppCore().getAppDoc().mCompanyDetail;
               setVanData(mLoadedCompany);
            }
            else
               showAlertForVanInfo();
            break;
        }
    }

    /**
     * Handles the save response. The wait flag set by requestVanSave stays on until the user
     * confirms the message, so further taps on the request button are ignored until then.
     */
    private void receiveVanSave()
    {
        displayLoading(false);

        // With no result object there is no message to show; clearing the wait flag lets the user
        // submit again.
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener()
            {
                // A positive ret_cd counts as success, and ret_val is the new request id. For
                // example, ret_cd 1 with ret_val 57 stores 57 on the shop and opens the picture
                // screen with 57.
                if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                    setResult(Activity.RESULT_OK);

                    long ret_val = getAppCore().getAppDoc().mProcedureResult.ret_val;
                    // Writes the id into the shared shop list entry with the same shop_id,
                    // stopping at the first match, so screens reading that list see the request.
                    for (ObjShopList.Item shop: getAppCore().getAppDoc().mShopList.getList()) {
                        if (shop.shop_id == getSelShop().shop_id) {
                            shop.shop_payment_van_req_id = ret_val;
                            break;
                        }
                    }

                    getSelShop().shop_payment_van_req_id = ret_val;

                    // The picture screen gets the request id as a long extra under the
                    // key_picture_type key.
                    Intent intent = new Intent(VanRequestActivity.this, PictureSaveActivity.class);
                    intent.putExtra(getString(R.string.key_picture_type), ret_val);
                    startActivity(intent);

                    // Closes this form after launching the picture screen.
                    onBackPressed();
                }

                // Cleared on both success and failure so the result is not read again by a later
                // response.
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);
            }

            @Override
            public void onCenterClickListener()
            {
            }

            @Override
            public void onCancelClickListener()
            {
            }
        });
    }

    /**
     * Shows loading and sets the wait flag; both are cleared in the SHOP_PAYMENT_VAN_COMPANY_LIST
     * case, which then runs the filtering.
     */
    private void requestVanListSearch()
    {
        displayLoading(true);
        setWaitHttpRes(true);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_PAYMENT_VAN_COMPANY_LIST, null, null, null, false, null);
    }

    private void requestVanSave()
    {
        // No company picked: only a message, no request and no flag change.
        if (mVanCompany == null) {
            showMessageBox(getString(R.string.failed_none_van_company));

        }
        else {
            // Blocks a second submission while any response is pending, including the initial VAN
            // list load.
            if (isWaitHttpRes()) return;

            displayLoading(true);
            setWaitHttpRes(true);

            // Exactly 24 entries, indexes 0 to 23. Field text is sent as typed, without trimming,
            // and req_id, extra_flag and the proc entries are fixed zeros.
            String[] request_msg = new String[24];
            request_msg[0] = "req_id=0";
            request_msg[1] = "req_van_company_id=" + mVanCompany.van_company_id;
            request_msg[2] = "shop_id=" + m_sel_shop.shop_id;
            // The birth-day field's text goes out under the order_reg_num key.
            request_msg[3] = "order_reg_num=" + m_edt_birth_day.getText().toString();
            request_msg[4] = "biz_num=" + m_edt_ceo_num.getText().toString();
            request_msg[5] = "biz_name=" + m_edt_ceo_name.getText().toString();
            request_msg[6] = "biz_ceo_name=" + m_edt_agent_name.getText().toString();
            // Falls back to 0 when no gender is selected.
            request_msg[7] = "biz_ceo_gender_type=" + (mSelGenderType != null ? mSelGenderType.key : 0);
            request_msg[8] = "biz_type=" + m_edt_shop_sector.getText().toString();
            request_msg[9] = "biz_condition=" + m_edt_shop_business.getText().toString();
            request_msg[10] = "address=" + m_edt_shop_address.getText().toString();
            request_msg[11] = "tel_num=" + m_edt_shop_tel.getText().toString();
            request_msg[12] = "mobile_num=" + m_edt_ceo_phone.getText().toString();
            request_msg[13] = "email=" + m_edt_ceo_email.getText().toString();
            request_msg[14] = "account_bank_name=" + m_edt_bank_name.getText().toString();
            request_msg[15] = "account_num=" + m_edt_bank_account.getText().toString();
            request_msg[16] = "account_person_name =" + m_edt_bank_owner.getText().toString();
            request_msg[17] = "memo=" + m_edt_request_memo.getText().toString();
            request_msg[18] = "extra_flag=0";
            // The registering company and user come from the login state, not from the form.
            request_msg[19] = "reg_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id;
            request_msg[20] = "reg_company_user_id =" + getAppCore().getAppDoc().mLoginInfoHttp.company_user_id;
            request_msg[21] = "proc_company_id=0";
            request_msg[22] = "proc_company_user_id=0";
            request_msg[23] = "proc_state=0";

            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_PAYMENT_VAN_REQUEST_OBJ_SAVE, null, request_msg, null, false, null);
        }
    }

    /**
     * The only button opens CompanyDetailActivity for the selected shop's company, started from
     * the current activity with a fade, then closes this screen. If the alert is dismissed any
     * other way, the screen stays open with an empty VAN list.
     */
    private void showAlertForVanInfo()
    {
        new AlertDialog.Builder(this).setTitle("VAN 정보가 필요합니다.")
                                     .setMessage("대리점 정보 화면에서 VAN 정보를 설정하세요.")
                                     .setPositiveButton("대리점 정보 화면으로 이동", new DialogInterface.OnClickListener() {
                                         public void onClick(DialogInterface dialog, int which){
                                             Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDetailActivity.class);
                                             intent.putExtra(getString(R.string.key_company_id), getSelShop().company_id);

                                             getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                                             onBackPressed();
                                         }
                                     })
                                     .create()
                                     .show();
    }

    /**
     * Drops any open dialog first, so only one list dialog exists at a time.
     */
    private void showGenderType()
    {
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
            m_custom_dlg = null;
        }

        View layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = layout.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListGenderType.getList();
        DlgKeyStringPairAdapter listAdapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);

        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id)
            {
                // Closes the dialog before acting on the choice, so a later dialog starts from a
                // null reference.
                if (getCustomDlg().isShowing()) {
                    getCustomDlg().dismiss();
                    setCustomDlg(null);
                }

                // -1 means no item selected
                if (-1 != (int)id) {
                    // Looks up by the row id, not the position i, so the result depends on the ids
                    // that DlgKeyStringPairAdapter reports.
                    setSelGenderType(getAppCore().getAppDoc().mDlgSelListGenderType.getObject((int)id));
                    // Updates the label through the current activity's UI thread.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            getGenderTypeView().setText(getSelGenderType().value);
                        }
                    });
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Wraps the inflated list in the app's message box; pressing OK only drops the reference,
        // because choosing an item already applies and closes.
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener()
            {
                setCustomDlg(null);
            }
            @Override
            public void onCenterClickListener()
            {
            }
            @Override
            public void onCancelClickListener()
            {
            }
        }, layout);

        // createMessageBox may return null, and then nothing is shown.
        if (m_custom_dlg != null) m_custom_dlg.show();
    }

    /**
     * The list is empty until both responses have arrived and filtered, and stays empty when the
     * company flag is zero or matches no company; in those cases only a toast appears.
     */
    private void showVanCompanyList() {

        if (mVanCompanyList.size() <= 0) {
            getAppCore().showToast(getString(R.string.failed_list_count_0));

        } else{
            View layout = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
            DlgVanListAdapter listAdapter = new DlgVanListAdapter(this, mVanCompanyList);

            ListView listView = layout.findViewById(R.id.lvw_item);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    if (getCustomDlg().isShowing()) {
                        getCustomDlg().dismiss();
                        setCustomDlg(null);
                    }

                    // Indexes by position into mVanCompanyList, the same list the adapter
                    // displays, so the row tapped is the item picked.
                    ObjShopVanList.Item van_company = (ObjShopVanList.Item) getVanCompanyList().get(i);

                    if (van_company != null) {
                        setVanCompany(van_company);

                        if (getVanCompanyView() != null)
                            getVanCompanyView().setText(van_company.van_company_name);
                    }
                }
            });

            m_custom_dlg = createMessageBox(getString(R.string.shop_van_info_01_01), "", new CustomDialogListener() {
                @Override
                public void onOkClickListener()
                {
                    setCustomDlg(null);
                }
                @Override
                public void onCenterClickListener()
                {
                }
                @Override
                public void onCancelClickListener()
                {
                }
            }, layout);

            if (m_custom_dlg != null) m_custom_dlg.show();
        }
    }

    /**
     * The toolbar back area and the close button both leave through onBackPressed.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
        case R.id.btn_van_request:
            requestVanSave();
            break;
        case R.id.tvw_change_gender_type:
            showGenderType();
            break;
        case R.id.tvw_change_van_company:
            showVanCompanyList();
            break;
        case R.id.toolbar_btn_back:
        case R.id.btn_close:
            onBackPressed();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_van_request);

        // Stops before reading the app document when the app core is not usable.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        m_sel_shop = getAppCore().getAppDoc().getSelShopObject();

        // No selected shop means nothing to fill the form with, so the screen closes at once.
        if (m_sel_shop == null) {
            onBackPressed();
            return;
        }

        initToolbarSub();
        initView();

        // Sent after initView has already requested the VAN list; the two responses may arrive in
        // either order, and the handlers allow for both.
        String[] msgRequest = {"company_id=" + m_sel_shop.company_id};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_LOAD, null, msgRequest, null, false, null);
    }

    /**
     * JSON responses are handled here only while the app core exists, is not exiting and this
     * activity is visible; otherwise every event goes to the base class.
     */
    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj)
    {
        if (getAppCore() != null && !getAppCore().isAppExit() && this.isActivityVisible()) {
            switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
            }
        }
        else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Drops any list dialog left open from before the pause, so no stale dialog stays open.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
            m_custom_dlg = null;
        }
    }

    private boolean checkEmptyString(TextView _textView, final String _message)
    {
        if (_textView == null) return true;

        if (TsUtil.isEmptyString(_textView.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _textView.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * These accessors are used from the anonymous listeners above to read and update the
     * activity's fields.
     */
    private CustomDialog getCustomDlg() {
        return this.m_custom_dlg;
    }

    private ObjShopList.Item getSelShop() {
        return this.m_sel_shop;
    }

    private TextView getGenderTypeView() {
        return this.m_tvw_change_gender_type;
    }

    private TextView getVanCompanyView() {
        return this.m_tvw_change_van_company;
    }


    private ObjKeyStringPair getSelGenderType() {
        return this.mSelGenderType;
    }

    private void setSelGenderType(ObjKeyStringPair object) {
        this.mSelGenderType = object;
    }

    private void setVanCompany(ObjShopVanList.Item object) {
        this.mVanCompany = object;
    }

    private void setCustomDlg(CustomDialog customDlg) {
        this.m_custom_dlg = customDlg;
    }

    /**
     * Raw list type, which is why the click handler casts each element back to
     * ObjShopVanList.Item.
     */
    private List getVanCompanyList() {
        return this.mVanCompanyList;
    }

    /**
     * Clears before refilling, so repeated calls from the two response handlers never add an item
     * twice.
     */
    private void setVanData(ObjCompanyDetail objCompanyDetail) {
        this.mVanCompanyList.clear();
        // The VAN list may not have arrived yet; its response runs this again.
        if (getAppCore().getAppDoc().mShopVanList == null) return;
        // Keeps each VAN company whose isVanSelected accepts the company's biz_van_flag,
        // preserving the shared list's order.
        getAppCore().getAppDoc().mShopVanList.getList().forEach(item -> {
            if (item.isVanSelected(objCompanyDetail.biz_van_flag))
               this.mVanCompanyList.add(item);
        });
    }
}
