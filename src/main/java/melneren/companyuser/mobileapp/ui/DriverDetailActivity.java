/*
 * Drives one screen for registering a new driver or viewing and editing an existing one: identity
 * and real-name verification, bank account, payout and dispatch limits, option bits, fee and
 * deduct groups, accident-insurance type, company transfer and virtual-account assignment or
 * withdrawal. Request methods clear the matching field on the shared app document, send a request
 * through the app core, and each response comes back through onRecvControllerEvent into
 * onNotifyParsingWebRecvJson. That method switches on the protocol name and calls a receive
 * method, which reads the document field and updates the form. Loading an existing driver chains
 * three steps: driver object, then insurance info, then virtual-account info. Saving also chains:
 * local validation, the driver save, the insurance save, then closing the screen. Real-name checks
 * go through a Retrofit call whose callbacks are posted to handleMessage, and the inherited
 * selectDialog field holds whichever picker dialog is currently open.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.APIError;
import melneren.companyuser.mobileapp.object.Bank;
import melneren.companyuser.mobileapp.object.FeeDeductGroup;
import melneren.companyuser.mobileapp.object.NationCode;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjDriverEmploymentInsuranceInfo;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjVAccountKICC;
import melneren.companyuser.mobileapp.object.ObjVAccountNewAssignInfo;
import melneren.companyuser.mobileapp.object.ObjVAccountResult;
import melneren.companyuser.mobileapp.object.ObjVAccountWelcome;
import melneren.companyuser.mobileapp.object.RealName;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.DecimalDigitsInputFilter;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgBankSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgNationCodeAdapter;
import melneren.companyuser.mobileapp.ui.adapter.FeeDeductGroupAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class DriverDetailActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Message codes that the real-name Retrofit callbacks post to handleMessage. They only need to
     * differ from each other, because handleMessage returns false for any other what value.
     */
    private static final int IS_REAL_NAME_OK = 935;
    private static final int IS_REAL_NAME_NOT_OK = 881;

    // - Reference Variable ---------------------------------------------------------------------------------------------
    private ObjRegCompanyList.Item m_sel_company = null;        // 회사
    /**
     * Company the user picked in the transfer dialog but the server has not yet confirmed. It is
     * cleared when the confirmation is cancelled and after receiveChangeCompany runs, whatever the
     * result.
     */
    private ObjRegCompanyList.Item m_sel_change_company = null; // 변경 소속사
    /**
     * Starts as a fresh ObjDriver for a registration, or is replaced by the loaded object in
     * receiveObjLoad. Its stored name, social number and nation code are the reference values the
     * verification checks compare against. The group pickers also write their chosen ids straight
     * into it, and save reads those ids from here.
     */
    private ObjDriver m_sel_driver = null;                      // 기사

    private TextView m_tvw_driver_verified = null;           // 실명인증여부
    private TextView m_tvw_driver_company = null;            // 회사
    private EditText m_edt_driver_name = null;               // 기사 이름
    private EditText m_edt_driver_social = null;             // 기사 등록번호
    private EditText m_edt_device_num = null;                // 정산기 번호
    private EditText m_edt_driver_tel = null;                // 기사 연락처
    private EditText m_edt_driver_memo = null;               // 기사 메모
    private TextView m_edt_bank_name  = null;                // 금융사
    private EditText m_edt_bank_account = null;              // 계좌번호
    private EditText m_edt_driver_bank_owner = null;         // 예금주
    private EditText m_edt_driver_withdraw_min_cash = null;  // 출금 최소 잔액
    private CheckBox m_chk_driver_withdrawable = null;       // 송금설정
    private TextView m_edt_driver_license_num = null;          // 자격증번호
    private TextView m_tvw_driver_call_money = null;         // 콜머니
    private TextView m_tvw_change_driver_state = null;       // 상태

    private EditText m_edt_driver_order_fee = null;         // 기사 합의수수료
    /**
     * Penalty values sent on save as driver_reorder_state3/4_penalty_cash_point. Save rejects
     * negative or unparsable text and treats an empty field as 0.
     */
    private EditText etDriverReorderState3PenaltyCashPoint = null;
    private EditText etDriverReorderState4PenaltyCashPoint = null;
    private EditText m_edt_driver_order_count = null;       // 배차 처리건수
    private EditText m_edt_driver_call_delay = null;        // 배차 지연 시간
    private CheckBox m_chk_driver_option_02 = null;         // 대리권
    private CheckBox m_chk_driver_option_03 = null;         // 강제배차블록 예외
    private CheckBox m_chk_driver_option_04 = null;         // 원천징수 사용여부
    private CheckBox m_chk_driver_option_05 = null;         // 원천징수 사용여부
    private CheckBox m_chk_driver_option_06 = null;         // B2B 월정산 사용여부
    private TextView m_tvw_change_driver_fee_group = null;  // 운임 그룹
    private TextView m_tvw_change_driver_cash_group = null; // 공제 그룹
    private TextView m_tvw_driver_work_join_date = null;    // 기사 등록일자
    private TextView m_tvw_driver_work_start_date = null;   // 기사 근무시작일
    private TextView m_tvw_driver_quit_date = null;         // 기사 퇴사일
    private TextView m_tvw_driver_quit_memo = null;         // 기사 퇴사 관련 메모
    /**
     * Clickable label that opens the fee-measure picker. Its choice also switches the fee field
     * between integer-only and decimal input.
     */
    private TextView m_edt_driver_order_fee_type = null;
    private EditText mEdtDriverName2 = null;                // 기사 이름(실명)
    private TextView mTvwNationCode = null;                 // 국적 코드
    private TextView mTvwStayTypeCd = null;                 // 체류자격
    private TextView mTvwWorkTypeFlag = null;               // 근무형태
    private TextView mTvwInsuranceType = null;              // 산재보험 타입
    private Button mChkIsRealName = null;                   // 실명인증 확인 버튼

    private TextView m_tvw_vaccount_num = null;            // 가상계좌 번호
    private Button m_btn_vaccount_assign = null;            // 가상계좌 할당 버튼
    private Button m_btn_vaccount_delete = null;            // 가상계좌 회수 버튼
    /**
     * The three counters track a fan-out delete. request counts the deletes actually sent, receive
     * counts the responses handled by receiveVaccountDelete, and success counts the responses with
     * code "0000". When receive reaches request, the number of failures is request minus success.
     */
    private int m_vaccount_delete_request_count = 0;        // 가상계좌 회수 요청 수
    private int m_vaccount_delete_receive_count = 0;        // 가상계좌 회수 응답 수
    private int m_vaccount_delete_success_count = 0;        // 가상계좌 회수 성공응답 수

    private Button m_btn_change_company = null;             // 소속 변경
    private Button m_btn_driver_request = null;             // 기사 등록 / 기사 수정
    //----------------------------------------------------------------------------------
    private int m_driver_id = -1; // 드라이버 아이디
    /**
     * Compared by key with driver_state_quit to decide whether save needs real-name verification
     * and a quit confirmation. It is sent as state_cd, with 1 used when it is null.
     */
    private ObjKeyStringPair mSelDriverState = null;        // 선택된 기사 상태
    private NationCode mSelDriverNation = null;             // 선택된 국적
    private NationCode mSelDriverStayType = null;           // 선택된 체류자격
    private ObjKeyStringPair mSelDriverWorkFlag = null;   // 선택된 근무형태
    private ObjKeyStringPair mSelDriverInsuranceType = null;// 선택된 보험타입
    private Bank mSelBank = null;                           // 선택된 금융사
    /**
     * The entry with the largest key in the driver-state list. The whole screen treats it as the
     * quit state: it skips verification, asks for a memo and locks the form.
     */
    private ObjKeyStringPair driver_state_quit;
    /**
     * The selected fee measure. Its key is sent as driver_order_fee_measure, or 0 when nothing is
     * chosen.
     */
    private ObjKeyStringPair mSelDriverFeeType = null;

    /**
     * The first entry of the document's mVaccountNewAssignInfo list. Later entries are only used
     * by the delete loop, which walks the whole list.
     */
    private ObjVAccountNewAssignInfo.Item mSelVaccountNewAssignInfo = null; // 업체별 가상계좌 할당 내역
    /**
     * Insurance record loaded for an existing driver. When it is null, the insurance save sends
     * default empty values; only the accident type comes from the picker.
     */
    private ObjDriverEmploymentInsuranceInfo mInsuranceInfo = null;         // 산재 정보

    // - Local Variable --------------------------------------------------------------------------------------------------
    private int m_search_date = 0;                          // 날짜 선택
    /**
     * Guards the clear-and-refill of mCompanyAdapter in searchCompanyList. Because of it, a search
     * refresh never interleaves with another refill under the same lock.
     */
    private final Object mLockCompanyAdapter = new Object();
    /**
     * Created lazily by the first company dialog and reused by both the company-select dialog and
     * the transfer dialog.
     */
    private DlgCompanySelectListAdapter mCompanyAdapter = null;
    // - delegate method  --------------------------------------------------------------------------------------------------
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Clears the wait flag and the spinner before looking at the code. As a result, both the
        // success and failure outcomes of the real-name check re-enable the save path that
        // requestCheckIsRealName blocked.
        setWaitHttpRes(false);
        displayLoading(false);
        switch (msg.what) {
            case IS_REAL_NAME_OK:
                String social = m_edt_driver_social.getText().toString();
                // A successful check on a social number different from the one stored on the
                // driver resets the work-type choice. mSelDriverWorkFlag becomes null and the
                // label shows the first list entry, so save refuses until a work type is picked
                // again. Example: stored "A", verified "B", reset happens; verified "A" again, the
                // choice is kept.
                boolean requestReset = !m_sel_driver.driver_social_num.contentEquals(social);
                if(requestReset) {
                    mSelDriverWorkFlag = null;
                    mTvwWorkTypeFlag.setText(getAppCore().getAppDoc().mDlgSelListWorkTypeFlag.getList().stream().findFirst().get().value);
                }
                // Copying the verified name, social number and nation into m_sel_driver makes them
                // the new reference values. The text watchers and the nation picker then keep the
                // flag true only while the form still matches exactly what was verified.
                m_sel_driver.driverNameVerified = true;
                m_sel_driver.nationCode = mSelDriverNation.code;
                m_sel_driver.driver_social_num = social;
                m_sel_driver.driver_name_2 = mEdtDriverName2.getText().toString();

                setFixVerifiedInfo(m_sel_driver.driverNameVerified);
                showMessageBox("인증성공");
                return true;
            case IS_REAL_NAME_NOT_OK:
                // On failure the flag is cleared and the label and button are refreshed. The
                // stored reference values stay as they were.
                m_sel_driver.driverNameVerified = false;

                setFixVerifiedInfo(false);
                // msg.obj is always an APIError here, because both callback branches in
                // requestCheckIsRealName attach one to this code.
                APIError apiError = (APIError)msg.obj;
                showMessageBox("실명인증이 실패하였습니다.(" + apiError.title + ")");
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Most of these views get this listener only from
        // setModifyEnabled(true), so on a read-only screen their branches are never reached. The
        // close button and the toolbar back layout both end in onBackPressed.
        switch (v.getId()) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                this.onBackPressed();
                break;

            case R.id.btn_driver_request:
                requestDriverObjSave();
                break;

            case R.id.btn_vaccount_assign:
                requestVaccountAssign();
                break;

            case R.id.btn_vaccount_delete:
                requestVaccountDelete();
                break;

            case R.id.btn_change_company:
                showChangeCompany();
                break;

            case R.id.btn_check_realname:
                requestCheckIsRealName();
                break;


            // The state, fee-group, deduct-group and fee-type pickers all share selectDialog. Each
            // item listener dismisses the dialog and clears the field before applying the choice.
            case R.id.tvw_change_driver_state:
                showSelectDialog(getAppCore().getAppDoc().mDlgSelListDriverStateType.getList(), driverStateItemListener);
                break;

            case R.id.tvw_change_driver_fee_group:
                showSelectableGroup(getAppCore().getAppDoc().mDriverOrderFeeGroupList, feeGroupItemListener);
                break;

            case R.id.tvw_change_driver_cash_group:
                showSelectableGroup(getAppCore().getAppDoc().mDriverOrderDeductGroupList, cashGroupItemListener);
                break;

            case R.id.tvw_driver_company:
                showRegCompanyList();
                break;

            // Both date labels open the same picker. It starts from m_search_date, which holds
            // whichever date was set last through setSearchDate.
            case R.id.tvw_driver_work_join_date:
                showSearchDateDialog(m_tvw_driver_work_join_date);
                break;

            case R.id.tvw_driver_work_start_date:
                showSearchDateDialog(m_tvw_driver_work_start_date);
                break;

            case R.id.edt_bank_name:
                showBankList();
                break;

            case R.id.tvw_nation_code:
                showNationCode();
                break;

            case R.id.tvw_stay_type_cd:
                showStayCode();
                break;

            case R.id.tvw_work_type_flag:
                showDriverWorkTypeFlag();
                break;

            case R.id.tvw_insurance_type:
                showDriverInsuranceType();
                break;
            case R.id.edt_driver_order_fee_type:
                showSelectDialog(getAppCore().getAppDoc().mDlgSelListFeeType, feeTypeItemListener);
                break;
            default:
                break;
        }
    }

    // - Application Life Process ----------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        // If the app-life check fails, the screen exits before any view is looked up, so none of
        // the code below runs.
        if (!this.checkAppLife()) {
            this.checkAppErrorExit();
            return;
        }
        // The nation, stay-code and bank lists are static and only fetched while still null. Their
        // responses trigger the mapping of the driver's stored codes to display names in
        // onNotifyParsingWebRecvJson. When a list is already present, no request is sent and
        // receiveObjLoad does that mapping instead.
        if (NationCode.list == null) {
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NATION_CODE_LIST, null, null, null, false, null);
        }
        if (NationCode.stayCodeList == null){
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.STAY_CODE_LIST, null, null, null, false, null);
        }
        if(Bank.list == null){
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.BANK_LIST, null, null, null, false, null);
        }
        // 회사 정보
        Intent intent = this.getIntent();
        if (intent != null) {
            // A driver id of -1, the default, means a new registration. An existing driver must
            // also arrive with a non-empty company name and a positive company id. Otherwise the
            // screen closes, and the company item is built with zeros for its remaining fields.
            m_driver_id = intent.getIntExtra(getString(R.string.key_driver_id), -1);
            if (-1 != m_driver_id) {
                String company_name = intent.getStringExtra(getString(R.string.key_company_name));
                int company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
                if (!TsUtil.isEmptyString(company_name) && 0 < company_id) {
                    m_sel_company = new ObjRegCompanyList.Item(
                            company_id
                            , company_name
                            , 0
                            , 0.0
                            , 0.0
                            , 0L
                    );
                } else {
                    // Returning right after onBackPressed keeps initView and the requests below
                    // from running on a screen that is already closing.
                    onBackPressed();
                    return;
                }
            }

        }
        // initView runs before m_sel_driver is assigned. Its text watchers read m_sel_driver only
        // when text changes, which here happens after the assignment in the branch below or in
        // receiveObjLoad.
        this.initView();
        this.initToolbarSub();

         // The state list must be non-empty here, because calling get() on the empty Optional from
         // max() would throw NoSuchElementException.
         driver_state_quit = getAppCore().getAppDoc().mDlgSelListDriverStateType.getList().stream().max(Comparator.comparing(pair -> pair.key)).get();
        // For an existing driver, the form is filled only when the DRIVER_OBJ_LOAD response
        // reaches receiveObjLoad. Until then, m_sel_driver stays null.
        if ( 0 < m_driver_id ) {
            m_btn_driver_request.setText(getString(R.string.button_driver_update));
            requestDriverDetail();

        } else {
            // For a registration, the company comes from the login's selected company and the
            // state from the first entry of the state list. The work-type label shows the first
            // entry, but mSelDriverWorkFlag stays null, so save still requires an explicit pick.
            m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();
            m_btn_driver_request.setText(getString(R.string.button_driver_request));

            m_sel_driver = new ObjDriver();

            // Nation Code ( 기본값 : 대한민국 )
            mTvwNationCode.setText("한국");

            // 체류자격
            mTvwStayTypeCd.setText("-");
            // The stay-qualification picker starts disabled. It is enabled only when a nation
            // other than code "100" is chosen or loaded.
            mTvwStayTypeCd.setEnabled(false);

            // 직원 형태 플래그
            mTvwWorkTypeFlag.setText(getAppCore().getAppDoc().mDlgSelListWorkTypeFlag.getList().stream().findFirst().get().value);

            // 상태
            mSelDriverState = getAppCore().getAppDoc().mDlgSelListDriverStateType.getList().stream().findFirst().get();

        }
        // ----------------------------------------------------------------
        ObjLoginInfoHttp obj = getAppCore().getAppDoc().mLoginInfoHttp;
        // The transfer button is hidden for registrations and shown for level 0 and level 1
        // logins. Level 2 and level 3 logins see it only when the
        // USING_SUB_COMPANY_DRVSHP_CHANGE_COMPANY bit is set in company_lev_1_config_flag, tested
        // with a non-zero AND. Every other level hides it.
        if(m_driver_id <= 0) {
            m_btn_change_company.setVisibility(View.GONE);
        } else {
            if( obj.isLevel_0_Company() ||
                    obj.isLevel_1_Company()) {
                m_btn_change_company.setVisibility(View.VISIBLE);
            } else if(obj.isLevel_2_Company() || obj.isLevel_3_Company()) {
                if (0 < (obj.company_lev_1_config_flag &
                        ObjLoginInfoHttp.USING_SUB_COMPANY_DRVSHP_CHANGE_COMPANY)) {
                    m_btn_change_company.setVisibility(View.VISIBLE);
                } else {
                    m_btn_change_company.setVisibility(View.GONE);
                }
            } else {
                m_btn_change_company.setVisibility(View.GONE);
            }
        }

        // Both group lists are requested for the current company. Their handlers map the driver's
        // stored group ids to names once m_sel_driver exists, and for a registration they return
        // early without doing anything.
        m_tvw_driver_company.setText(m_sel_company.company_name);
        requestDriverOrderFeeGroup(m_sel_company.company_id);
        requestDriverOrderDeductGroup(m_sel_company.company_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.checkAppLife()) {
            this.checkAppErrorExit();
            return;
        }
        // Dismisses any picker left open and drops the reference, so selectDialog never points at
        // a dialog from before the pause.
        if(null != selectDialog) {
            if(selectDialog.isShowing()) selectDialog.dismiss();
            selectDialog = null;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events are passed to the base class when the core is missing, the app is exiting or this
        // screen is not visible. A web response that arrives while the screen is hidden is
        // therefore never applied to this form.
        if (this.getAppCore() == null ||
                this.getAppCore().isAppExit() ||
                !this.isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }
        switch (_what) {
            case WEB_RECV_JSON: this.onNotifyParsingWebRecvJson(_what, _obj); break;
            default: super.onRecvControllerEvent(_what, _obj); break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // - Local Method ----------------------------------------------------------------------------------------------------
    /**
     * 빈 값 체크
     * true: 빈값, false: 값 있음
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        // Returns true, meaning the caller should stop, when the view is null or its trimmed text
        // is empty. For a null view no toast is shown. For empty text the message is toasted and
        // the field takes focus. Example: "   " counts as empty.
        if(null == _editText)
            return true;

        if(TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            this.getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }
        return false;
    }


    private void initDriverRealNameAuthView(ObjDriver obj) {
        // 0/1레벨 업체가 아니면서 실명 인증이 완료된 기사이거나, 권한이 없다면 변경하지 못하도록...
        if((!getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company() &&
                !getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company() && obj.driverNameVerified)
                || !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT)) {
            mEdtDriverName2.setEnabled(false);
            m_edt_driver_social.setEnabled(false);
            mChkIsRealName.setEnabled(false);
        }
    }
    /**
     * 상단 타이틀
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            // The title depends on mode and authority. An existing driver shows the update title
            // with DRIVER_OBJ_EDIT and the view title without it; a registration shows the request
            // title.
            if ( 0 < m_driver_id ) {
                if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT))
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_driver_update);
                else
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_driver_view);
            } else {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_driver_request);
            }
            ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);

            ProjectColor.setButtonTint(
                    this
                    , ((AppCompatImageView) this.findViewById(R.id.view_btn_back))
                    , getAppCore().getAppDoc().mSkin
            );
        }
    }

    /**
     * 초기화
     */
    private void initView() {
        // Only binds views and attaches watchers and listeners. Loaded values are written later by
        // receiveObjLoad, and the verified label is set by setFixVerifiedInfo.
        m_tvw_driver_verified = this.findViewById(R.id.tvw_driver_verified);
        m_tvw_driver_company = this.findViewById(R.id.tvw_driver_company);
        m_edt_driver_name = this.findViewById(R.id.edt_driver_name);
        m_edt_driver_social = this.findViewById(R.id.edt_driver_social);
        m_edt_device_num = this.findViewById(R.id.edt_device_num);
        m_edt_driver_tel = this.findViewById(R.id.edt_driver_tel);
        m_edt_driver_memo = this.findViewById(R.id.edt_driver_memo);
        m_edt_bank_name = this.findViewById(R.id.edt_bank_name);
        m_edt_bank_account = this.findViewById(R.id.edt_bank_account);
        m_edt_driver_bank_owner = this.findViewById(R.id.edt_driver_bank_owner);
        m_edt_driver_withdraw_min_cash = this.findViewById(R.id.edt_driver_withdraw_min_cash);
        m_chk_driver_withdrawable = this.findViewById(R.id.chk_driver_withdrawable);
        m_edt_driver_license_num = this.findViewById(R.id.edt_driver_license_num);
        m_tvw_driver_call_money = this.findViewById(R.id.edt_driver_call_money);
        m_tvw_change_driver_state = this.findViewById(R.id.tvw_change_driver_state);

        m_edt_driver_order_fee = this.findViewById(R.id.edt_driver_order_fee);
        etDriverReorderState3PenaltyCashPoint = this.findViewById(R.id.etDriverReorderState3PenaltyCashPoint);
        etDriverReorderState4PenaltyCashPoint = this.findViewById(R.id.etDriverReorderState4PenaltyCashPoint);
        m_edt_driver_order_count = this.findViewById(R.id.edt_driver_order_count);
        m_edt_driver_call_delay = this.findViewById(R.id.edt_driver_call_delay);
        m_chk_driver_option_02 = this.findViewById(R.id.chk_driver_option_02);
        m_chk_driver_option_03 = this.findViewById(R.id.chk_driver_option_03);
        m_chk_driver_option_04 = this.findViewById(R.id.chk_driver_option_04);
        m_chk_driver_option_05 = this.findViewById(R.id.chk_driver_option_05);
        m_chk_driver_option_06 = this.findViewById(R.id.chk_driver_option_06);



        m_tvw_change_driver_fee_group = this.findViewById(R.id.tvw_change_driver_fee_group);
        m_tvw_change_driver_cash_group = this.findViewById(R.id.tvw_change_driver_cash_group);
        m_tvw_driver_work_join_date = this.findViewById(R.id.tvw_driver_work_join_date);
        m_tvw_driver_work_start_date = this.findViewById(R.id.tvw_driver_work_start_date);
        m_tvw_driver_quit_date = this.findViewById(R.id.tvw_driver_quit_date);
        m_tvw_driver_quit_memo = this.findViewById(R.id.tvw_driver_quit_memo);
        m_edt_driver_order_fee_type = this.findViewById(R.id.edt_driver_order_fee_type);

        m_tvw_vaccount_num = findViewById(R.id.tvw_vaccount_num);
        m_btn_vaccount_assign = findViewById(R.id.btn_vaccount_assign);
        m_btn_vaccount_delete = findViewById(R.id.btn_vaccount_delete);
        m_btn_change_company = this.findViewById(R.id.btn_change_company);
        m_btn_driver_request = this.findViewById(R.id.btn_driver_request);
        mEdtDriverName2 = this.findViewById(R.id.edt_driver_name_2);
        mTvwNationCode = this.findViewById(R.id.tvw_nation_code);
        mTvwStayTypeCd = this.findViewById(R.id.tvw_stay_type_cd);
        mTvwWorkTypeFlag = this.findViewById(R.id.tvw_work_type_flag);
        mTvwInsuranceType = this.findViewById(R.id.tvw_insurance_type);

        mChkIsRealName = this.findViewById(R.id.btn_check_realname);
        // The verify button's listener is attached here, regardless of authority.
        // initDriverRealNameAuthView disables the button when the user may not change identity
        // fields.
        mChkIsRealName.setOnClickListener(this);

        m_edt_driver_order_fee.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(4,1)});


        // 사업자등록번호를 수정하는 경우
        m_edt_driver_social.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The guard skips the update, leaving the flag as it was, when the stored social
                // number is null, the real-name field is empty or no nation is chosen. Otherwise
                // the flag stays true only if it was already true and name, social number and
                // nation all equal the stored verified values. Because it ANDs with its own
                // previous value, once the flag is false it stays false: deleting one digit and
                // typing it back still leaves it unverified.
                if(m_sel_driver.driver_social_num != null && !mEdtDriverName2.getText().toString().isEmpty() && mSelDriverNation != null) {
                    m_sel_driver.driverNameVerified = s.length() != 0 && m_sel_driver.driverNameVerified
                            && m_sel_driver.driver_name_2.contentEquals(mEdtDriverName2.getText())
                            && m_sel_driver.driver_social_num.contentEquals(s)
                            && m_sel_driver.nationCode.contentEquals(mSelDriverNation.code);
                }

                // Runs on every edit, so the verified label and the button visibility follow the
                // flag right away.
                setFixVerifiedInfo(m_sel_driver.driverNameVerified);
            }
        });

        mEdtDriverName2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the social-number watcher for the real-name field. It has the same
                // guard and the same sticky AND, and compares the new name against the stored
                // driver_name_2.
                if(m_sel_driver.driver_name_2 != null && !m_edt_driver_social.getText().toString().isEmpty() && mSelDriverNation != null) {
                    m_sel_driver.driverNameVerified = s.length() != 0 && m_sel_driver.driverNameVerified
                            && m_sel_driver.driver_name_2.contentEquals(s)
                            && m_sel_driver.driver_social_num.contentEquals(m_edt_driver_social.getText())
                            && m_sel_driver.nationCode.contentEquals(mSelDriverNation.code);
                }

                setFixVerifiedInfo(m_sel_driver.driverNameVerified);
            }
        });

        // The form is editable when the user has ADD authority and this is a registration (id -1),
        // or has EDIT authority. Example: ADD only and an existing driver gives a read-only form.
        boolean enableView = (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_ADD) && m_driver_id == -1)
                || getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT);
        setModifyEnabled(enableView);

        // 기사 등록일자, 근무시작일자 오늘 날짜로 초기화
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so 1 is added before formatting. For an existing driver
        // receiveObjLoad overwrites both labels with the server's text, but m_search_date keeps
        // today's value.
        setSearchDate(m_tvw_driver_work_join_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        setSearchDate(m_tvw_driver_work_start_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        ((Button) this.findViewById(R.id.btn_close)).setOnClickListener(this);
    }



    /**
     * 검색조건과 일치 하는지
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        // An empty search shows every company. Otherwise a company matches when its number
        // contains the text or TsUtil.isTextSearch accepts its name.
        if (_search_text.equals("")) {
            return true;
        }
        if (_item.company_num.contains(_search_text)) {
            return true;
        } else if (TsUtil.isTextSearch(_item.company_name, _search_text)) {
            return true;
        }
        return false;

    }

    /**
     * 기사 상세 조회
     */
    private void requestDriverDetail() {
        // Clearing mDriverObj before sending lets receiveObjLoad treat a still-null field as no
        // result and return without touching the form.
        if ( m_driver_id <= 0 ) return;

        getAppCore().getAppDoc().mDriverObj = null;
        String[] params = {
                "driver_id=" + m_driver_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * 기사 산재 정보 조회
     */
    private void requestDriverInsuranceInfo() {
        if (m_driver_id <= 0) return;

        // Nulled first so that receiveInsuranceObjLoad reads only this response. If no record
        // comes back, mInsuranceInfo becomes null and the form keeps its current insurance type.
        getAppCore().getAppDoc().mDriverEmploymentInsuranceInfoObj = null;
        String[] params = {
                "driver_id=" + m_driver_id
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_INSURANCE_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * 기사 산재 정보 저장
     */
    private void requestDriverInsuranceObjSave() {
        // Runs only from receiveObjSave after a successful driver save, so for a registration
        // m_driver_id already holds the new id. A negative id would be sent as 0.
        // mSelDriverInsuranceType was checked non-null by requestDriverObjSave, so reading its key
        // is reached only after that check.
        String[] params;
        if (null != mInsuranceInfo) {
            params = new String[] {
                    "driver_id=" + (m_driver_id < 0 ? 0 : m_driver_id)
                    , "employment_insurance_type_cd=" + mInsuranceInfo.getEmploymentInsuranceTypeCode()
                    , "occupational_code=" + mInsuranceInfo.getOccuptionalCode()
                    , "nationality_code=" + mInsuranceInfo.getNationalityCode()
                    , "residence_status_code=" + mInsuranceInfo.getResidenceStatusCode()
                    , "insurance_gain_date=" + mInsuranceInfo.getInsuranceGainDate()
                    , "insurance_lose_date=" + mInsuranceInfo.getInsuranceLoseDate()
                    , "account_bank_name=" + mInsuranceInfo.getAccountBankName()
                    , "account_num=" + mInsuranceInfo.getAccountNum()
                    , "account_person_name=" + mInsuranceInfo.getAccountPersonName()
                    , "accident_insurance_type_cd=" + mSelDriverInsuranceType.key
                    , "memo=" + mInsuranceInfo.getMemo()
            };
        } else {
            // 산재 정보가 없으면 기본값으로 저장
            params = new String[] {
                    "driver_id=" + (m_driver_id < 0 ? 0 : m_driver_id)
                    , "employment_insurance_type_cd=" + 0
                    , "occupational_code="
                    , "nationality_code="
                    , "residence_status_code="
                    , "insurance_gain_date="
                    , "insurance_lose_date="
                    , "account_bank_name="
                    , "account_num="
                    , "account_person_name="
                    , "accident_insurance_type_cd=" + mSelDriverInsuranceType.key
                    , "memo="
            };
        }
        // The response is handled by receiveDriverInsuranceObjSave, which is where the save
        // sequence finishes.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_INSURANCE_OBJ_SAVE, null, params, null, false, null);
    }


    /**
     * 기사 저장
     */
    private void requestDriverObjSave() {

        // The account number is optional. When present, it must be 8 to 14 ASCII digits with
        // nothing else. Example: "123-4567890" is rejected and "12345678" is accepted. This is
        // checked before any other field.
        String acountNum = m_edt_bank_account.getText().toString().trim();
        if (!acountNum.isEmpty()) {
            if (!acountNum.matches("^\\d{8,14}$")) {
                getAppCore().showToast("계좌번호가 유효하지 않습니다.");
                return;
            }
        }

        // 회사 정보 없음
        if (null == m_sel_company) {
            this.getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        // 기사 이름
        if (this.checkEmptyString(m_edt_driver_name, getString(R.string.fail_driver_name_empty))) {
            return;
        }

        // 기사 이름(실명)
        if (this.checkEmptyString(mEdtDriverName2, getString(R.string.fail_driver_name2_empty))) {
            return;
        }

        // 사업자등록번호
        if(this.checkEmptyString(m_edt_driver_social, getString(R.string.fail_driver_social_num))) {
            return;
        }

        // 사업자등록번호 체크
        if ( !TsUtil.checkIsSocialNumOK(m_edt_driver_social.getText().toString()))  {
            // Shown when TsUtil.checkIsSocialNumOK rejects the number. Nothing is sent to the
            // server.
            showMessageBox("올바른 주민등록번호를 입력하세요.");
            return;
        }

        // 정산기 번호
        if (this.checkEmptyString(m_edt_device_num, getString(R.string.fail_device_num_empty))) {
            return;
        }

        // 퇴사 처리가 아니라면 실명인증이 필요하다.
        if(!m_sel_driver.driverNameVerified &&
                mSelDriverState.key != driver_state_quit.key) {
            // Verification is required unless the selected state is the quit state, so a driver
            // can be marked as quit without a current real-name check.
            showMessageBox("실명인증이 필요합니다.");
            return;
        }

        // 출금 최소 잔액
        int driver_withdraw_min_remain = m_sel_driver.driver_withdraw_min_remain;
        // Every numeric field follows one pattern. Start from the driver's current value, replace
        // it with 0 for empty text or with the parsed value after removing commas, and abort with
        // a toast and focus on a negative number or a parse error. Example: "1,500" becomes 1500;
        // "1.5" throws NumberFormatException and aborts.
        try {
            if (TsUtil.isEmptyString(m_edt_driver_withdraw_min_cash.getText().toString())) {
                driver_withdraw_min_remain = 0;
            } else {
                driver_withdraw_min_remain = Integer.parseInt(m_edt_driver_withdraw_min_cash.getText().toString().replace(",",""));
            }
            if ( driver_withdraw_min_remain < 0 ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_withdraw_min_cash_empty));
                m_edt_driver_withdraw_min_cash.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_withdraw_min_cash_empty));
            m_edt_driver_withdraw_min_cash.requestFocus();
            return;
        }

        // 기사 합의 수수료
        float driver_order_fee = m_sel_driver.driver_order_fee;
        // The fee is parsed as a float, so "2.5" becomes 2.5f. Commas are removed first, and
        // negative values abort.
        try {
            if (TsUtil.isEmptyString(m_edt_driver_order_fee.getText().toString())) {
                driver_order_fee = 0;
            } else {
                driver_order_fee = Float.parseFloat(m_edt_driver_order_fee.getText().toString().replace(",",""));
            }
            if ( 0 > driver_order_fee ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_driver_order_fee_empty));
                m_edt_driver_order_fee.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_driver_order_fee_empty));
            m_edt_driver_order_fee.requestFocus();
            return;
        }

        // Same integer rule as the other numeric fields. Both penalty fields share one error
        // message.
        int driverReorderState3PenaltyCashPoint = m_sel_driver.driverReorderState3PenaltyCashPoint;
        try {
            if (TsUtil.isEmptyString(etDriverReorderState3PenaltyCashPoint.getText().toString())) {
                driverReorderState3PenaltyCashPoint = 0;
            } else {
                driverReorderState3PenaltyCashPoint = Integer.parseInt(etDriverReorderState3PenaltyCashPoint.getText().toString().replace(",",""));
            }
            if ( 0 > driverReorderState3PenaltyCashPoint ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_reorder_penalty_empty));
                etDriverReorderState3PenaltyCashPoint.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_reorder_penalty_empty));
            etDriverReorderState3PenaltyCashPoint.requestFocus();
            return;
        }

        int driverReorderState4PenaltyCashPoint = m_sel_driver.driverReorderState4PenaltyCashPoint;
        try {
            if (TsUtil.isEmptyString(etDriverReorderState4PenaltyCashPoint.getText().toString())) {
                driverReorderState4PenaltyCashPoint = 0;
            } else {
                driverReorderState4PenaltyCashPoint = Integer.parseInt(etDriverReorderState4PenaltyCashPoint.getText().toString().replace(",",""));
            }
            if ( 0 > driverReorderState4PenaltyCashPoint ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_reorder_penalty_empty));
                etDriverReorderState4PenaltyCashPoint.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_reorder_penalty_empty));
            etDriverReorderState4PenaltyCashPoint.requestFocus();
            return;
        }

        // 배차 처리건수
        int order_max_running_count = m_sel_driver.order_max_running_count;
        // The maximum number of running orders. Empty text becomes 0 and negative values abort.
        try {
            if (TsUtil.isEmptyString(m_edt_driver_order_count.getText().toString())) {
                order_max_running_count = 0;
            } else {
                order_max_running_count = Integer.parseInt(m_edt_driver_order_count.getText().toString().replace(",",""));
            }
            if ( order_max_running_count < 0 ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_running_order_count_empty));
                m_edt_driver_order_count.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_running_order_count_empty));
            m_edt_driver_order_count.requestFocus();
            return;
        }

        // 배차 지연 시간
        int order_obtain_delay_sec = m_sel_driver.order_obtain_delay_sec;
        // The dispatch delay in seconds. It has the same empty, negative and parse handling as the
        // other numeric fields.
        try {
            if (TsUtil.isEmptyString(m_edt_driver_call_delay.getText().toString())) {
                order_obtain_delay_sec = 0;
            } else {
                order_obtain_delay_sec = Integer.parseInt(m_edt_driver_call_delay.getText().toString().replace(",",""));
            }
            if ( order_obtain_delay_sec < 0 ) {
                this.getAppCore().showToast(getString(R.string.edit_driver_order_delay_empty));
                m_edt_driver_call_delay.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            this.getAppCore().showToast(getString(R.string.edit_driver_order_delay_empty));
            m_edt_driver_call_delay.requestFocus();
            return;
        }

        // A work type must be picked explicitly. It is null for a registration until picked, and
        // again after a verification that changed the social number.
        if(mSelDriverWorkFlag == null) {
            showMessageBox(getString(R.string.driver_detail_work_type_none_select_alert));
            return;
        }

        // The insurance type comes either from the picker or from receiveInsuranceObjLoad matching
        // the loaded code. If neither happened, save stops here.
        if(mSelDriverInsuranceType == null) {
            showMessageBox(getString(R.string.driver_detail_insurance_type_none_select_alert));
            return;
        }

        // Starts from the driver's existing bits, so bits not tied to these checkboxes are sent
        // unchanged. Each checkbox then sets its bit with OR or clears it with AND NOT. Example:
        // an unrelated bit stays set even when all five boxes are unchecked.
        int driver_config_flag = m_sel_driver.driver_config_flag;
        if(m_chk_driver_option_02.isChecked()) {
            driver_config_flag |= ObjDriver.DRIVER_CONFIG_FLAG.DRIVER_CONTROL.getValue();
        } else {
            driver_config_flag &= ~(ObjDriver.DRIVER_CONFIG_FLAG.DRIVER_CONTROL.getValue());
        }

        if(m_chk_driver_option_03.isChecked()) {
            driver_config_flag |= ObjDriver.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.getValue();
        } else {
            driver_config_flag &= ~(ObjDriver.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.getValue());
        }

        if(m_chk_driver_option_04.isChecked()) {
            driver_config_flag |= ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP.getValue();
        } else {
            driver_config_flag &= ~(ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP.getValue());
        }

        if(m_chk_driver_option_05.isChecked()) {
            driver_config_flag |= ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP.getValue();
        } else {
            driver_config_flag &= ~(ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP.getValue());
        }

        if(m_chk_driver_option_06.isChecked()) {
            driver_config_flag |= ObjDriver.DRIVER_CONFIG_FLAG.IS_POSSIBLE_RUN_B2B_ORDER.getValue();
        } else {
            driver_config_flag &= ~(ObjDriver.DRIVER_CONFIG_FLAG.IS_POSSIBLE_RUN_B2B_ORDER.getValue());
        }


        // 이전에 빠른 요청이 있었는지
        if (this.isWaitHttpRes()) return;

        // All validation has passed and no request is pending at this point. The driver id is 0
        // for a registration. The nation defaults to "100" and the stay qualification to empty.
        // Group ids come from m_sel_driver, where the group pickers wrote them. The dates are the
        // label texts: yyyy-MM-dd strings for a registration, or whatever the server returned for
        // an existing driver.
        String[] params = {
                      "company_id=" + m_sel_company.company_id
                    , "driver_id=" + ( 0 >= m_driver_id ? 0 : m_driver_id )
                    , "driver_name=" + m_edt_driver_name.getText().toString()
                    , "driver_name_2=" + mEdtDriverName2.getText().toString()
                    , "driver_social_num=" + m_edt_driver_social.getText().toString()
                    , "driver_contact_num=" + m_edt_driver_tel.getText().toString()
                    , "driver_device_num=" + m_edt_device_num.getText().toString()
                    , "memo=" + m_edt_driver_memo.getText().toString()

                    // Account Bank 관련 Parameter
                    , "account_bank_code=" + (mSelBank != null ? mSelBank.code : "") // 계좌 금융사 코드
                    , "account_bank_name=" + (mSelBank != null ? mSelBank.name : "")    // 계좌 금융사명
                    , "account_num=" + m_edt_bank_account.getText().toString()

                    , "account_person_name=" + m_edt_driver_bank_owner.getText().toString()
                    , "driver_withdraw_min_remain=" + (driver_withdraw_min_remain)
                    , "driver_withdraw_flag=" + (m_chk_driver_withdrawable.isChecked() ? 1 : 0)

                    , "license_num=" + m_edt_driver_license_num.getText().toString()
                    , "driver_config_flag=" + (driver_config_flag)
                    , "state_cd=" + (mSelDriverState == null ? 1 : mSelDriverState.key)
                    , "driver_order_fee=" + driver_order_fee
                    , "driver_reorder_state3_penalty_cash_point=" + driverReorderState3PenaltyCashPoint
                    , "driver_reorder_state4_penalty_cash_point=" + driverReorderState4PenaltyCashPoint
                    , "order_max_running_count=" + order_max_running_count
                    , "order_obtain_delay_sec=" + order_obtain_delay_sec
                    , "driver_order_fee_group_id=" + m_sel_driver.driver_order_fee_group_id
                    , "driver_cash_deduct_group_id=" + m_sel_driver.driver_cash_deduct_group_id
                    , "join_datetime=" + m_tvw_driver_work_join_date.getText().toString()
                    , "work_begin_datetime=" + m_tvw_driver_work_start_date.getText().toString()
                    , "work_end_memo=" + m_tvw_driver_quit_memo.getText().toString()

                    , "nation_code=" + (mSelDriverNation == null ? "100" : mSelDriverNation.code)
                    , "stay_qualify_code=" + (mSelDriverStayType != null ? mSelDriverStayType.code : "")
                    , "work_type_flag=" + (mSelDriverWorkFlag.key)
                    , "driver_name_verified=" + (m_sel_driver.driverNameVerified ? 1 : 0)

                    , "driver_order_fee_measure=" + (mSelDriverFeeType != null ? mSelDriverFeeType.key : 0)
        };



        // 퇴사처리
        ObjKeyStringPair driver_state_quit = getAppCore().getAppDoc().mDlgSelListDriverStateType.getList().stream().max(Comparator.comparing(pair -> pair.key)).get();
        // A quit state needs a confirmation before sending. The wait flag and spinner are set only
        // on OK, so cancelling leaves the form usable and nothing is sent.
        if(mSelDriverState.key == driver_state_quit.key) {
            showMessageBox(getString(R.string.driver_detail_out_title), getString(R.string.driver_detail_out_final_message), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onOkClickListener() {
                    displayLoading(true);
                    setWaitHttpRes(true);
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_SAVE, null, params, null, false, null);
                }

                @Override
                public void onCenterClickListener() {

                }
            });
        } else {
            // Other states are sent right away. The wait flag stays set until receiveObjSave or
            // receiveDriverInsuranceObjSave clears it.
            displayLoading(true);
            setWaitHttpRes(true);
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_SAVE, null, params, null, false, null);
        }
    }

    /**
     * Nulling the list first makes setCashDeductGroupToView return early until the new list
     * arrives.
     */
    private void requestDriverOrderDeductGroup(int company_id) {
        getAppCore().getAppDoc().mDriverOrderDeductGroupList = null;
        String[] params = {
                "company_id=" + company_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ORDER_DEDUCT_GROUP_LIST, null, params, null, false, null);

    }

    /**
     * Same pattern for the fee-group list, which setOrderFeeGroupToView reads.
     */
    private void requestDriverOrderFeeGroup(int company_id) {
        getAppCore().getAppDoc().mDriverOrderFeeGroupList = null;
        String[] params = {
                "company_id=" + company_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ORDER_FEE_GROUP_LIST, null, params, null, false, null);
    }


    /**
     * 업체별 가상계좌 할당 내역 리스트 요청
     */
    private void requestVAccountAssignList() {
        // Its response is handled in receiveVaccountUserAssignList, which shows the first entry of
        // mVaccountKicc.
        getAppCore().getAppDoc().mVaccountKicc = null;
        displayLoading(true);

        String[] params = {
                "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.DRIVER.getValue()
                , "assign_user_id=" + m_driver_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_USER_ASSIGN_LIST, null, params, null, false, null);

    }

    /**
     * 업체별 가상계좌 할당 신규 요청시 필요한 기본 정보들을 요청한다.
     */
    private void requestVAccountNewAssignInfo() {
        // 업체별 다른 동작을 위해서 개별 변수들을 모두 Null로 초기화 한다.
        getAppCore().getAppDoc().mVaccountKicc = null;
        // Both agency-specific result fields are cleared before the VACCOUNT_ASSIGN request. Its
        // response goes to receiveVaccountNewAssignInfo, which picks the agency route for the
        // actual assignment.
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if (null == m_sel_driver) return;

        displayLoading(true);

        String[] params = {
                "company_level_0_id=" + m_sel_driver.company_level_0_id
                , "company_level_1_id=" + m_sel_driver.company_level_1_id
                , "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.DRIVER.getValue()
                , "assign_user_id=" + m_driver_id
                , "assign_user_name=" + m_sel_driver.driver_name
                , "assign_user_use_purpose="
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_ASSIGN, null, params, null, false, null);
    }

    /**
     * 업체별 가상계좌 할당 내역 조회
     */
    private void requestVAccountObjLoad() {
        // 업체별 다른 동작을 위해서 개별 변수들을 모두 Null로 초기화 한다.
        getAppCore().getAppDoc().mVaccountKicc = null;
        // Clears the agency result fields before loading. The response is handled by
        // receiveVaccountObjLoad, which sets the shown number and which of the assign and delete
        // buttons is visible.
        getAppCore().getAppDoc().mVaccountWelcome = null;

        if (null == m_sel_company) return;

        // The parameters read m_sel_driver's company-level ids, so this runs only after the driver
        // object has been loaded.
        displayLoading(true);
        String[] params = {
                "company_level_0_id=" + m_sel_driver.company_level_0_id
                , "company_level_1_id=" + m_sel_driver.company_level_1_id
                , "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.DRIVER.getValue()
                , "assign_user_id=" + m_driver_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.VACCOUNT_OBJ_LOAD, null, params, null, false, null);

    }

    private void requestVaccountAssign() {
        // Assigning a virtual account needs a loaded, existing driver and both DRIVER_OBJ_ADD and
        // DRIVER_OBJ_EDIT authority. Nothing is requested until the user confirms.
        if (0 >= m_driver_id || null == m_sel_driver) {
            this.getAppCore().showToast(getString(R.string.failed_not_found_driver));
            return;
        }

        // 권한 체크
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_ADD)) {
            this.getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        // 권한 체크
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT)) {
            this.getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_assign), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                requestVAccountNewAssignInfo();
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    private void requestVaccountDelete() {
        // Withdrawal has the same preconditions as assignment: an existing loaded driver and both
        // ADD and EDIT authority.
        if (0 >= m_driver_id || null == m_sel_driver) {
            this.getAppCore().showToast(getString(R.string.failed_not_found_driver));
            return;
        }

        // 권한 체크
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_ADD)) {
            this.getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        // 권한 체크
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT)) {
            this.getAppCore().showToast(getString(R.string.failed_not_auth));
            return;
        }

        showMessageBox(getString(R.string.alert), getString(R.string.text_vaccount_delete), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // The counters are reset on each confirmed withdrawal. Each list entry with a
                // non-empty number adds one request. Entries with an empty number are counted
                // separately and reported as a message after the loop.
                m_vaccount_delete_request_count = 0;
                m_vaccount_delete_receive_count = 0;
                m_vaccount_delete_success_count = 0;

                String company_user_name = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;
                int delete_fail_cnt = 0;
                for (ObjVAccountNewAssignInfo.Item item : getAppCore().getAppDoc().mVaccountNewAssignInfo.getList()) {
                    if (!TsUtil.isEmptyString(item.vaccount_num)) {
                        m_vaccount_delete_request_count++;

                        byte[] in_data = null;
                        ProtocolHttpRest.HTTP deleteHttp = null;
                        String[] params = null;

                        // The route is chosen by each item's own agency, and the payload uses
                        // each item's own values.
                        switch (item.vaccount_agency_cd) {
                            // kicc
                            case 1:
                                deleteHttp = ProtocolHttpRest.HTTP.KICC_VACCOUNT_DELETE;
                                in_data = ObjVAccountKICC.requestVAccountResetByte(DriverDetailActivity.this, item.vaccount_agency_cd, item.vaccount_num, company_user_name);
                                break;

                            // These two agency codes use the JSON VACCOUNT_DELETE route with
                            // driver-level parameters. Its response is handled by
                            // receiveVAccountDeleteSatttleBank, not receiveVaccountDelete.
                            case 51:
                            case 10200001:
                                deleteHttp = ProtocolHttpRest.HTTP.VACCOUNT_DELETE;

                                params = new String[] {
                                        "company_level_0_id=" + m_sel_driver.company_level_0_id
                                        , "company_level_1_id=" + m_sel_driver.company_level_1_id
                                        , "assign_user_type_cd=" + ObjVAccountKICC.ASSIGN_USER_TYPE.DRIVER.getValue()
                                        , "assign_user_id=" + m_driver_id
                                };
                                break;

                            // welcome
                            case 6:
                            case 8:
                                deleteHttp = ProtocolHttpRest.HTTP.WELCOME_VACCOUNT_DELETE;
                                in_data = ObjVAccountWelcome.requestVAccountResetByte(
                                        DriverDetailActivity.this
                                        , item.vaccount_agency_cd
                                        , item.assign_user_type_cd
                                        , item.assign_user_id
                                        , item.assign_user_name
                                        , item.assign_user_use_purpose
                                        , item.extra_data_string
                                        , company_user_name
                                );
                                break;
                        }

                        // 요청 전송
                        if (null != in_data) getAppCore().onRequestByteData(deleteHttp, null, in_data, false, null);
                        if ( null != params) getAppCore().onRequestJsonData(deleteHttp, null, params, null, false, null);

                    } else {
                        delete_fail_cnt++;
                    }
                }
                // More than one skipped entry gives the formatted count message, and exactly one
                // gives the singular message. Example: 3 skipped entries show the count 3.
                if ( 1 < delete_fail_cnt ) {
                    showMessageBox(String.format(getString(R.string.failed_vaccount_del_cno_empty_array), delete_fail_cnt));
                } else if ( 1 == delete_fail_cnt ) {
                    showMessageBox(getString(R.string.failed_vaccount_del_cno_empty_single));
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

    /**
     * 회사 리스트
     */
    private boolean searchCompanyList(String _search_text) {
        // Returns false and closes the open picker when no company list has been loaded. Otherwise
        // it refills the adapter under the lock with the matching, non-null items. It returns
        // false only when the underlying list itself is null or empty, so a search with no match
        // still returns true with an empty adapter.
        if (getAppCore().getAppDoc().mRegCompanyList == null) {
            if(null != selectDialog) {
                if(selectDialog.isShowing()) selectDialog.dismiss();
                selectDialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
        ArrayList<ObjRegCompanyList.Item> itemList = getAppCore().getAppDoc().mRegCompanyList.getList();
        if (itemList != null) {
            synchronized (mLockCompanyAdapter) {
                mCompanyAdapter.clear();
                for (ObjRegCompanyList.Item item : itemList) {
                    if (item != null && isShowCompany(item, _search_text)) {
                        mCompanyAdapter.addItem(item);
                    }
                }
            }
        }
        mCompanyAdapter.notifyDataSetChanged();

        // The empty-list test uses the unfiltered list, so callers in the show methods abort only
        // when there are no companies at all.
        if (itemList == null || itemList.size() == 0) {
            if(null != selectDialog) {
                if(selectDialog.isShowing()) selectDialog.dismiss();
                selectDialog = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
        return true;
    }
    /**
     * 선택 OK
     */
    AdapterView.OnItemClickListener driverStateItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Closes the state picker before applying the choice. The chosen pair is stored, its
            // label shown, and the quit state gets extra handling below.
            if(selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            // 선택된 기사 상태
            mSelDriverState = (ObjKeyStringPair) parent.getItemAtPosition(position);
            m_tvw_change_driver_state.setText(mSelDriverState.value);
            // Choosing the quit state opens a memo dialog. OK copies the memo into the quit-memo
            // view, which save sends as work_end_memo, relabels the save button and makes it red.
            // Cancel keeps the quit state selected with no memo.
            if(mSelDriverState.key == driver_state_quit.key) {
                View dialogView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_input_memo, null);
                TextView labelInfo = dialogView.findViewById(R.id.label_input_memo);
                EditText edtInfo = dialogView.findViewById(R.id.edt_input_memo);

                labelInfo.setText(R.string.driver_detail_32);
                selectDialog = createMessageBox(getString(R.string.driver_detail_out_title), getString(R.string.driver_detail_out_message), getString(R.string.ok), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        if(selectDialog.isShowing()) {
                            selectDialog.dismiss();
                            selectDialog = null;
                        }
                        m_btn_driver_request.setText(R.string.driver_detail_out_title);
                        m_tvw_driver_quit_memo.setText(edtInfo.getText());

                        m_btn_driver_request.setBackground(ContextCompat.getDrawable(DriverDetailActivity.this, R.drawable.selector_round_btn_red));
                        findViewById(R.id.lay_driver_quit_memo).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelClickListener() {
                        if(selectDialog.isShowing()) {
                            selectDialog.dismiss();
                            selectDialog = null;
                        }
                    }

                    @Override
                    public void onCenterClickListener() {}
                }, dialogView);
                selectDialog.show();
            } else {
                // Choosing any non-quit state undoes the quit styling. The label returns to
                // registration when m_sel_driver.driver_id is 0 and to update otherwise, and the
                // memo is cleared and hidden.
                if ( m_sel_driver.driver_id == 0) {
                    m_btn_driver_request.setText(getString(R.string.button_driver_request));
                    m_tvw_driver_quit_memo.setText(null);
                    m_btn_driver_request.setBackground(ContextCompat.getDrawable(DriverDetailActivity.this, R.drawable.selector_round_btn));
                    findViewById(R.id.lay_driver_quit_memo).setVisibility(View.GONE);
                } else {
                    m_btn_driver_request.setText(getString(R.string.button_driver_update));
                    m_tvw_driver_quit_memo.setText(null);
                    m_btn_driver_request.setBackground(ContextCompat.getDrawable(DriverDetailActivity.this, R.drawable.selector_round_btn));
                    findViewById(R.id.lay_driver_quit_memo).setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * 운임 계산 방법 선택
     */
    AdapterView.OnItemClickListener feeTypeItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This listener null-checks selectDialog before dismissing it. The state, work-type,
            // insurance and group listeners call isShowing on it directly.
            if(selectDialog != null) {
                if (selectDialog.isShowing()) selectDialog.dismiss();
                selectDialog = null;
            }

            // 선택된 기사 운임 계산 방법
            mSelDriverFeeType = (ObjKeyStringPair) parent.getItemAtPosition(position);
            ((TextView) findViewById(R.id.edt_driver_order_fee_type)).setText(mSelDriverFeeType.value);

            // The first entry of mDlgSelListFeeType gets integer-only input, and any other entry
            // allows decimals.
            if(mSelDriverFeeType.key == getAppCore().getAppDoc().mDlgSelListFeeType.get(0).key) {
                m_edt_driver_order_fee.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                m_edt_driver_order_fee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            // The fee text is cleared so that a value typed for the other measure is not kept.
            // Example: switching from a decimal measure with "2.5" to the first measure empties
            // the field.
            m_edt_driver_order_fee.setText(null);
        }
    };

    /**
     * 선택 OK
     */
    AdapterView.OnItemClickListener  workFlagItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the chosen work type. Save then accepts the work-type check and sends the
            // type's key as work_type_flag.
            if(selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            // 선택된 근무형태
            mSelDriverWorkFlag = (ObjKeyStringPair) parent.getItemAtPosition(position);
            mTvwWorkTypeFlag.setText(mSelDriverWorkFlag.value);
        }
    };

    /**
     * 드라이버 근무형태 선택
     */
    private void showDriverWorkTypeFlag() {
        // Closes any open picker first, because selectDialog can hold only one dialog.
        if(selectDialog != null) {
            if(selectDialog.isShowing()) selectDialog.dismiss();
            selectDialog = null;
        }


        // Entries with key -1 are filtered out, so they can never be stored as the driver's work
        // type.
        showSelectDialog(getAppCore().getAppDoc().mDlgSelListWorkTypeFlag.getList()
                .stream()
                .filter(obj -> obj.key != -1)
                .collect(Collectors.toList()),
                workFlagItemListener);
    }

    /**
     * 선택 OK
     */
    AdapterView.OnItemClickListener  insuranceTypeItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the chosen accident-insurance type. The insurance save sends its key as
            // accident_insurance_type_cd.
            if(selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            // 선택된 보험타입
            mSelDriverInsuranceType = (ObjKeyStringPair) parent.getItemAtPosition(position);
            mTvwInsuranceType.setText(mSelDriverInsuranceType.value);
        }
    };

    /**
     * 드라이버 산재보험 타입 선택
     */
    private void showDriverInsuranceType() {
        if(selectDialog != null) {
            if(selectDialog.isShowing()) selectDialog.dismiss();
            selectDialog = null;
        }

        showSelectDialog(getAppCore().getAppDoc().mDlgSelListInsuranceType.getList(),
                insuranceTypeItemListener);
    }

    /**
     * 운임그룹 선택
     */
    AdapterView.OnItemClickListener feeGroupItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter row id, cast to int, is passed as the group id. setOrderFeeGroupToView
            // then looks it up in the current fee-group list.
            if(selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            setOrderFeeGroupToView((int) id);
        }
    };

    /**
     * 공제 그룹 선택
     */
    AdapterView.OnItemClickListener   cashGroupItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same as the fee-group listener, but it writes into the cash-deduct group through
            // setCashDeductGroupToView.
            if(selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            setCashDeductGroupToView((int) id);
        }
    };

    /**
     * 회사 리스트
     */
    private void showRegCompanyList() {
        // Does nothing until mRegCompanyList exists. Picking a company only changes the local
        // m_sel_company and its label, and the next save sends that id as company_id.
        if(getAppCore().getAppDoc().mRegCompanyList != null) {
            String title = getString(R.string.title_activity_user_company_select2);
            View textLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
            final EditText edtText = (EditText) textLayout.findViewById(R.id.edt_input_text);
            FloatingActionButton fabTextClear = (FloatingActionButton)textLayout.findViewById(R.id.btn_text_clear);
            ViewCompat.setBackgroundTintList(
                    fabTextClear
                    , ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
            );

            fabTextClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtText.setText("");
                }
            });

            // 검색 조건
            edtText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke re-runs searchCompanyList, which refilters the shared
                    // adapter in place.
                    searchCompanyList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // 리스트뷰 생성
            View listViewLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView listView = (ListView) listViewLayout.findViewById(R.id.lvw_item);
            // The adapter must exist before searchCompanyList fills it. If there are no companies
            // the method returns, after a toast, before any dialog is created.
            if(null == mCompanyAdapter) mCompanyAdapter = new DlgCompanySelectListAdapter(this);
            if(!searchCompanyList(edtText.getText().toString())) return;
            listView.setAdapter(mCompanyAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(null != selectDialog) {
                        if(selectDialog.isShowing()) selectDialog.dismiss();
                        selectDialog = null;
                    }

                    m_sel_company = mCompanyAdapter.getItem(position);
                    m_tvw_driver_company.setText(m_sel_company.company_name);
                }
            });

            // 메시지 박스 생성
            selectDialog = getAppCore().getAppCurrentActivity().createMessageBox( title, "",
                    new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            // OK only drops the reference. The picker's row click handler is what
                            // applies a selection.
                            selectDialog = null;
                        }

                        @Override
                        public void onCancelClickListener() {
                            // 해당 AlertDialog가 취소가 되었을 때
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    }, textLayout
            );
            // The list layout is attached only after the dialog reports it is showing, and is made
            // focusable so it can take touch focus away from the search field.
            if(null != selectDialog) {
                selectDialog.show();
            }
            if(null != selectDialog && selectDialog.isShowing()) {
                selectDialog.addView(listViewLayout);
                listViewLayout.setFocusable(true);
                listViewLayout.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * 회사 리스트 변경
     */
    private void showChangeCompany() {
        // Builds the same search-and-list dialog as showRegCompanyList. Here, picking a row does
        // not change the company; it stores a pending target and asks for confirmation.
        if(getAppCore().getAppDoc().mRegCompanyList != null) {
            String title = getString(R.string.title_activity_user_company_select2);
            getAppCore().getAppDoc().mRegCompanyList.getList();
            View textLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
            final EditText edtText = (EditText) textLayout.findViewById(R.id.edt_input_text);
            FloatingActionButton fabTextClear = (FloatingActionButton)textLayout.findViewById(R.id.btn_text_clear);
            ViewCompat.setBackgroundTintList(
                    fabTextClear
                    , ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
            );

            fabTextClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtText.setText("");
                }
            });

            // 검색 조건
            edtText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchCompanyList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // 리스트뷰 생성
            View listViewLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView listView = (ListView) listViewLayout.findViewById(R.id.lvw_item);
            if(null == mCompanyAdapter) mCompanyAdapter = new DlgCompanySelectListAdapter(this);
            if(!searchCompanyList(edtText.getText().toString())) return;
            listView.setAdapter(mCompanyAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(null != selectDialog) {
                        if(selectDialog.isShowing()) selectDialog.dismiss();
                        selectDialog = null;
                    }

                    // A null item shows an error. Otherwise the item is held in
                    // m_sel_change_company until showChangeCompanyCheck's confirmation and the
                    // server result.
                    ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);
                    if( item != null ){
                        m_sel_change_company = item;
                        showChangeCompanyCheck();
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // 메시지 박스 생성
            selectDialog = getAppCore().getAppCurrentActivity().createMessageBox( title, "",
                    new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                            selectDialog = null;
                        }

                        @Override
                        public void onCancelClickListener() {
                            // 해당 AlertDialog가 취소가 되었을 때
                        }

                        @Override
                        public void onCenterClickListener() {

                        }
                    }, textLayout
            );
            if(null != selectDialog) {
                selectDialog.show();
            }
            if(null != selectDialog && selectDialog.isShowing()) {
                selectDialog.addView(listViewLayout);
                listViewLayout.setFocusable(true);
                listViewLayout.setFocusableInTouchMode(true);
            }
        }
    }

    private void setSearchDate(TextView _textview, int _year, int _month, int _day) {
        // Packs the date as year*10000 + month*100 + day. Example: month 7 and day 5 add 705 to
        // year*10000. Both date fields share this one value.
        m_search_date = (_year * 10000) + (_month * 100) + _day;
        _textview.setText(String.format("%04d-%02d-%02d", _year, _month, _day));
    }

    /**
     * Date 선택
     */
    private void showSearchDateDialog(final TextView textView) {
        // Unpacks m_search_date and subtracts 1 from the month because DatePickerDialog months are
        // 0-based. The start date is the last date set through either field, not necessarily this
        // field's own text.
        if ( null == textView) return;

        int search_date_year = m_search_date / 10000;
        int search_date_month = (m_search_date % 10000) / 100;
        int search_date_day = m_search_date % 100;

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker reports a 0-based month, so 1 is added back before packing and
                // formatting.
                setSearchDate(textView, year, month + 1, dayOfMonth);
            }
        }, search_date_year, search_date_month - 1, search_date_day);

        dpd.show();
    }

    /**
     * 필요한 데이터 미리 파싱
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        // Every web response is dispatched here by procedure name. Each receive method reads its
        // own document field, which the matching request method cleared before sending.
        if (null == _obj) return;

        ProtocolHttpRest protocol = (ProtocolHttpRest) _obj;
        switch (protocol.getProcName()) {

            case NATION_CODE_LIST:
                // With no driver yet, getNation is called with null. When there is no match the
                // labels are left alone. Nation code "100" disables the stay-qualification picker
                // and clears its value; any other code enables it.
                if (null != m_sel_driver) mSelDriverNation = NationCode.getNation(m_sel_driver.nationCode);
                else mSelDriverNation = NationCode.getNation(null);
                if (null == mSelDriverNation) break;

                mTvwNationCode.setText(mSelDriverNation.name);
                if (mSelDriverNation.test("100")) {
                    mSelDriverStayType = null;
                    mTvwStayTypeCd.setText("-");
                    mTvwStayTypeCd.setEnabled(false);
                } else {
                    mTvwStayTypeCd.setEnabled(true);
                }

                break;
            case STAY_CODE_LIST:
                // Maps the driver's stored stay code once the list arrives. Without a driver, the
                // current selection is kept and only the label is refreshed.
                if (null != m_sel_driver) mSelDriverStayType = NationCode.getStayCode(m_sel_driver.stayCode);
                if(null != mSelDriverStayType)
                    mTvwStayTypeCd.setText(mSelDriverStayType.name);
                else
                    mTvwStayTypeCd.setText("-");
                break;
            // Fills the bank fields only when the driver is loaded and its bank code matches a
            // listed bank. Otherwise the account and owner fields stay as they are.
            case BANK_LIST:
                if(m_sel_driver == null) return;
                mSelBank = Bank.get(m_sel_driver.account_bank_code);
                if(mSelBank != null) {
                    m_edt_bank_name.setText(mSelBank.name);
                    m_edt_bank_account.setText(m_sel_driver.account_num);
                    m_edt_driver_bank_owner.setText(m_sel_driver.account_person_name);
                }
                break;

            // 드라이버 운임을 위한 정보 셋팅
            case DRIVER_ORDER_FEE_GROUP_LIST:
                // Group lists can arrive before or after the driver object. Both paths call the
                // same setter, so whichever comes second shows the name.
                if(m_sel_driver == null) return;
                setOrderFeeGroupToView(m_sel_driver.driver_order_fee_group_id);
                break;
            case DRIVER_ORDER_DEDUCT_GROUP_LIST:
                if(m_sel_driver == null) return;
                setCashDeductGroupToView(m_sel_driver.driver_cash_deduct_group_id);
                break;

            // The save chain continues here. The driver save result triggers the insurance save,
            // and the insurance save result closes the screen.
            case DRIVER_OBJ_SAVE:
                receiveObjSave();
                break;
            case DRIVER_INSURANCE_OBJ_SAVE:
                receiveDriverInsuranceObjSave();
                break;
            // The load chain continues here. The driver object triggers the insurance load, and
            // the insurance result triggers the virtual-account load.
            case DRIVER_OBJ_LOAD:
                receiveObjLoad();
                break;
            case DRIVER_INSURANCE_OBJ_LOAD:
                receiveInsuranceObjLoad();
                break;
            case DRIVER_CHANGE_COMPANY:
                receiveChangeCompany();
                break;
            // 업체별 가상계좌 할당..
            case VACCOUNT_USER_ASSIGN_LIST:
                receiveVaccountUserAssignList();
                break;
            case KICC_VACCOUNT_ASSIGN:
            case WELCOME_VACCOUNT_ASSIGN:
                receiveVaccountAssign();
                break;
            case KICC_VACCOUNT_DELETE:
            case WELCOME_VACCOUNT_DELETE:
                receiveVaccountDelete();
                break;

            // 가상계좌 할당 정보
            case VACCOUNT_ASSIGN:
                // The VACCOUNT_ASSIGN response, which carries the agency and number used to pick
                // the assignment route.
                receiveVaccountNewAssignInfo();
                break;
            case VACCOUNT_OBJ_LOAD:
                receiveVaccountObjLoad();
                break;
            // 가상계좌 삭제
            case VACCOUNT_DELETE:
                // The response to the JSON delete route used by two agency codes in
                // requestVaccountDelete.
                receiveVAccountDeleteSatttleBank();
                break;
        }
    }

    /**
     * 원천 공제 그룹
     */
    private void setCashDeductGroupToView(int group_id) {
        // Returns without recording anything while the list is absent. When the id is found, it
        // stores the id and shows the group name. When the id is not in the list, it still stores
        // the id but leaves the label as it was, so save sends that id anyway.
        if ( null == getAppCore().getAppDoc().mDriverOrderDeductGroupList ) return;

        try {
            FeeDeductGroup group = getAppCore().getAppDoc().mDriverOrderDeductGroupList.stream().filter(fee -> fee.group_id == group_id).findFirst().get();
            m_sel_driver.driver_cash_deduct_group_id = group.group_id;
            m_tvw_change_driver_cash_group.setText(group.group_name);
        } catch (NoSuchElementException e) {
            m_sel_driver.driver_cash_deduct_group_id = group_id;
        }
    }

    /**
     * 운임 그룹
     */
    private void setOrderFeeGroupToView(int group_id) {
        // Same lookup rule for fee groups. A missing list does nothing, a found id shows its name,
        // and an unknown id is stored without changing the label.
        if ( null == getAppCore().getAppDoc().mDriverOrderFeeGroupList ) return;

        try {
            FeeDeductGroup group = getAppCore().getAppDoc().mDriverOrderFeeGroupList.stream().filter(fee -> fee.group_id == group_id).findFirst().get();
            m_sel_driver.driver_order_fee_group_id = group.group_id;
            m_tvw_change_driver_fee_group.setText(group.group_name);
        } catch (NoSuchElementException e) {
            m_sel_driver.driver_order_fee_group_id = group_id;
        }
    }

    /**
     * 받은 데이터 처리
     */
    private void receiveObjLoad() {
        // Clears the wait flag and spinner first. A null document object means nothing was loaded,
        // and the form is left untouched.
        setWaitHttpRes(false);
        displayLoading(false);
        if ( null == getAppCore().getAppDoc().mDriverObj ) return;

        // m_sel_driver is assigned before any setText below, because those calls fire the text
        // watchers, which read it. A null nation code is then replaced by an empty string, which
        // the watchers' contentEquals comparisons need.
        m_sel_driver = getAppCore().getAppDoc().mDriverObj;

        // 국적코드가 없는 경우 공백으로 넣어준다.
        if(m_sel_driver.nationCode == null) m_sel_driver.nationCode = "";

        // 소속사는 여기서 변경하지 못하도록 막는다.
        m_tvw_driver_company.setEnabled(false);

        // 상태
        mSelDriverState = getAppCore().getAppDoc().mDlgSelListDriverStateType.getObject(m_sel_driver.state_cd);

        // 국적 코드
        mSelDriverNation = NationCode.getNation(m_sel_driver.nationCode);
        // An unknown or empty nation code falls back to the fixed default label. The stay picker
        // is then disabled by the check below, because mSelDriverNation is null.
        if(mSelDriverNation != null)
            mTvwNationCode.setText(mSelDriverNation.name);
        else
            mTvwNationCode.setText("한국");

        // 체류자격
        if(m_sel_driver.stayCode != null)
            mSelDriverStayType = NationCode.getStayCode(m_sel_driver.stayCode);
       // When the driver has no stay code, mSelDriverStayType keeps its previous value, which may
       // have come from the STAY_CODE_LIST handler.
       if(mSelDriverStayType != null)
           mTvwStayTypeCd.setText(mSelDriverStayType.name);
       else
           mTvwStayTypeCd.setText("-");

       // 국적이 한국인 경우 체류자격을 Disable로 변경한다.
        if(mSelDriverNation == null || mSelDriverNation.test("100")) {
            // A missing nation or code "100" clears the stay qualification, so save then sends an
            // empty stay_qualify_code.
            mSelDriverStayType = null;
            mTvwStayTypeCd.setText("-");
            mTvwStayTypeCd.setEnabled(false);
        } else mTvwStayTypeCd.setEnabled(true);
        // 직원 형태 플래그
        getAppCore().getAppDoc().mDlgSelListWorkTypeFlag.getList().stream()
                .filter(pair -> pair.key == m_sel_driver.workTypeFlag)
                .findFirst().ifPresent(pair -> {
                    // Only an exact key match sets the work type. With no match,
                    // mSelDriverWorkFlag stays null and save asks for a pick.
                    mSelDriverWorkFlag = pair;
                    mTvwWorkTypeFlag.setText(pair.value);
                });
        // 운임 그룹
        setOrderFeeGroupToView(m_sel_driver.driver_order_fee_group_id);
        // 공제 그룹
        setCashDeductGroupToView(m_sel_driver.driver_cash_deduct_group_id);
        // Setting the name and social fields fires the watchers with m_sel_driver already
        // assigned. setFixVerifiedInfo then shows the loaded flag.
        m_tvw_driver_company.setText(m_sel_driver.company_name);
        m_edt_driver_name.setText(m_sel_driver.driver_name);
        mEdtDriverName2.setText(m_sel_driver.driver_name_2);
        m_edt_driver_social.setText(m_sel_driver.driver_social_num);
        setFixVerifiedInfo(m_sel_driver.driverNameVerified);

        m_edt_device_num.setText(m_sel_driver.driver_device_num);
        m_edt_driver_tel.setText(m_sel_driver.driver_contact_num);
        m_edt_driver_memo.setText(m_sel_driver.memo);

        // The bank fields are filled only when the bank list already contains the driver's code.
        // Otherwise the BANK_LIST handler fills them when the list arrives.
        mSelBank = Bank.get(m_sel_driver.account_bank_code);
        if(mSelBank != null) {
            m_edt_bank_name.setText(mSelBank.name);
            m_edt_bank_account.setText(m_sel_driver.account_num);
            m_edt_driver_bank_owner.setText(m_sel_driver.account_person_name);
        }

        // Numbers are shown as plain integers without thousands separators. Save still accepts
        // commas, because it removes them before parsing.
        m_edt_driver_withdraw_min_cash.setText("" + m_sel_driver.driver_withdraw_min_remain);
        m_chk_driver_withdrawable.setChecked(1 == m_sel_driver.driver_withdraw_flag);
        m_edt_driver_license_num.setText(m_sel_driver.license_num);
        m_tvw_driver_call_money.setText(TsUtil.formatMoney(m_sel_driver.driver_cash_amount));
        if (mSelDriverState != null) {
            m_tvw_change_driver_state.setText(mSelDriverState.value);
        }

        etDriverReorderState3PenaltyCashPoint.setText("" + m_sel_driver.driverReorderState3PenaltyCashPoint);
        etDriverReorderState4PenaltyCashPoint.setText("" + m_sel_driver.driverReorderState4PenaltyCashPoint);
        m_edt_driver_order_count.setText("" + m_sel_driver.order_max_running_count);
        m_edt_driver_call_delay.setText("" + m_sel_driver.order_obtain_delay_sec);
        // Each option checkbox is checked when its bit is set in driver_config_flag, tested with a
        // non-zero AND.
        m_chk_driver_option_02.setChecked((ObjDriver.DRIVER_CONFIG_FLAG.DRIVER_CONTROL.getValue()&m_sel_driver.driver_config_flag) > 0);
        m_chk_driver_option_03.setChecked((ObjDriver.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.getValue()&m_sel_driver.driver_config_flag) > 0);
        m_chk_driver_option_04.setChecked((ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP.getValue()&m_sel_driver.driver_config_flag) > 0);
        m_chk_driver_option_05.setChecked((ObjDriver.DRIVER_CONFIG_FLAG.TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP.getValue()&m_sel_driver.driver_config_flag) > 0);
        m_chk_driver_option_06.setChecked((ObjDriver.DRIVER_CONFIG_FLAG.IS_POSSIBLE_RUN_B2B_ORDER.getValue()&m_sel_driver.driver_config_flag) > 0);


        // The dates are shown exactly as the server sent them. Save sends the label text back
        // unchanged, unless the user picks a new date.
        m_tvw_driver_work_join_date.setText(m_sel_driver.join_datetime);
        m_tvw_driver_work_start_date.setText(m_sel_driver.work_begin_datetime);

        m_btn_driver_request.setText(getString(R.string.button_driver_update));

        // 운임계산 관련
        mSelDriverFeeType = getAppCore().getAppDoc().mDlgSelListFeeType.stream()
                .filter(objKeyStringPair -> objKeyStringPair.key == m_sel_driver.driver_order_fee_measure)
                .findFirst().get();

        ((TextView) findViewById(R.id.edt_driver_order_fee_type)).setText(mSelDriverFeeType.value);

        // The loaded measure must exist in mDlgSelListFeeType, because the get() above has no
        // fallback. The fee field's input type follows the same first-entry rule as the fee-type
        // picker.
        if(mSelDriverFeeType.key == getAppCore().getAppDoc().mDlgSelListFeeType.get(0).key) {
            m_edt_driver_order_fee.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            m_edt_driver_order_fee.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        // Float.toString always shows a decimal point, for example 3.0f is shown as "3.0", even
        // when the measure allows integers only.
        m_edt_driver_order_fee.setText(Float.toString(m_sel_driver.driver_order_fee));
        ((TextView) findViewById(R.id.tvw_change_driver_cash_private)).setText(m_sel_driver.driver_cash_deduct_private_memo);
        // A driver already in the quit state is shown read-only. The save button is hidden and
        // every input is disabled, and the stored quit date and memo are displayed.
        ObjKeyStringPair out_obj = getAppCore().getAppDoc().mDlgSelListDriverStateType.getList().stream().max(Comparator.comparing(pair -> pair.key)).get();
        // 퇴사일 경우 모두 막는다.
        if ( m_sel_driver.state_cd == out_obj.key ) {
            findViewById(R.id.lay_driver_quit_memo).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_driver_request).setVisibility(View.GONE);

            m_tvw_driver_quit_date.setText(m_sel_driver.work_end_datetime);
            m_tvw_driver_quit_memo.setText(m_sel_driver.work_end_memo);

            m_tvw_driver_company.setEnabled(false);
            m_edt_driver_name.setEnabled(false);
            m_edt_driver_social.setEnabled(false);
            m_edt_device_num.setEnabled(false);
            m_edt_driver_tel.setEnabled(false);
            m_edt_driver_memo.setEnabled(false);
            m_edt_bank_name.setEnabled(false);
            m_edt_bank_account.setEnabled(false);
            m_edt_driver_bank_owner.setEnabled(false);
            m_edt_driver_withdraw_min_cash.setEnabled(false);
            m_chk_driver_withdrawable.setEnabled(false);
            m_edt_driver_license_num.setEnabled(false);
            m_tvw_driver_call_money.setEnabled(false);
            m_tvw_change_driver_state.setEnabled(false);
            m_edt_driver_order_fee.setEnabled(false);
            etDriverReorderState3PenaltyCashPoint.setEnabled(false);
            etDriverReorderState4PenaltyCashPoint.setEnabled(false);
            m_edt_driver_order_count.setEnabled(false);
            m_edt_driver_call_delay.setEnabled(false);
            m_chk_driver_option_02.setEnabled(false);
            m_chk_driver_option_03.setEnabled(false);
            m_chk_driver_option_04.setEnabled(false);
            m_chk_driver_option_05.setEnabled(false);
            m_chk_driver_option_06.setEnabled(false);
            m_tvw_change_driver_fee_group.setEnabled(false);
            m_tvw_change_driver_cash_group.setEnabled(false);
            m_tvw_driver_work_join_date.setEnabled(false);
            m_tvw_driver_work_start_date.setEnabled(false);
            m_tvw_driver_quit_date.setEnabled(false);
            m_tvw_driver_quit_memo.setEnabled(false);
        }

        // 정산기 번호는 권한 여부에 따라서 변경할 수 있다.
        boolean isEnableLoginIdEdit = getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_LOGINID_EDIT);
        // Applied after the quit lock and overrides it. The device number's editability depends
        // only on DRIVER_LOGINID_EDIT.
        m_edt_device_num.setEnabled(isEnableLoginIdEdit);

        // 실명인증 관련 뷰 설정
        initDriverRealNameAuthView(m_sel_driver);

        // 산재 정보 조회
        requestDriverInsuranceInfo();
    }

    /**
     * 받은 데이터 처리
     */
    private void receiveInsuranceObjLoad() {
        // mInsuranceInfo is replaced even when null, so a later save without a record sends the
        // default values.
        setWaitHttpRes(false);
        displayLoading(false);

        mInsuranceInfo = getAppCore().getAppDoc().mDriverEmploymentInsuranceInfoObj;
        if(mInsuranceInfo == null) return;

        ObjKeyStringPair pair = null;
        // Picks the first insurance type whose key equals the loaded accident code. With no match,
        // the current selection is kept.
        for (ObjKeyStringPair item : getAppCore().getAppDoc().mDlgSelListInsuranceType.getList()) {
            if (item.key == mInsuranceInfo.getAccidentInsuranceTypeCode()) {
                pair = item;
                break;
            }
        }
        if( pair != null) {
            mSelDriverInsuranceType = pair;
            mTvwInsuranceType.setText(mSelDriverInsuranceType.value);
        }

        // 업체별 가상계좌 할당 여부 확인
        requestVAccountObjLoad();
    }

    /**
     * 보험 정보 저장
     */
    private void receiveDriverInsuranceObjSave() {
        // The last step of a save. On success (ret_cd > 0), OK marks the driver list as changed,
        // clears the result and closes the screen, and the wait flag is released only then. On
        // failure the message is shown and the flag released at once.
        displayLoading(false);
        if ( null == getAppCore().getAppDoc().mProcedureResult ) {
            setWaitHttpRes(false);
            return;
        }
        ObjProcedureResult obj = getAppCore().getAppDoc().mProcedureResult;
        if ( 0 < obj.ret_cd ) {
            showMessageBox(obj.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {


                    getAppCore().getAppDoc().setDriverListChange(true);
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
        } else {
            showMessageBox(obj.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }
    
    /**
     * 받은 데이터 처리
     *
     */
    private void receiveObjSave() {
        // A successful driver save does not finish the flow. It stores the new id for a
        // registration and starts the insurance save, and the wait flag stays set across both
        // requests so the save button cannot send twice.
        displayLoading(false);
        if ( null == getAppCore().getAppDoc().mProcedureResult ) {
            setWaitHttpRes(false);
            return;
        }
        ObjProcedureResult obj = getAppCore().getAppDoc().mProcedureResult;
        if ( 0 < obj.ret_cd ) {
            // For a registration, ret_val carries the new driver id. The insurance save needs it,
            // and m_driver_id stays positive from then on.
            if (m_driver_id <= 0) {
                // 신규 등록인 경우
                m_driver_id = (int) obj.ret_val;
            }
            requestDriverInsuranceObjSave();
        } else {
            showMessageBox(obj.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }

    /**
     * 가상계좌 할당 내역 응답 처리
     */
    private void receiveVaccountUserAssignList() {
        // Shows the first entry's number, if any. An empty number shows the assign button, and a
        // non-empty number shows the delete button.
        displayLoading(false);
        if (null != m_tvw_vaccount_num) m_tvw_vaccount_num.setText("");
        if (null != m_tvw_vaccount_num && null != getAppCore().getAppDoc().mVaccountKicc && 0 < getAppCore().getAppDoc().mVaccountKicc.getList().size()) {
            m_tvw_vaccount_num.setText((getAppCore().getAppDoc().mVaccountKicc.getList().get(0)).vaccount_num);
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
    }


    /**
     * Code "0000" counts as success and reloads the virtual-account info to show the new number.
     * Any other code shows the server's message and clears the result.
     */
    private void receiveVaccountAssign() {
        displayLoading(false);
        if (null != getAppCore().getAppDoc().mVaccountResult) {
            ObjVAccountResult item = getAppCore().getAppDoc().mVaccountResult;
            if (item.ret_cd.equals("0000")) {
                requestVAccountObjLoad();
            } else {
                this.showMessageBox(item.ret_msg);
                getAppCore().getAppDoc().mVaccountResult = null;
            }
        }
    }

    private void receiveVaccountDelete() {
        // Counts every response, successful or not. Once the count reaches the number of requests
        // sent, the info is reloaded and failures are reported. Example: 3 sent and 2 succeed
        // gives the singular message; 3 sent and 1 succeeds gives the formatted message with 2.
        m_vaccount_delete_receive_count++;

        displayLoading(false);
        if (null != getAppCore().getAppDoc().mVaccountResult && getAppCore().getAppDoc().mVaccountResult.ret_cd.equals("0000")) {
            m_vaccount_delete_success_count++;
        }
        getAppCore().getAppDoc().mVaccountResult = null;

        if (m_vaccount_delete_request_count == m_vaccount_delete_receive_count) {
            requestVAccountObjLoad();
            if (m_vaccount_delete_success_count < m_vaccount_delete_request_count) {
                if (1 < (m_vaccount_delete_request_count - m_vaccount_delete_success_count)) {
                    showMessageBox(String.format(this.getString(R.string.failed_vaccount_delete_array), m_vaccount_delete_request_count - m_vaccount_delete_success_count));
                } else if (1 == (m_vaccount_delete_request_count - m_vaccount_delete_success_count)) {
                    showMessageBox(this.getString(R.string.failed_vaccount_delete_single));
                }
            }
        }
    }

    /**
     * Uses only the first assignment-info entry. Agency 1 sends a KICC byte request and agencies 6
     * and 8 a welcome byte request. Agencies 51 and 10200001 need no second request and are shown
     * directly through receiveVaccountObjLoad. An unlisted agency does nothing.
     */
    private void receiveVaccountNewAssignInfo() {
        displayLoading(false);

        mSelVaccountNewAssignInfo = null;
        if (null != getAppCore().getAppDoc().mVaccountNewAssignInfo && 0 < getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size()) {
            mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
        }
        if (null == mSelVaccountNewAssignInfo) {
            return;
        }

        byte[] in_data = null;
        ProtocolHttpRest.HTTP http = null;

        int vaccount_agency_cd = mSelVaccountNewAssignInfo.vaccount_agency_cd;
        String vaccount_num = mSelVaccountNewAssignInfo.vaccount_num;
        int assign_user_type_cd = ObjVAccountNewAssignInfo.ASSIGN_USER_TYPE.DRIVER.getValue();
        int assign_user_id = m_driver_id;
        String assign_user_name = this.m_sel_driver.driver_name;
        String assign_user_use_purpose = "";
        String using_company_user_name = getAppCore().getAppDoc().mLoginInfoHttp.company_user_name;

        switch (mSelVaccountNewAssignInfo.vaccount_agency_cd) {
            // kicc
            case 1:
                http = ProtocolHttpRest.HTTP.KICC_VACCOUNT_ASSIGN;
                in_data = ObjVAccountKICC.requestVAccountAssignByte(this, vaccount_agency_cd, vaccount_num, assign_user_type_cd, assign_user_id,
                        assign_user_name, assign_user_use_purpose, using_company_user_name);
                break;
            case 51:
            case 10200001:

                receiveVaccountObjLoad();
                break;

            // welcome
            case 6:
            case 8:
                http = ProtocolHttpRest.HTTP.WELCOME_VACCOUNT_ASSIGN;
                in_data = ObjVAccountWelcome.requestVAccountAssignByte(this, vaccount_agency_cd, vaccount_num, assign_user_type_cd, assign_user_id,
                        assign_user_name, assign_user_use_purpose, using_company_user_name);
                break;
        }
        // The spinner comes back on only when a byte request is actually sent. Its response goes
        // to receiveVaccountAssign.
        if (null != in_data) {
            displayLoading(true);
            getAppCore().onRequestByteData(http, null, in_data, false, null);
        }
    }
    /**
     * Shared by the load response and the direct path for agencies 51 and 10200001. It shows the
     * first entry's number, and shows the assign button when there is no entry or the number is
     * empty, the delete button otherwise.
     */
    private void receiveVaccountObjLoad() {
        displayLoading(false);

        mSelVaccountNewAssignInfo = null;
        if (null != getAppCore().getAppDoc().mVaccountNewAssignInfo && 0 < getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().size()) {
            mSelVaccountNewAssignInfo = getAppCore().getAppDoc().mVaccountNewAssignInfo.getList().get(0);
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
    }

    /**
     * Shows the server's message when there is one. Only ret_cd equal to 1 reloads the
     * virtual-account info.
     */
    private void receiveVAccountDeleteSatttleBank() {
        ObjProcedureResult obj = getAppCore().getAppDoc().mProcedureResult;

        // 메시지 박스로 결과를 보여준다.
        if(obj.ret_msg != null)
            showMessageBox(obj.ret_msg);

        if(obj.ret_cd == 1) {
            // 성공시 목록을 새로 고침
            requestVAccountObjLoad();
        }
    }

    /**
     * 소속 변경 결과
     */
    private void receiveChangeCompany() {
        // The company label changes only when the server reports success (ret_cd > 0). Either way
        // the pending target is cleared at the end, so a later transfer starts from a fresh pick.
        displayLoading(false);
        ObjProcedureResult obj = getAppCore().getAppDoc().mProcedureResult;

        if(null != obj) {
            // 결과 메시지
            if(!TsUtil.isEmptyString(obj.ret_msg))
                showMessageBox(obj.ret_msg);

            if(0 < obj.ret_cd) { // 성공시 회사를 변경한다.
                // m_sel_company now points at the confirmed company, so a later driver save sends
                // its id.
                m_sel_company = m_sel_change_company;
                m_tvw_driver_company.setText(m_sel_company.company_name);
                getAppCore().getAppDoc().setDriverListChange(true);
            }

            getAppCore().getAppDoc().mProcedureResult = null;
        }
        m_sel_change_company = null;
    }
    private void showChangeCompanyCheck() {
        // Asks only when there is a pending target, a current company and an existing driver. The
        // message is formatted with the current company name first and the target name second.
        if(null != m_sel_change_company && null != m_sel_company && 0 < m_driver_id) {
            String msg = String.format(getString(R.string.text_change_company_check), m_sel_company.company_name, m_sel_change_company.company_name);
            showMessageBox(getString(R.string.text_change_company_confim), msg, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {
                    // Cancelling drops the pending target. Confirming sends the transfer, and
                    // receiveChangeCompany clears the target when the result arrives.
                    m_sel_change_company = null;
                }

                @Override
                public void onOkClickListener() {
                    displayLoading(true);
                    String[] params = {
                            "sel_driver_id=" + m_driver_id
                            , "new_company_id=" + m_sel_change_company.company_id
                    };
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CHANGE_COMPANY, null, params, null, false, null);
                }

                @Override
                public void onCenterClickListener() {

                }
            });
        }
    }

    /**
     * Logins other than level 0 or 1 see the verify button only while the driver is unverified.
     * For level 0 and 1 the button's visibility is never changed here. The status label follows
     * the flag for every login level.
     */
    private void setFixVerifiedInfo(boolean isVerified) {
        if( !getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company() &&
                !getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            mChkIsRealName.setVisibility(isVerified ? View.GONE : View.VISIBLE);
        }
        m_tvw_driver_verified.setText(isVerified ? getString(R.string.driver_detail_verified_complete) : getString(R.string.driver_detail_verified_incomplete));
    }

    /**
     * Checks that the real name and social number are present, blocks other requests through the
     * wait flag, then calls the verification service. Both callbacks post to handleMessage, which
     * clears the flag.
     */
    private void requestCheckIsRealName() {
        // 기사 이름(실명)
        if (this.checkEmptyString(mEdtDriverName2, getString(R.string.fail_driver_name2_empty))) {
            return;
        }

        // 사업자 등록번호
        if (this.checkEmptyString(m_edt_driver_social, getString(R.string.fail_driver_social_num))) {
            return;
        }

        // 이후 처리
        setWaitHttpRes(true);
        displayLoading(true);

        // A Handler built with only a callback uses the current thread's Looper, here the UI
        // thread. Retrofit results are therefore applied to views on that thread.
        Handler handler = new Handler(this::handleMessage);
        // With no nation chosen, code "100" is used. The last argument is true exactly when the
        // nation is not "100".
        if (mSelDriverNation == null)
            mSelDriverNation = NationCode.getNation("100");
        getAppCore().getRetroServer().getIsRealName(
                getAppCore().getAppKey(),
                getAppCore().getAppDoc().getLoginKey(),
                mEdtDriverName2.getText().toString(),
                m_edt_driver_social.getText().toString(),
                !mSelDriverNation.code.equals("100")).enqueue(new Callback<RealName>() {
            @Override
            public void onFailure(Call<RealName> call, Throwable t) {
                // A transport failure is wrapped in an APIError, so handleMessage shows the same
                // failure message as for a non-success HTTP response.
                APIError apiError = new APIError(t);
                Message msg = handler.obtainMessage(IS_REAL_NAME_NOT_OK, apiError);
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call<RealName> call, Response<RealName> response) {
                // Any successful HTTP response counts as verified, and its RealName body is not
                // read. A non-success response is parsed into an APIError by TsUtil.parseError.
                Message msg = response.isSuccessful() ?
                        handler.obtainMessage(IS_REAL_NAME_OK) :
                        handler.obtainMessage(IS_REAL_NAME_NOT_OK, TsUtil.parseError(response));
                handler.sendMessage(msg);
            }
        });
    }

    private void showNationCode() {
        // The adapter searches the static nation list on each keystroke. The list must have been
        // loaded by the request sent in onCreate.
        DlgNationCodeAdapter adapter = new DlgNationCodeAdapter(NationCode.list);
        String title = getString(R.string.title_nation_select);
        View textLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        EditText edtText = textLayout.findViewById(R.id.edt_input_text);
        FloatingActionButton fabTextClear = textLayout.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(
                fabTextClear
                , ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
        );
        fabTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });

        // 검색 조건
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.searchItem(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 메인 리스트뷰 생성
        View listViewLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView listView = listViewLayout.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != selectDialog) {
                    if (selectDialog.isShowing())
                        selectDialog.dismiss();
                    selectDialog = null;
                }

                NationCode item = adapter.getItem(position);
                if (item != null) {
                    mSelDriverNation = item;
                    // Picking a nation keeps the driver verified only if it matches the stored
                    // nation code and the name and social number are unchanged. The flag is ANDed
                    // with itself, so switching away and back still leaves it false.
                    m_sel_driver.driverNameVerified = mSelDriverNation.test(m_sel_driver.nationCode) && m_sel_driver.driverNameVerified &&
                            mEdtDriverName2.getText().toString().contentEquals(m_sel_driver.driver_name_2) &&
                            m_edt_driver_social.getText().toString().contentEquals(m_sel_driver.driver_social_num);
                    setFixVerifiedInfo(m_sel_driver.driverNameVerified);
                    mTvwNationCode.setText(mSelDriverNation.name);
                    // Code "100" clears and disables the stay qualification, and any other code
                    // enables the stay picker.
                    if (mSelDriverNation.test("100")) {
                        mSelDriverStayType = null;
                        mTvwStayTypeCd.setText("-");
                        mTvwStayTypeCd.setEnabled(false);
                    } else {
                        mTvwStayTypeCd.setEnabled(true);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // 메시지 박스 생성
        selectDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        selectDialog = null;
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                },
                textLayout
        );
        if (null != selectDialog) {
            selectDialog.show();

            if (selectDialog.isShowing()) {
                selectDialog.addView(listViewLayout);
                listViewLayout.setFocusable(true);
                listViewLayout.setFocusableInTouchMode(true);
            }
        }
    }

    private void showStayCode() {
        // Same search-and-list dialog as the nation picker, built over the static stay-code list.
        // A pick only sets mSelDriverStayType and its label.
        DlgNationCodeAdapter adapter = new DlgNationCodeAdapter(NationCode.stayCodeList);
        String title = getString(R.string.title_staycode_select);
        View textLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        EditText edtText = textLayout.findViewById(R.id.edt_input_text);
        FloatingActionButton fabTextClear = textLayout.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(
                fabTextClear
                , ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
        );
        fabTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });

        // 검색 조건
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.searchItem(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 메인 리스트뷰 생성
        View listViewLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView listView = listViewLayout.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != selectDialog) {
                    if (selectDialog.isShowing())
                        selectDialog.dismiss();
                    selectDialog = null;
                }

                NationCode item = adapter.getItem(position);
                if (item != null) {
                    mSelDriverStayType = item;
                    mTvwStayTypeCd.setText(mSelDriverStayType.name);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // 메시지 박스 생성
        selectDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        selectDialog = null;
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                },
                textLayout
        );
        if (null != selectDialog) {
            selectDialog.show();

            if (selectDialog.isShowing()) {
                selectDialog.addView(listViewLayout);
                listViewLayout.setFocusable(true);
                listViewLayout.setFocusableInTouchMode(true);
            }
        }
    }

    private void showBankList() {
        // Built over the static bank list. Picking a bank stores it for the save parameters and
        // clears the account number, so the number has to be entered again for the new bank.
        DlgBankSelectListAdapter adapter = new DlgBankSelectListAdapter(Bank.list);
        String title = getString(R.string.title_bank_select);
        View textLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        EditText edtText = textLayout.findViewById(R.id.edt_input_text);
        FloatingActionButton fabTextClear = textLayout.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(
                fabTextClear
                , ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
        );
        fabTextClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtText.setText("");
            }
        });

        // 검색 조건
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.searchItem(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 메인 리스트뷰 생성
        View listViewLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView listView = listViewLayout.findViewById(R.id.lvw_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != selectDialog) {
                    if (selectDialog.isShowing())
                        selectDialog.dismiss();
                    selectDialog = null;
                }

                Bank item = adapter.getItem(position);
                if (item != null) {
                    mSelBank = item;
                    m_edt_bank_name.setText(mSelBank.name);
                    // Clearing the account field means the 8-to-14-digit check in save applies
                    // only to a number entered after the bank was chosen.
                    m_edt_bank_account.setText(null);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // 메시지 박스 생성
        selectDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        selectDialog = null;
                    }

                    @Override
                    public void onCancelClickListener() {

                    }

                    @Override
                    public void onCenterClickListener() {

                    }
                },
                textLayout
        );
        if (null != selectDialog) {
            selectDialog.show();

            if (selectDialog.isShowing()) {
                selectDialog.addView(listViewLayout);
                listViewLayout.setFocusable(true);
                listViewLayout.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * 기타 그룹을 보여준다.
     */
    private void showSelectableGroup(List<FeeDeductGroup> itemList, AdapterView.OnItemClickListener itemListener) {
        // Closes any open picker, then shows a toast instead of a dialog when the group list is
        // null or empty. This also covers lists still being fetched, which their requests null
        // first.
        if(selectDialog != null) {
            if(selectDialog.isShowing()) selectDialog.dismiss();
            selectDialog = null;
        }

        if ( null == itemList || 0 == itemList.size()) {
            getAppCore().showToast(getString(R.string.empty_data));
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvwItem = (ListView) dialogView.findViewById(R.id.lvw_item);

        final FeeDeductGroupAdapter feeDeductGroupAdapter = new FeeDeductGroupAdapter(itemList);
        lvwItem.setAdapter(feeDeductGroupAdapter);
        // The caller's listener decides which group the choice goes to. Both group listeners pass
        // the row id on as the group id.
        lvwItem.setOnItemClickListener(itemListener);

        selectDialog = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, dialogView);

        selectDialog.show();
    }

    /**
     * In editable mode, pickers and action buttons get their click listeners only here, so in
     * read-only mode they never respond. The read-only branch also hides the save button and
     * disables the text fields, checkboxes and buttons it lists.
     */
    private void setModifyEnabled(boolean editable) {
        if ( editable ) {
            m_btn_driver_request.setVisibility(View.VISIBLE);
            mTvwNationCode.setOnClickListener(this);
            mTvwStayTypeCd.setOnClickListener(this);
            m_btn_change_company.setOnClickListener(this);
            m_tvw_driver_company.setOnClickListener(this);
            m_tvw_change_driver_state.setOnClickListener(this);
            m_tvw_change_driver_fee_group.setOnClickListener(this);
            m_tvw_change_driver_cash_group.setOnClickListener(this);
            m_tvw_driver_work_join_date.setOnClickListener(this);
            m_tvw_driver_work_start_date.setOnClickListener(this);
            m_btn_driver_request.setOnClickListener(this);
            m_btn_vaccount_assign.setOnClickListener(this);
            m_btn_vaccount_delete.setOnClickListener(this);
            m_edt_driver_order_fee_type.setOnClickListener(this);

        } else {
            // In read-only mode the save button is both hidden and disabled, and the
            // virtual-account and transfer buttons are disabled, whatever onCreate later does to
            // their visibility.
            m_btn_driver_request.setVisibility(View.GONE);
            m_edt_bank_account.setEnabled(false);
            m_edt_bank_name.setEnabled(false);
            m_edt_device_num.setEnabled(false);
            m_edt_driver_bank_owner.setEnabled(false);
            m_edt_driver_call_delay.setEnabled(false);
            m_tvw_driver_call_money.setEnabled(false);
            m_edt_driver_license_num.setEnabled(false);
            m_edt_driver_memo.setEnabled(false);
            m_edt_driver_name.setEnabled(false);
            m_edt_driver_order_count.setEnabled(false);
            m_edt_driver_order_fee.setEnabled(false);
            m_tvw_driver_quit_memo.setEnabled(false);
            etDriverReorderState3PenaltyCashPoint.setEnabled(false);
            etDriverReorderState4PenaltyCashPoint.setEnabled(false);
            m_edt_driver_social.setEnabled(false);
            m_edt_driver_tel.setEnabled(false);
            m_edt_driver_withdraw_min_cash.setEnabled(false);
            m_btn_change_company.setEnabled(false);
            m_btn_driver_request.setEnabled(false);
            m_btn_vaccount_assign.setEnabled(false);
            m_btn_vaccount_delete.setEnabled(false);
            m_chk_driver_option_02.setEnabled(false);
            m_chk_driver_option_03.setEnabled(false);
            m_chk_driver_option_04.setEnabled(false);
            m_chk_driver_option_05.setEnabled(false);
            m_chk_driver_option_06.setEnabled(false);
            m_chk_driver_withdrawable.setEnabled(false);
        }
    }
}
