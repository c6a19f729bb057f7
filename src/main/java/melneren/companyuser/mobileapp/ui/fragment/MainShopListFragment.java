/*
 * Shows the shop list as a filtered RecyclerView and opens per-shop action menus that launch
 * detail, message, cash, setup and driver-restriction screens. The full list lives in the shared
 * app document as mShopList. requestShopList asks for it over HTTP, and the SHOP_LIST response
 * arrives through onRecvControllerEvent. setListView then pushes company ids into the Filter held
 * by filterLiveData, whose observer refilters mShopList into ShopAdapter. The selector and keyword
 * dialogs edit that same Filter, and m_sel_shop carries the tapped shop from the menu dialog
 * through the driver-restriction dialogs.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.ListType;
import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjSMSList;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.CashMisuListActivity;
import melneren.companyuser.mobileapp.ui.CashPointListActivity;
import melneren.companyuser.mobileapp.ui.ShopCashPointChargeActivity;
import melneren.companyuser.mobileapp.ui.ShopCashPointToDriverActivity;
import melneren.companyuser.mobileapp.ui.ShopDeliveryRequestTimeSetupActivity;
import melneren.companyuser.mobileapp.ui.ShopDenyDriverListActivity;
import melneren.companyuser.mobileapp.ui.ShopDetailActivity;
import melneren.companyuser.mobileapp.ui.ShopManagementFeeSetupActivity;
import melneren.companyuser.mobileapp.ui.ShopOrderRequestSetupActivity;
import melneren.companyuser.mobileapp.ui.ShopRunningOptionSetupActivity;
import melneren.companyuser.mobileapp.ui.SmsSendActivity;
import melneren.companyuser.mobileapp.ui.VanRequestActivity;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.adapter.SelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.ShopAdapter;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.base.BaseFragment;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity;
import melneren.companyuser.mobileapp.ui.message.MessageListActivity;
import melneren.companyuser.mobileapp.ui.message.MessageShopDetailActivity;

/**
 * currentDialog, b0() and checkAppLife come from BaseFragment. Every dialog here is stored in the
 * single currentDialog slot, and most handlers dismiss and null it before acting so a later dialog
 * does not find a stale one.
 */
public class MainShopListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept so the filter observer can still look up the list-count TextView after onCreateView has
     * returned.
     */
    View rootView = null;
    private final Object                     mLockRvAdapter			= new Object();
    private final Object                     mLockDriverAdapter		= new Object();
    private CustomRecyclerView                  mRecyclerView			= null;
    private RecyclerView.LayoutManager       mRvLayoutManager		= null;
    private ShopAdapter mRvAdapter			= null;
    /**
     * Set only at the end of building the views in onCreateView; setUserVisibleHint checks it so
     * visibility changes before creation do not touch views that do not exist yet.
     */
    private boolean m_is_create_screen				= false;
    private Button m_btn_shop_register 				= null;
    private Button m_btn_shop_message 				= null;
    private Button m_btn_shop_reload 				= null;
    private Button m_btn_sms_send 				= null;

    /**
     * Request throttle. requestShopList sets it and refuses new requests while it is true. It is
     * cleared only when m_count_timer finishes ten seconds later, not when the SHOP_LIST response
     * arrives, so reloads are at least ten seconds apart.
     */
    private boolean m_is_shop_reload 				= false;
    private CountDownTimer m_count_timer 				= null;
    /**
     * Shop whose action menu is open. showShopObj sets it; the grid handler, showDenyDriver and
     * the driver selection dialog read it; most menu actions and cancel paths set it back to null.
     */
    private ObjShopList.Item m_sel_shop 						= null;
    private TextView mSelecterContractState, mSelecterOnlineState;
    /**
     * One Filter instance is mutated in place and then passed to setValue again; LiveData
     * dispatches every setValue, so the observer reruns even though the reference is unchanged.
     * The initial Filter keeps operating (state 1), online shops with no company or keyword
     * restriction.
     */
    MutableLiveData<Filter> filterLiveData = new MutableLiveData<>(new Filter());

    public MainShopListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the list once per view. The same ShopAdapter is kept for the fragment's view, and the
     * filter observer replaces its contents instead of creating new adapters.
     */
    private void initRecyclerView(View _v) {
        mRecyclerView = (CustomRecyclerView) _v.findViewById(R.id.fragment_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        View empty = _v.findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(empty);
        mRvLayoutManager = new CustomLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mRvLayoutManager);
        mRvAdapter = new ShopAdapter();
        mRvAdapter.setOnEntryClickListener(new ShopAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View _v, int eviewType, int _position) {
                // The position is resolved against the adapter's current filtered list, not
                // against mShopList; a null item makes the click do nothing.
                ObjShopList.Item item = mRvAdapter.getItemAt(_position);
                if (item != null) {
                    switch (_v.getId()) {
                        // Tapping the card body opens the action menu dialog for that shop; the
                        // phone and location views inside the card have their own cases.
                        case R.id.card_view:
                            showShopObj(item);
                            break;
                        case R.id.tvw_shop_call:
                            b0().getAppCurrentActivity().actionCall(item.tel_num);
                            break;
                        case R.id.tvw_shop_location:
                            // Both coordinates must be strictly positive. A shop with 0.0 on
                            // either axis counts as having no location and gets a toast. Example:
                            // locate_x 127.0 and locate_y 0.0 takes the else branch.
                            if (0.0 < item.locate_x && 0.0 < item.locate_y) {
                                // The map screen takes its shops from mMapShopList in the app
                                // document, so the list is cleared and given only this shop before
                                // the activity starts. TsUtil.getMapClass picks the activity class
                                // from mMapType.
                                b0().getAppDoc().mMapShopList.clear();
                                b0().getAppDoc().mMapShopList.add(item);
                                Intent intent = new Intent(b0().getAppCurrentActivity(), TsUtil.getMapClass(b0().getAppDoc().mMapType));
                                intent.putExtra(getString(R.string.key_map_type), 3);
                                b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            } else {
                                b0().showToast(getString(R.string.failed_location_empty));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mRvAdapter);
    }

    /**
     * Looks up the buttons and selectors, applies authority to button visibility, attaches this
     * fragment as click listener, creates the reload timer and finally sets up the list.
     */
    private void initView(View _v) {
        m_btn_shop_register = (Button) _v.findViewById(R.id.btn_shop_register);
        m_btn_shop_message = (Button) _v.findViewById(R.id.btn_shop_message);
        m_btn_shop_reload = (Button) _v.findViewById(R.id.btn_shop_reload);
        m_btn_sms_send = (Button) _v.findViewById(R.id.btn_sms_send);
        mSelecterContractState = _v.findViewById(R.id.tvw_state_contract);
        mSelecterOnlineState = _v.findViewById(R.id.tvw_state_online);
        mSelecterContractState.setOnClickListener(this);
        mSelecterOnlineState.setOnClickListener(this);

        // Register needs SHOP_OBJ_ADD and the message button needs ORDER_MESSAGE_TO_SHOP.
        // Listeners are attached either way, and a GONE button cannot be tapped. Search, reload
        // and SMS stay visible for every user.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_ADD)) {
            m_btn_shop_register.setVisibility(View.VISIBLE);
        } else {
            m_btn_shop_register.setVisibility(View.GONE);
        }

        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP)) {
            m_btn_shop_message.setVisibility(View.VISIBLE);
        } else {
            m_btn_shop_message.setVisibility(View.GONE);
        }

        m_btn_shop_register.setOnClickListener(this);
        _v.findViewById(R.id.btn_shop_search).setOnClickListener(this);
        m_btn_shop_message.setOnClickListener(this);
        m_btn_shop_reload.setOnClickListener(this);
        m_btn_sms_send.setOnClickListener(this);

        // Runs for 10 000 ms with a tick every 1 000 ms. It is created once here and restarted by
        // each accepted requestShopList call.
        m_count_timer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (m_btn_shop_reload != null) {
                    if (m_is_shop_reload) {
                        // Remaining milliseconds are truncated to whole seconds, so l = 7 400
                        // shows 7 before the seconds suffix. The label changes only while a reload
                        // is pending.
                        long t = l / 1000;
                        m_btn_shop_reload.setText(t + "초");
                    }
                }
            }

            @Override
            public void onFinish() {
                // The throttle is cleared before any early return. If the activity is gone or
                // finishing, only the button label is left unrestored, and the next
                // requestShopList still goes ahead.
                m_is_shop_reload = false;
                if (b0() == null) {
                    return;
                }

                if (b0().getAppCurrentActivity() == null) {
                    return;
                }

                if (b0().getAppCurrentActivity().isFinishing()) {
                    return;
                }

                // m_is_shop_reload is cleared at the start of onFinish, so the early returns above
                // only skip restoring the label.
                if (m_btn_shop_reload != null && b0().getAppCurrentActivity() != null) {
                    m_btn_shop_reload.setText(b0().getAppCurrentActivity().getString(R.string.reload));
                }
            }
        };

        // Runs after the buttons and timer are set up, so the adapter exists once onCreateView
        // registers the filter observer.
        initRecyclerView(_v);
    }

    /**
     * Builds the SMS recipient list from the loaded shops and opens the SMS screen.
     */
    private void onClickSMSSend() {

        // A null mShopList means no list has been received yet; the user gets a toast asking to
        // try again shortly, and no screen opens.
        if (b0().getAppDoc().mShopList == null) {
            Toast.makeText(requireContext(), "잠시후에 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A fresh ObjSMSList replaces the previous one each time, so checks made on an earlier SMS
        // screen do not carry over.
        b0().getAppDoc().mSMSList = null;
        b0().getAppDoc().mSMSList = new ObjSMSList();
        for (ObjShopList.Item item : b0().getAppDoc().mShopList.getList()) {
            if (item.state_cd != 1) {
                //운영중인 상태만 대상으로 함
                continue;
            }
            // One unchecked recipient is added per operating shop, so the SMS screen starts with
            // nothing selected.
            ObjSMSList.Item sms_new = new ObjSMSList.Item();
            sms_new.user_name = item.shop_name;
            // The mobile number is preferred; tel_num is used when TsUtil.isEmptyString reports
            // mobile_num as empty.
            sms_new.user_tel = TsUtil.isEmptyString(item.mobile_num) ? item.tel_num : item.mobile_num;
            sms_new.is_check = false;
            b0().getAppDoc().mSMSList.getList().add(sms_new);
        }

        // SmsSendActivity gets no extras; the recipients reach it only through mSMSList in the app
        // document.
        Intent intent = new Intent(b0().getAppCurrentActivity(), SmsSendActivity.class);
        b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    /**
     * Opens a keyword dialog. The search button applies the typed text, and the dialog's OK button
     * clears the keyword.
     */
    private void onClickShopFilter() {
        View tl = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_input_text_search, null);

        EditText edt_search = tl.findViewById(R.id.edt_input_address);
        Button btn_address_search = tl.findViewById(R.id.btn_address_search);
        // The dialog is dismissed first, then the trimmed text becomes the keyword. Blank input
        // leaves an empty string, which Filter.test treats like no keyword.
        btn_address_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                // The state, online and company parts of the filter are kept; only the keyword
                // changes before the filter is re-set to rerun the observer.
                Filter filter = filterLiveData.getValue();
                filter.keyword = edt_search.getText().toString().trim();
                filterLiveData.setValue(filter);
            }
        });

        // The OK button sets the keyword to null, which shows the list without a keyword
        // restriction while keeping the other filter fields.
        currentDialog = b0().getAppCurrentActivity().createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                Filter filter = filterLiveData.getValue();
                filter.keyword = null;
                filterLiveData.setValue(filter);
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onCancelClickListener() {

            }
        }, tl);
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Handles parsed HTTP responses. _obj must be the ProtocolHttpRest that carried the request,
     * and its procedure name selects the handler.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }

        ProtocolHttpRest prot = (ProtocolHttpRest) _obj;
        switch (prot.getProcName()) {
            case SHOP_LIST:
                // SHOP_LIST completion turns off the loading display and wait flag, marks the list
                // as unchanged and refilters. m_is_shop_reload stays true until the timer ends.
                b0().getAppCurrentActivity().displayLoading(false);
                b0().getAppCurrentActivity().setWaitHttpRes(false);
                b0().getAppDoc().setShopListChange(false);
                setListView();
                break;
            case SHOP_DENY_DRIVER_OBJ_SAVE:
                receiveDenyDriverObjSave();
                break;
            case SHOP_DENY_DRIVER_LIST:
                // Offers drivers from mDriverList whose id is absent from
                // Driver.Companion.getShop_deny_drivers(), comparing ids with ==. Example: drivers
                // 1, 2 and 3 with 2 already denied leaves 1 and 3. The result depends on
                // mDriverList already being loaded in the app document.
                showSelectableDriverList(b0().getAppDoc().mDriverList.getList()
                        .stream()
                        .filter(it-> Driver.Companion.getShop_deny_drivers()
                                .stream()
                                .noneMatch(item->it.getDriverId() == item.getDriverId())
                        ).collect(Collectors.toList()));
                break;
            default:
                break;
        }
    }

    /**
     * Closes a dialog left open from before the fragment was left, but only while checkAppLife
     * passes and the app is not exiting.
     */
    private void onSetResumeScreen() {

        if (!checkAppLife()) {
            return;
        }

        if (b0() != null && !b0().isAppExit()) {

            // A currentDialog left open from before the fragment was left is dismissed on return.
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
        }

    }

    /**
     * Contract selector. The chosen key becomes stateCode, and -1 turns off the state check in
     * Filter.test.
     */
    AdapterView.OnItemClickListener contractStateListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // currentDialog is dismissed and cleared before the filter changes, so a later dialog
            // never finds the old one.
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            // The row object is the ObjKeyStringPair built in onClick, so its key is one of -1, 1
            // or 2.
            ObjKeyStringPair item = (ObjKeyStringPair) adapterView.getItemAtPosition(i);
            Filter filter = filterLiveData.getValue();
            filter.stateCode = item.key;
            filterLiveData.setValue(filter);
        }
    };

    AdapterView.OnItemClickListener onlineStateListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            ObjKeyStringPair item = (ObjKeyStringPair) adapterView.getItemAtPosition(i);
            Filter filter = filterLiveData.getValue();
            // Keys match the options built in onClick: 0 requires login, 1 requires no login, and
            // -1 sets null to drop the check. Any other key leaves online as it was but still
            // re-sets the filter.
            switch (item.key) {
                case 0:
                    filter.online = true;
                    break;
                case 1:
                    filter.online = false;
                    break;
                case -1:
                    filter.online = null;
                    break;
                default:
                    break;
            }
            filterLiveData.setValue(filter);
        }
    };

    /**
     * Refilters the list with the currently selected companies. It returns silently without the
     * adapter, without a loaded list or without SHOP_OBJ_LIST; the observer in onCreateView does
     * the actual filtering.
     */
    private void setListView() {
        if (mRvAdapter == null) {
            return;
        } else if (b0().getAppDoc().mShopList == null) {
            return;
        } else if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) {
            return;
        }
        if (b0().getAppDoc().mShopList.getList() != null) {
            Filter filter = filterLiveData.getValue();
            // Filter.test searches this array with Arrays.binarySearch, which gives reliable
            // answers only on ascending order. A null array means no company restriction.
            filter.companyIds = b0().getAppDoc().getSelCompanyIds();
            filterLiveData.setValue(filter);
        }
    }

    /**
     * Builds the action menu for one shop as keyed grid items and shows it in a dialog; the grid
     * click handler switches on those keys.
     */
    private void showShopObj(ObjShopList.Item _item) {
        if (_item == null) {
            b0().showToast(getString(R.string.failed_not_found_shop));
            return;
        }

        // Example: shop_name "Store" with shop_id 15 gives the title "Store (15)".
        String title = _item.shop_name + " (" + _item.shop_id + ")";
        List<ObjKeyObjectPair> item_list = new ArrayList<>();
        // A nonzero brand_company_id marks a brand shop. For brand shops, edit, cash and setup
        // items are offered only when the logged-in company is level 1.
        boolean isBrandCompany = _item.brand_company_id != 0;
        boolean isBrandCompanyLevel1 = b0().getAppDoc().mLoginInfoHttp.isLevel_1_Company();

        // Key 0 is added on every branch, so the menu always has at least one item. With
        // SHOP_OBJ_EDIT it uses the edit label and also adds key 12; otherwise it uses the
        // view-only label.
        if (!isBrandCompany || isBrandCompanyLevel1) {
            if (b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_EDIT)) {
                item_list.add(new ObjKeyObjectPair(0, getString(R.string.shop_menu_0), null));
                item_list.add(new ObjKeyObjectPair(12, getString(R.string.shop_menu_12), null));
            } else {
                item_list.add(new ObjKeyObjectPair(0, getString(R.string.shop_menu_0_1), null));
            }
        } else {
            item_list.add(new ObjKeyObjectPair(0, getString(R.string.shop_menu_0_1), null));
        }

        // The message items depend only on authority, so a brand shop still shows them to users
        // with these rights.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_TO_SHOP)) {
            item_list.add(new ObjKeyObjectPair(1, getString(R.string.shop_menu_1), null));
        }

        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_MESSAGE_FROM_SHOP)) {
            item_list.add(new ObjKeyObjectPair(2, getString(R.string.shop_menu_2), null));
        }

        // Keys 3 and 4 open the cash-charge and cash-to-driver screens; they need SHOP_CASH_EDIT
        // and a non-brand shop or a level-1 login.
        if ((!isBrandCompany || isBrandCompanyLevel1) && b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CASH_EDIT)) {
            item_list.add(new ObjKeyObjectPair(3, getString(R.string.shop_menu_3), null));
             item_list.add(new ObjKeyObjectPair(4, getString(R.string.shop_menu_4), null));
        }

        // Keys 5 and 8 open the cash point history and the CashMisuListActivity screen; they need
        // SHOP_CASH_TONGJANG.
        if ((!isBrandCompany || isBrandCompanyLevel1) && b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CASH_TONGJANG)) {
            item_list.add(new ObjKeyObjectPair(5, getString(R.string.shop_menu_5), null));
            item_list.add(new ObjKeyObjectPair(8, getString(R.string.shop_menu_8), null));
        }

        // Keys 6, 17 and 16 open the delivery time, cost and location setup screens; they need
        // SHOP_CALL_SETUP.
        if ((!isBrandCompany || isBrandCompanyLevel1) && b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP)) {
            item_list.add(new ObjKeyObjectPair(6, getString(R.string.shop_menu_6), null));
            item_list.add(new ObjKeyObjectPair(17, getString(R.string.shop_menu_17), null));
            item_list.add(new ObjKeyObjectPair(16, getString(R.string.company_menu_16), null));
        }

        if (!isBrandCompany || isBrandCompanyLevel1) {
            //상차차량 등록은 브랜드 업체 등록 업체 작업은 중지 함
            item_list.add(new ObjKeyObjectPair(7, getString(R.string.shop_menu_7), null));
        }

        if ((!isBrandCompany || isBrandCompanyLevel1) && b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_CALL_SETUP)) {
            //접수방법 설정 브랜드 업체 등록 업체 작업은 중지 함
            item_list.add(new ObjKeyObjectPair(10, getString(R.string.shop_menu_10), null));
            item_list.add(new ObjKeyObjectPair(11, getString(R.string.shop_menu_11), null));
        }

        // Keys 9 and 13 open the shop's denied-driver list and the flow that adds new denied
        // drivers.
        if (b0().getAppAuth().isHaveAuthority(ModelAuthority.DRIVER_SHOP_DENY_LIST)) {
            item_list.add(new ObjKeyObjectPair(9, getString(R.string.shop_menu_9), null));
            item_list.add(new ObjKeyObjectPair(13, getString(R.string.shop_menu_13), null));
        }

        if (item_list == null || item_list.size() <= 0) {
            return;
        }

        // Set only once a dialog is about to be shown, so the grid handler and the deny flow read
        // the shop the menu was built for.
        m_sel_shop = _item;

        View tl = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);

        GridView gvw = (GridView) tl.findViewById(R.id.gvw_item);
        gvw.setAdapter(new DlgGridViewMenuAdapter(b0().getAppCurrentActivity(), item_list));
        gvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The menu dialog closes before any screen opens or a request is sent.
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                // The row id l is cast to int and matched against the keys added above; -1 shows a
                // failed-selection message instead of opening anything.
                int type_int = (int) l;
                if (-1 != type_int) {
                    switch (type_int) {
                        case 0: {
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopDetailActivity.class);
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_company_id), m_sel_shop.company_id);
                            intent.putExtra(getString(R.string.key_company_name), m_sel_shop.company_name);
                            // Besides the id extras, the detail screen also gets the shop object
                            // through setSelShopObject in the app document.
                            b0().getAppDoc().setSelShopObject(m_sel_shop);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }
                        break;
                        case 1: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), MessageShopDetailActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 2: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            //요청 메시지 확인
                            Intent intent = new Intent(b0().getAppCurrentActivity(), MessageListActivity.class);
                            intent.putExtra(getString(R.string.key_msg_type), 1);
                            intent.putExtra(getString(R.string.key_target_id), m_sel_shop.shop_id);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 3: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopCashPointChargeActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 4: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopCashPointToDriverActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;

                        case 5: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), CashPointListActivity.class);
                            intent.putExtra(getString(R.string.key_user_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_user_type), ListType.SHOP);
                            intent.putExtra(getString(R.string.key_company_id), m_sel_shop.company_id);
                            // The cash point screen gets a one-line summary built from the shop
                            // name, phone and company name as its user-info extra.
                            String pro_title = String.format("상점명:%s / 전화:%s / 소속대리점:%s", m_sel_shop.shop_name, m_sel_shop.tel_num, m_sel_shop.company_name);
                            intent.putExtra(getString(R.string.key_user_info), pro_title);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 8: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), CashMisuListActivity.class);
                            intent.putExtra(getString(R.string.key_target_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_user_type), "SHP"); //상점의 영문 축약
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 6: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopDeliveryRequestTimeSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), m_sel_shop.shop_name);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }

                        break;
                        case 7: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            // VanRequestActivity gets no extras; the shop reaches it only through
                            // setSelShopObject.
                            b0().getAppDoc().setSelShopObject(m_sel_shop);
                            Intent intent = new Intent(b0().getAppCurrentActivity(), VanRequestActivity.class);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }

                        break;
                        case 9: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopDenyDriverListActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }
                        break;

                        case 10: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopOrderRequestSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), m_sel_shop.shop_name);
                            intent.putExtra(getString(R.string.key_shop_contact_num), m_sel_shop.tel_num);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                        }
                        break;

                        case 11:
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent intent = new Intent(b0().getAppCurrentActivity(), ShopManagementFeeSetupActivity.class);
                            intent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            intent.putExtra(getString(R.string.key_shop_name), m_sel_shop.shop_name);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                            m_sel_shop = null;
                            break;
                        case 12:
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }

                            Intent sopOptionIntent = new Intent(b0().getAppCurrentActivity(), ShopRunningOptionSetupActivity.class);
                            sopOptionIntent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            sopOptionIntent.putExtra(getString(R.string.key_shop_name), m_sel_shop.shop_name);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(sopOptionIntent);
                            break;
                        case 13:
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }

                            // m_sel_shop is left set because the SHOP_DENY_DRIVER_LIST response
                            // later leads to showSelectableDriverList and showDenyDriver, which
                            // read the shop from it. The request itself uses _item, the shop the
                            // menu was built for.
                            reqeusetDeniedDriverList(_item.shop_id);
                            break;
                        case 16:
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }

                            // The location setup screen gets the shop's company plus the shop as
                            // user id and user name, with user type 2.
                            Intent locate_intent = new Intent(b0().getAppCurrentActivity(), LocateSetupActivity.class);
                            locate_intent.putExtra(getString(R.string.key_company_id), m_sel_shop.company_id);
                            locate_intent.putExtra(getString(R.string.key_company_name), m_sel_shop.company_name);
                            locate_intent.putExtra(getString(R.string.key_user_type), 2);
                            locate_intent.putExtra(getString(R.string.key_user_id), m_sel_shop.shop_id);
                            locate_intent.putExtra(getString(R.string.key_user_name), m_sel_shop.shop_name);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(locate_intent);
                            break;
                        case 17: {
                            if (m_sel_shop == null) {
                                b0().showToast(getString(R.string.failed_not_found_shop));
                                return;
                            }
                            Intent costIntent = new Intent(b0().getAppCurrentActivity(), ShopCostSetupActivity.class);
                            costIntent.putExtra(getString(R.string.key_company_id), m_sel_shop.company_id);
                            costIntent.putExtra(getString(R.string.key_company_name), m_sel_shop.company_name);
                            costIntent.putExtra(getString(R.string.key_shop_id), m_sel_shop.shop_id);
                            costIntent.putExtra(getString(R.string.key_shop_name), m_sel_shop.shop_name);
                            b0().getAppCurrentActivity().startActivityWithFadeInOut(costIntent);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    b0().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        // OK only drops the dialog reference; m_sel_shop stays set until a menu action or another
        // flow clears it.
        currentDialog = b0().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onCancelClickListener() {

            }
        }, tl);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Drivers confirmed in the last showDenyDriver OK. Its size is the number of
     * SHOP_DENY_DRIVER_OBJ_SAVE responses expected before loading ends.
     */
    private Collection<Driver> selectedDrivers;

    /**
     * Handles one save response per denied driver. A failure with a message stops loading and
     * shows the message. Each response is counted, and when the count reaches the selection size
     * the wait flag and loading are cleared and the counter resets. Example: three drivers give
     * three responses, and the third ends loading.
     */
    private void receiveDenyDriverObjSave() {
        if (selectedDrivers != null && !selectedDrivers.isEmpty()) {
            if (b0().getAppDoc().mProcedureResult != null) {
                if (b0().getAppDoc().mProcedureResult.ret_cd != 1) {
                    if (!TsUtil.isEmptyString(b0().getAppDoc().mProcedureResult.ret_msg)) {
                        b0().getAppCurrentActivity().setWaitHttpRes(false);
                        b0().getAppCurrentActivity().displayLoading(false);
                        b0().getAppCurrentActivity().showMessageBox(b0().getAppDoc().mProcedureResult.ret_msg);
                    }
                }
            }
            // The shared result is cleared after each response so the next one is not judged on
            // stale data.
            b0().getAppDoc().mProcedureResult = null;

            mReceivedDenyDriverObjSaveRequest++;
            if (mReceivedDenyDriverObjSaveRequest == selectedDrivers.size()) {
                b0().getAppCurrentActivity().setWaitHttpRes(false);
                b0().getAppCurrentActivity().displayLoading(false);
                mReceivedDenyDriverObjSaveRequest = 0;
            }
        }
    }

    /**
     * Counts save responses received for the current selection; it returns to zero once all have
     * arrived.
     */
    private int mReceivedDenyDriverObjSaveRequest = 0;

    /**
     * Asks for a memo and confirmation before restricting the selected drivers for m_sel_shop. It
     * does nothing without a selected shop or a non-empty selection.
     */
    private void showDenyDriver(Collection<Driver> drivers) {
        if (m_sel_shop != null && drivers != null && !drivers.isEmpty()) {

            String title = b0().getAppCurrentActivity().getString(R.string.order_menu_16);
            View v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_input_memo, null);
            EditText edt_input_memo = v.findViewById(R.id.edt_input_memo);
            // The message is filled with the shop name and the number of selected drivers.
            String msg = String.format(getString(R.string.text_deny_driver_register), m_sel_shop.shop_name, drivers.size());

            currentDialog = b0().getAppCurrentActivity().createMessageBox(title, msg, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // selectedDrivers is stored before the requests are sent, so
                    // receiveDenyDriverObjSave already knows how many responses to expect.
                    selectedDrivers = drivers;
                    drivers.forEach(it -> {
                        // One request is sent per driver, all with the memo text read at the
                        // moment OK is pressed.
                        requestDenyDriverObjSave(m_sel_shop.shop_id, it.getDriverId(), edt_input_memo != null ? edt_input_memo.getText().toString() : "");
                    });
                    currentDialog = null;
                    m_sel_shop = null;
                }

                @Override
                public void onCenterClickListener() {

                }

                @Override
                public void onCancelClickListener() {
                    // Cancel empties the passed collection itself and ends the flow for this shop.
                    drivers.clear();
                    currentDialog = null;
                    m_sel_shop = null;
                }
            }, v);

            if (currentDialog != null) {
                currentDialog.show();
            }
        }
    }

    /**
     * Each call turns on the wait flag and the loading display; receiveDenyDriverObjSave turns
     * them off again. Parameters go as "key=value" strings, with the memo appended as typed.
     */
    private void requestDenyDriverObjSave(int _shop_id, int _driver_id, String _memo) {
        b0().getAppCurrentActivity().setWaitHttpRes(true);
        b0().getAppCurrentActivity().displayLoading(true);
        String[] args_param = {"shop_id=" + _shop_id,
                "deny_driver_id=" + _driver_id,
                "deny_memo=" + _memo};
        b0().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_SAVE, null, args_param, null, false, null);
    }

    /**
     * Only sends the request; the list comes back through onNotifyParsingWebRecvJson under
     * SHOP_DENY_DRIVER_LIST.
     */
    private void reqeusetDeniedDriverList(int _shop_id){
        String[] args_param = {"shop_id=" + _shop_id};
        b0().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_LIST, null, args_param, null, false, null);
    }

    /**
     * Shows the candidate drivers with search and multi-select. OK passes the selection on to
     * showDenyDriver.
     */
    private void showSelectableDriverList(List<Driver> list_driver) {
        // With no candidates the flow ends here and m_sel_shop is cleared, so no dialog appears.
        if (list_driver == null || list_driver.isEmpty()) {
            m_sel_shop = null;
            return;
        }
        String title = b0().getAppCurrentActivity().getString(R.string.title_driver_select);
        SelectListAdapter adapter = new SelectListAdapter(list_driver);

        View v = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_driver_text_search, null);
        EditText edt_search = v.findViewById(R.id.edt_input_text);


        // The checkbox is tinted for the current skin and labeled with the selected-drivers text;
        // its check changes go to the adapter, registered further down.
        final CheckBox chk_box = v.findViewById(R.id.chk_sel_company);
        if (chk_box != null) {
            chk_box.setButtonTintList(ContextCompat.getColorStateList(
                    b0().getAppCurrentActivity()
                    , ProjectColor.getBackButtonBackgroundTintColor(b0().getAppDoc().mSkin)));
            chk_box.setText(getString(R.string.text_driver_selected));
        }

        FloatingActionButton ftn_clear = v.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(ftn_clear, ContextCompat.getColorStateList(b0().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(b0().getAppDoc().mSkin)));
        // Clearing the text fires onTextChanged with an empty string, so adapter.search("") runs
        // as well.
        ftn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setText("");
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is searched again on every text change.
                adapter.search(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        View tl = LayoutInflater.from(b0().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvw_item = (ListView) tl.findViewById(R.id.lvw_item);
        chk_box.setOnCheckedChangeListener(adapter);
        lvw_item.setAdapter(adapter);
        lvw_item.setOnItemClickListener(adapter);

        // OK passes the adapter's selected drivers to showDenyDriver; Cancel ends the flow and
        // clears the selected shop.
        currentDialog = b0().getAppCurrentActivity().createMessageBox(title, "", "닫기", "배차제한", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                showDenyDriver(adapter.getSelectedList());
            }

            @Override
            public void onCenterClickListener() {

            }

            @Override
            public void onCancelClickListener() {
                currentDialog = null;
                m_sel_shop = null;
            }
        }, v);

        if (currentDialog != null) {
            currentDialog.show();
        }

        // The list view is attached only after show(), and only when currentDialog reports it is
        // showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            // The list view is added to the dialog only after show() and only when the dialog
            // reports it is showing.
            currentDialog.addView(tl);
            tl.setFocusable(true);
            tl.setFocusableInTouchMode(true);
        }
    }

    /**
     * The selector taps build option lists whose keys the two selection listeners read. -1 means
     * all in both lists, and each list is shown through showSelectDialog.
     */
    @Override
    public void onClick(View view) {
        List<ObjKeyStringPair> item_list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tvw_state_contract:
                item_list.add(new ObjKeyStringPair(-1, "전체"));
                item_list.add(new ObjKeyStringPair(1, "운영"));
                item_list.add(new ObjKeyStringPair(2, "정지"));
                showSelectDialog(item_list, contractStateListener);
                break;
            case R.id.tvw_state_online:
                item_list.add(new ObjKeyStringPair(-1, "전체"));
                item_list.add(new ObjKeyStringPair(0, "접속중"));
                item_list.add(new ObjKeyStringPair(1, "미접속"));
                showSelectDialog(item_list, onlineStateListener);
                break;
            case R.id.btn_shop_message:
                b0().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(b0().getAppCurrentActivity(), MessageShopDetailActivity.class));
                break;
            case R.id.btn_shop_register:
                b0().getAppCurrentActivity().startActivityWithFadeInOut(new Intent(b0().getAppCurrentActivity(), ShopDetailActivity.class));
                break;
            case R.id.btn_shop_search:
                onClickShopFilter();
                break;
            case R.id.btn_shop_reload:
                // Reload goes through requestShopList(true), so it is throttled by the timer and
                // shows the loading display.
                requestShopList(true);
                break;
            case R.id.btn_sms_send:
                onClickSMSSend();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the layout, builds the views and registers the filter observer on the view
     * lifecycle. Because filterLiveData already holds a Filter, the observer runs once the view
     * becomes active and again on every later setValue.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_shop_list, container, false);
        rootView = v;
        initView(v);
        m_is_create_screen = true;
        filterLiveData.observe(getViewLifecycleOwner(), filter -> {
            // Codes other than -1, 1 and 2 leave the label unchanged.
            switch (filter.stateCode) {
                case -1:
                    mSelecterContractState.setText("전체");
                    break;
                case 1:
                    mSelecterContractState.setText("운영");
                    break;
                case 2:
                    mSelecterContractState.setText("정지");
                    break;
                default:
                    break;
            }
            if (filter.online == null) {
                mSelecterOnlineState.setText("전체");
            } else if (filter.online) {
                mSelecterOnlineState.setText("접속중");
            } else {
                mSelecterOnlineState.setText("미접속");
            }

            // The labels are updated before these checks, so they follow the selectors even
            // without authority or loaded data.
            if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) {
                return;
            }

            if (b0().getAppDoc().mShopList == null) {
                return;
            }

            // The whole mShopList is streamed through Filter.test on every change; nothing is
            // filtered incrementally.
            List<ObjShopList.Item> list = b0().getAppDoc().mShopList.getList().stream()
                    .filter(filter)
                    .collect(Collectors.toList());

            mRvAdapter.setList(list);
            mRvAdapter.notifyDataSetChanged();
            // With items, the count is formatted into R.string.list_count; with an empty result
            // the count text is cleared.
            if (mRvAdapter.getItemCount() > 0) {
                String list_count_string = String.format(getString(R.string.list_count), mRvAdapter.getItemCount());
                ((TextView) rootView.findViewById(R.id.tvw_list_count)).setText(list_count_string);
            } else {
                ((TextView) rootView.findViewById(R.id.tvw_list_count)).setText(null);
            }
        });
        return v;
    }


    /**
     * Entry point for controller events: parsed HTTP responses go to onNotifyParsingWebRecvJson,
     * and LIST_DATA_CHANGE refilters without a new request.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            case LIST_DATA_CHANGE:
                setListView();
                break;
            default:
                break;
        }
    }

    /**
     * On each resume it closes any stale dialog and asks for a fresh shop list without the loading
     * display.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppCore core = b0();
        if (core == null) {
            return;
        }

        BaseActivity activity = core.getAppCurrentActivity();
        if (activity == null) {
            return;
        }

        onSetResumeScreen();
        // The wait flag is raised only when no reload is pending. If requestShopList then goes
        // ahead, it sets the flag to its argument, false here.
        if (!m_is_shop_reload) {
            activity.setWaitHttpRes(true);
        }
        requestShopList(false);
    }

    /**
     * Starts a shop-list request unless one was accepted in the last ten seconds (the user gets a
     * toast) or the user lacks SHOP_OBJ_LIST.
     */
    public void requestShopList(boolean _display_loading) {
        if (m_is_shop_reload) {
            b0().showToast(getString(R.string.failed_fast_driver_search));
            return;
        } else if (!b0().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_OBJ_LIST)) {
            return;
        }

        // The countdown restarts on every accepted request, and m_is_shop_reload stays true until
        // it finishes.
        if (m_count_timer != null) {
            m_count_timer.start();
        }
        m_is_shop_reload = true;
        // The loading display and wait flag follow the argument: true for the reload button, false
        // for onResume.
        b0().getAppCurrentActivity().displayLoading(_display_loading);
        b0().getAppCurrentActivity().setWaitHttpRes(_display_loading);
        // The shop list is marked as changing; the SHOP_LIST handler sets this back to false when
        // the response arrives.
        b0().getAppDoc().setShopListChange(true);
        b0().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_LIST, null, null, null, false, null);
    }

    /**
     * When the fragment becomes visible after its view exists, it closes a stale dialog and
     * refilters the data already loaded, without a new request.
     */
    @Override
    public void setUserVisibleHint(boolean _is_visible_to_user) {
        if (_is_visible_to_user && m_is_create_screen) {
            onSetResumeScreen();
            setListView();
        }
    }

    /**
     * Predicate over shop items. Company, state and online checks must all pass, and a keyword
     * then needs to match at least one field.
     */
    static class Filter implements Predicate<ObjShopList.Item> {
        int[] companyIds;
        String keyword;
        int stateCode = 1;
        Boolean online = true;

        public Filter() {

        }

        @Override
        public boolean test(ObjShopList.Item item) {
            // A negative binarySearch result means the id is absent. Example: companyIds {3, 7, 9}
            // keeps company 7 (index 1) and rejects company 5.
            if (companyIds != null && Arrays.binarySearch(companyIds, item.company_id) < 0)
                return false;
            // A stateCode of -1 turns the state check off; any other value must equal state_cd
            // exactly.
            if (stateCode != -1 && stateCode != item.state_cd)
                return false;

            // online null skips the check; true needs is_login nonzero, and false needs is_login
            // equal to 0.
            if (online != null) {
                if (online) {
                    if (item.is_login == 0)
                        return false;
                } else {
                    if (item.is_login != 0)
                        return false;
                }
            }
            // A null or empty keyword passes every item. Otherwise the item is kept when
            // TsUtil.isContainsString matches the company name, shop name, phone or address,
            // checked in that order.
            if (keyword != null && !keyword.isEmpty()) {
                if (TsUtil.isContainsString(item.company_name, keyword))
                    return true;
                if (TsUtil.isContainsString(item.shop_name, keyword))
                    return true;
                if (TsUtil.isContainsString(item.tel_num, keyword))
                    return true;
                return TsUtil.isContainsString(item.locate_address, keyword);
            }
            return true;
        }
    }
}
