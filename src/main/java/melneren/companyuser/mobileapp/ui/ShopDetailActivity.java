/*
 * Runs the shop create/edit screen. onCreate reads the shop id extra, where -1 means a new shop,
 * and fires JSON requests through getAppCore(). Replies arrive in onRecvControllerEvent, and
 * onNotifyParsingWebRecvJson routes each by protocol name to a receive method that reads the
 * parsed result from the shared app document. Loading an existing shop is a chain:
 * receiveShopDetail fills the form and calls requestVAccountObjLoad, and that reply triggers
 * requestShopTelList. Saving sends SHOP_OBJ_SAVE and then saves phone numbers one request at a
 * time before closing, while the picker dialogs share the single m_custom_dlg slot.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.custom.IdVerifyDialog;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.IdentityVerificationChannel;
import melneren.companyuser.mobileapp.model.KeyValueItem;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.AddressItem;
import melneren.companyuser.mobileapp.object.AddressSearchRequest;
import melneren.companyuser.mobileapp.object.AddressSearchType;
import melneren.companyuser.mobileapp.object.Bank;
import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationRequestData;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.IdentityVerificationResultRequestData;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPairList;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopDetail;
import melneren.companyuser.mobileapp.object.ObjShopDetailVanList;
import melneren.companyuser.mobileapp.object.ObjShopTelList;
import melneren.companyuser.mobileapp.object.ObjVAccountKICC;
import melneren.companyuser.mobileapp.object.ObjVAccountNewAssignInfo;
import melneren.companyuser.mobileapp.object.ObjVAccountResult;
import melneren.companyuser.mobileapp.object.ObjVAccountWelcome;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgBankSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgMapSearchAdapter;
import melneren.companyuser.mobileapp.ui.adapter.ShopDetailVanListAdapter;
import melneren.companyuser.mobileapp.ui.dialogadapter.DlgKeyValueAdapter;

/**
 * Hilt-injected activity that is also the click listener for every tappable view wired in initView
 * and initToolbarSub. Network state is not returned from calls; each receive method reads the
 * field that the app core filled on the shared document, so request and receive methods must be
 * read as pairs.
 */
@AndroidEntryPoint
public class ShopDetailActivity extends Hilt_ShopDetailActivity implements View.OnClickListener {

    /**
     * Supplies the shop management group list as LiveData; getShopGroupData observes it and
     * callShopGroupList triggers a reload for a company id.
     */
    protected ShopDetailViewModel viewModel;

    /**
     * Company the shop belongs to and is saved under; set from the login company for a new shop,
     * from initCompany after a detail load, or from the company picker.
     */
    private ObjRegCompanyList.Item m_sel_company = null;
    /**
     * Target company picked in the change-company dialog, held until the SHOP_CHANGE_COMPANY reply
     * adopts it or the confirmation is cancelled.
     */
    private ObjRegCompanyList.Item m_sel_change_company = null;
    /**
     * Server copy of the shop being edited; its verification fields double as the reference that
     * onPersonalInfoChanged compares the form against.
     */
    private ObjShopDetail m_sel_shop = null;

    /**
     * Van request list copied from the app document by receiveShopDetailVanList and fed to the
     * recycler view by setListView.
     */
    private ObjShopDetailVanList m_shop_detail_van_list = null;

    private CustomRecyclerView mRvVanList;
    private RecyclerView.LayoutManager mVanListRvLayoutManager;
    private ShopDetailVanListAdapter mRvVanListAdapter;

    /**
     * Shop id from the intent: -1 for a new shop, a positive id for an existing one;
     * receiveObjSave replaces it with the new id after a first save.
     */
    private int m_shop_id = 0;

    /**
     * Search text of the last map search, kept so the chosen result can be logged together with
     * the keyword that found it.
     */
    private String m_keyword;
    private TextView m_tvw_shop_company = null;
    private EditText m_edt_shop_name = null;
    private EditText m_edt_shop_num = null;
    private TextView m_tvw_shop_tel_list = null;
    private EditText m_edt_shop_fax = null;
    private EditText m_edt_shop_phone = null;
    private EditText m_edt_dpt_locate_name = null;
    private TextView m_tvw_dpt_address_search = null;
    private TextView m_tvw_dpt_locate_name_search = null;
    private TextView m_tvw_dpt_address = null;
    private TextView m_tvw_dpt_road_address = null;
    private TextView m_edt_dpt_locate_memo = null;
    private TextView m_edt_bank_name = null;
    private EditText m_edt_bank_account = null;
    private EditText m_edt_shop_bank_owner = null;
    private EditText m_edt_shop_email = null;
    private EditText m_edt_shop_hompage = null;
    private EditText m_edt_shop_buisness_name = null;
    private EditText m_edt_shop_buisness_number = null;
    private EditText m_edt_shop_category = null;
    private EditText m_edt_shop_conditions = null;
    private EditText m_edt_shop_ceo_name = null;
    private TextView m_tvw_change_gender_type = null;
    private EditText m_edt_shop_ceo_jumin = null;
    private EditText m_edt_shop_ceo_email = null;
    private EditText m_edt_shop_login_id = null;
    private EditText m_edt_shop_login_pw = null;
    private EditText m_edt_manager_real_name = null;
    private EditText m_edt_manager_contact_num = null;
    private EditText m_edt_manager_birthday = null;
    private TextView m_tvw_shop_van_request = null;
    private TextView m_tvw_shop_user_personal_verification_request = null;
    private CheckBox m_chk_no_using_2fact_auth = null;
    private LinearLayout m_lay_van_info = null;
    private EditText m_edt_shop_memo = null;
    private EditText m_edt_company_person_tel_num = null;
    private LinearLayout m_lay_van_list = null;
    private LinearLayout m_lay_brand_company = null;
    private TextView m_tvw_brand_company = null;
    /**
     * Brand company chosen in the brand picker; when null the save request falls back to the brand
     * id already stored on the shop.
     */
    private ObjRegCompanyList.Item brand_company = null;
    /**
     * Adapter reused across openings of the brand picker and refilled by searchBrandList on each
     * keystroke.
     */
    private DlgCompanySelectListAdapter brandCompanyAdapter = null;

    private TextView m_tvw_vaccount_num = null;
    private Button m_btn_vaccount_assign = null;
    private Button m_btn_vaccount_delete = null;
    /**
     * The three counters track one batch of virtual account deletes: requests sent, replies
     * received and replies with success code; the summary message is shown once received equals
     * requested.
     */
    private int m_vaccount_delete_request_count = 0;
    private int m_vaccount_delete_receive_count = 0;
    private int m_vaccount_delete_success_count = 0;
    private CheckBox m_chk_shop_option_01 = null;
    private CheckBox m_chk_shop_option_02 = null;
    private Button m_btn_change_company = null;
    private Button m_btn_shop_request = null;
    /**
     * Gender, payment company and bank picked in their dialogs; the save request sends their keys
     * or codes, with defaults when they are null.
     */
    private ObjKeyStringPair mSelGenderType = null;
    private ObjKeyStringPair mSelPayCompany = null;
    private Bank mSelBank = null;
    private TextView m_tvw_pay_company = null;

    /**
     * Coordinates of the shop location, filled from the loaded shop or a chosen map result and
     * sent as locate_crypt_y and locate_crypt_x.
     */
    private double m_dpt_lat = 0;
    private double m_dpt_lng = 0;

    /**
     * The one open picker dialog; code that opens a new picker dismisses and clears this first,
     * and dialog callbacks reset it to null so later checks see no dialog.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Working copy of the shop phone numbers; the entry with key 0 is the one shown in
     * m_tvw_shop_tel_list, and the whole list is what gets saved.
     */
    private ObjKeyStringPairList mDlgSelListShopTel = null;
    /**
     * Progress through the one-by-one phone save: index is the entry being sent next, size is the
     * count taken when the shop save succeeded.
     */
    private int m_n_shop_tel_list_index = 0;
    private int m_n_shop_tel_list_size = 0;

    /**
     * First virtual account entry from the last assign or load reply; null means none was
     * returned.
     */
    private ObjVAccountNewAssignInfo.Item mSelVaccountNewAssignInfo = null;

    /**
     * Lock guarding refills of mCompanyAdapter, which both the register-company and change-company
     * pickers share.
     */
    private final Object mLockCompanyAdapter = new Object();
    private DlgCompanySelectListAdapter mCompanyAdapter = null;

    /**
     * True while the manager name, phone and birthday on screen match a completed identity
     * verification; an observer disables the verification button while it is true.
     */
    private final MutableLiveData<Boolean> isPersonalVerified = new MutableLiveData<>(false);

    private IdVerifyDialog mIdVerifyDialog = null;

    /**
     * Channel used for the last verification request, reused when polling for the result so both
     * calls go to the same channel.
     */
    private IdentityVerificationChannel mRecentIdentityVerificationChannel = null;

    /**
     * Holds the watcher already attached to the manager fields so a repeated detail load does not
     * attach another one.
     */
    private TextWatcher mPersonalInfoWatcher = null;

    /**
     * Selected management group; the id is sent on save and the value is shown on
     * managementButton.
     */
    private int shop_management_group_id = 0;
    private String shop_management_group_value = "";
    private TextView managementButton;
    private ArrayList<KeyValueItem> shop_management_group_list = new ArrayList<>();

    /**
     * Request code 1 means a screen started from here has returned, so the title and the whole
     * shop detail are reloaded to pick up any changes it made.
     */
    @Override
    protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        super.onActivityResult(_requestCode, _resultCode, _data);
        if (1 == _requestCode) {
            initToolbarSub();
            requestShopDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the received message held on the shared document before leaving the screen.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Routes each click by view id to the matching picker, request or navigation method; ids not
     * listed are ignored.
     */
    @Override
    public void onClick(View _view) {

        switch (_view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
            case R.id.btn_shop_request:
                requestShopObjSave();
                break;
            case R.id.btn_change_company:
                showChangeCompany();
                break;
            case R.id.tvw_shop_company:
                showRegCompanyList();
                break;
            case R.id.edt_bank_name:
                showBankList();
                break;
            case R.id.tvw_brand_company:
                showBrandList();
                break;
            case R.id.tvw_dpt_address_search:
                requestMapSearch(AddressSearchType.ADDRESS);
                break;
            case R.id.tvw_dpt_locate_name_search:
                requestMapSearch(AddressSearchType.KEYWORD);
                break;
            case R.id.tvw_change_gender_type:
                showGenderType();
                break;
            case R.id.tvw_shop_van_request:
                showVanRequest();
                break;
            case R.id.tvw_shop_tel_list:
                showShopTelList();
                break;
            case R.id.tvw_shop_tel_add:
                showShopTelAdd();
                break;
            case R.id.tvw_shop_tel_del:
                showShopTelDelList();
                break;
            case R.id.btn_vaccount_assign:
                requestVaccountAssign();
                break;
            case R.id.btn_vaccount_delete:
                requestVaccountDelete();
                break;
            case R.id.tvw_pay_company_list:
                showPayCompanyList();
                break;
            case R.id.tvw_shop_user_personal_verification_request:
                showIdentityAuthorizationDialog();
                break;
            case R.id.tvw_shop_group_list:
                managementGroupSet();
                break;
        }
    }

    /**
     * Builds the screen and starts the first requests. initView must run before the intent is read
     * because the draw and request methods below write into the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_detail);

        // Stops here when the app core is not alive, so no view or request code below runs against
        // a dead core.
        if (!checkAppLife()) {
            checkAppErrorExit(); return;
        }

        // The bank list is fetched only once per process; its reply lands in receiveBankList,
        // which fills the bank fields if the shop detail arrived first.
        if (null == Bank.list) {
            getAppCore().onRequestJsonData(HTTP.BANK_LIST, null, null, null, false, null);
        }

        // The view model must exist before getShopGroupData registers its observer on the view
        // model's LiveData.
        viewModel = new ViewModelProvider(this).get(ShopDetailViewModel.class);
        getShopGroupData();

        initView();

        Intent intent = getIntent();

        if (null != intent) {
            // A missing extra yields -1, which is treated as creating a new shop.
            m_shop_id = intent.getIntExtra(getString(R.string.key_shop_id), -1);

            if (-1 != m_shop_id) {
                String company_name = intent.getStringExtra(getString(R.string.key_company_name));
                int company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);

                // Editing needs both a company name and a positive company id in the intent;
                // without them the screen closes instead of loading.
                if (TsUtil.isEmptyString(company_name) || 0 >= company_id) {
                    onBackPressed();
                } else {
                    requestShopDetail();
                }
            } else {
                // A blank shop object lets later code such as the save request read
                // shop_config_flag and brand_company_id without a loaded shop.
                m_sel_shop = new ObjShopDetail();
            }
        }

        // The registerable company list feeds the company and change-company pickers; until it
        // arrives those pickers show a try-again message.
        getAppCore().onRequestJsonData(HTTP.REGISTERABLE_COMPANY_LIST, null, null, null, false, null);

        // For a new shop the login company is the default owner, and the van section stays hidden
        // because there is no saved shop to attach van data to.
        if (-1 == m_shop_id) {
            m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();
            if(null != m_lay_van_info) {
                m_lay_van_info.setVisibility(View.GONE);
            }
        }

        initToolbarSub();
        drawScreenCompany();
        drawScreenShop();

        // Requested for new and existing shops alike; receiveShopDetailVanList keeps the van list
        // section hidden when the reply is empty.
        requestShopDetailVanList();

        // The payment company selector row is revealed only for users holding
        // SHOP_PAY_COMPANY_CHANGE.
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_PAY_COMPANY_CHANGE)) {
            findViewById(R.id.layout_pay_company_selection).setVisibility(View.VISIBLE);
        }

        // Only level 1 companies can pick a brand, so only they fetch the brand list; onDestroy
        // drops it again.
        if (getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            getAppCore().onRequestJsonData(HTTP.BRAND_COMPANY_LIST, null, null, null, false, null);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the brand list makes the next opening of this screen start from a fresh fetch,
        // and showBrandList shows a try-again message while it is null.
        getAppCore().getAppDoc().mBrandCompanyList = null;

        super.onDestroy();
    }

    /**
     * Handles WEB_RECV_JSON only while the app is running and this activity is visible; every
     * other case, including replies that arrive while hidden, goes to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (null == getAppCore() || getAppCore().isAppExit()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        if (false == isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;

        }
    }

    /**
     * Any picker left open when the activity went to the background is dismissed and forgotten on
     * return, so m_custom_dlg never points at a stale dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit(); return;
        }

        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Returns true when the text is null or blank after trimming, showing the toast only in the
     * blank case; for example "  " counts as empty and shows the message.
     */
    private boolean checkEmptyString(final String _editText, String _message) {

        if (null == _editText) {
            return true;
        }

        if (true == TsUtil.isEmptyString(_editText.trim())) {
            getAppCore().showToast(_message);
            return true;
        }

        return false;
    }

    /**
     * Same rule as the string version, reading the field's text, and it also moves focus to the
     * empty field so the user lands on it; a null view returns true without a toast.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {

        if (null == _editText) {
            return true;
        }

        if (true == TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }

        return false;
    }

    private void clearShopPassword() {
        if(null != m_edt_shop_login_pw) {
            m_edt_shop_login_pw.setText("0000");
        }
    }

    /**
     * Shows the selected company and reloads its management groups, then labels the submit button
     * as update for a saved shop or as request for a new one.
     */
    private void drawScreenCompany() {
        if (null != m_sel_company) {
            m_tvw_shop_company.setText(m_sel_company.company_name);
            callShopGroupList(m_sel_company.company_id);
        }

        if (0 < m_shop_id) {
            m_btn_shop_request.setText(getString(R.string.button_shop_update));
        } else {
            m_btn_shop_request.setText(getString(R.string.button_shop_request));
        }
    }

    /**
     * Decides whether the change-company button appears: never for an unsaved shop, always for
     * level 0 and level 1 logins, and for level 2 or 3 logins only when the level-1 configuration
     * flag has the USING_SUB_COMPANY_DRVSHP_CHANGE_COMPANY bit set.
     */
    private void drawScreenShop() {
        ObjLoginInfoHttp loginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;

        if (0 >= m_shop_id) {
            m_btn_change_company.setVisibility(View.GONE);
        } else {
            if (loginInfoHttp.isLevel_0_Company() || loginInfoHttp.isLevel_1_Company()) {
                m_btn_change_company.setVisibility(View.VISIBLE);
            } else {
                if ((loginInfoHttp.company_lev_1_config_flag & ObjLoginInfoHttp.USING_SUB_COMPANY_DRVSHP_CHANGE_COMPANY) > 0 &&
                        (loginInfoHttp.isLevel_2_Company() || loginInfoHttp.isLevel_3_Company())) {
                    m_btn_change_company.setVisibility(View.VISIBLE);
                } else {
                    m_btn_change_company.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Resolves m_sel_company from the intent's company id by scanning the registered company list;
     * when no entry matches, it builds a placeholder item from the intent's id and name with
     * zeroed remaining fields.
     */
    private void initCompany() {
        Intent intent;
        int company_id = 0;
        String company_name = "";

        if (null == getIntent()) {
            return;
        }

        intent = getIntent();
        company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
        company_name = intent.getStringExtra(getString(R.string.key_company_name));

        for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().mRegCompanyList.getList()) {
            if (company_id == item.company_id) {
                m_sel_company = item;
                break;
            }
        }

        if (null == m_sel_company) {
            m_sel_company = new ObjRegCompanyList.Item(company_id, company_name, 0, 0, 0, 0);
        }
    }

    /**
     * Called each time a non-empty van list arrives, so the adapter is recreated per reply;
     * receiveShopDetailVanList attaches the layout manager and adapter afterwards.
     */
    private void initRecyclerView() {
        mRvVanList = findViewById(R.id.recycler_view_shop_detail_van_list);
        mRvVanList.setHasFixedSize(true);
        mVanListRvLayoutManager = new CustomLinearLayoutManager(this);
        mRvVanListAdapter = new ShopDetailVanListAdapter(this);
    }

    /**
     * Installs the toolbar and picks the title: update when the shop is saved and the user has
     * SHOP_OBJ_EDIT, view for a saved shop without it, request for a new shop.
     */
    private void initToolbarSub() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            if (0 < m_shop_id) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT)) {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_shop_update);
                } else {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_shop_view);
                }
            } else {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_shop_request);
            }

            LinearLayout btn = toolbar.findViewById(R.id.toolbar_btn_back);
            btn.setOnClickListener(this);

            AppCompatImageView btn_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up every form view and wires click handling; it must run before any draw or receive
     * method because they assume these fields are non-null.
     */
    private void initView() {
        m_tvw_shop_company  = findViewById(R.id.tvw_shop_company);
        m_edt_shop_name = findViewById(R.id.edt_shop_name);
        m_edt_shop_num = findViewById(R.id.edt_shop_num);
        m_tvw_shop_tel_list = findViewById(R.id.tvw_shop_tel_list);
        m_edt_shop_fax = findViewById(R.id.edt_shop_fax);
        m_edt_shop_phone = findViewById(R.id.edt_shop_phone);
        m_edt_dpt_locate_name = findViewById(R.id.edt_dpt_locate_name);
        m_tvw_dpt_address_search = findViewById(R.id.tvw_dpt_address_search);
        m_tvw_dpt_locate_name_search = findViewById(R.id.tvw_dpt_locate_name_search);
        m_tvw_dpt_address = findViewById(R.id.tvw_dpt_address);
        m_tvw_dpt_road_address = findViewById(R.id.tvw_dpt_road_address);
        m_edt_dpt_locate_memo = findViewById(R.id.edt_dpt_locate_memo);
        m_edt_bank_name = findViewById(R.id.edt_bank_name);
        m_edt_bank_account = findViewById(R.id.edt_bank_account);
        m_edt_shop_bank_owner = findViewById(R.id.edt_shop_bank_owner);
        m_edt_shop_email = findViewById(R.id.edt_shop_email);
        m_edt_shop_hompage = findViewById(R.id.edt_shop_hompage);
        m_edt_shop_buisness_name = findViewById(R.id.edt_shop_buisness_name);
        m_edt_shop_buisness_number = findViewById(R.id.edt_shop_buisness_number);
        m_edt_shop_category = findViewById(R.id.edt_shop_category);
        m_edt_shop_conditions = findViewById(R.id.edt_shop_conditions);
        m_edt_shop_ceo_name = findViewById(R.id.edt_shop_ceo_name);
        m_tvw_change_gender_type = findViewById(R.id.tvw_change_gender_type);
        m_edt_shop_ceo_jumin = findViewById(R.id.edt_shop_ceo_jumin);
        m_edt_shop_ceo_email = findViewById(R.id.edt_shop_ceo_email);
        m_edt_shop_login_id = findViewById(R.id.edt_shop_login_id);
        m_edt_shop_login_pw = findViewById(R.id.edt_shop_login_pw);
        m_edt_shop_memo = findViewById(R.id.edt_shop_memo);
        m_edt_company_person_tel_num = findViewById(R.id.edt_company_person_tel_num);
        m_tvw_shop_van_request = findViewById(R.id.tvw_shop_van_request);
        m_lay_van_info = findViewById(R.id.lay_van_info);
        m_tvw_vaccount_num = findViewById(R.id.tvw_vaccount_num);
        m_btn_vaccount_assign = findViewById(R.id.btn_vaccount_assign);
        m_btn_vaccount_delete = findViewById(R.id.btn_vaccount_delete);
        m_edt_manager_real_name = findViewById(R.id.edt_shop_user_real_name);
        m_edt_manager_contact_num = findViewById(R.id.edt_shop_user_phone);
        m_edt_manager_birthday = findViewById(R.id.edt_shop_user_birthday);
        m_tvw_shop_user_personal_verification_request = findViewById(R.id.tvw_shop_user_personal_verification_request);
        m_chk_no_using_2fact_auth = findViewById(R.id.chk_no_using_2fact_auth);


        m_chk_shop_option_01 = findViewById(R.id.chk_shop_option_01);
        m_chk_shop_option_02 = findViewById(R.id.chk_shop_option_02);
        m_btn_change_company = findViewById(R.id.btn_change_company);
        m_btn_shop_request = findViewById(R.id.btn_shop_request);

        m_lay_brand_company = findViewById(R.id.lay_brand_company);
        m_tvw_brand_company = findViewById(R.id.tvw_brand_company);
        m_tvw_brand_company.setOnClickListener(this);

        // Level 1 companies see the brand row and its divider from the start; receiveShopDetail
        // hides them again when the loaded shop has no brand.
        if (getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            m_lay_brand_company.setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.wall_brand_company).setVisibility(LinearLayout.VISIBLE);
        }

        m_lay_van_list = findViewById(R.id.lay_van_list);

        m_tvw_pay_company = findViewById(R.id.tvw_pay_company_list);

        m_tvw_pay_company.setOnClickListener(this);
        m_tvw_shop_company.setOnClickListener(this);
        m_tvw_dpt_address_search.setOnClickListener(this);
        m_tvw_dpt_locate_name_search.setOnClickListener(this);
        m_tvw_change_gender_type.setOnClickListener(this);
        m_tvw_shop_van_request.setOnClickListener(this);
        m_tvw_shop_tel_list.setOnClickListener(this);
        findViewById(R.id.tvw_shop_tel_add).setOnClickListener(this);
        findViewById(R.id.tvw_shop_tel_del).setOnClickListener(this);
        m_btn_change_company.setOnClickListener(this);
        m_btn_shop_request.setOnClickListener(this);
        m_btn_vaccount_assign.setOnClickListener(this);
        m_btn_vaccount_delete.setOnClickListener(this);

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        managementButton = findViewById(R.id.tvw_shop_group_list);
        managementButton.setOnClickListener(this);

        // Edit rights are either SHOP_OBJ_ADD or SHOP_OBJ_EDIT; receiveShopDetail later
        // re-evaluates the submit button with the brand rule on top.
        boolean isModify =
                getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD)
                        || getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT);
        setModifyEnabled(isModify);
    }

    private boolean isShowBank(Bank _item, String _text) {
        if (_text.equals("")) {
            return true;
        }

        if (TsUtil.isTextSearch(_item.name, _text)) {
            return true;
        }

        return false;
    }

    /**
     * Filter for the brand picker: empty text shows every brand, otherwise the company name must
     * match TsUtil.isTextSearch.
     */
    private boolean isShowBrand(ObjRegCompanyList.Item _item, String _text) {
        if (_text.equals("")) {
            return true;
        }

        // 업체명으로 필터링
        if (TsUtil.isTextSearch(_item.company_name, _text)) {
            return true;
        }

        return false;
    }

    /**
     * Filter for the company pickers: empty text matches all, otherwise a company matches when its
     * number contains the text as a substring or its name passes TsUtil.isTextSearch.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _text) {
        if (_text.equals("")) {
            return true;
        }

        // 업체번호로 필터링
        if (_item.company_num.contains(_text)) {
            return true;
        }

        // 업체명으로 필터링
        if (TsUtil.isTextSearch(_item.company_name, _text)) {
            return true;
        }

        return false;
    }

    /**
     * Callback from the management group dialog: closes it and stores the chosen group id, which
     * requestShopObjSave sends as shop_management_group_id.
     */
    private void keyValue(KeyValueItem item){
        m_custom_dlg.dismiss();
        shop_management_group_value = item.getValue();
        shop_management_group_id = item.getKey();
        managementButton.setText(item.getValue());
    }

    /**
     * Dispatches a finished request to its receive method by protocol name; a null payload is
     * ignored, as are protocol names not listed in the switch.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {

        if (null == _obj) {
            return;
        }

        ProtocolHttpRest proc = (ProtocolHttpRest) _obj;

        switch (proc.getProcName()) {
            case BANK_LIST:
                receiveBankList();
                break;
            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
                onRecvIdentityVerificationRequestInfo();
                break;
            case IDENTITY_VERIFICATION_RESULT_INFO_GET:
                onRecvIdentityVerificationResultInfo();
                break;

            case SHOP_OBJ_SAVE:
                receiveObjSave();
                break;
            case SHOP_OBJ_DETAIL:
                receiveShopDetail();
                break;
            case SHOP_TEL_LIST:
                receiveShopTelList();
                break;
            case SHOP_TEL_OBJ_SAVE:
                receiveShopTelObjSave();
                break;
            case MAP_SEARCH_API:
                receiveMapSearchList();
                break;
            case SHOP_CHANGE_COMPANY:
                receiveChangeCompany();
                break;
            case SHOP_VAN_REQUEST_LIST:
                receiveShopDetailVanList();
                break;
            case KICC_VACCOUNT_ASSIGN:
            case WELCOME_VACCOUNT_ASSIGN:
                receiveVaccountAssign();
                break;
            case KICC_VACCOUNT_DELETE:
            case WELCOME_VACCOUNT_DELETE:
                receiveVaccountDelete();
                break;
            case VACCOUNT_USER_ASSIGN_LIST:
                receiveVaccountUserAssignList();
                break;
            case VACCOUNT_ASSIGN:
                receiveVaccountNewAssignInfo();
                break;
            case VACCOUNT_DELETE:
                receiveVAccountDeleteSatttleBank();
                break;
            case VACCOUNT_OBJ_LOAD:
                receiveVaccountObjLoad();
                break;
        }
    }

    /**
     * Recomputes isPersonalVerified after any edit of the manager fields. It is true only while
     * the stored state code is 1 and all three fields equal the stored values, so changing one
     * character and changing it back restores verified.
     */
    private void onPersonalInfoChanged() {
        if (null == m_sel_shop) {
            return;
        }

        if (m_sel_shop.verifyStateCode == 1 &&
                m_sel_shop.manager_real_name.equals(m_edt_manager_real_name.getText().toString()) &&
                m_sel_shop.manager_contact_num.equals(m_edt_manager_contact_num.getText().toString()) &&
                m_sel_shop.manager_birthday.equals(m_edt_manager_birthday.getText().toString())) {
            isPersonalVerified.postValue(true);
        } else {
            isPersonalVerified.postValue(false);
        }
    }

    /**
     * First half of identity verification: on success the user is asked to finish on their device
     * and then press confirm, which starts the result query.
     */
    private void onRecvIdentityVerificationRequestInfo() {
        displayLoading(false);
        setWaitHttpRes(false);

        final IdentityVerificationInfo data = getAppCore().getAppDoc().mIdentityVerificationInfo;
        if (null == data) {
            showMessageBox("알 림", "본인인증 요청 정보 획득에 실패하였습니다.");
            return;
        }

        // Any result code other than "0000" is treated as a refused request and shows the server's
        // reason.
        if (!data.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증 요청을 실패하였습니다.\n" +
                    "사유 : " + data.getResultMessage());
            return;
        }

        showIdVerifyAwaitDialog();
    }

    /**
     * Second half of identity verification, reached after the user confirms; it reads the stored
     * result and acts on its state.
     */
    private void onRecvIdentityVerificationResultInfo() {
        displayLoading(false);
        setWaitHttpRes(false);

        final IdentityVerificationResult data = getAppCore().getAppDoc().mIdentityVerificationResult;
        if (null == data) {
            showMessageBox("알 림", "본인인증 결과 정보 획득에 실패하였습니다.");
            return;
        }

        if (!data.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증에 실패하였습니다.\n" +
                    "사유 : " + data.getResultMessage());
            return;
        }

        // Failure states clear both stored verification objects, so the next attempt must start
        // with a new request.
        switch (data.getState()) {
            case FAIL:
            case REFUSE:
            case EXPIRED:
            {
                showMessageBox("알 림", "본인인증에 실패하였습니다.");
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
            } break;

            // Still-pending states keep the stored request info, so the retry button can query
            // again with the same receipt id.
            case AWAIT:
            case NOT_PROCEED:
            {
                showMessageBox("알 림", "본인인증이 아직 진행중입니다.", "취소", "재시도", new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        requestIdVerifyResult(mRecentIdentityVerificationChannel);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                });
            } break;

            // Copying the on-screen values into m_sel_shop makes them the new reference for
            // onPersonalInfoChanged, so the form now counts as verified until edited.
            case COMPLIETE:
            {
                /// 본인인증 정보 수정.
                m_sel_shop.manager_real_name = m_edt_manager_real_name.getText().toString();
                m_sel_shop.manager_contact_num = m_edt_manager_contact_num.getText().toString();
                m_sel_shop.manager_birthday = m_edt_manager_birthday.getText().toString();
                m_sel_shop.verifyStateCode = 1;

                /// 본인인증 완료.
                isPersonalVerified.postValue(true);

                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
            } break;
        }
    }

    /**
     * Runs when the bank list arrives; if the shop detail was already loaded, it looks up the
     * shop's bank code again and fills the bank fields that receiveShopDetail could not fill
     * earlier.
     */
    private void receiveBankList() {
        if (null == m_sel_shop) {
            return;
        }

        mSelBank = Bank.get(m_sel_shop.account_bank_code);

        if (null != mSelBank) {
            m_edt_bank_name.setText(mSelBank.name);
            m_edt_bank_account.setText(m_sel_shop.account_num);
            m_edt_shop_bank_owner.setText(m_sel_shop.account_person_name);
        }
    }

    /**
     * A positive ret_cd means the server moved the shop, so the picked company becomes current,
     * the shop list is flagged as changed and the company display is redrawn; the pending pick is
     * cleared in every case.
     */
    private void receiveChangeCompany() {
        displayLoading(false);

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (null != result) {
            if (!TsUtil.isEmptyString(result.ret_msg)) {
                showMessageBox(result.ret_msg);
            }

            if (0 < result.ret_cd) {
                m_sel_company = m_sel_change_company;
                getAppCore().getAppDoc().setShopListChange(true);
                drawScreenCompany();
                callShopGroupList(m_sel_company.company_id);
            }
            getAppCore().getAppDoc().mProcedureResult = null;
        }

        m_sel_change_company = null;
    }

    /**
     * Shows map search results in a list dialog; an empty result shows a toast and opens nothing.
     */
    private void receiveMapSearchList() {
        setWaitHttpRes(false);
        displayLoading(false);

        if (null == getAppCore().getAppDoc().mMapSearchList) {
            return;
        }

        List<AddressItem> addressItemList = getAppCore().getAppDoc().mMapSearchList.getResultList();

        if (addressItemList.isEmpty()) {
            getAppCore().showToast(getString(R.string.empty_result_data));
            return;
        }

        View vwListView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        DlgMapSearchAdapter adapter = new DlgMapSearchAdapter(this, addressItemList);
        ListView lvwItem = vwListView.findViewById(R.id.lvw_item);
        lvwItem.setAdapter(adapter);

        lvwItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Dismissing before applying the choice keeps m_custom_dlg consistent for the next
                // picker.
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                AddressItem item = addressItemList.get(position);
                String[] params = new String[]{
                        "keyword=" + m_keyword,
                        "address=" + new Gson().toJson(item)
                };
                // Logs the chosen result with the search keyword as a JSON-encoded address; no
                // reply handling for MAP_SEARCH_LOG exists in the dispatcher.
                getAppCore().onRequestJsonData(HTTP.MAP_SEARCH_LOG, null, params, null, false, null);

                // These coordinates are what the save request sends as the shop location, so a
                // save after choosing a result moves the shop there.
                m_dpt_lat = item.getLatitude();
                m_dpt_lng = item.getLongitude();

                m_tvw_dpt_address.setText(item.getLotNumberAddress());
                m_tvw_dpt_road_address.setText(item.getRoadNameAddress());
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}

        }, vwListView);

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Handles the shop save reply. A ret_cd of 0 or below shows the server message and stops;
     * success starts saving the phone numbers one by one.
     */
    private void receiveObjSave() {
        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (null == result) {
            return;
        }

        if (0 >= result.ret_cd) {
            setWaitHttpRes(false);
            displayLoading(false);
            showMessageBox(result.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            return;
        }

        // Restarts the phone save at the first entry; mDlgSelListShopTel is expected to be filled,
        // which requestShopObjSave checked before sending.
        m_n_shop_tel_list_index = 0;
        m_n_shop_tel_list_size = mDlgSelListShopTel.getList().size();

        getAppCore().getAppDoc().setShopListChange(true);

        // A new shop takes its id from ret_val, so the phone rows can be saved against it right
        // away; an existing shop first shows the server message and saves phones when the user
        // presses OK.
        if (0 >= m_shop_id) {
            m_shop_id = (int) result.ret_val;
            getAppCore().getAppDoc().mProcedureResult = null;
            requestShopTelListSave();
        } else {
            setWaitHttpRes(false);
            displayLoading(false);

            showMessageBox(result.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    getAppCore().getAppDoc().mProcedureResult = null;
                    setWaitHttpRes(true);
                    displayLoading(true);
                    requestShopTelListSave();
                }

                @Override
                public void onCancelClickListener() {}

                @Override
                public void onCenterClickListener() {}
            });
        }

    }

    /**
     * Fills the form from the loaded shop and starts the follow-up chain: requestVAccountObjLoad
     * here, then requestShopTelList when that reply arrives.
     */
    private void receiveShopDetail() {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjShopDetail objShopDetail = getAppCore().getAppDoc().mShopDetail;
        if (null == objShopDetail) {
            return;
        }

        // Group list reload for the shop's company; getShopGroupData picks the matching name once
        // the list arrives.
        callShopGroupList(objShopDetail.company_id);

        m_sel_shop = objShopDetail;
        shop_management_group_id = m_sel_shop.shop_management_group_id;

        // Only resolves the company when none was chosen yet, so a company picked before the reply
        // is kept.
        if (null == m_sel_company) {
            initCompany();
        }

        m_tvw_shop_company.setText(objShopDetail.company_name);
        m_edt_shop_name.setText(objShopDetail.shop_name);
        m_edt_shop_num.setText(objShopDetail.shop_num);
        m_edt_shop_fax.setText(objShopDetail.fax_num);
        m_edt_shop_phone.setText(objShopDetail.mobile_num);
        m_edt_dpt_locate_name.setText(objShopDetail.locate_name);
        m_tvw_dpt_address.setText(objShopDetail.locate_address);
        m_tvw_dpt_road_address.setText(objShopDetail.locate_alternative_address);
        m_edt_dpt_locate_memo.setText(objShopDetail.locate_memo);

        // Bank fields stay blank when the bank list has not arrived yet; receiveBankList fills
        // them later.
        mSelBank = Bank.get(objShopDetail.account_bank_code);

        if (null != mSelBank) {
            m_edt_bank_name.setText(mSelBank.name);
            m_edt_bank_account.setText(objShopDetail.account_num);
            m_edt_shop_bank_owner.setText(objShopDetail.account_person_name);
        }

        m_edt_shop_buisness_name.setText(objShopDetail.biz_name);
        m_edt_shop_buisness_number.setText(objShopDetail.biz_num);
        m_edt_shop_category.setText(objShopDetail.biz_type);
        m_edt_shop_conditions.setText(objShopDetail.biz_condition);
        m_edt_shop_ceo_name.setText(objShopDetail.biz_ceo_name);
        m_edt_shop_ceo_jumin.setText(objShopDetail.biz_ceo_birthdate);
        m_edt_shop_ceo_email.setText(objShopDetail.biz_email);
        m_edt_shop_login_id.setText(objShopDetail.user_login_id);
        m_edt_shop_login_pw.setText(objShopDetail.user_login_pw);
        m_edt_shop_memo.setText(objShopDetail.memo);
        m_edt_company_person_tel_num.setText(objShopDetail.company_person_tel_num);

        // A saved shop has van data to show, so the van section is revealed here even though
        // onCreate hid it for new shops.
        m_lay_van_info.setVisibility(View.VISIBLE);

        mSelGenderType = getAppCore().getAppDoc().mDlgSelListGenderType.getObject(objShopDetail.biz_ceo_gender_type);

        // A shop already tied to a brand shows that brand read-only; a shop without one hides the
        // whole brand row.
        if (objShopDetail.brand_company_id != 0) {
            m_lay_brand_company.setVisibility(LinearLayout.VISIBLE);
            m_tvw_brand_company.setText(objShopDetail.brand_company_name);
            m_tvw_brand_company.setEnabled(false);
        } else {
            m_lay_brand_company.setVisibility(LinearLayout.GONE);
            findViewById(R.id.wall_brand_company).setVisibility(LinearLayout.GONE);
        }

        m_edt_manager_real_name.setText(objShopDetail.manager_real_name);
        m_edt_manager_contact_num.setText(objShopDetail.manager_contact_num);
        m_edt_manager_birthday.setText(objShopDetail.manager_birthday);
        // Seeds the verified flag from the server's state code, where 1 means verified; later
        // edits update it through onPersonalInfoChanged.
        isPersonalVerified.postValue(objShopDetail.verifyStateCode == 1);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                onPersonalInfoChanged();
            }
        };
        // One watcher is attached per screen; without this guard every reload after
        // onActivityResult would add another watcher to each field.
        if (null == mPersonalInfoWatcher) {
            mPersonalInfoWatcher = textWatcher;
            m_edt_manager_real_name.addTextChangedListener(textWatcher);
            m_edt_manager_contact_num.addTextChangedListener(textWatcher);
            m_edt_manager_birthday.addTextChangedListener(textWatcher);
        }

        m_tvw_shop_user_personal_verification_request.setVisibility(View.VISIBLE);
        m_tvw_shop_user_personal_verification_request.setOnClickListener(this);

        // Each checkbox reflects one bit of shop_config_flag; requestShopObjSave writes the same
        // bits back.
        m_chk_no_using_2fact_auth.setChecked(
                (objShopDetail.shop_config_flag & ObjShopDetail.SHOP_CONFIG_FLAG.NO_USING_2FACTOR_AUTH.getValue()) > 0
        );

        m_chk_shop_option_01.setChecked(
                (objShopDetail.shop_config_flag & ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_VAT_DELIVERY.getValue()) > 0
        );

        m_chk_shop_option_02.setChecked(
                (objShopDetail.shop_config_flag & ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_USE.getValue()) > 0
        );

        // One observer is registered for the activity's lifetime; it disables the verification
        // button while the flag is true and enables it when the flag turns false.
        if (!isPersonalVerified.hasObservers()) {
            isPersonalVerified.observe(this, isPersonalVerified -> {
                m_tvw_shop_user_personal_verification_request.setEnabled(!isPersonalVerified);
            });
        }

        if (null != mSelGenderType) {
            m_tvw_change_gender_type.setText(mSelGenderType.value);
        }

        m_btn_shop_request.setText(getString(R.string.button_shop_update));

        // x is stored as longitude and y as latitude, matching how requestShopObjSave sends them
        // back.
        m_dpt_lng = objShopDetail.locate_crypt_x;
        m_dpt_lat = objShopDetail.locate_crypt_y;

        // m_sel_shop was assigned above, so the login id and password fields are disabled for a
        // loaded shop.
        m_edt_shop_login_id.setEnabled(null == m_sel_shop ? true : false);
        m_edt_shop_login_pw.setEnabled(null == m_sel_shop ? true : false);

        // Looks up the display entry for the stored payment company code and shows its text.
        mSelPayCompany = getAppCore().getAppDoc().mDlgSelListPayCompany.getObject(objShopDetail.pg_company_selection_code);
        m_tvw_pay_company.setText(mSelPayCompany.value);

        requestVAccountObjLoad();

        // Works as a 0/1 marker for whether the shop has a brand.
        int m_brand_company_id = 0;

        if (objShopDetail.brand_company_id != 0) {
            m_brand_company_id = 1;
        }

        boolean isLevel1 = getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company();

        // Shops bound to a brand can be saved only by level 1 companies; otherwise the submit
        // button follows the usual add-or-edit authority check.
        if (m_brand_company_id == 1 && isLevel1 == false) {
            m_btn_shop_request.setVisibility(LinearLayout.GONE);
        } else {
            // 기본화면
            if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD)
                    || getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT)) {
                m_btn_shop_request.setVisibility(LinearLayout.VISIBLE);
            } else {
                m_btn_shop_request.setVisibility(LinearLayout.GONE);
            }
        }
    }

    /**
     * Shows the van request list only when the reply holds at least one entry; the section is
     * hidden first so a previous list does not stay visible after an empty reply.
     */
    private void receiveShopDetailVanList() {

        displayLoading(false);

        m_lay_van_list.setVisibility(LinearLayout.GONE);

        if(null == getAppCore().getAppDoc().mShopDetailVanList || getAppCore().getAppDoc().mShopDetailVanList.getList().size() <= 0) {
            return;
        }

        m_lay_van_list.setVisibility(LinearLayout.VISIBLE);

        m_shop_detail_van_list = getAppCore().getAppDoc().mShopDetailVanList;

        // The adapter and layout manager are recreated and attached on each non-empty reply.
        initRecyclerView();

        setListView();

        mRvVanList.setLayoutManager(mVanListRvLayoutManager);
        mRvVanList.setAdapter(mRvVanListAdapter);

    }

    /**
     * Rebuilds the local phone list from the server list and shows the first number.
     */
    private void receiveShopTelList() {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjShopTelList nObjShopTelList = getAppCore().getAppDoc().mShopTelList;
        if (null == nObjShopTelList) {
            return;
        }

        // Clearing the list in place instead of replacing it keeps any adapter built over the same
        // list object pointing at current data.
        if (null == mDlgSelListShopTel) {
            mDlgSelListShopTel = new ObjKeyStringPairList();
        } else {
            mDlgSelListShopTel.getList().clear();
        }

        ArrayList<ObjShopTelList.Item> nItemList = nObjShopTelList.getList();

        // Keys follow list order, so the first number gets key 0 and becomes the displayed one;
        // for example three numbers get keys 0, 1 and 2.
        for (int i = 0; i < nItemList.size(); i++) {
            mDlgSelListShopTel.getList().add(
                    new ObjKeyStringPair(i, nItemList.get(i).tel_num)
            );
        }

        if (null != mDlgSelListShopTel) {
            if (0 < mDlgSelListShopTel.getList().size()) {
                if (null != m_tvw_shop_tel_list) {
                    m_tvw_shop_tel_list.setText(mDlgSelListShopTel.getObject(0).value);
                }
            }
        }
    }

    /**
     * Advances the one-by-one phone save after each reply. With two numbers: index 0 is sent, its
     * reply moves to 1 and sends it, the next reply moves to 2 and requestShopTelListSave then
     * closes the screen.
     */
    private void receiveShopTelObjSave() {
        if (m_n_shop_tel_list_index >= mDlgSelListShopTel.getList().size()) {
            setWaitHttpRes(false);
            displayLoading(false);
            onBackPressed(); return;
        }

        m_n_shop_tel_list_index++;

        requestShopTelListSave();
    }

    /**
     * Reply to the JSON virtual account delete; ret_cd 1 reloads the account display, and any
     * server message is shown.
     */
    private void receiveVAccountDeleteSatttleBank() {
        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (null != result.ret_msg) {
            showMessageBox(result.ret_msg);
        }

        if (1 == result.ret_cd) {
            requestVAccountObjLoad();
        }
    }

    /**
     * An assign reply with code "0000" reloads the account display; any other code shows the
     * server message and clears the stored result.
     */
    private void receiveVaccountAssign() {
        displayLoading(false);

        if (null == getAppCore().getAppDoc().mVaccountResult) {
            return;
        }

        ObjVAccountResult vAccountResult = getAppCore().getAppDoc().mVaccountResult;
        if (vAccountResult.ret_cd.equals("0000")) {
            requestVAccountObjLoad();
        } else {
            showMessageBox(vAccountResult.ret_msg);
            getAppCore().getAppDoc().mVaccountResult = null;
        }
    }

    /**
     * Counts one delete reply and whether it succeeded. When all requested replies are in, the
     * display reloads and failures are reported; for example 3 requested and 2 successful shows
     * the single-failure message, while 3 requested and 1 successful shows the count 2.
     */
    private void receiveVaccountDelete() {
        m_vaccount_delete_receive_count++;

        displayLoading(false);

        if (null != getAppCore().getAppDoc().mVaccountResult &&
                getAppCore().getAppDoc().mVaccountResult.ret_cd.equals("0000")) {
            m_vaccount_delete_success_count++;
        }

        // Clearing the result after each reply keeps one reply's success from being counted again
        // for the next.
        getAppCore().getAppDoc().mVaccountResult = null;

        if (m_vaccount_delete_request_count == m_vaccount_delete_receive_count) {
            requestVAccountObjLoad();

            if (m_vaccount_delete_success_count < m_vaccount_delete_request_count) {
                if (1 < (m_vaccount_delete_request_count - m_vaccount_delete_success_count)) {
                    showMessageBox(String.format(
                            getString(R.string.failed_vaccount_delete_array),
                            (m_vaccount_delete_request_count - m_vaccount_delete_success_count)
                    ));
                } else if (1 == (m_vaccount_delete_request_count - m_vaccount_delete_success_count)) {
                    showMessageBox(getString(R.string.failed_vaccount_delete_single));
                }
            }
        }
    }

    /**
     * Takes the first new-assignment entry and sends the matching byte-encoded assign request for
     * its agency code; when no entry came back nothing happens.
     */
    private void receiveVaccountNewAssignInfo() {

        ProtocolHttpRest.HTTP http = null;
        byte[] data;
        displayLoading(false);

        // Reset so an empty reply leaves no earlier entry behind.
        mSelVaccountNewAssignInfo = null;

        if (null != getAppCore().getAppDoc().mVaccountNewAssignInfo) {
            if (0 < getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size()) {
                mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
            }
        }

        if (null == mSelVaccountNewAssignInfo) {
            return;
        }

        // The assign payload uses the shop id and name as the user, an empty extra string and the
        // login's company user name as extra data.
        int pg_company_cd = mSelVaccountNewAssignInfo.vaccount_agency_cd;
        String pg_company_id = mSelVaccountNewAssignInfo.vaccount_num;
        int use_purpose_cd = ObjVAccountNewAssignInfo.ASSIGN_USER_TYPE.SHOP.getValue();
        int user_id = m_shop_id;
        String user_name = m_sel_shop.shop_name;
        String extra_data = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;
        String extra_data_string = "";

        // Agency codes 6 and 8 use the ObjVAccountWelcome encoder and code 1 uses ObjVAccountKICC;
        // the replies come back as WELCOME_VACCOUNT_ASSIGN or KICC_VACCOUNT_ASSIGN.
        switch (mSelVaccountNewAssignInfo.vaccount_agency_cd) {
            case 6:
            case 8:
                http = ProtocolHttpRest.HTTP.WELCOME_VACCOUNT_ASSIGN;
                data = ObjVAccountWelcome.requestVAccountAssignByte(
                        this, pg_company_cd, pg_company_id, use_purpose_cd, user_id, user_name, extra_data_string, extra_data);
                break;

            case 1:
                http = ProtocolHttpRest.HTTP.KICC_VACCOUNT_ASSIGN;
                data = ObjVAccountKICC.requestVAccountAssignByte(
                        this, pg_company_cd, pg_company_id, use_purpose_cd, user_id, user_name, extra_data_string, extra_data);
                break;
            // These agency codes need no second request: the reply is shown directly through
            // receiveVaccountObjLoad, and data stays null so nothing is sent.
            case 51:
            case 10200001:
                receiveVaccountObjLoad();
                data = null;
                break;
            default: data = null; break;
        }

        if (null != data) {
            displayLoading(true);
            getAppCore().onRequestByteData(http, null, data, false, null);
        }
    }

    /**
     * Shows the shop's virtual account from the first returned entry: no entry or an empty account
     * number offers the assign button, a number offers the delete button.
     */
    private void receiveVaccountObjLoad() {
        displayLoading(false);
        mSelVaccountNewAssignInfo = null;

        if (null != getAppCore().getAppDoc().mVaccountNewAssignInfo) {
            if (0 < getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size()) {
                mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
            }
        }

        if (null != mSelVaccountNewAssignInfo) {
            m_tvw_vaccount_num.setText(mSelVaccountNewAssignInfo.vaccount_num);

            if (TsUtil.isEmptyString(mSelVaccountNewAssignInfo.vaccount_num)) {
                m_btn_vaccount_assign.setVisibility(View.VISIBLE);
                m_btn_vaccount_delete.setVisibility(View.GONE);
            } else {
                m_btn_vaccount_assign.setVisibility(View.GONE);
                m_btn_vaccount_delete.setVisibility(View.VISIBLE);
            }
        } else {
            m_tvw_vaccount_num.setText("");
            m_btn_vaccount_assign.setVisibility(View.VISIBLE);
            m_btn_vaccount_delete.setVisibility(View.GONE);
        }

        // Continues the load chain started in receiveShopDetail by fetching the phone list; it
        // returns at once for an unsaved shop.
        requestShopTelList();
    }

    /**
     * Fills the account number from the first ObjVAccountKICC entry and shows assign or delete
     * depending on whether the text is empty, then continues with the phone list request.
     */
    private void receiveVaccountUserAssignList() {
        displayLoading(false);

        if (null != m_tvw_vaccount_num) {
            m_tvw_vaccount_num.setText("");
        }

        if (null != m_tvw_vaccount_num) {
            if (null == getAppCore().getAppDoc().mVaccountKicc) {
            } else {
                if (0 < getAppCore().getAppDoc().mVaccountKicc.getList().size()) {
                    m_tvw_vaccount_num.setText(getAppCore().getAppDoc().mVaccountKicc.getList().get(0).vaccount_num);
                }
            }
        }

        if (null != m_tvw_vaccount_num) {
            if (TsUtil.isEmptyString(m_tvw_vaccount_num.getText().toString())) {
                m_btn_vaccount_assign.setVisibility(View.VISIBLE);
                m_btn_vaccount_delete.setVisibility(View.GONE);
            } else {
                m_btn_vaccount_assign.setVisibility(View.GONE);
                m_btn_vaccount_delete.setVisibility(View.VISIBLE);
            }
        }

        requestShopTelList();
    }

    /**
     * Sends the identity verification request for the manager fields as UTF-8 JSON bytes; the
     * reply goes to onRecvIdentityVerificationRequestInfo.
     */
    private void requestIdVerify(final IdentityVerificationChannel channel) {
        ObjLoginInfoHttp mLoginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HHmmss");
        OffsetDateTime odt = OffsetDateTime.now();

        // Request id is a fixed prefix, the current time as HHmmss and the company user name,
        // joined by '|'; at 14:05:09 the middle part is 140509.
        final String requestId = "ComAndApp|" + odt.format(dtf) + "|" + mLoginInfoHttp.company_user_name;
        final IdentityVerificationRequestData data = new IdentityVerificationRequestData(
                m_sel_shop.shop_id,
                m_edt_manager_contact_num.getText().toString(),
                m_edt_manager_real_name.getText().toString(),
                m_edt_manager_birthday.getText().toString(),
                requestId,
                "",
                "",
                "SHP",
                false,
                "ANDROID"
        );

        displayLoading(true);
        setWaitHttpRes(true);

        // First parameter names the server operation and the second the chosen channel.
        final String[] params = new String[] {
                "getRequestInfo",
                channel.getChannelName(),
        };

        // Stored before sending so the later result query goes to the same channel.
        mRecentIdentityVerificationChannel = channel;

        Gson mGson = new Gson();

        try {
            byte[] bytes = mGson.toJson(data).getBytes("UTF-8");

            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.IDENTITY_VERIFICATION_REQUEST_INFO_GET, params, bytes, false, null);
        } catch (Exception e) {
            // On an encoding or send failure the loading state is undone so the screen stays
            // usable.
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Polls the verification result using the receipt id from the earlier request info; without
     * that info or with an empty receipt id it shows a message and sends nothing.
     */
    private void requestIdVerifyResult(final IdentityVerificationChannel channel) {
        if (getAppCore().getAppDoc().mIdentityVerificationInfo == null) {
            showMessageBox("알 림", "본인 인증 정보가 없습니다.");
            return;
        }

        ObjLoginInfoHttp mLoginInfoHttp = getAppCore().getAppDoc().mLoginInfoHttp;
        final String receiptId = getAppCore().getAppDoc().mIdentityVerificationInfo.getReceiptId();
        if (TsUtil.isEmptyString(receiptId)) {
            showMessageBox("알 림", "본인 인증 접수 번호가 잘못되었습니다.");
            return;
        }

        final String[] params = new String[] {
                "getResultInfo",
                channel.getChannelName(),
        };

        // Identifies the check by the shop type marker, the shop id and the receipt id.
        final IdentityVerificationResultRequestData data = new IdentityVerificationResultRequestData(
                "SHP",
                m_sel_shop.shop_id,
                receiptId
        );

        displayLoading(true);
        setWaitHttpRes(true);

        try {
            Gson mGson = new Gson();
            byte[] bytes = mGson.toJson(data).getBytes("UTF-8");

            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.IDENTITY_VERIFICATION_RESULT_INFO_GET, params, bytes, false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Searches addresses or places from the location name field and hands the reply to
     * receiveMapSearchList.
     */
    private void requestMapSearch(AddressSearchType _searchType) {
        m_keyword = m_edt_dpt_locate_name.getText().toString();

        // Keywords must be at least two characters; "A" shows the length toast and no request is
        // made.
        if (1 >= m_keyword.length()) {
            getAppCore().showToast(getString(R.string.fail_text_length));
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        String searchType = _searchType.getTypeName();
        // mMapType 1 selects one provider name and any other value the other; the server uses it
        // to choose the search backend.
        String mapCompanyType = (1 == getAppCore().getAppDoc().mMapType) ? "Naver" : "Kakao";

        // Company and shop ids fall back to 0 when not known yet, for example while creating a new
        // shop.
        String[] params = new String[] {
                searchType,
                mapCompanyType,
                ((null == m_sel_company) ? 0 : m_sel_company.company_id) + "",
                ((null == m_sel_shop) ? 0 : m_sel_shop.shop_id) + "",
                "true"
        };

        // The keyword goes into exactly one of the first two fields depending on search type, and
        // the company location is passed as a reference point.
        AddressSearchRequest reqData = new AddressSearchRequest(
                (_searchType == AddressSearchType.ADDRESS) ? m_keyword : "",
                (_searchType == AddressSearchType.KEYWORD) ? m_keyword : "",
                (null == m_sel_company) ? 0 : m_sel_company.locate_crypt_y,
                (null == m_sel_company) ? 0 : m_sel_company.locate_crypt_x,
                "WGS84",
                "WGS84"
        );

        Gson mGson = new Gson();

        try {
            byte[] bytes = mGson.toJson(reqData).getBytes("UTF-8");

            getAppCore().onRequestByteData(HTTP.MAP_SEARCH_API, params, bytes, false, null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved shop; does nothing for a new shop.
     */
    private void requestShopDetail() {
        if (0 >= m_shop_id) {
            return;
        }

        // Clearing first makes receiveShopDetail return early on a failed load instead of
        // redrawing an older shop.
        getAppCore().getAppDoc().mShopDetail = null;

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = new String[] {
                "shop_id=" + m_shop_id,
        };

        getAppCore().onRequestJsonData(HTTP.SHOP_OBJ_DETAIL, null, params, null, false, null);
    }

    /**
     * Fetches van requests for m_shop_id; the stored list is cleared first so an empty reply hides
     * the van section.
     */
    private void requestShopDetailVanList() {
        getAppCore().getAppDoc().mShopDetailVanList = null;

        displayLoading(true);

        String[] params = new String[] {
                "_shop_id=" + m_shop_id,
        };

        getAppCore().onRequestJsonData(HTTP.SHOP_VAN_REQUEST_LIST, null, params, null, false, null);
    }

    /**
     * Validates the form and sends the shop save; each check stops at the first problem with a
     * toast, and its reply is handled by receiveObjSave.
     */
    private void requestShopObjSave() {
        if (null == m_sel_company) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        if (checkEmptyString(m_edt_shop_name, getString(R.string.fail_shop_name_empty))) {
            return;
        }

        // The phone display shows the first number, so an empty display means no number has been
        // added.
        if (checkEmptyString(m_tvw_shop_tel_list.getText().toString(), getString(R.string.fail_shop_tel_empty))) {
            return;
        }

        // Phone numbers are saved after the shop, so at least one must be present.
        if (0 >= mDlgSelListShopTel.getList().size()) {
            getAppCore().showToast(getString(R.string.fail_shop_tel_list_empty));
            return;
        }

        if (checkEmptyString(m_edt_shop_buisness_name, getString(R.string.fail_shop_buisness_name_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_buisness_number, getString(R.string.fail_shop_buisness_num_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_ceo_name, getString(R.string.fail_shop_ceo_name_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_ceo_jumin, getString(R.string.fail_shop_ceo_jumin_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_ceo_email, getString(R.string.fail_shop_ceo_email_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_login_id, getString(R.string.fail_shop_id_email_empty))) {
            return;
        }

        if (checkEmptyString(m_edt_shop_login_pw, getString(R.string.fail_shop_pw_email_empty))) {
            return;
        }

        // Manager phone and birthday must pass the formats used for identity verification before
        // saving.
        if (false == TsUtil.isValidTel(m_edt_manager_contact_num.getText().toString().trim())) {
            getAppCore().showToast("본인인증 전화번호 형식이 잘못되었습니다.");
            return;
        }

        if (false == TsUtil.isValidBirthday(m_edt_manager_birthday.getText().toString().trim())) {
            getAppCore().showToast("본인인증 생년월일 형식이 잘못되었습니다.");
            return;
        }

        // An account number is optional but, when given, must be 8 to 14 digits only: "12345678"
        // passes, "1234567" and "1234-5678" fail.
        final String str = m_edt_bank_account.getText().toString().trim();
        if (!str.isEmpty()) {
            if (!str.matches("^\\d{8,14}$")) {
                getAppCore().showToast("계좌번호가 유효하지 않습니다.");
                m_edt_bank_account.requestFocus();
                return;
            }
        }

        // Starts from the stored flag so bits not tied to these checkboxes pass through unchanged;
        // each checkbox then sets or clears only its own bit.
        int shop_config_flag = m_sel_shop.shop_config_flag;

        if(m_chk_shop_option_01.isChecked()) {
            shop_config_flag |= ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_VAT_DELIVERY.getValue();
        } else {
            shop_config_flag &= ~ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_VAT_DELIVERY.getValue();
        }

        if(m_chk_shop_option_02.isChecked()) {
            shop_config_flag |= ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_USE.getValue();
        } else {
            shop_config_flag &= ~ObjShopDetail.SHOP_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_USE.getValue();
        }

        if(m_chk_no_using_2fact_auth.isChecked()) {
            shop_config_flag |= ObjShopDetail.SHOP_CONFIG_FLAG.NO_USING_2FACTOR_AUTH.getValue();
        } else {
            shop_config_flag &= ~ObjShopDetail.SHOP_CONFIG_FLAG.NO_USING_2FACTOR_AUTH.getValue();
        }

        // Placed after validation so a second tap while a save is in flight is dropped without
        // showing toasts.
        if (isWaitHttpRes()) {
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // Shop id 0 asks the server to create a shop. Bank, gender and payment company fall back
        // to empty, 0 and 2 when nothing was picked, and the brand id is the newly picked brand or
        // the one already stored on the shop.
        String[] params = new String[] {
                "shop_id=" + ((0 >= m_shop_id) ? 0 : m_shop_id),
                "company_id=" + m_sel_company.company_id,
                "shop_management_group_id=" + shop_management_group_id,
                "shop_name=" + m_edt_shop_name.getText().toString(),
                "shop_num=" + m_edt_shop_num.getText().toString(),
                "fax_num=" + m_edt_shop_fax.getText().toString(),
                "mobile_num=" + m_edt_shop_phone.getText().toString(),
                "locate_name=" + m_edt_dpt_locate_name.getText().toString(),
                "locate_address=" + m_tvw_dpt_address.getText().toString(),
                "locate_alternative_address=" + m_tvw_dpt_road_address.getText().toString(),
                "locate_crypt_x=" + m_dpt_lng,
                "locate_crypt_y=" + m_dpt_lat,
                "locate_memo=" + m_edt_dpt_locate_memo.getText().toString(),
                "shop_config_flag=" + shop_config_flag,
                "account_bank_code=" + ((null != mSelBank) ? mSelBank.code : ""),
                "account_bank_name=" + ((null != mSelBank) ? mSelBank.name : ""),
                "account_num=" + m_edt_bank_account.getText().toString(),
                "account_person_name=" + m_edt_shop_bank_owner.getText().toString(),
                "memo=" + m_edt_shop_memo.getText().toString(),
                "biz_name=" + m_edt_shop_buisness_name.getText().toString(),
                "biz_num=" + m_edt_shop_buisness_number.getText().toString(),
                "biz_ceo_name=" + m_edt_shop_ceo_name.getText().toString(),
                "biz_ceo_gender_type=" + ((null != mSelGenderType) ? mSelGenderType.key : 0),
                "biz_ceo_birthdate=" + m_edt_shop_ceo_jumin.getText().toString(),
                "biz_type=" + m_edt_shop_category.getText().toString(),
                "biz_condition=" + m_edt_shop_conditions.getText().toString(),
                "biz_email=" + m_edt_shop_ceo_email.getText().toString(),
                "user_login_id=" + m_edt_shop_login_id.getText().toString(),
                "user_login_pw=" + m_edt_shop_login_pw.getText().toString(),
                "company_person_tel_num=" + m_edt_company_person_tel_num.getText().toString(),
                "pg_company_selection_code=" + ((null != mSelPayCompany) ? mSelPayCompany.key : 2),
                "brand_company_id=" + (brand_company == null ? m_sel_shop.brand_company_id : brand_company.company_id),
                "manager_real_name=" + m_edt_manager_real_name.getText().toString(),
                "manager_contact_num=" + m_edt_manager_contact_num.getText().toString(),
                "manager_birthday_ymd=" + m_edt_manager_birthday.getText().toString(),
        };

        getAppCore().onRequestJsonData(HTTP.SHOP_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Fetches the saved phone numbers; an unsaved shop has none, so it returns.
     */
    private void requestShopTelList() {
        if (0 >= m_shop_id) {
            return;
        }

        getAppCore().getAppDoc().mShopTelList = null;

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = new String[] {
                "shop_id=" + m_shop_id,
        };

        getAppCore().onRequestJsonData(HTTP.SHOP_TEL_LIST, null, params, null, false, null);
    }

    /**
     * Saves the phone entry at m_n_shop_tel_list_index and closes the screen once the index passes
     * the end; receiveShopTelObjSave advances the index and calls back here.
     */
    private void requestShopTelListSave() {
        if (null == mDlgSelListShopTel) {
            onBackPressed(); return;
        }

        if (m_n_shop_tel_list_index >= mDlgSelListShopTel.getList().size()) {
            onBackPressed(); return;
        }

        ObjKeyStringPair item = mDlgSelListShopTel.getList().get(m_n_shop_tel_list_index);

        // view_seq records list position, so the first number is saved with view_seq 0.
        String[] params = new String[] {
                "company_id=" + m_sel_company.company_id,
                "shop_id=" + m_shop_id,
                "tel_num=" + item.value,
                "tel_num_reverse=" + TsUtil.stringReverse(item.value),
                "view_seq=" + m_n_shop_tel_list_index,
        };

        getAppCore().onRequestJsonData(HTTP.SHOP_TEL_OBJ_SAVE, null, params, null, false, null);
    }

    private void requestVAccountAssignList() {
        getAppCore().getAppDoc().mVaccountKicc = null;

        displayLoading(true);

        String[] params = new String[] {
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.SHOP.getValue(),
                "assign_user_id=" + m_shop_id,
        };

        getAppCore().onRequestJsonData(HTTP.VACCOUNT_USER_ASSIGN_LIST, null, params, null, false, null);
    }

    /**
     * Asks the server for a virtual account for the shop under its level 0 and level 1 companies;
     * the reply goes to receiveVaccountNewAssignInfo.
     */
    private void requestVAccountNewAssignInfo() {
        getAppCore().getAppDoc().mVaccountKicc = null;
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if (null == m_sel_shop) {
            return;
        }

        displayLoading(true);

        String[] params = new String[]{
                "company_level_0_id=" + m_sel_shop.company_level_0_id,
                "company_level_1_id=" + m_sel_shop.company_level_1_id,
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.SHOP.getValue(),
                "assign_user_id=" + m_shop_id,
                "assign_user_name=" + m_sel_shop.shop_name,
                "assign_user_use_purpose=",
        };

        getAppCore().onRequestJsonData(HTTP.VACCOUNT_ASSIGN, null, params, null, false, null);
    }

    /**
     * Loads the shop's virtual account state for display; called after a detail load and after a
     * successful assign or delete.
     */
    private void requestVAccountObjLoad() {
        getAppCore().getAppDoc().mVaccountKicc = null;
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if (null == m_sel_company) {
            return;
        }

        displayLoading(true);

        String[] params = new String[]{
                "company_level_0_id=" + m_sel_shop.company_level_0_id,
                "company_level_1_id=" + m_sel_shop.company_level_1_id,
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.SHOP.getValue(),
                "assign_user_id=" + m_shop_id,
        };

        getAppCore().onRequestJsonData(HTTP.VACCOUNT_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Assigning needs a saved shop and both SHOP_OBJ_ADD and SHOP_OBJ_EDIT authority, then a
     * confirmation before any request.
     */
    private void requestVaccountAssign() {
        if (0 >= m_shop_id || null == m_sel_shop) {
            getAppCore().showToast(getString(R.string.failed_not_found_shop));
            return;
        }

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD)) {
            getAppCore().showToast(getString(R.string.failed_not_auth)); return;
        }

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT)) {
            getAppCore().showToast(getString(R.string.failed_not_auth)); return;
        }

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_assign), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                requestVAccountNewAssignInfo();
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        });
    }

    /**
     * Deletes the shop's virtual accounts after the same checks and confirmation as assigning.
     */
    private void requestVaccountDelete() {

        if (0 >= m_shop_id || null == m_sel_shop) {
            getAppCore().showToast(getString(R.string.failed_not_found_shop));
            return;
        }

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD)) {
            getAppCore().showToast(getString(R.string.failed_not_auth)); return;
        }

        if (false == getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT)) {
            getAppCore().showToast(getString(R.string.failed_not_auth)); return;
        }

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_delete), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // Counters restart for each batch so the summary in receiveVaccountDelete refers
                // only to this batch.
                m_vaccount_delete_request_count = 0;
                m_vaccount_delete_receive_count = 0;
                m_vaccount_delete_success_count = 0;

                HTTP http;
                String[] params;
                byte[] data;
                int failedCount = 0;
                String extra_data = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;

                // Entries without an account number are counted as failures and skipped; the
                // others are counted as requested before their request is built.
                for (ObjVAccountNewAssignInfo.Item item : getAppCore().getAppDoc().mVaccountNewAssignInfo.getList()) {
                    if (!TsUtil.isEmptyString(item.vaccount_num)) {
                        m_vaccount_delete_request_count++;
                    } else {
                        failedCount++;
                        continue;
                    }

                    http = null;
                    params = null;
                    data = null;

                    // Agency codes 6 and 8 send a byte request through ObjVAccountWelcome and code
                    // 1 through ObjVAccountKICC, both replying to receiveVaccountDelete; codes 51
                    // and 10200001 send a JSON VACCOUNT_DELETE that replies to
                    // receiveVAccountDeleteSatttleBank.
                    switch (item.vaccount_agency_cd) {
                        case 6:
                        case 8:
                            http = HTTP.WELCOME_VACCOUNT_DELETE;
                            data = ObjVAccountWelcome.requestVAccountResetByte(
                                    ShopDetailActivity.this,
                                    item.vaccount_agency_cd,
                                    item.assign_user_type_cd,
                                    item.assign_user_id,
                                    item.assign_user_name,
                                    item.assign_user_use_purpose,
                                    item.extra_data_string,
                                    extra_data
                            );
                            break;

                        case 1:
                            http = HTTP.KICC_VACCOUNT_DELETE;
                            data = ObjVAccountKICC.requestVAccountResetByte(
                                    ShopDetailActivity.this,
                                    item.vaccount_agency_cd,
                                    item.vaccount_num,
                                    extra_data
                            );
                            break;
                        case 51:
                        case 10200001:
                            http = HTTP.VACCOUNT_DELETE;
                            params = new String[] {
                                    "company_level_0_id=" + m_sel_shop.company_level_0_id,
                                    "company_level_1_id=" + m_sel_shop.company_level_1_id,
                                    "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.SHOP.getValue(),
                                    "assign_user_id=" + m_shop_id,
                            };
                            break;
                    }

                    if (null != data) {
                        getAppCore().onRequestByteData(http, null, data, false, null);
                    }

                    if (null != params) {
                        getAppCore().onRequestJsonData(http, null, params, null, false, null);
                    }
                }

                // Reports entries skipped for lacking a number: the count message for two or more,
                // the single message for one.
                if (1 < failedCount) {
                    showMessageBox(String.format(getString(R.string.failed_vaccount_del_cno_empty_array), failedCount));
                } else if (1 == failedCount) {
                    showMessageBox(getString(R.string.failed_vaccount_del_cno_empty_single));
                }
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        });
    }

    /**
     * Refills the brand adapter with brands that pass isShowBrand for the text. It returns false
     * and closes the picker when the brand list is missing or empty; a filter that matches nothing
     * still returns true and leaves the list empty.
     */
    private boolean searchBrandList(String _text) {

        if (null == getAppCore().getAppDoc().mBrandCompanyList) {
            if (null != m_custom_dlg) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mBrandCompanyList.getList();

        brandCompanyAdapter.clear();

        for (final ObjRegCompanyList.Item item : list) {
            if (null == item) {
                continue;
            }

            if (!isShowBrand(item, _text)) {
                continue;
            }

            brandCompanyAdapter.addItem(item);
        }

        brandCompanyAdapter.notifyDataSetChanged();

        if (list.size() == 0) {
            if (null != m_custom_dlg) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        return true;
    }

    /**
     * Same as searchBrandList for the registerable company list, using isShowCompany; false closes
     * the picker, and a filter with no matches leaves an empty list but returns true.
     */
    private boolean searchComapnyList(String _text) {

        if (null == getAppCore().getAppDoc().mRegisterableCompanyList) {
            if (null != m_custom_dlg) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegisterableCompanyList.getList();

        if (null != list) {
            // The lock covers clear-and-refill so the adapter is not seen half rebuilt.
            synchronized (mLockCompanyAdapter) {
                mCompanyAdapter.clear();

                for (ObjRegCompanyList.Item item : list) {
                    if (null == item) {
                        continue;
                    }

                    if (!isShowCompany(item, _text)) {
                        continue;
                    }

                    mCompanyAdapter.addItem(item);
                }
            }
        }

        mCompanyAdapter.notifyDataSetChanged();

        if (list == null || list.size() == 0) {
            if (null != m_custom_dlg) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        return true;
    }

    /**
     * Copies the non-null van entries into the recycler adapter and refreshes it; does nothing
     * when the adapter or list is missing.
     */
    private void setListView() {
        if (null == mRvVanListAdapter) {
            return;
        }

        if (m_shop_detail_van_list == null) {
            return;
        }

        ArrayList<ObjShopDetailVanList.Item> list = m_shop_detail_van_list.getList();

        if (null == list) {
            return;
        }

        synchronized (mRvVanListAdapter) {
            mRvVanListAdapter.clearItem();

            for (ObjShopDetailVanList.Item item : list) {
                if (null == item) {
                    continue;
                }

                mRvVanListAdapter.addItem(item);
            }
        }

        mRvVanListAdapter.notifyDataSetChanged();
    }

    /**
     * Without edit rights the submit button is hidden and the tax checkboxes are locked, though
     * their state is still shown.
     */
    private void setModifyEnabled(boolean isEnabled) {
        if (isEnabled) {
            m_btn_shop_request.setVisibility(View.VISIBLE);
        } else {
            m_btn_shop_request.setVisibility(View.GONE);
            m_chk_shop_option_01.setEnabled(false);
            m_chk_shop_option_02.setEnabled(false);
        }
    }

    /**
     * Opens a chooser for management groups; tapping an entry calls keyValue, which closes the
     * dialog and stores the choice.
     */
    private void shopGroupDialog(final ArrayList<KeyValueItem> list) {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_recycler_view, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg.dismiss();
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);

        recyclerView.setAdapter(new DlgKeyValueAdapter(list, item -> {
            keyValue(item);
            return null;
        }));

        m_custom_dlg.show();
    }

    /**
     * Shows a toast instead of an empty chooser when no groups have been loaded for the company.
     */
    private void shopGroupSet() {
        if (null == shop_management_group_list || shop_management_group_list.isEmpty()) {
            showToast(getString(R.string.empty_result_data));
            return;
        }

        shopGroupDialog(shop_management_group_list);
    }

    private void managementGroupSet() {
        shopGroupSet();
    }

    /**
     * Opens a searchable bank picker: the text field filters the adapter, and the list view is
     * attached to the dialog only after it is shown.
     */
    private void showBankList() {
        final DlgBankSelectListAdapter adapter = new DlgBankSelectListAdapter(Bank.list);

        String title = getString(R.string.title_bank_select);

        View vwCompanySelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);

        final EditText edtInputText = vwCompanySelListView.findViewById(R.id.edt_input_text);
        FloatingActionButton btnTextClear = vwCompanySelListView.findViewById(R.id.btn_text_clear);

        ViewCompat.setBackgroundTintList(btnTextClear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        btnTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputText.setText("");
            }
        });

        edtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                adapter.searchItem(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        View vwBankSelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvwBankSelList = vwBankSelListView.findViewById(R.id.lvw_item);
        lvwBankSelList.setAdapter(adapter);

        lvwBankSelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (null != m_custom_dlg) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                Bank item = adapter.getItem(position);

                if (null != item) {
                    mSelBank = item;
                    m_edt_bank_name.setText(item.name);
                    // Switching banks clears the account number because it belonged to the
                    // previous bank.
                    m_edt_bank_account.setText(null);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });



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
        }, vwCompanySelListView);

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }

        // The list is added below the search field only when the dialog actually appeared.
        if (null != m_custom_dlg && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(vwBankSelListView);

            vwBankSelListView.setFocusable(true);
            vwBankSelListView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Opens a searchable brand picker; the choice is held in brand_company and sent with the next
     * save.
     */
    private void showBrandList() {

        if (null == getAppCore().getAppDoc().mBrandCompanyList) {
            showMessageBox("알림", "잠시후 다시 시도해주세요.");
            return;
        }

        String title = getString(R.string.title_brand_select);

        View vwCompanySelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);

        final EditText edtInputText = vwCompanySelListView.findViewById(R.id.edt_input_text);
        FloatingActionButton btnTextClear = vwCompanySelListView.findViewById(R.id.btn_text_clear);

        ViewCompat.setBackgroundTintList(btnTextClear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        btnTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputText.setText("");
            }
        });

        edtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                searchBrandList(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        View vwBrandCompanySelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvwBrandCompanySelList = vwBrandCompanySelListView.findViewById(R.id.lvw_item);

        if (null == brandCompanyAdapter) {
            brandCompanyAdapter = new DlgCompanySelectListAdapter(this);
        }

        // The initial fill uses the empty text, so every brand is listed; false means the list was
        // unusable and the dialog is not built.
        if (!searchBrandList(edtInputText.getText().toString())) {
            return;
        }

        lvwBrandCompanySelList.setAdapter(brandCompanyAdapter);

        lvwBrandCompanySelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (null != m_custom_dlg) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                brand_company = brandCompanyAdapter.getItem(position);

                if (null != brand_company) {
                    m_tvw_brand_company.setText(brand_company.company_name);
                    m_lay_brand_company.setVisibility(LinearLayout.VISIBLE);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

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
        }, vwCompanySelListView);

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }

        if (null != m_custom_dlg && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(vwBrandCompanySelListView);

            vwBrandCompanySelListView.setFocusable(true);
            vwBrandCompanySelListView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Opens a searchable company picker for moving a saved shop; a pick goes through
     * showChangeCompanyCheck, which asks for confirmation before the server call.
     */
    private void showChangeCompany() {
        if (null == getAppCore().getAppDoc().mRegisterableCompanyList) {
            getAppCore().getAppCurrentActivity().showMessageBox("잠시 후 다시 시도해주세요.");
            return;
        }

        String title = getString(R.string.title_activity_user_company_select2);

        ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegisterableCompanyList.getList();

        View vwCompanySelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);

        final EditText edtInputText = vwCompanySelListView.findViewById(R.id.edt_input_text);
        FloatingActionButton btnTextClear = vwCompanySelListView.findViewById(R.id.btn_text_clear);

        ViewCompat.setBackgroundTintList(btnTextClear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        btnTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputText.setText("");
            }
        });

        edtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                searchComapnyList(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        View vwCompanySelSmallListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvwCompanySelList = vwCompanySelSmallListView.findViewById(R.id.lvw_item);

        // Created once and shared with showRegCompanyList, which is why refills go through
        // mLockCompanyAdapter.
        if (null == mCompanyAdapter) {
            mCompanyAdapter = new DlgCompanySelectListAdapter(this);
        }

        if (!searchComapnyList(edtInputText.getText().toString())) {
            return;
        }

        lvwCompanySelList.setAdapter(mCompanyAdapter);

        lvwCompanySelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (null != m_custom_dlg) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);

                if (null != item) {
                    m_sel_change_company = item;
                    showChangeCompanyCheck();
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });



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
        }, vwCompanySelListView);

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }

        if (null != m_custom_dlg && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(vwCompanySelSmallListView);

            vwCompanySelSmallListView.setFocusable(true);
            vwCompanySelSmallListView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Asks to confirm the move from the current company to the picked one; OK sends
     * SHOP_CHANGE_COMPANY and cancel drops the pick. It needs both companies and a saved shop.
     */
    private void showChangeCompanyCheck() {
        if (null == m_sel_change_company || null == m_sel_company || 0 >= m_shop_id) {
            return;
        }

        String message = String.format(getString(R.string.text_change_company_check), m_sel_company.company_name, m_sel_change_company.company_name);

        showMessageBox(getString(R.string.text_change_company_confim), message, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                displayLoading(true);

                String[] params = new String[] {
                        "sel_shop_id=" + m_shop_id,
                        "new_company_id=" + m_sel_change_company.company_id,
                };

                getAppCore().onRequestJsonData(HTTP.SHOP_CHANGE_COMPANY, null, params, null, false, null);
            }

            @Override
            public void onCancelClickListener() {
                m_sel_change_company = null;
            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    /**
     * Lists gender types from the shared document; a tapped entry's id selects the stored object,
     * and id -1 shows an error instead.
     */
    private void showGenderType() {
        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListGenderType.getList();
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                if (-1 != (int) id) {
                    mSelGenderType = getAppCore().getAppDoc().mDlgSelListGenderType.getObject((int) id);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_change_gender_type.setText(mSelGenderType.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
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

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Tells the user to finish verification elsewhere; the confirm button polls for the result on
     * the remembered channel.
     */
    private void showIdVerifyAwaitDialog() {
        showMessageBox("본인 인증", "입력된 정보로 본인 인증을 요청했습니다. 인증을 완료하신 후 인증확인 버튼을 눌러주세요.", "취소", "인증 확인", new CustomDialogListener() {
            @Override public void onOkClickListener() {
                requestIdVerifyResult(mRecentIdentityVerificationChannel);
            }

            @Override public void onCancelClickListener() {}

            @Override public void onCenterClickListener() {}
        });
    }

    /**
     * Checks phone and birthday formats, then opens the channel chooser; picking a channel sends
     * the request and closing clears mIdVerifyDialog.
     */
    private void showIdentityAuthorizationDialog() {
        if (!TsUtil.isValidTel(m_edt_manager_contact_num.getText().toString())) {
            getAppCore().showToast("휴대전화 형식이 잘못되었습니다.");
            return;
        }

        if (!TsUtil.isValidBirthday(m_edt_manager_birthday.getText().toString())) {
            getAppCore().showToast("생년월일 형식이 잘못되었습니다.");
            return;
        }

        // The login's verificationTypeFlag decides which channels the dialog offers.
        mIdVerifyDialog = new IdVerifyDialog(this, getAppCore().getAppDoc().mLoginInfoHttp.verificationTypeFlag, channel -> {
            requestIdVerify(channel);
            return null;
        }, () -> {
            mIdVerifyDialog = null;
            return null;
        });

       mIdVerifyDialog.show();
    }

    /**
     * Lists payment companies; the pick is kept in mSelPayCompany and sent as
     * pg_company_selection_code on save.
     */
    private void showPayCompanyList() {
        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListPayCompany.getList();
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                if (-1 != (int) id) {
                    mSelPayCompany = getAppCore().getAppDoc().mDlgSelListPayCompany.getObject((int) id);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_pay_company.setText(mSelPayCompany.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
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

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Opens a searchable company picker for choosing the owner before saving; unlike
     * showChangeCompany it only changes local state and makes no server call.
     */
    private void showRegCompanyList() {
        if (null == getAppCore().getAppDoc().mRegisterableCompanyList) {
            getAppCore().getAppCurrentActivity().showMessageBox("잠시 후 다시 시도해주세요.");
            return;
        }

        String title = getString(R.string.title_activity_user_company_select2);

        View vwCompanySelListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);

        final EditText edtInputText = vwCompanySelListView.findViewById(R.id.edt_input_text);
        FloatingActionButton btnTextClear = vwCompanySelListView.findViewById(R.id.btn_text_clear);

        ViewCompat.setBackgroundTintList(btnTextClear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        btnTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputText.setText("");
            }
        });

        edtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                searchComapnyList(text.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });



        View vwCompanySelSmallListView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvwCompanySelList = vwCompanySelSmallListView.findViewById(R.id.lvw_item);

        if (null == mCompanyAdapter) {
            mCompanyAdapter = new DlgCompanySelectListAdapter(this);
        }

        if (!searchComapnyList(edtInputText.getText().toString())) {
            return;
        }

        lvwCompanySelList.setAdapter(mCompanyAdapter);

        lvwCompanySelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (null != m_custom_dlg) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);

                if (null != item) {
                    // Sets the company used by the save and refreshes its display and management
                    // groups.
                    m_sel_company = item;
                    drawScreenCompany();
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });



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
        }, vwCompanySelListView);

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }

        if (null != m_custom_dlg && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(vwCompanySelSmallListView);

            vwCompanySelSmallListView.setFocusable(true);
            vwCompanySelSmallListView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Prompts for a number and adds it to the local phone list; nothing is sent until the shop is
     * saved.
     */
    private void showShopTelAdd() {
        if (null == mDlgSelListShopTel) {
            mDlgSelListShopTel = new ObjKeyStringPairList();
        }

        String title = getString(R.string.add);
        String message = getString(R.string.text_shop_del_add);

        View vwInputNumberView = LayoutInflater.from(this).inflate(R.layout.layout_input_number, null);
        final EditText edtInputNumber = vwInputNumberView.findViewById(R.id.edt_input_number);

        FloatingActionButton btnInputNumberClear = vwInputNumberView.findViewById(R.id.btn_number_clear);

        ViewCompat.setBackgroundTintList(btnInputNumberClear, ContextCompat.getColorStateList(this,
                ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));

        btnInputNumberClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInputNumber.setText("");
            }
        });

        edtInputNumber.setText("");

        edtInputNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtInputNumber.requestFocus();
        edtInputNumber.setSelection(edtInputNumber.getText().length());

        showMessageBox(title, message, getString(R.string.close), getString(R.string.save), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // Empty input, a missing list or a missing display view close the dialog without
                // adding anything.
                if (true == TsUtil.isEmptyString(edtInputNumber.getText().toString())) {
                    return;
                }

                if (null == mDlgSelListShopTel) {
                    return;
                }

                if (null == m_tvw_shop_tel_list) {
                    return;
                }

                List<ObjKeyStringPair> select_list = mDlgSelListShopTel.getList();

                // An exact duplicate of an existing number is refused with a toast.
                for(ObjKeyStringPair select_item : select_list) {
                    if(select_item.value.equals(edtInputNumber.getText().toString())) {
                        getAppCore().showToast(getString(R.string.text_dup_shop_tel_check));
                        return;
                    }
                }

                // The first number added gets key 0 and is shown as the primary number; later ones
                // get the current list size as key, so adding to keys 0 and 1 gives key 2.
                boolean setFirstItem = mDlgSelListShopTel.getList().size() > 0 ? false : true;

                if (false == setFirstItem) {
                    mDlgSelListShopTel.getList().add(new ObjKeyStringPair(
                            mDlgSelListShopTel.getList().size(),
                            edtInputNumber.getText().toString()
                    ));
                } else {
                    mDlgSelListShopTel.getList().add(new ObjKeyStringPair(
                            0,
                            edtInputNumber.getText().toString()
                    ));

                    m_tvw_shop_tel_list.setText(edtInputNumber.getText().toString());
                }
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, vwInputNumberView);
    }

    /**
     * Lets the user remove one phone number; removing the primary promotes the next entry to key 0
     * and shows it.
     */
    private void showShopTelDelList() {
        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        if (null == mDlgSelListShopTel) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = mDlgSelListShopTel.getList();
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                if (-1 != (int) id) {
                    ObjKeyStringPair selTelItem = mDlgSelListShopTel.getObject((int) id);
                    // Key 0 marks the displayed primary number, so deleting it requires updating
                    // the display.
                    boolean setFirstItem = (0 == selTelItem.key) ? true : false;

                    if (true == setFirstItem) {
                        m_tvw_shop_tel_list.setText("");
                    }

                    mDlgSelListShopTel.getList().remove(selTelItem);

                    // With no entries left the display stays empty, which makes requestShopObjSave
                    // reject a save.
                    if (true == setFirstItem) {
                        if (0 < mDlgSelListShopTel.getList().size()) {
                            mDlgSelListShopTel.getList().get(0).key = 0;
                            m_tvw_shop_tel_list.setText(mDlgSelListShopTel.getList().get(0).value);
                        }
                    }

                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.text_shop_del_delete), "", new CustomDialogListener() {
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

        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Shows the current phone numbers read-only; taps on entries do nothing.
     */
    private void showShopTelList() {
        if (null == mDlgSelListShopTel) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = mDlgSelListShopTel.getList();
        listView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });

        showMessageBox(getString(R.string.list), "", null, view);
    }

    /**
     * Opens the van request screen only when the document's selected shop is this shop; otherwise
     * the screen closes.
     */
    private void showVanRequest() {
        if (getAppCore().getAppDoc().getSelShopObject() != null
                && getAppCore().getAppDoc().getSelShopObject().shop_id == m_shop_id) {
            Intent intent = new Intent(this, VanRequestActivity.class);
            startActivityWithFadeInOut(intent);
        } else {
            onBackPressed();
        }
    }

    /**
     * Observes the management group list from the view model and shows the name whose key matches
     * the current group id, so the label appears once both the shop and the list are known.
     */
    private void getShopGroupData() {
        viewModel.getLiveData().observe(this, items -> {
            shop_management_group_list = items;
            for (KeyValueItem item : shop_management_group_list) {
                if (item.getKey() == shop_management_group_id) {
                    managementButton.setText(item.getValue());
                }
            }

        });
    }

    /**
     * Starts a group list reload for a company; the result reaches the observer set in
     * getShopGroupData.
     */
    private void callShopGroupList(int company_id){
        viewModel.searchShopGroupList(company_id);
    }

}
