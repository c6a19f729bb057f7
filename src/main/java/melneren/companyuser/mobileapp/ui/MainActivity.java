/*
 * Hosts the main screen: a four-tab TabLayout tied to a ViewPager whose pages come from a pool of
 * fragments keyed by SCREEN_MODE. The selected tab decides which fragment receives forwarded
 * events. onCreate builds the pool, then the tabs, then the views, selects the order list and
 * schedules a 10-second login check. onResume restarts the background service when needed,
 * re-requests company data that AppDoc flags as changed, and refreshes the selected-company label.
 * Notifications arrive through onRecvControllerEvent, which handles socket, web and screen-change
 * events itself and passes the rest to the current fragment or to BaseActivity. A dialog lets the
 * user filter by registered companies and stores the choice in AppDoc and OrderMainViewModel.
 */
package melneren.companyuser.mobileapp.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjMessageData;
import melneren.companyuser.mobileapp.object.ObjNoticeReadList;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.PK_BASE;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.service.BackgroundService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.MainTabAdapter;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;
import melneren.companyuser.mobileapp.ui.fragment.MainDriverListFragment;
import melneren.companyuser.mobileapp.ui.fragment.MainMenuListFragment;
import melneren.companyuser.mobileapp.ui.fragment.MainOrderListFragment;
import melneren.companyuser.mobileapp.ui.fragment.MainShopListFragment;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;
import melneren.companyuser.viewmodel.DriverListViewModel;
import melneren.companyuser.viewmodel.DriverListViewModelFactory;
import melneren.companyuser.viewmodel.OrderMainViewModel;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    /**
     * Declared order matters: ORDER_LIST through MENU_LIST have ordinals 0-3, which switchScreen
     * uses directly as ViewPager page indexes, and NONE's ordinal of 4 sizes the tab text arrays.
     */
    public enum SCREEN_MODE {
        ORDER_LIST,                        // 실시간 주문 조회 화면
        DRIVER_LIST,                    // 기사 현황 화면
        SHOP_LIST,                            // 가맹점 목록 화면
        MENU_LIST,                            // 기능 목록 화면
        NONE;

        /**
         * Caches one copy of values() so fromOrdinal does not allocate a new array on every call.
         */
        private static SCREEN_MODE[] g_all_values = SCREEN_MODE.values();

        /**
         * Returns the constant at ordinal n, e.g. 1 gives DRIVER_LIST and 4 gives NONE; any n
         * outside 0-4 throws ArrayIndexOutOfBoundsException.
         */
        public static SCREEN_MODE fromOrdinal(int n) {
            return g_all_values[n];
        }
    }

    /**
     * Set to NONE by initFragment; compared against the requested mode at the start of
     * switchScreen.
     */
    private SCREEN_MODE m_curr_screen_mode;

    private TabLayout mTabLayout = null;                    /*!< 메인 화면 전용 탭 */
    private ViewPager mViewPager = null;                    /*!< 메인 화면 생성 뷰페이져 */

    private MainTabAdapter mPagerAdapter = null;                /*!< 탭 어탭터 클래스 객체 */
    /**
     * Fragment that receives forwarded notifications; it stays null until switchScreen first runs,
     * so events that arrive before then reach no fragment.
     */
    private BaseFragment m_fragment_class = null;            /*!< 하단 화면 fragment 클래스 객체 */
    /**
     * Built by initFragment before initTab, because MainTabAdapter receives this map; it holds one
     * fragment for each mode except NONE.
     */
    private HashMap<SCREEN_MODE, BaseFragment> m_fragment_pool = null;/*!< 하부 화면 fragment 클래스 객체들 */

    private TabLayout.TabLayoutOnPageChangeListener m_tab_change_listener = null;        /*!< 탭 객체 변경 이벤트 리스너 */
    private TabLayout.OnTabSelectedListener m_tab_selected_listener = null;    /*!< 탭 객체 클릭 이벤트 리스너 */

    /**
     * Sized by NONE's ordinal, 4, giving one slot for each tab added in initTab.
     */
    private TextView[] mTvwTabTitleArray = new TextView[SCREEN_MODE.NONE.ordinal()];    /*!< TEXTVIEW 탭 배열 */
    private TextView[] mTvwTabTextArray = new TextView[SCREEN_MODE.NONE.ordinal()];    /*!< TEXTVIEW 탭 배열 */

    private TextView m_tvw_order_report = null;            /*!< 각 상태별 요청 수 글자 표시용 */
    private TextView m_tvw_sel_company = null;        /*!< 선택된 공유된 기업 글자 표시용 */
    private Button m_btn_order_request = null;        /*!< 신규 주문 생성 버튼 객체 */

    /**
     * Filter handed to DriverListViewModelFactory when the driver view model is created in
     * onCreate.
     */
    private final Driver.Filter driverFilter = new Driver.Filter();
    private DriverListViewModel mDriverListViewModel;
    private OrderMainViewModel mOrderMainViewModel;

    private int m_tab_selected_item = 0;
    /**
     * Becomes true on the first connect attempt in checkRunningStatus and is not reset in this
     * class, so connectServer is called from there at most once.
     */
    private boolean m_is_connected = false;                    /*!< 접속 중 여부 */

    /**
     * Guards the clearing and refilling of mCompanyAdapter in searchComapnyList, which runs both
     * when the dialog opens and on each keystroke in its search box.
     */
    private final Object mLockCompanyAdapter = new Object();
    private RecycleViewCompanyCheckListAdapter mCompanyAdapter = null;  /*!< 기업 선택 목록 */
    /**
     * Set by onRecvNoticeReadList after its first run, so the notice-read list is processed once
     * per activity instance.
     */
    public boolean m_is_main_notice_check = false;        /*!< 메인 공지 사항 확인 여부 */

    /**
     * Starts at 0, so the first onResume applies a tab background unless the skin number is also
     * 0.
     */
    private int m_prev_skin = 0;                          /*!< 현재 화면의 skin 번호 */

    /**
     * Company-selection dialog; each path that dismisses it also sets this to null, and onResume
     * dismisses any dialog still open.
     */
    private CustomDialog m_custom_dlg = null;                /*!< 팝업 윈도 객체 */

    /**
     * Starts true when login info already exists (see onCreate), otherwise becomes true on socket
     * command 1002; the delayed check posted in onCreate reads it.
     */
    private boolean m_is_login_check = false;                /*!< 로그인 여부 체크 */
    private int company_id;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the activity; onDestroy clears its pending callbacks.
     */
    private final Handler mLoginCheckHandler = new Handler();

    public MainActivity() {
        super();
    }

    /**
     * 화면 모드 변경 함수
     *
     * @param _screen_mode 메인 변경 화면 지정 모드
     */
    private void changeScreen(final SCREEN_MODE _screen_mode) {
        // Ignores the request silently before initTab has created the tabs.
        if (mTabLayout == null) {
            return;
        }

        int iPos = getTabPosIndex(_screen_mode);

        // NONE maps to -1 and has no tab.
        if (-1 == iPos) {
            return;
        }

        if (iPos >= mTabLayout.getTabCount()) {
            return;
        }

        final TabLayout.Tab tab_item = mTabLayout.getTabAt(iPos);

        if (tab_item == null) {
            return;
        }

        // Selecting the tab fires onTabSelected, which runs onTabChange and then switchScreen;
        // runOnUiThread lets callers on any thread use this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tab_item.select();
            }
        });
    }

    /**
     * 서버 미접속 시 접속을 시도하고, 그 외에는 위치 갱신을 요청하는 함수
     */
    private void checkRunningStatus() {
        // Each guard returns without action: no core, the app is exiting, or there is no sync
        // server.
        if (getAppCore() == null) {
            return;
        }

        if (getAppCore().isAppExit()) {
            return;
        }

        if (getAppCore().getSyncServer() == null) {
            return;
        }

        // Example: on the first call with the socket down, m_is_connected flips to true and
        // connectServer runs; on later calls the flag skips this branch even if the socket is
        // still down, and a location update is requested instead.
        if (!getAppCore().getSyncServer().isSocketConnected() && !m_is_connected) {
            m_is_connected = true;
            getAppCore().getSyncServer().connectServer();
            return;
        }

        // The false argument is passed unchanged to the location service.
        getAppCore().getLocationService().requestLocationUpdate(false);
    }

    /**
     * 탭 위치에 해당하는 화면 모드 반환 함수
     *
     * @param _pos 요청 리스트 탭 위치
     */
    private SCREEN_MODE getTabScreenMode(int _pos) {
        // Inverse of getTabPosIndex for positions 0-3; any other position gives NONE, which
        // switchScreen ignores because the pool holds no NONE fragment.
        switch (_pos) {
            case 0:
                return SCREEN_MODE.ORDER_LIST;
            case 1:
                return SCREEN_MODE.DRIVER_LIST;
            case 2:
                return SCREEN_MODE.SHOP_LIST;
            case 3:
                return SCREEN_MODE.MENU_LIST;
            default:
                return SCREEN_MODE.NONE;
        }
    }

    /**
     * 화면 모드에 해당하는 탭 위치 반환 함수
     *
     * @param _screen_mode 화면 모드
     */
    private int getTabPosIndex(SCREEN_MODE _screen_mode) {
        // Returns -1 for NONE so changeScreen can stop before touching the TabLayout.
        switch (_screen_mode) {
            case ORDER_LIST:
                return 0;
            case DRIVER_LIST:
                return 1;
            case SHOP_LIST:
                return 2;
            case MENU_LIST:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * 탭 스트링 리소스 값 반환 함수
     *
     * @param _pos 요청 리스트 탭 위치
     */
    private String getTabString(int _pos) {
        // Position 4, or any other unmatched position, falls back to tab_4.
        switch (_pos) {
            case 0:
                return getString(R.string.tab_0);
            case 1:
                return getString(R.string.tab_1);
            case 2:
                return getString(R.string.tab_2);
            case 3:
                return getString(R.string.tab_3);
            default:
                return getString(R.string.tab_4);
        }
    }

    /**
     * 탭 아이콘 리소스 ID 반환 함수
     *
     * @param _pos 요청 리스트 탭 위치
     */
    private int getTabIconResID(int _pos) {
        // Position 3 and any unmatched position share the menu icon.
        switch (_pos) {
            case 0:
                return R.drawable.ic_tab_order;
            case 1:
                return R.drawable.ic_tab_progress;
            case 2:
                return R.drawable.ic_tab_done;
            default:
                return R.drawable.ic_tab_menu;
        }
    }

    /**
     * 하부 화면 fragment 객체 생성 함수
     */
    private void initFragment() {
        // Always creates a fresh pool, replacing any earlier one, and resets the current mode to
        // NONE, so a switch to any of the four real modes passes the equality check in
        // switchScreen.
        m_fragment_pool = new HashMap<>();
        m_fragment_pool.put(SCREEN_MODE.ORDER_LIST, new MainOrderListFragment());
        m_fragment_pool.put(SCREEN_MODE.DRIVER_LIST, new MainDriverListFragment());
        m_fragment_pool.put(SCREEN_MODE.SHOP_LIST, new MainShopListFragment());
        m_fragment_pool.put(SCREEN_MODE.MENU_LIST, new MainMenuListFragment());
        m_curr_screen_mode = SCREEN_MODE.NONE;
    }

    /**
     * 메인 탭 및 뷰페이저 초기화 함수.
     */

    private void initTab() {
        // Page container for the pool fragments; the rest of this method wires it to the tabs in
        // both directions.
        mViewPager = (ViewPager) findViewById(R.id.pager);

        // Clears tabs left by an earlier call before the layout is looked up again, so repeated
        // calls do not stack extra tabs.
        if (mTabLayout != null) {
            mTabLayout.removeAllTabs();
            mTabLayout = null;
        }

        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        // Adds four tabs, matching the four fragments in the pool and the four title slots.
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        if (mPagerAdapter != null) {
            mPagerAdapter = null;
        }

        // The adapter receives the fragment map, so initFragment must already have run.
        mPagerAdapter = new MainTabAdapter(getSupportFragmentManager(), m_fragment_pool);
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(mPagerAdapter);

        // Detaches any listener from an earlier call so page changes are not reported twice.
        if (m_tab_change_listener != null) {
            if (mViewPager != null) {
                mViewPager.removeOnPageChangeListener(m_tab_change_listener);
                m_tab_change_listener = null;
            }
        }

        // Moves the tab selection when the user swipes the pager; that selection then reaches
        // onTabSelected, just as a tap does.
        m_tab_change_listener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mViewPager.addOnPageChangeListener(m_tab_change_listener);

        // Gives each tab the list_item_tab layout and writes its title from getTabString; a tab
        // without a custom view leaves its title slot empty.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabItem = mTabLayout.getTabAt(i);
            if (tabItem == null) {
                continue;
            }
            View tabView = tabItem.setCustomView(R.layout.list_item_tab).getCustomView();
            if (tabView == null) {
                continue;
            }
            mTvwTabTitleArray[i] = (TextView) tabView.findViewById(R.id.tvw_tab_title);
            mTvwTabTitleArray[i].setText(getTabString(i));
        }

        if (m_tab_selected_listener != null) {
            if (mTabLayout != null) {
                mTabLayout.removeOnTabSelectedListener(m_tab_selected_listener);
                m_tab_selected_listener = null;
            }
        }

        // Both selection and reselection go through onTabChange, so tapping the current tab also
        // calls switchScreen again.
        m_tab_selected_listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabChange(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChange(tab.getPosition());
            }
        };

        mTabLayout.addOnTabSelectedListener(m_tab_selected_listener);
    }

    /**
     * 메인 화면 버튼 및 텍스트 뷰 초기화 함수
     */
    private void initView() {
        setTitle(getString(R.string.app_name) + " [ver.1.83.0]");
        m_tvw_order_report = (TextView) findViewById(R.id.tvw_order_report);
        m_tvw_sel_company = (TextView) findViewById(R.id.tvw_sel_company);
        m_btn_order_request = findViewById(R.id.btn_order_new);

        Button btn_driver_view = (Button) findViewById(R.id.btn_driver_view);
        btn_driver_view.setOnClickListener(this);

        // Hides the driver-control button when the login authority level is 44 or when the
        // ORDER_DRIVER_CONTROL authority is missing; either condition alone is enough.
        if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
            btn_driver_view.setVisibility(View.GONE);
        }

        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
            btn_driver_view.setVisibility(View.GONE);
        }

        // Hides the new-order button without ORDER_OBJ_ADD; onClick checks the same authority
        // again before it opens the order screen.
        if (!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {
            m_btn_order_request.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_order_new).setOnClickListener(this);
        m_tvw_sel_company.setOnClickListener(this);
    }

    /**
     * 공유된 기업 화면에서 텍스트 검색 시 해당 object 가 보여지는지 여부 체크 함수
     *
     * @param _item        검색 시 해당 object 가 보여지는지 여부 객체
     * @param _search_text 입력값
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        // An empty search shows every company. Otherwise a substring of company_num, such as "12"
        // in "0123", is enough for a match; failing that, the name is checked with
        // TsUtil.isTextSearch.
        if (_search_text.equals("")) {
            return true;
        }

        // 코드 번호에 대해 체크 한다.
        if (_item.company_num.contains(_search_text)) {
            return true;
        }

        return TsUtil.isTextSearch(_item.company_name, _search_text);
    }

    /**
     * 스크린 변경 이벤트 수신 함수
     *
     * @param _obj 변경 스크린 지정 값 객체
     */
    private void onNotifyParsingChangeMainScreen(Object _obj) {
        // The payload must be a SCREEN_MODE; any other type fails the cast.
        if (_obj == null) {
            return;
        }

        changeScreen((SCREEN_MODE) _obj);
    }

    /**
     * 운행 관련 소켓 수신 이벤트 처리 함수
     *
     * @param _obj 프로토콜 객체
     */
    private void onNotifyParsingSocketRecvPacket(Object _obj) {
        if (_obj == null) {
            return;
        }

        // Acts on two command numbers only; onRecvControllerEvent also forwards every packet to
        // the current fragment after this returns.
        switch (((PK_BASE) _obj).getHeadCmd()) {
            case 1101: {
                // Command 1101 triggers receiveJobLog.
                receiveJobLog();
            }
            break;

            case 1002: {
                /**
                 * 로그인 응답 수신 여부를 기록한다.
                 */
                m_is_login_check = true;
                /**
                 * 파이어베이스에 로그를 남길 사용자 ID 설정
                 */
                FirebaseAnalytics.getInstance(this).setUserId(String.valueOf(getAppCore().getAppDoc().mLoginInfoHttp.company_user_id));
                // Crashlytics gets the same company_user_id as Analytics above, so both tag their
                // reports with one user ID.
                FirebaseCrashlytics.getInstance().setUserId(String.valueOf(getAppCore().getAppDoc().mLoginInfoHttp.company_user_id));
            }
            break;
        }
    }

    /**
     * WEB 수신 이벤트 처리 함수
     *
     * @param _what MSG_WHAT 정의값
     * @param _obj  프로토콜 객체
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }

        // Chooses by the procedure name of the web response; any response not listed goes straight
        // to the current fragment.
        switch (((ProtocolHttpRest) _obj).getProcName()) {
            case ORDER_LIST:
                onRecvDataList();
                break;
            case REG_COMPANY_LIST:
                // DOMAIN_OBJECT_CHANGED sets this flag before it requests the list, so only a
                // response that follows a flagged change refreshes the screen.
                if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
                    getAppCore().getAppDoc().setCompanyListChange(false);    // 화면 갱신시에만 변경 상태를 리셋한다.
                    onRecvDataList();
                }

                break;
            case COMPANY_ORDER_SHARE_LIST:
                /**
                 * 공유 업체 변경 시 공유 업체가 변경 되었으니 리스트 업데이트를 수행 하기위해 화면 데이터 갱신 함수를 수신 함.
                 */
                if (getAppCore().getAppDoc().isCompanyShareStateChange()) {
                    // Resets the share-change flag before forwarding, so a repeated response with
                    // no new change is not forwarded again.
                    getAppCore().getAppDoc().setShareCompanyStateChange(false);
                    if (m_fragment_class != null) {
                        m_fragment_class.onRecvControllerEvent(_what, _obj);
                    }
                }
                break;
            case COMPANY_ORDER_OBTAIN_SHOP_LIST:
                onRecvDataList();
                break;
            case ORDET_STATE_CHANGE:
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }

                break;
            default:
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }

                break;
        }
    }

    /**
     * 데이터 리스트 새로고침 함수
     */
    private void onRecvDataList() {
        // Ends the wait and loading states first, then tells the current fragment to redraw with
        // LIST_DATA_CHANGE and a null payload.
        setWaitHttpRes(false);
        displayLoading(false);

        if (m_fragment_class != null) {
            m_fragment_class.onRecvControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE, null);
        }
    }

    /**
     * 메시지 읽음 여부 리시브 함수
     */
    private void onRecvNoticeReadList() {
        // 메인 공지 사항을 한번만 체크 하도록 한다.
        if (m_is_main_notice_check) {
            return;
        }

        // When the read list is null the loop is skipped, but the method still marks itself done
        // below.
        if (getAppCore().getAppDoc().mNoticeReadList != null) {
            for (ObjNoticeReadList.Item item : getAppCore().getAppDoc().mNoticeReadList.getList()) {
                // 확인하지 않은 메시지만 다시 추가 한다.
                if (item.is_read == 0) {
                    // Queues each unread item as a NOTICE message using its nid; every item is
                    // then set to read, so a later pass over the same list would queue nothing.
                    ObjMessageData message_data = new ObjMessageData(ObjMessageData.TYPE.NOTICE.ordinal(), item.nid);
                    getAppCore().getAppDoc().pushNoticeBoardData(message_data);
                }

                // 받은 데이터는 모두 읽음처리 한다.
                item.is_read = 1;
            }
        }

        // checkNoticeBoard(false) runs only when the inherited m_is_notice_check flag is set.
        if (m_is_notice_check && !m_is_main_notice_check) {
            checkNoticeBoard(false);
        }

        // The flag is set only after processing, and then the list view is refreshed.
        m_is_main_notice_check = true;
        onRecvDataList();
    }

    /**
     * 서버 운행 관련 정보 수신 완료 후 할 일 세팅 함수
     */
    private void receiveJobLog() {
        // 변화가 있으면 서버에서 데이터를 받아오도록 조건 처리 - 지금은 변화가 있다는 정보만 주고 우선 스쳐가도록 처리 함.

        if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
            // The branches are exclusive and run in this order: a company change wins over a
            // driver change, which wins over a shop change, so each call requests at most one
            // reload.
            getAppCore().requestRegCompanyList();
        } else if (getAppCore().getAppDoc().isHaveDriverListChange()) {
            MainDriverListFragment mainFrag = (MainDriverListFragment) m_fragment_pool.get(SCREEN_MODE.DRIVER_LIST);
            // Requests driver and shop reloads only while their fragment is visible; the false
            // argument is passed through unchanged.
            if (mainFrag.isVisible()) {
                mainFrag.requestDriverList(false);
            }
        } else if (getAppCore().getAppDoc().isHaveShopListChange()) {
            MainShopListFragment shopFrag = (MainShopListFragment) m_fragment_pool.get(SCREEN_MODE.SHOP_LIST);
            if (shopFrag.isVisible()) {
                shopFrag.requestShopList(false);
            }
        }

        // Returns when there is no job log or it holds no object; otherwise popObj is called once.
        if (getAppCore().getAppDoc().mJobLogList == null) {
            return;
        }

        if (!getAppCore().getAppDoc().mJobLogList.isHaveObj()) {
            return;
        }

        int job_type = getAppCore().getAppDoc().mJobLogList.popObj().job_type;
    }

    /**
     * 메인 화면 그룹 클릭 시 보여지는 그룹 목록 화면에서 리스트 갱신 함수
     */
    private boolean searchComapnyList(String _search_text) {
        // Returns false, closing the dialog with a toast, when no company list exists or the list
        // is empty; returns true when at least one company exists, even if the search text filters
        // out all of them.
        if (getAppCore().getAppDoc().mRegCompanyList != null) {
            ArrayList<ObjRegCompanyList.Item> aItem = getAppCore().getAppDoc().mRegCompanyList.getList();

            if (aItem != null) {
                // Clearing and refilling happen under mLockCompanyAdapter so concurrent searches
                // do not interleave items; the adapter is notified after the lock is released.
                synchronized (mLockCompanyAdapter) {
                    mCompanyAdapter.clearItem();

                    // 기업 목록 리스트가 있으면 다시 추가해 준다.
                    for (ObjRegCompanyList.Item item : aItem) {
                        if (item == null) {
                            continue;
                        }

                        if (isShowCompany(item, _search_text)) {
                            mCompanyAdapter.addItem(item);
                        }
                    }
                }
            }

            mCompanyAdapter.notifyDataSetChanged();
            // 기업 목록 리스트가 없으면 에러 메시지를 표시 한다.
            if (aItem == null || aItem.size() == 0) {
                // Reached only when the list is missing or empty. With 5 companies and search text
                // that matches none, the method still returns true and the dialog shows its empty
                // view instead.
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }
                getAppCore().showToast(getString(R.string.failed_company_size_0));
                return false;
            } else {
                return true;
            }
        } else {
            if (m_custom_dlg != null) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
    }


    /**
     * 메인 화면 그룹 클릭 시 보여지는 그룹 목록 화면 출력 함수
     */
    private void showRegCompanyList() {
        // Does nothing when no registered-company list has been loaded.
        if (getAppCore().getAppDoc().mRegCompanyList != null) {
            String title = getString(R.string.title_activity_user_company_check);
            // Search box view, given to createMessageBox as the dialog content.
            View formElementsView = (LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null));
            EditText edt_view_input_text = formElementsView.findViewById(R.id.edt_input_text);
            View btn_text_clear = (FloatingActionButton) formElementsView.findViewById(R.id.btn_text_clear);

            // The clear button's tint follows the current skin through ProjectColor.
            ViewCompat.setBackgroundTintList(btn_text_clear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
            btn_text_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _v) {
                    edt_view_input_text.setText("");
                }
            });

            edt_view_input_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence _s, int _start, int _count, int _after) {

                }

                @Override
                public void onTextChanged(CharSequence _s, int _start, int _before, int _count) {
                    // Each text change rebuilds the filtered list; when the company list is empty,
                    // searchComapnyList also closes the dialog.
                    searchComapnyList(_s.toString());
                }

                @Override
                public void afterTextChanged(Editable _s) {

                }
            });

            // Company list view, added to the dialog only after the dialog is shown.
            View formElementsView2 = (LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_company_check_listview, null));

            /**
             * 전체 기업 선택 버튼
             */
            TextView tvw_all_company = formElementsView2.findViewById(R.id.tvw_all_company);

            CustomRecyclerView cr_view = formElementsView2.findViewById(R.id.recycler_view);
            cr_view.setHasFixedSize(true);

            // let's set the empty view
            cr_view.setEmptyView(formElementsView2.findViewById(R.id.lay_empty_recycler_view));
            RecyclerView.LayoutManager lm = new CustomLinearLayoutManager(this);
            cr_view.setLayoutManager(lm);

            // Creates the adapter once and reuses it across dialog openings, so earlier selections
            // carry over until they are cleared.
            if (mCompanyAdapter == null) {
                mCompanyAdapter = new RecycleViewCompanyCheckListAdapter(this, null);
            }

            // Filters with the current search text; when no companies exist the dialog is never
            // built.
            if (!searchComapnyList(edt_view_input_text.getText().toString())) {
                return;
            }

            cr_view.setAdapter(mCompanyAdapter);

            tvw_all_company.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View _v) {
                    // Closes the dialog, clears the selection in AppDoc and in the adapter, passes
                    // null company IDs to the view model, resets the label to all companies and
                    // refreshes the list.
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg.isShowing()) {
                            m_custom_dlg.dismiss();
                        }
                        m_custom_dlg = null;
                    }
                    getAppCore().getAppDoc().clearSelComopanyList();
                    mCompanyAdapter.clearSelected();
                    mOrderMainViewModel.setCompanyIDs(null);
                    m_tvw_sel_company.setText(getString(R.string.text_all_company));
                    onRecvDataList();
                }
            });

            // createMessageBox builds the dialog; its OK and close callbacks set m_custom_dlg to
            // null when the user confirms or closes.
            m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", getString(R.string.close), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    m_custom_dlg = null;

                    getAppCore().getAppDoc().clearSelComopanyList();

                    // Sorts the selected items by company_id ascending, records each in AppDoc
                    // while mapping, and joins the names with commas; e.g. selections with id 7
                    // "B" and id 3 "A" give "A,B". An empty selection yields "", and the label
                    // falls back to all companies.
                    String comma_split_names = mCompanyAdapter.getSelected().stream().sorted(Comparator.comparingInt(i -> i.company_id)).map(i -> {
                        getAppCore().getAppDoc().addSelCompanyList(i);
                        return i.company_name;
                    }).reduce((i, j) -> i + "," + j).orElseGet(() -> "");

                    // companies 초기값
                    if (TsUtil.isEmptyString(comma_split_names)) {
                        comma_split_names = getString(R.string.text_all_company);
                    }
                    AppDoc appDoc = getAppCore().getAppDoc();

                    // The view model gets the IDs that AppDoc now holds, which match the sorted
                    // selection just added.
                    mOrderMainViewModel.setCompanyIDs(appDoc.getSelCompanyIds());
                    m_tvw_sel_company.setText(comma_split_names);
                    onRecvDataList();
                }

                @Override
                public void onCancelClickListener() {
                    m_custom_dlg = null;
                }

                @Override
                public void onCenterClickListener() {

                }
            }, formElementsView);

            // show() must run before addView, because the list view is added only when the dialog
            // is showing.
            if (m_custom_dlg != null) {
                m_custom_dlg.show();
            }

            if (m_custom_dlg != null) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.addView(formElementsView2);
                    formElementsView2.setFocusable(true);
                    formElementsView2.setFocusableInTouchMode(true);
                }
            }
        }
    }

    /**
     * 입력 화면 모드에 따른 화면 변화 (설정 상태 변화)
     *
     * @param _next_mode 화면 출력 모드 (0이 메인화면)
     */
    private void switchScreen(SCREEN_MODE _next_mode) {
        // Ignores a request for the mode already held in m_curr_screen_mode.
        if (_next_mode == m_curr_screen_mode) {
            return;
        }

        // NONE has no pool entry, so it ends here.
        BaseFragment next_fragment = m_fragment_pool.get(_next_mode);

        if (next_fragment == null) {
            return;
        }

        if (mViewPager != null) {
            // The page index is the ordinal, which equals the tab position for the four real
            // modes; e.g. SHOP_LIST is 2 for both. The current fragment changes only when the
            // pager exists.
            m_fragment_class = next_fragment;
            mViewPager.setCurrentItem(_next_mode.ordinal());
            m_tab_selected_item = _next_mode.ordinal();
        }
    }

    /**
     * 탭 선택 시 해당 화면으로 전환하는 함수
     *
     * @param _pos 선택된 탭 위치
     */
    private void onTabChange(int _pos) {
        switchScreen(getTabScreenMode(_pos));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 기사 조종 관련 화면으로 이동 한다.
            case R.id.btn_driver_view: {
                // The map activity class that opens depends on the map type in AppDoc.
                Intent intent_driver_map = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapDriverControlClass(getAppCore().getAppDoc().mMapType));
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent_driver_map);
                break;
            }
            case R.id.tvw_sel_company: {
                showRegCompanyList();
                break;
            }
            // 신규 주문 생서 화면으로 이동 한다.
            case R.id.btn_order_new: {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    startActivityWithFadeInOut(intent);
                } else {
                    getAppCore().showToast(getString(R.string.failed_not_auth));
                }

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 1. checkAppLife()-> checkAppErrorExit()으로 인하여 이 부분이 먼저 세팅 되어야 한다.
        AppCore.getInstance();

        // Stops setup if the app life check fails; checkAppErrorExit relies on AppCore being
        // created just above.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // When login info already exists, the delayed check below shows no error.
        m_is_login_check = getAppCore().getAppDoc().mLoginInfoHttp != null;
        // 2. 실제 서버 접속을 위한 정책 완화 등의 수행 문장.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitNetwork().build());

        initFragment();        // 1. 하부 화면이 될 객체가 먼저 있어야 한다.
        initTab();              // 2. 여기서 화면이 신규로 등록된다.
        initView();
        drawScreen();

        // 최초 화면으로 이동한다.
        changeScreen(SCREEN_MODE.ORDER_LIST);

        // 서버로 부터 처리에 응답이 없을 경우 처리 한다.
        Handler handler = mLoginCheckHandler;
        // Fires 10 seconds after onCreate; if neither existing login info nor socket command 1002
        // has set m_is_login_check by then, an error box appears and its OK button exits through
        // checkAppErrorExit.
        Runnable r = new Runnable() {
            public void run() {
                Log.e(TAG, "run: login chekck is " + m_is_login_check);
                if (!m_is_login_check) {
                    showMessageBox(getString(R.string.failed_app_error), new CustomDialogListener() {
                        @Override
                        public void onCancelClickListener() {

                        }

                        @Override
                        public void onCenterClickListener() {

                        }

                        @Override
                        public void onOkClickListener() {
                            checkAppErrorExit();
                        }
                    });
                }
            }
        };

        handler.postDelayed(r, 10000);

        // The factory supplies the driver filter and the app database.
        mDriverListViewModel = new ViewModelProvider(this, new DriverListViewModelFactory(driverFilter,
                AppCore.getInstance().getDatabase())).get(DriverListViewModel.class);

        mOrderMainViewModel = new ViewModelProvider(this).get(OrderMainViewModel.class);

        // Writes each value of the driver state bar to the order report text; LiveData delivers
        // values only while this activity is at least started.
        mDriverListViewModel.getDriverStateBar().observe(this, s -> {
            drawOrderCountCard(s);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending login check so it cannot fire after destruction.
        mLoginCheckHandler.removeCallbacksAndMessages(null);

        // Detaches both listeners; the tab listener is detached and the tabs removed only while
        // the TabLayout still exists.
        if (m_tab_change_listener != null) {
            if (mViewPager != null) {
                mViewPager.removeOnPageChangeListener(m_tab_change_listener);
                m_tab_change_listener = null;
            }
        }


        if (m_tab_selected_listener != null) {
            if (mTabLayout != null) {
                mTabLayout.removeOnTabSelectedListener(m_tab_selected_listener);
                mTabLayout.removeAllTabs();
                m_tab_selected_listener = null;
                mTabLayout = null;
            }
        }
    }


    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // When the core is missing, the app is exiting or this activity is not visible, the event
        // goes only to BaseActivity and never reaches the fragment.
        if (getAppCore() == null) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        if (getAppCore().isAppExit()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        if (!isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case SOCKET_CONNECT_SUCCESS: {
                // With the socket connected, checkRunningStatus skips its connect branch and
                // requests a location update; the fragment is told afterwards.
                checkRunningStatus();

                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }

                checkMessageRead();
            }
            break;

            case SOCKET_CONNECT_FAIL: {
                super.onRecvControllerEvent(_what, _obj);
            }
            break;

            case SOCKET_DISCONNECTED: {
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }

                super.onRecvControllerEvent(_what, _obj);
                super.onRecvControllerEvent(_what, _obj);
            }
            break;

            // 소켓 패킷 수신에 대한 처리
            case SOCKET_RECV_PACKET: {
                // Parses the packet here first, then hands it to the current fragment as well.
                onNotifyParsingSocketRecvPacket(_obj);

                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }
            }
            break;

            // 메인 화면 변경 요청 수신
            case CHANGE_MAIN_SCREEN: {
                // A screen change selects the matching tab, which in turn switches the pager page.
                onNotifyParsingChangeMainScreen(_obj);
            }
            break;

            // 에러 메시지 출력
            case SHOW_ERROR_MESSAGE: {
                // Shows error text only when a String payload is present.
                if (_obj != null) {
                    showMessageBox((String) _obj);
                }
            }
            break;

            // 목록 데이터 변경 전달
            case LIST_DATA_CHANGE:
            case LIST_DATA_RELOAD: {
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }
            }
            break;

            // GPS 위치 수신 전달
            case GPS_RECV_LOCATE: {
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }
            }
            break;

            // WEB 서버 응답에 대한 처리 함수
            case WEB_RECV_JSON: {
                // The fragment is not called directly here; onNotifyParsingWebRecvJson decides for
                // each response.
                onNotifyParsingWebRecvJson(_what, _obj);
            }
            break;

            // 메인 화면 그리기 변화
            case DRAW_MAIN_UI: {
                if (m_fragment_class != null) {
                    m_fragment_class.onRecvControllerEvent(_what, _obj);
                }
            }
            break;

            case DOMAIN_OBJECT_CHANGED:
                // Raises the flags before the three requests, so the company and share-list
                // responses pass the checks in onNotifyParsingWebRecvJson and refresh the screen.
                getAppCore().getAppDoc().setCompanyListChange(true);
                getAppCore().getAppDoc().setShareCompanyStateChange(true);
                getAppCore().requestRegCompanyList();
                getAppCore().requestCompanyShareList();
                getAppCore().requestCompanyObtainShopList();
                break;

            default: {
                super.onRecvControllerEvent(_what, _obj);
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the same life check as onCreate; a missing core or exit state then ends the app
        // through exitApp.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // 백그라운드 재시작 채크
        if (getAppCore() == null) {
            exitApp();
            return;
        }

        if (getAppCore().isAppExit()) {
            exitApp();
            return;
        }

        // GPS Top menu check
        boolean is_gps_sensor_off = getAppCore().m_is_gps_off;

        // 백그라운드 서비스 동작 시작: 안드로이드 8 이상은 포그라운드 서비스로 시작한다.
        if (!TsUtil.isServiceRunning(this)) {
            // From API 26 (Android O) the background service is started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(this, BackgroundService.class));
            } else {
                startService(new Intent(this, BackgroundService.class));
            }
        } else {
            // 서비스는 실행 중이지만 AppCore의 서비스 객체가 null일 경우: 서비스를 재 가동하도록 한다.
            if (getAppCore().getService() == null) {
                // The service is running but AppCore holds no reference to it, so it is stopped
                // and started again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(new Intent(this, BackgroundService.class));
                    startForegroundService(new Intent(this, BackgroundService.class));
                } else {
                    stopService(new Intent(this, BackgroundService.class));
                    startService(new Intent(this, BackgroundService.class));
                }
            }
        }

        // Tries to connect, or requests a location update, on every resume.
        checkRunningStatus();

        // A pending screen mode in AppDoc is popped and its tab selected.
        if (getAppCore().getAppDoc().isHaveNextMainScreenMode()) {
            changeScreen(getAppCore().getAppDoc().popNextMainScreenMode());
        }

        // Sends requests only for data that AppDoc flags as changed; onNotifyParsingWebRecvJson
        // resets the flags when the responses are shown.
        if (getAppCore().getAppDoc().isHaveCompanyListChange()) {
            getAppCore().requestRegCompanyList();
        }

        if (getAppCore().getAppDoc().isCompanyShareStateChange()) {
            getAppCore().requestCompanyShareList();
        }

        // Closes any company dialog still open from before the pause.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }

            m_custom_dlg = null;
        }

        // Reapplies the background only when the skin has changed; skin 15 gets the night shape
        // and any other skin the normal one. m_prev_skin updates only when tabs exist, so a later
        // resume retries.
        if (m_prev_skin != getAppCore().getAppDoc().mSkin) {
            if (mTabLayout != null) {
                m_prev_skin = getAppCore().getAppDoc().mSkin;

                if (15 == getAppCore().getAppDoc().mSkin) {
                    mTabLayout.setBackgroundResource(R.drawable.shape_main_tab_night);
                } else {
                    mTabLayout.setBackgroundResource(R.drawable.shape_main_tab);
                }
            }
        }

        // When the stored value differs from 136, it is set to 136 and written to the device, so
        // the alert appears once until the stored value differs again; an empty alert string shows
        // nothing.
        if (getAppCore().getAppDoc().mUpdateAlarmMessage != 136) {
            getAppCore().getAppDoc().mUpdateAlarmMessage = 136;
            getAppCore().getDevice().writeUpdateAlarmMessage(getAppCore().getAppDoc().mUpdateAlarmMessage);

            if (!TsUtil.isEmptyString(getString(R.string.action_update_alert))) {
                showMessageBox(getString(R.string.action_update_alert));
            }
        }

        // 상단 메뉴 UI 출력
        String comma_split_names;
        // A null selection shows all companies; otherwise names are joined with ", ", e.g. "A, B".
        // An empty but non-null list gives an empty label.
        if (getAppCore().getAppDoc().getSelCompanyList() != null) {

            comma_split_names = "";
            for (ObjRegCompanyList.Item item : getAppCore().getAppDoc().getSelCompanyList()) {
                if (!TsUtil.isEmptyString(comma_split_names)) {
                    comma_split_names += ", ";
                }
                comma_split_names += item.company_name;
            }
        } else {
            comma_split_names = getString(R.string.text_all_company);
        }
        m_tvw_sel_company.setText(comma_split_names);

        // The view model reloads its options from AppDoc on each resume.
        mOrderMainViewModel.setDataFromOption(getAppCore().getAppDoc());

        // 메시지 리드 리스트를 수신된 후 서버 저정 정보에 대한 채크를 수행 한다.
        onRecvNoticeReadList();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Requests both location permissions with request code 100 only when neither is granted;
        // holding either one skips the request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
            }
        }
    }

    private void checkMessageRead() {
    }

    /**
     * Receives strings from the driver state bar observer set up in onCreate.
     */
    private void drawOrderCountCard(String s) {
        m_tvw_order_report.setText(s);
    }

    private void drawScreen() {
    }

    @Override
    public void onBackPressed() {
        // Calls showExit in place of the default back handling, so the activity is not finished
        // here.
        showExit();
    }
}
