/*
 * Runs a dispatch control screen that shows drivers and orders in lists and as markers on a map,
 * and lets the user select drivers, assign orders, change driver states and filter by company. It
 * is an abstract activity: subclasses supply the map primitives (adding, moving and deleting
 * markers and paths), and the shared code decides what to draw. Data arrives through
 * ControlViewModel LiveData observers, which feed the RecyclerView adapters and reconcile the
 * driverMarkers and orderMarkers lists against the map. While the activity is resumed, a timer
 * requests the driver list every ten seconds. Server replies come back through
 * onRecvControllerEvent and are routed by procedure name. The selected driver id, the open
 * selectDialog and the ControlOption settings persisted in SharedPreferences are shared by most of
 * the methods.
 */
package melneren.companyuser.mobileapp.ui.map;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.DriverMarkerList;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderMarker;
import melneren.companyuser.mobileapp.object.ObjOrderStateChange;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.OrderMarkerList;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.object.OrdersPerDriver;
import melneren.companyuser.mobileapp.object.MelnerenMarker;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.service.LocationService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.DriverSelectActivity;
import melneren.companyuser.mobileapp.ui.DriverWorkingActivity;
import melneren.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DriverControlAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DriverControlBottomAdapter;
import melneren.companyuser.mobileapp.ui.adapter.OrderControlAdapter;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity;
import melneren.companyuser.mobileappnew.share.OrderRunSettingDialog;
import melneren.companyuser.viewmodel.ControlViewModel;

/**
 * Base activity for the control screen, generic over the map SDK's marker type Marker and its
 * route line type Path, so the reconciliation logic below can store and delete map objects without
 * knowing which map library a subclass uses.
 */
@SuppressWarnings({"deprecation", "unchecked", "varargs"})
public abstract class DriverControlActivity<Marker, Path> extends BaseActivity implements View.OnClickListener {

    // Used as the log tag and also as the SharedPreferences file name that the ControlOption
    // values are read from and written to.
    private static final String TAG = "DriverControlActivity";

    // Shows the full order list, which is the source of multi-select order assignment when a
    // driver is selected and the useSelectOrders option is on.
    private CustomRecyclerView mRecyclerOrderView;
    private RecyclerView.LayoutManager mRvOrderLayoutManager;
    private OrderControlAdapter mRvOrderAdapter;

    // Holds different content depending on the list mode: in LIST_TYPE it shows the selected
    // driver's orders through mRvDriverOrderAdapter, and in GRID_TYPE it shows the driver grid
    // itself through a DriverControlBottomAdapter in a three-column grid.
    private CustomRecyclerView mRecyclerDriverOrderView;
    private RecyclerView.LayoutManager mRvDriverOrderLayoutManager;
    // Adapter for the selected driver's orders; it is fed by the driver-order LiveData observer
    // and is only attached to a view in LIST_TYPE mode.
    private OrderControlAdapter mRvDriverOrderAdapter;

    /**
     * m_order_baecha_type은 한개의 오더에 대한 배차 타입을 의미합니다.
     */
    private DriverSelectActivity.RequestType m_order_baecha_type;

    protected CustomRecyclerView recyclerDriver;
    protected RecyclerView.LayoutManager driverLayoutManager;
    // Replaced whenever the list mode is rebuilt, in initRecyclerView and in the settings dialog's
    // OK handler, so click listeners read this field at click time rather than capturing an
    // adapter instance.
    protected DriverControlAdapter driverAdapter;
    protected FloatingActionButton buttonViewMap = null;
    protected FloatingActionButton buttonViewMapZoomIn = null;
    protected FloatingActionButton buttonViewMapZoomOut = null;
    protected FloatingActionButton buttonSearch;
    protected TextView tvwWaitMessage = null;
    // Non-null only between onResume and onPause; onResume creates it only when it is null, so a
    // second resume without a pause does not start a second polling timer.
    protected Timer refreshTimer = null;
    protected TimerTask refreshTask = null;

    // Written by setGpsLocation and read by setDisplayLocate; both run on the main thread, the
    // second one through mHandler.
    protected LocationService.GpsItem gpsItem = new LocationService.GpsItem();

    protected RelativeLayout layoutDriverList = null;
    protected RelativeLayout layoutOrderList = null;
    protected final Object mapLock = new Object();
    protected final Object driverLock = new Object();
    protected final Object orderLock = new Object();

    protected CheckBox checkSelectWithShared;
    protected ControlViewModel viewModel;

    // 기사 리스트 관련 구성요소
    protected LinearLayout layoutDriverCall = null;
    protected Button btnOrderView = null;
    protected Button btnDriverListView = null;
    protected Button btnDriverCall = null;
    protected Button btnDriverMessage = null;
    protected Button btnDriverDeselect = null;
    protected Button btnDriverStateChange = null;
    protected DlgDriverSelectListAdapter driverSelectAdapter = null;
    protected final Object markerLock = new Object();
    // Mirror of the driver markers currently drawn on the map, keyed by driver id; every entry
    // removed from here must first be removed from the map with deleteMarker, otherwise its marker
    // stays on screen with no handle left to delete it.
    protected final DriverMarkerList<Marker> driverMarkers = new DriverMarkerList<>();
    // Mirror of the order markers and paths currently on the map; the driver-order observer
    // compares incoming orders against it by order id to decide what to add, redraw or remove.
    protected final OrderMarkerList<Marker, Path> orderMarkers = new OrderMarkerList<>();

    // 업체 검색
    protected TextView tvwSelCompany = null;
    // The order list layout is shown while this flag is false and hidden while it is true;
    // toggleOrderList flips it and sets the button label from the new value.
    protected boolean isOrderListShown = true;
    protected final Object pathLock = new Object();
    // 업체 멀티선택 목록
    protected final Object companyListLock = new Object();
    // Created lazily the first time the company dialog opens and then reused, so its checked
    // selection survives between openings until the "all companies" action clears it.
    protected RecycleViewCompanyCheckListAdapter companyCheckAdapter = null;

    // Zero means no driver is selected. It is seeded from the launching intent, overridden by
    // saved instance state, written back to saved state only when positive, and used as the target
    // of driver state changes.
    protected int selectedDriverId = 0;
    private static final int KEY_SELECTED_DRIVER_ID = R.string.key_driver_id;

    // 오더 메뉴 다이얼로그, 선택된 배차 유형을 전달받습니다.
    protected OrderRunSettingDialog orderRunSettingDialog = new OrderRunSettingDialog(
            new OrderRunSettingDialog.CallBack() {
                @Override
                public void setOrderBaechaType(DriverSelectActivity.RequestType type) {
                    // The type stored here is read later, when a DRIVER_FIND_LIST reply arrives,
                    // and forwarded to the driver selection screen for that single order.
                    m_order_baecha_type = type;
                }
            }
    );

    // 관제 화면 설정
    ControlOption controlOption;
    private boolean isMapCleared = false;

    // Removes every driver and order marker and path from the map and empties both mirror lists.
    // After this the next reconciliation pass finds no stored markers, so every driver or order it
    // receives is drawn fresh.
    private void clearMap() {
        // 지도에서 모든 마커들을 제거합니다.
        if (driverMarkers != null) {
            for (MelnerenMarker<Marker> item : driverMarkers) {
                deleteMarker(item.marker);
            }
            driverMarkers.clear();
        }

        if (orderMarkers != null) {
            for (ObjOrderMarker<Marker, Path> item : orderMarkers) {
                removeOrderMarker(item);
            }
            orderMarkers.clear();
        }
    }

    // Clears selection in three places that must stay in step: the id field, the view model's
    // driver (set to 0) and the highlighted row in the driver adapter.
    private void deselectDriver() {
        selectedDriverId = 0;
        viewModel.setDriver(selectedDriverId);
        driverAdapter.clearDriverIsSelected();
    }

    // Opens the working screen for a driver only if the driver exists, has a positive id and has
    // at least one order whose state code is not 6. For example, a driver whose orders have state
    // codes 6 and 6 gives a count of 0, so a toast is shown and no screen opens; codes 6 and 4
    // give a count of 1 and the screen opens.
    private void goToDriverWorkingActivity(OrdersPerDriver ordersPerDriver) {
        Driver driver = ordersPerDriver.getDriver();
        if (driver == null)
            return;
        if (driver.getDriverId() <= 0 || driverMarkers == null)
            return;

        // 상태 코드 6이 아닌 주문이 없으면 안내 후 종료합니다.
        long count = ordersPerDriver.getOrders().stream()
                .filter(order -> order.getState_cd() != 6)
                .count();
        if (count == 0) {
            getAppCore().showToast(getString(R.string.text_order_not_found));
            return;
        }

        Intent intent = DriverWorkingActivity.Companion.getStartIntent(getBaseContext(), driver.getDriverId());
        startActivity(intent);
    }

    // Returns true when the order's state or any of its four departure or arrival coordinates
    // differs from what the stored marker was drawn with. The comparisons are exact, so any
    // coordinate change at all forces the marker and path to be removed and drawn again; equal
    // values keep the existing map objects.
    private boolean hasDiff(OrderSmallItem newOrder, ObjOrderMarker<Marker, Path> oldOrder) {
        if (newOrder.state_cd != oldOrder.getOrderState())
            return true;

        ObjOrderMarker.Location arvLoc = oldOrder.getArvLocation();
        ObjOrderMarker.Location dptLoc = oldOrder.getDptLocation();

        if (newOrder.dpt_locate_crypt_x != dptLoc.getX())
            return true;
        if (newOrder.dpt_locate_crypt_y != dptLoc.getY())
            return true;
        if (newOrder.arv_locate_crypt_x != arvLoc.getX())
            return true;
        else return newOrder.arv_locate_crypt_y != arvLoc.getY();
    }

    // Hides every standard action bar element and uses the toolbar's own title view and back
    // button instead; the back button is routed through onClick, where toolbar_btn_back calls
    // onBackPressed, and its tint follows the current skin.
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);

            TextView tvw = toolbar.findViewById(R.id.toolbar_title);
            tvw.setText(R.string.title_activity_driver_control);
            // 스킨에 맞춰 뒤로가기 버튼 색상을 설정합니다.
            LinearLayout backButton = toolbar.findViewById(R.id.toolbar_btn_back);
            backButton.setOnClickListener(this);
            ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    // Binds the views from the content layout, so it must run after setContentView in onCreate.
    // The shared-driver checkbox is created in code rather than found in the layout, because it is
    // attached to the search dialog each time that dialog is built.
    private void initView() {
        // 공유 기사 포함 선택 체크박스
        checkSelectWithShared = new CheckBox(this);
        checkSelectWithShared.setText(getString(R.string.driver_select_with_shared));

        buttonViewMap = findViewById(R.id.button_view_map);
        buttonViewMapZoomIn = findViewById(R.id.button_view_map_zoom_in);
        buttonViewMapZoomOut = findViewById(R.id.button_view_map_zoom_out);
        buttonViewMap.setOnClickListener(this);
        buttonViewMapZoomIn.setOnClickListener(this);
        buttonViewMapZoomOut.setOnClickListener(this);

        // 지도 버튼의 색상을 설정합니다.
        ViewCompat.setBackgroundTintList(
                buttonViewMap, ContextCompat.getColorStateList(this,
                        ProjectColor.getBackButtonBackgroundColor(
                                getAppCore().getAppDoc().mSkin
                        )
                )
        );
        ViewCompat.setBackgroundTintList(
                buttonViewMapZoomIn, ContextCompat.getColorStateList(this,
                        ProjectColor.getBackButtonBackgroundColor(
                                getAppCore().getAppDoc().mSkin
                        )
                )
        );
        ViewCompat.setBackgroundTintList(
                buttonViewMapZoomOut, ContextCompat.getColorStateList(this,
                        ProjectColor.getBackButtonBackgroundColor(
                                getAppCore().getAppDoc().mSkin
                        )
                )
        );

        tvwWaitMessage = findViewById(R.id.tvw_wait_message);
        layoutDriverList = findViewById(R.id.ray_list);
        layoutOrderList = findViewById(R.id.ray_order_list);

        buttonSearch = findViewById(R.id.button_search);
        buttonSearch.setOnClickListener(this);

        // 기사 리스트 관련 구성요소
        layoutDriverCall = findViewById(R.id.lay_driver_call);
        btnOrderView = findViewById(R.id.btn_order_view);
        btnDriverListView = findViewById(R.id.btn_driver_list_view);
        btnDriverCall = findViewById(R.id.btn_driver_call);
        btnDriverMessage = findViewById(R.id.btn_driver_message);
        btnDriverDeselect = findViewById(R.id.btn_driver_deselect);
        btnDriverStateChange = findViewById(R.id.btn_driver_state_change);
        tvwSelCompany = findViewById(R.id.tvw_sel_company);
        tvwSelCompany.setOnClickListener(this);
        btnOrderView.setOnClickListener(this);
        btnDriverListView.setOnClickListener(this);
        btnDriverCall.setOnClickListener(this);
        btnDriverMessage.setOnClickListener(this);
        btnDriverDeselect.setOnClickListener(this);
        btnDriverStateChange.setOnClickListener(this);


        findViewById(R.id.option_menu).setOnClickListener(this);

        // 선택된 업체 목록을 표시합니다.
        String text = "";
        // Joins the selected company names with a comma and space, for example companies A and B
        // give "A, B". An empty or null selection falls through to the "all companies" label.
        if (getAppCore().getAppDoc().getSelCompanyList() != null) {

            for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
                if (!TsUtil.isEmptyString(text)) {
                    text += ", ";
                }
                text += item.company_name;
            }
        }
        if (TsUtil.isEmptyString(text)) {
            text = getString(R.string.text_all_company);
        }
        tvwSelCompany.setText(text);

        // The order list toggle is offered only when the user holds both the order list and the
        // order state change authorities; lacking either one hides both the button and the list.
        if ((getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) && (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE))) {
            btnOrderView.setVisibility(View.VISIBLE);
            if (!isOrderListShown) {
                layoutOrderList.setVisibility(View.VISIBLE);
            }
        } else {
            btnOrderView.setVisibility(View.GONE);
            layoutOrderList.setVisibility(View.GONE);
        }
    }

    // Handles the ORDER_SUB_OBJ_SAVE reply: it ends the wait and loading state first, so the
    // spinner goes away even when there is no result. The stored procedure result is cleared only
    // when the user presses OK, so cancelling leaves it in the app document.
    private void receiveOrderObjCopy() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            return;
        }

        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;
        getAppCore().getAppCurrentActivity().showMessageBox(result.ret_msg, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                getAppCore().getAppDoc().mProcedureResult = null;
            }
        });
    }

    // Keeps the selected driver's marker current. If no stored marker matches the driver id,
    // findFirst().get() throws NoSuchElementException and a new DIFFDRIVER marker is added. If one
    // matches and hasDiff reports a change, it is deleted from map and list and drawn again.
    // Because clearMap runs whenever a different driver is selected, the first call after a switch
    // always takes the add path.
    private void receiveSelectedDriverControlData(Driver driver) {

        try {
            MelnerenMarker<Marker> marker = driverMarkers.stream()
                    .filter(_marker -> _marker.driver.getDriverId() == driver.getDriverId())
                    .findFirst()
                    .get();
            if (hasDiff(driver, marker)) {
                // 변경된 기사 마커는 지우고 다시 추가합니다.
                deleteMarker(marker.marker);
                driverMarkers.remove(marker);
                addDriverMarker(driver, MelnerenMarker.MARKER_TYPE.DIFFDRIVER);
            }
        } catch (NullPointerException|NoSuchElementException exception) {
            addDriverMarker(driver, MelnerenMarker.MARKER_TYPE.DIFFDRIVER);
        }
    }

    // Routes every click registered with this activity as listener by view id; the cases cover the
    // map, search, list toggles, driver actions, the options menu and the toolbar back button.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_sel_company:
                showRegCompanyList();
                break;
            case R.id.button_view_map_zoom_in:
                zoomInMap();
                break;
            case R.id.button_view_map_zoom_out:
                zoomOutMap();
                break;
            case R.id.button_view_map: {
                onClickButtonViewMap();
                break;
            }
            case R.id.button_search: {
                showDriverSearchDialog();
                break;
            }
            case R.id.btn_order_view: {
                toggleOrderList();
                break;
            }
            case R.id.btn_driver_call: {
                // 선택된 기사에게 연락합니다.
                showCallConfirmDialog(viewModel.getSelectedDriverLiveData().getValue());
                break;
            }
            case R.id.btn_driver_message: {
                showMessageConfirmDialog(viewModel.getSelectedDriverLiveData().getValue());
                break;
            }
            // This button has two roles. With no orders ticked it deselects the driver. With
            // ticked orders it asks for confirmation and then assigns them all at once to the
            // selected driver.
            case R.id.btn_driver_deselect: {
                Driver driver = viewModel.getSelectedDriver();

                if (mRvOrderAdapter.getSelectedOrders().isEmpty()) {
                    deselectDriver();
                } else {
                    // 선택된 주문들을 선택된 기사에게 한번에 배차합니다.
                    Collection<OrderSmallItem> orders = mRvOrderAdapter.getSelectedOrders();

                    int size = orders.size();

                    showMessageBox(
                            "멀티배차 확인", String.format("%d 개의 배달을 %s 기사에게 배차하시겠습니까?", size, driver.getDriverName()), "취소",
                            String.format("%d건 배차", size),
                            new CustomDialogListener() {
                                @Override
                                public void onOkClickListener() {
                                    // Each ticked order is sent as a separate state change
                                    // request, from its current state to state 4, with the driver
                                    // id as the extra integer. The driver is deselected right
                                    // after the requests are sent, not after their replies arrive.
                                    orders.forEach(order -> {
                                        changeOrderState(order.order_id, order.state_cd, 4, driver.getDriverId(), "");
                                    });
                                    deselectDriver();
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
                break;
            }
            case R.id.btn_driver_list_view: {
                toggleDriverList();
                break;
            }
            case R.id.btn_driver_state_change: {
                // 기사 상태를 변경합니다.

                // 운행 중인 기사는 상태를 변경할 수 없습니다.
                if (viewModel.getSelectedDriver().isDriverRunning()) {
                    showMessageBox(getString(R.string.driver_state_change_error));
                    return;
                }

                // Offers only the transitions allowed from the driver's current state: ACTIVE may
                // go to FINISH, BREAK may go to ACTIVE or FINISH, and FINISH may go to ACTIVE. For
                // example, a driver on BREAK sees two choices; any other current state matches no
                // case and the filter drops every item, leaving an empty dialog.
                showSelectDialog(
                        getAppCore().getAppDoc().mDlgSelListDriverState.stream()
                                .filter(item -> {
                                    Driver.State state = new Driver.State.Converter().toState(item.key);
                                    switch (viewModel.getSelectedDriver().getWorkingStateCd()) {
                                        case ACTIVE:
                                            return state == Driver.State.FINISH;
                                        case BREAK:
                                            return (state == Driver.State.ACTIVE) || (state == Driver.State.FINISH);
                                        case FINISH:
                                            return state == Driver.State.ACTIVE;
                                    }
                                    return false;
                                })
                                .collect(Collectors.toList()),
                        stateItemClickListener
                );
                break;
            }
            case R.id.option_menu: {
                showControlSettingDialog();
                break;
            }
            case R.id.toolbar_btn_back:
                super.onBackPressed();
                break;
        }
    }

    // Centres the map on the selected driver's coordinates, or on the location stored at login
    // when no driver is selected; onResume also calls it so the map is positioned each time the
    // screen returns.
    final void onClickButtonViewMap() {
        // 선택된 기사가 있으면 기사 위치로, 없으면 로그인 위치로 지도를 이동합니다.
        Driver selectedDriver = viewModel.getSelectedDriverLiveData().getValue();
        double locateX;
        double locateY;
        if (selectedDriver != null) {
            locateX = selectedDriver.getLocateX();
            locateY = selectedDriver.getLocateY();
        } else {
            locateX = getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_x;
            locateY = getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_y;
        }
        controlMapMove(locateX, locateY);
    }

    // Setup order matters here. The layout is chosen by concrete subclass. Options are read before
    // initRecyclerView because that method builds adapters from controlOption.driverListType.
    // Views and adapters exist before the view model observers are attached, because the observers
    // write straight into them. The driver id is restored last, so selecting it triggers the
    // observers that are already in place.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this instanceof DriverControlInaviMapActivity) {
            setContentView(R.layout.activity_driver_control_inavi_map);
        }

        if (this instanceof DriverControlNaverMapActivity) {
            setContentView(R.layout.activity_driver_control_naver_map);
        }

        if (this instanceof DriverControlKakaoV2MapActivity) {
            setContentView(R.layout.activity_driver_control_kakao_v2_map);
        }

        controlOption = new ControlOption();

        SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
        controlOption.drawOrderOnMap = prefs.getBoolean("DRAW_ORDER_ON_MAP", false);
        controlOption.useSelectOrders = prefs.getBoolean("USE_SELECT_ORDERS", false);
        // Enum values are stored by name; valueOf throws IllegalArgumentException if the stored
        // string is not a constant name, and missing keys fall back to LIST_TYPE and DESTINATION.
        controlOption.driverListType = ControlOption.DriverListType.valueOf(prefs.getString(ControlOption.driverListTypeKey, ControlOption.DriverListType.LIST_TYPE.name()));
        controlOption.listBodyType = ControlOption.ListBodyType.valueOf(prefs.getString(ControlOption.listBodyTypeKey, ControlOption.ListBodyType.DESTINATION.name()));

        initToolbarSub();
        initView();
        initRecyclerView();

        viewModel = new ViewModelProvider(this).get(ControlViewModel.class);
        viewModel.getOrderLiveData().observe(this, orderList -> {

            // The commit callback runs after the adapter has applied the new list, so the deselect
            // button's label and activated state reflect the selection that survived the update:
            // "assign orders" when any order is still ticked, "deselect" otherwise.
            mRvOrderAdapter.submitList(orderList, () -> {
                if (mRvOrderAdapter.getSelectedOrders().isEmpty()) {
                    btnDriverDeselect.setText(getString(R.string.deselect_driver));
                    btnDriverDeselect.setActivated(false);
                } else {
                    btnDriverDeselect.setText(getString(R.string.assign_orders_for_driver));
                    btnDriverDeselect.setActivated(true);
                }
            });
        });

        viewModel.getDriverLiveData().observe(this, ordersPerDrivers -> {
            // The driver list button shows the number of drivers in the latest list.
            btnDriverListView.setText(getString(R.string.str_driver_list_with_count, ordersPerDrivers.size()));
            driverAdapter.submitList(ordersPerDrivers, new Runnable() {
                @Override
                public void run() {
                    // 기사가 선택된 상태에서는 마커를 갱신하지 않습니다.
                    if (viewModel.getSelectedDriver() == null) {
                        // Converts each per-driver entry to its Driver and reconciles the map
                        // markers. This only happens when no driver is selected, because in that
                        // state the map shows just the selected driver.
                        updateDriverMarkers(
                                ordersPerDrivers.stream()
                                        .map(OrdersPerDriver::getDriver)
                                        .collect(Collectors.toList())
                        );
                    }
                }
            });
        });

        // 선택된 기사의 변화를 반영합니다.
        viewModel.getSelectedDriverLiveData().observe(this, data -> {
            Driver lastDriver = viewModel.getSelectedDriver();

            if (data != null) {
                if ((lastDriver == null) || (lastDriver.getDriverId() != data.getDriverId())) {
                    clearMap();
                    showSelectedDriverControls(data.isDriverRunning());
                    controlMapMove(data.getLocateX(), data.getLocateY());
                }
                DriverControlActivity.this.receiveSelectedDriverControlData(data);
            } else if (lastDriver != null) {
                clearMap();
                hideDriverControls();

                List<Driver> drivers = driverAdapter.getCurrentList().stream()
                        .map(OrdersPerDriver::getDriver)
                        .collect(Collectors.toList());

                updateDriverMarkers(drivers);
            }

            // 기사 선택이 해제된 경우 오더 선택을 해제합니다.
            if (data == null) {
                // Order multi-selection only makes sense with a target driver, so losing the
                // driver turns it off and resets the button.
                mRvOrderAdapter.unsetOrderSelectable();
                btnDriverDeselect.setText(getString(R.string.deselect_driver));
                btnDriverDeselect.setActivated(false);
            }

            // Stored last on purpose: the comparison at the top of this observer needs the
            // previous selection, so updating it earlier would make every change look like a
            // refresh of the same driver.
            viewModel.setSelectedDriver(data);
        });

        // 선택된 기사의 주문 목록으로 주문 마커를 갱신합니다.
        viewModel.getDriverOrderLiveData().observe(this, orderList -> {
            mRvDriverOrderAdapter.submitList(orderList);

            if (orderList != null) {
                List<OrderSmallItem> filteredOrder = new ArrayList<>();
                List<ObjOrderMarker<Marker, Path>> deleteMark = new ArrayList<>();

                //아래의 로직은 벨리데이션에 사용하며, 기존의 오더 셋에 포함되지 않은 항목들을 필터링해냅니다.
                for (OrderSmallItem order : orderList) {
                    final boolean contains = orderMarkers.get(order.order_id) != null;
                    if (contains)
                        continue;

                    filteredOrder.add(order);
                }

                if (!orderMarkers.isEmpty()) {
                    for (ObjOrderMarker<Marker, Path> orderMarker : orderMarkers) {
                        try {
                            //해당 항목과 일치하는 항목을 OrderSmallItem에서 검색하고 결과가 있다면
                            //해당 항목이 변경되었는지 구분하고 반환한다.
                            OrderSmallItem refItem = orderList.stream()
                                    .filter(_item -> _item.order_id == orderMarker.getOrderID())
                                    .findFirst()
                                    .get();

                            //주문이 변경된 경우 지울 오더마커 목록에 추가한다.
                            if (hasDiff(refItem, orderMarker)) {
                                removeOrderMarker(orderMarker);
                                deleteMark.add(orderMarker);
                                filteredOrder.add(refItem);
                            }
                        } catch (NullPointerException | NoSuchElementException exception) {
                            removeOrderMarker(orderMarker);
                            deleteMark.add(orderMarker);
                        }
                    }
                    for (ObjOrderMarker<Marker, Path> objOrderMarker : deleteMark) {
                        orderMarkers.remove(objOrderMarker);
                    }
                }
                for (OrderSmallItem order : filteredOrder) {
                    addOrderMarker(order);
                }
            }
        });

        viewModel.getOrderData().observe(this, orderItem -> {
            /**
             * 값이 null 이면 처리하지 않습니다.
             */
            if (orderItem == null)
                return;

            // When a driver is selected and the tapped order belongs to another driver, an
            // assignment dialog for the selected driver is shown instead of the normal order menu.
            final Driver selectedDriver = viewModel.getSelectedDriverLiveData().getValue();
            if (selectedDriver != null) {
                if (orderItem.driver_id != selectedDriver.getDriverId()) {
                    showDriverOrderDialog(selectedDriver, orderItem);
                    return;
                }
            }

            orderRunSettingDialog.showOrderMenu(getApplicationContext(), orderItem);
        });

        // The intent extra gives the initial selection; a saved instance state value, read next,
        // overrides it after recreation.
        if (getIntent().hasExtra(getString(R.string.key_driver_id))) {
            selectedDriverId = getIntent().getIntExtra(getString(R.string.key_driver_id), 0);
        }

        if ((savedInstanceState != null) && (savedInstanceState.containsKey(getString(R.string.key_driver_id)))) {
            selectedDriverId = savedInstanceState.getInt(getString(R.string.key_driver_id));
        }

        // Selecting through the view model rather than the adapter lets the LiveData observers
        // move the map and show the driver controls once the data arrives.
        if (selectedDriverId > 0) {
            viewModel.setDriver(selectedDriverId);
        }
    }

    // A driver marker is redrawn only when its position, pickup count or baecha count changes;
    // other driver fields do not trigger a redraw.
    private boolean hasDiff(Driver driver, MelnerenMarker<Marker> driverMarker) {
        if (driver.getLocateX() != driverMarker.driver.getLocateX())
            return true;
        if (driver.getLocateY() != driverMarker.driver.getLocateY())
            return true;
        if (driver.getPickupCount() != driverMarker.driver.getPickupCount())
            return true;
        return driver.getBaechaCount() != driverMarker.driver.getBaechaCount();
    }

    // Screen settings kept in SharedPreferences. The keys are the enums' simple names,
    // "DriverListType" and "ListBodyType", and the two boolean settings use their own literal
    // keys. The fields are changed in place by the settings dialog.
    public static class ControlOption {

        enum DriverListType {
            LIST_TYPE,
            GRID_TYPE
        }
        public enum ListBodyType {
            DESTINATION,
            DEPARTURE
        }
        static final String driverListTypeKey = DriverListType.class.getSimpleName();
        static final String listBodyTypeKey = ListBodyType.class.getSimpleName();

        boolean drawOrderOnMap = false;
        boolean useSelectOrders = false;

        DriverListType driverListType = DriverListType.LIST_TYPE;
        ListBodyType listBodyType = ListBodyType.DESTINATION;
    }

    // Reconciles driver markers with a new driver list in three passes: drivers with no stored
    // marker are marked for adding; stored markers that changed are deleted and their drivers
    // re-added; stored markers whose driver is absent are deleted. For example, stored drivers 1
    // and 2 with incoming 2 (moved) and 3 delete 1, redraw 2 and add 3. It returns silently if the
    // app core or document is not available.
    final void updateDriverMarkers(List<Driver> updatedDrivers) {
        if (getAppCore() == null) {
            return;
        }

        if (getAppCore().getAppDoc() == null) {
            return;
        }

        List<MelnerenMarker<Marker>> deleteOldDriverMarkers = new ArrayList<>();
        List<Driver> filteredDrivers = new ArrayList<>();

        /**
         * 아래의 로직은 벨리데이션에 사용하며, 기존의 Driver 셋에 포함되지 않은 항목들을 필터링해냅니다.
         * 해당 필터링된 항목 리스트는 신규 기사들의 마커를 추가하는 기준이 됩니다.
         */
        for (Driver itemDriver : updatedDrivers) {
            MelnerenMarker<Marker> storedMarker = driverMarkers.getByDriverId(itemDriver.getDriverId());
            if (storedMarker == null) {
                filteredDrivers.add(itemDriver);
            }
        }

        if (!driverMarkers.isEmpty()) {
            for (MelnerenMarker<Marker> driverMarker : driverMarkers) {
                try {
                    //해당 항목과 일치하는 항목을 Driver에서 검색하고 결과가 있다면
                    //해당 항목이 변경되었는지 구분하고 반환한다.
                    Driver refItem = updatedDrivers.stream()
                            .filter(_item -> _item.getDriverId() == driverMarker.driver.getDriverId())
                            .findFirst()
                            .get();

                    //driver 마커가 변경된 경우에만 지울 드라이버 마커 목록에 추가한다.
                    if (hasDiff(refItem, driverMarker)) {
                        deleteMarker(driverMarker.marker);
                        deleteOldDriverMarkers.add(driverMarker);
                        filteredDrivers.add(refItem);
                    }
                } catch (NullPointerException | NoSuchElementException exception) {

                    // 새 리스트에 없는 기사이므로 지도에서 마커를 지웁니다.
                    deleteMarker(driverMarker.marker);
                    deleteOldDriverMarkers.add(driverMarker);
                }
            }

            // 변경되거나 사라진 기사 마커만 목록에서 제거합니다.
            for (MelnerenMarker<Marker> driverMarker : deleteOldDriverMarkers) {
                driverMarkers.remove(driverMarker);
            }
        }

        for (Driver driver : filteredDrivers) {
            addDriverMarker(driver, MelnerenMarker.MARKER_TYPE.DRIVER);
        }
    }

    // Handles the DRIVER_LOCATE_GET reply. It copies the fetched driver location into the selected
    // order, makes that order the only entry in the map order list and opens the map activity
    // class chosen by the current map type, with key_map_type set to 0. A null order only ends the
    // loading state.
    final void openMapWithOrder() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        ObjOrder order = viewModel.getOrderData().getValue();
        if (order == null) {
            return;
        }

        if (getAppCore().getAppDoc().mDriverLocateGet != null) {
            order.driver_locate_crypt_x = getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_x;
            order.driver_locate_crypt_y = getAppCore().getAppDoc().mDriverLocateGet.locate_crypt_y;
        }

        getAppCore().getAppDoc().mMapOrderList.clear();
        getAppCore().getAppDoc().mMapOrderList.add(order);

        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
        intent.putExtra(getString(R.string.key_map_type), 0);

        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    // Routes a parsed server reply by its procedure name to the matching handler; replies for
    // other procedures are ignored here.
    protected void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }

        ProtocolHttpRest prot = (ProtocolHttpRest) _obj;
        switch (prot.getProcName()) {
            case ORDET_STATE_CHANGE:
                handleOrderStateChange();
                break;
            case SHOP_DENY_DRIVER_OBJ_SAVE: {
                handleShopDenyResult();
                break;
            }
            case ORDER_EXTRA_FLAG_SET: {
                handleOrderExtraFlag();
                break;
            }
            case ORDER_SUB_OBJ_SAVE: {
                receiveOrderObjCopy();
                break;
            }
            case DRIVER_STATE_CHANGE: {
                handleDriverStateChange();
                break;
            }
            case DRIVER_LOCATE_GET: {
                openMapWithOrder();
                break;
            }
            // The driver selection screen gets the order's id, state and company plus the
            // assignment type that the order menu callback stored earlier.
            case DRIVER_FIND_LIST: {
                ObjOrder order = viewModel.getOrderData().getValue();
                if (order == null) {
                    return;
                }

                Intent intent = DriverSelectActivity.Companion
                        .getActivityIntent(
                                this
                                , order.order_id
                                , order.state_cd
                                , order.company_id
                                , order.company_name
                                // 단일 오더에 대한 배차 유형을 전달합니다.
                                , m_order_baecha_type
                        );
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    // Replies are handled here only while the app is running and this activity is visible;
    // otherwise, and for any notification other than WEB_RECV_JSON, the base class handles them.
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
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

    // Stops polling while the screen is not in front, so the next onResume can start a fresh
    // timer, and drops any selected order so it cannot act later.
    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            if (refreshTask != null) {
                refreshTask.cancel();
                refreshTask = null;
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        }

        /**
         * 이벤트가 일시정지된 상황에서 선택된 주문이 남아있으면 안되므로 지웁니다.
         * */
        viewModel.setSelectedOrder(null);
    }

    // If the app life check fails it only runs the error exit. Otherwise it recentres the map and
    // starts the polling timer: the first run is immediate (delay 0) and later runs come every
    // 10000 ms, each posted to the UI thread before requesting the driver list.
    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        onClickButtonViewMap();

        if (refreshTimer == null) {
            refreshTimer = new Timer();
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A tick that arrives while the activity is finishing cancels the
                            // timer and task so no further ticks are scheduled.
                            if (isFinishing()) {
                                if (refreshTask != null) {
                                    refreshTask.cancel();
                                    refreshTask = null;
                                }
                                if (refreshTimer != null) {
                                    refreshTimer.cancel();
                                    refreshTimer = null;
                                }
                            }

                            // request driver List
                            requestDriverList();
                        }
                    });
                }
            };

            refreshTimer.schedule(refreshTask, 0, 10000);
        }
    }

    // Requests the driver control list for the selected login company with state_cd=1. It does
    // nothing if there is no app core, no document or no selected login company.
    final void requestDriverList() {
        if (getAppCore() == null) {
            return;
        }

        if (getAppCore().getAppDoc() == null) {
            return;
        }

        if (getAppCore().getAppDoc().getSelLoginCompany() == null) {
            return;
        }

        String[] params = new String[]{"sel_company_id=" + getAppCore().getAppDoc().getSelLoginCompany().company_id, "state_cd=1"};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST, null, params, null, false, null);
    }

    // Commands sent to mHandler as Message.what values by their ordinal, so the constant order is
    // part of the message format; reordering the constants changes which handler case a sent
    // number reaches.
    protected enum HANDLER_REQUEST_WHAT {
        ORDER_SELECT,
        ORDER_UPDATE,
        ORDER_SELECT_BY_DRIVER,
        ORDER_SELECT_TO_CHANGE,
        ORDER_SELECT_TO_DRIVER,
        ORDER_COUNT_BY_DRIVER,
        SET_GPS_LOCATION,
        DISPLAY_LOCATE,
        ;

        @SuppressWarnings("MismatchedReadAndWriteOfArray")
        private static HANDLER_REQUEST_WHAT[] g_all_values = HANDLER_REQUEST_WHAT.values();

        /**
         * The ordinal must be between 0 and the number of constants minus one; anything else
         * throws ArrayIndexOutOfBoundsException.
         */
        public static HANDLER_REQUEST_WHAT fromOrdinal(int n) {
            return g_all_values[n];
        }
    }

    // Created while the activity is constructed, so it uses that thread's looper and its messages
    // are handled on the main thread; only DISPLAY_LOCATE and SET_GPS_LOCATION do anything.
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            HANDLER_REQUEST_WHAT cmd = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);

            switch (cmd) {
                case DISPLAY_LOCATE:
                    setDisplayLocate();
                    break;
                case SET_GPS_LOCATION:
                    setGpsLocation();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    // Refills the company checklist with every company that passes isShowCompany for the search
    // text; it runs on every keystroke and once with the initial text when the dialog opens. With
    // no registered companies it closes any open dialog, shows a toast and returns false, which
    // stops showRegCompanyList before it builds its dialog.
    final boolean searchComapnyList(String search_text) {

        if ((getAppCore().getAppDoc().mRegCompanyList == null) || getAppCore().getAppDoc().mRegCompanyList.getList() == null || getAppCore().getAppDoc().mRegCompanyList.getList().isEmpty()) {

            if (selectDialog != null) {
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
                selectDialog = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        ArrayList<ObjRegCompanyList.Item> temp_list = getAppCore().getAppDoc().mRegCompanyList.getList();
        synchronized (companyListLock) {
            companyCheckAdapter.clearItem();
            for (ObjRegCompanyList.Item item : temp_list) {
                if ((item != null) && this.isShowCompany(item, search_text)) {
                    companyCheckAdapter.addItem(item);
                }
            }

            companyCheckAdapter.notifyDataSetChanged();
            return true;
        }
    }

    final void setDisplayLocate() {
        controlMapMove(gpsItem.crypt_x, gpsItem.crypt_y);
        tvwWaitMessage.setVisibility(View.GONE);
    }

    // Loads the login location into gpsItem and posts DISPLAY_LOCATE, so the map move and hiding
    // of the wait message happen in a later handler pass.
    final void setGpsLocation() {
        displayLoading(false);
        gpsItem.setLocate(getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_y, getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_x);

        mHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
    }

    // Ends the wait state, shows the server message only if it is present and not empty, and
    // always clears the shared procedure result so a later reply does not see a stale one.
    final void handleOrderExtraFlag() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null && !TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
            getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
        }

        getAppCore().getAppDoc().mProcedureResult = null;
    }

    // Handles replies to changeOrderState: it ends the wait and loading state that request
    // started, shows the server message for any ret_cd other than 1, and clears the stored result.
    final void handleOrderStateChange() {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjOrderStateChange obj = getAppCore().getAppDoc().mOrderStateChange;
        if ((obj != null) && (obj.ret_cd != 1)) {
            showMessageBox(obj.ret_msg);
        }

        getAppCore().getAppDoc().mOrderStateChange = null;
    }

    // Three outcomes: no result shows a "not changed" message, a ret_cd other than 1 shows the
    // server message, and 1 shows a success message and deselects the driver so the screen reloads
    // without the old selection.
    void handleDriverStateChange() {
        ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

        if (result == null) {
            showMessageBox("상태가 변경되지 않았습니다.");
        } else if (result.ret_cd != 1) {
            showMessageBox(result.ret_msg);
        } else {
            showMessageBox("기사 상태를 변경하였습니다.");
            deselectDriver();
        }
    }

    // Sends the driver id and the new working state code; the reply is handled by
    // handleDriverStateChange through the DRIVER_STATE_CHANGE case.
    void changeDriverState(int driver_id, int working__state_cd) {
        String[] params = new String[]{"driver_id=" + driver_id, "working_state_cd=" + working__state_cd};

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_STATE_CHANGE, null, params, null, false, null);
    }

    final void handleShopDenyResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null && !TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
            getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
        }

        getAppCore().getAppDoc().mProcedureResult = null;
    }

    // Turns on the wait flag and loading indicator before sending; handleOrderStateChange turns
    // them off when the ORDET_STATE_CHANGE reply arrives. Both the current and the requested state
    // code are sent along with the extra integer, which callers here fill with the driver id.
    final void changeOrderState(
            long _order_id, int _order_state, int _new_state,
            int _extra_data_int, String _extara_data_var) {

        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);
        String[] params = new String[]{
                "order_id=" + _order_id,
                "req_old_state_cd=" + _order_state,
                "req_new_state_cd=" + _new_state,
                "extra_data_int=" + _extra_data_int,
                "extra_data_var="
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDET_STATE_CHANGE, null, params, null, false, null);
    }

    // Does nothing when no driver is selected. In the dialog, OK dials the driver's contact number
    // and the center button opens the message screen for that driver.
    final void showCallConfirmDialog(Driver selectedDriver) {
        if (selectedDriver == null)
            return;

        String message = String.format("[%s] 전화 연결 하시겠습니까?", selectedDriver.getDriverName());
        showMessageBox(getString(R.string.alert), message, getString(R.string.close), getString(R.string.send_call), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                getAppCore().getAppCurrentActivity().actionCall(selectedDriver.getDriverContactNum());
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class);
                intent.putExtra(getString(R.string.key_driver_id), selectedDriver.getDriverId());
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            }
        });
    }

    // Does nothing when no driver is selected; OK opens the message screen for the driver, passing
    // its id under key_driver_id.
    final void showMessageConfirmDialog(Driver selectedDriver) {
        if (selectedDriver == null)
            return;

        String message = String.format("[%s] 메세지를 보내시겠습니까?", selectedDriver.getDriverName());
        showMessageBox(
                getString(R.string.alert), message, getString(R.string.close), getString(R.string.button_driver_message), new CustomDialogListener() {

                    @Override
                    public void onOkClickListener() {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), MessageDriverDetailActivity.class);
                        intent.putExtra(getString(R.string.key_driver_id), selectedDriver.getDriverId());
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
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

    // In GRID_TYPE mode mRecyclerDriverOrderView holds the driver grid, so it is left visible;
    // only in LIST_TYPE mode, where it holds the driver's orders, is it hidden.
    final void hideDriverControls() {
        layoutDriverCall.setVisibility(View.GONE);
        if (controlOption.driverListType == ControlOption.DriverListType.LIST_TYPE) {
            mRecyclerDriverOrderView.setVisibility(View.GONE);
        }
        btnDriverDeselect.setVisibility(View.INVISIBLE);
    }

    // Renders a view into a bitmap at its natural size: it measures with UNSPECIFIED specs, lays
    // out at that size, then draws into an ARGB_8888 canvas. A view that measures to zero width or
    // height makes Bitmap.createBitmap throw IllegalArgumentException.
    final Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        view.draw(canvas);
        return returnedBitmap;
    }

    // Removes the order's departure marker, arrival marker and path from the map, skipping any
    // that are null. It does not touch orderMarkers, so callers must remove the entry from the
    // list themselves.
    final void removeOrderMarker(ObjOrderMarker<Marker, Path> orderMarker) {

        Marker dptMarker = orderMarker.getMarkerDpt();
        if (dptMarker != null) {
            deleteMarker(dptMarker);
        }

        Marker arvMarker = orderMarker.getMarkerArv();
        if (arvMarker != null) {
            deleteMarker(arvMarker);
        }

        Path path = orderMarker.getPath();
        if (path != null) {
            deletePath(path);
        }
    }

    // In LIST_TYPE mode it toggles the driver list layout. In GRID_TYPE mode it keeps that layout
    // hidden and toggles the grid held in mRecyclerDriverOrderView instead.
    final void toggleDriverList() {
        if (layoutDriverList == null)
            return;

        if (controlOption.driverListType == ControlOption.DriverListType.LIST_TYPE) {
            if (layoutDriverList.getVisibility() != View.VISIBLE) {
                showDriverList(controlOption.driverListType);
            } else {
                hideDriverList(controlOption.driverListType);
            }
        } else {
            if (layoutDriverList != null)
                layoutDriverList.setVisibility(View.GONE);

            if (mRecyclerDriverOrderView.getVisibility() != View.VISIBLE) {
                showDriverList(controlOption.driverListType);
            } else {
                hideDriverList(controlOption.driverListType);
            }
        }
    }

    // The argument is the list mode, which decides which container is shown.
    final void showDriverList(ControlOption.DriverListType useRecycler) {
        if (useRecycler == ControlOption.DriverListType.LIST_TYPE) {
            layoutDriverList.setVisibility(View.VISIBLE);
        } else {
            mRecyclerDriverOrderView.setVisibility(View.VISIBLE);
        }
    }

    final void hideDriverList(ControlOption.DriverListType useRecycler) {
        if (useRecycler == ControlOption.DriverListType.LIST_TYPE) {
            layoutDriverList.setVisibility(View.GONE);
        } else {
            mRecyclerDriverOrderView.setVisibility(View.GONE);
        }
    }

    // Clicking a driver toggles selection. With none selected, clicking A selects A. With A
    // selected, clicking A clears the selection and deselects. Clicking B switches to B. A
    // selection turns on order multi-selection, updates the id, loads the driver in the view model
    // and moves the map to it.
    protected void selectDriver(OrdersPerDriver _item) {
        Driver clickDriver = _item.getDriver();

        if (clickDriver == null)
            return;

        if (clickDriver.getDriverId() <= 0 || driverMarkers == null) {
            return;
        }

        // 같은 기사를 다시 선택하면 선택이 해제됩니다.
        if (!driverAdapter.isDriverSelected())
            driverAdapter.setDriverIsSelected(_item);
        else {
            OrdersPerDriver selectedDriver = driverAdapter.getDriverIsSelected();
            driverAdapter.clearDriverIsSelected();
            if (selectedDriver.getDriver().getDriverId() != clickDriver.getDriverId()) {
                driverAdapter.setDriverIsSelected(_item);
            }
        }

        if (driverAdapter.isDriverSelected()) {
            // 배차할 오더를 선택할 수 있도록 처리
            mRvOrderAdapter.setOrderSelectable();

            selectedDriverId = clickDriver.getDriverId();
            viewModel.setDriver(clickDriver.getDriverId());
            controlMapMove(clickDriver.getLocateX(), clickDriver.getLocateY());
        } else {
            deselectDriver();
        }
    }

    // Only users with the order state change authority can open an order; the view model then
    // holds it as the selected order.
    void selectOrder(OrderSmallItem item) {
        if (item == null)
            return;

        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE))
            return;

        viewModel.setSelectedOrder(item);
    }

    // Hides the driver list and shows the call row and the deselect button. The message button
    // depends on authority. The selected driver's order list is shown only when the driver is
    // running; in LIST_TYPE mode a driver with no running order gets a toast and the list is
    // hidden.
    final void showSelectedDriverControls(boolean isRunningOrder) {
        if (layoutDriverList != null) {
            layoutDriverList.setVisibility(View.GONE);
        }

        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)) {
            btnDriverMessage.setVisibility(View.VISIBLE);
        } else {
            btnDriverMessage.setVisibility(View.GONE);
        }

        //배차 중인 오더가 있을 경우에만 드라이버 오더 정보가 표시됨
        if (isRunningOrder) {
            mRecyclerDriverOrderView.setVisibility(View.VISIBLE);
        } else {
            if (controlOption.driverListType == ControlOption.DriverListType.LIST_TYPE) {
                getAppCore().showToast(getString(R.string.text_order_not_found));

                mRecyclerDriverOrderView.setVisibility(View.GONE);
            }
        }

        layoutDriverCall.setVisibility(View.VISIBLE);
        btnDriverDeselect.setVisibility(View.VISIBLE);
    }

    /**
     * 기사 상태와 검색어로 기사를 검색하는 다이얼로그를 표시합니다.
     */
    void showDriverSearchDialog() {
        // The three driver states offered as filters, each keyed by its state code.
        List<ObjKeyStringPair> listData = new ArrayList<>();
        listData.add(new ObjKeyStringPair(Driver.State.ACTIVE.getCode(), Driver.State.ACTIVE.getWorking_state()));
        listData.add(new ObjKeyStringPair(Driver.State.BREAK.getCode(), Driver.State.BREAK.getWorking_state()));
        listData.add(new ObjKeyStringPair(Driver.State.FINISH.getCode(), Driver.State.FINISH.getWorking_state()));

        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = view.findViewById(R.id.lvw_item);
        final DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), listData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                //이미 선택되었던 아이템과 현재 아이템이 같은지 비교합니다.
                if (adapter.getSelectedItem().key == adapter.getItem(position).key) {
                    // 토글 선택이므로 반드시 return 합니다.
                    return;
                }
                //선택 아이템을 토글합니다.
                adapter.toggleItemIsSelected(position);
            }
        });


        // A view can have only one parent, so the reused checkbox is detached from the previous
        // dialog's layout before it is added to the new one; otherwise addView would throw
        // IllegalStateException.
        ViewParent vv = checkSelectWithShared.getParent();
        if (vv != null) {
            ViewGroup vg = (ViewGroup) vv;
            vg.removeView(checkSelectWithShared);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(this);

        linearLayout.setHorizontalGravity(GravityCompat.END);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(checkSelectWithShared);

        TextInputEditText edittext = new TextInputEditText(this);
        TextInputLayout textInputLayout = new TextInputLayout(this);

        textInputLayout.addView(edittext);
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        edittext.setMaxLines(1);
        edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext.setHint("기사 닉네임, 실명, 연락처 검색");

        // The dialog opens with the current filter's keyword, state and shared-driver choice.
        Driver.Filter filter = viewModel.getDriverFilter();
        edittext.setText(filter.getSearch_keyword());
        adapter.setItemIsSelected(new ObjKeyStringPair(filter.getState().getCode(), filter.getState().getWorking_state()));
        checkSelectWithShared.setChecked(filter.getSelectWithShared());

        // 검색이 활성화된 상태에서 누르면 검색어를 해제합니다.
        if (findViewById(R.id.button_search).isActivated()) {
            viewModel.setDriverState(filter.getState(), null, checkSelectWithShared.isChecked());
            findViewById(R.id.button_search).setActivated(false);
            return;
        }

        // On OK the state, keyword and shared option are applied as the driver filter and the
        // driver list is shown. The search button stays activated only when a keyword was entered,
        // which is what lets the next press clear it.
        selectDialog = createMessageBox("기사 검색", "", "닫기", "검색", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                Driver.State state = new Driver.State.Converter().toState(adapter.getSelectedItem().key);
                viewModel.setDriverState(state, edittext.getText().toString(), checkSelectWithShared.isChecked());
                showDriverList(controlOption.driverListType);

                if ((edittext.getText() != null) && (edittext.getText().length() != 0)) {
                    findViewById(R.id.button_search).setActivated(true);
                } else {
                    findViewById(R.id.button_search).setActivated(false);
                }
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, textInputLayout);

        selectDialog.show();
        selectDialog.addView(linearLayout);
        selectDialog.addView(view);
    }

    /**
     * 기사가 선택된 상태에서 다른 기사의 오더가 선택되었을 때
     * 오더배차 메뉴를 포함한 다이얼로그를 구성하고 표시합니다.
     */
    final void showDriverOrderDialog(final Driver _driver, final ObjOrder _order) {

        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }

        String title = _driver.getDriverName();
        ArrayList<ObjKeyObjectPair> listData = new ArrayList<>();
        listData.add(new ObjKeyObjectPair(4, getString(R.string.order_menu_4), null));
        listData.add(new ObjKeyObjectPair(5, getString(R.string.order_menu_5), null));

        final View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        final GridView menuGrid = view.findViewById(R.id.gvw_item);
        menuGrid.setAdapter(new DlgGridViewMenuAdapter(getAppCore().getAppCurrentActivity(), listData));
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The switch expects each grid item's id to equal the key given in listData: key 4
                // moves the order to state 3 and key 5 to state 4, both for the selected driver.
                // Any other id does nothing and keeps the dialog open.
                final int selectedPosition = (int) id;

                switch (selectedPosition) {

                    case 4:
                        changeOrderState(_order.order_id, _order.state_cd, 3, _driver.getDriverId(), "");
                        selectDialog.dismiss();
                        break;
                    case 5:
                        changeOrderState(_order.order_id, _order.state_cd, 4, _driver.getDriverId(), "");
                        selectDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // The delivery fee shown is shop_cost minus shop_cost_tax_amount, formatted with thousands
        // separators; for example 3500 minus 318 shows as "3,182원". The %,d conversions need
        // integer-typed fields.
        String messageBoxStr = String.format(
                "상점명 : %s\n" +
                        "결제방법 : %s\n" +
                        "상품금액 : %,d원\n" +
                        "배달요금 : %,d원\n" +
                        "요청사항 : %s",
                _order.shop_name,
                ObjOrder.getCustPayTypeName(_order.customer_pay_type_cd),
                _order.customer_cost,
                _order.shop_cost - _order.shop_cost_tax_amount,
                _order.shop_request_memo
        );

        selectDialog = getAppCore().getAppCurrentActivity().createMessageBox(
                title, messageBoxStr, new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                    }

                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                }, view
        );
        selectDialog.show();
    }

    // Builds a company filter dialog with a search field in the title view and a checklist body.
    // The body is added only after the dialog is showing. It returns early when there is no
    // registered company list, or when the initial search finds no companies.
    final void showRegCompanyList() {
        if (getAppCore().getAppDoc().mRegCompanyList == null) {
            return;
        }

        String title = getString(R.string.title_activity_user_company_check);
        final EditText searchEdit;

        final View title_view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        searchEdit = title_view.findViewById(R.id.edt_input_text);
        FloatingActionButton clearButton = title_view.findViewById(R.id.btn_text_clear);

        ViewCompat.setBackgroundTintList(
                clearButton,
                ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                        ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)
                )
        );

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                searchComapnyList(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        final View listView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_company_check_listview, null);
        TextView tvwAllCompany = listView.findViewById(R.id.tvw_all_company);
        CustomRecyclerView recyclerView = listView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);

        View emptyTextView = listView.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyTextView);

        RecyclerView.LayoutManager layoutManager = new CustomLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        if (companyCheckAdapter == null) {
            companyCheckAdapter = new RecycleViewCompanyCheckListAdapter(this, null);
        }

        if (!this.searchComapnyList(searchEdit.getText().toString()))
            return;

        recyclerView.setAdapter(companyCheckAdapter);
        // The "all companies" entry closes the dialog and clears the selection in the app document
        // and the adapter. Passing null company ids to the view model removes the company filter.
        tvwAllCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                getAppCore().getAppDoc().clearSelComopanyList();

                companyCheckAdapter.clearSelected();
                tvwSelCompany.setText(getString(R.string.text_all_company));
                viewModel.setSelCompany_ids(null);
            }
        });

        selectDialog = getAppCore().getAppCurrentActivity().createMessageBox(
                title, "", getString(R.string.close), getString(R.string.ok),
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        selectDialog = null;
                        getAppCore().getAppDoc().clearSelComopanyList();

                        // Each ticked company is added to the document's selection while the names
                        // are joined with a plain comma; for example A and B give "A,B". No ticks
                        // gives an empty string, which is replaced by the "all companies" label.
                        String text = companyCheckAdapter.getSelected().stream()
                                .map(item -> {
                                    getAppCore().getAppDoc().addSelCompanyList(item);
                                    return item.company_name;
                                })
                                .reduce((n1, n2) -> n1 + "," + n2)
                                .orElseGet(() -> "");
                        if (TsUtil.isEmptyString(text)) {
                            text = getString(R.string.text_all_company);
                        }
                        tvwSelCompany.setText(text);

                        viewModel.setSelCompany_ids(getAppCore().getAppDoc().getSelCompanyIds());
                    }

                    @Override
                    public void onCancelClickListener() {
                        selectDialog = null;
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                }, title_view
        );

        if (selectDialog != null) {
            selectDialog.show();
        }

        if ((selectDialog != null) && selectDialog.isShowing()) {
            selectDialog.addView(listView);
            listView.setFocusable(true);
            listView.setFocusableInTouchMode(true);
        }
    }

    // Flips the shared flag and updates the list visibility and button label; because the flag is
    // inverted, false means the list is now visible.
    final void toggleOrderList() {
        if (btnOrderView == null)
            return;

        isOrderListShown = !isOrderListShown;

        if (!isOrderListShown) {
            layoutOrderList.setVisibility(View.VISIBLE);
        } else {
            layoutOrderList.setVisibility(View.GONE);
        }
        btnOrderView.setText(getString(isOrderListShown ? R.string.driver_order_view : R.string.driver_order_hide));
    }

    // An empty search shows every company; otherwise a company matches when its number contains
    // the text or TsUtil's text search matches its name. The search text must not be null, since
    // equals is called on it.
    final boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        if (_search_text.equals("")) {
            return true;
        }
        if (_item.company_num.contains(_search_text)) {
            return true;
        }
        return TsUtil.isTextSearch(_item.company_name, _search_text);
    }

    /**
     * 기사 목록 유형(그리드/리스트)과 표시 정보를 설정하는 관제설정 다이얼로그를 표시합니다.
     */
    void showControlSettingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_driver_control_setting, null);
        SwitchCompat useSelectOrders = view.findViewById(R.id.switch_use_multi_select_order);
        RadioGroup selectDriverListStyle = view.findViewById(R.id.select_driver_list_style);
        RadioGroup selectedDriverInfoGroup = view.findViewById(R.id.select_driver_body_info);

        useSelectOrders.setChecked(controlOption.useSelectOrders);

        switch (controlOption.driverListType) {
            case GRID_TYPE:
                selectDriverListStyle.check(R.id.show_driver_grid_style);
                break;
            case LIST_TYPE:
                selectDriverListStyle.check(R.id.show_driver_list_style);
                // The body-info choice only affects the grid cards, so its radio buttons are
                // disabled while the list style is selected.
                for (int i = 0; i < selectedDriverInfoGroup.getChildCount(); i++)
                    selectedDriverInfoGroup.getChildAt(i).setEnabled(false);
                break;
        }

        switch (controlOption.listBodyType) {
            case DESTINATION:
                selectedDriverInfoGroup.check(R.id.show_destination);
                break;
            case DEPARTURE:
                selectedDriverInfoGroup.check(R.id.show_departure);
                break;
        }

        SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        useSelectOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlOption.useSelectOrders = useSelectOrders.isChecked();
                prefs.edit().putBoolean("USE_SELECT_ORDERS", controlOption.useSelectOrders).apply();
            }
        });

        selectDriverListStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.show_driver_grid_style:
                        for (int i = 0; i < selectedDriverInfoGroup.getChildCount(); i++)
                            selectedDriverInfoGroup.getChildAt(i).setEnabled(true);
                        // The container for the old mode is hidden before the mode changes,
                        // because hideDriverList picks which view to hide from the mode it is
                        // given.
                        hideDriverList(controlOption.driverListType);
                        // 리스트로 -> 그리드뷰로
                        controlOption.driverListType = ControlOption.DriverListType.GRID_TYPE;
                        break;
                    case R.id.show_driver_list_style:
                        for (int i = 0; i < selectedDriverInfoGroup.getChildCount(); i++)
                            selectedDriverInfoGroup.getChildAt(i).setEnabled(false);
                        hideDriverList(controlOption.driverListType);
                        // 그리드 -> 리스트로
                        controlOption.driverListType = ControlOption.DriverListType.LIST_TYPE;
                        break;
                }
                prefs.edit().putString(ControlOption.driverListTypeKey, controlOption.driverListType.name()).apply();
            }
        });

        selectedDriverInfoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.show_destination:
                        controlOption.listBodyType = ControlOption.ListBodyType.DESTINATION;
                        break;
                    case R.id.show_departure:
                        controlOption.listBodyType = ControlOption.ListBodyType.DEPARTURE;
                        break;
                }
                prefs.edit().putString(ControlOption.listBodyTypeKey, controlOption.listBodyType.name()).apply();
            }
        });

        CustomDialog dialog = createMessageBox("관제설정", "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // 설정된 목록 유형에 따라 어댑터를 다시 구성합니다.
                if (controlOption.driverListType == ControlOption.DriverListType.LIST_TYPE) {
                    driverAdapter = new DriverControlAdapter();
                    driverAdapter.setOnEntryClickListener(driverEntryClickListener);
                    recyclerDriver.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    recyclerDriver.setAdapter(driverAdapter);
                    mRecyclerDriverOrderView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                    mRecyclerDriverOrderView.setAdapter(mRvDriverOrderAdapter);
                } else {
                    driverAdapter = new DriverControlBottomAdapter(controlOption.listBodyType);
                    driverAdapter.setOnEntryClickListener(driverBottomEntryClickListener);
                    mRecyclerDriverOrderView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
                    mRecyclerDriverOrderView.setAdapter(driverAdapter);
                }

                // Order multi-selection is kept only when the option is on and the adapter reports
                // a selected driver; otherwise the driver is deselected, which keeps the view
                // model and the new adapter in step.
                if (controlOption.useSelectOrders && driverAdapter.isDriverSelected()) {
                    mRvOrderAdapter.setOrderSelectable();
                } else {
                    deselectDriver();
                }

                viewModel.loadDriverFromDB();
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);

        dialog.show();
    }

    // Applies the picked state to the currently selected driver id; the list item id is sent as
    // the new working state code.
    AdapterView.OnItemClickListener stateItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (selectDialog != null) {
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
                selectDialog = null;
            }
            changeDriverState(selectedDriverId, (int) id);
        }
    };

    // Reads driverAdapter when the click happens, so the listener keeps working after the adapter
    // is replaced.
    DriverControlAdapter.OnEntryClickListener driverEntryClickListener = new DriverControlAdapter.OnEntryClickListener() {
        @Override
        public void onEntryClick(View view, int viewType, int position) {
            OrdersPerDriver driver = driverAdapter.getCurrentList().get(position);
            selectDriver(driver);
        }
    };

    // In grid cards, a click on the body area selects the driver, and a click on any other
    // clickable child opens that driver's working screen.
    DriverControlAdapter.OnEntryClickListener driverBottomEntryClickListener = new DriverControlAdapter.OnEntryClickListener() {
        @Override
        public void onEntryClick(View view, int viewType, int position) {
            OrdersPerDriver driver = driverAdapter.getCurrentList().get(position);

            switch (view.getId()) {
                case R.id.driver_body_click_view:
                    selectDriver(driver);
                    break;
                default:
                    goToDriverWorkingActivity(driver);
                    break;
            }
        }
    };

    // Sets up the three lists. The order list and the driver-order list always get their own
    // OrderControlAdapter. The driver adapter depends on the mode: a DriverControlAdapter in a
    // vertical list, or a DriverControlBottomAdapter in a three-column grid placed in
    // mRecyclerDriverOrderView. It reads controlOption, so options must be loaded first.
    final void initRecyclerView() {

        recyclerDriver = findViewById(R.id.recycler_driver_view);
        recyclerDriver.setHasFixedSize(true);
        // 기본 애니메이션은 사용하지 않습니다.
        recyclerDriver.setItemAnimator(null);
        driverLayoutManager = new CustomLinearLayoutManager(this);
        recyclerDriver.setLayoutManager(driverLayoutManager);
        recyclerDriver.setAdapter(driverAdapter);

        {
            mRecyclerOrderView = findViewById(R.id.recycler_order_view);
            mRecyclerOrderView.setHasFixedSize(true);

            View emptyTextView = findViewById(R.id.lay_empty_recycler_view);
            mRecyclerOrderView.setEmptyView(emptyTextView);

            mRvOrderLayoutManager = new CustomLinearLayoutManager(this);
            mRecyclerOrderView.setLayoutManager(mRvOrderLayoutManager);
            mRvOrderAdapter = new OrderControlAdapter();
            mRvOrderAdapter.setOnEntryClickListener(new OnEntryClickListener() {
                @Override
                public void onEntryClick(View view, int viewType, int position) {
                    OrderSmallItem item = mRvOrderAdapter.getCurrentList().get(position);

                    // When multi-select is on and a driver is selected, a tap ticks or unticks the
                    // order and the deselect button switches between "deselect" and "assign
                    // orders"; otherwise the tap opens the single order.
                    if (controlOption.useSelectOrders && driverAdapter.isDriverSelected()) {
                        mRvOrderAdapter.toggleSelectOrder(position);

                        if (mRvOrderAdapter.getSelectedOrders().isEmpty()) {
                            btnDriverDeselect.setText(getString(R.string.deselect_driver));
                            btnDriverDeselect.setActivated(false);
                        } else {
                            btnDriverDeselect.setText(getString(R.string.assign_orders_for_driver));
                            btnDriverDeselect.setActivated(true);
                        }
                    } else {
                        DriverControlActivity.this.selectOrder(item);
                    }
                }

                @Override
                public void onDriverClick(View view, int viewType, int position) {
                }
            });
            mRecyclerOrderView.setItemAnimator(null);
            mRecyclerOrderView.setAdapter(mRvOrderAdapter);
        }

        {
            mRecyclerDriverOrderView = findViewById(R.id.recycler_driver_order_view);
            mRecyclerDriverOrderView.setHasFixedSize(true);

            mRvDriverOrderLayoutManager = new CustomLinearLayoutManager(this);
            mRecyclerDriverOrderView.setLayoutManager(mRvDriverOrderLayoutManager);
            mRvDriverOrderAdapter = new OrderControlAdapter();
            mRvDriverOrderAdapter.setOnEntryClickListener(new OnEntryClickListener() {
                @Override
                public void onEntryClick(View view, int viewType, int position) {
                    // The tapped order in the selected driver's list becomes the view model's
                    // selected order; a null entry is ignored.
                    OrderSmallItem item = mRvDriverOrderAdapter.getCurrentList().get(position);
                    if (item == null)
                        return;

                    viewModel.setSelectedOrder(item);
                }

                @Override
                public void onDriverClick(View view, int viewType, int position) {
                }
            });

            if (controlOption.driverListType == ControlOption.DriverListType.LIST_TYPE) {
                driverAdapter = new DriverControlAdapter();
                driverAdapter.setOnEntryClickListener(driverEntryClickListener);
                recyclerDriver.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                recyclerDriver.setAdapter(driverAdapter);

                mRecyclerDriverOrderView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                mRecyclerDriverOrderView.setAdapter(mRvDriverOrderAdapter);
            } else {
                driverAdapter = new DriverControlBottomAdapter(controlOption.listBodyType);
                driverAdapter.setOnEntryClickListener(driverBottomEntryClickListener);
                mRecyclerDriverOrderView.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
                mRecyclerDriverOrderView.setAdapter(driverAdapter);
            }
        }
    }

    // Only a positive id is saved, so recreation without a selection leaves the intent's value in
    // effect.
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (selectedDriverId > 0)
            outState.putInt(getString(R.string.key_driver_id), selectedDriverId);
    }

    /**
     * 지도 종류별 하위 클래스에서 구현합니다.
     */
    abstract void addDriverMarker(Driver driver, MelnerenMarker.MARKER_TYPE selectAllDriver);

    // Draws an order's markers and path. The driver-order observer finds existing markers only
    // through orderMarkers by order id, so an order drawn here without an entry in that list would
    // be added again on every update.
    abstract void addOrderMarker(OrderSmallItem orderItem);

    // Moves the map to the given coordinates, which are the same crypt x and y values stored on
    // drivers, orders and the login info.
    abstract void controlMapMove(double locate_x, double locate_y);

    // Removes one marker from the map only; callers handle removing it from driverMarkers or
    // orderMarkers.
    abstract void deleteMarker(Marker vendorMarker);

    // Removes a route path from the map; removeOrderMarker calls it only for non-null paths.
    abstract void deletePath(Path path);

    // Called by the zoom-in map button through onClick.
    abstract void zoomInMap();

    // Called by the zoom-out map button through onClick.
    abstract void zoomOutMap();
}
