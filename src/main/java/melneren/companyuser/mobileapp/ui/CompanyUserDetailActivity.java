/*
 * Shows one company user for editing, or a blank form for creating one, and sends the form to the
 * server. onCreate reads the company id and name from the intent and the selected user from the
 * shared app document. It then binds the views, and drawScreen fills them (edit mode when a user
 * is selected, create mode when it is null) and requests the authority level list. Clicks go
 * through onClick to list dialogs that set the selection fields, which requestCompanyUserObjSave
 * later sends. Server replies arrive in onRecvControllerEvent and are routed by procedure name to
 * receive methods that read their results from the app document. Identity verification is a
 * two-step exchange: first the request info, then a result poll using its receipt id.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.IdVerifyDialog;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.IdentityVerificationChannel;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Bank;
import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationRequestData;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.IdentityVerificationResultRequestData;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgBankSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgRegCompanyListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * The activity is the one click listener for every interactive view it binds, and onClick tells
 * them apart by view id.
 */
public class CompanyUserDetailActivity extends BaseActivity implements View.OnClickListener {

    // 가입일 (yyyyMMdd 형태의 정수)
    int searchDate;



    /**
     * Holds whichever list dialog is open now. Each show method and onResume dismiss and null it
     * before going on, and each dialog's OK listener nulls it, so at most one tracked dialog
     * exists at a time.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Comes from the intent and must be positive or onCreate finishes the activity. Picking from
     * the registered company list replaces it, and the save request sends it as company_id.
     */
    private int m_company_id = 0;
    /**
     * Shown in the company view only when non-empty; see drawScreenCompany.
     */
    private String m_company_name = "";
    /**
     * Null means create mode and non-null means edit mode. Most screen decisions branch on this,
     * and the identity verification requests read company_user_id from it.
     */
    private ObjCompanyUserList.Item m_sel_company_user = null;

    /**
     * The chosen authority level. Its key is sent as authority_level_id, and checkFormValid
     * rejects the form while it is null.
     */
    private ObjKeyStringPair mSelCompanyUserAuthLevel = null;
    /**
     * The chosen work state. drawScreen sets it to WORK in create mode and to the stored state in
     * edit mode; the save request sends 1 if it is null.
     */
    private ObjKeyStringPair mSelCompanyUserState = null;
    /**
     * The chosen bank. When it is null, the save request sends empty bank code and name.
     */
    private Bank mSelBank = null;

    private TextView m_tvw_company_user_company;
    private TextView m_tvw_company_user_level;
    private EditText m_edt_company_user_name;
    private EditText m_edt_company_user_social;
    private EditText m_edt_company_user_num;
    private EditText m_edt_company_user_tel;
    private EditText m_edt_company_user_real_name;
    private EditText m_edt_company_user_birthday;
    private TextView m_tvw_company_user_personal_verification_request;



    private CheckBox m_chk_show_contact_to_driver;
    /**
     * Declared as a TextView because it is not typed into; clicking it opens the bank picker,
     * which writes the chosen bank name here.
     */
    private TextView m_edt_company_user_bank_name;
    private EditText m_edt_company_user_account_num;
    private EditText m_edt_company_user_account_person_name;
    private EditText m_edt_company_user_login_id;
    /**
     * Editable only in create mode. The reset-password dialog can still write a value here by
     * code, and it is sent on the next save.
     */
    private EditText m_edt_company_user_login_pw;
    /**
     * Displays the join date set by setSearchDate or the stored join_datetime. Clicking it opens
     * the date picker, and its text is sent as join_datetime.
     */
    private TextView m_tvw_company_user_join;
    private TextView m_tvw_company_user_state;
    /**
     * Filled only when the stored state code is above 2; otherwise drawScreen leaves it empty.
     */
    private EditText m_edt_company_user_out;
    private EditText m_edt_company_user_memo;

    private Button m_btn_company_user_reset_pw;
    private Button m_btn_company_user_request;

    /**
     * Set while the channel chooser is showing; its dismiss callback clears it.
     */
    private IdVerifyDialog mIdVerifyDialog = null;
    /**
     * Remembered when a verification request is sent, so the later result poll and its retry use
     * the same channel.
     */
    private IdentityVerificationChannel mRecentIdentityVerificationChannel = null;

    /**
     * True when the stored user is verified and the real name, phone and birthday fields still
     * match the stored values. An observer disables the verification-request view while it is
     * true. It starts false.
     */
    private final MutableLiveData<Boolean> isPersonalVerified = new MutableLiveData<>(false);

    /**
     * Returns true on failure: a null field, or text that is empty after trimming, so
     * whitespace-only counts as empty. On an empty field it shows the message as a toast and moves
     * focus there.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        if (_editText == null) return true;
        if (TsUtil.isEmptyString(_editText.getText().toString().trim()) == true) {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast. It returns
     * true only when every check passes, and onClick saves only then.
     */
    private boolean checkFormValid() {
        if (mSelCompanyUserAuthLevel == null) {
            getAppCore().showToast(getString(R.string.fail_company_user_auth_level));
            return false;
        }
        // Uses the untrimmed text length, so a user name needs at least two characters of any
        // kind.
        if (m_edt_company_user_name.length() < 2) {
            getAppCore().showToast("사용자 명을 2자 이상 입력하세요.");
            return false;
        }

        if (m_edt_company_user_login_id.length() == 0) {
            getAppCore().showToast("아이디를 입력하세요.");
            return false;
        }

        // The phone number is trimmed before validation, while the real-name check below uses the
        // raw text.
        if (TsUtil.isValidTel(m_edt_company_user_tel.getText().toString().trim()) == false) {
            getAppCore().showToast(getString(R.string.invalid_tel_form));
            return false;
        }

        if (TsUtil.isEmptyString(m_edt_company_user_real_name.getText().toString()) == true) {
            getAppCore().showToast(getString(R.string.empty_real_name_form));
            return false;
        }

        if (TsUtil.isValidBirthday(m_edt_company_user_birthday.getText().toString().trim()) == false) {
            getAppCore().showToast(getString(R.string.invalid_birthday_form));
            return false;
        }

        // An empty account number passes; a non-empty one must be 8 to 14 digits, see
        // isValidCompanyUserWithdrawlAccount.
        if(!isValidCompanyUserWithdrawlAccount())
        {
            getAppCore().showToast("출금 계좌번호 입력값을 확인해주세요.");
            return false;
        }
        return true;
    }



    /**
     * Fills the form from the selected user, or clears it for a new user, then always requests the
     * authority level list. The join date starts as today; in edit mode the stored join_datetime
     * then replaces the text, but searchDate keeps today's value, so the date picker opens on
     * today.
     */
    private void drawScreen() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to get the month setSearchDate expects.
        setSearchDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE));
        if (m_sel_company_user != null) {
            m_tvw_company_user_company.setEnabled(false);
            m_tvw_company_user_level.setText(m_sel_company_user.level_name);
            // A user viewing their own record cannot open the level picker for it.
            if (getAppCore().getAppDoc().mLoginInfoHttp.company_user_id == m_sel_company_user.company_user_id) {
                m_tvw_company_user_level.setEnabled(false);
            } else {
                m_tvw_company_user_level.setEnabled(true);
            }
            m_edt_company_user_name.setText(m_sel_company_user.company_user_name);
            m_edt_company_user_social.setText(m_sel_company_user.social_num);
            m_edt_company_user_num.setText(m_sel_company_user.company_user_num);
            m_edt_company_user_tel.setText(m_sel_company_user.contact_num);

            m_edt_company_user_real_name.setText(m_sel_company_user.company_user_real_name);
            m_edt_company_user_birthday.setText(m_sel_company_user.company_user_birthday);

            m_chk_show_contact_to_driver.setChecked(m_sel_company_user.show_contact_to_driver);

            // If no bank matches the stored code here, the three account fields stay empty; the
            // BANK_LIST reply handler repeats this same lookup and fill.
            mSelBank = Bank.get(m_sel_company_user.account_bank_cd);
            if (mSelBank != null) {
                m_edt_company_user_bank_name.setText(mSelBank.name);
                m_edt_company_user_account_num.setText(m_sel_company_user.account_num);
                m_edt_company_user_account_person_name.setText(m_sel_company_user.account_person_name);
            }
            m_edt_company_user_login_id.setText(m_sel_company_user.login_id);
            m_edt_company_user_login_pw.setText(m_sel_company_user.login_pw);
            m_tvw_company_user_join.setText(m_sel_company_user.join_datetime);
            m_tvw_company_user_state.setText(ObjCompanyUserList.getStateType(m_sel_company_user.state_cd));
            // State codes above 2 show the out date; codes 2 and below blank it.
            if (2 < m_sel_company_user.state_cd) {
                m_edt_company_user_out.setText(m_sel_company_user.out_datetime);
            } else {
                m_edt_company_user_out.setText("");
            }

            m_edt_company_user_memo.setText(m_sel_company_user.memo);

            m_btn_company_user_request.setText(getString(R.string.button_company_user_update));

            // Rebuilt from the stored code, so a save without a new pick sends the current state
            // unchanged.
            mSelCompanyUserState = new ObjKeyStringPair(m_sel_company_user.state_cd, ObjCompanyUserList.getStateType(m_sel_company_user.state_cd));

            m_btn_company_user_reset_pw.setEnabled(true);
            m_btn_company_user_reset_pw.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_round_btn));
            // Taken from the stored record, so an edit passes the level check in checkFormValid
            // without a new pick.
            mSelCompanyUserAuthLevel = new ObjKeyStringPair(m_sel_company_user.authority_level_id, m_sel_company_user.level_name);
            // postValue delivers on the main thread later. A stored verifyStateCode of 1 counts as
            // verified.
            isPersonalVerified.postValue(m_sel_company_user.verifyStateCode == 1);

            // Any edit to the real name, phone or birthday recomputes the verified flag through
            // onPersonalInfoChanged.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    onPersonalInfoChanged();
                }
            };
            // The watcher is attached after the fields are filled above, so the initial fill does
            // not trigger a recomputation.
            m_edt_company_user_real_name.addTextChangedListener(textWatcher);
            m_edt_company_user_tel.addTextChangedListener(textWatcher);
            m_edt_company_user_birthday.addTextChangedListener(textWatcher);

            // The verification-request view is shown and clickable only in edit mode, because
            // verification needs an existing company_user_id.
            m_tvw_company_user_personal_verification_request.setVisibility(View.VISIBLE);
            m_tvw_company_user_personal_verification_request.setOnClickListener(this);

            // Bound to the activity lifecycle: when verified, the request view is disabled, and
            // any field change that clears the flag re-enables it.
            isPersonalVerified.observe(this, aBoolean -> {
                m_tvw_company_user_personal_verification_request.setEnabled(!aBoolean);
            });
        } else {
            // In create mode the company can be chosen, and the fields are reset to empty.
            m_tvw_company_user_company.setEnabled(true);
            m_tvw_company_user_level.setText("");

            m_edt_company_user_name.setText("");
            m_edt_company_user_social.setText("");
            m_edt_company_user_num.setText("");
            m_edt_company_user_tel.setText("");
            m_chk_show_contact_to_driver.setChecked(false);
            m_edt_company_user_bank_name.setText("");
            m_edt_company_user_account_num.setText("");
            m_edt_company_user_account_person_name.setText("");
            m_edt_company_user_login_id.setText("");
            m_edt_company_user_login_pw.setText("");
            m_edt_company_user_out.setText("");
            m_edt_company_user_memo.setText("");

            m_btn_company_user_request.setText(getString(R.string.button_company_user_request));


            // A new user defaults to the WORK state.
            mSelCompanyUserState = new ObjKeyStringPair(ObjCompanyUserList.STATE_TYPE.WORK.getValue(), ObjCompanyUserList.getStateType(ObjCompanyUserList.STATE_TYPE.WORK));
            // Left null until receiveAuthLevelList preselects the first level from the server
            // list.
            mSelCompanyUserAuthLevel = null;
            m_tvw_company_user_state.setText(mSelCompanyUserState.value);
        }
        // Both modes request the list. The reply is handled in receiveAuthLevelList, and
        // showCompanyUserLevel needs the list to be loaded.
        requestCompanyUserAuthLevelList();
    }

    /**
     * Leaves the previous text in place when the name is null or empty.
     */
    private void drawScreenCompany() {
        if (TsUtil.isEmptyString(m_company_name) == false) {
            m_tvw_company_user_company.setText(m_company_name);
        }
    }

    /**
     * Hides the default action bar parts and picks the title from three strings. A selected user
     * gets the update title when SHOP_OBJ_EDIT is held and the view title otherwise; no user gets
     * the request title. The custom back layout routes to onClick.
     */
    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            if (m_sel_company_user != null) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT) == true) {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_user_update);
                } else {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_user_view);
                }
            } else {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_user_request);
            }

            ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
            AppCompatImageView back_btn = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, back_btn, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds every view field. It must run before drawScreen and initToolbarSub, which use these
     * fields.
     */
    private void initView() {
        m_tvw_company_user_company = (TextView) findViewById(R.id.tvw_company_user_company);


        m_tvw_company_user_level = (TextView) findViewById(R.id.tvw_company_user_level);
        m_edt_company_user_name = (EditText) findViewById(R.id.edt_company_user_name);
        m_edt_company_user_social = (EditText) findViewById(R.id.edt_company_user_social);
        m_edt_company_user_num = (EditText) findViewById(R.id.edt_company_user_num);
        m_edt_company_user_tel = (EditText) findViewById(R.id.edt_company_user_tel);

        m_edt_company_user_real_name = findViewById(R.id.edt_company_user_real_name);
        m_edt_company_user_birthday = findViewById(R.id.edt_company_user_birthday);
        m_tvw_company_user_personal_verification_request = findViewById(R.id.tvw_company_user_personal_verification_request);

        m_chk_show_contact_to_driver = (CheckBox) findViewById(R.id.chk_show_contact_to_driver);
        m_edt_company_user_bank_name = (TextView) findViewById(R.id.edt_company_user_bank_name);
        m_edt_company_user_account_num = (EditText) findViewById(R.id.edt_company_user_account_num);
        m_edt_company_user_account_person_name = (EditText) findViewById(R.id.edt_company_user_account_person_name);
        m_edt_company_user_login_id = (EditText) findViewById(R.id.edt_company_user_login_id);
        m_edt_company_user_login_pw = (EditText) findViewById(R.id.edt_company_user_login_pw);
        m_tvw_company_user_join = (TextView) findViewById(R.id.tvw_company_user_join);
        m_tvw_company_user_state = (TextView) findViewById(R.id.tvw_company_user_state);
        m_edt_company_user_out = (EditText) findViewById(R.id.edt_company_user_out);
        m_edt_company_user_memo = (EditText) findViewById(R.id.edt_company_user_memo);

        m_btn_company_user_request = (Button) findViewById(R.id.btn_company_user_request);
        m_btn_company_user_reset_pw = (Button) findViewById(R.id.btn_company_user_reset_pw);

        // The save button is hidden unless the logged-in user holds add or edit authority for
        // company users.
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_ADD) == false &&
                getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_EDIT) == false) {
            m_btn_company_user_request.setVisibility(View.GONE);
        } else {
            m_btn_company_user_request.setVisibility(View.VISIBLE);
        }

        m_tvw_company_user_level.setOnClickListener(this);
        m_tvw_company_user_join.setOnClickListener(this);
        m_tvw_company_user_state.setOnClickListener(this);
        m_edt_company_user_bank_name.setOnClickListener(this);
        m_btn_company_user_request.setOnClickListener(this);
        m_btn_company_user_reset_pw.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_close)).setOnClickListener(this);

        // Login id and password are editable only when creating a user, since this reads
        // m_sel_company_user, which onCreate sets before calling initView.
        m_edt_company_user_login_id.setEnabled(m_sel_company_user == null);
        m_edt_company_user_login_pw.setEnabled(m_sel_company_user == null);
    }

    /**
     * Empty is accepted; otherwise the trimmed text must be all digits, 8 to 14 of them. For
     * example, "12345678" passes, "1234-5678" fails on the hyphen, and a 15-digit number fails on
     * length.
     */
    private boolean isValidCompanyUserWithdrawlAccount() {
        String accountNumber = m_edt_company_user_account_num.getText().toString().trim();
        return accountNumber.isEmpty() || accountNumber.matches("^\\d{8,14}$");
    }

    /**
     * The order matters: check the app state, prefetch banks, read the intent, reject a bad
     * company id, load the selected user, then build the screen, since the later steps read the
     * fields set by the earlier ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_user_detail);

        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        // Fetches the bank list when it is not loaded yet. The reply arrives as BANK_LIST in
        // onNotifyParsingWebRecvJson, which refills the bank fields.
        if (Bank.list == null) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.BANK_LIST, null, null, null, false, null);
        }

        Intent intent = getIntent();
        if (intent!=null) {
            // A missing extra yields 0, which the check below turns into finish().
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
            m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
        }

        if (m_company_id <= 0) {
            // 잘못된 회사코드 정보 입력시 화면 종료함.
            finish();
            return;
        }

        // Must be read before initView and initToolbarSub, which branch on whether a user is
        // selected.
        m_sel_company_user = getAppCore().getAppDoc().getSelCompanyUser();

        initView();
        initToolbarSub();
        drawScreenCompany();
        drawScreen();
    }

    /**
     * Returns at once while another request is pending, which blocks double submits. It sets the
     * wait flag and the loading indicator, which receiveObjSave clears. It expects checkFormValid
     * to have passed, because it reads mSelCompanyUserAuthLevel.key.
     */
    private void requestCompanyUserObjSave() {
        if (isWaitHttpRes() == true) return;
        displayLoading(true);
        setWaitHttpRes(true);

        // Each entry is a raw "key=value" string. company_user_id is 0 for a new user, and the
        // selected id when editing.
        String[] kv = {
                "company_user_id=" + (m_sel_company_user == null ? 0 : m_sel_company_user.company_user_id),
                "company_id=" + m_company_id,
                "authority_level_id=" + mSelCompanyUserAuthLevel.key,
                "company_user_name=" + m_edt_company_user_name.getText().toString(),
                "social_num=" + m_edt_company_user_social.getText().toString(),
                "company_user_num=" + m_edt_company_user_num.getText().toString(),
                "contact_num=" + m_edt_company_user_tel.getText().toString(),
                "show_contact_to_driver=" + (m_chk_show_contact_to_driver.isChecked() ? 1 : 0),
                "account_bank_code=" + (mSelBank != null ? mSelBank.code : ""),
                "account_bank_name=" + (mSelBank != null ? mSelBank.name : ""),
                "account_num=" + m_edt_company_user_account_num.getText().toString(),
                "account_person_name=" + m_edt_company_user_account_person_name.getText().toString(),
                "login_id=" + m_edt_company_user_login_id.getText().toString(),
                "login_pw=" + m_edt_company_user_login_pw.getText().toString(),
                "join_datetime=" + m_tvw_company_user_join.getText().toString(),
                "state_cd=" + (mSelCompanyUserState != null ? mSelCompanyUserState.key : 1),
                "memo=" + m_edt_company_user_memo.getText().toString(),

                "extra_flag=0",
                "user_real_name=" + m_edt_company_user_real_name.getText().toString(),
                "birthday_ymd=" + m_edt_company_user_birthday.getText().toString().trim(),
        };

        // The reply is delivered later through onRecvControllerEvent as COMPANY_USER_OBJ_SAVE and
        // handled by receiveObjSave.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_OBJ_SAVE, null, kv, null, false, null);
    }

    /**
     * Sets the wait flag and loading indicator without checking for a pending request;
     * receiveAuthLevelList clears both.
     */
    private void requestCompanyUserAuthLevelList() {
        displayLoading(true);
        setWaitHttpRes(true);

        String[] kv = {
                "is_sub=1"
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_AUTH_LEVEL_LIST, null, kv, null, false, null);
    }

    /**
     * On return to the screen, any list dialog still tracked in m_custom_dlg is dismissed and
     * dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Clears the received message held in the app document before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Packs the date into searchDate as year*10000 + month*100 + day, and shows it zero-padded.
     * For example, month 3 and day 7 add 307 to year*10000 and print as "-03-07". The month is
     * 1-based here.
     */
    private void setSearchDate(int _year, int _month, int _date) {
        searchDate = (_year) * 10000 + (_month) * 100 + _date;
        m_tvw_company_user_join.setText(String.format("%04d-%02d-%02d", _year, _month, _date));
    }

    /**
     * Routes every registered click by view id. Saving happens only after checkFormValid returns
     * true.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_company_user_bank_name:
                showBankList();
                break;
            case R.id.tvw_company_user_company:
                showRegCompanyList();
                break;
            case R.id.tvw_company_user_level:
                showCompanyUserLevel();
                break;
            case R.id.tvw_company_user_join:
                showSearchDateDialog();
                break;
            case R.id.tvw_company_user_state:
                showCompanyUserState();
                break;
            case R.id.tvw_company_user_personal_verification_request:
                showIdentityAuthorizationDialog();
                break;
            case R.id.btn_company_user_request:
                if (checkFormValid())
                    requestCompanyUserObjSave();
                break;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
            case R.id.btn_company_user_reset_pw:

                // A reset is offered only for a valid phone number. Confirming only writes the
                // fixed initial password into the password field; nothing is sent until the form
                // is saved.
                if(TsUtil.isValidTel(m_edt_company_user_tel.getText().toString()))
                {
                    showMessageBox(
                            "비밀번호 초기화",
                            String.format(getString(R.string.reset_pw_msgbox_msg), m_edt_company_user_name.getText().toString()),
                            "취소",
                            "확인",
                            new CustomDialogListener() {
                                @Override
                                public void onOkClickListener() {
                                    m_edt_company_user_login_pw.setText(getInitLoginPW());
                                }

                                @Override
                                public void onCancelClickListener() {
                                }

                                @Override
                                public void onCenterClickListener() {

                                }
                            }
                            , 500000
                    );
                }
                else
                {
                    getAppCore().showToast(getString(R.string.invalid_tel_form));
                }

                break;
        }
    }

    /**
     * Builds a dialog whose content is a search box, then attaches the bank list after showing it.
     * Typing filters the adapter on each change, and the clear button empties the box, which
     * refilters.
     */
    private void showBankList() {
        final DlgBankSelectListAdapter dlgListAdapter = new DlgBankSelectListAdapter(Bank.list);
        String title = getString(R.string.title_bank_select);
        View v = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        final EditText searchEdit = v.findViewById(R.id.edt_input_text);

        FloatingActionButton searchEditClearBtn = v.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(searchEditClearBtn, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        searchEditClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdit.setText("");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                dlgListAdapter.searchItem(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 결과를 반환해주는 다이얼로그 만들기
        View listView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lv = (ListView) listView.findViewById(R.id.lvw_item);
        lv.setAdapter(dlgListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // The item comes from the adapter, so after a search the position refers to the
                // filtered list.
                final Bank bank = (Bank) dlgListAdapter.getItem(position);
                if (bank != null) {
                    mSelBank = bank;
                    m_edt_company_user_bank_name.setText(mSelBank.name);
                    // The account number is cleared because it belonged to the previously chosen
                    // bank.
                    m_edt_company_user_account_num.setText(null);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox
                (
                        title,
                        "",
                        new CustomDialogListener() {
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
                        },
                        v
                );

        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }

        // The list view is added only once the dialog is showing; if creation failed, no list is
        // attached.
        if (m_custom_dlg != null && m_custom_dlg.isShowing() == true) {
            // 다이얼로그에 목록 View를 붙임
            m_custom_dlg.addView(listView);

            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
        }
    }

    /**
     * Opens a picker over the server's authority level list. It returns without a dialog while
     * that list is not loaded yet.
     */
    private void showCompanyUserLevel() {
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        if (getAppCore().getAppDoc().mCompanyUserAuthLevelList == null) return;

        String title = getString(R.string.auth_level);
        View v = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);

        ListView lv = (ListView) v.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> sel_array = getAppCore().getAppDoc().mCompanyUserAuthLevelList.getList();
        lv.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), sel_array));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (m_custom_dlg.isShowing() == true) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // The row id, not the position, is used as the index for getObject; an id of -1 is
                // treated as no selection.
                int nSel = (int) l;
                if (nSel != -1) {
                    mSelCompanyUserAuthLevel = getAppCore().getAppDoc().mCompanyUserAuthLevelList.getObject(nSel);
                    // The level text is updated through runOnUiThread of the current activity.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_company_user_level.setText(mSelCompanyUserAuthLevel.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox
                (
                        title,
                        "",
                        new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                m_custom_dlg = null;
                            }
                            @Override
                            public void onCancelClickListener() {
                            }

                            @Override
                            public void onCenterClickListener() {}
                        },
                        v
                );

        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    /**
     * Same picker pattern as showCompanyUserLevel, but over the state type list held in the app
     * document, and with the auth level string as its title.
     */
    private void showCompanyUserState() {
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        String title = getString(R.string.auth_level);
        View v = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);

        ListView lv = (ListView) v.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> sel_array = getAppCore().getAppDoc().mDlgSelListCompanyUserStateType.getList();
        lv.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), sel_array));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (m_custom_dlg.isShowing() == true) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // As in the level picker, the row id indexes the list and -1 means no valid
                // choice.
                int nSel = (int) l;
                if (nSel != -1) {
                    mSelCompanyUserState = getAppCore().getAppDoc().mDlgSelListCompanyUserStateType.getObject(nSel);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_company_user_state.setText(mSelCompanyUserState.value);
                        }
                    });
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox
                (
                        title,
                        "",
                        new CustomDialogListener() {
                            @Override
                            public void onOkClickListener() {
                                m_custom_dlg = null;
                            }
                            @Override
                            public void onCancelClickListener() {
                            }

                            @Override
                            public void onCenterClickListener() {}
                        },
                        v
                );

        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    /**
     * Unpacks searchDate with /10000, %10000/100 and %100. DatePickerDialog uses zero-based
     * months, so 1 is taken off here and added back in the listener before setSearchDate.
     */
    private void showSearchDateDialog() {
        int year = searchDate / 10000;
        int month = (searchDate % 10000) / 100;
        int day = searchDate % 100;

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        setSearchDate(year, monthOfYear + 1, dayOfMonth);
                    }
                },
                year,
                month - 1,
                day);
        datePickerDialog.show();
    }

    /**
     * Opens a picker over the registered companies, or does nothing when that list is not loaded.
     * A pick replaces the company id and name and redraws the company view, and the new id is used
     * by the next save.
     */
    private void showRegCompanyList() {
        String title;

        if (getAppCore().getAppDoc().mRegCompanyList == null) return;

        title = getString(R.string.title_activity_user_company_select2);

        ArrayList<ObjRegCompanyList.Item> sel_array = getAppCore().getAppDoc().mRegCompanyList.getList();

        View v = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lv = (ListView) v.findViewById(R.id.lvw_item);
        lv.setAdapter(new DlgRegCompanyListAdapter(this, sel_array));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing() == true) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // The position indexes the same list the adapter was built from.
                final ObjRegCompanyList.Item item = getAppCore().getAppDoc().mRegCompanyList.getList().get(position);
                if (item != null) {
                    m_company_id = item.company_id;
                    m_company_name = item.company_name;
                    drawScreenCompany();
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox
                (
                        title,
                        "",
                        new CustomDialogListener() {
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
                        },
                        v
                );

        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    /**
     * Dispatches a parsed server reply by procedure name; replies to other procedures are ignored
     * here.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) return;

        ProtocolHttpRest recv = (ProtocolHttpRest) _obj;
        switch (recv.getProcName()) {
            case COMPANY_USER_AUTH_LEVEL_LIST:
                receiveAuthLevelList();
                break;
            case COMPANY_USER_OBJ_SAVE:
                receiveObjSave();
                break;
            case BANK_LIST:
                // The bank reply matters only in edit mode, where it fills the bank fields that
                // drawScreen may have left empty before the bank list arrived.
                if (m_sel_company_user == null) return;
                mSelBank = Bank.get(m_sel_company_user.account_bank_cd);
                if (mSelBank != null) {
                    m_edt_company_user_bank_name.setText(mSelBank.name);
                    m_edt_company_user_account_num.setText(m_sel_company_user.account_num);
                    m_edt_company_user_account_person_name.setText(m_sel_company_user.account_person_name);
                }
                break;
            case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
                onRecvIdentityVerificationRequestInfo();
                break;
            case IDENTITY_VERIFICATION_RESULT_INFO_GET:
                onRecvIdentityVerificationResultInfo();
                break;
        }
    }

    /**
     * Recomputes the verified flag: it is true only if the stored user is verified and the phone,
     * real name and birthday texts equal the stored values exactly. For example, changing one
     * phone digit sets it false and enables the request view, and typing the digit back sets it
     * true again.
     */
    private void onPersonalInfoChanged() {
        if (m_sel_company_user == null) return;
        boolean isVerify = m_sel_company_user.verifyStateCode == 1 &&
                m_sel_company_user.contact_num.equals(m_edt_company_user_tel.getText().toString()) &&
                m_sel_company_user.company_user_real_name.equals(m_edt_company_user_real_name.getText().toString()) &&
                m_sel_company_user.company_user_birthday.equals(m_edt_company_user_birthday.getText().toString());
        isPersonalVerified.postValue(isVerify);
    }

    /**
     * Handles the reply to requestIdVerify and clears the wait state. Only the result code "0000"
     * leads to the await dialog; any other code shows the server's message.
     */
    private void onRecvIdentityVerificationRequestInfo() {
        displayLoading(false);
        setWaitHttpRes(false);
        IdentityVerificationInfo info = getAppCore().getAppDoc().mIdentityVerificationInfo;
        if (info == null) {
            showMessageBox("알 림", "본인인증 요청 정보 획득에 실패하였습니다.");
            return;
        }
        if (info.getResultCode().equals("0000")) {
            showIdVerifyAwaitDialog();
        } else {
            showMessageBox("알 림", "본인인증 요청을 실패하였습니다.\n사유 : " + info.getResultMessage());
        }
    }

    /**
     * Handles the reply to requestIdVerifyResult. Any result code other than "0000" ends with a
     * failure message; otherwise the verification state decides what happens next.
     */
    private void onRecvIdentityVerificationResultInfo() {
        displayLoading(false);
        setWaitHttpRes(false);
        IdentityVerificationResult result = getAppCore().getAppDoc().mIdentityVerificationResult;
        if (result == null) {
            showMessageBox("알 림", "본인인증 결과 정보 획득에 실패하였습니다.");
            return;
        }
        if (!result.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증에 실패하였습니다.\n사유 : " + result.getResultMessage());
            return;
        }
        switch (result.getState()) {
            // Still pending: the user can retry, which polls again with the same channel and the
            // receipt id still held in the app document.
            case NOT_PROCEED:
            case AWAIT:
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
                break;
            // Terminal failure: the stored info and result are dropped, so a retry needs a new
            // request, since requestIdVerifyResult rejects missing info.
            case REFUSE:
            case EXPIRED:
            case FAIL:
                showMessageBox("알 림", "본인인증에 실패하였습니다.");
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
            // Success: the current field texts become the stored values, so onPersonalInfoChanged
            // compares later edits against what was verified. The user is marked verified and the
            // stored info and result are cleared.
            case COMPLIETE:
                m_sel_company_user.company_user_real_name = m_edt_company_user_real_name.getText().toString();
                m_sel_company_user.contact_num = m_edt_company_user_tel.getText().toString();
                m_sel_company_user.company_user_birthday = m_edt_company_user_birthday.getText().toString();
                m_sel_company_user.verifyStateCode = 1;
                isPersonalVerified.postValue(true);
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
        }
    }

    /**
     * Clears the wait state. In create mode only, it preselects the first level of a non-empty
     * list so the form can pass the level check without a manual pick.
     */
    private void receiveAuthLevelList() {
        setWaitHttpRes(false);
        displayLoading(false);

        if (m_sel_company_user == null) {
            if ((getAppCore().getAppDoc().mCompanyUserAuthLevelList != null) && (getAppCore().getAppDoc().mCompanyUserAuthLevelList.getList().size() > 0)) {
                mSelCompanyUserAuthLevel = getAppCore().getAppDoc().mCompanyUserAuthLevelList.getList().get(0);
                m_tvw_company_user_level.setText(mSelCompanyUserAuthLevel.value);
            }
        }
    }

    /**
     * A missing result just clears the wait state. A positive ret_cd shows the message, and its OK
     * clears the result, leaves the screen and only then clears the wait flag, so no new save can
     * start meanwhile. Any other code shows the message, clears the result and allows another try.
     */
    private void receiveObjSave() {
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (result.ret_cd > 0) {

            showMessageBox(
                    result.ret_msg,
                    new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            getAppCore().getAppDoc().mProcedureResult = null;
                            CompanyUserDetailActivity.this.onBackPressed();
                            setWaitHttpRes(false);
                        }

                        @Override
                        public void onCancelClickListener() {
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    }
            );
        } else {
            showMessageBox(result.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }

    /**
     * Events that arrive while the app core is missing, exiting, or this screen is not visible go
     * to the base class unhandled here; only WEB_RECV_JSON is handled locally.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if ((getAppCore() == null) || (getAppCore().isAppExit() == true) || (isActivityVisible() == false)) {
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
     * Checks the untrimmed phone and birthday first. It then shows the channel chooser with the
     * logged-in user's verificationTypeFlag: choosing a channel sends the request, and dismissing
     * it clears mIdVerifyDialog.
     */
    private void showIdentityAuthorizationDialog() {
        if (!TsUtil.isValidTel(m_edt_company_user_tel.getText().toString()))
        {
            getAppCore().showToast("휴대전화 형식이 잘못되었습니다.");
            return;
        }
        if (!TsUtil.isValidBirthday(m_edt_company_user_birthday.getText().toString()))
        {
            getAppCore().showToast("생년월일 형식이 잘못되었습니다.");
            return;
        }
        mIdVerifyDialog = new IdVerifyDialog(
                this,
                getAppCore().getAppDoc().mLoginInfoHttp.verificationTypeFlag,
                channel -> {
                    requestIdVerify(channel);
                    return null;
                },
                () -> {
                    mIdVerifyDialog = null;
                    return null;
                }
        );
        mIdVerifyDialog.show();
    }

    /**
     * Waits for the user to finish verifying elsewhere. Confirming polls the result on the channel
     * used for the request.
     */
    private void showIdVerifyAwaitDialog() {
        showMessageBox("본인 인증", "입력된 정보로 본인 인증을 요청했습니다. 인증을 완료하신 후 인증확인 버튼을 눌러주세요.", "취소", "인증 확인",
                new CustomDialogListener() {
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
                }
        );
    }

    /**
     * Sends the first verification step for the selected user with the current phone, real name
     * and birthday. The request key joins a fixed prefix, the current time as HHmmss and the
     * logged-in user's name with "|". The body is Gson JSON as UTF-8 bytes, and kv carries the
     * action name and channel name.
     */
    private void requestIdVerify(IdentityVerificationChannel channel) {
        ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
        String requestKey = "ComAndApp|" +
                OffsetDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss")) +
                "|" +
                loginInfo.company_user_name;

        IdentityVerificationRequestData json = new IdentityVerificationRequestData(
                m_sel_company_user.company_user_id,
                m_edt_company_user_tel.getText().toString(),
                m_edt_company_user_real_name.getText().toString(),
                m_edt_company_user_birthday.getText().toString(),
                requestKey,
                "", "",
                "COM",
                false,
                "ANDROID"
        );

        displayLoading(true);
        setWaitHttpRes(true);
        String[] kv = {
                "getRequestInfo",
                channel.getChannelName()
        };
        // Stored before sending so the await dialog and retry poll the same channel.
        mRecentIdentityVerificationChannel = channel;

        Gson gson = new Gson();
        try {
            byte[] jsonData = gson.toJson(json).getBytes("UTF-8");
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.IDENTITY_VERIFICATION_REQUEST_INFO_GET, kv, jsonData, false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Second verification step: it requires the stored request info and a non-empty receipt id,
     * and otherwise shows a message and sends nothing. The reply is handled by
     * onRecvIdentityVerificationResultInfo.
     */
    private void requestIdVerifyResult(IdentityVerificationChannel channel) {
        if (getAppCore().getAppDoc().mIdentityVerificationInfo == null) {
            showMessageBox("알 림", "본인 인증 정보가 없습니다.");
            return;
        }

        ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
        String receiptId = getAppCore().getAppDoc().mIdentityVerificationInfo.getReceiptId();

        if (TsUtil.isEmptyString(receiptId)) {
            showMessageBox("알 림", "본인 인증 접수 번호가 잘못되었습니다.");
            return;
        }

        String[] kv = {
                "getResultInfo",
                channel.getChannelName()
        };

        IdentityVerificationResultRequestData json = new IdentityVerificationResultRequestData(
                "COM",
                m_sel_company_user.company_user_id,
                receiptId
        );

        displayLoading(true);
        setWaitHttpRes(true);
        try {
            Gson gson = new Gson();
            byte[] jsonData = gson.toJson(json).getBytes("UTF-8");
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.IDENTITY_VERIFICATION_RESULT_INFO_GET, kv, jsonData, false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Returns the fixed initial password that the reset confirmation writes into the password
     * field.
     */
    private String getInitLoginPW(){
        return "0000";
    }
}
