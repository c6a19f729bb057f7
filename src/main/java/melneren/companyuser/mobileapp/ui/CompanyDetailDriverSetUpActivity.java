/*
 * Loads one company's driver settings from the server, shows them as checkboxes and number fields,
 * and writes them back. The company id comes from the launching intent, and requestCompanyDetail
 * sends a load request. The reply arrives through onRecvControllerEvent, which routes it by
 * procedure name to onRecvCompanyDetail to fill the views. Saving folds each checkbox into the bit
 * flags of the loaded company object, then sends that object's whole field list together with the
 * edited numbers, so settings this screen does not show go back unchanged. A separate dialog sends
 * a bulk order setup request, and a wait flag set before requests and cleared by their reply
 * handlers stops a second save from starting while one is pending.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * The activity is its own click listener. onClick dispatches on view id for the toolbar back
 * layout, the close button, the save button and the bulk delay button, which are wired in initView
 * and initToolbarSub.
 */
public class CompanyDetailDriverSetUpActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Read from the intent in onCreate. It stays 0 when there is no intent and becomes -1 when the
     * extra is missing, and any value of 0 or less makes onCreate leave the screen.
     */
    private int m_company_id = 0;
    private Button m_btn_company_save = null;

    // 회사 정보
    private ObjCompanyDetail m_company_detail = null;

    // 배차 종류
    private CheckBox m_chk_driver_app_config_flag_dispatch_forced = null;

    // 즉시 배차 허용 여부
    private CheckBox m_chk_driver_config_flag_direct_run_able = null;

    // 오더 도착지 위치 중개정보 숨기기
    private CheckBox m_chk_driver_config_flag_order_arv_locate_memo_hide = null;

    // 지급 수수료 랜덤으로 보여주기
    private CheckBox m_chk_driver_config_flag_new_order_random_display = null;

    // 대행비용 표시 여부
    private CheckBox m_chk_driver_config_flag_new_order_cost_display = null;

    // 고객비용 말소금액 수정 금지
    private CheckBox m_chk_driver_config_flag_customer_cost_edit_block = null;

    // 거리 오더 리스트 항상보기
    private CheckBox m_chk_driver_config_flag_distance_circle_lock = null;

    // 대기 거리 오더 리스트 정렬 활성화 여부
    private CheckBox m_chk_driver_config_flag_distance_sort_able = null;

    // 고객결제방법 수정 금지
    private CheckBox m_chk_driver_config_flag_customer_pay_type_edit_block = null;

    // 도착지 위치 변경 가능
    private CheckBox m_chk_driver_config_flag_dpt_locate_edit_able = null;

    // 배차 알림
    private CheckBox m_chk_driver_config_flag_allocation_notify = null;

    // 회사필터 고정 자사
    private CheckBox m_chk_driver_config_flag_company_filter_fix_own_company = null;

    // 회사필터 고정 운송사
    private CheckBox m_chk_driver_config_flag_company_filter_fix_shared_company = null;

    // 상태변경 매끄럽게 활성화
    private CheckBox m_chk_allow_driver_swipe = null;

    // 오더 목록에서 회사명 숨기기
    private CheckBox m_chk_driver_config_flag_hide_company_name_on_order_list = null;

    // 기사 : 외부앱 허용
    private CheckBox chkDriverAppConfigFlagAllowExternalApps = null;

    // 간격초
    private EditText clickIntervalSecEditText = null;

    // 리스트 클릭 최대수
    private EditText maxClickCountOnOrderListEditText = null;

    // 초과시 블락초
    private EditText blockTimeSecOnMultiClickEditText = null;

    // 행렬 큐 지연 초
    private EditText m_edt_driver_order_send_delay_sec = null;

    // 행렬 리스트 숨김 지연 초
    private EditText m_edt_driver_order_listup_delay_sec = null;

    // 선점 후 락 초
    private EditText m_edt_driver_order_click_lock_sec = null;

    // 노출 최대 오더 수
    private EditText m_edt_driver_order_show_max_count = null;

    // 최대 배차 수
    private EditText m_edt_driver_order_max_running_count = null;

    /**
     * State 3 options. cbUseAssignRequest switches this whole group on or off. The cash point
     * field and its counter are enabled only when both that box and
     * cbUseDriverReorderState3PenaltyCashPoint are checked, and the listeners set in initView keep
     * that rule.
     */
    private CheckBox cbUseAssignRequest = null;
    private EditText etDriverReorderState3PenaltyLockSec = null;
    private EditText etDriverReorderState3PenaltyCount = null;
    private CheckBox cbUseDriverReorderState3PenaltyCashPoint = null;
    private EditText etDriverReorderState3PenaltyCashPoint = null;
    private TextView tvDriverReorderState3PenaltyCashPointCounter = null;
    private CheckBox cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs = null;
    private CheckBox cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs = null;

    /**
     * State 4 options mirror the state 3 group. cbUseOrderRunCancel gates the group, and
     * cbUseDriverReorderState4PenaltyCashPoint also gates the cash point field and counter. The
     * cancel max count and limit seconds fields are sent under the driver_order_cancel_* keys.
     */
    private CheckBox cbUseOrderRunCancel = null;
    private EditText etOrderRunCancelMaxCount = null;
    private EditText etOrderRunCancelLimitSec = null;
    private EditText etDriverReorderState4PenaltyLockSec = null;
    private EditText etDriverReorderState4PenaltyCount = null;
    private CheckBox cbUseDriverReorderState4PenaltyCashPoint = null;
    private EditText etDriverReorderState4PenaltyCashPoint = null;
    private TextView tvDriverReorderState4PenaltyCashPointCounter = null;
    private CheckBox cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs = null;
    private CheckBox cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs = null;

    /**
     * ConstraintLayout groups whose referenced view ids the two master checkboxes enable or
     * disable in a loop. This one is filled from the layout id
     * groupDriverReorderState3PenaltyOptions, and the next one from
     * groupDriverReorderState4PenaltyOptions.
     */
    private Group groupAssignRequestCancelPenaltyOptions = null;
    private Group groupDriverReorderState4PenaltyOptions = null;

    /**
     * Sets the layout and binds the views before anything else, so the load reply always has views
     * to fill. If the app core is not alive, it exits through checkAppErrorExit without reading
     * the intent. The toolbar is set up only after a load request has been sent for a valid id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_driver_set_up);

        if(!checkAppLife())
        {
            // Hands the app to the base class's error exit and returns, so none of the views below
            // are bound.
            checkAppErrorExit();
            return;
        }

        initView();

        Intent intent = getIntent();
        if(intent != null)
        {
            // A missing extra yields -1, which fails the positive test below just as the default
            // of 0 does.
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), -1);
            if(m_company_id > 0)
            {
                // The load is sent only for a positive id. Its reply arrives later as a
                // WEB_RECV_JSON event, after onCreate has returned.
                requestCompanyDetail();
            }
        }

        // Covers both a missing intent, where the id is still 0, and a missing or non-positive
        // extra. The screen closes before the toolbar is set up.
        if(m_company_id <= 0)
        {
            onBackPressed();
            return;
        }

        initToolbarSub();
    }

    /**
     * Events are handled here only while the app core exists, is not exiting and this activity is
     * visible. In any other case, and for every event other than WEB_RECV_JSON, it defers to the
     * base class, so a server reply that arrives while the screen is hidden is not applied to
     * these views.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if( getAppCore() == null ||
                getAppCore().isAppExit() ||
                !isActivityVisible())
        {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch(_what)
        {
            case WEB_RECV_JSON: { onNotifyParsingWebRecvJson(_what, _obj); } break;
            default : { super.onRecvControllerEvent(_what, _obj); } break;
        }
    }

    /**
     * Repeats the app life check each time the screen returns to the foreground and sends the app
     * to checkAppErrorExit when it fails.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        if(!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }
    }

    /**
     * Clears the app document's mRecvMsg before the base class closes the screen. The bad-id exit
     * in onCreate, the toolbar back and close buttons, a failed load, a save with no loaded detail
     * and the OK after a successful save all leave through here.
     */
    @Override
    public void onBackPressed()
    {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * The toolbar back layout and the close button both leave the screen. Save and the bulk delay
     * button each start their own request, and any other id falls through with no action.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
            {
                onBackPressed();
            }
            break;
            case R.id.btn_company_save :
            {
                requestCompanyObjSave();
            }
            break;

            case R.id.btn_driver_all_order_obtain_delay_sec_apply :
            {
                showDriverAllDelaySecSetup();
            }
            break;
        }
    }

    /**
     * Returns true, meaning the field cannot be used, when the EditText is null or its trimmed
     * text is empty. For an empty field it also shows the message as a toast and moves focus
     * there, while a null EditText returns true without a toast. Example: the text "  " trims to
     * "", so the toast shows and true is returned.
     */
    private boolean checkEmptyString(EditText _editText, String _message)
    {
        if(_editText == null) { return true; }

        if(TsUtil.isEmptyString(_editText.getText().toString().trim()))
        {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * Installs the layout's toolbar as the action bar and turns off its logo, title, home and up
     * displays, so only the custom title TextView and back layout inside the toolbar are visible.
     * The back layout is routed to onClick, and the back icon is tinted from the app document's
     * skin. All of this is skipped if getSupportActionBar returns null.
     */
    private void initToolbarSub()
    {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_driver_set_up);

            LinearLayout back_layout = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            back_layout.setOnClickListener(this);
            // The back icon is looked up on the activity rather than on the toolbar, unlike the
            // two views above it.
            AppCompatImageView view = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, view, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds each view field to the layout, wires click and change listeners, tints the checkboxes
     * from the skin and decides whether the external apps checkbox shows. It runs before any data
     * is loaded, so the change listeners set here also run when onRecvCompanyDetail later changes
     * a checkbox's state.
     */
    private void initView()
    {
        m_chk_driver_app_config_flag_dispatch_forced = (CheckBox)findViewById(R.id.chk_driver_app_config_flag_dispatch_forced);
        m_chk_driver_config_flag_direct_run_able = (CheckBox)findViewById(R.id.chk_driver_config_flag_direct_run_able);
        m_chk_driver_config_flag_order_arv_locate_memo_hide = (CheckBox)findViewById(R.id.chk_driver_config_flag_order_arv_locate_memo_hide);
        m_chk_driver_config_flag_new_order_random_display = (CheckBox)findViewById(R.id.chk_driver_config_flag_new_order_random_display);
        m_chk_driver_config_flag_new_order_cost_display = (CheckBox)findViewById(R.id.chk_driver_config_flag_new_order_cost_display);
        m_chk_driver_config_flag_customer_cost_edit_block = (CheckBox)findViewById(R.id.chk_driver_config_flag_customer_cost_edit_block);
        m_chk_driver_config_flag_distance_circle_lock = (CheckBox)findViewById(R.id.chk_driver_config_flag_distance_circle_lock);
        m_chk_driver_config_flag_distance_sort_able = (CheckBox)findViewById(R.id.chk_driver_config_flag_distance_sort_able);
        m_chk_driver_config_flag_customer_pay_type_edit_block = (CheckBox)findViewById(R.id.chk_driver_config_flag_customer_pay_type_edit_block);
        m_chk_driver_config_flag_dpt_locate_edit_able = (CheckBox)findViewById(R.id.chk_driver_config_flag_dpt_locate_edit_able);
        m_chk_driver_config_flag_allocation_notify = (CheckBox)findViewById(R.id.chk_driver_config_flag_allocation_notify);
        m_chk_driver_config_flag_company_filter_fix_own_company = (CheckBox)findViewById(R.id.chk_driver_config_flag_company_filter_fix_own_company);
        m_chk_driver_config_flag_company_filter_fix_shared_company = (CheckBox)findViewById(R.id.chk_driver_config_flag_company_filter_fix_shared_company);
        m_chk_allow_driver_swipe = (CheckBox)findViewById(R.id.chk_driver_config_flag_swipe);
        m_chk_driver_config_flag_hide_company_name_on_order_list = (CheckBox)findViewById(R.id.chk_driver_config_flag_hide_company_name_on_order_list);
        // No cast is written here because findViewById infers the CheckBox type from the field it
        // is assigned to.
        chkDriverAppConfigFlagAllowExternalApps = findViewById(R.id.chkDriverAppConfigFlagAllowExternalApps);

        clickIntervalSecEditText = (EditText)findViewById(R.id.clickIntervalSecEditText);
        maxClickCountOnOrderListEditText = (EditText)findViewById(R.id.maxClickCountOnOrderListEditText);
        blockTimeSecOnMultiClickEditText = (EditText)findViewById(R.id.blockTimeSecOnMultiClickEditText);

        m_edt_driver_order_send_delay_sec = (EditText)findViewById(R.id.edt_driver_order_send_delay_sec);
        m_edt_driver_order_listup_delay_sec = (EditText)findViewById(R.id.edt_driver_order_listup_delay_sec);
        m_edt_driver_order_click_lock_sec = (EditText)findViewById(R.id.edt_driver_order_click_lock_sec);
        m_edt_driver_order_show_max_count = (EditText)findViewById(R.id.edt_driver_order_show_max_count);
        m_edt_driver_order_max_running_count = (EditText)findViewById(R.id.edt_driver_order_max_running_count);

        cbUseAssignRequest = (CheckBox)findViewById(R.id.cbUseAssignRequest);
        etDriverReorderState3PenaltyLockSec = (EditText)findViewById(R.id.etDriverReorderState3PenaltyLockSec);
        etDriverReorderState3PenaltyCount = (EditText)findViewById(R.id.etDriverReorderState3PenaltyCount);
        cbUseDriverReorderState3PenaltyCashPoint = (CheckBox)findViewById(R.id.cbUseDriverReorderState3PenaltyCashPoint);
        etDriverReorderState3PenaltyCashPoint = (EditText)findViewById(R.id.etDriverReorderState3PenaltyCashPoint);
        tvDriverReorderState3PenaltyCashPointCounter = (TextView)findViewById(R.id.tvDriverReorderState3PenaltyCashPointCounter);
        cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs = (CheckBox)findViewById(R.id.cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs);
        cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs = (CheckBox)findViewById(R.id.cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs);

        cbUseOrderRunCancel = (CheckBox)findViewById(R.id.cbUseOrderRunCancel);
        etOrderRunCancelMaxCount = (EditText)findViewById(R.id.etOrderRunCancelMaxCount);
        etOrderRunCancelLimitSec = (EditText)findViewById(R.id.etOrderRunCancelLimitSec);
        etDriverReorderState4PenaltyLockSec = (EditText)findViewById(R.id.etDriverReorderState4PenaltyLockSec);
        etDriverReorderState4PenaltyCount = (EditText)findViewById(R.id.etDriverReorderState4PenaltyCount);
        cbUseDriverReorderState4PenaltyCashPoint = (CheckBox)findViewById(R.id.cbUseDriverReorderState4PenaltyCashPoint);
        etDriverReorderState4PenaltyCashPoint = (EditText)findViewById(R.id.etDriverReorderState4PenaltyCashPoint);
        tvDriverReorderState4PenaltyCashPointCounter = (TextView)findViewById(R.id.tvDriverReorderState4PenaltyCashPointCounter);
        cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs = (CheckBox)findViewById(R.id.cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs);
        cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs = (CheckBox)findViewById(R.id.cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs);

        groupAssignRequestCancelPenaltyOptions = (Group)findViewById(R.id.groupDriverReorderState3PenaltyOptions);
        groupDriverReorderState4PenaltyOptions = (Group)findViewById(R.id.groupDriverReorderState4PenaltyOptions);

        // The save button is kept in a field. The bulk delay button below is not, because only its
        // click listener is needed.
        m_btn_company_save = (Button)findViewById(R.id.btn_company_save);
        m_btn_company_save.setOnClickListener(this);

        findViewById(R.id.btn_driver_all_order_obtain_delay_sec_apply).setOnClickListener(this);

        Button btnClose = (Button)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        // setThemeCheckBox skips a null checkbox, so tinting a box that is not in the layout does
        // nothing.
        setThemeCheckBox(m_chk_driver_app_config_flag_dispatch_forced);
        setThemeCheckBox(m_chk_driver_config_flag_direct_run_able);
        setThemeCheckBox(m_chk_driver_config_flag_order_arv_locate_memo_hide);
        setThemeCheckBox(m_chk_driver_config_flag_new_order_random_display);
        setThemeCheckBox(m_chk_driver_config_flag_new_order_cost_display);
        setThemeCheckBox(m_chk_driver_config_flag_customer_cost_edit_block);
        setThemeCheckBox(m_chk_driver_config_flag_distance_circle_lock);
        setThemeCheckBox(m_chk_driver_config_flag_distance_sort_able);
        setThemeCheckBox(m_chk_driver_config_flag_customer_pay_type_edit_block);
        setThemeCheckBox(m_chk_driver_config_flag_dpt_locate_edit_able);
        setThemeCheckBox(m_chk_driver_config_flag_allocation_notify);
        setThemeCheckBox(m_chk_driver_config_flag_company_filter_fix_own_company);
        setThemeCheckBox(m_chk_driver_config_flag_company_filter_fix_shared_company);
        setThemeCheckBox(m_chk_allow_driver_swipe);
        setThemeCheckBox(m_chk_driver_config_flag_hide_company_name_on_order_list);
        setThemeCheckBox(chkDriverAppConfigFlagAllowExternalApps);

        setThemeCheckBox(cbUseAssignRequest);
        setThemeCheckBox(cbUseDriverReorderState3PenaltyCashPoint);
        setThemeCheckBox(cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs);
        setThemeCheckBox(cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs);
        setThemeCheckBox(cbUseOrderRunCancel);
        setThemeCheckBox(cbUseDriverReorderState4PenaltyCashPoint);
        setThemeCheckBox(cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs);
        setThemeCheckBox(cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs);

        // Checking or unchecking the assign request option enables or disables every view
        // referenced by the state 3 group. The cash point field and its counter are set after the
        // loop, so whatever the group did to them, they end up enabled only when this box and the
        // cash point box are both checked. Example: master on and cash box off leaves the cash
        // field disabled.
        cbUseAssignRequest.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            for(int id : groupAssignRequestCancelPenaltyOptions.getReferencedIds())
            {
                findViewById(id).setEnabled(isChecked);
            }

            if(isChecked && cbUseDriverReorderState3PenaltyCashPoint.isChecked())
            {
                etDriverReorderState3PenaltyCashPoint.setEnabled(true);
                tvDriverReorderState3PenaltyCashPointCounter.setEnabled(true);
            }
            else
            {
                etDriverReorderState3PenaltyCashPoint.setEnabled(false);
                tvDriverReorderState3PenaltyCashPointCounter.setEnabled(false);
            }
        });

        // Same rule for the state 4 group, gated by cbUseOrderRunCancel together with
        // cbUseDriverReorderState4PenaltyCashPoint.
        cbUseOrderRunCancel.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            for(int id : groupDriverReorderState4PenaltyOptions.getReferencedIds())
            {
                findViewById(id).setEnabled(isChecked);
            }

            if(isChecked && cbUseDriverReorderState4PenaltyCashPoint.isChecked())
            {
                etDriverReorderState4PenaltyCashPoint.setEnabled(true);
                tvDriverReorderState4PenaltyCashPointCounter.setEnabled(true);
            }
            else
            {
                etDriverReorderState4PenaltyCashPoint.setEnabled(false);
                tvDriverReorderState4PenaltyCashPointCounter.setEnabled(false);
            }

        });

        // The cash box changes the cash field and its counter only while the state 3 master is
        // checked. When the master is off, they stay as the master left them, and the master's own
        // listener reads this box again when it is turned back on.
        cbUseDriverReorderState3PenaltyCashPoint.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(cbUseAssignRequest.isChecked())
            {
                etDriverReorderState3PenaltyCashPoint.setEnabled(isChecked);
                tvDriverReorderState3PenaltyCashPointCounter.setEnabled(isChecked);
            }
        });

        // Same as above for state 4, under cbUseOrderRunCancel.
        cbUseDriverReorderState4PenaltyCashPoint.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(cbUseOrderRunCancel.isChecked())
            {
                etDriverReorderState4PenaltyCashPoint.setEnabled(isChecked);
                tvDriverReorderState4PenaltyCashPointCounter.setEnabled(isChecked);
            }
        });

        // The external apps option is shown only to logins at company level 0 or 1.
        // requestCompanyObjSave tests the same two levels, so for other logins the hidden box
        // never changes the stored bit.
        if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company()
        || getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company())
        {
            chkDriverAppConfigFlagAllowExternalApps.setVisibility(View.VISIBLE);
        }
        else
        {
            chkDriverAppConfigFlagAllowExternalApps.setVisibility(View.GONE);
        }
    }

    /**
     * Casts the event object to ProtocolHttpRest and dispatches on its procedure name to the
     * matching reply handler. A null object is dropped, and replies for other procedures are
     * ignored here. The handlers read their data from the app document, not from this rest object.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if(_obj == null) { return; }

        ProtocolHttpRest rest = (ProtocolHttpRest)_obj;
        switch(rest.getProcName())
        {
            case COMPANY_OBJ_SAVE: { receiveObjSave(); } break;
            case DRIVER_ORDER_SETUP_OBJ_SAVE: { receiveOrderSetupObjSave(); } break;
            case COMPANY_OBJ_LOAD: { onRecvCompanyDetail(); } break;
        }
    }

    /**
     * Clears the wait flag and loading indicator first, so they are reset whether or not the load
     * produced a detail. Each checkbox is then checked when its bit is set in driver_config_flag
     * or driver_app_config_flag, and each number field shows the stored integer as text.
     */
    private void onRecvCompanyDetail()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        // With no company detail in the app document there is nothing to edit, so the screen
        // closes.
        if(getAppCore().getAppDoc().mCompanyDetail == null)
        {
            onBackPressed();
            return;
        }

        // Keeps a reference to the app document's object rather than a copy, so the flag edits in
        // requestCompanyObjSave also change mCompanyDetail. The null checks on this field
        // elsewhere block saving and the bulk dialog until a load has succeeded.
        m_company_detail = getAppCore().getAppDoc().mCompanyDetail;

        // A bit test: ANDing the flag with one bit leaves either that bit or zero. Example: with a
        // flag of 6 and a bit of 4, 6 & 4 is 4 and the box is checked; with a flag of 2 the result
        // is 0 and it is unchecked. Bits for driver_app_config_flag come from the
        // DRIVER_APP_CONFIG_FLAG enum's value, and the rest come from ObjCompanyDetail constants.
        m_chk_driver_app_config_flag_dispatch_forced.setChecked((m_company_detail.driver_app_config_flag & ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.COMPANY_DISPATCH_FORCED.value) > 0);
        m_chk_driver_config_flag_direct_run_able.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DIRECT_RUN_ABLE) > 0);
        m_chk_driver_config_flag_order_arv_locate_memo_hide.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ORDER_ARV_LOCATE_MEMO_HIDE) > 0);
        m_chk_driver_config_flag_new_order_random_display.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.NEW_ORDER_RANDOM_DISPLAY) > 0);
        m_chk_driver_config_flag_new_order_cost_display.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.NEW_ORDER_COST_DISPLAY) > 0);
        m_chk_driver_config_flag_customer_cost_edit_block.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.CUSTOMER_COST_EDIT_BLOCK) > 0);
        m_chk_driver_config_flag_distance_circle_lock.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DISTANCE_CIRCLE_LOCK) > 0);
        m_chk_driver_config_flag_distance_sort_able.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DISTANCE_SORT_ABLE) > 0);
        m_chk_driver_config_flag_customer_pay_type_edit_block.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.CUSTOMER_PAY_TYPE_EDIT_BLOCK) > 0);
        m_chk_driver_config_flag_dpt_locate_edit_able.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ARV_LOCATE_EDIT_ABLE) > 0);
        m_chk_driver_config_flag_allocation_notify.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ALLOCATION_NOTIFY) > 0);
        m_chk_driver_config_flag_company_filter_fix_own_company.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.COMPANY_FILTER_FIX_OWN_COMPANY) > 0);
        m_chk_driver_config_flag_company_filter_fix_shared_company.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.COMPANY_FILTER_FIX_SHARED_COMPANY) > 0);
        m_chk_allow_driver_swipe.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ALLOW_SWIPE) > 0);
        m_chk_driver_config_flag_hide_company_name_on_order_list.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.HIDE_COMPANY_NAME_ON_ORDER_LIST) > 0);

        // Concatenating with an empty string turns each stored number into its decimal text, so 30
        // becomes "30".
        clickIntervalSecEditText.setText(m_company_detail.driver_order_click_sec_limit+"");
        maxClickCountOnOrderListEditText.setText(m_company_detail.driver_order_click_count_limit+"");
        blockTimeSecOnMultiClickEditText.setText(m_company_detail.driver_order_click_lock_limit+"");

        m_edt_driver_order_send_delay_sec.setText(m_company_detail.driver_order_send_delay_sec + "");
        m_edt_driver_order_listup_delay_sec.setText(m_company_detail.driver_order_listup_delay_sec + "");
        m_edt_driver_order_click_lock_sec.setText(m_company_detail.driver_order_click_lock_sec + "");
        m_edt_driver_order_show_max_count.setText(m_company_detail.driver_order_show_max_count + "");
        m_edt_driver_order_max_running_count.setText(m_company_detail.driver_order_max_running_count + "");

        // The two master boxes are set before their cash point boxes. When a cash box changes
        // state below, its listener already sees the loaded master state and enables the cash
        // field only if both are checked. setChecked notifies listeners only when the state
        // actually changes.
        cbUseAssignRequest.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ALLOW_DRIVER_STATE3_ORDER) > 0);
        cbUseOrderRunCancel.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.ALLOW_DRIVER_STATE4_ORDER_CANCEL) > 0);

        etOrderRunCancelMaxCount.setText(m_company_detail.driver_order_cancel_max_count + "");
        etOrderRunCancelLimitSec.setText(m_company_detail.driver_order_cancel_limit_sec + "");

        cbUseDriverReorderState3PenaltyCashPoint.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_ON_DRIVER_CASH) > 0);
        cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_RESET_ON_COUNT) > 0);
        cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_CASH_TO_ORDER_SUPPORT) > 0);

        etDriverReorderState3PenaltyCount.setText(m_company_detail.driverReorderState3PenaltyCount + "");
        etDriverReorderState3PenaltyLockSec.setText(m_company_detail.driverReorderState3PenaltyLockSec + "");
        etDriverReorderState3PenaltyCashPoint.setText(m_company_detail.driverReorderState3PenaltyCashPoint + "");

        cbUseDriverReorderState4PenaltyCashPoint.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_ON_DRIVER_CASH) > 0);
        cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_RESET_ON_COUNT) > 0);
        cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs.setChecked((m_company_detail.driver_config_flag & ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_CASH_TO_ORDER_SUPPORT) > 0);

        // The external apps box is filled for every login, including those for which initView hid
        // it.
        chkDriverAppConfigFlagAllowExternalApps.setChecked((m_company_detail.driver_app_config_flag & ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.ALLOW_EXTERANL_APPS.value) > 0);

        etDriverReorderState4PenaltyCount.setText(m_company_detail.driverReorderState4PenaltyCount + "");
        etDriverReorderState4PenaltyLockSec.setText(m_company_detail.driverReorderState4PenaltyLockSec + "");
        etDriverReorderState4PenaltyCashPoint.setText(m_company_detail.driverReorderState4PenaltyCashPoint + "");
    }

    /**
     * Handles the reply to the full company save. The loading indicator goes away at once, but the
     * wait flag is cleared on different paths. It clears right away when there is no procedure
     * result and after the message when ret_cd is 0 or less. For a positive ret_cd it clears only
     * in the dialog's OK callback, so no second save can start while that dialog is open.
     */
    private void receiveObjSave()
    {
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult == null)
        {
            setWaitHttpRes(false);
            return;
        }

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
        // A positive ret_cd shows the server message and, on OK, clears the stored result and
        // closes the screen. Any other value shows the message, clears the result and leaves the
        // screen open with its current inputs.
        if(result.ret_cd > 0)
        {
            showMessageBox(result.ret_msg, new CustomDialogListener()
            {
                @Override
                public void onOkClickListener()
                {
                    getAppCore().getAppDoc().mProcedureResult = null;
                    // The screen is closed before the wait flag is cleared, so a save cannot be
                    // started again from this instance.
                    onBackPressed();
                    setWaitHttpRes(false);
                }

                @Override
                public void onCancelClickListener() { }

                @Override
                public void onCenterClickListener() { }
            });
        }
        else
        {
            showMessageBox(result.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }

    /**
     * Handles the reply to the bulk order setup sent from showDriverAllDelaySecSetup. The wait
     * flag and loading indicator are cleared before anything else. The server message is shown
     * only when it is not empty, and the stored result is then cleared. The screen stays open, and
     * none of its fields change.
     */
    private void receiveOrderSetupObjSave()
    {
        setWaitHttpRes(false);
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult == null)
        {
            return;
        }

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
        if(!TsUtil.isEmptyString(result.ret_msg))
        {
            showMessageBox(result.ret_msg);
        }

        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * Sends the load request for m_company_id with a single company_id field, and sends nothing
     * for ids of 0 or less. The wait flag and loading indicator stay on until onRecvCompanyDetail
     * clears them.
     */
    private void requestCompanyDetail()
    {
        if(m_company_id <= 0) { return; }

        setWaitHttpRes(true);
        displayLoading(true);

        final String[] field = {
                "company_id=" + m_company_id,
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_LOAD, null, field, null, false, null);
    }

    /**
     * Builds and sends the full company save. It returns at once while a request is pending and
     * leaves the screen if no detail has been loaded. Each checkbox then sets or clears its bit in
     * the loaded object's flags. The request carries every company field as text, with this
     * screen's number fields taken from the EditTexts and the rest taken from the loaded object,
     * so values this screen does not edit are sent back as they were loaded.
     */
    private void requestCompanyObjSave()
    {
        if(isWaitHttpRes()) { return; }
        if(m_company_detail == null)
        {
            onBackPressed();
            return;
        }

        // These are raised before the bit updates and the request, and receiveObjSave lowers them
        // when the reply arrives.
        displayLoading(true);
        setWaitHttpRes(true);

        // 배차 종류 
        if(m_chk_driver_app_config_flag_dispatch_forced.isChecked())
        {
            // A bit is set with OR and cleared with AND against its inverse, so only that bit
            // moves and all others keep their loaded values. Example: with a flag of 6 and a bit
            // of 4, checked gives 6 | 4 = 6 and unchecked gives 6 & ~4 = 2.
            m_company_detail.driver_app_config_flag |= ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.COMPANY_DISPATCH_FORCED.value;
        }
        else
        {
            m_company_detail.driver_app_config_flag &= ~ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.COMPANY_DISPATCH_FORCED.value;
        }

        // 즉시 배차 허용 여부 
        if(m_chk_driver_config_flag_direct_run_able.isChecked())
        {
            // Each bit is changed on the shared company object itself, so the change remains in
            // the app document whatever the server replies.
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DIRECT_RUN_ABLE;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DIRECT_RUN_ABLE;
        }

        // 오더 도착지 위치 중개정보 숨기기 
        if(m_chk_driver_config_flag_order_arv_locate_memo_hide.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ORDER_ARV_LOCATE_MEMO_HIDE;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ORDER_ARV_LOCATE_MEMO_HIDE;
        }

        // 지급 수수료 랜덤으로 보여주기 
        if(m_chk_driver_config_flag_new_order_random_display.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.NEW_ORDER_RANDOM_DISPLAY;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.NEW_ORDER_RANDOM_DISPLAY;
        }

        // 대행비용 표시 여부 
        if(m_chk_driver_config_flag_new_order_cost_display.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.NEW_ORDER_COST_DISPLAY;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.NEW_ORDER_COST_DISPLAY;
        }

        // 고객비용 말소금액 수정 금지 
        if(m_chk_driver_config_flag_customer_cost_edit_block.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.CUSTOMER_COST_EDIT_BLOCK;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.CUSTOMER_COST_EDIT_BLOCK;
        }

        // 거리 오더 리스트 항상보기 
        if(m_chk_driver_config_flag_distance_circle_lock.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DISTANCE_CIRCLE_LOCK;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DISTANCE_CIRCLE_LOCK;
        }

        // 대기 거리 오더 리스트 정렬 활성화 여부 
        if(m_chk_driver_config_flag_distance_sort_able.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DISTANCE_SORT_ABLE;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DISTANCE_SORT_ABLE;
        }

        // 고객결제방법 수정 금지 
        if(m_chk_driver_config_flag_customer_pay_type_edit_block.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.CUSTOMER_PAY_TYPE_EDIT_BLOCK;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.CUSTOMER_PAY_TYPE_EDIT_BLOCK;
        }

        // 도착지 위치 변경 가능 
        if(m_chk_driver_config_flag_dpt_locate_edit_able.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ARV_LOCATE_EDIT_ABLE;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ARV_LOCATE_EDIT_ABLE;
        }

        // 배차 알림 
        if(m_chk_driver_config_flag_allocation_notify.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ALLOCATION_NOTIFY;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ALLOCATION_NOTIFY;
        }

        // 회사필터 고정 자사
        if(m_chk_driver_config_flag_company_filter_fix_own_company.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.COMPANY_FILTER_FIX_OWN_COMPANY;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.COMPANY_FILTER_FIX_OWN_COMPANY;
        }

        // 회사필터 고정 운송사
        if(m_chk_driver_config_flag_company_filter_fix_shared_company.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.COMPANY_FILTER_FIX_SHARED_COMPANY;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.COMPANY_FILTER_FIX_SHARED_COMPANY;
        }

        // 상태변경 매끄럽게 활성화
        if(m_chk_allow_driver_swipe.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ALLOW_SWIPE;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ALLOW_SWIPE;
        }

        // 오더 목록에서 회사명 숨기기
        if(m_chk_driver_config_flag_hide_company_name_on_order_list.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.HIDE_COMPANY_NAME_ON_ORDER_LIST;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.HIDE_COMPANY_NAME_ON_ORDER_LIST;
        }

        //배정 요청 사용
        if(cbUseAssignRequest.isChecked())
        {
            // The state 3 and state 4 master bits are written here. The penalty option bits that
            // follow are written from their boxes whether or not the master is checked, so an
            // option that is disabled on screen still saves its checked state.
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ALLOW_DRIVER_STATE3_ORDER;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ALLOW_DRIVER_STATE3_ORDER;
        }

        //배송중 취소 사용
        if(cbUseOrderRunCancel.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.ALLOW_DRIVER_STATE4_ORDER_CANCEL;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.ALLOW_DRIVER_STATE4_ORDER_CANCEL;
        }

        //그룹 3 재배정 패널티 캐시 차감 사용
        if(cbUseDriverReorderState3PenaltyCashPoint.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_ON_DRIVER_CASH;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_ON_DRIVER_CASH;
        }

        //그룹 3 재배정 패널티 발생 시 횟수 초기화
        if(cbDriverReorderState3PenaltyResetCountWhenPenaltyOccurs.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_RESET_ON_COUNT;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_RESET_ON_COUNT;
        }

        //그룹 3 재배정 패널티 금액 대행료 지원 모드
        if(cbDriverReorderState3PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_CASH_TO_ORDER_SUPPORT;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE3_PENALTY_CASH_TO_ORDER_SUPPORT;
        }

        //그룹 4 재배정 패널티 캐시 차감 사용
        if(cbUseDriverReorderState4PenaltyCashPoint.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_ON_DRIVER_CASH;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_ON_DRIVER_CASH;
        }

        //그룹 4 재배정 패널티 발생 시 횟수 초기화
        if(cbDriverReorderState4PenaltyResetCountWhenPenaltyOccurs.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_RESET_ON_COUNT;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_RESET_ON_COUNT;
        }

        //그룹 4 재배정 패널티 금액 대행료 지원 모드
        if(cbDriverReorderState4PenaltyAddCashPointToSupportAmountWhenPenaltyOccurs.isChecked())
        {
            m_company_detail.driver_config_flag |= ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_CASH_TO_ORDER_SUPPORT;
        }
        else
        {
            m_company_detail.driver_config_flag &= ~ObjCompanyDetail.DRIVER_REORDER_STATE4_PENALTY_CASH_TO_ORDER_SUPPORT;
        }

        // Only level 0 and level 1 logins can change the external apps bit. For any other login
        // this branch is skipped and the loaded bit is sent back unchanged, matching the checkbox
        // that initView hid.
        if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company()
        || getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company())
        {
            if(chkDriverAppConfigFlagAllowExternalApps.isChecked())
            {
                m_company_detail.driver_app_config_flag |= ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.ALLOW_EXTERANL_APPS.value;
            }
            else
            {
                m_company_detail.driver_app_config_flag &= ~ObjCompanyDetail.DRIVER_APP_CONFIG_FLAG.ALLOW_EXTERANL_APPS.value;
            }
        }

        // Each entry is "key=value" text. Values from the object are joined by concatenation, and
        // each EditText value is sent as typed, or as "0" when its text is empty. Example: an
        // empty send delay field gives "driver_order_send_delay_sec=0", while "15" gives
        // "driver_order_send_delay_sec=15". The delivery_guide key carries order_notify_memo, and
        // shop_config_flag carries company_shop_config_flag. driver_order_color_min goes with an
        // empty value, and both driver_call_priority keys are sent as 0.
        final String[] field = {
                "company_id=" + m_company_id,
                "company_parent_id=" + m_company_detail.company_parent_id,
                "company_owner_id=" + m_company_detail.company_owner_id,
                "company_level_cd=" + m_company_detail.company_level_cd,
                "state_cd=" + m_company_detail.state_cd,
                "company_name=" + m_company_detail.company_name,
                "company_num=" + m_company_detail.company_num,
                "tel_num=" + m_company_detail.tel_num,
                "locate_address=" + m_company_detail.locate_address,
                "locate_alternative_address=" + m_company_detail.locate_alternative_address,
                "locate_crypt_x=" + m_company_detail.locate_crypt_x,
                "locate_crypt_y=" + m_company_detail.locate_crypt_y,
                "locate_memo=" + m_company_detail.locate_memo,
                "manager_name=" + m_company_detail.manager_name,
                "manager_contact_num=" + m_company_detail.manager_contact_num,
                "manager_email=" + m_company_detail.manager_email,
                "account_bank_code=" + m_company_detail.account_bank_code,
                "account_bank_name=" + m_company_detail.account_bank_name,
                "account_num=" + m_company_detail.account_num,
                "account_person_name=" + m_company_detail.account_person_name,
                "company_withdraw_min_remain=" + m_company_detail.company_withdraw_min_remain,
                "company_config_flag=" + m_company_detail.company_config_flag,
                "company_config_extend_flag=" + m_company_detail.company_config_extend_flag,
                "company_tax_management_type_cd=" + m_company_detail.company_tax_management_type_cd,
                "driver_tax_management_type_cd=" + m_company_detail.driver_tax_management_type_cd,
                "biz_num=" + m_company_detail.biz_num,
                "biz_van_flag=" + m_company_detail.biz_van_flag,
                "memo=" + m_company_detail.memo,
                "delivery_guide=" + m_company_detail.order_notify_memo,
                "basic_order_cost=" + m_company_detail.basic_order_cost,
                "basic_order_additional_cost=" + m_company_detail.basic_order_additional_cost,
                "basic_order_support_cost=" + m_company_detail.basic_order_support_cost,
                "basic_driver_order_fee=" + m_company_detail.basic_driver_order_fee,
                "basic_shop_order_fee=" + m_company_detail.basic_shop_order_fee,
                "basic_shop_order_fee_measure=" + m_company_detail.basic_shop_order_fee_measure,
                "bind_order_discount_cost=" + m_company_detail.bind_order_discount_cost,
                "bind_order_flag=" + m_company_detail.bind_order_flag,
                "route_order_additional_cost=" + m_company_detail.route_order_additional_cost,
                "route_order_flag=" + m_company_detail.route_order_flag,
                "shop_monthly_fee_to_level_0=" + m_company_detail.shop_monthly_fee_to_level_0,
                "shop_monthly_fee_to_level_1=" + m_company_detail.shop_monthly_fee_to_level_1,
                "shop_monthly_fee_to_level_2=" + m_company_detail.shop_monthly_fee_to_level_2,
                "shop_monthly_fee_to_level_3=" + m_company_detail.shop_monthly_fee_to_level_3,
                "shop_monthly_fee_to_level_4=" + m_company_detail.shop_monthly_fee_to_level_4,
                "shop_monthly_fee_to_level_0_measure=" + m_company_detail.shop_monthly_fee_to_level_0_measure,
                "shop_monthly_fee_to_level_1_measure=" + m_company_detail.shop_monthly_fee_to_level_1_measure,
                "shop_monthly_fee_to_level_2_measure=" + m_company_detail.shop_monthly_fee_to_level_2_measure,
                "shop_monthly_fee_to_level_3_measure=" + m_company_detail.shop_monthly_fee_to_level_3_measure,
                "shop_monthly_fee_to_level_4_measure=" + m_company_detail.shop_monthly_fee_to_level_4_measure,
                "shop_daily_fee_to_level_0=" + m_company_detail.shop_daily_fee_to_level_0,
                "shop_daily_fee_to_level_1=" + m_company_detail.shop_daily_fee_to_level_1,
                "shop_daily_fee_to_level_2=" + m_company_detail.shop_daily_fee_to_level_2,
                "shop_daily_fee_to_level_3=" + m_company_detail.shop_daily_fee_to_level_3,
                "shop_daily_fee_to_level_4=" + m_company_detail.shop_daily_fee_to_level_4,
                "shop_daily_fee_to_level_0_measure=" + m_company_detail.shop_daily_fee_to_level_0_measure,
                "shop_daily_fee_to_level_1_measure=" + m_company_detail.shop_daily_fee_to_level_1_measure,
                "shop_daily_fee_to_level_2_measure=" + m_company_detail.shop_daily_fee_to_level_2_measure,
                "shop_daily_fee_to_level_3_measure=" + m_company_detail.shop_daily_fee_to_level_3_measure,
                "shop_daily_fee_to_level_4_measure=" + m_company_detail.shop_daily_fee_to_level_4_measure,
                "shop_order_fee_to_level_0=" + m_company_detail.shop_order_fee_to_level_0,
                "shop_order_fee_to_level_1=" + m_company_detail.shop_order_fee_to_level_1,
                "shop_order_fee_to_level_2=" + m_company_detail.shop_order_fee_to_level_2,
                "shop_order_fee_to_level_3=" + m_company_detail.shop_order_fee_to_level_3,
                "shop_order_fee_to_level_4=" + m_company_detail.shop_order_fee_to_level_4,
                "shop_order_fee_to_level_0_measure=" + m_company_detail.shop_order_fee_to_level_0_measure,
                "shop_order_fee_to_level_1_measure=" + m_company_detail.shop_order_fee_to_level_1_measure,
                "shop_order_fee_to_level_2_measure=" + m_company_detail.shop_order_fee_to_level_2_measure,
                "shop_order_fee_to_level_3_measure=" + m_company_detail.shop_order_fee_to_level_3_measure,
                "shop_order_fee_to_level_4_measure=" + m_company_detail.shop_order_fee_to_level_4_measure,
                "driver_order_fee_to_level_0=" + m_company_detail.driver_order_fee_to_level_0,
                "driver_order_fee_to_level_1=" + m_company_detail.driver_order_fee_to_level_1,
                "driver_order_fee_to_level_2=" + m_company_detail.driver_order_fee_to_level_2,
                "driver_order_fee_to_level_3=" + m_company_detail.driver_order_fee_to_level_3,
                "driver_order_fee_to_level_4=" + m_company_detail.driver_order_fee_to_level_4,
                "driver_order_fee_to_level_0_measure=" + m_company_detail.driver_order_fee_to_level_0_measure,
                "driver_order_fee_to_level_1_measure=" + m_company_detail.driver_order_fee_to_level_1_measure,
                "driver_order_fee_to_level_2_measure=" + m_company_detail.driver_order_fee_to_level_2_measure,
                "driver_order_fee_to_level_3_measure=" + m_company_detail.driver_order_fee_to_level_3_measure,
                "driver_order_fee_to_level_4_measure=" + m_company_detail.driver_order_fee_to_level_4_measure,
                "company_order_fee_to_level_0=" + m_company_detail.company_order_fee_to_level_0,
                "company_order_fee_to_level_1=" + m_company_detail.company_order_fee_to_level_1,
                "company_order_fee_to_level_2=" + m_company_detail.company_order_fee_to_level_2,
                "company_order_fee_to_level_3=" + m_company_detail.company_order_fee_to_level_3,
                "company_order_fee_to_level_4=" + m_company_detail.company_order_fee_to_level_4,
                "company_order_fee_to_level_0_measure=" + m_company_detail.company_order_fee_to_level_0_measure,
                "company_order_fee_to_level_1_measure=" + m_company_detail.company_order_fee_to_level_1_measure,
                "company_order_fee_to_level_2_measure=" + m_company_detail.company_order_fee_to_level_2_measure,
                "company_order_fee_to_level_3_measure=" + m_company_detail.company_order_fee_to_level_3_measure,
                "company_order_fee_to_level_4_measure=" + m_company_detail.company_order_fee_to_level_4_measure,
                "prog_fee_to_company_level_0=" + m_company_detail.prog_fee_to_company_level_0,
                "prog_fee_to_company_level_1=" + m_company_detail.prog_fee_to_company_level_1,
                "prog_fee_to_company_level_2=" + m_company_detail.prog_fee_to_company_level_2,
                "prog_fee_to_company_level_3=" + m_company_detail.prog_fee_to_company_level_3,
                "prog_fee_to_company_level_4=" + m_company_detail.prog_fee_to_company_level_4,
                "prog_fee_to_parent=" + m_company_detail.prog_fee_to_parent,
                "operating_time_f=" + m_company_detail.operating_time_f,
                "operating_time_t=" + m_company_detail.operating_time_t,
                "operating_time_is_use=" + m_company_detail.operating_time_is_use,
                "basic_order_time=" + m_company_detail.basic_order_time,
                "login_option_flag=" + m_company_detail.login_option_flag,
                "driver_config_flag=" + m_company_detail.driver_config_flag,
                "driver_order_send_delay_sec=" + (!m_edt_driver_order_send_delay_sec.getText().toString().isEmpty() ? m_edt_driver_order_send_delay_sec.getText().toString() : "0"),
                "driver_order_listup_delay_sec=" + (!m_edt_driver_order_listup_delay_sec.getText().toString().isEmpty() ? m_edt_driver_order_listup_delay_sec.getText().toString() : "0"),
                "driver_order_click_lock_sec=" + (!m_edt_driver_order_click_lock_sec.getText().toString().isEmpty() ? m_edt_driver_order_click_lock_sec.getText().toString() : "0"),
                "driver_order_click_sec_limit=" + (!clickIntervalSecEditText.getText().toString().isEmpty() ? clickIntervalSecEditText.getText().toString() : "0"),
                "driver_order_click_count_limit=" + (!maxClickCountOnOrderListEditText.getText().toString().isEmpty() ? maxClickCountOnOrderListEditText.getText().toString() : "0"),
                "driver_order_click_lock_limit=" + (!blockTimeSecOnMultiClickEditText.getText().toString().isEmpty() ? blockTimeSecOnMultiClickEditText.getText().toString() : "0"),
                "driver_order_show_max_count=" + (!m_edt_driver_order_show_max_count.getText().toString().isEmpty() ? m_edt_driver_order_show_max_count.getText().toString() : "0"),
                "calculate_deposit_point_type_cd=" + m_company_detail.calculate_deposit_point_type_cd,
                "driver_order_color_min=",
                "driver_order_max_running_count=" + (!m_edt_driver_order_max_running_count.getText().toString().isEmpty() ? m_edt_driver_order_max_running_count.getText().toString() : "0"),
                "limit_withdraw_once_for_company=" + m_company_detail.limit_withdraw_once_for_company,
                "limit_withdraw_daily_for_company=" + m_company_detail.limit_withdraw_daily_for_company,
                "limit_withdraw_once_for_driver=" + m_company_detail.limit_withdraw_once_for_driver,
                "limit_withdraw_daily_for_driver=" + m_company_detail.limit_withdraw_daily_for_driver,
                "limit_withdraw_once_for_shop=" + m_company_detail.limit_withdraw_once_for_shop,
                "limit_withdraw_daily_for_shop=" + m_company_detail.limit_withdraw_daily_for_shop,
                "driver_reorder_penalty_type_cd=" + m_company_detail.driver_reorder_penalty_type_cd,
                "driver_order_cancel_max_count=" + (!etOrderRunCancelMaxCount.getText().toString().isEmpty() ? etOrderRunCancelMaxCount.getText().toString() : "0"),
                "driver_order_cancel_limit_sec=" + (!etOrderRunCancelLimitSec.getText().toString().isEmpty() ? etOrderRunCancelLimitSec.getText().toString() : "0"),
                "driver_reorder_state3_penalty_count=" + (!etDriverReorderState3PenaltyCount.getText().toString().isEmpty() ? etDriverReorderState3PenaltyCount.getText().toString() : "0"),
                "driver_reorder_state3_penalty_lock_sec=" + (!etDriverReorderState3PenaltyLockSec.getText().toString().isEmpty() ? etDriverReorderState3PenaltyLockSec.getText().toString() : "0"),
                "driver_reorder_state3_penalty_cash_point=" + (!etDriverReorderState3PenaltyCashPoint.getText().toString().isEmpty() ? etDriverReorderState3PenaltyCashPoint.getText().toString() : "0"),
                "driver_reorder_state4_penalty_count=" + (!etDriverReorderState4PenaltyCount.getText().toString().isEmpty() ? etDriverReorderState4PenaltyCount.getText().toString() : "0"),
                "driver_reorder_state4_penalty_lock_sec=" + (!etDriverReorderState4PenaltyLockSec.getText().toString().isEmpty() ? etDriverReorderState4PenaltyLockSec.getText().toString() : "0"),
                "driver_reorder_state4_penalty_cash_point=" + (!etDriverReorderState4PenaltyCashPoint.getText().toString().isEmpty() ? etDriverReorderState4PenaltyCashPoint.getText().toString() : "0"),
                "order_list_open_time=" + m_company_detail.order_list_open_time,
                "driver_app_config_flag=" + m_company_detail.driver_app_config_flag,
                "driver_call_priority_time_minute=" + 0,
                "driver_call_priority_time_allow_min=" + 0,
                "shop_config_flag=" + m_company_detail.company_shop_config_flag
        };

        // The reply arrives as a COMPANY_OBJ_SAVE event and is handled by receiveObjSave. The
        // numbers typed into the EditTexts are only sent here and are not copied into
        // m_company_detail.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_SAVE, null, field, null, false, null);
    }

    /**
     * Opens a dialog that sends a bulk order setup for this company: a max running count and an
     * order obtain delay in seconds. It does nothing until a company detail has loaded and puts
     * the company name into the dialog text. It sends the request only from the OK callback, and
     * the reply is handled by receiveOrderSetupObjSave.
     */
    private void showDriverAllDelaySecSetup()
    {
        if(m_company_detail == null) { return; }

        String title = getString(R.string.dialog_title_driver_order_setup);
        String contents = String.format(getString(R.string.dialog_content_driver_order_setup), m_company_detail.company_name);

        // Inflated with no parent because the view is handed to showMessageBox as the dialog's
        // content.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_input_driver_order_setup, null);
        final EditText editMaxCount = (EditText)view.findViewById(R.id.edt_order_max_count);
        final EditText editDelaySec = (EditText)view.findViewById(R.id.edt_order_delay_sec);

        // Both fields start empty and accept numbers only. Focus is requested on the delay field
        // first and then on the max count field, so the max count field ends up focused.
        editDelaySec.setText("");
        editDelaySec.setInputType(InputType.TYPE_CLASS_NUMBER);
        editDelaySec.requestFocus();
        editDelaySec.setSelection(editDelaySec.getText().length());

        editMaxCount.setText("");
        editMaxCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        editMaxCount.requestFocus();
        editMaxCount.setSelection(editMaxCount.getText().length());

        showMessageBox(title, contents, getString(R.string.close), getString(R.string.save),
                new CustomDialogListener()
                {
                    @Override
                    public void onOkClickListener()
                    {

                        // Both parses run before the wait flag and loading indicator are set. If
                        // either text is outside int range, parseInt throws, the catch skips the
                        // request and shows a message, and the screen is left with neither flag
                        // raised.
                        try
                        {
                            // An empty field is sent as -1, and any other text is sent as its
                            // parsed int. Example: a max count of "3" and an empty delay give
                            // order_max_running_count=3 and order_obtain_delay_sec=-1.
                            int maxCount = !TsUtil.isEmptyString(editMaxCount.getText().toString()) ? Integer.parseInt(editMaxCount.getText().toString()) : -1;
                            int delaySec = !TsUtil.isEmptyString(editDelaySec.getText().toString()) ? Integer.parseInt(editDelaySec.getText().toString()) : -1;

                            setWaitHttpRes(true);
                            displayLoading(true);

                            // The request names the company only by m_company_id. Nothing on this
                            // screen or in m_company_detail is changed by it or by its reply.
                            final String[] field = {
                                    "company_id="+m_company_id,
                                    "order_max_running_count="+maxCount,
                                    "order_obtain_delay_sec="+delaySec,
                            }; getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ORDER_SETUP_OBJ_SAVE, null, field, null, false, null);

                        }
                        catch(NumberFormatException e)
                        {
                            getAppCore().showToast("입력 값이 허용 범위를 벗어났습니다.");
                        }
                    }

                    @Override
                    public void onCancelClickListener() {}

                    @Override
                    public void onCenterClickListener() {}
                }, view);
    }

    /**
     * Tints a checkbox's button with the color state list that ProjectColor picks for the app
     * document's skin, and skips a null checkbox.
     */
    private void setThemeCheckBox(CheckBox _chk)
    {
        if(_chk != null)
        {
            _chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }
}
