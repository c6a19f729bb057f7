/*
 * Runs the screen that creates a new company record or shows and edits an existing one. onCreate
 * makes the logged-in company the default parent and builds the form in initView. It then either
 * loads the record named by a positive id in the intent, or fetches the companies that may become
 * the new record's parent. Every server call goes through getAppCore(); replies come back as
 * WEB_RECV_JSON events, and onNotifyParsingWebRecvJson routes them by procedure name to handlers
 * that read results from the shared app document. Selection dialogs share the one selectDialog
 * field, and each opener dismisses the previous dialog first. Saving validates the form and then
 * posts the edited fields together with the loaded record's other settings, while a separate chain
 * of requests loads, assigns and deletes the record's virtual accounts.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CurrencyInputWatcher;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.AddressItem;
import melneren.companyuser.mobileapp.object.AddressSearchRequest;
import melneren.companyuser.mobileapp.object.AddressSearchType;
import melneren.companyuser.mobileapp.object.Bank;
import melneren.companyuser.mobileapp.object.BizCompany;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopVanList;
import melneren.companyuser.mobileapp.object.ObjVAccountKICC;
import melneren.companyuser.mobileapp.object.ObjVAccountNewAssignInfo;
import melneren.companyuser.mobileapp.object.ObjVAccountResult;
import melneren.companyuser.mobileapp.object.ObjVAccountWelcome;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgBankSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgMapSearchAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgRegCompanyListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.SelectItemAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Acts as its own click and checked-change listener: onClick routes every view registered with
 * this by its id, and onCheckedChanged keeps the VAN bitmask in step with the generated VAN
 * checkboxes.
 */
public class CompanyDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Parent the record is saved under. It starts as the logged-in company, is replaced by a pick
     * in showRegisterableCompanyList, and for a loaded record becomes a placeholder built from the
     * parent id and name. Its company_id is sent as company_parent_id, and checkCompanyObjInfo
     * refuses to save while it is null.
     */
    private ObjRegCompanyList.Item m_sel_parent_company = null;
    /**
     * Levels offered by the level dialog, rebuilt by setCompanyLevelSpinner to hold only keys
     * above a given parent level; an empty or null list means the chosen parent cannot take a
     * child record.
     */
    private List<ObjKeyStringPair> mSelectableListCompanyLevel = null;

    private int m_company_id = 0;
    private TextView m_tvw_company_company = null;
    private TextView m_tvw_company_level = null;
    private TextView m_tvw_company_state = null;
    private EditText m_edt_company_name = null;
    private EditText m_edt_company_num = null;
    private EditText m_edt_company_contact_num = null;
    private EditText m_edt_company_manager = null;
    private EditText m_edt_company_manager_contact_num = null;
    private EditText m_edt_company_manager_email = null;
    private TextView m_tvw_company_buisness_name = null;
    private TextView m_tvw_company_buisness_num = null;
    private TextView m_tvw_company_sector = null;
    private TextView m_tvw_company_buisness = null;
    private TextView m_tvw_company_ceo_name = null;
    private TextView m_tvw_company_ceo_phone = null;
    private TextView m_tvw_company_open_num = null;
    private TextView m_tvw_company_buisness_email = null;
    private EditText m_edt_company_locate_name = null;
    private TextView m_tvw_company_address = null;
    private TextView m_tvw_company_road_address = null;
    private EditText m_edt_company_locate_memo = null;
    private TextView m_edt_bank_name = null;
    private EditText m_edt_bank_account = null;
    private EditText m_edt_company_bank_owner = null;
    private CheckBox m_chk_company_bank_out = null;
    /**
     * Turns the withdraw-minimum text into a value; the save request sends its getValue(), not the
     * raw field text.
     */
    private CurrencyInputWatcher mWithdrawMinRemainWatcher;
    private EditText m_edt_company_memo = null;
    private EditText m_edt_company_delivery_guide = null;
    /**
     * Container that setSelectBoxVanCompany fills with one CheckBox per VAN company, each tagged
     * with its ObjShopVanList.Item so both the check listener and onRecvCompanyDetail can read the
     * item back.
     */
    private LinearLayout mSelectBoxVanCompany = null;

    private TextView m_tvw_vaccount_num = null;
    private Button m_btn_vaccount_assign = null;
    private Button m_btn_vaccount_delete = null;
    /**
     * Counters for one delete batch: request counts entries with an account number that entered
     * the send loop, receive counts replies handled in receiveVaccountDelete, and success counts
     * replies whose code is "0000". All three are reset when the user confirms a delete.
     */
    private int m_vaccount_delete_request_count = 0;
    private int m_vaccount_delete_receive_count = 0;
    private int m_vaccount_delete_success_count = 0;
    private Button m_btn_company_save = null;

    /**
     * Current level and state choices. On save a null level falls back to the logged-in company's
     * level, and a null state is sent as state_cd=0.
     */
    private ObjKeyStringPair mSelCompanyLevel = null;
    private ObjKeyStringPair mSelCompanyState = null;
    private ObjKeyStringPair mSelGenderType = null;

    /**
     * Bank picked in the bank dialog or resolved from the loaded record's bank code; while null
     * the save sends an empty bank code and name.
     */
    private Bank mSelBank = null;

    /**
     * Coordinates of the chosen location, set from a map search pick or from the loaded record;
     * both stay 0 until one of these happens, and they are sent as locate_crypt_y and
     * locate_crypt_x.
     */
    private double m_dpt_lat = 0F;
    private double m_dpt_lng = 0F;

    private ObjCompanyDetail m_company;
    private ObjVAccountNewAssignInfo.Item mSelVaccountNewAssignInfo = null;
    /**
     * Set only at the end of onRecvCompanyDetail. While it is null the virtual-account requests
     * send nothing, the BANK_LIST reply fills nothing and the map search sends company id 0.
     */
    ObjCompanyDetail companyDetail = null;

    /**
     * Bitmask of the chosen VAN companies: each checkbox ORs in or clears its item's
     * vanCompanyFlag bits. Zero means none is chosen, and that blocks saving.
     */
    private int mVanCompanyFlag = 0;

    /**
     * Validates the form in a fixed order and stops at the first failure: parent chosen, name
     * filled, at least one VAN bit set, account number format, then business number. Only the last
     * check can still lead to a save, and only after the user confirms.
     */
    private void checkCompanyObjInfo() {
        if(m_sel_parent_company == null) {
            getAppCore().showToast(getString( R.string.failed_not_company )); return;
        }

        // checkEmptyString returns true when the name is blank, after it has already toasted the
        // message and focused the field.
        if(checkEmptyString(m_edt_company_name, getString(R.string.fail_company_name_empty))) return;

        // A mask of 0 means no VAN checkbox is ticked; a non-cancelable alert asks for one and
        // nothing is sent.
        if(mVanCompanyFlag == 0){
            new AlertDialog.Builder(this)
                    .setTitle("필수 값 누락!")
                    .setMessage("VAN 사를 선택해야 합니다.")
                    .setPositiveButton("확인",null)
                    .setCancelable(false)
                    .create()
                    .show();
            return;
        }

        // An empty account number is allowed. Otherwise it must be 8 to 14 digits and nothing
        // else: "12345678" passes, while "1234-5678" and "1234567" are rejected with a toast.
        String account = m_edt_bank_account.getText().toString().trim();
        if (!account.isEmpty() && !account.matches("^\\d{8,14}$")) {
            getAppCore().showToast("계좌번호가 유효하지 않습니다.");
            return;
        }
        // No business number is linked. The confirmation's OK clears the state choice, so
        // requestCompanyObjSave sends state_cd=0, the state the message announces; cancel leaves
        // everything unchanged and nothing is saved.
        if(m_tvw_company_buisness_num.getText().toString().isEmpty()){
            showMessageBox("사업자 정보 누락!", "연결된 사업자정보가 없습니다.\n대리점 운영상태는 대기로 저장됩니다.\n진행 하시겠습니까?", "취소", "확인", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    mSelCompanyState = null;
                    requestCompanyObjSave();
                }
                @Override
                public void onCancelClickListener() {}
                @Override
                public void onCenterClickListener() {}
            });
            return;
        }
        requestCompanyObjSave();
    }

    /**
     * Returns true when the caller should stop. That happens when the view is missing, which stops
     * silently, or when its trimmed text is empty, in which case the message is toasted and focus
     * moves to the field.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        if(_editText == null) return true;
        if(TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            getAppCore().showToast(_message);
            _editText.requestFocus(); return true;
        } else {
            return false;
        }
    }

    /**
     * Hides the default action bar title and icons and uses the layout's own title view and back
     * button instead. The title depends on m_company_id: a positive id picks the update or the
     * view title by COMPANY_OBJ_EDIT authority, and otherwise the create title is used. For that
     * reason onCreate calls this only after reading the id.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            if(m_company_id > 0) {
                if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) {
                    ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_update);
                } else {
                    ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_view);
                }
            } else {
                ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_save);
            }

            // The custom back area goes through onClick, which calls onBackPressed and so also
            // clears the shared received message.
            LinearLayout layout = toolbar.findViewById(R.id.toolbar_btn_back);
            layout.setOnClickListener(this);

            AppCompatImageView imgV = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imgV, getAppCore().getAppDoc().mSkin);
        }
    }

    private LinearLayout m_lay_check_brand = null;
    /**
     * The company type picked in the type dialog; mCompanyType is sent as company_type_cd only for
     * a new record, because a loaded record keeps its stored type.
     */
    private TextView mSelectBoxCompanyType = null;
    private int mCompanyType = 0;

    /**
     * Binds the form's views and wires their listeners. It also applies the starting state that
     * depends on the login and its authorities: the default level and state, which selectors are
     * enabled, whether the save button shows, and the VAN checkboxes.
     */
    private void initView() {
        m_tvw_company_company = findViewById(R.id.tvw_company_company);
        m_tvw_company_level = findViewById(R.id.tvw_company_level);
        m_tvw_company_state = findViewById(R.id.tvw_company_state);
        m_edt_company_name = findViewById(R.id.edt_company_name);
        m_edt_company_num = findViewById(R.id.edt_company_num);
        m_edt_company_contact_num = findViewById(R.id.edt_company_contact_num);
        m_edt_company_manager = findViewById(R.id.edt_company_manager);
        m_edt_company_manager_contact_num = findViewById(R.id.edt_company_manager_contact_num);
        m_edt_company_manager_email = findViewById(R.id.edt_company_manager_email);
        m_tvw_company_buisness_name = findViewById(R.id.tvw_company_buisness_name);
        m_tvw_company_buisness_num = findViewById(R.id.tvw_company_buisness_num);
        m_tvw_company_sector = findViewById(R.id.tvw_company_sector);
        m_tvw_company_buisness = findViewById(R.id.tvw_company_buisness);
        m_tvw_company_ceo_name = findViewById(R.id.tvw_company_ceo_name);
        m_tvw_company_ceo_phone = findViewById(R.id.tvw_company_ceo_phone_num);
        m_tvw_company_open_num = findViewById(R.id.tvw_company_open_num);
        m_tvw_company_buisness_email = findViewById(R.id.tvw_company_buisness_email);
        m_edt_company_locate_name = findViewById(R.id.edt_company_locate_name);
        m_tvw_company_address = findViewById(R.id.tvw_company_address);
        m_tvw_company_road_address = findViewById(R.id.tvw_company_road_address);
        m_edt_company_locate_memo = findViewById(R.id.edt_company_locate_memo);
        m_edt_bank_name = findViewById(R.id.edt_bank_name);
        m_edt_bank_account = findViewById(R.id.edt_bank_account);
        m_edt_company_bank_owner = findViewById(R.id.edt_company_bank_owner);
        m_chk_company_bank_out = findViewById(R.id.chk_company_bank_out);
        m_edt_company_memo = findViewById(R.id.edt_company_memo);
        m_edt_company_delivery_guide = findViewById(R.id.edt_company_delivery_guide);

        // Updates the counter beside the delivery guide after each edit as the current length over
        // a fixed 500, so typing "abc" shows "3/500". The 500 is only displayed here.
        m_edt_company_delivery_guide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                TextView count = findViewById(R.id.tvw_message_count);
                count.setText(String.format("%d/%d", s.length(), 500));
            }
        });

        m_tvw_vaccount_num = findViewById(R.id.tvw_vaccount_num);
        m_btn_vaccount_assign = findViewById(R.id.btn_vaccount_assign);
        m_btn_vaccount_delete = findViewById(R.id.btn_vaccount_delete);
        m_btn_company_save = findViewById(R.id.btn_company_save);

        m_lay_check_brand = findViewById(R.id.lay_check_brand);
        mSelectBoxCompanyType = findViewById(R.id.select_box_company_type);
        // VAN 회사 선택창
        mSelectBoxVanCompany = findViewById(R.id.select_box_van_company);

        m_tvw_company_company.setOnClickListener(this);
        m_tvw_company_level.setOnClickListener(this);
        m_tvw_company_state.setOnClickListener(this);
        findViewById(R.id.tvw_company_address_search).setOnClickListener(this);
        findViewById(R.id.tvw_company_locate_name_search).setOnClickListener(this);
        m_btn_company_save.setOnClickListener(this);
        m_btn_vaccount_assign.setOnClickListener(this);
        m_btn_vaccount_delete.setOnClickListener(this);
        ((Button)findViewById(R.id.btn_close)).setOnClickListener(this);
        findViewById(R.id.tvw_company_registration_search).setOnClickListener(this);

        mSelectBoxCompanyType.setOnClickListener(this);

        // The watcher attached here is the one requestCompanyObjSave reads through getValue().
        mWithdrawMinRemainWatcher = new CurrencyInputWatcher(); ((EditText)findViewById(R.id.edt_withdraw_min_remain)).addTextChangedListener(mWithdrawMinRemainWatcher);

        // The area with id lay_check_brand and its divider are shown only for a level 1 login;
        // otherwise they keep their layout visibility.
        if (getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            m_lay_check_brand.setVisibility(View.VISIBLE);
            findViewById(R.id.wall_brand_company).setVisibility(View.VISIBLE);
        }

        // The save button needs the add authority for a new record and the edit authority for an
        // existing one. The loops enable the VAN checkboxes the container already holds, always
        // for a new record and with COMPANY_CHANGE_VAN for an existing one; setSelectBoxVanCompany
        // applies the same rule to checkboxes it adds later.
        if(m_company_id == 0){ //신규
            if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_ADD)) {
                m_btn_company_save.setVisibility(View.VISIBLE);
            } else {
                m_btn_company_save.setVisibility(View.GONE);
            }
            if(mSelectBoxVanCompany.getChildCount()>0){
                for(int i=0;i<mSelectBoxVanCompany.getChildCount();i++){
                    ((CheckBox)mSelectBoxVanCompany.getChildAt(i)).setEnabled(true);
                }

            }
        } else { //수정
            if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) {
                m_btn_company_save.setVisibility(View.VISIBLE);
            } else {
                m_btn_company_save.setVisibility(View.GONE);
            }
            if(mSelectBoxVanCompany.getChildCount()>0){
                for(int i=0;i<mSelectBoxVanCompany.getChildCount();i++){
                    ((CheckBox)mSelectBoxVanCompany.getChildAt(i)).setEnabled(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CHANGE_VAN));
                }

            }
        }

        // The default level is the logged-in company's own level code, looked up in the shared
        // level list.
        mSelCompanyLevel = getAppCore().getAppDoc().mDlgSelListCompanyLevel.getObject(getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
        m_tvw_company_level.setText(mSelCompanyLevel.value);

        // The default state is the entry with key 0 from the shared state list; if there is none,
        // the label keeps its layout text and the state stays null.
        mSelCompanyState = getAppCore().getAppDoc().mDlgSelListCompanyState.getObject(0);
        if(mSelCompanyState != null) {
            m_tvw_company_state.setText(mSelCompanyState.value);
        }

        // Without COMPANY_OBJ_STATE_CHANGE the state selector is disabled and loses its background
        // and drawables, so it reads as plain text and cannot open showStateType.
        if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_STATE_CHANGE)) {

        } else {
            m_tvw_company_state.setEnabled(false);
            m_tvw_company_state.setBackground(null);
            m_tvw_company_state.setCompoundDrawables(null, null, null, null);
        }

        if(m_chk_company_bank_out != null) { m_chk_company_bank_out.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin))); }
        // Shows the default parent chosen in onCreate before this method ran.
        m_tvw_company_company.setText(m_sel_parent_company.company_name);

        // The VAN list is fetched once and cached in the app document. If it is cached the
        // checkboxes are built now; otherwise the SHOP_PAYMENT_VAN_COMPANY_LIST reply builds them.
        if(getAppCore().getAppDoc().mShopVanList == null) {
            requestVanListSearch();
        } else {
            setSelectBoxVanCompany();
        }

        // Only level 0 or level 1 logins get the button that searches business registration
        // records and links one to the form.
        if (getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company() || getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            findViewById(R.id.tvw_company_registration_search).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tvw_company_registration_search).setVisibility(View.GONE);
        }

    }

    /**
     * Steps run in order: the default parent must be set before initView reads it, replies need
     * the form to exist, and initToolbarSub needs m_company_id, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);

        // If the app core is not alive, the screen leaves through the base class's error exit
        // instead of building the form.
        if(!checkAppLife()) {
            checkAppErrorExit(); return;
        }

        // The bank list is loaded on first need. Its reply lands in the BANK_LIST case, which
        // fills the bank fields if the record loaded first.
        if(Bank.list == null) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.BANK_LIST, null, null, null, false, null);
        }

        m_sel_parent_company = getAppCore().getAppDoc().getSelLoginCompany();

        initView();

        // A positive company id loads that record. An id of 0, which is also the default when the
        // extra is absent, means creating, so the parent candidates are fetched instead.
        Intent intent = getIntent();
        if(intent != null) {
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
            if(m_company_id > 0) {
                requestCompanyDetail();
            } else {
                requestRegisterableCompanyList();
            }
        }

        initToolbarSub();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The same life check as onCreate, so a screen resumed after the app core has gone also
        // exits.
        if(!checkAppLife()) {
            checkAppErrorExit(); return;
        }

        // A selection dialog left open is dismissed and dropped when the screen comes back, so the
        // next opener starts from a null selectDialog.
        if(this.selectDialog != null) {
            if(this.selectDialog.isShowing()) {
                this.selectDialog.dismiss();
            }
            this.selectDialog = null;
        }
    }
    @Override
    public void onBackPressed() {
        // Clears the shared mRecvMsg before leaving; both back buttons and the close button come
        // through here.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Single dispatcher for the views registered in initView, and for the document link once it is
     * registered after a business document name becomes known.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back: {
                onBackPressed();
            }
            break;

            case R.id.btn_vaccount_assign:
                requestVaccountAssign();
                break;

            case R.id.btn_vaccount_delete:
                requestVaccountDelete();
                break;

            case R.id.btn_company_save:
                checkCompanyObjInfo();
                break;

            case R.id.btn_close:
                onBackPressed();
                break;

            case R.id.tvw_company_company:
                showRegisterableCompanyList();
                break;

            case R.id.tvw_company_level:
                showLevelType();
                break;

            case R.id.tvw_company_state:
                showStateType();
                break;

            case R.id.tvw_company_address_search:
                requestMapSearch(AddressSearchType.ADDRESS);
                break;

            case R.id.tvw_company_locate_name_search:
                requestMapSearch(AddressSearchType.KEYWORD);
                break;

            case R.id.edt_bank_name:
                showBankList();
                break;

            case R.id.tvw_company_registration_search:
                searchBizCompany();
                break;

            // Opens the stored business document by the name kept in bizDocumentName.
            case R.id.tvw_company_registration_document:
                startActivity(PictureLoadActivity.getIntent(this, bizDocumentName));
                break;

            case R.id.select_box_company_type: {
                showSelectDialog(getAppCore().getAppDoc().mDlgSelListCompanyType.getList(), onTypeItemClickListener);
                break;
            }
        }
    }

    /**
     * Closes the type dialog and stores the chosen pair: its value is shown in the select box and
     * its key becomes mCompanyType. It reads selectDialog without a null check, so that field is
     * expected to hold the open type dialog.
     */
    AdapterView.OnItemClickListener onTypeItemClickListener = (adapterView, view, position, id) -> {
        if(this.selectDialog.isShowing()) {
            this.selectDialog.dismiss();
            this.selectDialog = null;
        }

        ObjKeyStringPair pair = (ObjKeyStringPair) adapterView.getAdapter().getItem(position);

        this.mSelectBoxCompanyType.setText(pair.value);
        this.mCompanyType = pair.key;
    };

    /**
     * Offers only levels below the current parent, meaning keys greater than its level code. If
     * none remain, the user is told the parent cannot take a child record and no dialog opens.
     */
    private void showLevelType() {
        if(this.selectDialog != null) {
            if(this.selectDialog.isShowing()) {
                this.selectDialog.dismiss();
            }
            this.selectDialog = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        // The choices are rebuilt on every opening, so they follow a parent changed in
        // showRegisterableCompanyList.
        setCompanyLevelSpinner(m_sel_parent_company.company_level_cd);

        if (mSelectableListCompanyLevel == null || mSelectableListCompanyLevel.size() == 0) {
            showMessageBox("알림", "선택한 대리점은 하위 대리점을 추가할 수 없습니다.");
            return;
        }

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), mSelectableListCompanyLevel);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog.isShowing()) {
                    selectDialog.dismiss();

                    selectDialog = null;
                }

                // The row id is used as a key into the shared level list, and -1 is treated as no
                // valid row.
                if(-1 != (int)id) {
                    mSelCompanyLevel = getAppCore().getAppDoc().mDlgSelListCompanyLevel.getObject((int)id);

                    // The label update is posted to the current activity's UI thread.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_company_level.setText(mSelCompanyLevel.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString( R.string.failed_sel_item ));
                }
            }
        });

        // The dialog's OK button only drops the reference; choosing a row closes the dialog
        // through the item listener.
        CustomDialog dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * Uses the same dialog pattern as showLevelType, but over the full state list with no
     * filtering; the pick goes into mSelCompanyState and is sent as state_cd on save.
     */
    private void showStateType() {
        if(this.selectDialog != null) {
            if(this.selectDialog.isShowing()) {
                this.selectDialog.dismiss();
            }
            this.selectDialog = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCompanyState.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog.isShowing()) {
                    selectDialog.dismiss();

                    selectDialog = null;
                }

                if(-1 != (int)id) {
                    mSelCompanyState = getAppCore().getAppDoc().mDlgSelListCompanyState.getObject((int)id);

                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_company_state.setText(mSelCompanyState.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString( R.string.failed_sel_item ));
                }
            }
        });

        CustomDialog dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * Rebuilds mSelectableListCompanyLevel from the entries whose key is strictly greater than the
     * given level, keeping the list order. With keys 0 to 4 and a parent at level 2 it keeps 3 and
     * 4; with a parent at level 4 it is empty.
     */
    private void setCompanyLevelSpinner(int selectedCompanyLevel){
        List<ObjKeyStringPair> list = new ArrayList<>();
        List<ObjKeyStringPair> all_list = getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList();
        for(ObjKeyStringPair item:getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList()){
            if(item.key>selectedCompanyLevel)
                list.add(item);
        }
       mSelectableListCompanyLevel = list;

    }

    /**
     * Opens a bank picker with search. The search field filters the adapter on each keystroke, and
     * the clear button empties the field, which shows the whole list again. Picking a bank stores
     * it, shows its name and empties the account number field.
     */
    private void showBankList() {
        // Bank.list is filled by the BANK_LIST request made in onCreate, and the adapter is built
        // from whatever the list holds when the picker opens.
        final DlgBankSelectListAdapter bankListAdapter = new DlgBankSelectListAdapter(Bank.list);

        String title = getString( R.string.title_bank_select );

        View layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        final EditText searchInput = layout.findViewById(R.id.edt_input_text);
        FloatingActionButton btn_text_clear = layout.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(btn_text_clear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        btn_text_clear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankListAdapter.searchItem(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        listView.setAdapter(bankListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog != null) {
                    if(selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                // getItem is asked for the row's position in the adapter's current, possibly
                // filtered, rows; a null bank is reported instead of stored.
                Bank bank = bankListAdapter.getItem(position);
                if(bank != null) {
                    mSelBank = bank;
                    m_edt_bank_name.setText(mSelBank.name);
                    m_edt_bank_account.setText(null);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString( R.string.failed_sel_item ));
                }
            }
        });

        CustomDialog dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCenterClickListener() {
            }
        }, layout);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }

        // addView is called only on a dialog that is showing, so the list is attached beneath the
        // search layout after show().
        if(this.selectDialog != null && this.selectDialog.isShowing()) {
            this.selectDialog.addView(view);
            view.setFocusable(true); view.setFocusableInTouchMode(true);
        }
    }

    /**
     * Name of the business document behind the registration link. It is set from a search pick or
     * from the loaded record and passed to PictureLoadActivity.
     */
    private String bizDocumentName;
    /**
     * Search type shared between the search box and its nested type picker, so the picker can
     * change it before OK reads it; cancelling the search sets it to null.
     */
    ObjKeyStringPair selSearchType;
    /**
     * Shows a search box whose type label starts at the first search type; tapping the label opens
     * showSelCompanySearchTypeDialog. On OK the keyword length is checked for that type before
     * requestBizCompanyList is sent.
     */
    private void searchBizCompany() {
        selSearchType = getAppCore().getAppDoc().mDlgSelListCompanySearchType.getObject(0);

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_order_search, null);
        EditText edt_input_address = view.findViewById(R.id.edt_input_address);
        TextView tvw_input_type = view.findViewById(R.id.tvw_input_type);
        tvw_input_type.setText(selSearchType.value);
        tvw_input_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelCompanySearchTypeDialog(tvw_input_type);
            }
        });

        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.search), "", getString(R.string.cancel), getString(R.string.search), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                String search_text = edt_input_address.getText().toString().trim();
                // Types 0 and 2 need at least 2 characters and type 1 at least 5, so "ab" passes
                // for type 0 while "1234" fails for type 1. A failing check toasts and returns
                // before the request; other type keys are not length-checked.
                if((selSearchType.key == 0 || selSearchType.key == 2) && (search_text.isEmpty() || search_text.length() < 2)) {
                    Toast.makeText(CompanyDetailActivity.this, "두 자 이상의 검색어를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(selSearchType.key == 1 && (search_text.isEmpty() || search_text.length() < 5)) {
                    Toast.makeText(CompanyDetailActivity.this, "다섯자리 이상의 숫자를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectDialog = null;
                requestBizCompanyList(selSearchType.key, search_text);
            }
            @Override
            public void onCenterClickListener() {
            }
            @Override
            public void onCancelClickListener() {
                selSearchType = null;
            }
        }, view);

    }

    /**
     * Lists the search types in selectDialog. A pick updates selSearchType and the label passed
     * in, and the search box stays open underneath.
     */
    private void showSelCompanySearchTypeDialog(TextView tvw_input_type) {
        String title = getString(R.string.search_type);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCompanySearchType.getList();

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog.isShowing()) {
                    selectDialog.dismiss();
                    selectDialog = null;
                }
                selSearchType = adapter.getItem(position);
                tvw_input_type.setText(selSearchType.value);
            }
        });

        CustomDialog dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }
            @Override
            public void onCenterClickListener() {
            }
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * Filters banks by name: an empty search matches every bank, and otherwise TsUtil.isTextSearch
     * on the bank's name decides.
     */
    private boolean isShowBank(Bank _item, String _search_text) {
        if(_search_text.equals("")) {
            return true;
        }
        if(TsUtil.isTextSearch(_item.name, _search_text)) {
            return true;
        }
        return false;
    }

    /**
     * JSON replies are parsed here only while the app core exists, is not exiting and this
     * activity is visible. Every other event, and all events while hidden, go to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if(getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible()) {
            switch (_what) {
                case WEB_RECV_JSON:
                    onNotifyParsingWebRecvJson(_what, _obj);
                    break;

                default:
                    super.onRecvControllerEvent(_what, _obj);
                    break;
            }
        } else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    /**
     * Routes each reply by its procedure name. The two agency-specific assign replies share one
     * handler, the two byte-body delete replies another, and the JSON VACCOUNT_DELETE reply has
     * its own.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if(_obj == null)
            return;

        ProtocolHttpRest protocol = (ProtocolHttpRest)_obj;
        switch (protocol.getProcName()) {
            case COMPANY_OBJ_SAVE:
                receiveObjSave();
                break;

            case COMPANY_OBJ_LOAD:
                onRecvCompanyDetail();
                break;

            case MAP_SEARCH_API:
                onRecvMapSearchList();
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

            // The VAN list has arrived and been cached. Building the checkboxes now uses whatever
            // the mask holds at this moment, so a record that loaded earlier gets its boxes
            // ticked.
            case SHOP_PAYMENT_VAN_COMPANY_LIST:
                setWaitHttpRes(false);
                displayLoading(false);
                setSelectBoxVanCompany();
                break;

            // Covers the case where the record loaded before the bank list: onRecvCompanyDetail
            // then found no bank, so the bank fields are filled here. It returns if no record has
            // been loaded yet.
            case BANK_LIST:
                if(companyDetail == null) return;
                mSelBank = Bank.get(companyDetail.account_bank_code);
                if (mSelBank != null) {
                    m_edt_bank_name.setText(mSelBank.name);
                    m_edt_bank_account.setText(companyDetail.account_num);
                    m_edt_company_bank_owner.setText(companyDetail.account_person_name);
                }
                break;

            case BIZ_COMPANY_LIST:
                receiveBizCompanyList();
                break;

            // Only ends the wait. The list stays in the app document until the user opens the
            // parent picker.
            case REGISTERABLE_COMPANY_LIST:
                setWaitHttpRes(false);
                displayLoading(false);
                break;

            // Joins the names in representativeList, each followed by ", ", so drivers A and B
            // show as "A, B, ".
            case REPRESENTATIVE_DRIVER_LIST:
                StringBuilder driverName = new StringBuilder();
                representativeList.iterator()
                        .forEachRemaining(driver -> driverName.append(driver.getDriverRealName() + ", "));
                TextView tvw_company_driver = findViewById(R.id.tvw_company_driver);
                tvw_company_driver.setText(driverName.toString());
                break;
        }
    }
    /**
     * Static list of representative drivers that the REPRESENTATIVE_DRIVER_LIST case reads when
     * its reply arrives.
     */
    public static List<Driver> representativeList;

    /**
     * Shows the business records that were found; an empty or missing result gives a message and
     * no dialog. Each row is labelled name[representative], carries the registration number as its
     * second text and keeps the BizCompany as its tag for the pick handler.
     */
    private void receiveBizCompanyList() {
        setWaitHttpRes(false);
        displayLoading(false);

        List<BizCompany> list = BizCompany.list;
        if(list == null || list.size() <= 0) {
            showMessageBox(getString(R.string.empty_result_data)+"\n신규등록은 본사로 문의해주세요."); return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);

        SelectItemAdapter adapter = new SelectItemAdapter(BizCompany.list.stream().map(item -> new SelectItemAdapter.Item(String.format("%s[%s]", item.name, item.representative_name), item.registration_num, item)).collect(Collectors.toList()));
        ListView listView = view.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog.isShowing()) {
                    selectDialog.dismiss();
                    selectDialog = null;
                }
                // A pick copies the business fields into the form, shows the document link when a
                // document name exists, stores that name, and then requests the drivers linked to
                // the registration number.
                BizCompany bizCompany = (BizCompany) adapter.getItem(position).getTag();
                m_tvw_company_buisness_name.setText(bizCompany.name);
                m_tvw_company_buisness_num.setText(bizCompany.registration_num);
                m_tvw_company_ceo_name.setText(bizCompany.representative_name);
                m_tvw_company_ceo_phone.setText(bizCompany.representative_tel);
                m_tvw_company_buisness_email.setText(bizCompany.email);

                // A missing or empty open number is shown as a fixed placeholder text instead of a
                // blank.
                if(bizCompany.biz_open_num == null || bizCompany.biz_open_num.isEmpty()) {
                    m_tvw_company_open_num.setText("미신청");
                } else {
                    m_tvw_company_open_num.setText(bizCompany.biz_open_num);
                }

                if (bizCompany.biz_document_name != null && !bizCompany.biz_document_name.isEmpty()) {
                    TextView tvw_company_registration_document = findViewById(R.id.tvw_company_registration_document);
                    tvw_company_registration_document.setOnClickListener(CompanyDetailActivity.this::onClick);
                    tvw_company_registration_document.setVisibility(View.VISIBLE);
                }
                bizDocumentName = bizCompany.biz_document_name;

                requestRepresentativeDriverList(bizCompany.registration_num);
            }
        });


        CustomDialog dlg = createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * Fills the form from the record loaded into the app document and locks what cannot change on
     * edit, namely the parent picker and the company type. A missing record toasts and closes the
     * screen.
     */
    private void onRecvCompanyDetail() {
        setWaitHttpRes(false);
        displayLoading(false);

        if(getAppCore().getAppDoc().mCompanyDetail == null) {
            Toast.makeText(this, "대리점 상세 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        ObjCompanyDetail company = getAppCore().getAppDoc().mCompanyDetail;

        // Builds a parent placeholder from only the parent id and name, with the other values
        // zero. The save later uses its company_id.
        m_sel_parent_company = new ObjRegCompanyList.Item(company.company_parent_id, company.company_parent_name, 0, 0.0, 0.0, 0L);
        m_tvw_company_company.setText(m_sel_parent_company.company_name); m_tvw_company_company.setEnabled(false);

        m_edt_company_name.setText(company.company_name);

        // The company name stays editable only for a level 1 login.
        if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company() == false)
            m_edt_company_name.setEnabled(false);

        m_edt_company_num.setText(company.company_num);
        m_edt_company_contact_num.setText(company.tel_num);
        m_edt_company_manager.setText(company.manager_name);
        m_edt_company_manager_contact_num.setText(company.manager_contact_num);
        m_edt_company_manager_email.setText(company.manager_email);

        m_tvw_company_buisness_name.setText(company.biz_name);
        m_tvw_company_buisness_num.setText(company.biz_num);
        m_tvw_company_sector.setText(company.biz_type);
        m_tvw_company_buisness.setText(company.biz_condition);
        m_tvw_company_ceo_name.setText(company.biz_ceo_name);
        m_tvw_company_ceo_phone.setText(company.biz_representative_tel);
        m_tvw_company_buisness_email.setText(company.biz_email);
        m_tvw_company_open_num.setText(company.biz_open_num);

        if (company.biz_document_name != null && !company.biz_document_name.isEmpty()) {
            TextView tvw_company_registration_document = findViewById(R.id.tvw_company_registration_document);
            tvw_company_registration_document.setOnClickListener(this);
            tvw_company_registration_document.setVisibility(View.VISIBLE);
        }
        bizDocumentName = company.biz_document_name;
        m_edt_company_locate_name.setText(company.locate_address);
        m_tvw_company_address.setText(company.locate_address);
        m_tvw_company_road_address.setText(company.locate_alternative_address);

        m_edt_company_locate_memo.setText(company.locate_memo);

        // Bank.get resolves the code against Bank.list. If that list has not arrived, the bank
        // fields stay empty until the BANK_LIST reply fills them from companyDetail.
        mSelBank = Bank.get(company.account_bank_code);
        if (mSelBank != null) {
            m_edt_bank_name.setText(mSelBank.name);
            m_edt_bank_account.setText(company.account_num);
            m_edt_company_bank_owner.setText(company.account_person_name);
        }

        ((EditText)findViewById(R.id.edt_withdraw_min_remain)).setText(Integer.toString(company.company_withdraw_min_remain));
        m_edt_company_memo.setText(company.memo);
        m_edt_company_delivery_guide.setText(company.order_notify_memo);

        mSelCompanyLevel = getAppCore().getAppDoc().mDlgSelListCompanyLevel.getObject(company.company_level_cd);
        if(mSelCompanyLevel != null) {
            m_tvw_company_level.setText(mSelCompanyLevel.value);
        }

        mSelCompanyState = getAppCore().getAppDoc().mDlgSelListCompanyState.getObject(company.state_cd);
        if(mSelCompanyState != null) {
            m_tvw_company_state.setText(mSelCompanyState.value);
        }

        ((TextView)findViewById(R.id.tvw_company_registration_search)).setText(getString(R.string.change));

        m_btn_company_save.setText(getString(R.string.button_company_update));

        // The stored x value is longitude and y is latitude, the same pairing the save request
        // uses when it sends them back.
        m_dpt_lng = company.locate_crypt_x;
        m_dpt_lat = company.locate_crypt_y;

        // The withdrawal checkbox mirrors the ACCOUNT_WITHDRAW bit of the loaded config flag.
        m_chk_company_bank_out.setChecked((company.company_config_flag & ObjCompanyDetail.ACCOUNT_WITHDRAW) > 0);


        // Takes the stored VAN mask and ticks the matching checkboxes if they already exist.
        // setChecked fires onCheckedChanged, which ORs in or clears that box's bits in the mask.
        // If the boxes are built later, setSelectBoxVanCompany reads the mask then.
        mVanCompanyFlag = company.biz_van_flag;
        if(mSelectBoxVanCompany.getChildCount()>0 && mVanCompanyFlag!=0){
            for(int i=0;i<mSelectBoxVanCompany.getChildCount();i++){
                CheckBox box = (CheckBox) mSelectBoxVanCompany.getChildAt(i);
                ObjShopVanList.Item item = (ObjShopVanList.Item) box.getTag();
                box.setChecked(item.isVanSelected(mVanCompanyFlag));
            }
        }
        // Setting companyDetail here enables the virtual-account requests and the BANK_LIST fill,
        // so it happens before requestVAccountObjLoad below.
        this.companyDetail = company;
        // The type of an existing record is only displayed; the select box is hidden, so the save
        // keeps the stored type.
        mCompanyType = company.company_type_cd;
        TextView tvw_company_type = findViewById(R.id.tvw_company_type);
        tvw_company_type.setText(getAppCore().getAppDoc().mDlgSelListCompanyType.getObject(mCompanyType).value);
        tvw_company_type.setVisibility(View.VISIBLE);
        mSelectBoxCompanyType.setVisibility(View.GONE);

        // 가상계좌 정보
        requestVAccountObjLoad();
        // A record whose type code is 1 can be saved only from a level 1 login. Otherwise the save
        // button follows the add or edit authority, as in initView, and the VAN checkboxes follow
        // the same rule again.
        boolean isBrand = company.company_type_cd == 1;
        boolean isLoginBrand = getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company();
        if(m_company_id == 0){ //신규
            if((isBrand && !isLoginBrand) || !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_ADD)) {
                m_btn_company_save.setVisibility(View.GONE);
            } else {
                m_btn_company_save.setVisibility(View.VISIBLE);
            }
            if(mSelectBoxVanCompany.getChildCount()>0){
                for(int i=0;i<mSelectBoxVanCompany.getChildCount();i++){
                    ((CheckBox)mSelectBoxVanCompany.getChildAt(i)).setEnabled(true);
                }

            }
        } else { //수정
            if((isBrand && !isLoginBrand) || !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) {
                m_btn_company_save.setVisibility(View.GONE);
            } else {
                m_btn_company_save.setVisibility(View.VISIBLE);
            }
            if(mSelectBoxVanCompany.getChildCount()>0){
                for(int i=0;i<mSelectBoxVanCompany.getChildCount();i++){
                    ((CheckBox)mSelectBoxVanCompany.getChildAt(i)).setEnabled(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CHANGE_VAN));
                }

            }
        }

    }

    /**
     * Shows the map search results. Picking one logs the keyword and the chosen item as JSON
     * through MAP_SEARCH_LOG, then copies its coordinates, place name and both addresses into the
     * form.
     */
    private void onRecvMapSearchList() {
        setWaitHttpRes(false);
        displayLoading(false);

        // A missing result object ends quietly, and an empty list gets a toast instead of a
        // dialog.
        if(getAppCore().getAppDoc().mMapSearchList == null)
            return;

        List<AddressItem> list = getAppCore().getAppDoc().mMapSearchList.getResultList();
        if(list.isEmpty()) {
            getAppCore().showToast(getString(R.string.empty_result_data)); return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);

        DlgMapSearchAdapter adapter = new DlgMapSearchAdapter(this, list);
        ListView listView = view.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog.isShowing()) {
                    selectDialog.dismiss();
                    selectDialog = null;
                }

                AddressItem addressItem = list.get(position);
                String[] params = {
                        "keyword=" + m_keyword,
                        "address=" + new Gson().toJson(addressItem)
                };
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.MAP_SEARCH_LOG, null, params, null, false, null);

                // These coordinates are what the save sends as locate_crypt_y and locate_crypt_x.
                m_dpt_lat = addressItem.getLatitude();
                m_dpt_lng = addressItem.getLongitude();

                m_edt_company_locate_name.setText(addressItem.getName());
                m_tvw_company_address.setText(addressItem.getLotNumberAddress());
                m_tvw_company_road_address.setText(addressItem.getRoadNameAddress());
            }
        });


        CustomDialog dlg = createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * Handles the save reply. A positive ret_cd is success: after the user acknowledges, the
     * company list is marked changed, the cached list and result are cleared and the screen
     * closes. The wait flag is released only then, so no second save can start in the meantime.
     * Otherwise the message is shown, the result is cleared and the wait is released at once.
     */
    private void receiveObjSave() {
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult == null) {
            // With no result, only the wait is released, so the user can try saving again.
            setWaitHttpRes(false); return;
        }

        ObjProcedureResult proc = getAppCore().getAppDoc().mProcedureResult;
        if(proc.ret_cd > 0) {
            showMessageBox(proc.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    getAppCore().getAppDoc().setCompanyListChange(true);
                    getAppCore().getAppDoc().mProcedureResult = null;
                    getAppCore().getAppDoc().mCompanyList = null;
                    onBackPressed();

                    setWaitHttpRes(false);
                }

                @Override
                public void onCancelClickListener() {}

                @Override
                public void onCenterClickListener() {

                }
            });
        } else {
            showMessageBox(proc.ret_msg);
            getAppCore().getAppDoc().mProcedureResult=null;
            setWaitHttpRes(false);
        }
    }

    /**
     * Only positive ids are loaded; the reply comes back as COMPANY_OBJ_LOAD and is handled by
     * onRecvCompanyDetail.
     */
    private void requestCompanyDetail() {
        if(m_company_id <= 0) return;

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = {
                "company_id=" + m_company_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Searches the text in the location name field, by address or by keyword. It needs at least 2
     * characters, so "a" gets a toast and nothing is sent, while "ab" is sent.
     */
    private void requestMapSearch(AddressSearchType searchType) {
        // The keyword is kept in m_keyword so the pick handler can log it together with the chosen
        // result.
        m_keyword = m_edt_company_locate_name.getText().toString();
        if(m_keyword.length() <= 1) {
            getAppCore().showToast(getString(R.string.fail_text_length)); return;
        }

        displayLoading(true); setWaitHttpRes(true);
        // The parameters are positional: search type name, map provider name (mMapType 1 picks the
        // first name, any other value the second), the loaded company id or 0, then "0" and
        // "true".
        String map_type = getAppCore().getAppDoc().mMapType == 1 ? "Naver" : "Kakao";
        String[] params = {
                searchType.getTypeName(), map_type, (companyDetail == null ? 0 : companyDetail.company_id) + "", "0", "true"
        };

        // The keyword goes into the address slot or the keyword slot depending on the search type,
        // with zero reference coordinates and WGS84 for both coordinate systems.
        AddressSearchRequest request = new AddressSearchRequest(
                searchType == AddressSearchType.ADDRESS ? m_keyword : "",
                searchType == AddressSearchType.KEYWORD ? m_keyword : "",
                0.0, 0.0, "WGS84", "WGS84");
        Gson gson = new Gson();

        // The request body is the JSON of the request object encoded as UTF-8. If encoding throws,
        // the loading and wait state are reset so the screen is not left blocked.
        try {
            byte[] bytes = gson.toJson(request).getBytes("UTF-8");

            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API, params, bytes, false, null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Only fetches the list; the result waits in the app document until the parent field is
     * tapped.
     */
    private void requestRegisterableCompanyList() {
        setWaitHttpRes(true);
        displayLoading(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.REGISTERABLE_COMPANY_LIST, null, null, null, false, null);
    }

    /**
     * Opens the parent picker from the fetched list. The shared reference is cleared before the
     * dialog opens, so reopening without a new fetch shows the notice asking the user to try again
     * later.
     */
    private void showRegisterableCompanyList() {
        ObjRegCompanyList regCompanyList = getAppCore().getAppDoc().mRegisterableCompanyList;
        if(regCompanyList == null) {
            showMessageBox("알림", "잠시 후 다시 시도해주세요.");
            return;
        }
        getAppCore().getAppDoc().mRegisterableCompanyList = null;

        String title = getString(R.string.title_activity_user_company_select2);
        ArrayList<ObjRegCompanyList.Item> list = regCompanyList.getList();

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgRegCompanyListAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(selectDialog != null) {
                    if(selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                if(-1 != (int)id) {
                    ObjRegCompanyList.Item item = regCompanyList.getList().get(position);
                    int company_level_cd = item.company_level_cd;
                    // Levels 1 to 3 can take a child record. The selectable levels are rebuilt
                    // under the new parent, and a current level that is missing or not below it is
                    // replaced by the first selectable one; for example, a parent at level 2 with
                    // current level 2 moves to the first key above 2. Level 4 shows a notice and
                    // keeps the old parent, and other codes are ignored.
                    if(company_level_cd == 1 || company_level_cd == 2 || company_level_cd == 3) {
                        setCompanyLevelSpinner(company_level_cd);
                        if((mSelCompanyLevel == null || mSelCompanyLevel.key <= company_level_cd) && !mSelectableListCompanyLevel.isEmpty()) {
                            mSelCompanyLevel = mSelectableListCompanyLevel.get(0);
                        }
                        m_sel_parent_company = item;
                        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(m_tvw_company_company != null) {
                                    m_tvw_company_company.setText(m_sel_parent_company.company_name);
                                }
                                if(mSelCompanyLevel != null) {
                                    m_tvw_company_level.setText(mSelCompanyLevel.value);
                                }
                            }
                        });
                    } else if(company_level_cd == 4) {
                        showMessageBox("알림", "선택한 대리점은 하위 대리점을 추가할 수 없습니다.");
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString( R.string.failed_sel_item ));
                }
            }
        });

        CustomDialog dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}

            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }
        }, view);

        this.selectDialog = dlg;
        if(this.selectDialog != null) {
            this.selectDialog.show();
        }
    }

    /**
     * The last map search text, sent with the pick log.
     */
    private String m_keyword = null;
    /**
     * Sends the whole record in one COMPANY_OBJ_SAVE request. Form fields come from the views,
     * while every setting not on this form is copied from the loaded record, or set to 0 for a new
     * one, so an edit keeps those settings. The wait flag blocks a second save until
     * receiveObjSave releases it.
     */
    private void requestCompanyObjSave() {
        // A save already in flight makes this return without doing anything.
        if(isWaitHttpRes()) return;
        displayLoading(true); setWaitHttpRes(true);

        // Non-null only for a loaded record; this null test is what separates the new-record
        // defaults from the copied values throughout the parameters.
        ObjCompanyDetail company = getAppCore().getAppDoc().mCompanyDetail;

        // For a new record the config flag starts at 0 and gets only the withdraw bit from the
        // checkbox. For a loaded one that bit is set or cleared in place on the shared record, and
        // its other bits stay as loaded.
        int company_config_flag = 0;

        if(m_chk_company_bank_out.isChecked()) {
            company_config_flag = company_config_flag | ObjCompanyDetail.ACCOUNT_WITHDRAW;
        }

        if(m_chk_company_bank_out.isChecked()) {
            if(company != null) company.company_config_flag = company.company_config_flag | ObjCompanyDetail.ACCOUNT_WITHDRAW;
        } else {
            if(company != null) company.company_config_flag = company.company_config_flag  & ~ObjCompanyDetail.ACCOUNT_WITHDRAW;
        }

        // Existing records keep their stored type; only new ones use the type picked in the select
        // box.
        int biz_type_cd = company != null ? company.company_type_cd : mCompanyType;

        // New records get the largest key in the tax management type list for both tax types. The
        // list must not be empty, because Optional.get throws on an empty stream.
        int calculate_tax_type = getAppCore().getAppDoc().mDlgSelListCompanyTaxManagementType
                .getList().stream().max(Comparator.comparing(item -> item.key)).get().key;

        // The level falls back to the logged-in company's level when none was chosen. A null state
        // is sent as 0, which checkCompanyObjInfo relies on when no business number is linked.
        // Values are joined as raw key=value strings with no escaping here.
        String[] params = new String[]{
                "company_id=" + m_company_id,
                "company_parent_id=" + m_sel_parent_company.company_id,
                "company_owner_id=0",
                "company_level_cd=" + (mSelCompanyLevel == null ? getAppCore().getAppDoc().getSelLoginCompany().company_level_cd : mSelCompanyLevel.key),
                "state_cd=" + (mSelCompanyState == null ? 0 : mSelCompanyState.key),
                "company_name=" + m_edt_company_name.getText().toString(),
                "company_num=" + m_edt_company_num.getText().toString(),
                "company_type_cd=" + biz_type_cd,
                "tel_num=" + m_edt_company_contact_num.getText().toString(),
                "locate_address=" + m_tvw_company_address.getText().toString(),
                "locate_alternative_address=" + m_tvw_company_road_address.getText().toString(),
                "locate_crypt_x=" + m_dpt_lng,
                "locate_crypt_y=" + m_dpt_lat,
                "locate_memo=" + m_edt_company_locate_memo.getText().toString(),
                "manager_name=" + m_edt_company_manager.getText().toString(),
                "manager_contact_num=" + m_edt_company_manager_contact_num.getText().toString(),
                "manager_email=" + m_edt_company_manager_email.getText().toString(),

                "account_bank_code=" + (mSelBank != null ? mSelBank.code : ""),
                "account_bank_name=" + (mSelBank != null ? mSelBank.name : ""),
                "account_num=" + m_edt_bank_account.getText().toString(),
                "account_person_name=" + m_edt_company_bank_owner.getText().toString(),

                "company_withdraw_min_remain=" + mWithdrawMinRemainWatcher.getValue(),

                "company_config_flag=" + (company != null ? company.company_config_flag : company_config_flag),
                "company_config_extend_flag=" + (company != null ? company.company_config_extend_flag : 0),

                "company_tax_management_type_cd=" + (company != null ? company.company_tax_management_type_cd : calculate_tax_type),
                "driver_tax_management_type_cd=" + (company != null ? company.driver_tax_management_type_cd : calculate_tax_type),

                "biz_num=" + m_tvw_company_buisness_num.getText().toString(),
                "biz_van_flag=" + mVanCompanyFlag,
                "memo=" + m_edt_company_memo.getText().toString(),
                "delivery_guide=" + m_edt_company_delivery_guide.getText().toString(),
                "basic_order_cost=" + (company == null ? 0 : company.basic_order_cost),
                "basic_order_additional_cost=" + (company == null ? 0 : company.basic_order_additional_cost),
                "basic_order_support_cost=" + (company == null ? 0 : company.basic_order_support_cost),
                "basic_driver_order_fee=" + (company == null ? 0 : company.basic_driver_order_fee),
                "basic_shop_order_fee=" + (company == null ? 0 : company.basic_shop_order_fee),
                "basic_shop_order_fee_measure=" + (company == null ? 0 : company.basic_shop_order_fee_measure),

                "bind_order_discount_cost=" + (company == null ? 0 : company.bind_order_discount_cost),
                "bind_order_flag=" + (company == null ? 0 : company.bind_order_flag),
                "route_order_additional_cost=" + (company == null ? 0 : company.route_order_additional_cost),
                "route_order_flag=" + (company == null ? 0 : company.route_order_flag),

                "shop_monthly_fee_to_level_0=" + (company == null ? 0 : company.shop_monthly_fee_to_level_0),
                "shop_monthly_fee_to_level_1=" + (company == null ? 0 : company.shop_monthly_fee_to_level_1),
                "shop_monthly_fee_to_level_2=" + (company == null ? 0 : company.shop_monthly_fee_to_level_2),
                "shop_monthly_fee_to_level_3=" + (company == null ? 0 : company.shop_monthly_fee_to_level_3),
                "shop_monthly_fee_to_level_4=" + (company == null ? 0 : company.shop_monthly_fee_to_level_4),

                "shop_monthly_fee_to_level_0_measure=" + (company == null ? 0 : company.shop_monthly_fee_to_level_0_measure),
                "shop_monthly_fee_to_level_1_measure=" + (company == null ? 0 : company.shop_monthly_fee_to_level_1_measure),
                "shop_monthly_fee_to_level_2_measure=" + (company == null ? 0 : company.shop_monthly_fee_to_level_2_measure),
                "shop_monthly_fee_to_level_3_measure=" + (company == null ? 0 : company.shop_monthly_fee_to_level_3_measure),
                "shop_monthly_fee_to_level_4_measure=" + (company == null ? 0 : company.shop_monthly_fee_to_level_4_measure),

                "shop_daily_fee_to_level_0=" + (company == null ? 0 : company.shop_daily_fee_to_level_0),
                "shop_daily_fee_to_level_1=" + (company == null ? 0 : company.shop_daily_fee_to_level_1),
                "shop_daily_fee_to_level_2=" + (company == null ? 0 : company.shop_daily_fee_to_level_2),
                "shop_daily_fee_to_level_3=" + (company == null ? 0 : company.shop_daily_fee_to_level_3),
                "shop_daily_fee_to_level_4=" + (company == null ? 0 : company.shop_daily_fee_to_level_4),

                "shop_daily_fee_to_level_0_measure=" + (company == null ? 0 : company.shop_daily_fee_to_level_0_measure),
                "shop_daily_fee_to_level_1_measure=" + (company == null ? 0 : company.shop_daily_fee_to_level_1_measure),
                "shop_daily_fee_to_level_2_measure=" + (company == null ? 0 : company.shop_daily_fee_to_level_2_measure),
                "shop_daily_fee_to_level_3_measure=" + (company == null ? 0 : company.shop_daily_fee_to_level_3_measure),
                "shop_daily_fee_to_level_4_measure=" + (company == null ? 0 : company.shop_daily_fee_to_level_4_measure),

                "shop_order_fee_to_level_0=" + (company == null ? 0 : company.shop_order_fee_to_level_0),
                "shop_order_fee_to_level_1=" + (company == null ? 0 : company.shop_order_fee_to_level_1),
                "shop_order_fee_to_level_2=" + (company == null ? 0 : company.shop_order_fee_to_level_2),
                "shop_order_fee_to_level_3=" + (company == null ? 0 : company.shop_order_fee_to_level_3),
                "shop_order_fee_to_level_4=" + (company == null ? 0 : company.shop_order_fee_to_level_4),

                "shop_order_fee_to_level_0_measure=" + (company == null ? 0 : company.shop_order_fee_to_level_0_measure),
                "shop_order_fee_to_level_1_measure=" + (company == null ? 0 : company.shop_order_fee_to_level_1_measure),
                "shop_order_fee_to_level_2_measure=" + (company == null ? 0 : company.shop_order_fee_to_level_2_measure),
                "shop_order_fee_to_level_3_measure=" + (company == null ? 0 : company.shop_order_fee_to_level_3_measure),
                "shop_order_fee_to_level_4_measure=" + (company == null ? 0 : company.shop_order_fee_to_level_4_measure),

                "driver_order_fee_to_level_0=" + (company == null ? 0 : company.driver_order_fee_to_level_0),
                "driver_order_fee_to_level_1=" + (company == null ? 0 : company.driver_order_fee_to_level_1),
                "driver_order_fee_to_level_2=" + (company == null ? 0 : company.driver_order_fee_to_level_2),
                "driver_order_fee_to_level_3=" + (company == null ? 0 : company.driver_order_fee_to_level_3),
                "driver_order_fee_to_level_4=" + (company == null ? 0 : company.driver_order_fee_to_level_4),

                "driver_order_fee_to_level_0_measure=" + (company == null ? 0 : company.driver_order_fee_to_level_0_measure),
                "driver_order_fee_to_level_1_measure=" + (company == null ? 0 : company.driver_order_fee_to_level_1_measure),
                "driver_order_fee_to_level_2_measure=" + (company == null ? 0 : company.driver_order_fee_to_level_2_measure),
                "driver_order_fee_to_level_3_measure=" + (company == null ? 0 : company.driver_order_fee_to_level_3_measure),
                "driver_order_fee_to_level_4_measure=" + (company == null ? 0 : company.driver_order_fee_to_level_4_measure),

                "company_order_fee_to_level_0=" + (company == null ? 0 : company.company_order_fee_to_level_0),
                "company_order_fee_to_level_1=" + (company == null ? 0 : company.company_order_fee_to_level_1),
                "company_order_fee_to_level_2=" + (company == null ? 0 : company.company_order_fee_to_level_2),
                "company_order_fee_to_level_3=" + (company == null ? 0 : company.company_order_fee_to_level_3),
                "company_order_fee_to_level_4=" + (company == null ? 0 : company.company_order_fee_to_level_4),

                "company_order_fee_to_level_0_measure=" + (company == null ? 0 : company.company_order_fee_to_level_0_measure),
                "company_order_fee_to_level_1_measure=" + (company == null ? 0 : company.company_order_fee_to_level_1_measure),
                "company_order_fee_to_level_2_measure=" + (company == null ? 0 : company.company_order_fee_to_level_2_measure),
                "company_order_fee_to_level_3_measure=" + (company == null ? 0 : company.company_order_fee_to_level_3_measure),
                "company_order_fee_to_level_4_measure=" + (company == null ? 0 : company.company_order_fee_to_level_4_measure),

                "prog_fee_to_company_level_0=" + (company == null ? 0 : company.prog_fee_to_company_level_0),
                "prog_fee_to_company_level_1=" + (company == null ? 0 : company.prog_fee_to_company_level_1),
                "prog_fee_to_company_level_2=" + (company == null ? 0 : company.prog_fee_to_company_level_2),
                "prog_fee_to_company_level_3=" + (company == null ? 0 : company.prog_fee_to_company_level_3),
                "prog_fee_to_company_level_4=" + (company == null ? 0 : company.prog_fee_to_company_level_4),

                "prog_fee_to_parent=" + (company == null ? 0 : company.prog_fee_to_parent),

                "operating_time_f=" + (company == null ? 0 : company.operating_time_f),
                "operating_time_t=" + (company == null ? 0 : company.operating_time_t),
                "operating_time_is_use=" + (company == null ? 0 : company.operating_time_is_use),

                "basic_order_time=" + (company == null ? 0 : company.basic_order_time),
                "login_option_flag=" + (company == null ? 0 : company.login_option_flag),

                "driver_reorder_state3_penalty_count=" + (company == null ? 0 : company.driverReorderState3PenaltyCount),
                "driver_reorder_state3_penalty_lock_sec=" + (company == null ? 0 : company.driverReorderState3PenaltyLockSec),
                "driver_reorder_state3_penalty_cash_point=" + (company == null ? 0 : company.driverReorderState3PenaltyCashPoint),

                "driver_reorder_state4_penalty_count=" + (company == null ? 0 : company.driverReorderState4PenaltyCount),
                "driver_reorder_state4_penalty_lock_sec=" + (company == null ? 0 : company.driverReorderState4PenaltyLockSec),
                "driver_reorder_state4_penalty_cash_point=" + (company == null ? 0 : company.driverReorderState4PenaltyCashPoint),

                "driver_config_flag=" + (company == null ? 0 : company.driver_config_flag),

                "driver_order_send_delay_sec=" + (company == null ? 0 : company.driver_order_send_delay_sec),
                "driver_order_listup_delay_sec=" + (company == null ? 0 : company.driver_order_listup_delay_sec),
                "driver_order_click_lock_sec=" + (company == null ? 0 : company.driver_order_click_lock_sec),
                "driver_order_click_lock_limit=" + (company == null ? 0 : company.driver_order_click_lock_limit),
                "driver_order_click_sec_limit=" + (company == null ? 0 : company.driver_order_click_sec_limit),
                "driver_order_click_count_limit=" + (company == null ? 0 : company.driver_order_click_count_limit),
                "driver_order_show_max_count=" + (company == null ? 0 : company.driver_order_show_max_count),
                "driver_order_cancel_max_count=" + (company == null ? 0 : company.driver_order_cancel_max_count),

                "calculate_deposit_point_type_cd=" + (company == null ? 0 : company.calculate_deposit_point_type_cd),

                "driver_order_color_min=" + (company == null ? 0 : company.driver_order_color_min),
                "driver_order_max_running_count=" + (company == null ? 0 : company.driver_order_max_running_count),

                "limit_withdraw_once_for_company=" + (company == null ? 0 : company.limit_withdraw_once_for_company),
                "limit_withdraw_daily_for_company=" + (company == null ? 0 : company.limit_withdraw_daily_for_company),
                "limit_withdraw_once_for_driver=" + (company == null ? 0 : company.limit_withdraw_once_for_driver),
                "limit_withdraw_daily_for_driver=" + (company == null ? 0 : company.limit_withdraw_daily_for_driver),
                "limit_withdraw_once_for_shop=" + (company == null ? 0 : company.limit_withdraw_once_for_shop),
                "limit_withdraw_daily_for_shop=" + (company == null ? 0 : company.limit_withdraw_daily_for_shop),

                "driver_reorder_penalty_type_cd=" + (company == null ? 0 : company.driver_reorder_penalty_type_cd),
                "driver_order_cancel_limit_sec=" + (company == null ? 0 : company.driver_order_cancel_limit_sec),
                "order_list_open_time=" + (company == null ? 0 : company.order_list_open_time),

                "driver_app_config_flag=" + (company == null ? 0 : company.driver_app_config_flag),
                "driver_call_priority_time_minute=0",
                "driver_call_priority_time_allow_min=0",
                "shop_config_flag=" + (company == null ? 0 : company.company_shop_config_flag)
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Asks for the drivers tied to a registration number; the reply is shown by the
     * REPRESENTATIVE_DRIVER_LIST case.
     */
    private void requestRepresentativeDriverList(String registration_num) {
        String[] params = {
                "registration_num=" + registration_num
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.REPRESENTATIVE_DRIVER_LIST, null, params, null, false, null);
    }

    /**
     * Sends the search type key and the trimmed keyword; the BIZ_COMPANY_LIST reply opens
     * receiveBizCompanyList.
     */
    private void requestBizCompanyList(int type, String keyword) {

        String[] params = {
                "search_type=" + type,
                "keyword=" + keyword
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.BIZ_COMPANY_LIST, null, params, null, false, null);
    }

    /**
     * Reloads this company's virtual-account state. Cached agency results are cleared first so
     * that stale ones are not read, and without a loaded record nothing is sent.
     */
    private void requestVAccountObjLoad() {
        getAppCore().getAppDoc().mVaccountKicc = null;
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if(companyDetail == null)
            return;

        displayLoading(true);

        String[] params = {
                "company_level_0_id=" + companyDetail.company_level_0_id,
                "company_level_1_id=" + companyDetail.company_level_1_id,
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.COMPANY.getValue(),
                "assign_user_id=" + m_company_id,
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Uses only the first assign-info entry. An entry with a number shows it along with the delete
     * button; an entry without a number, or no entry at all, shows the assign button. It is also
     * reused after an assign whose agency needs no separate request.
     */
    private void receiveVaccountObjLoad() {
        displayLoading(false);
        mSelVaccountNewAssignInfo = null;
        if (getAppCore().getAppDoc().mVaccountNewAssignInfo != null && getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size() > 0) {
            mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
        }

        if (mSelVaccountNewAssignInfo != null) {
            m_tvw_vaccount_num.setText(mSelVaccountNewAssignInfo.vaccount_num);

            if(TsUtil.isEmptyString(mSelVaccountNewAssignInfo.vaccount_num)) {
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
    }

    /**
     * Asks for the accounts assigned to this company; receiveVaccountUserAssignList reads the
     * reply from mVaccountKicc.
     */
    private void requestVAccountAssignList() {
        getAppCore().getAppDoc().mVaccountKicc = null;

        displayLoading(true);

        String[] params = {
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.COMPANY.getValue(),
                "assign_user_id=" + m_company_id,
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_USER_ASSIGN_LIST, null, params, null, false, null);
    }

    /**
     * Shows the first assigned account number, or a blank, then offers assign when the label is
     * blank and delete otherwise.
     */
    private void receiveVaccountUserAssignList() {
        displayLoading(false);

        if(m_tvw_vaccount_num != null) {
            m_tvw_vaccount_num.setText("");
        }

        if(m_tvw_vaccount_num != null && getAppCore().getAppDoc().mVaccountKicc != null && getAppCore().getAppDoc().mVaccountKicc.getList().size() > 0) {
            m_tvw_vaccount_num.setText(getAppCore().getAppDoc().mVaccountKicc.getList().get(0).vaccount_num);
        }

        if(m_tvw_vaccount_num != null) {
            if(TsUtil.isEmptyString(m_tvw_vaccount_num.getText().toString())) {
                m_btn_vaccount_assign.setVisibility(View.VISIBLE);
                m_btn_vaccount_delete.setVisibility(View.GONE);
            } else {
                m_btn_vaccount_assign.setVisibility(View.GONE);
                m_btn_vaccount_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * First step of assigning: it requests assign info for this company with an empty use purpose,
     * and receiveVaccountNewAssignInfo continues from the reply.
     */
    private void requestVAccountNewAssignInfo() {
        getAppCore().getAppDoc().mVaccountKicc = null;
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if(companyDetail == null)
            return;

        displayLoading(true);

        String[] params = {
                "company_level_0_id=" + companyDetail.company_level_0_id,
                "company_level_1_id=" + companyDetail.company_level_1_id,
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.COMPANY.getValue(),
                "assign_user_id=" + m_company_id,
                "assign_user_name=" + companyDetail.company_name,
                "assign_user_use_purpose=",
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_ASSIGN, null, params, null, false, null);
    }
    /**
     * Second step of assigning, driven by the agency code of the first assign-info entry. Codes 1,
     * 6 and 8 build a byte request for their agency and send it. Codes 51 and 10200001 send
     * nothing and only refresh the display. Any other code ends here with nothing shown.
     */
    private void receiveVaccountNewAssignInfo() {
        displayLoading(false);

        mSelVaccountNewAssignInfo = null;
        if (getAppCore().getAppDoc().mVaccountNewAssignInfo != null && getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size() > 0) {
            mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
        }

        if(mSelVaccountNewAssignInfo == null) return;

        ProtocolHttpRest.HTTP http = null;
        byte[] reqData = null;

        int va_agency_cd = mSelVaccountNewAssignInfo.vaccount_agency_cd;
        String va_number = mSelVaccountNewAssignInfo.vaccount_num;
        int assign_user_type = ObjVAccountNewAssignInfo.ASSIGN_USER_TYPE.COMPANY.getValue();
        int userId = m_company_id;
        // This step reads companyDetail, which is set when the record loads; the first step sends
        // nothing without it.
        String userName = companyDetail.company_name;
        String purpose = "";
        String userCno = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;
        switch(mSelVaccountNewAssignInfo.vaccount_agency_cd){
            case 1: http = ProtocolHttpRest.HTTP.KICC_VACCOUNT_ASSIGN;
                reqData = ObjVAccountKICC.requestVAccountAssignByte(this, va_agency_cd, va_number, assign_user_type, userId, userName, purpose, userCno);
                break;
            case 6:
            case 8: http = ProtocolHttpRest.HTTP.WELCOME_VACCOUNT_ASSIGN;
                reqData = ObjVAccountWelcome.requestVAccountAssignByte(this, va_agency_cd, va_number, assign_user_type, userId, userName, purpose, userCno);
                break;
            case 51:
            case 10200001:
                receiveVaccountObjLoad();
                break;
        }

        // A body exists only for codes 1, 6 and 8, so the loading indicator comes back on only
        // when a request is actually sent.
        if(reqData != null) {
            displayLoading(true);
            getAppCore().onRequestByteData(http, null, reqData, false, null);
        }
    }

    /**
     * Handles the final assign reply: code "0000" reloads the account display, and any other code
     * shows the message and clears the stored result.
     */
    private void receiveVaccountAssign() {
        displayLoading(false);

        if(getAppCore().getAppDoc().mVaccountResult == null)
            return;

        ObjVAccountResult vAccountResult = getAppCore().getAppDoc().mVaccountResult;
        if(vAccountResult.ret_cd.equals("0000")){
            requestVAccountObjLoad();
        } else {
            showMessageBox(vAccountResult.ret_msg);
            getAppCore().getAppDoc().mVaccountResult = null;
        }
    }

    /**
     * Needs a saved record loaded and both the add and the edit authority, and then asks for
     * confirmation before starting the assign chain.
     */
    private void requestVaccountAssign() {
        if(m_company_id <= 0 || getAppCore().getAppDoc().mCompanyDetail == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_company));
            return;
        }

        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_ADD)) {
            getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) {
            getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        CustomDialogListener listener = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                requestVAccountNewAssignInfo();
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_assign), getString(R.string.cancel), getString(R.string.ok), listener);
    }

    /**
     * Counts each byte-body delete reply and its success, clearing the stored result so the next
     * reply is read fresh. When the replies equal the requests, the display reloads and failures
     * are reported: 3 sent with 1 success gives the plural message with 2, and 2 sent with 1
     * success gives the single message.
     */
    private void receiveVaccountDelete() {
        m_vaccount_delete_receive_count++;
        displayLoading(false);

        if(getAppCore().getAppDoc().mVaccountResult != null && getAppCore().getAppDoc().mVaccountResult.ret_cd.equals("0000")) {
            m_vaccount_delete_success_count++;
        }

        getAppCore().getAppDoc().mVaccountResult = null;
        if(m_vaccount_delete_request_count == m_vaccount_delete_receive_count) {
            requestVAccountObjLoad();

            if(m_vaccount_delete_success_count < m_vaccount_delete_request_count) {
                if(1 < m_vaccount_delete_request_count - m_vaccount_delete_success_count) {
                    showMessageBox(String.format(getString(R.string.failed_vaccount_delete_array), m_vaccount_delete_request_count-m_vaccount_delete_success_count));
                } else if(1 == m_vaccount_delete_request_count - m_vaccount_delete_success_count) {
                    showMessageBox(getString(R.string.failed_vaccount_delete_single));
                }
            }
        }
    }

    /**
     * After the same checks as assigning and a confirmation, sends one delete request per
     * assign-info entry that has an account number.
     */
    private void requestVaccountDelete() {
        if(m_company_id <= 0 || getAppCore().getAppDoc().mCompanyDetail == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_company));
            return;
        }

        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_ADD)) {
            getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) {
            getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        CustomDialogListener listener = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // Counters reset for each batch. Each entry with a number raises the request count
                // before its request goes out, so the counts compare only within this batch.
                m_vaccount_delete_request_count = 0;
                m_vaccount_delete_receive_count = 0;
                m_vaccount_delete_success_count = 0;

                int emptyCount = 0;
                String userCno = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;
                for(ObjVAccountNewAssignInfo.Item item : getAppCore().getAppDoc().mVaccountNewAssignInfo.getList()) {
                    if(!TsUtil.isEmptyString(item.vaccount_num)) {
                        m_vaccount_delete_request_count++;

                        ProtocolHttpRest.HTTP http = null;
                        byte[] reqData = null;
                        String[] params = null;

                        // The kind of request is chosen from the agency code of each entry.
                        switch(item.vaccount_agency_cd){
                            case 1:
                                http = ProtocolHttpRest.HTTP.KICC_VACCOUNT_DELETE;
                                reqData = ObjVAccountKICC.requestVAccountResetByte(CompanyDetailActivity.this, item.vaccount_agency_cd, item.vaccount_num, userCno);
                                break;
                            case 6:
                            case 8:
                                http = ProtocolHttpRest.HTTP.WELCOME_VACCOUNT_DELETE;
                                reqData = ObjVAccountWelcome.requestVAccountResetByte(CompanyDetailActivity.this, item.vaccount_agency_cd, item.assign_user_type_cd, item.assign_user_id, item.assign_user_name, item.assign_user_use_purpose, item.extra_data_string, userCno);
                                break;
                            // These codes use a JSON request with the company's level ids instead
                            // of a byte body; its reply goes to receiveVAccountDeleteSatttleBank,
                            // not to the batch counters.
                            case 51:
                            case 10200001:
                                http = ProtocolHttpRest.HTTP.VACCOUNT_DELETE;
                                params = new String[] {
                                        "company_level_0_id="+companyDetail.company_level_0_id,
                                        "company_level_1_id="+companyDetail.company_level_1_id,
                                        "assign_user_type_cd="+ ObjVAccountKICC.ASSIGN_USER_TYPE.COMPANY.getValue(),
                                        "assign_user_id="+m_company_id
                                };
                                break;
                        }

                        // For a handled code exactly one of body or params is set, so each entry
                        // sends at most one request.
                        if(reqData != null) getAppCore().onRequestByteData(http, null, reqData, false, null);
                        if(params != null) getAppCore().onRequestJsonData(http, null, params, null, false, null);
                    } else {
                        emptyCount++;
                    }
                }

                // Entries without a number are skipped and reported: the plural message with the
                // count for two or more, the single message for one.
                if(1 < emptyCount) {
                    showMessageBox(String.format(getString(R.string.failed_vaccount_del_cno_empty_array), emptyCount));
                } else if(1 == emptyCount) {
                    showMessageBox(getString(R.string.failed_vaccount_del_cno_empty_single));
                }
            }

            @Override
            public void onCancelClickListener() {}

            @Override
            public void onCenterClickListener() {}
        };

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_delete), getString(R.string.cancel), getString(R.string.ok), listener);
    }

    /**
     * Handles the JSON delete reply: shows any message and reloads the display when ret_cd is 1.
     */
    private void receiveVAccountDeleteSatttleBank() {
        ObjProcedureResult proc = getAppCore().getAppDoc().mProcedureResult;
        if(proc.ret_msg != null) {
            showMessageBox(proc.ret_msg);
        }

        if(proc.ret_cd == 1) {
            requestVAccountObjLoad();
        }
    }

    /**
     * Fetches the VAN companies; the reply case builds the checkboxes and ends the wait.
     */
    private void requestVanListSearch() {
        displayLoading(true); setWaitHttpRes(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_PAYMENT_VAN_COMPANY_LIST, null, null, null, false, null);
    }

    /**
     * Adds one checkbox per VAN item, ticked when the item's isVanSelected test passes on the
     * current mask and enabled for a new record or with COMPANY_CHANGE_VAN. It appends, so each
     * call adds a full set.
     */
    private void setSelectBoxVanCompany() {
        ObjShopVanList vanList = getAppCore().getAppDoc().mShopVanList;
        for (ObjShopVanList.Item item : vanList.getList()) {
            CheckBox view = new CheckBox(this);
            view.setText(item.van_company_name);
            view.setTag(item);
            view.setChecked(item.isVanSelected(mVanCompanyFlag));
            view.setEnabled(m_company_id == 0 || getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CHANGE_VAN));
            // The listener is attached after setChecked, so the initial tick does not change the
            // mask.
            view.setOnCheckedChangeListener(this);
            mSelectBoxVanCompany.addView(view);
        }
    }

    /**
     * Keeps the mask in step with each checkbox: checking ORs in the item's bits and unchecking
     * clears them. With mask 0b0101 and item bits 0b0100, unchecking gives 0b0001 and checking
     * again restores 0b0101.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        ObjShopVanList.Item tag = (ObjShopVanList.Item) compoundButton.getTag();
        if (b) {
            mVanCompanyFlag |= tag.vanCompanyFlag;
        } else {
            mVanCompanyFlag &= (~tag.vanCompanyFlag);
        }
    }


}
