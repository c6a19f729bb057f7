/*
 * Shows the company's driver list and lets the user filter it, reload it from the server and open
 * per-driver actions. All filter choices change one shared Driver.Filter in place and push it to
 * an activity-scoped DriverListViewModel. That view model's LiveData then redraws the list and the
 * selector labels. Server replies arrive through onRecvControllerEvent and clear the loading state
 * that requestDriverList and requestDriverPointAmount turned on. A 10-second CountDownTimer,
 * together with m_is_driver_reload, blocks repeat reloads. Dialogs opened here are tracked in
 * currentDialog so that each selection or resume dismisses them first.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melneren.companyuser.mobileapp.ListType;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjSMSList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.CashMisuListActivity;
import melneren.companyuser.mobileapp.ui.CashPointListActivity;
import melneren.companyuser.mobileapp.ui.DriverCashPointChargeActivity;
import melneren.companyuser.mobileapp.ui.DriverCashPointToShopActivity;
import melneren.companyuser.mobileapp.ui.DriverDetailActivity;
import melneren.companyuser.mobileapp.ui.DriverPenaltyListActivity;
import melneren.companyuser.mobileapp.ui.MainActivity;
import melneren.companyuser.mobileapp.ui.SmsSendActivity;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DriverAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;
import melneren.companyuser.mobileapp.ui.dialog.DriverBaechaListDialog;
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity;
import melneren.companyuser.mobileapp.ui.message.MessageListActivity;
import melneren.companyuser.viewmodel.DriverListViewModel;
import melneren.companyuser.viewmodel.DriverListViewModelFactory;
import melneren.companyuser.viewmodel.OrderMainViewModel;

/**
 * Registers itself as the click listener for the toolbar buttons and the four filter selectors,
 * and onClick dispatches on the view id.
 */
public class MainDriverListFragment  extends BaseFragment implements View.OnClickListener {

    private final Object mLockRvAdapter = new Object();

    /**
     * Set in onCreateView after the views exist; until then setUserVisibleHint skips the resume
     * handling, which touches currentDialog.
     */
    private boolean m_is_create_screen = false;
    private Button m_btn_driver_register = null;     // 기사 등록 버튼
    private Button m_btn_driver_message = null;     // 기사 쪽지 버튼
    private Button m_btn_driver_reload = null;      // 기사 리로드 버튼
    private Button m_btn_sms_send = null;           // 문자전송 버튼
    /**
     * Holds the driver whose option menu is open; it is set only when the menu is shown, and each
     * menu action clears it after starting its screen.
     */
    private Driver m_sel_driver = null;             // 선택된 기사
    /**
     * Kept so drawRecyclerView can find the count label after inflation.
     */
    View rootView;
    private CustomRecyclerView mRecyclerView;       // 리스트 뷰.
    private RecyclerView.LayoutManager mRvLayoutManager;// 레이아웃 매니저.
    private DriverAdapter mRvAdapter;               // 리스트 뷰 어댑터.
    private String m_search_order_text = "";

    /**
     * True from the moment a list request is sent until the timer's onFinish; while true,
     * requestDriverList refuses to send and shows a toast. onResume resets it to false.
     */
    private boolean m_is_driver_reload = false;     // 기사정보 리로드 가능 상태
    /**
     * Counts down 10 seconds in 1-second ticks, turning the reload button into a countdown label
     * for the lock period.
     */
    private CountDownTimer m_count_timer = null;    // 기사 리로드 타이머

    private int m_online_count = 0;                 //온라인 기사 수
    private int m_offline_count = 0;                //오프라인 기사 수

    /**
     * The four selector labels show the current filter value (set by the filter observer in
     * onCreateView), and tapping one opens the matching select dialog.
     */
    private TextView mSelecterContractState;
    private TextView mSelecterWorkingState;
    private TextView mSelecterRunningState;
    private TextView mSelecterOnlineState;

    /**
     * Built once in initView and passed to showSelectDialog from onClick. Each one reads the
     * chosen ObjKeyStringPair key and applies it to driverFilter.
     */
    AdapterView.OnItemClickListener contractStateClickListener;
    AdapterView.OnItemClickListener workingStateClickListener;
    AdapterView.OnItemClickListener runningStateClickListener;
    AdapterView.OnItemClickListener onlineStateClickListener;

    private DriverListViewModel viewModel;

    /**
     * The single filter instance for this fragment. It is mutated in place, never replaced, and
     * re-sent to the view model after every change.
     */
    private final Driver.Filter driverFilter = new Driver.Filter();
    /**
     * The driver id of the last point-amount request. A repeat request for the same id is dropped;
     * it starts at 0, so the first tap on any non-zero id goes through.
     */
    int pointAmountDriverId;

    /**
     * 리스트 뷰 초기화.
     */
    private void initRecyclerView(View _v) {
        // The list uses fixed size, a separate empty-state layout handed to the custom view, and a
        // custom linear layout manager.
        mRecyclerView = _v.findViewById(R.id.fragment_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        View emptyView = _v.findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(emptyView);
        mRvLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        mRvAdapter = new DriverAdapter();
        // A single listener serves every tappable part of a row: the adapter reports which child
        // view was hit and the row position, and a null driver at that position is ignored.
        mRvAdapter.setOnEntryClickListener((view, type, position) -> {
            Driver driver = mRvAdapter.getItemAt(position);
            if (driver != null) {
                AppCore core;
                Intent intent;
                switch (view.getId()) {
                    case R.id.card_view:
                        showDriverObj(driver);
                        break;
                    // Opens the driver's dispatch list dialog. It is not cancelable, so it closes
                    // only through its own controls, and its title bar is removed.
                    case R.id.tvw_driver_baecha:
                        Dialog dialog = new DriverBaechaListDialog(getAppCore().getAppCurrentActivity(), getAppCore(), driver);
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        break;
                    case R.id.tvw_driver_call:
                            getAppCore().getAppCurrentActivity().actionCall(driver.getDriverContactNum());
                        break;
                    case R.id.tvw_driver_location:
                        // Without the driver-control authority the tap does nothing, with no
                        // message.
                        if ( !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL) ) {
                            return;
                        }
                        // A coordinate of zero or below on either axis counts as no known
                        // location. For example, a driver with X 127.0 and Y 0.0 gets the toast
                        // and the map is not opened.
                        if ( 0.0d >= driver.getLocateX() || 0.0d >= driver.getLocateY()) {
                            getAppCore().showToast(getString(R.string.failed_location_empty));
                            return;
                        }
                        core = getAppCore();
                        // The map screen is fed through the shared AppDoc list rather than the
                        // intent, so the list is emptied and holds only this driver. Map type
                        // extra 1 goes with it, and the map class comes from the configured
                        // mMapType.
                        core.getAppDoc().mMapDriverList.clear();
                        core.getAppDoc().mMapDriverList.add(driver);
                        intent = new Intent(core.getAppCurrentActivity(), TsUtil.getMapClass(core.getAppDoc().mMapType));
                        intent.putExtra(getString(R.string.key_map_type), 1);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        break;
                    case R.id.tvw_driver_point_amount:
                        // The result comes back asynchronously as a DRIVER_POINT_AMOUNT notify and
                        // is applied to the adapter in onNotifyParsingWebRecvJson.
                        requestDriverPointAmount(driver.getDriverId());
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mRvAdapter);
    }

    /**
     * 화면 초기화.
     */
    private void initView(View _v) {
        m_btn_driver_register = (Button) _v.findViewById(R.id.btn_driver_register);
        m_btn_driver_message = (Button) _v.findViewById(R.id.btn_driver_message);
        m_btn_driver_reload = (Button) _v.findViewById(R.id.btn_driver_reload);
        m_btn_sms_send = _v.findViewById(R.id.btn_sms_send);


        mSelecterContractState = _v.findViewById(R.id.tvw_driver_state_contract);
        mSelecterWorkingState = _v.findViewById(R.id.tvw_driver_state_working);
        mSelecterRunningState = _v.findViewById(R.id.tvw_driver_state_running);
        mSelecterOnlineState = _v.findViewById(R.id.tvw_driver_state_online);

        mSelecterContractState.setOnClickListener(this);
        mSelecterWorkingState.setOnClickListener(this);
        mSelecterRunningState.setOnClickListener(this);
        mSelecterOnlineState.setOnClickListener(this);


        //동적 권한 옵션 적용
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_ADD) ) {
            m_btn_driver_register.setVisibility(View.VISIBLE);
        } else {
            m_btn_driver_register.setVisibility(View.GONE);
        }

        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER) ) {
            m_btn_driver_message.setVisibility(View.VISIBLE);
        } else {
            m_btn_driver_message.setVisibility(View.GONE);
        }
        //-------------------------------------
        _v.findViewById(R.id.btn_driver_search).setOnClickListener(this);
        m_btn_driver_register.setOnClickListener(this);
        m_btn_driver_message.setOnClickListener(this);
        m_btn_driver_reload.setOnClickListener(this);
        m_btn_sms_send.setOnClickListener(this);

        //기사 리로드 타이머
        m_count_timer = new CountDownTimer(10000, 1000) {
            //long time이 시작
            public void onTick(long millisUntilFinished) {
                if ( null == m_btn_driver_reload ) { return; }
                if ( !m_is_driver_reload ) { return; }
                // Integer division truncates; for example 4600 ms remaining shows "4초". Ticks only
                // change the label while the reload lock is set, so if onResume clears it
                // mid-count the label keeps its last number until onFinish.
                m_btn_driver_reload.setText(String.valueOf(millisUntilFinished / 1000) + "초");
            }

            //long time이 끝
            public void onFinish() {
                // Does nothing if the app core or current activity is gone or finishing. In that
                // case the lock flag stays set until onResume clears it.
                if ( null == getAppCore() ) { return; }
                if ( null == getAppCore().getAppCurrentActivity() ) { return; }
                if ( getAppCore().getAppCurrentActivity().isFinishing() ) { return; }

                if ( null != m_btn_driver_reload && null != getAppCore().getAppCurrentActivity()) {
                    // Restores the button text and releases the lock, allowing the next reload.
                    m_btn_driver_reload.setText(getAppCore().getAppCurrentActivity().getString(R.string.reload));

                    m_is_driver_reload = false;
                }
            }
        };
        //-------------------------------------

        initRecyclerView(_v);

        // Each selector listener first dismisses the open select dialog and forgets it, then maps
        // the chosen key onto driverFilter.
        contractStateClickListener = (parent, view, position, id) -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            ObjKeyStringPair object = (ObjKeyStringPair) parent.getItemAtPosition(position);
            Driver.ContractState selectedContractState = null;
            // Key -1 is the "all" entry and becomes a null contract state. Any other key is an
            // enum ordinal, because onClick builds this list from ContractState.ordinal(); for
            // example key 2 selects values()[2].
            if (object.key > -1) {
                selectedContractState = Driver.ContractState.values()[object.key];
            }
            driverFilter.setSelectedContractState(selectedContractState);
            viewModel.updateFilter(driverFilter);
        };

        workingStateClickListener = (parent, view, position, id) -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            ObjKeyStringPair object = (ObjKeyStringPair) parent.getItemAtPosition(position);
            // The key picks which of the active, break and finish flags are on. -1 turns on all
            // three and -2 turns on active and break; 0, 1 and 2 each turn on exactly one (finish,
            // active, break). Any other key leaves the flags unchanged but still re-sends the
            // filter.
            switch (object.key) {
                case -1:
                    driverFilter.setActiveSelected(true);
                    driverFilter.setBreakSelected(true);
                    driverFilter.setFinishSelected(true);
                    break;
                case -2:
                    driverFilter.setActiveSelected(true);
                    driverFilter.setBreakSelected(true);
                    driverFilter.setFinishSelected(false);
                    break;
                case 0:
                    driverFilter.setActiveSelected(false);
                    driverFilter.setBreakSelected(false);
                    driverFilter.setFinishSelected(true);
                    break;
                case 1:
                    driverFilter.setActiveSelected(true);
                    driverFilter.setBreakSelected(false);
                    driverFilter.setFinishSelected(false);
                    break;
                case 2:
                    driverFilter.setActiveSelected(false);
                    driverFilter.setBreakSelected(true);
                    driverFilter.setFinishSelected(false);
                    break;
            }
            viewModel.updateFilter(driverFilter);
        };

        runningStateClickListener = (parent, view, position, id) -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            ObjKeyStringPair object = (ObjKeyStringPair) parent.getItemAtPosition(position);
            // A Boolean with three values: null means no running filter, false keeps only waiting
            // drivers and true keeps only running ones. Keys match the entries built in onClick.
            switch (object.key) {
                case -1:
                    driverFilter.setShowRunningOnly(null);
                    break;
                case 0:
                    driverFilter.setShowRunningOnly(false);
                    break;
                case 1:
                    driverFilter.setShowRunningOnly(true);
                    break;
            }
            viewModel.updateFilter(driverFilter);
        };

        onlineStateClickListener = (parent, view, position, id) -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            ObjKeyStringPair object = (ObjKeyStringPair) parent.getItemAtPosition(position);
            // The mapping is reversed compared with the running selector. Key 0 is the entry
            // carrying the same label the filter observer shows for true, so key 0 sets true and
            // key 1 sets false; -1 clears the filter.
            switch (object.key) {
                case -1:
                    driverFilter.setShowOnlineOnly(null);
                    break;
                case 0:
                    driverFilter.setShowOnlineOnly(true);
                    break;
                case 1:
                    driverFilter.setShowOnlineOnly(false);
                    break;
            }
            viewModel.updateFilter(driverFilter);
        };

    }

    /**
     * 화면 resume시 데이터 처리.
     */
    private void onSetResumeScreen() {
        // Stops if the app lifecycle check fails. Otherwise, while the app is not exiting, it
        // closes any dialog left open so the user returns to a bare list.
        if (!checkAppLife()) {
            return;
        }
        if ((null != getAppCore()) && (!getAppCore().isAppExit())) {
            //팝업 창 모두 제거
            if (null != currentDialog) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
        }
        //--------------------------------------------------
    }

    /**
     * 검색 설정 화면 생성.
     */
    private void onClickDriverFilter() {
        // Builds a message box around an inflated search-field layout. The inner find button
        // applies the keyword, and the box's OK button clears it.
        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View rootView = inflater.inflate(R.layout.layout_input_text_search, null);

        EditText edtInputAddress = rootView.findViewById(R.id.edt_input_address);
        Button btnFind = rootView.findViewById(R.id.btn_address_search);
        btnFind.setOnClickListener(v -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            // The text is trimmed, so an all-blank entry becomes an empty keyword, not null; only
            // the OK path sets null.
            String searchString = edtInputAddress.getText().toString().trim();
            driverFilter.setSearch_keyword(searchString);
            viewModel.updateFilter(driverFilter);
        });

        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // OK resets the search by setting a null keyword and re-sending the filter.
                driverFilter.setSearch_keyword(null);
                viewModel.updateFilter(driverFilter);
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, rootView);
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * SMS 전송화면 이동.
     */
    private void onClickSMSSend() {

        //SMS 전송
        getAppCore().getAppDoc().mSMSList = null;
        // The SMS recipient list is rebuilt from scratch in AppDoc on every call, so selections
        // from an earlier visit are dropped. If there is no driver list it returns with the list
        // empty and does not open the SMS screen.
        getAppCore().getAppDoc().mSMSList = new ObjSMSList();

        if ( null == getAppCore().getAppDoc().mDriverList ) { return; }
        ArrayList<Driver> list = getAppCore().getAppDoc().mDriverList.getList();
        ObjSMSList.Item new_item = null;
        for (Driver driver : list) {
            // Only drivers whose contract state is 재직 become recipients, each added unchecked with
            // name and contact number.
            if ( Driver.ContractState.재직 != driver.getContractState() ) {
                continue;
            }
            new_item = new ObjSMSList.Item();
            new_item.user_name = driver.getDriverName();
            new_item.user_tel = driver.getDriverContactNum();
            new_item.is_check = false;
            getAppCore().getAppDoc().mSMSList.getList().add(new_item);
        }

        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), SmsSendActivity.class);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * 서버에서 온 Notify 처리.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // The payload is expected to be a ProtocolHttpRest, and the procedure name chooses the
        // handling. Other procedures fall through untouched.
        if ( null == _obj ) { return; }
        ProtocolHttpRest proto = (ProtocolHttpRest) _obj;
        switch ( proto.getProcName() ) {
            case DRIVER_LIST:
                // Undoes what requestDriverList set before sending: hides loading, stops waiting
                // for the HTTP reply and clears the driver-list-changed flag.
                getAppCore().getAppCurrentActivity().displayLoading(false);
                getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
                getAppCore().getAppDoc().setDriverListChange(false);
                break;
            case DRIVER_POINT_AMOUNT:
                getAppCore().getAppCurrentActivity().displayLoading(false);
                // The point amount is read from a static holder on Driver rather than the notify
                // payload; null means there is nothing to apply.
                if (Driver.Companion.getResult() == null) {
                    return;
                }
                mRvAdapter.updatePointAmount(Driver.Companion.getResult());
                break;
        }
    }

    /**
     * 선택된 기사 옵션 메뉴창.
     */
    private void showDriverObj(Driver _driver) {
        if ( null == _driver ) {
            getAppCore().showToast(getString(R.string.failed_not_found_driver));
            return;
        }

        // The title has the form "name (id)"; for example a driver named Kim with id 42 gives "Kim
        // (42)".
        String title = _driver.getDriverName() + " (" + String.valueOf(_driver.getDriverId()) + ")";

        List<ObjKeyObjectPair> menu_list = new ArrayList<>();
        // Menu keys 0–7 are fixed and shown only with the matching authority. Key 0 is present in
        // both branches, as an edit entry or a view-only entry, and keys 3–4 and 5–7 come in
        // groups.
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_EDIT) ) {
            menu_list.add(new ObjKeyObjectPair(0, getString(R.string.driver_menu_0), null));
        } else {
            menu_list.add(new ObjKeyObjectPair(0, getString(R.string.driver_menu_0_1), null));
        }
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER) ) {
            menu_list.add(new ObjKeyObjectPair(1, getString(R.string.driver_menu_1), null));
        }
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_DRIVER) ) {
            menu_list.add(new ObjKeyObjectPair(2, getString(R.string.driver_menu_2), null));
        }
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_CASH_EDIT) ) {
            menu_list.add(new ObjKeyObjectPair(3, getString(R.string.driver_menu_3), null));
            menu_list.add(new ObjKeyObjectPair(4, getString(R.string.driver_menu_4), null));
        }
        if ( getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_CASH_TONGJANG) ) {
            menu_list.add(new ObjKeyObjectPair(5, getString(R.string.driver_menu_5), null));
            menu_list.add(new ObjKeyObjectPair(6, getString(R.string.driver_menu_6), null));
            menu_list.add(new ObjKeyObjectPair(7, getString(R.string.driver_menu_7), null));
        }

        if ( menu_list.size() <= 0 ) { return; }

        // Remembered in a field so the grid click handler below can still reach the driver after
        // this method returns.
        m_sel_driver = _driver;
        View rootView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        GridView view = rootView.findViewById(R.id.gvw_item);

        DlgGridViewMenuAdapter adapter = new DlgGridViewMenuAdapter(getAppCore().getAppCurrentActivity(), menu_list);
        view.setAdapter(adapter);
        view.setOnItemClickListener((parent, itemView, position, id) -> {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            // The adapter's item id is taken as the menu key and compared with the keys added
            // above; -1 is treated as no valid selection.
            int menu_id = (int) id;

            Intent intent;
            if (-1 == menu_id) {
                getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                return;
            }
            // Guards against a second tap after an earlier action already cleared the selection.
            if (null == m_sel_driver) {
                getAppCore().showToast(getString(R.string.failed_not_found_driver));
                return;
            }
            switch (menu_id) {
                case 0: //기사 정보 수정
                    // Each case opens its own screen with the driver id under the key that screen
                    // expects. After launch the selected driver is cleared, so the menu is
                    // single-use.
                    intent = new Intent(getAppCore().getAppCurrentActivity(), DriverDetailActivity.class);
                    intent.putExtra(getString(R.string.key_driver_id), m_sel_driver.getDriverId());
                    intent.putExtra(getString(R.string.key_company_id), m_sel_driver.getCompanyId());
                    intent.putExtra(getString(R.string.key_company_name), m_sel_driver.getCompanyName());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 1: //기사 쪽지 전송
                    intent = new Intent(getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class);
                    intent.putExtra(getString(R.string.key_driver_id), m_sel_driver.getDriverId());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 2: //기사-관리자 대화보기
                    intent = new Intent(getAppCore().getAppCurrentActivity(), MessageListActivity.class);
                    intent.putExtra(getString(R.string.key_msg_type), 0);
                    intent.putExtra(getString(R.string.key_target_id), m_sel_driver.getDriverId());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 3: //기사 포인트 충전
                    intent = new Intent(getAppCore().getAppCurrentActivity(), DriverCashPointChargeActivity.class);
                    intent.putExtra(getString(R.string.key_driver_id), m_sel_driver.getDriverId());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 4: //기사 포인트 송금
                    intent = new Intent(getAppCore().getAppCurrentActivity(), DriverCashPointToShopActivity.class);
                    intent.putExtra(getString(R.string.key_driver_id), m_sel_driver.getDriverId());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 5: //기사 정산 내역
                    intent = new Intent(getAppCore().getAppCurrentActivity(), CashPointListActivity.class);
                    intent.putExtra(getString(R.string.key_user_id), m_sel_driver.getDriverId());
                    intent.putExtra(getString(R.string.key_user_type), ListType.DRIVER);
                    intent.putExtra(getString(R.string.key_company_id), m_sel_driver.getCompanyId());
                    // Builds the header shown on the settlement list from the driver's nickname
                    // and company name.
                    String user_info = String.format("기사닉네임:%s / 소속대리점:%s", m_sel_driver.getDriverName(), m_sel_driver.getCompanyName());
                    intent.putExtra(getString(R.string.key_user_info), user_info);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 6: //기사 미수 내역
                    intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);
                    intent.putExtra(getString(R.string.key_target_id), m_sel_driver.getDriverId());
                    // Unlike case 5, which passes ListType.DRIVER, the misu screen takes the user
                    // type as the plain string "DRV".
                    intent.putExtra(getString(R.string.key_user_type), "DRV");
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                case 7: //기사 과태료 정보
                    intent = new Intent(getAppCore().getAppCurrentActivity(), DriverPenaltyListActivity.class);
                    intent.putExtra(getString(R.string.key_driver_id), m_sel_driver.getDriverId());
                    intent.putExtra(getString(R.string.key_driver_name), m_sel_driver.getDriverName());
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    m_sel_driver = null;
                    break;
                default:
                    break;
            }
        });

        // The grid is embedded as the body of a titled message box. OK only forgets the dialog
        // reference, while picking a grid item dismisses it through the handler above.
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, rootView);
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh option list is built on every tap, so the select dialogs never reuse stale
        // entries.
        List<ObjKeyStringPair> dataList = new ArrayList<>();
        switch (v.getId()) {
            case R.id.btn_driver_register: //기사 등록
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(
                        new Intent(getAppCore().getAppCurrentActivity(), DriverDetailActivity.class));
                break;
            case R.id.btn_driver_message: //기사 쪽지 보내기
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(
                        new Intent(getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class));
                break;
            case R.id.btn_driver_search: //기사 검색 필터
                onClickDriverFilter();
                break;
            case R.id.btn_driver_reload: //기사 리로드
                requestDriverList(true);
                break;
            case R.id.btn_sms_send:
                onClickSMSSend();
                break;
            case R.id.tvw_driver_state_contract: //기사 상태 검색 필터
                dataList.add(new ObjKeyStringPair(-1, "근무상태 전체"));
                // Contract options use enum ordinals as keys, which contractStateClickListener
                // turns back into values()[key]; -1 is prepended for "all".
                Arrays.stream(Driver.ContractState.values()).forEach(contractState -> dataList.add(new ObjKeyStringPair(contractState.ordinal(), contractState.name())));
                showSelectDialog(dataList, contractStateClickListener);
                break;
            case R.id.tvw_driver_state_working: //기사 상태 검색 필터
                dataList.add(new ObjKeyStringPair(-1, "업무상태 전체"));
                // -1 and -2 are combined choices; the rest use each Driver.State code, which
                // workingStateClickListener matches against 0, 1 and 2.
                dataList.add(new ObjKeyStringPair(-2, "활동+휴식"));
                for(Driver.State state : Driver.State.values()) {
                    dataList.add(new ObjKeyStringPair(state.getCode(), state.getWorking_state()));
                }
                showSelectDialog(dataList, workingStateClickListener);
                break;
            case R.id.tvw_driver_state_running: //기사 상태 검색 필터
                dataList.add(new ObjKeyStringPair(-1, "배송상태 전체"));
                dataList.add(new ObjKeyStringPair(0, "배송대기"));
                dataList.add(new ObjKeyStringPair(1, "배송중"));
                showSelectDialog(dataList, runningStateClickListener);
                break;
            case R.id.tvw_driver_state_online: //기사 상태 검색 필터
                dataList.add(new ObjKeyStringPair(-1, "접속상태 전체"));
                dataList.add(new ObjKeyStringPair(0, "접속중"));
                dataList.add(new ObjKeyStringPair(1, "미접속"));
                showSelectDialog(dataList, onlineStateClickListener);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views and listeners are created before the view model is fetched. The listener
        // lambdas only read viewModel when a user picks an option, which is after this method
        // returns.
        rootView = inflater.inflate(R.layout.fragment_main_driver_list, container, false);
        initView(rootView);
        // 화면 생성 여부
        m_is_create_screen = true;

        // The view model is scoped to the activity, so it outlives this fragment's view. The
        // factory and its driverFilter argument are used only when the model does not exist yet.
        DriverListViewModelFactory factory = new DriverListViewModelFactory(driverFilter, AppCore.getInstance().getDatabase());
        viewModel = new ViewModelProvider(requireActivity(), factory).get(DriverListViewModel.class);
        Driver.Filter currentFilter = viewModel.getCurrentFilter();
        // When the view model already holds a different filter object, for example after the
        // fragment view is recreated, its values are copied into this fragment's instance. The
        // selections survive, and later in-place edits go to the object the listeners use.
        if (currentFilter != null && currentFilter != driverFilter) {
            driverFilter.setSelectedContractState(currentFilter.getSelectedContractState());
            driverFilter.setActiveSelected(currentFilter.isActiveSelected());
            driverFilter.setBreakSelected(currentFilter.isBreakSelected());
            driverFilter.setFinishSelected(currentFilter.isFinishSelected());
            driverFilter.setShowRunningOnly(currentFilter.getShowRunningOnly());
            driverFilter.setShowOnlineOnly(currentFilter.getShowOnlineOnly());
            driverFilter.setSearch_keyword(currentFilter.getSearch_keyword());
        }
        // Fetches the order screen's activity-scoped view model. The empty factory is consulted
        // only if none exists yet.
        ViewModelProvider orderViewModelProvider = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
        });
        OrderMainViewModel mainViewModel = orderViewModelProvider.get(OrderMainViewModel.class);
        mainViewModel.getOrderFilterLiveData().observe(getViewLifecycleOwner(), it -> {
            // Company selection comes from the order filter: each change copies its company ids
            // into the driver filter and re-applies it.
            driverFilter.setCompany_ids(it.getCompanyIDs());
            viewModel.updateFilter(driverFilter);
        });
        viewModel.getFilter().observe(getViewLifecycleOwner(), it -> {
            // Contract State
            if (it.getSelectedContractState() != null) {
                mSelecterContractState.setText(it.getSelectedContractState().name());
            } else {
                mSelecterContractState.setText(getString(R.string.text_all));
            }
            // Working State
            if (it.isActiveSelected() && it.isBreakSelected() && it.isFinishSelected()) {
                mSelecterWorkingState.setText(getString(R.string.text_all));
            } else if (it.isActiveSelected() && it.isBreakSelected()) {
                mSelecterWorkingState.setText("활동+휴식");
            } else if (it.isActiveSelected()) {
                mSelecterWorkingState.setText("활동");
            } else if (it.isBreakSelected()) {
                mSelecterWorkingState.setText("휴식");
            } else if (it.isFinishSelected()) {
                mSelecterWorkingState.setText("마감");
            }
            // Running State
            if (it.getShowRunningOnly() != null) {
                mSelecterRunningState.setText(it.getShowRunningOnly() ? "배송중" : "배송대기");
            } else {
                mSelecterRunningState.setText(getString(R.string.text_all));
            }
            // Online State
            if (it.getShowOnlineOnly() != null) {
                mSelecterOnlineState.setText(it.getShowOnlineOnly() ? "접속중" : "미접속");
            } else {
                mSelecterOnlineState.setText(getString(R.string.text_all));
            }
        });
        // Wires the view model's outputs: the driver list feeds the adapter, the filtered list is
        // handed back to the view model to categorize, and report counts are reposted as the
        // integrated driver state.
        viewModel.getDrivers().observe(getViewLifecycleOwner(), this::drawRecyclerView);
        viewModel.getFilteredDrivers().observe(getViewLifecycleOwner(), viewModel::categorizeDriver);
        viewModel.getDriverReportCount().observe(getViewLifecycleOwner(), s -> viewModel.getIntegratedDriverState().postValue(s));
        return rootView;
    }

    private void drawRecyclerView(List<Driver> driverList) {
        // The whole list is replaced and fully redrawn. The count label is the formatted
        // list_count string plus " 명"; for example 12 drivers passes 12 into that format.
        mRvAdapter.setList(driverList);
        mRvAdapter.notifyDataSetChanged();
        String countString = String.format(getString(R.string.list_count), driverList.size());
        ((TextView) rootView.findViewById(R.id.tvw_driver_list_count)).setText(countString + " 명");
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Only web JSON replies are handled here; every other notify type is ignored.
        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //----------------------------------------------------------
        onSetResumeScreen();
        //----------------------------------------------------------

        //----------------------------------------------------------
        // 리로드 버튼 상태
        m_is_driver_reload = false;
        // 기사 리스트 요청 및 처리
        requestDriverList(false);
        //----------------------------------------------------------
    }

    /**
     * 기사 리스트 정보 다시 요청.
     *
     * @param is_show_display_loading 로딩화면 표시 옵션
     */
    public void requestDriverList(boolean is_show_display_loading) {
        // Sends nothing when the core or document is missing, the user lacks list authority, or
        // the current activity is not MainActivity, so it has an effect only on the main screen.
        AppCore core = getAppCore();
        if ( null == core ) { return; }
        AppDoc app_doc = core.getAppDoc();
        if ( null == app_doc ) { return; }

        if ( !core.getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_OBJ_LIST) ) { return; }

        BaseActivity activity = core.getAppCurrentActivity();
        if ( null == activity || !(activity instanceof MainActivity) ) { return; }

        // 10초내에 재 시도 금지
        if ( m_is_driver_reload ) {
            core.showToast(getString(R.string.failed_fast_driver_search));
            return;
        }
        //타이머 동작
        if ( null != m_count_timer ) {
            m_count_timer.start();
        }
        //--------------------------------------

        m_is_driver_reload = true;

        // The loading overlay and wait flag follow the argument: true for the reload button, false
        // for onResume. The DRIVER_LIST reply clears all three settings, including the change flag
        // set next.
        activity.displayLoading(is_show_display_loading);
        activity.setWaitHttpRes(is_show_display_loading);
        app_doc.setDriverListChange(true);

        // The request is limited to the company chosen at login.
        String[] strings = new String[]{
                "sel_company_id=" + app_doc.getSelLoginCompany().company_id    // 선택된 업체
        };
        core.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LIST, null, strings, null, false, null);
    }

    public void requestDriverPointAmount(int driver_id) {

        // Tapping the same driver's point amount again sends no request until a different driver
        // is tapped in between.
        if (pointAmountDriverId == driver_id) return;

        pointAmountDriverId = driver_id;

        // Loading is hidden again when the DRIVER_POINT_AMOUNT reply arrives in
        // onNotifyParsingWebRecvJson.
        getAppCore().getAppCurrentActivity().displayLoading(true);

        String[] strings = new String[]{
                "driver_id=" + driver_id	   //required - 기사 아이디
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_POINT_AMOUNT, null, strings, null, false, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the fragment becomes visible after its view exists, the resume handling runs again,
        // which closes any dialog still open.
        if (isVisibleToUser) {
            if (m_is_create_screen) {
                onSetResumeScreen();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
