/*
 * Shows the logged-in company's orders in a list with state filters, search, sorting, text-size,
 * touch-lock and auto-scroll controls, plus a per-order action menu. onCreateView builds the views
 * and takes an activity-scoped OrderMainViewModel, whose order, count and filter LiveData drive
 * the adapter, the checkbox counts and the search and sort labels. A row tap loads the full order
 * from the database and opens showOrderMenu, which stores it in m_sel_order. Menu actions send
 * HTTP requests through b0().onRequestJsonData, and the answers come back as WEB_RECV_JSON events
 * that onNotifyParsingWebRecvJson routes by procedure name to receive handlers, which end the
 * loading state and usually clear m_sel_order. Socket packets add, remove or update rows in the
 * adapter directly, and m_custom_dlg tracks the one dialog that can be dismissed from outside.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCount;
import melneren.companyuser.mobileapp.object.ObjOrderReceipt;
import melneren.companyuser.mobileapp.object.ObjOrderStateChange;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.protocol.PK_BASE;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.DriverSelectActivity;
import melneren.companyuser.mobileapp.ui.OrderLogListActivity;
import melneren.companyuser.mobileapp.ui.PhotoActivity;
import melneren.companyuser.mobileapp.ui.ReceiptActivity;
import melneren.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgReceiptSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.OrderMainAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;
import melneren.companyuser.mobileapp.ui.message.MessageDriverDetailActivity;
import melneren.companyuser.mobileapp.ui.message.MessageShopDetailActivity;
import melneren.companyuser.mobileapp.ui.orderDetail.OrderDetailActivity;
import melneren.companyuser.viewmodel.OrderMainViewModel;

/**
 * Acts as its own checkbox, click and Handler.Callback listener, so every filter checkbox and
 * button is routed through onCheckedChanged and onClick, and handleMessage also serves as the
 * callback for order-list requests.
 */
public class MainOrderListFragment extends BaseFragment
        implements CompoundButton.OnCheckedChangeListener, View.OnClickListener , Handler.Callback {



    private static final String TAG = MainOrderListFragment.class.getSimpleName();

    private final int mDrawConStateTicks = 0;

    //** 리사이클러뷰
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows are rebuilt from the view model through mRvAdapter and edited directly by socket
     * packets; the scroll listener on this view switches auto-scroll on and off.
     */
    private  CustomRecyclerView mRecyclerView;
    private  LinearLayoutManager mRvLayoutManager;
    /**
     * Created in initRecyclerView before onCreateView registers mRvAdapter::replaceAll, so it must
     * exist before the observers are added.
     */
    private  OrderMainAdapter mRvAdapter;
    /**
     * Obtained from the host activity's ViewModelProvider, so it is shared with anything else in
     * that activity and keeps its filter, search and sort state across this fragment's view
     * re-creation.
     */
    private OrderMainViewModel mOrderMainViewModel;

    enum EVENT {
        ORDER_SELECT,
    }


    /**
     * The dialog that outside code may dismiss. Each dialog builder here stores its dialog in this
     * field and OK or item handlers set it back to null, so opening a second dialog replaces the
     * reference to the first.
     */
    private CustomDialog m_custom_dlg = null;
    /**
     * Set only after onCreateView has built the views, so setUserVisibleHint does not run
     * onSetResumeScreen against views that are not there yet.
     */
    private boolean m_is_create_screen = false;
        //** View

    private CheckBox m_chk_state_sel_0 = null;
    /**
     * With m_chk_state_sel_0 these five boxes cover the order states in groups: box 0 stands for
     * states 0 and 1, box 4_5 for states 3, 4 and 5, and the others for a single state each (see
     * onClickStateSelState).
     */
    private CheckBox m_chk_state_sel_2 = null;
    private CheckBox m_chk_state_sel_4_5 = null;
    private CheckBox m_chk_state_sel_6 = null;
    private CheckBox m_chk_state_sel_7 = null;

    /**
     * Tapping this layout toggles mIsOrderTouchLock; its text and icon are kept in step by
     * onClickOrderTouchLock and checkRunningStatus.
     */
    private LinearLayout m_lay_order_touch_lock = null;
    private TextView m_tvw_order_touch_lock = null;
    private ImageView m_ivw_order_touch_lock = null;
    private Button m_btn_order_search = null;
    private Button m_btn_order_sorting = null;
    private Button m_btn_auto_scroll = null;

    /**
     * The order the open menu or a pending request acts on. showOrderMenu sets it; actions that
     * finish at once clear it, while driver search (cases 2 and 3), address change (23), cancel
     * (7) and deny (16) keep it until their response, result or dialog ends.
     */
    private ObjOrder m_sel_order = null;
    /**
     * Remembered by requestDriverFind and passed to DriverSelectActivity when the DRIVER_FIND_LIST
     * answer arrives.
     */
    private DriverSelectActivity.RequestType m_order_baecha_type;
    private static int clickType = 0;


    /**
     * While true, tapping a row or its driver shows a toast and does nothing else.
     */
    private boolean mIsOrderTouchLock = false;
    /**
     * True means the list stays at the top. Socket updates and list reloads call
     * notifyDataSetChanged only while it is true, and the scroll listener turns it off when the
     * user scrolls away from the first row.
     */
    private boolean m_is_auto_scroll = true;

    /**
     * Request code for DriverSelectActivity, started once the driver list answer arrives.
     */
    private static final int DRIVER_SELECT = 904;


    private final Object mLockDriverAdapter = new Object();
    private DlgDriverSelectListAdapter mDriverAdapter = null;


    ///검색오더.
    ObjKeyStringPair selSorting = null;
    /**
     * selSorting (above) is the chosen sort entry and this is the chosen search type.
     * selOrderSearch is reset to the list's first entry each time the search dialog opens and set
     * to null when a search is cancelled.
     */
    ObjKeyStringPair selOrderSearch = null;
    /**
     * Trimmed search text from the search dialog; an empty value means no keyword search.
     */
    private String m_search_order_text = "";

    /**
     * Becomes true once onSetResumeScreen gets past its guards; until then every onResume retries
     * it.
     */
    private boolean m_is_resume_start = false;
    /**
     * Set by onPause and cleared when a later resume or visibility change has refreshed the
     * screen.
     */
    private boolean m_is_pause = false;

    public boolean isOrderListRefreshEnable = true;

    /**
     * Each of these is a distinct single bit, so several can be combined with | and tested with &.
     */
    public static final int FLAG_DRAW_SET_LIST = 0x40;
    public static final int FLAG_DRAW_SORT_LIST = 0x80;
    public static final int FLAG_DRAW_LIST_NOTIFY = 0x100;
    public static final int FLAG_DRAW_LIST_NOTIFY_DATA_CHANGE = 0x200;
    public static final int FLAG_DRAW_LIST_SCROLL_TOP = 0x400;

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment from saved
     * state.
     */
    public MainOrderListFragment() {

    }

    /**
     * Adds the step to the stored size and accepts the result only within 11 to 30. For example,
     * 30 + 1 = 31 shows the maximum toast and changes nothing, while 20 - 1 = 19 is stored in
     * AppDoc, written to the device and all rows are rebound through notifyDataSetChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void changeTextSize(int _size)
    {
        int new_size = b0().getAppDoc().mOrderTextSize + _size;
        if (new_size > 30) {
            b0().showToast(getString(R.string.failed_max_value_text_size));
        } else if (new_size < 11) {
            b0().showToast(getString(R.string.failed_min_value_text_size));
        } else {
            b0().getAppDoc().mOrderTextSize = new_size;
            b0().getDevice().writeTextSize(new_size);
            mRvAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Brings the touch-lock text and icon and the auto-scroll label in line with the two flags. It
     * is called on resume and on socket connect and disconnect, so it checks each view for null
     * first.
     */
    private void checkRunningStatus() {
        if (null == b0()) {
            return;
        }

        if (null != m_tvw_order_touch_lock && null != m_ivw_order_touch_lock) {
            if (mIsOrderTouchLock) {
                m_tvw_order_touch_lock.setText(b0().getAppCurrentActivity().getString(R.string.text_lock));
                m_ivw_order_touch_lock.setImageResource(R.drawable.ic_order_touch_lock);
            }
            else
            {
                m_tvw_order_touch_lock.setText(b0().getAppCurrentActivity().getString(R.string.text_release));
                m_ivw_order_touch_lock.setImageResource(R.drawable.ic_order_touch_unlock);
            }
        }

        if(null != m_btn_auto_scroll) {
            if (m_is_auto_scroll) {
                m_btn_auto_scroll.setText(b0().getAppCurrentActivity().getString(R.string.text_scroll_fix));
            } else {
                m_btn_auto_scroll.setText(b0().getAppCurrentActivity().getString(R.string.text_scroll_release));
            }
        }


    }
    /**
     * Sends the order as a new one: saveOrder is given order id 0 and state 0, and the memo is
     * built from the source order as described in saveOrder.
     */
    private void copyOrder(@NotNull ObjOrder objOrder) {
        saveOrder(objOrder, 0, 0, objOrder.order_biz_date+"_"+objOrder.order_num+"_"+objOrder.extern_data_string+"(오더복사)");
    }

    // ORDER_OBJ_SAVE of the order's fields with the order_id, state_cd and order_extra_memo given.
    private void saveOrder(@NotNull ObjOrder objOrder, long orderId, int stateCd, String extraMemo) {
                    // A copy sends order_id and state_cd as 0 rather than copied, and shop_tel_num
                    // takes caller_id. Its order_extra_memo joins business date, order number and
                    // extern string with "_" and appends "(오더복사)". For example, biz date 7, number
                    // 15 and extern "A" give "7_15_A(오더복사)". A null field is written as "null" by
                    // string concatenation.
                    String[] strData = new String[]
                            {
                                    "order_id="+orderId,
                                    "order_type_cd="+objOrder.order_type_cd,
                                    "state_cd="+stateCd,
                                    "date_1="+objOrder.date_1_ticks,
                                    "dpt_locate_crypt_x="+objOrder.dpt_locate_crypt_x,
                                    "dpt_locate_crypt_y="+objOrder.dpt_locate_crypt_y,
                                    "dpt_locate_name="+objOrder.dpt_locate_name,
                                    "dpt_locate_address="+objOrder.dpt_locate_address,
                                    "dpt_locate_alternative_address="+objOrder.dpt_locate_alternative_address,
                                    "dpt_locate_memo="+objOrder.dpt_locate_memo,
                                    "dpt_person_name="+objOrder.dpt_person_name,
                                    "dpt_person_tel_num="+objOrder.dpt_person_tel_num,
                                    "dpt_person_memo="+objOrder.dpt_person_memo,
                                    "arv_locate_crypt_x="+objOrder.arv_locate_crypt_x,
                                    "arv_locate_crypt_y="+objOrder.arv_locate_crypt_y,
                                    "arv_locate_name="+objOrder.arv_locate_name,
                                    "arv_locate_address="+objOrder.arv_locate_address,
                                    "arv_locate_alternative_address="+objOrder.arv_locate_alternative_address,
                                    "arv_locate_memo="+objOrder.arv_locate_memo,
                                    "arv_person_name="+objOrder.arv_person_name,
                                    "arv_person_tel_num="+objOrder.arv_person_tel_num,
                                    "arv_person_memo="+objOrder.arv_person_memo,
                                    "locate_distance="+objOrder.locate_distance,
                                    "customer_cost="+objOrder.customer_cost,
                                    "customer_pay_type_cd="+objOrder.customer_pay_type_cd,
                                    "shop_id="+objOrder.shop_id,
                                    "shop_tel_num="+objOrder.caller_id,
                                    "shop_cost="+objOrder.shop_cost,
                                    "shop_request_time="+objOrder.shop_request_time,
                                    "shop_request_memo="+objOrder.shop_request_memo,
                                    "driver_order_fee="+objOrder.driver_order_fee,
                                    "bind_order_id="+objOrder.bind_order_id,
                                    "shop_cost_company_support_amount="+objOrder.shop_cost_company_support_amount,
                                    "shop_cost_memo="+objOrder.shop_cost_memo,
                                    "company_id="+objOrder.company_id,
                                    "order_extra_memo="+extraMemo
                            };

                    // Unlike the other request helpers in this class, it turns on neither the
                    // loading display nor the wait flag.
                    b0().onRequestJsonData(HTTP.ORDER_OBJ_SAVE, null, strData, null, false, null);

    }

    // 주소 변경 (request 1001): the map's 저장 returns the picked place in the extras that
    // OrderDetailActivity's locationInfoLauncher reads; the order is saved with it as its arrival.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && data != null) {
            m_sel_order.arv_locate_name = data.getStringExtra("LocationInfoName");
            m_sel_order.arv_locate_address = data.getStringExtra("LocationInfoAddress");
            m_sel_order.arv_locate_alternative_address = data.getStringExtra("LocationInfoRoadAddress");
            m_sel_order.arv_locate_memo = data.getStringExtra("LocationInfoAddressDetail");
            // Latitude goes into the _y field and longitude into the _x field, the same pairing
            // that case 23 uses when it sends the order's arrival point to the map.
            m_sel_order.arv_locate_crypt_y = data.getDoubleExtra("LocationInfoLat", 0.0d);
            m_sel_order.arv_locate_crypt_x = data.getDoubleExtra("LocationInfoLng", 0.0d);
            // The order keeps its own id and state, so the request targets the existing order
            // rather than creating a copy; order_extra_memo is sent as an empty string.
            saveOrder(m_sel_order, m_sel_order.order_id, m_sel_order.state_cd, "");
            m_sel_order = null;
        }
    }
    /**
     * Observer of the count LiveData. It draws nothing without ORDER_OBJ_LIST authority or without
     * data. Grouped boxes show summed counts, so state counts 3 = 2, 4 = 1 and 5 = 4 make the 4_5
     * box read its label, a line break and 7.
     */
    private void drawOrderCount(ObjOrderCount _data) {
        AppCore ac = b0();
        if (null == ac) {
            return;
        }

        if (!ac.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            return;
        }

        if (null == _data) return;
        int order_state_count_0 = _data.state_cd_0_count + _data.state_cd_1_count;
        m_chk_state_sel_0.setText(b0().getAppCurrentActivity().getString(R.string.state_0) + "\r\n" + String.format(b0().getAppCurrentActivity().getString(R.string.text_count2), order_state_count_0));
        int order_state_count_2 = _data.state_cd_2_count;
        m_chk_state_sel_2.setText(b0().getAppCurrentActivity().getString(R.string.state_2) + "\r\n" + String.format(b0().getAppCurrentActivity().getString(R.string.text_count2), order_state_count_2));
        int order_state_count_4_5 = _data.state_cd_3_count + _data.state_cd_4_count + _data.state_cd_5_count;
        m_chk_state_sel_4_5.setText(b0().getAppCurrentActivity().getString(R.string.state_4_5) + "\r\n" + String.format(b0().getAppCurrentActivity().getString(R.string.text_count2), order_state_count_4_5));
        int order_state_count_6 = _data.state_cd_6_count;
        m_chk_state_sel_6.setText(b0().getAppCurrentActivity().getString(R.string.state_6) + "\r\n" + String.format(b0().getAppCurrentActivity().getString(R.string.text_count2), order_state_count_6));
        int order_state_count_7 = _data.state_cd_7_count;
        m_chk_state_sel_7.setText(b0().getAppCurrentActivity().getString(R.string.state_7) + "\r\n" + String.format(b0().getAppCurrentActivity().getString(R.string.text_count2), order_state_count_7));

        // A pull-to-refresh spinner is stopped here, once new counts have been drawn.
        if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

    }
    /**
     * Wires pull-to-refresh, the divider, the row click handlers, the scroll listener that tracks
     * auto-scroll, and finally the adapter.
     */
    private void initRecyclerView(final View _v) {
        swipeRefreshLayout = _v.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "onRefresh: isOrderListRefreshEnable - " + isOrderListRefreshEnable );

                // While the sync server is still catching up, a pull does nothing and the spinner
                // keeps turning until drawOrderCount or receiveMissingOrderList stops it.
                if (b0().getSyncServer() != null && !b0().getSyncServer().isAllSynced()) {
                    return;
                }
                            mOrderMainViewModel.refreshOrderList();
            }
        });

        mRecyclerView = _v.findViewById(R.id.fragment_recycler_view);
        // 리사이클러뷰에 일정한 사이즈(item 의 사이즈가 같음)
        mRecyclerView.setHasFixedSize(true);
        // With no item animator, rows change in place without animation when the adapter is
        // notified.
        mRecyclerView.setItemAnimator(null);
        View mEmptyView = _v.findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(mEmptyView);


        // LayoutManager 를 설정해 줍니다. RecyclerView 에서는 LayoutManager 가 필수입니다 :)
        mRvLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mRvLayoutManager);


        //line divider
        DividerItemDecoration dividerItemDecoration =new DividerItemDecoration(b0().getAppCurrentActivity(), LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        OnEntryClickListener onEntryClickListener;
         // Users whose login authority_level is 44 get no listener, so tapping a row or its driver
         // does nothing for them.
         if (b0().getAppDoc().mLoginInfoHttp.authority_level == 44) {
             onEntryClickListener=null;
         }
         else{
             onEntryClickListener=new OnEntryClickListener() {
                 @Override
                 public void onDriverClick(View v, int type, int position) {
                     if (mIsOrderTouchLock) {
                         b0().showToast(getString(R.string.text_order_touch));
                         return;
                     }

                     if (false == b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
                         return;
                     }

                     // position indexes the adapter's current list, the same list that replaceAll
                     // and socket updates change.
                     OrderMainItem order = mRvAdapter.getCurrentList().get(position);
                     if (null == order)
                         return;
                     // A driver_id of 0 means no driver is assigned, so there is no driver screen
                     // to open.
                     if (0 == order.driver_id) return;

                     // Opens the driver-control screen class chosen for the user's map type, with
                     // the driver id as an extra.
                     Intent i = new Intent(b0().getAppCurrentActivity(), TsUtil.getMapDriverControlClass(b0().getAppDoc().mMapType));
                     i.putExtra(getString(R.string.key_driver_id), order.driver_id);
                     b0().getAppCurrentActivity().startActivityWithFadeInOut(i);

                 }

                 @Override
                 public void onEntryClick(View v, int type, final int position) {
                     if (mIsOrderTouchLock) {
                         b0().showToast(getString(R.string.text_order_touch));
                         return;
                     }
                     // The row is captured on the UI thread before the database work, so later
                     // list changes do not alter which order is looked up.
                     final OrderMainItem item = mRvAdapter.getCurrentList().get(position);
                     // The full ObjOrder is read on the database handler ahead of its queued work,
                     // and the menu is then posted back to the UI thread through the RecyclerView.
                     // A missing order reaches showOrderMenu as null and shows a not-found toast.
                     b0().getDbHandler().postAtFrontOfQueue(() -> {
                         ObjOrder order = b0().getDatabase().objOrderDAO().select(item.order_id);
                         mRecyclerView.post(() -> showOrderMenu(order));
                     });
                 }
             };
         }

        mRvAdapter = new OrderMainAdapter();
        mRvAdapter.setOnEntryClickListener(onEntryClickListener);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //** 맨 위에서 벗어나면 자동스크롤 해제, 맨 위로 돌아오면 다시 설정.
                if (layoutManager.findFirstVisibleItemPosition() != 0 && m_is_auto_scroll) {
                    // onClickAutoScroll toggles, so calling it here switches auto-scroll off once
                    // the first visible row is no longer row 0; false suppresses the explanatory
                    // message box.
                    onClickAutoScroll(false);
                } else if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !m_is_auto_scroll) {
                    // Toggling again switches auto-scroll back on when row 0 is fully visible,
                    // which also scrolls to position 0. For example, scrolling until row 3 is
                    // first turns it off, and scrolling back to the top turns it on.
                    onClickAutoScroll(false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mRecyclerView.setItemAnimator(null);
        // The adapter is attached last, after its click listener and the scroll listener are set.
        mRecyclerView.setAdapter(mRvAdapter);
    }

    /**
     * The recycler view is set up first, then the filter boxes, buttons and sort label; the boxes
     * take their checked state from AppDoc.
     */
    private void initView(View _v) {
        initRecyclerView(_v);

        m_chk_state_sel_0 = (CheckBox) _v.findViewById(R.id.chk_state_sel_0);
        m_chk_state_sel_2 = (CheckBox) _v.findViewById(R.id.chk_state_sel_2);
        m_chk_state_sel_4_5 = (CheckBox) _v.findViewById(R.id.chk_state_sel_4_5);
        m_chk_state_sel_6 = (CheckBox) _v.findViewById(R.id.chk_state_sel_6);
        m_chk_state_sel_7 = (CheckBox) _v.findViewById(R.id.chk_state_sel_7);

        m_lay_order_touch_lock = (LinearLayout) _v.findViewById(R.id.lay_order_touch_lock);
        m_ivw_order_touch_lock = (ImageView) _v.findViewById(R.id.ivw_order_touch_lock);
        m_tvw_order_touch_lock = (TextView) _v.findViewById(R.id.tvw_order_touch_lock);

        m_btn_order_search = (Button) _v.findViewById(R.id.btn_order_search);
        m_btn_order_sorting = (Button) _v.findViewById(R.id.btn_order_sorting);

        m_btn_auto_scroll = (Button) _v.findViewById(R.id.btn_auto_scroll);

        m_lay_order_touch_lock.setOnClickListener(this);
        m_btn_order_sorting.setOnClickListener(this);
        m_btn_auto_scroll.setOnClickListener(this);

        _v.findViewById(R.id.ibtn_order_text_size_up).setOnClickListener(this);
        _v.findViewById(R.id.ibtn_order_text_size_down).setOnClickListener(this);
        m_btn_order_search.setOnClickListener(this);

        setThemeCheckBox(m_chk_state_sel_0);
        setThemeCheckBox(m_chk_state_sel_2);
        setThemeCheckBox(m_chk_state_sel_4_5);
        setThemeCheckBox(m_chk_state_sel_6);
        setThemeCheckBox(m_chk_state_sel_7);

        //** 권한처리 접수대기 필터.
        if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_STATE_0_MANAGEMENT)) {
            // Without ORDER_STATE_0_MANAGEMENT the box is hidden and gets no listener, so the
            // stored show-state of states 0 and 1 is never changed from this screen.
            m_chk_state_sel_0.setChecked(false);
            m_chk_state_sel_0.setEnabled(false);
            m_chk_state_sel_0.setVisibility(View.GONE);
        } else {
            // The stored state is set before the listener is attached, so restoring it does not
            // fire onCheckedChanged or write back to AppDoc and the view model.
            m_chk_state_sel_0.setChecked(b0().getAppDoc().getOrderShowState(0));
            m_chk_state_sel_0.setOnCheckedChangeListener(this);
        }
        m_chk_state_sel_2.setChecked(b0().getAppDoc().getOrderShowState(2));
        // The 4_5 box reflects only the stored state of 4, although ticking it writes states 3, 4
        // and 5 together.
        m_chk_state_sel_4_5.setChecked(b0().getAppDoc().getOrderShowState(4));
        m_chk_state_sel_6.setChecked(b0().getAppDoc().getOrderShowState(6));
        m_chk_state_sel_7.setChecked(b0().getAppDoc().getOrderShowState(7));

        m_chk_state_sel_2.setOnCheckedChangeListener(this);
        m_chk_state_sel_4_5.setOnCheckedChangeListener(this);
        m_chk_state_sel_6.setOnCheckedChangeListener(this);
        m_chk_state_sel_7.setOnCheckedChangeListener(this);

        // Looks up the saved sort key in the sort list; if no entry matches, the button keeps its
        // layout text.
        ObjKeyStringPair sol = b0().getAppDoc().mDlgSelListOrerSorting.getObject(b0().getAppDoc().mOrderSortingType); //**오더 정렬

        selSorting = sol;
        if (null != sol) {
            m_btn_order_sorting.setText(sol.value);
        }
    }

    /**
     * Toggles auto-scroll. Switching on updates the label and jumps to the top; switching off
     * shows a message only when _is_show_msg is true, which is the case for the button but not for
     * the scroll listener.
     */
    private void onClickAutoScroll(boolean _is_show_msg) {
        //** 자동스크롤 잠금설정.
        m_is_auto_scroll = !m_is_auto_scroll;
        if (m_is_auto_scroll) {
            m_btn_auto_scroll.setText(getString(R.string.text_scroll_fix));
            mRecyclerView.scrollToPosition(0);
        } else {
            m_btn_auto_scroll.setText(getString(R.string.text_scroll_release));
            if (_is_show_msg) {
                String msg = getString(R.string.text_order_touch_auto_scroll);
                if (null != b0().getAppCurrentActivity()) {
                    b0().getAppCurrentActivity().showMessageBox(msg);
                }
            }
        }
    }

    /**
     * Opens the search dialog. Level 0 and level 1 companies get their own list of search types,
     * and the type label opens a picker that changes selOrderSearch.
     */
    private void onClickOrderFilter() {
        List<ObjKeyStringPair> searchTypeList;
        if (b0().getAppDoc().mLoginInfoHttp.isLevel_0_Company() || b0().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            searchTypeList = b0().getAppDoc().mDlgSelListOrderSearchTypeForHQ.getList();
        } else {
            searchTypeList = b0().getAppDoc().mDlgSelListOrderSearchType.getList();
        }

        // The type resets to the first entry each time the dialog opens; get(0) needs a non-empty
        // list.
        selOrderSearch = searchTypeList.get(0);

        View _v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_input_order_search, null);

        EditText edit = _v.findViewById(R.id.edt_input_address);

        final TextView typeView = _v.findViewById(R.id.tvw_input_type);
        typeView.setText(selOrderSearch.value);
        typeView.setOnClickListener(v -> showSelOrderFilterTypeDialog(searchTypeList, typeView));

        b0().getAppCurrentActivity().showMessageBox(getString(R.string.search), "", getString(R.string.cancel), getString(R.string.search), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

                // Cancel clears the whole search: text, type, button label and the view model's
                // keyword.
                m_search_order_text = "";
                selOrderSearch = null;
                m_btn_order_search.setText(getString(R.string.search));
                mOrderMainViewModel.setSearchKeyword(null, null);
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
                m_search_order_text = edit.getText().toString().trim();

                // The view model filters with the chosen type and trimmed text; empty text is
                // passed through as it is.
                mOrderMainViewModel.setSearchKeyword(selOrderSearch, m_search_order_text);
                //** 총판이상 계열사영업소를 포함한 오더통합검색 데이터 로딩.
                if (b0().getAppDoc().mLoginInfoHttp.isLevel_0_Company() || b0().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
                    if (m_search_order_text != null && !m_search_order_text.isEmpty()) {
                        // For level 0 and level 1 companies with non-empty text, today's orders
                        // are also fetched. The Handler uses handleMessage as its callback, so the
                        // answer reloads the list from the database through receiveOrderList.
                        b0().requestOrderListToday(new Handler(MainOrderListFragment.this::handleMessage), 1);
                    }
                }
            }
        }, _v);
    }

    /**
     * Toggles the touch lock, updates the label and icon the same way checkRunningStatus does, and
     * shows a message box saying which way it went.
     */
    private void onClickOrderTouchLock() {
        String message;
        mIsOrderTouchLock = !mIsOrderTouchLock;
        if (mIsOrderTouchLock) {
            m_tvw_order_touch_lock.setText(b0().getAppCurrentActivity().getString(R.string.text_lock));
            m_ivw_order_touch_lock.setImageResource(R.drawable.ic_order_touch_lock);
            //** 오더 터치 차단이 설정되었습니다.
            message = b0().getAppCurrentActivity().getString(R.string.text_order_touch_lock);
        } else {
            m_tvw_order_touch_lock.setText(b0().getAppCurrentActivity().getString(R.string.text_release));
            m_ivw_order_touch_lock.setImageResource(R.drawable.ic_order_touch_unlock);
            //** 오더 터치 차단이 해제되었습니다.
            message = b0().getAppCurrentActivity().getString(R.string.text_order_touch_unlock);
        }

        b0().getAppCurrentActivity().showMessageBox(message);
    }

    /**-------------------------------
     * 기    능 : 수신상태 변경 이벤트 처리
     */
    private void onClickStateSelState(int _sel_state, boolean _is_checked) {
        // Maps a checkbox code to the order states it covers, writes them to AppDoc and passes the
        // full show-state array to the view model, which filters again. Case 0 sets states 0 and
        // 1, case 4 sets 3, 4 and 5, and any code not listed has its stored state flipped.
        AppDoc app_doc = b0().getAppDoc();
        if (null == app_doc) return;

        switch (_sel_state) {
            case -1: {
                //** 전체검색
                boolean is_check_all = true;
                // Case -1: if states 2, 4, 5, 6 and 7 are all shown, every state is hidden;
                // otherwise every state is shown. For example, with only 7 hidden the result is
                // true for all ORDER_STATE ordinals.
                is_check_all &= app_doc.getOrderShowState(2);
                is_check_all &= app_doc.getOrderShowState(4);
                is_check_all &= app_doc.getOrderShowState(5);
                is_check_all &= app_doc.getOrderShowState(6);
                is_check_all &= app_doc.getOrderShowState(7);
                //** 전체로 설정
                is_check_all = !is_check_all;
                for (int i = 0; i < ObjOrder.ORDER_STATE.values().length; i++) {
                    app_doc.setOrderShowState(i, is_check_all);
                }
                break;
            }
            case 0: {
                app_doc.setOrderShowState(0, _is_checked);
                app_doc.setOrderShowState(1, _is_checked);
                break;
            }
            case 2: {
                app_doc.setOrderShowState(2, _is_checked);
                break;
            }
            case 4: {
                app_doc.setOrderShowState(3, _is_checked);
                app_doc.setOrderShowState(4, _is_checked);
                app_doc.setOrderShowState(5, _is_checked);
                break;
            }
            case 6: {
                app_doc.setOrderShowState(6, _is_checked);
                break;
            }
            case 7: {
                app_doc.setOrderShowState(7, _is_checked);
                break;
            }
            default: {
                app_doc.setOrderShowState(_sel_state, !app_doc.getOrderShowState(_sel_state));
                break;
            }
        }
        mOrderMainViewModel.setStateCD(app_doc.getOrderShowState());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onNotifyParsingSocketRecvPacket(Object _obj) {
        if (null == _obj) return;
        if (null == mRvAdapter) return;
        PK_BASE pk_base = (PK_BASE) _obj;
        switch (pk_base.getHeadCmd()) {
            case 1201: { //* 신규 오더 추가
                ProtocolCompanyUserApp.PK_ORDER_ADD pk = (ProtocolCompanyUserApp.PK_ORDER_ADD) pk_base;

                ObjOrder order = new ObjOrder();
                order.setData(pk);

                // The same OrderFilter instance decides visibility, so a new order appears here
                // only if it would pass the current state and search filter.
                if (OrderFilter.getInstance().test(order)) {
                    mRvAdapter.add(new OrderMainItem(order));
                } else {
                    mRvAdapter.remove(order);
                }
                if (m_is_auto_scroll) {
                    mRvAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1203: { //* 오더 상태 변경
                ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE pk = (ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE) pk_base;

                mRvAdapter.stateChange(pk);
                if (m_is_auto_scroll) {
                    mRvAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**=====================================================================
     * 설    명 : 웹 수신 데이터 처리
     ======================================================================*/
    private void onNotifyParsingWebRecvJson(Object _obj) {
        if (null == _obj) return;

        ProtocolHttpRest json = (ProtocolHttpRest) _obj;

        switch (json.getProcName()) {
            case ORDET_STATE_CHANGE: {
                receiveOrderStateChange();
                break;
            }
            case SHOP_DENY_DRIVER_OBJ_SAVE: {
                receiveDenyDriverObjSave();
                break;
            }
            case ORDER_EXTRA_FLAG_SET: {
                receiveOrderExtraFlagSet();
                break;
            }
            case DRIVER_FIND_LIST: {
                if (null != m_sel_order) {
                    // The driver list itself is not read here; DriverSelectActivity is opened with
                    // the selected order's id, state and company and the request type stored by
                    // requestDriverFind. m_sel_order stays set.
                    startActivityForResult(DriverSelectActivity.Companion.getActivityIntent(getContext(),m_sel_order.order_id,m_sel_order.state_cd,m_sel_order.company_id,m_sel_order.company_name,m_order_baecha_type), DRIVER_SELECT);
                }
                break;
            }
            case DRIVER_LOCATE_GET: {
                receiveDriverLocateGet();
                break;
            }
            case ORDER_RECEIPT_LIST: {
                onRecvReceiptList();
                break;
            }
            case COMPANY_ORDER_SHARE_LIST: {
                onRecvCompanyShareStateChange();
                break;
            }
            case ORDER_SUB_OBJ_SAVE : { //**해당오더를 복사하여 기타오더로 저장
                receiveOrderObjCopy();
                break;
            }
        }
    }

    /**
     * Ends the loading state and reloads the orders from the database.
     */
    private void onRecvCompanyShareStateChange() {
        b0().getAppCurrentActivity().displayLoading(false);
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        mOrderMainViewModel.loadDataFromDB();
    }

    /**=====================================================================
     * 설    명 : 영수증 수신 처리
     ======================================================================*/
    private void onRecvReceiptList() {
        b0().getAppCurrentActivity().displayLoading(false);
        b0().getAppCurrentActivity().setWaitHttpRes(false);

        ArrayList<ObjOrderReceipt.Item> list = b0().getAppDoc().mOrderReceiptList.getList();
        if (null != list) {
            if (list.size() <= 0) {
                b0().showToast(getString(R.string.failed_list_size_0));
                return;
            }
            //** 데이터가 1개라면, 바로 상세보기 이동
            if (list.size() == 1) {
                Intent i = new Intent(b0().getAppCurrentActivity(), ReceiptActivity.class);
                i.putExtra(getString(R.string.receipt_info_key), list.get(0));
                b0().getAppCurrentActivity().startActivityWithFadeInOut(i);
                return;
            }
            //** 복수의 데이터를 선택한다.
            String title = getString(R.string.text_receipt_choice);

            //** 영수증 목록 화면을 구성.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView) v.findViewById(R.id.lvw_item);

            final DlgReceiptSelectListAdapter adapter = new DlgReceiptSelectListAdapter(getContext(), list);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    //** 다이얼로그 종료
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg.isShowing()) {
                            m_custom_dlg.dismiss();
                        }
                        m_custom_dlg = null;
                    }

                    ObjOrderReceipt.Item item = adapter.getItem(i);
                    if (null != item) {
                        //** 상세보기 이동
                        Intent intent = new Intent(b0().getAppCurrentActivity(), ReceiptActivity.class);
                        intent.putExtra(getString(R.string.receipt_info_key), item);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                    } else {
                        b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });


            m_custom_dlg = b0().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onOkClickListener() {
                    m_custom_dlg = null;
                }
            }, v);
            if (null != m_custom_dlg) {
                m_custom_dlg.show();
            }
        }
    }

    /**
     * Runs only while the app is not exiting and checkAppLife passes, and only then marks the
     * first resume as done. It hides the loading view, refreshes the lock and scroll labels, and
     * dismisses any tracked dialog so none from before the pause stays open.
     */
    private void onSetResumeScreen() {
        if (null == b0() || b0().isAppExit()) return;
        if (false == checkAppLife()) return;

        m_is_resume_start = true;

        b0().getAppCurrentActivity().displayLoading(false);

        checkRunningStatus();

        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Ends the loading state and shows the server's ret_msg if it is non-empty; the result is then
     * cleared so no later handler shows it again.
     */
    private void receiveDenyDriverObjSave() {
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        b0().getAppCurrentActivity().displayLoading(false);

        //** 프로시져 결과가 있으면 처리.
        if (null != b0().getAppDoc().mProcedureResult) {
            if (!TsUtil.isEmptyString(b0().getAppDoc().mProcedureResult.ret_msg)) {
                b0().getAppCurrentActivity().showMessageBox(b0().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        b0().getAppDoc().mProcedureResult = null;
    }

    /**=====================================================================
     * 설    명 : 라이더 실시간 위치 수신 처리.
     ======================================================================*/
    private void receiveDriverLocateGet() {
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        b0().getAppCurrentActivity().displayLoading(false);
        if (null != m_sel_order) {
            if (null != b0().getAppDoc().mDriverLocateGet) {
                //** 웹서버에서 수신한 라이더 위치정보로 관리한다.
                m_sel_order.driver_locate_crypt_x = b0().getAppDoc().mDriverLocateGet.locate_crypt_x;
                m_sel_order.driver_locate_crypt_y = b0().getAppDoc().mDriverLocateGet.locate_crypt_y;
            }
            b0().getAppDoc().mMapOrderList.clear();
            b0().getAppDoc().mMapOrderList.add(m_sel_order);
            Intent i = new Intent(b0().getAppCurrentActivity(), TsUtil.getMapClass(b0().getAppDoc().mMapType));
            i.putExtra(getString(R.string.key_map_type), 0);
            b0().getAppCurrentActivity().startActivityWithFadeInOut(i);
        }
        m_sel_order = null;
    }

    /**
     * Reloads from the database. The spinner stops only when there is no sync server or it reports
     * everything synced; otherwise it keeps turning.
     */
    private void receiveMissingOrderList() {
        if (null == mOrderMainViewModel) return;
        mOrderMainViewModel.loadDataFromDB();

        if(swipeRefreshLayout.isRefreshing() && (b0().getSyncServer() == null || b0().getSyncServer().isAllSynced())) swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Ends the loading state and shows the server's ret_msg when it is non-empty, then clears the
     * stored result.
     */
    private void receiveOrderExtraFlagSet() {
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        b0().getAppCurrentActivity().displayLoading(false);
        if (null != b0().getAppDoc().mProcedureResult) {
            if (!TsUtil.isEmptyString(b0().getAppDoc().mProcedureResult.ret_msg)) {
                b0().getAppCurrentActivity().showMessageBox(b0().getAppDoc().mProcedureResult.ret_msg);
            }
        }
        b0().getAppDoc().mProcedureResult = null;
    }

    /**=====================================================================
     * 설    명 : 오더 데이터 수신 처리
     ======================================================================*/

    @SuppressLint("NotifyDataSetChanged")
    private void receiveOrderList() {
        if (null == mRvAdapter) return;
        if (null == mOrderMainViewModel) return;
        mOrderMainViewModel.loadDataFromDB();

        if (m_is_auto_scroll) {
            mRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the other procedure handlers, the stored result is cleared only when the user presses
     * OK in the message box; with no result nothing is shown.
     */
    private void receiveOrderObjCopy() {
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        b0().getAppCurrentActivity().displayLoading(false);
        //** 프로시져 결과가 있으면 처리.
        if (null != b0().getAppDoc().mProcedureResult) {
            ObjProcedureResult ret = b0().getAppDoc().mProcedureResult;
            b0().getAppCurrentActivity().showMessageBox(ret.ret_msg, new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onOkClickListener() {
                    b0().getAppDoc().mProcedureResult = null;
                }
            });
        }
    }

    /**=====================================================================
     * 설    명 : 오더 상태변경 수신 처리
     ======================================================================*/
    private void receiveOrderStateChange() {
        b0().getAppCurrentActivity().setWaitHttpRes(false);
        b0().getAppCurrentActivity().displayLoading(false);

        ObjOrderStateChange state_change = b0().getAppDoc().mOrderStateChange;

        if (null != state_change) {
            if (state_change.ret_cd != 1) { //** 요청결과 코드가 1이 아닐경우 메시지 표시.
                b0().getAppCurrentActivity().showMessageBox(state_change.ret_msg);
            }
        }
        b0().getAppDoc().mOrderStateChange = null;
    }

    /**
     * Does nothing and keeps m_sel_order when no order is selected or the logged-in company id is
     * not positive. Otherwise it stores the request type and asks for drivers of the given company
     * and shop, with fixed values state_cd 1, sub-companies included and share-company drivers
     * included.
     */
    private void requestDriverFind(DriverSelectActivity.RequestType _baecha_type, int _company_id, int _shop_id) {
        if (null == m_sel_order) return;
        if (b0().getAppDoc().getSelLoginCompany().company_id <= 0) return;

        m_order_baecha_type = _baecha_type;

        String[] strData = new String[]
                {
                        "company_id=" + _company_id,
                        "shop_id=" + _shop_id,
                        "state_cd=" + 1,
                        "is_include_sub=" + 1,
                        "is_include_share_company_driver=" + 1
                };
        b0().onRequestJsonData(HTTP.DRIVER_FIND_LIST, null, strData, null, false, null);
    }

    /**=====================================================================
     * 설    명 : 해당 오더의 영수증 목록을 요청한다.
     ======================================================================*/
    private void requestObjOrderReceipt(long _order_id) {
        b0().getAppCurrentActivity().displayLoading(true);
        b0().getAppCurrentActivity().setWaitHttpRes(true);
        String[] strData = new String[]{
                "order_id=" + _order_id
        };
        b0().onRequestJsonData(HTTP.ORDER_RECEIPT_LIST, null, strData, null, false, null);
    }

    /**
     * Sends the whole extra_flag value of the order, not a single bit, so the caller must have set
     * or cleared the bit beforehand; the answer is handled by receiveOrderExtraFlagSet.
     */
    private void requestOrderExtraFlagSet(ObjOrder _order, int extra_flag) {
        b0().getAppCurrentActivity().setWaitHttpRes(true);
        b0().getAppCurrentActivity().displayLoading(true);

        String[] strData = new String[]{
                "order_id=" + _order.order_id,
                "extra_flag_bit_value=" + extra_flag
        };
        b0().onRequestJsonData(HTTP.ORDER_EXTRA_FLAG_SET, null, strData, null, false, null);
    }

    /**
     * Shows a cancel form with the order number and shop name. OK maps the chosen radio button to
     * 1, 2 or 3 and requests state STATE_7 with that number as extra_data_int and the reason text
     * as extra_data_var. With no button chosen it shows a prompt and returns with m_sel_order
     * still set; Cancel clears it.
     */
    private void requestOrderStateCancel() {

        View view = getLayoutInflater().inflate(R.layout.layout_order_cancel, null);
        TextView tv_order_id = view.findViewById(R.id.order_cancel_order_id);
        TextView tv_shop_name = view.findViewById(R.id.order_cancel_shop_name);
        tv_order_id.setText(m_sel_order.order_num);
        tv_shop_name.setText(m_sel_order.shop_name);
        RadioGroup rg = view.findViewById(R.id.rg_order_cancel_by);
        EditText edt_cancel_reason = view.findViewById(R.id.edt_order_cancel_reason);

        b0().getAppCurrentActivity().showMessageBox(getString(R.string.alert), null, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
                m_sel_order = null;
            }


            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {

                // 오더를 삭제할게 아니라 cancel 처리 ---> State 로 처리를 해야한다.
                int cancelBy;
                switch (rg.getCheckedRadioButtonId()) {
                    case R.id.rb_order_cancel_by_client:
                        cancelBy = 1;
                        break;
                    case R.id.rb_order_cancel_by_shop:
                        cancelBy = 2;
                        break;
                    case R.id.rb_order_cancel_by_driver:
                        cancelBy = 3;
                        break;
                    default:
                        b0().getAppCurrentActivity().showMessageBox("요청대상을 선택하세요.");
                        return;
                }

                String reason = edt_cancel_reason.getText().toString();

                requestOrderStateChange(m_sel_order.order_id,
                        m_sel_order.state_cd,
                        ObjOrder.ORDER_STATE.STATE_7.ordinal(),
                        cancelBy,
                        reason);
                m_sel_order = null;
            }
        }, view);
    }

    /*  *=====================================================================
     * 설    명 : 상태 변경
     ======================================================================*/
    private void requestOrderStateChange(long _order_id, int _order_state, int _new_state, int _extra_data_int, String _extara_data_var) {
        Log.e("dev_log","display requestOrderStateChange");
        b0().getAppCurrentActivity().setWaitHttpRes(true);
        b0().getAppCurrentActivity().displayLoading(true);

        String[] strData = new String[]{
                "order_id=" + _order_id,
                "req_old_state_cd=" + _order_state,
                "req_new_state_cd=" + _new_state,
                "extra_data_int=" + _extra_data_int,
                "extra_data_var=" + _extara_data_var
        };
        b0().onRequestJsonData(HTTP.ORDET_STATE_CHANGE, null, strData, null, false, null);
    }


    /**
     * =====================================================================
     * 설    명 : 해당오더를 기타오더로 복사
     */
    private void requestSubOrderSave(Long orderId, int orderBizDate, int subOrderType, int shopCost, int marginCost, String userMemo) {
        b0().getAppCurrentActivity().displayLoading(true);
        b0().getAppCurrentActivity().setWaitHttpRes(true);
        String[] strData = new String[]{
                "base_order_id=" + orderId,
                "sub_order_type=" + subOrderType,
                "shop_cost=" + shopCost,
                "margin_cost=" + marginCost,
                "user_memo=" + userMemo
        };
        b0().onRequestJsonData(HTTP.ORDER_SUB_OBJ_SAVE, null, strData, null, false, null);
    }

    /**
     * Observer of the filter LiveData. Null, empty or blank text resets the search button to its
     * plain label; otherwise it reads as the type's value, " : " and the text, so a type must be
     * set whenever text is. The sort label changes only when a sort entry is present.
     */
    private void setSearchKeyword(OrderFilter orderFilter) {
        ObjKeyStringPair keyword = orderFilter.getSelOrderSearch();
        String text = orderFilter.getSearchOrderText();
        if (text == null || text.equals("") || text.trim().length() <= 0) {
            m_btn_order_search.setText(getString(R.string.search));
        } else {
            m_btn_order_search.setText(keyword.value + " : " + text);
        }
        //정렬
        if (orderFilter.getSelOrderSorting() != null) {

            m_btn_order_sorting.setText(orderFilter.getSelOrderSorting().value);
        }
    }

    /**
     * Tints the checkbox with the colour for the current skin; it does nothing when the box, the
     * app core or its current activity is missing.
     */
    private void setThemeCheckBox(CheckBox _chk) {
        if (null == _chk) return;

        if (null == b0()) return;
        if (null == b0().getAppCurrentActivity()) return;

        _chk.setButtonTintList(ContextCompat.getColorStateList(b0().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundTintColor(b0().getAppDoc().mSkin)));
    }

    /**
     * Asks to confirm adding the selected order's driver to its shop's deny list, with an optional
     * memo. OK calls the three-argument requestOrderStateChange, which sends
     * SHOP_DENY_DRIVER_OBJ_SAVE despite its name; both buttons clear m_sel_order.
     */
    private void showDenyDriver() {
        if (null == this.m_sel_order) return;

        String title = getString(R.string.order_menu_16);
        EditText edit = null;
        View _v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_input_memo, null);
        edit = (EditText) _v.findViewById(R.id.edt_input_memo);

        String message = String.format(getString(R.string.text_deny_driver_register), this.m_sel_order.shop_name, this.m_sel_order.driver_name);

        final EditText finalEdit = edit;
        m_custom_dlg = b0().getAppCurrentActivity().createMessageBox(title, message, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
                m_custom_dlg = null;
                m_sel_order = null;
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                requestOrderStateChange(m_sel_order.shop_id, m_sel_order.driver_id, (null != finalEdit) ? (finalEdit.getText().toString()) : (""));
                m_custom_dlg = null;
                m_sel_order = null;
            }
        }, _v);
        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Builds the order menu as key and label pairs, filtered by authority and order state, and
     * shows it as a grid. The click switch dispatches on each pair's key, so its position in the
     * grid does not matter; the dialog body shows the extern string when present, the order
     * number, the shop and the arrival name.
     */
    private void showOrderMenu(ObjOrder _order) {
        if (null == _order) {
            b0().showToast(getString(R.string.failed_not_found_order));
            return;
        }
        m_sel_order = _order;
        String message = getString(R.string.menu_title_main_menu) + " (" + _order.company_name+")";
        ArrayList<ObjKeyObjectPair> list = new ArrayList<ObjKeyObjectPair>();
        // The login company's id and level decide, through canChangeOrderInfo, whether the order
        // may be edited, and the id also decides whether copy and address change are offered.
        final int login_company_id = b0().getAppDoc().getSelLoginCompany().company_id;
        final int login_company_type_cd = b0().getAppDoc().getSelLoginCompany().company_level_cd;
        //** 오더 수정 권한이 있고 수정 가능한 오더라면.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_EDIT)
                && m_sel_order.canChangeOrderInfo(login_company_id, login_company_type_cd)) {
            // Key 0 opens OrderDetailActivity with either label; only the label and the
            // key_my_order extra differ.
            list.add(new ObjKeyObjectPair(0, getString(R.string.order_menu_0), null));
        } else {
            list.add(new ObjKeyObjectPair(0, getString(R.string.order_menu_0_1), null));
        }

        list.add(new ObjKeyObjectPair(19, "요금상세", null));

        // All state-change entries need ORDER_OBJ_STATE_CHANGE, and entry 1 also needs state-0
        // management.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_STATE_CHANGE)) {
            if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_STATE_0_MANAGEMENT)) {
                list.add(new ObjKeyObjectPair(1, getString(R.string.order_menu_1), null));
            }
            list.add(new ObjKeyObjectPair(2, getString(R.string.order_menu_2), null));
            list.add(new ObjKeyObjectPair(3, getString(R.string.order_menu_3), null));
            list.add(new ObjKeyObjectPair(4, getString(R.string.order_menu_4), null));
            list.add(new ObjKeyObjectPair(17, getString(R.string.order_menu_17), null));

            list.add(new ObjKeyObjectPair(5, getString(R.string.order_menu_5), null));
            //** 배차취소 메뉴를 표시할 것.
            if (m_sel_order.driver_id > 0) {
                // The dispatch-cancel entry appears only when a driver is assigned and the state
                // is between STATE_4 and STATE_6 inclusive.
                if (m_sel_order.state_cd >= ObjOrder.ORDER_STATE.STATE_4.ordinal()
                        && m_sel_order.state_cd <= ObjOrder.ORDER_STATE.STATE_6.ordinal()
                ) {
                    list.add(new ObjKeyObjectPair(6, getString(R.string.order_menu_6), null));
                }
            }
            list.add(new ObjKeyObjectPair(7, getString(R.string.order_menu_7), null));
            list.add(new ObjKeyObjectPair(8, getString(R.string.order_menu_8), null));
        }

        //** 라이더 메세지 보내기 권한 체크.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_DRIVER)) {
            //** 해당라이더가 존재하고, 접수중 ~ 완료까지의 오더
            if (m_sel_order.driver_id > 0) {
                if (m_sel_order.isRunningOrder() || m_sel_order.isDoneOrder()) {
                    list.add(new ObjKeyObjectPair(14, getString(R.string.order_menu_14), null));
                }
            }
        }
        //** 고객연락처가 존재 할 경우에.
        if (!TsUtil.isEmptyString(m_sel_order.caller_id)) {
            list.add(new ObjKeyObjectPair(10, getString(R.string.order_menu_10), null));
        }
        //** 라이더 연락처가 존재하고, 접수중 ~ 완료까지의 오더
        if (!TsUtil.isEmptyString(m_sel_order.driver_contact_num)) {
            if (m_sel_order.isRunningOrder() || m_sel_order.isDoneOrder()) {
                list.add(new ObjKeyObjectPair(12, getString(R.string.order_menu_12), null));
            }
        }
        list.add(new ObjKeyObjectPair(13, getString(R.string.order_menu_13), null));

        //** 가맹점 메세지 보내기 권한 체크.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP)) {
            //** 등록된 가맹점이 있으면.
            if (m_sel_order.shop_id > 0) {
                list.add(new ObjKeyObjectPair(15, getString(R.string.order_menu_15), null));
            }
        }

        //** 오더이력 보기.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            list.add(new ObjKeyObjectPair(9, getString(R.string.order_menu_9), null));
        }

        //**배차 거부리스트를 확인할 수 있으면.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST)) {
            //** 배차거부 리스트 추가
            if (m_sel_order.driver_id != 0) {
                list.add(new ObjKeyObjectPair(16, getString(R.string.order_menu_16), null));
            }
        }

        // A receipt entry appears only when customer_pay_type_cd is 1 and the order is in STATE_6.
        if (m_sel_order.customer_pay_type_cd == 1
                && m_sel_order.state_cd == ObjOrder.ORDER_STATE.STATE_6.ordinal()) {
            list.add(new ObjKeyObjectPair(18, getString(R.string.order_menu_18), null));
        }

        //이미지 목록
        list.add(new ObjKeyObjectPair(20, "사진 목록", null));

        //과거 오더 복사 : order =6,7 login_id == company_id || company_lv_id
        if((m_sel_order.state_cd == ObjOrder.ORDER_STATE.STATE_6.ordinal() || m_sel_order.state_cd == ObjOrder.ORDER_STATE.STATE_7.ordinal()) && (login_company_id == m_sel_order.company_company_level_0_id || login_company_id == m_sel_order.company_company_level_1_id)){
            // Copy and address change appear only for orders in state 6 or 7 whose level-0 or
            // level-1 company is the login company.
            list.add(new ObjKeyObjectPair(22, getString(R.string.order_menu_22), null));
            list.add(new ObjKeyObjectPair(23, getString(R.string.order_menu_23), null));
        }

        boolean is_choriCompl = false;
        // The ready bit decides both the label and, through finalIs_choriCompl, whether key 21
        // sets or clears the bit.
        if((m_sel_order.extra_flag & ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY) > 0) is_choriCompl  = true;
        String choriString = (is_choriCompl == false ? "조리 완료" : "조리 완료 취소");
        //조리완료버튼
        list.add(new ObjKeyObjectPair(21, choriString, null));

        View _v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        GridView gridView = (GridView) _v.findViewById(R.id.gvw_item);
        gridView.setAdapter(new DlgGridViewMenuAdapter(b0().getAppCurrentActivity(), list));

        final boolean finalIs_choriCompl = is_choriCompl;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //** 다이얼로그 종료
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // The grid adapter was built from this same list, so index i selects the tapped
                // entry.
                ObjKeyObjectPair sel_order_menu = list.get(i);
                if (null == sel_order_menu) {
                    m_sel_order = null;
                    return;
                }

                switch (sel_order_menu.key) {
                    case 0: {//** 오더 변경.
                        //** 오더 등록화면 오픈 (OrderDetailActivity loads the order from these extras)
                        Intent intent = new Intent(b0().getAppCurrentActivity(), OrderDetailActivity.class);
                        intent.putExtra(getString(R.string.key_order_id), m_sel_order.order_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_order.company_name);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_order.company_id);
                        intent.putExtra(getString(R.string.key_driver_contact), m_sel_order.driver_contact_num);
                        intent.putExtra(getString(R.string.key_my_order), m_sel_order.canChangeOrderInfo(login_company_id, login_company_type_cd));
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        break;
                    }
                    case 1: {//** 접수대기 선택
                        requestOrderStateChange(m_sel_order.order_id,
                                m_sel_order.state_cd,
                                ObjOrder.ORDER_STATE.STATE_1.ordinal(),
                                0,
                                "");
                        m_sel_order = null;
                        break;
                    }
                    case 2: {//** 차량배차 선택
                        // Key 2 runs only from states 1 or 2; any other state just clears the
                        // selection. On success m_sel_order stays set for the DRIVER_FIND_LIST
                        // answer.
                        if (m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_1.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_2.ordinal()) {
                            m_sel_order = null;
                            break;
                        }
                        requestDriverFind(DriverSelectActivity.RequestType.REQUEST, m_sel_order.company_id, m_sel_order.shop_id);
                        break;
                    }
                    case 3: {//** 배송배차 선택
                        // Key 3 also accepts state 3 and asks for drivers with the DESIGNATE
                        // request type.
                        if (m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_1.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_2.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_3.ordinal()) {
                            m_sel_order = null;
                            break;
                        }
                        requestDriverFind(DriverSelectActivity.RequestType.DESIGNATE, m_sel_order.company_id, m_sel_order.shop_id);
                        break;
                    }
                    case 4: {//** 픽업대기 선택.
                        // Key 4 moves an order in state 1 or 2 to STATE_3.
                        if (m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_1.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_2.ordinal()) {
                            m_sel_order = null;
                            break;
                        }
                        requestOrderStateChange(m_sel_order.order_id,
                                m_sel_order.state_cd,
                                ObjOrder.ORDER_STATE.STATE_3.ordinal(),
                                0,
                                "");
                        m_sel_order = null;
                        break;
                    }
                    case 5: {//** 배송중 선택
                        // Key 5 moves an order in state 3 or 4 to STATE_5.
                        if (m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_3.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_4.ordinal()) {
                            m_sel_order = null;
                            break;
                        }
                        requestOrderStateChange(m_sel_order.order_id,
                                m_sel_order.state_cd,
                                ObjOrder.ORDER_STATE.STATE_5.ordinal(),
                                0,
                                "");
                        m_sel_order = null;
                        break;
                    }
                    case 17: {
                        m_sel_order = null;
                        break;
                    }
                    case 6: {//** 배차취소 선택
                        // Key 6 moves an order in state 4, 5 or 6 back to STATE_0; other states
                        // clear the selection without a request.
                        if (m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_4.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_5.ordinal()
                                && m_sel_order.state_cd != ObjOrder.ORDER_STATE.STATE_6.ordinal()
                        ) {
                            m_sel_order = null;
                            break;
                        }
                        requestOrderStateChange(m_sel_order.order_id,
                                m_sel_order.state_cd,
                                ObjOrder.ORDER_STATE.STATE_0.ordinal(),
                                0,
                                "");
                        m_sel_order = null;
                        break;
                    }
                    // m_sel_order is left set because the cancel dialog reads it on OK and clears
                    // it.
                    case 7: {//**배송취소
                        //** 사용자 확인 한번 더 거쳐서 진행한다.
                        requestOrderStateCancel();
                        break;
                    }
                    case 8: {//**오더 삭제 선택
                        // Key 8 requests STATE_F with no check of the current state.
                        requestOrderStateChange(m_sel_order.order_id,
                                m_sel_order.state_cd,
                                ObjOrder.ORDER_STATE.STATE_F.ordinal(),
                                0,
                                "");
                        m_sel_order = null;
                        break;
                    }
                    case 21: {//조리 완료
                        if (finalIs_choriCompl) {
                            // & ~ clears only the ready bit and keeps the other bits; the | in the
                            // other branch sets it. The changed value is stored in the order
                            // before it is sent.
                            m_sel_order.extra_flag = m_sel_order.extra_flag & ~ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
                            requestOrderExtraFlagSet(m_sel_order,m_sel_order.extra_flag);
                            m_sel_order = null;
                        } else {
                            m_sel_order.extra_flag = m_sel_order.extra_flag | ObjOrder.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY;
                            requestOrderExtraFlagSet(m_sel_order,m_sel_order.extra_flag);
                            m_sel_order = null;
                        }



                        break;
                    }
                    //** 라이더 메시지 보내기 메뉴.
                    case 14: {
                        Intent intent = new Intent(b0().getAppCurrentActivity(), MessageDriverDetailActivity.class);
                        intent.putExtra(getString(R.string.key_driver_id), m_sel_order.driver_id);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        m_sel_order = null;
                        break;
                    }
                    //** 라이더 연락 하기 메뉴.
                    case 12: {
                        // Without the CALL_PHONE permission only a message is shown and no call is
                        // placed.
                        if (ActivityCompat.checkSelfPermission(b0().getAppCurrentActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            b0().getAppCurrentActivity().showMessageBox(getString(R.string.req_permission_read_phone_state));
                            m_sel_order = null;
                            return;
                        }
                        if (TsUtil.isEmptyString(m_sel_order.driver_contact_num)) {
                            b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_empty_driver_contact_num));
                            m_sel_order = null;
                            return;
                        }
                        int driver_company_state = m_sel_order.driver_company_state_cd;
                        // A call is placed only when driver_company_state_cd is 0 or 1; other
                        // values close the menu without calling.
                        if (driver_company_state == 1 || driver_company_state == 0) { //** 가용전화 or 일반전화
                            b0().getAppCurrentActivity().actionCall(m_sel_order.driver_contact_num);
                        }

                        m_sel_order = null;
                        break;
                    }
                    //** 가맹점 메시지 보내기 메뉴
                    case 15: {
                        Intent intent = new Intent(b0().getAppCurrentActivity(), MessageShopDetailActivity.class);
                        intent.putExtra(getString(R.string.key_shop_id), m_sel_order.shop_id);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        m_sel_order = null;
                        break;
                    }
                    case 20: { //** 사진 목록 메뉴
                        // Opens the photo list for the order; m_sel_order is not cleared here.
                        Intent intent = new Intent(b0().getAppCurrentActivity(), PhotoActivity.class);
                        intent.putExtra(getString(R.string.key_order_id), m_sel_order.order_id);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        break;
                    }
                    case 13: {//** 고객콜넘버 전화
                        if (ActivityCompat.checkSelfPermission(b0().getAppCurrentActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            b0().getAppCurrentActivity().showMessageBox(getString(R.string.req_permission_read_phone_state));
                            m_sel_order = null;
                            return;
                        }

                        // The caller number comes first, with the arrival person's phone as the
                        // fallback; if both are empty a message is shown instead of a call.
                        String number = m_sel_order.caller_id; ///수신번호

                        if (TsUtil.isEmptyString(number)) {
                            number = m_sel_order.arv_person_tel_num;
                        }

                        if (TsUtil.isEmptyString(number)) {
                            b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_empty_contact_num));
                            m_sel_order = null;
                            return;
                        }
                        //** 전화걸기.
                        b0().getAppCurrentActivity().actionCall(number);
                        m_sel_order = null;
                        break;
                    }
                    case 22: {// 과거 오더 내용 복사
                        copyOrder(m_sel_order);
                        m_sel_order = null;
                        break;
                    }
                    case 23: {// 주소 변경
                        // clickType is a static field, so it flips between 1 and 0 on each use
                        // of this menu and persists between openings. Any value below 1 becomes
                        // 1. The map screen of the map type opens as the arrival picker (type 5,
                        // at the order's arrival, as OrderDetailActivity opens it); the pick
                        // returns with request code 1001 to onActivityResult.
                        if(clickType <1){
                            clickType = 1;
                        }else{
                            clickType = 0;
                        }

                        Intent intent = new Intent(b0().getAppCurrentActivity(), TsUtil.getMapClass(b0().getAppDoc().mMapType));
                        intent.putExtra("dept_arv", 1);
                        intent.putExtra("order", m_sel_order);
                        intent.putExtra(getString(R.string.key_map_type), 5);
                        intent.putExtra(getString(R.string.key_map_lat), m_sel_order.arv_locate_crypt_y);
                        intent.putExtra(getString(R.string.key_map_lng), m_sel_order.arv_locate_crypt_x);
                        intent.putExtra(getString(R.string.key_map_address), m_sel_order.arv_locate_address);
                        startActivityForResult(intent, 1001);
                        break;
                    }
                    case 10: {//** 고객 연락처 전화
                        b0().getAppCurrentActivity().actionCall(m_sel_order.caller_id);
                        break;
                    }
                    case 11: {//** 고객 콜 넘버 전화
                        break;
                    }
                    //** 오더 요금상세.
                    case 19: {
                        // Opens the cost detail screen for the order id and clears the selection.
                        Intent intent = new Intent(b0().getAppCurrentActivity(), melneren.companyuser.mobileapp.ui.CostDetailActivity.class);
                        intent.putExtra(getString(R.string.key_order_id), m_sel_order.order_id);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        m_sel_order = null;
                        break;
                    }
                    //** 오더 배차 거부 리스트
                    case 16:

                        // showDenyDriver uses m_sel_order and clears it when either of its buttons
                        // is pressed.
                        showDenyDriver();
                        break;

                    //** 오더 이력보기.
                    case 9: {
                        Intent intent = new Intent(b0().getAppCurrentActivity(), OrderLogListActivity.class);
                        intent.putExtra(getString(R.string.key_order_id), m_sel_order.order_id);
                        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        m_sel_order = null;
                        break;
                    }
                    //** 오더 영수증 보기.
                    case 18: {
                        // m_sel_order stays set; onRecvReceiptList works from AppDoc's receipt
                        // list and not from the selected order.
                        requestObjOrderReceipt(m_sel_order.order_id);
                        break;
                    }
                    default: {
                        m_sel_order = null;
                        break;
                    }
                }

            }
        });

        StringBuilder sb = new StringBuilder();
        if (null != _order.extern_data_string && !_order.extern_data_string.isEmpty())
            sb.append(_order.extern_data_string).append("\n");
        sb.append(_order.order_num).append("\n");
        sb.append(_order.shop_name).append("\n");
        sb.append(_order.arv_locate_name);

        // Kept in m_custom_dlg so the grid's item handler can dismiss it.
        m_custom_dlg = b0().getAppCurrentActivity().createMessageBox(message, sb.toString(), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
        }, _v);
        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Lets the user pick the search type from a list dialog and writes the choice to
     * selOrderSearch and the search dialog's type label; the chosen item is taken by position i,
     * while an item id of -1 is treated as no valid selection.
     */
    private void showSelOrderFilterTypeDialog(List<ObjKeyStringPair> searchTypeList, final TextView typeView) {
        String title = getString(R.string.search_type);
        List<ObjKeyStringPair> list = searchTypeList;

        View _v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) _v.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyStringPairAdapter(b0().getAppCurrentActivity(), list, b0(), false));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                //** 다이얼로그 종료
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                int select = (int) id;
                if (-1 != select) {
                    selOrderSearch = list.get(i);
                    if (selOrderSearch != null && typeView != null) {
                        typeView.setText(selOrderSearch.value);
                    }
                } else {
                    b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = b0().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
        }, _v);
        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**-------------------------------
     * 기    능 : 오더 정렬하기
     */
    private void onClickSelOrderSorting() {
        showSelOrderSortingDialog();
    }

    /**
     * Lets the user pick a sort order. The item id is used as the key into the sort list; the
     * match is saved in AppDoc and on the device, shown on the button and passed to the view
     * model, which sorts again.
     */
    private void showSelOrderSortingDialog() {
        String title = getString(R.string.button_order_sorting);
        List<ObjKeyStringPair> list = b0().getAppDoc().mDlgSelListOrerSorting.getList();

        View _v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) _v.findViewById(R.id.lvw_item);
        listView.setAdapter(new DlgKeyStringPairAdapter(b0().getAppCurrentActivity(), list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                //** 다이얼로그 종료
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                int select = (int) id;
                if (-1 != select) {
                    selSorting = b0().getAppDoc().mDlgSelListOrerSorting.getObject(select);
                    if (null != selSorting) {
                        b0().getAppDoc().mOrderSortingType = selSorting.key;
                        b0().getDevice().writeOrderSorting(b0().getAppDoc().mOrderSortingType);
                        if (null != m_btn_order_sorting) {
                            m_btn_order_sorting.setText(selSorting.value);
                        }
                        //** 오더를 정렬한다.
                        mOrderMainViewModel.setOrderBy(selSorting);
                    }
                } else {
                    b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = b0().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
        }, _v);
        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // msg.what must be an ordinal of HTTP; a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        ProtocolHttpRest.HTTP tranType = ProtocolHttpRest.HTTP.values()[msg.what];

        switch (tranType) {
            case ORDER_LIST:
            case TODAY_ORDER_LIST: {
                receiveOrderList();
                break;
            }
            case MISSING_ORDER_LIST: {
                receiveMissingOrderList();
                break;
            }
        }


        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Maps each filter box to the state code that onClickStateSelState groups by: 0, 2, 4, 6
        // or 7.
        switch (compoundButton.getId()) {
            case R.id.chk_state_sel_0: {
                onClickStateSelState(0, b);
                break;
            }
            case R.id.chk_state_sel_2: {
                onClickStateSelState(2, b);
                break;
            }
            case R.id.chk_state_sel_4_5: {
                onClickStateSelState(4, b);
                break;
            }
            case R.id.chk_state_sel_6: {
                onClickStateSelState(6, b);
                break;
            }
            case R.id.chk_state_sel_7: {
                onClickStateSelState(7, b);
                break;
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {


        // Text-size buttons pass a step of +1 or -1; the others open the lock, search or sort
        // actions or toggle auto-scroll with its message.
        switch (view.getId()) {
            case R.id.ibtn_order_text_size_up: {
                changeTextSize(+1);
                break;
            }
            case R.id.ibtn_order_text_size_down: {
                changeTextSize(-1);
                break;
            }
            case R.id.lay_order_touch_lock: {
                onClickOrderTouchLock();
                break;
            }
            case R.id.btn_order_search: {
                onClickOrderFilter();
                break;
            }
            case R.id.btn_order_sorting: {
                onClickSelOrderSorting();
                break;
            }
            case R.id.btn_auto_scroll: {
                onClickAutoScroll(true);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_order_list, container, false);
        // initView must run before the observers are added, because mRvAdapter::replaceAll reads
        // the adapter created there, and a null receiver would throw when the reference is made.
        initView(view);

        m_is_create_screen = true;
        mOrderMainViewModel = new ViewModelProvider(requireActivity()).get(OrderMainViewModel.class); //**부모 activity와 라이프사이클 공유.
        mOrderMainViewModel.loadDataFromDB();
        // The observers follow the view's lifecycle, so they stop when the view is destroyed while
        // the shared view model lives on.
        mOrderMainViewModel.getOrderLiveData().observe(getViewLifecycleOwner(), mRvAdapter::replaceAll);
        mOrderMainViewModel.getCountLiveData().observe(getViewLifecycleOwner(), this::drawOrderCount);
        mOrderMainViewModel.getOrderFilterLiveData().observe(getViewLifecycleOwner(), this::setSearchKeyword);

        //**총판 미만일 경우 오더 목록 요청.
        if (!b0().getAppDoc().mLoginInfoHttp.isLevel_0_Company() && !b0().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            b0().requestOrderList(this::handleMessage);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so the next resume or visibility change refreshes the screen.
        m_is_pause = true;
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        switch (_what) {
            case SOCKET_CONNECT_SUCCESS: {
                checkRunningStatus();
                break;
            }
            case SOCKET_DISCONNECTED: {
                checkRunningStatus();
                break;
            }
            case SOCKET_RECV_PACKET: {
                onNotifyParsingSocketRecvPacket(_obj);
                break;
            }
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_obj);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Until onSetResumeScreen has passed its guards, every resume retries it; afterwards it
        // runs only after a pause, with the adapter present and the fragment marked visible to the
        // user.
        if (false == m_is_resume_start) {
            onSetResumeScreen();
        } else {
            if (m_is_pause) {
                if (null != mRvAdapter) {
                    if (this.getUserVisibleHint()) {
                        onSetResumeScreen();
                        m_is_pause = false;
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean _is_visible) {
        // Each time the fragment becomes visible after its view exists, the screen is refreshed;
        // the view model also reloads from the database whenever it is available, even before the
        // view exists.
        if (_is_visible) {
            if (m_is_create_screen) {
                onSetResumeScreen();
                m_is_pause = false;
            }
        }

        if (_is_visible) {
                if (mOrderMainViewModel != null) {
                    mOrderMainViewModel.loadDataFromDB();
                }
        }
        super.setUserVisibleHint(_is_visible);
    }


    /**
     * Three arguments select this overload, which sends a shop deny-driver save with the memo
     * rather than a state change; the answer is handled by receiveDenyDriverObjSave.
     */
    private void requestOrderStateChange(int _shop_id, int _driver_id, String _memo) {
        Log.e("dev_log","display requestOrderStateChange");

        b0().getAppCurrentActivity().setWaitHttpRes(true);
        b0().getAppCurrentActivity().displayLoading(true);

        String[] strData = new String[]{
                "shop_id=" + _shop_id+"",
                "deny_driver_id=" + _driver_id+"",
                "deny_memo=" + _memo
        };
        b0().onRequestJsonData(HTTP.SHOP_DENY_DRIVER_OBJ_SAVE, null, strData, null, false, null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

}
