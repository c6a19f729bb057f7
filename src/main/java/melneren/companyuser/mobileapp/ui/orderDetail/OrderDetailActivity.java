/*
 * Screen for creating, viewing and updating one delivery order, chosen by the order id in the
 * start intent. For an existing order, onCreate requests the order detail, and drawScreen fills
 * the form from the shared app document when the reply arrives. A new order starts from the login
 * company and fills in as the user picks a company, shop, addresses and costs. Server calls set a
 * wait flag and a loading view. onRecvControllerEvent routes each reply by procedure name to a
 * receive method, which clears them. Saving a new order first confirms the delivery cost with the
 * server; an existing order is saved directly.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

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
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCost;
import melneren.companyuser.mobileapp.object.ObjOrderCustomerList;
import melneren.companyuser.mobileapp.object.ObjOrderDetail;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.object.OrderShareCompany;
import melneren.companyuser.mobileapp.protocol.PK_BASE;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgMapSearchAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgOneclickLocateAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgOrderCustomerSearchAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgShopSearchListAdapter;

@AndroidEntryPoint
public class OrderDetailActivity extends Hilt_OrderDetailActivity implements View.OnClickListener {
    /**
     * Last delivery-cost quote, copied from the app document by receiveOrderCost. It stays set
     * after the document copy is cleared, so requestOrderObjSave can subtract its margin_cost at
     * authority level 44. While it is null, the loaded order detail supplies the margin instead,
     * and 0 is used when neither exists.
     */
    private ObjOrderCost cost;
    private EditText m_edt_order_extra_memo;
    /**
     * Keyword of the most recent requestMapSearch, taken from the departure or arrival name field.
     * When a result is picked, the list dialog sends it with that address in a MAP_SEARCH_LOG
     * request, so it must still belong to the search whose results are showing.
     */
    private String m_keyword;
    private TextView m_tvw_order_extern_code;
    private TextView m_tvw_order_company = null;
    private TextView m_tvw_order_num = null;
    private EditText m_edt_order_shop = null;
    private TextView m_tvw_shop_tel_search = null;
    private TextView m_edt_shop_name = null;
    private TextView m_tvw_shop_name_search = null;
    private TextView m_edt_shop_code = null;
    private TextView m_tvw_shop_code_search = null;
    private TextView m_tvw_shop_id = null;
    private TextView m_tvw_shop_cash = null;
    private EditText m_edt_dpt_locate_name = null;
    private TextView m_tvw_dpt_address_search = null;
    private TextView m_tvw_dpt_locate_name_search = null;
    private TextView m_tvw_dpt_address = null;
    private TextView m_tvw_dpt_road_address = null;
    private EditText m_edt_dpt_locate_memo = null;
    private EditText m_edt_dpt_locate_tel = null;
    private EditText m_edt_arv_locate_name = null;
    private TextView m_tvw_arv_locate_oneclick = null;
    private TextView m_tvw_arv_address_search = null;
    private TextView m_tvw_arv_locate_name_search = null;
    private TextView m_tvw_arv_address = null;
    private TextView m_tvw_arv_road_address = null;
    private EditText m_edt_arv_locate_memo = null;
    private EditText m_edt_arv_locate_tel = null;
    private TextView m_tvw_order_customer_search = null;
    private EditText m_edt_customer_cost = null;
    private CheckBox useTaxfreeCost = null;
    private EditText m_edt_customer_taxfree_cost = null;
    private TextView m_tvw_change_customer_pay_type = null;
    private EditText m_edt_shop_cost = null;
    private EditText m_edt_shop_cost_add = null;
    private TextView m_edt_cancel_penalty_add_cost = null;
    private EditText m_edt_shop_cost_tax = null;
    private EditText m_edt_driver_order_fee = null;
    private TextView m_tvw_reserver_time = null;
    private EditText m_edt_order_memo = null;
    private TextView m_tvw_pick_up_time = null;
    private TextView m_tvw_bind_order_cnt = null;
    private TextView m_tvw_recv_driver_cash = null;
    private Button btnOrderWait = null;
    private Button m_btn_order_request = null;
    /**
     * Reservation picker state. m_date_month follows the java.util.Calendar convention, where
     * January is 0, so every displayed or saved string adds 1. All five stay zero until
     * showReservationTime loads them from m_reservation_date or the current time, and
     * drawScreenCompany zeroes them again.
     */
    private int m_date_year = 0;
    private int m_date_month = 0;
    private int m_date_day = 0;
    private int m_time_hour = 0;
    private int m_time_minute = 0;

    // The reservation date and time, read and set by DateTimeClickListener and its picker listeners.
    int getDateYear() { return m_date_year; }
    int getDateMonth() { return m_date_month; }
    int getDateDay() { return m_date_day; }
    int getTimeHour() { return m_time_hour; }
    int getTimeMinute() { return m_time_minute; }
    void setDateYear(int _year) { m_date_year = _year; }
    void setDateMonth(int _month) { m_date_month = _month; }
    void setDateDay(int _day) { m_date_day = _day; }
    void setTimeHour(int _hour) { m_time_hour = _hour; }
    void setTimeMinute(int _minute) { m_time_minute = _minute; }
    /**
     * Departure and arrival coordinates: latitude comes from the crypt_y fields and longitude from
     * crypt_x. A value of 0 or below in any of the four stops requestDeliveryCostGet, and in the
     * relevant pair stops showOpenMap. The one-click arrival pick stores -1 in both arrival
     * values, which keeps the coordinate quote from running.
     */
    private double m_dpt_lat = 0.0d;
    private double m_dpt_lng = 0.0d;
    private double m_arv_lat = 0.0d;
    private double m_arv_lng = 0.0d;
    /**
     * Order state as an ObjOrder.ORDER_STATE ordinal, sent as state_cd. New orders start at the
     * STATE_2 ordinal, and the two save buttons overwrite it with 0 or 2 for a new order.
     * drawScreen copies the loaded state, and a confirmed reservation sets the STATE_1 ordinal.
     */
    private int m_order_state = ObjOrder.ORDER_STATE.STATE_2.ordinal();
    /**
     * Reservation time as text in yyyy-MM-dd HH:mm form, written by showReservationTime's OK
     * handler and by drawScreen from date_1. showReservationTime parses it back by splitting on
     * space, '-' and ':', so it relies on exactly that shape.
     */
    private String m_reservation_date = "";
    /**
     * Bound-order counters. m_call_total_count takes the chosen bind count on the first direct
     * save of a batch. m_call_count is the 1-based index of the save being sent. m_bind_order_id
     * keeps the ret_val of the first saved order and is sent with every later save.
     */
    private int m_call_count = 0;
    private int m_call_total_count = 0;
    private long m_bind_order_id = 0;
    /**
     * Costs from the last quote. The typed shop cost is compared with m_shop_cost on save to
     * detect a manual edit, and the confirm reply is compared with it before saving a new order.
     * requestDeliveryCostGet and requestOneClickLocateOrderCost zero these values before asking
     * again.
     */
    private int m_shop_cost = 0;
    private int m_shop_cost_add = 0;
    private int m_shop_cost_tax_amount = 0;
    private int m_customer_cost = 0;
    private int m_driver_order_fee = 0;
    private int m_distance = 0;
    private int m_ratio_distance = 0;
    /**
     * Sent unchanged as order_type_cd with every save; no code in this class assigns it after
     * initialisation.
     */
    private int m_order_type = 10;
    /**
     * Cost info text from the last quote, or the loaded order's shop_cost_memo, sent back as
     * shop_cost_memo. receiveOrderCost resets it to an empty string when a quote carries no
     * message, so an earlier message is not sent with a later quote.
     */
    private String m_cost_set_message = "";
    /**
     * -1 marks a new order and is also the default when the intent lacks the key; a positive value
     * is an existing order. Most branches test 0 < m_order_id rather than != -1, so an id of 0 is
     * also handled as new there.
     */
    private long m_order_id = -1;
    /**
     * False when the caller marks the order as someone else's. The save and customer search
     * controls are then hidden, and the toolbar shows the view title with no call buttons.
     */
    private boolean m_my_order = true;
    /**
     * Selections from the list dialogs. On save each sends its key, or 0 when null, and its value
     * is the text shown in the matching field.
     */
    private ObjKeyStringPair mSelPickUpRequestTime = null;
    private ObjKeyStringPair mSelBindOrderCount = null;
    private ObjKeyStringPair mSelCustomerPayType = null;
    /**
     * Company the order is placed under. It is set from the login company, the intent, the company
     * dialog, the loaded detail or a picked shop. Its company_id is sent with the save and scopes
     * the shop and map searches.
     */
    private ObjRegCompanyList.Item m_sel_company = null;
    /**
     * The chosen shop. Quote, one-click, customer search and confirm requests stop with a toast
     * while it is null. For a loaded order, drawScreen builds one from the detail with only id,
     * name, cash and departure coordinates filled.
     */
    private ObjShopSearchList.Item m_sel_shop = null;
    /**
     * Single dialog slot shared by all list, picker and message dialogs here. Openers dismiss or
     * replace it, item clicks dismiss it before acting, and onResume drops whatever is still open.
     */
    private CustomDialog m_custom_dlg = null;
    /**
     * 0 sends map search results to the departure fields and 1 to the arrival fields. Any other
     * value makes both requestMapSearch and the result click return without effect.
     */
    private int m_map_search_type = 0;
    /**
     * Set once a final save result is shown. After that, the socket state-change notice for this
     * order is no longer raised.
     */
    private boolean m_is_request_activity_exit = false;
    /**
     * Guards the clear-and-refill of mCompanyAdapter, which searchComapnyList runs again on each
     * text change in the company dialog.
     */
    private final Object mLockCompanyAdapter = new Object();
    private DlgCompanySelectListAdapter mCompanyAdapter = null;
    /**
     * Copies of the customer picked in receiveOrderCustomerList. They are held in fields so the UI
     * runnable that fills the arrival side can read them.
     */
    private String m_arv_person_tel_num = "";
    private String m_arv_locate_name = "";
    private String m_arv_locate_address = "";
    private String m_arv_locate_new_address = "";
    private String m_arv_locate_memo = "";
    private String m_shop_request_memo = "";
    private String m_driver_contact = "";
    private String location_info_name = "";
    private String location_info_address = "";
    private String location_info_road_address = "";
    private String location_info_address_detail = "";
    private Double location_info_lat = Double.valueOf(0.0d);
    private Double location_info_lng = Double.valueOf(0.0d);
    /**
     * Chooses which confirm request runs before a new order is saved. It is set when a one-click
     * location is picked and cleared whenever a coordinate quote is requested.
     */
    private boolean m_is_onclick_locate_cost_request = false;
    /**
     * Marks the shop cost as edited by hand. requestOrderObjSave sets it when the typed cost
     * differs from a positive quoted cost, and then saves a new order directly without the confirm
     * round trip. Each applied quote in receiveOrderCost clears it.
     */
    private boolean m_is_shop_cost_sudong = false;
    // The map screen returns the picked location as the arrival point
    ActivityResultLauncher<Intent> locationInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Only result code 0 with a data intent is applied. The extras fill the arrival name,
            // both addresses and the memo. Missing coordinates default to 0, and the cost quote
            // then refuses to run. No new quote is requested from here.
            if (result.getResultCode() == 0) {
                Intent data = result.getData();
                if (data != null) {
                    OrderDetailActivity.this.m_edt_arv_locate_name.setText(data.getStringExtra("LocationInfoName"));
                    OrderDetailActivity.this.m_tvw_arv_address.setText(data.getStringExtra("LocationInfoAddress"));
                    OrderDetailActivity.this.m_tvw_arv_road_address.setText(data.getStringExtra("LocationInfoRoadAddress"));
                    OrderDetailActivity.this.m_edt_arv_locate_memo.setText(data.getStringExtra("LocationInfoAddressDetail"));
                    OrderDetailActivity.this.m_arv_lat = data.getDoubleExtra("LocationInfoLat", 0.0d);
                    OrderDetailActivity.this.m_arv_lng = data.getDoubleExtra("LocationInfoLng", 0.0d);
                }
            }
        }
    });
    private ObjOrderDetail detail = null;
    private TextView m_tvw_pick_up_schedule = null;
    private TextView m_tvw_consumer_info = null;

    /**
     * Returns true when the field is empty after trimming, showing the message and focusing the
     * field, and also returns true for a null field. The TextView overload near the end returns
     * the opposite, true when text is present. Overload resolution picks this version for any
     * EditText argument.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        if (_editText == null) {
            return true;
        }
        if (!TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            return false;
        }
        getAppCore().showToast(_message);
        _editText.requestFocus();
        return true;
    }

    /**
     * Fills the form from the order detail stored in the app document by the ORDER_OBJ_DETAIL
     * reply, and does nothing while that detail is null. The wait flag and loading view are
     * cleared first so later requests are not blocked. Besides the fields, it rebuilds m_sel_shop,
     * m_sel_company and the cached costs, so later quotes and saves start from the loaded order.
     */
    private void drawScreen() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mOrderDetail != null) {
            ObjOrderDetail orderDetail = getAppCore().getAppDoc().mOrderDetail;
            this.detail = orderDetail;
            // A detail for a different order id closes the screen. A non-positive m_order_id
            // accepts whatever detail is stored.
            if (0 >= this.m_order_id || orderDetail.order_id == this.m_order_id) {
                this.m_tvw_order_num.setText(this.detail.order_num);
                this.m_edt_order_shop.setText(this.detail.shop_tel_num);
                this.m_edt_shop_name.setText(this.detail.shop_name);
                this.m_tvw_shop_id.setText("" + this.detail.shop_id);
                this.m_tvw_shop_cash.setText(TsUtil.formatMoney(this.detail.shop_cash));
                this.m_edt_dpt_locate_name.setText(this.detail.dpt_locate_name);
                this.m_tvw_dpt_address.setText(this.detail.dpt_locate_address);
                this.m_tvw_dpt_road_address.setText(this.detail.dpt_locate_alternative_address);
                this.m_edt_dpt_locate_memo.setText(this.detail.dpt_locate_memo);
                this.m_edt_dpt_locate_tel.setText(this.detail.dpt_person_tel_num);
                this.m_edt_arv_locate_name.setText(this.detail.arv_locate_name);
                this.m_tvw_arv_address.setText(this.detail.arv_locate_address);
                this.m_tvw_arv_road_address.setText(this.detail.arv_locate_alternative_address);
                this.m_edt_arv_locate_memo.setText(this.detail.arv_locate_memo);
                this.m_edt_arv_locate_tel.setText(this.detail.arv_person_tel_num);
                this.m_edt_customer_cost.setText(TsUtil.formatMoney(this.detail.customer_cost));
                this.m_edt_customer_taxfree_cost.setText(TsUtil.formatMoney(this.detail.customer_taxfree_cost));
                this.m_tvw_change_customer_pay_type.setText(ObjOrder.getCustPayTypeName(this.detail.customer_pay_type_cd));
                // Authority level 44 sees the shop cost and its tax with the margin and margin VAT
                // added. For example, shop_cost 3,000 with margin_cost 300 shows 3,300. initView
                // disables the shop cost field for this level.
                if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
                    TextView shopCostView = this.m_edt_shop_cost;
                    ObjOrderDetail costDetail = this.detail;
                    shopCostView.setText(TsUtil.formatMoney(costDetail.shop_cost + costDetail.margin_cost));
                    TextView shopCostTaxView = this.m_edt_shop_cost_tax;
                    ObjOrderDetail taxDetail = this.detail;
                    shopCostTaxView.setText(TsUtil.formatMoney(taxDetail.m_shop_cost_tax_amount + taxDetail.margin_vat));
                } else {
                    this.m_edt_shop_cost.setText(TsUtil.formatMoney(this.detail.shop_cost));
                    this.m_edt_shop_cost_tax.setText(TsUtil.formatMoney(this.detail.m_shop_cost_tax_amount));
                }
                this.m_edt_shop_cost_add.setText(TsUtil.formatMoney(this.detail.shop_cost_company_support_amount));
                this.m_edt_cancel_penalty_add_cost.setText(TsUtil.formatMoney(this.detail.driver_penalty_amount));
                this.m_edt_driver_order_fee.setText(TsUtil.formatMoney(this.detail.driver_order_fee));
                this.m_edt_order_memo.setText(this.detail.shop_request_memo);
                // Pick-up time and pay type are looked up in the app's selection lists. When the
                // stored key has no entry, the selection becomes null, the field keeps its earlier
                // text, and a later save sends key 0.
                ObjKeyStringPair object = getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getObject(this.detail.shop_request_time);
                this.mSelPickUpRequestTime = object;
                if (object != null) {
                    this.m_tvw_pick_up_time.setText(object.value);
                }
                ObjKeyStringPair object2 = getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(this.detail.customer_pay_type_cd);
                this.mSelCustomerPayType = object2;
                if (object2 != null) {
                    this.m_tvw_change_customer_pay_type.setText(object2.value);
                }
                // Bit 4096 of driver_order_flag selects the recv_driver_point wording, otherwise
                // recv_driver_cash is used. drawScreenShop applies the same bit test to the shop's
                // config flag.
                if ((this.detail.driver_order_flag & 4096) > 0) {
                    this.m_tvw_recv_driver_cash.setText(String.format(getString(R.string.order_recv_driver_cash), new Object[]{getString(R.string.recv_driver_point)}));
                } else {
                    this.m_tvw_recv_driver_cash.setText(String.format(getString(R.string.order_recv_driver_cash), new Object[]{getString(R.string.recv_driver_cash)}));
                }
                this.m_tvw_recv_driver_cash.setVisibility(0);
                // A loaded order keeps its company and shop: the bind count, company picker, shop
                // fields and all three shop searches are disabled.
                this.m_tvw_bind_order_cnt.setEnabled(false);
                this.m_tvw_order_company.setEnabled(false);
                this.m_edt_order_shop.setEnabled(false);
                this.m_edt_shop_name.setEnabled(false);
                this.m_tvw_shop_tel_search.setEnabled(false);
                this.m_tvw_shop_name_search.setEnabled(false);
                this.m_tvw_shop_code_search.setEnabled(false);
                this.m_tvw_order_company.setEnabled(false);
                // The shop cost is locked only for orders with a brand company when the user lacks
                // FRANCHISE_ORDER_SHOP_COST_EDIT. Other orders keep the state set in initView.
                if (this.detail.brand_company_id > 0 && !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.FRANCHISE_ORDER_SHOP_COST_EDIT)) {
                    this.m_edt_shop_cost.setEnabled(false);
                }
                // m_shop_cost keeps the base shop_cost without margin. m_shop_cost_add is set to 0
                // even though its field shows the loaded company support amount. The coordinates
                // read from the detail let requestDeliveryCostGet and the map buttons work without
                // a new search.
                ObjOrderDetail detailValues = this.detail;
                this.m_shop_cost = detailValues.shop_cost;
                this.m_shop_cost_tax_amount = detailValues.m_shop_cost_tax_amount;
                this.m_shop_cost_add = 0;
                this.m_customer_cost = detailValues.customer_cost;
                this.m_driver_order_fee = detailValues.driver_order_fee;
                this.m_dpt_lat = detailValues.dpt_locate_crypt_y;
                this.m_dpt_lng = detailValues.dpt_locate_crypt_x;
                this.m_arv_lat = detailValues.arv_locate_crypt_y;
                this.m_arv_lng = detailValues.arv_locate_crypt_x;
                // Partial shop record, so shop-dependent requests can run for a loaded order.
                // Fields not copied here, such as phone, code and config flags, keep the Item
                // defaults. isUseShopCostTaxManagement reads the detail's flag for existing orders
                // instead.
                this.m_sel_shop = new ObjShopSearchList.Item();
                this.m_sel_shop.shop_id = this.detail.shop_id;
                this.m_sel_shop.shop_name = this.detail.shop_name;
                this.m_sel_shop.shop_cash_amount = this.detail.shop_cash;
                this.m_sel_shop.locate_crypt_x = this.detail.dpt_locate_crypt_x;
                this.m_sel_shop.locate_crypt_y = this.detail.dpt_locate_crypt_y;
                // The company gets the detail's company_config_flag. The request button test below
                // reads the same flag from the detail itself.
                this.m_sel_company = new ObjRegCompanyList.Item(this.detail.company_id, this.detail.company_name, 0, -1.0d, -1.0d, 0, this.detail.company_config_flag);
                this.m_tvw_order_company.setText(this.m_sel_company.company_name);
                ObjOrderDetail stateDetail = this.detail;
                this.m_order_state = stateDetail.state_cd;
                this.m_reservation_date = stateDetail.date_1;
                // The reservation row is hidden for the STATE_0 ordinal or a missing date.
                // Otherwise the server value has its 'T' between date and time replaced by a space
                // and is cut to 16 characters, the length of yyyy-MM-dd HH:mm, which drops seconds
                // and anything after.
                if (ObjOrder.ORDER_STATE.STATE_0.ordinal() == this.m_order_state || this.m_reservation_date == null || this.m_reservation_date.trim().isEmpty()) {
                    findViewById(R.id.lay_reserver_time).setVisibility(8);
                } else {
                    String reservationDate = this.m_reservation_date.replace("T", " ").substring(0, 16);
                    this.m_reservation_date = reservationDate;
                    this.m_tvw_reserver_time.setText(reservationDate);
                }
                // The reservation time can be changed only while the loaded state is the STATE_1
                // ordinal.
                this.m_tvw_reserver_time.setEnabled(ObjOrder.ORDER_STATE.STATE_1.ordinal() == this.m_order_state);
                ObjOrderDetail distanceDetail = this.detail;
                this.m_distance = distanceDetail.locate_distance;
                this.m_ratio_distance = distanceDetail.locate_ratio_distance;
                // An existing order is saved through the request button, relabelled as update, and
                // the wait button is hidden. In the STATE_6 ordinal the request button is hidden
                // too, unless the DONE_ORDER_COST_EDIT bit is set in the company config flag.
                this.m_btn_order_request.setText(getString(R.string.button_order_update));
                this.btnOrderWait.setVisibility(8);
                if (ObjOrder.ORDER_STATE.STATE_6.ordinal() == this.detail.state_cd && (ObjCompanyDetail.DONE_ORDER_COST_EDIT & this.detail.company_config_flag) <= 0) {
                    this.m_btn_order_request.setVisibility(8);
                }
                this.m_cost_set_message = this.detail.shop_cost_memo;
                this.m_tvw_order_extern_code.setText(this.detail.extern_data_string);
                this.m_edt_order_extra_memo.setText(this.detail.memo);
                this.m_tvw_consumer_info.setText(this.detail.done_plan_datetime);
                this.m_tvw_pick_up_schedule.setText(this.detail.pickup_plan_datetime);
                // The extern plan block is shown when either plan datetime has non-blank text.
                // isBlank is called on both, so both must be non-null here.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.order_extern_list);
                if (this.detail.done_plan_datetime.isBlank() && this.detail.pickup_plan_datetime.isBlank()) {
                    linearLayout.setVisibility(8);
                } else {
                    linearLayout.setVisibility(0);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Resets the whole form for a new order under m_sel_company. Every field is cleared, pay type
     * and pick-up time show their default labels, and coordinates, costs, selections, reservation
     * and bound-order counters return to their start values. The shop is cleared too, so one must
     * be picked again before a quote, customer search or save can go ahead.
     */
    private void drawScreenCompany() {
        ObjRegCompanyList.Item item = this.m_sel_company;
        if (item != null) {
            this.m_tvw_order_company.setText(item.company_name);
        }
        this.m_edt_order_shop.setText("");
        this.m_edt_shop_name.setText("");
        this.m_tvw_shop_id.setText("");
        this.m_tvw_shop_cash.setText("");
        this.m_edt_dpt_locate_name.setText("");
        this.m_tvw_dpt_address.setText("");
        this.m_tvw_dpt_road_address.setText("");
        this.m_edt_dpt_locate_memo.setText("");
        this.m_edt_dpt_locate_tel.setText("");
        this.m_edt_arv_locate_name.setText("");
        this.m_tvw_arv_address.setText("");
        this.m_tvw_arv_road_address.setText("");
        this.m_edt_arv_locate_memo.setText("");
        this.m_edt_arv_locate_tel.setText("");
        this.m_edt_customer_cost.setText("");
        this.m_edt_customer_taxfree_cost.setText("");
        this.m_tvw_change_customer_pay_type.setText(getString(R.string.pay_type_0));
        this.m_edt_shop_cost.setText("");
        this.m_edt_shop_cost_tax.setText("");
        this.m_edt_shop_cost_add.setText("");
        this.m_edt_driver_order_fee.setText("");
        this.m_edt_order_memo.setText("");
        this.m_tvw_pick_up_time.setText(getString(R.string.now));
        this.m_tvw_bind_order_cnt.setText("1건");
        this.m_date_year = 0;
        this.m_date_month = 0;
        this.m_date_day = 0;
        this.m_time_hour = 0;
        this.m_time_minute = 0;
        this.m_dpt_lat = 0.0d;
        this.m_dpt_lng = 0.0d;
        this.m_arv_lat = 0.0d;
        this.m_arv_lng = 0.0d;
        this.m_order_state = ObjOrder.ORDER_STATE.STATE_2.ordinal();
        this.m_reservation_date = "";
        this.mSelPickUpRequestTime = null;
        this.mSelBindOrderCount = null;
        this.mSelCustomerPayType = null;
        this.m_call_count = 0;
        this.m_call_total_count = 0;
        this.m_bind_order_id = 0;
        this.m_shop_cost = 0;
        this.m_shop_cost_tax_amount = 0;
        this.m_shop_cost_add = 0;
        this.m_customer_cost = 0;
        this.m_driver_order_fee = 0;
        this.m_distance = 0;
        this.m_ratio_distance = 0;
        this.m_sel_shop = null;
        this.m_tvw_pick_up_time.setEnabled(true);
        this.m_tvw_bind_order_cnt.setEnabled(true);
        this.m_tvw_order_company.setEnabled(true);
        this.m_edt_order_shop.setEnabled(true);
        this.m_edt_shop_name.setEnabled(true);
        this.m_tvw_shop_tel_search.setEnabled(true);
        this.m_tvw_shop_name_search.setEnabled(true);
        this.m_tvw_shop_code_search.setEnabled(true);
        this.m_btn_order_request.setText(getString(R.string.button_order_request));
        this.m_tvw_order_company.setEnabled(true);
    }

    /**
     * Applies a shop picked from the search dialog. Its phone, name, code, cash and location
     * become the departure side, and its basic_order_time selects the default pick-up time. The
     * arrival side and all cost fields are cleared, with the arrival coordinates set to 0, so a
     * new arrival point and quote are needed.
     */
    private void drawScreenShop() {
        ObjShopSearchList.Item item = this.m_sel_shop;
        if (item != null) {
            this.m_dpt_lat = item.locate_crypt_y;
            this.m_dpt_lng = this.m_sel_shop.locate_crypt_x;
            this.m_edt_order_shop.setText(this.m_sel_shop.tel_num);
            this.m_edt_shop_name.setText(this.m_sel_shop.shop_name);
            this.m_edt_shop_code.setText(this.m_sel_shop.shop_num);
            this.m_tvw_shop_cash.setText(TsUtil.formatMoney(this.m_sel_shop.shop_cash_amount));
            this.m_tvw_shop_id.setText("" + this.m_sel_shop.shop_id);
            this.m_edt_dpt_locate_name.setText(this.m_sel_shop.locate_name);
            this.m_tvw_dpt_address.setText(this.m_sel_shop.locate_address);
            this.m_tvw_dpt_road_address.setText(this.m_sel_shop.locate_alternative_address);
            this.m_edt_dpt_locate_memo.setText(this.m_sel_shop.locate_memo);
            if ((this.m_sel_shop.shop_config_flag & 4096) > 0) {
                this.m_tvw_recv_driver_cash.setText(String.format(getString(R.string.order_recv_driver_cash), new Object[]{getString(R.string.recv_driver_point)}));
            } else {
                this.m_tvw_recv_driver_cash.setText(String.format(getString(R.string.order_recv_driver_cash), new Object[]{getString(R.string.recv_driver_cash)}));
            }
            this.m_tvw_recv_driver_cash.setVisibility(0);
            ObjKeyStringPair object = getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getObject(this.m_sel_shop.basic_order_time);
            this.mSelPickUpRequestTime = object;
            if (object != null) {
                this.m_tvw_pick_up_time.setText(object.value);
            }
            this.m_edt_arv_locate_name.setText("");
            this.m_tvw_arv_address.setText("");
            this.m_tvw_arv_road_address.setText("");
            this.m_edt_arv_locate_memo.setText("");
            this.m_edt_arv_locate_tel.setText("");
            this.m_edt_customer_cost.setText("");
            this.m_edt_customer_taxfree_cost.setText("");
            this.m_tvw_change_customer_pay_type.setText(getString(R.string.pay_type_0));
            this.m_edt_shop_cost.setText("");
            this.m_edt_shop_cost_tax.setText("");
            this.m_edt_shop_cost_add.setText("");
            this.m_edt_driver_order_fee.setText("");
            this.m_arv_lat = 0.0d;
            this.m_arv_lng = 0.0d;
            ObjShopSearchList.Item shop = this.m_sel_shop;
            // The company is replaced by one built from the shop's company id and name. The
            // six-argument constructor is used, which takes no company config flag.
            ObjRegCompanyList.Item company = new ObjRegCompanyList.Item(shop.company_id, shop.company_name, 0, -1.0d, -1.0d, 0);
            this.m_sel_company = company;
            this.m_tvw_order_company.setText(company.company_name);
        }
    }

    /**
     * Sets the toolbar from the screen mode. New orders get the request title. Existing orders get
     * the update title with shop and driver call buttons when owned and editable, otherwise the
     * view title. It reads m_order_id and m_my_order, so onCreate calls it only after the intent
     * has been read.
     */
    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            // The shop call button dials the text of the shop phone field, and the driver call
            // button dials the contact passed in the intent.
            if (0 < this.m_order_id) {
                if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_EDIT) && this.m_my_order) {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_update);
                    TextView shopCallView = (TextView) toolbar.findViewById(R.id.toolbar_shop_call);
                    shopCallView.setOnClickListener(this);
                    shopCallView.setVisibility(0);
                    TextView driverCallView = (TextView) toolbar.findViewById(R.id.toolbar_driver_call);
                    driverCallView.setOnClickListener(this);
                    driverCallView.setVisibility(0);
                } else {
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_view);
                }
            } else {
                ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_order_request);
            }
            ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds every view, routes clicks to onClick and sets the initial enabled and visible states.
     * It must run before anything that reads or writes the fields; onCreate calls it right after
     * the app-life check.
     */
    private void initView() {
        this.m_tvw_order_num = (TextView) findViewById(R.id.tvw_order_num);
        this.m_tvw_order_company = (TextView) findViewById(R.id.tvw_order_company);
        this.m_edt_order_shop = (EditText) findViewById(R.id.edt_order_shop);
        this.m_tvw_shop_tel_search = (TextView) findViewById(R.id.tvw_shop_tel_search);
        this.m_edt_shop_name = (EditText) findViewById(R.id.edt_shop_name);
        this.m_tvw_shop_name_search = (TextView) findViewById(R.id.tvw_shop_name_search);
        this.m_edt_shop_code = (EditText) findViewById(R.id.edt_shop_code);
        this.m_tvw_shop_code_search = (TextView) findViewById(R.id.tvw_shop_code_search);
        this.m_tvw_shop_id = (TextView) findViewById(R.id.tvw_shop_id);
        this.m_tvw_shop_cash = (TextView) findViewById(R.id.tvw_shop_cash);
        this.m_edt_dpt_locate_name = (EditText) findViewById(R.id.edt_dpt_locate_name);
        this.m_tvw_dpt_address_search = (TextView) findViewById(R.id.tvw_dpt_address_search);
        this.m_tvw_dpt_locate_name_search = (TextView) findViewById(R.id.tvw_dpt_locate_name_search);
        this.m_tvw_dpt_address = (TextView) findViewById(R.id.tvw_dpt_address);
        this.m_tvw_dpt_road_address = (TextView) findViewById(R.id.tvw_dpt_road_address);
        this.m_edt_dpt_locate_memo = (EditText) findViewById(R.id.edt_dpt_locate_memo);
        this.m_edt_dpt_locate_tel = (EditText) findViewById(R.id.edt_dpt_locate_tel);
        this.m_edt_arv_locate_name = (EditText) findViewById(R.id.edt_arv_locate_name);
        this.m_tvw_arv_locate_oneclick = (TextView) findViewById(R.id.tvw_arv_locate_oneclick);
        this.m_tvw_arv_address_search = (TextView) findViewById(R.id.tvw_arv_address_search);
        this.m_tvw_arv_locate_name_search = (TextView) findViewById(R.id.tvw_arv_locate_name_search);
        this.m_tvw_arv_address = (TextView) findViewById(R.id.tvw_arv_address);
        this.m_tvw_arv_road_address = (TextView) findViewById(R.id.tvw_arv_road_address);
        this.m_edt_arv_locate_memo = (EditText) findViewById(R.id.edt_arv_locate_memo);
        this.m_edt_arv_locate_tel = (EditText) findViewById(R.id.edt_arv_locate_tel);
        this.m_tvw_order_customer_search = (TextView) findViewById(R.id.tvw_order_customer_search);
        this.m_edt_customer_cost = (EditText) findViewById(R.id.edt_customer_cost);
        this.useTaxfreeCost = (CheckBox) findViewById(R.id.cb_use_taxfree_cost);
        this.m_edt_customer_taxfree_cost = (EditText) findViewById(R.id.edt_customer_taxfree_cost);
        this.m_tvw_change_customer_pay_type = (TextView) findViewById(R.id.tvw_change_customer_pay_type);
        this.m_edt_shop_cost = (EditText) findViewById(R.id.edt_shop_cost);
        this.m_edt_shop_cost_add = (EditText) findViewById(R.id.edt_shop_cost_add);
        this.m_edt_cancel_penalty_add_cost = (TextView) findViewById(R.id.edt_cancel_penalty_add_cost);
        this.m_edt_shop_cost_tax = (EditText) findViewById(R.id.edt_shop_cost_tax);
        this.m_edt_driver_order_fee = (EditText) findViewById(R.id.edt_driver_order_fee);
        this.m_tvw_reserver_time = (TextView) findViewById(R.id.tvw_reserver_time);
        this.m_edt_order_memo = (EditText) findViewById(R.id.edt_order_memo);
        this.m_tvw_pick_up_time = (TextView) findViewById(R.id.tvw_pick_up_time);
        this.m_tvw_bind_order_cnt = (TextView) findViewById(R.id.tvw_bind_order_cnt);
        this.m_tvw_recv_driver_cash = (TextView) findViewById(R.id.tvw_order_recv_driver_cash);
        this.m_btn_order_request = (Button) findViewById(R.id.btn_order_request);
        this.btnOrderWait = (Button) findViewById(R.id.btnOrderWait);
        this.m_tvw_order_extern_code = (TextView) findViewById(R.id.tvw_order_extern_code);
        this.m_edt_order_extra_memo = (EditText) findViewById(R.id.edt_order_extra_memo);
        this.m_tvw_pick_up_schedule = (TextView) findViewById(R.id.tvw_pick_up_schedule);
        this.m_tvw_consumer_info = (TextView) findViewById(R.id.tvw_consumer_info);
        // A long press copies the external code to the clipboard when it has text. Returning true
        // consumes the long press in every case, so the plain click listener set below is not also
        // fired by it.
        this.m_tvw_order_extern_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (OrderDetailActivity.this.m_tvw_order_extern_code.getText().length() > 0) {
                    ((ClipboardManager) OrderDetailActivity.this.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", OrderDetailActivity.this.m_tvw_order_extern_code.getText()));
                    OrderDetailActivity.this.getAppCore().showToast(OrderDetailActivity.this.getString(R.string.order_detail_copy_on_clipboard));
                }
                return true;
            }
        });
        this.m_tvw_order_extern_code.setOnClickListener(this);
        this.m_tvw_order_company.setOnClickListener(this);
        this.m_tvw_shop_tel_search.setOnClickListener(this);
        this.m_tvw_shop_name_search.setOnClickListener(this);
        this.m_tvw_shop_code_search.setOnClickListener(this);
        this.m_tvw_dpt_address_search.setOnClickListener(this);
        this.m_tvw_arv_address_search.setOnClickListener(this);
        this.m_tvw_dpt_locate_name_search.setOnClickListener(this);
        this.m_tvw_arv_locate_name_search.setOnClickListener(this);
        this.m_tvw_arv_locate_oneclick.setOnClickListener(this);
        this.m_tvw_change_customer_pay_type.setOnClickListener(this);
        this.m_tvw_reserver_time.setOnClickListener(this);
        this.m_tvw_pick_up_time.setOnClickListener(this);
        this.m_tvw_bind_order_cnt.setOnClickListener(this);
        this.m_btn_order_request.setOnClickListener(this);
        this.btnOrderWait.setOnClickListener(this);
        this.m_tvw_order_customer_search.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_close)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.ibtn_dpt_locate_map)).setOnClickListener(this);
        ((ImageButton) findViewById(R.id.ibtn_arv_locate_map)).setOnClickListener(this);
        // The driver-cash hint stays hidden until an order or shop is drawn. Both customer cost
        // fields format input as money with a CurrencyInputWatcher. The tax-free field starts
        // disabled until its checkbox is ticked.
        this.m_tvw_recv_driver_cash.setVisibility(8);
        this.m_edt_customer_cost.addTextChangedListener(new CurrencyInputWatcher());
        this.m_edt_customer_taxfree_cost.addTextChangedListener(new CurrencyInputWatcher());
        this.m_edt_customer_taxfree_cost.setEnabled(false);
        // Ticking the box enables the tax-free field and shows a warning. Cancelling it unticks
        // the box, which runs this listener again with false. Unticking disables the field and
        // restores the loaded order's tax-free cost as plain digits, or empty text for a new
        // order.
        this.useTaxfreeCost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    OrderDetailActivity.this.m_edt_customer_taxfree_cost.setEnabled(true);
                    OrderDetailActivity.this.m_edt_customer_taxfree_cost.setTextColor(OrderDetailActivity.this.getColor(R.color.appThemeTextPrimary));
                    OrderDetailActivity orderDetailActivity = OrderDetailActivity.this;
                    orderDetailActivity.showMessageBox(orderDetailActivity.getString(R.string.alert), OrderDetailActivity.this.getString(R.string.taxfree_cost_change_warning), OrderDetailActivity.this.getString(R.string.cancel), OrderDetailActivity.this.getString(R.string.ok), new CustomDialogListener() {
                        @Override
                        public void onOkClickListener() {
                        }

                        @Override
                        public void onCancelClickListener() {
                            OrderDetailActivity.this.useTaxfreeCost.setChecked(false);
                        }

                        @Override
                        public void onCenterClickListener() {
                        }
                    });
                    return;
                }
                OrderDetailActivity.this.m_edt_customer_taxfree_cost.setTextColor(OrderDetailActivity.this.getColor(R.color.appThemeTextPrimaryMoreLight));
                OrderDetailActivity.this.m_edt_customer_taxfree_cost.setEnabled(false);
                OrderDetailActivity.this.m_edt_customer_taxfree_cost.setText(OrderDetailActivity.this.detail != null ? "" + OrderDetailActivity.this.detail.customer_taxfree_cost : "");
            }
        });
        // At authority level 44 the shop cost cannot be typed. drawScreen may also disable it for
        // brand orders.
        this.m_edt_shop_cost.setEnabled(getAppCore().getAppDoc().mLoginInfoHttp.authority_level != 44);
    }

    /**
     * Filter for the company dialog. A company whose id is in the share list is hidden. An empty
     * search shows all the rest. Otherwise a company is shown when its number contains the text or
     * TsUtil.isTextSearch matches its name. For example, the text 12 matches company number 3120.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        Map<Integer, OrderShareCompany> shareCompanyList = getAppCore().getAppDoc().mCompanyShareList;
        if (shareCompanyList != null && shareCompanyList.containsKey(_item.company_id)) {
            return false;
        }
        if (_search_text.equals("")) {
            return true;
        }
        if (_item.company_num.contains(_search_text) || TsUtil.isTextSearch(_item.company_name, _search_text)) {
            return true;
        }
        return false;
    }

    /**
     * Decides whether a changed shop cost should recompute its tax. An existing order follows the
     * stored detail's shop_cost_tax_management_flag. A new order needs bit 1048576 set in both the
     * company and the shop config flags of the selected shop, and the result is false with no
     * shop.
     */
    private boolean isUseShopCostTaxManagement() {
        if (0 < this.m_order_id) {
            ObjOrderDetail objOrderDetail = getAppCore().getAppDoc().mOrderDetail;
            return objOrderDetail != null && objOrderDetail.shop_cost_tax_management_flag > 0;
        } else if (this.m_sel_shop != null && (this.m_sel_shop.company_config_flag & 1048576) > 0 && (this.m_sel_shop.shop_config_flag & 1048576) > 0) {
            return true;
        } else {
            return false;
        }
    }

    private void onNotifyParsingSocketRecvPacket(Object _obj) {
        // Reacts only to a packet with head command 1201 that carries this screen's order id,
        // while an existing order is open and no final save result has been shown. The notice
        // reloads the detail from its cancel callback; its OK callback does nothing.
        if (_obj != null && ((PK_BASE) _obj).getHeadCmd() == 1201 && 0 < this.m_order_id && ((ProtocolCompanyUserApp.PK_ORDER_ADD) _obj).m_order_id == this.m_order_id && !this.m_is_request_activity_exit) {
            showMessageBox(getString(R.string.order_state_change), new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                }

                @Override
                public void onCancelClickListener() {
                    OrderDetailActivity.this.requestOrderDetail();
                }

                @Override
                public void onCenterClickListener() {
                }
            });
        }
    }

    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj != null) {
            // Routes each HTTP reply by procedure name. The coordinate and one-click variants
            // share the quote handler and the confirm handler. Replies for any other procedure are
            // ignored here.
            switch (((ProtocolHttpRest) _obj).getProcName()) {
                case ORDER_OBJ_DETAIL:
                    drawScreen();
                    return;
                case SHOP_SEARCH_LIST:
                    receiveShopSearchList();
                    return;
                case ORDER_DELIVERY_COST_GET:
                case ONECLICK_ORDER_DELIVERY_COST_GET:
                    receiveOrderCost();
                    return;
                case ORDER_DELIVERY_COST_GET_CONFIRM:
                case ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM:
                    receiveOrderCostConfim();
                    return;
                case MAP_SEARCH_API:
                    onRecvMapSearchList();
                    return;
                case ONECLICK_LOCATE_LIST:
                    receiveOneclickLocateList();
                    return;
                case ORDER_CUSTOMER_LIST:
                    receiveOrderCustomerList();
                    return;
                case ORDER_OBJ_SAVE:
                    receiveOrderObjSave();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Shows map search results in a list dialog, or a toast when there are none. Picking one logs
     * the keyword with the chosen address. It then writes the lot and road addresses and the
     * coordinates to the side named by m_map_search_type, and finally requests a new delivery
     * quote.
     */
    private void onRecvMapSearchList() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mMapSearchList != null) {
            List<AddressItem> resultList = getAppCore().getAppDoc().mMapSearchList.getResultList();
            if (resultList.isEmpty()) {
                getAppCore().showToast(getString(R.string.empty_result_data));
                return;
            }
            DlgMapSearchAdapter dlgMapSearchAdapter = new DlgMapSearchAdapter(this, resultList);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
            listView.setAdapter(dlgMapSearchAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item click assumes the dialog slot is still set. The slot is cleared
                    // only if the dialog was showing.
                    if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                        OrderDetailActivity.this.m_custom_dlg.dismiss();
                        OrderDetailActivity.this.m_custom_dlg = null;
                    }
                    AddressItem addressItem = resultList.get(position);
                    OrderDetailActivity.this.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.MAP_SEARCH_LOG, null, new String[]{"keyword=" + OrderDetailActivity.this.m_keyword, "address=" + new Gson().toJson(addressItem)}, null, false, null);
                    // Null addresses become empty strings, and the others are trimmed before
                    // display.
                    String roadAddress = "";
                    String lotAddress = addressItem.getLotNumberAddress() != null ? addressItem.getLotNumberAddress().trim() : "";
                    if (addressItem.getRoadNameAddress() != null) {
                        roadAddress = addressItem.getRoadNameAddress().trim();
                    }
                    // The side's memo is filled only when it is empty, from the address detail or
                    // else the place name, so a typed memo is kept.
                    int searchType = OrderDetailActivity.this.m_map_search_type;
                    if (searchType != 0) {
                        if (searchType == 1) {
                            OrderDetailActivity.this.m_arv_lat = addressItem.getLatitude();
                            OrderDetailActivity.this.m_arv_lng = addressItem.getLongitude();
                            if (TsUtil.isEmptyString(OrderDetailActivity.this.m_edt_arv_locate_memo.getText().toString())) {
                                if (!TsUtil.isEmptyString(addressItem.getAddressDetail())) {
                                    OrderDetailActivity.this.m_edt_arv_locate_memo.setText(addressItem.getAddressDetail());
                                } else if (!TsUtil.isEmptyString(addressItem.getName())) {
                                    OrderDetailActivity.this.m_edt_arv_locate_memo.setText(addressItem.getName());
                                }
                            }
                            OrderDetailActivity.this.m_tvw_arv_address.setText(lotAddress);
                            OrderDetailActivity.this.m_tvw_arv_road_address.setText(roadAddress);
                        } else {
                            return;
                        }
                    } else {
                        OrderDetailActivity.this.m_dpt_lat = addressItem.getLatitude();
                        OrderDetailActivity.this.m_dpt_lng = addressItem.getLongitude();
                        if (TsUtil.isEmptyString(OrderDetailActivity.this.m_edt_dpt_locate_memo.getText().toString())) {
                            if (!TsUtil.isEmptyString(addressItem.getAddressDetail())) {
                                OrderDetailActivity.this.m_edt_dpt_locate_memo.setText(addressItem.getAddressDetail());
                            } else if (!TsUtil.isEmptyString(addressItem.getName())) {
                                OrderDetailActivity.this.m_edt_dpt_locate_memo.setText(addressItem.getName());
                            }
                        }
                        OrderDetailActivity.this.m_tvw_dpt_address.setText(lotAddress);
                        OrderDetailActivity.this.m_tvw_dpt_road_address.setText(roadAddress);
                    }
                    // The quote runs only once all four coordinates are positive. Picking a
                    // departure before any arrival exists therefore requests nothing yet.
                    OrderDetailActivity.this.requestDeliveryCostGet();
                }
            });
            // The dialog's OK only clears the slot; the item click path dismisses it itself.
            this.m_custom_dlg = createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    OrderDetailActivity.this.m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, inflate);
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                customDialog.show();
            }
        }
    }

    /**
     * Lists the shop's one-click locations and shows a toast when the list is empty.
     */
    private void receiveOneclickLocateList() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mOneclickLocateList != null) {
            if (getAppCore().getAppDoc().mOneclickLocateList.getList().size() <= 0) {
                getAppCore().showToast(getString(R.string.failed_list_count_0));
                return;
            }
            DlgOneclickLocateAdapter dlgOneclickLocateAdapter = new DlgOneclickLocateAdapter(this, getAppCore().getAppDoc().mOneclickLocateList.getList());
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
            listView.setAdapter(dlgOneclickLocateAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                        OrderDetailActivity.this.m_custom_dlg.dismiss();
                        OrderDetailActivity.this.m_custom_dlg = null;
                    }
                    // A pick sets the arrival name and memo, clears both addresses and stores -1
                    // coordinates. It then marks the one-click path for the later confirm and asks
                    // for a one-click quote by location name.
                    String locateName = OrderDetailActivity.this.getAppCore().getAppDoc().mOneclickLocateList.getList().get(position).locate_name;
                    String memo = OrderDetailActivity.this.getAppCore().getAppDoc().mOneclickLocateList.getList().get(position).memo;
                    OrderDetailActivity.this.m_edt_arv_locate_name.setText(locateName);
                    OrderDetailActivity.this.m_edt_arv_locate_memo.setText(memo);
                    OrderDetailActivity.this.m_tvw_arv_address.setText("");
                    OrderDetailActivity.this.m_tvw_arv_road_address.setText("");
                    OrderDetailActivity.this.m_arv_lat = -1.0d;
                    OrderDetailActivity.this.m_arv_lng = -1.0d;
                    OrderDetailActivity.this.m_is_onclick_locate_cost_request = true;
                    OrderDetailActivity.this.requestOneClickLocateOrderCost(locateName);
                }
            });
            this.m_custom_dlg = createMessageBox(getString(R.string.text_arrive_point), "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    OrderDetailActivity.this.m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, inflate);
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                customDialog.show();
            }
        }
    }

    /**
     * Applies a quote from either cost reply. Distance, ratio distance, cost and tax are kept for
     * the save, and the fields show them, with margins at level 44. A non-empty cost info message
     * is shown and kept as the cost memo.
     */
    private void receiveOrderCost() {
        setWaitHttpRes(false);
        displayLoading(false);
        // A fresh quote drops any manual-edit mark, so a new order goes through the confirm step
        // again.
        this.m_is_shop_cost_sudong = false;
        ObjOrderCost orderCost = getAppCore().getAppDoc().mLocateOrderCost;
        this.cost = orderCost;
        if (orderCost != null) {
            this.m_distance = orderCost.delivery_distance;
            this.m_ratio_distance = orderCost.delivery_ratio_distance;
            this.m_shop_cost = orderCost.delivery_cost;
            this.m_shop_cost_tax_amount = orderCost.delivery_cost_tax_amount;
            if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
                TextView shopCostView = this.m_edt_shop_cost;
                ObjOrderCost costForShop = this.cost;
                shopCostView.setText(TsUtil.formatMoney(costForShop.delivery_cost + costForShop.margin_cost));
                TextView shopCostTaxView = this.m_edt_shop_cost_tax;
                ObjOrderCost costForTax = this.cost;
                shopCostTaxView.setText(TsUtil.formatMoney(costForTax.delivery_cost_tax_amount + costForTax.margin_vat));
            } else {
                this.m_edt_shop_cost.setText(TsUtil.formatMoney(this.cost.delivery_cost));
                this.m_edt_shop_cost_tax.setText(TsUtil.formatMoney(this.cost.delivery_cost_tax_amount));
            }
            String costInfoMessage = this.cost.cost_info_message;
            this.m_cost_set_message = costInfoMessage;
            if (!TsUtil.isEmptyString(costInfoMessage)) {
                showMessageBox(this.m_cost_set_message);
            } else {
                this.m_cost_set_message = "";
            }
            // The document copy is cleared after use. The copy in cost stays so the margin can be
            // subtracted on save.
            getAppCore().getAppDoc().mLocateOrderCost = null;
        }
    }

    /**
     * Handles the confirm quote sent before saving a new order. The wait flag is cleared first,
     * because requestOrderObjSave does nothing while it is set.
     */
    private void receiveOrderCostConfim() {
        setWaitHttpRes(false);
        displayLoading(false);
        final int deliveryCost = getAppCore().getAppDoc().mLocateOrderCost != null ? getAppCore().getAppDoc().mLocateOrderCost.delivery_cost : 0;
        // With no quote, a zero quote, or one equal to m_shop_cost, the order is saved at once.
        // For example, m_shop_cost 4,000 against a quote of 4,500 asks the user instead.
        if (deliveryCost <= 0 || this.m_shop_cost == deliveryCost) {
            requestOrderObjSave(true);
        } else {
            showMessageBox(getString(R.string.alert), String.format(getString(R.string.text_different_shop_cost), new Object[]{TsUtil.formatMoney(this.m_shop_cost), TsUtil.formatMoney(deliveryCost)}), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                @Override
                public void onCenterClickListener() {
                }

                @Override
                public void onOkClickListener() {
                    // OK adopts the confirmed cost and tax, shows them in the fields and saves.
                    // The shared quote is cleared afterwards.
                    OrderDetailActivity.this.m_shop_cost = OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost.delivery_cost;
                    OrderDetailActivity.this.m_shop_cost_tax_amount = OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost.delivery_cost_tax_amount;
                    OrderDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (OrderDetailActivity.this.m_edt_shop_cost != null) {
                                OrderDetailActivity.this.m_edt_shop_cost.setText(TsUtil.formatMoney(OrderDetailActivity.this.m_shop_cost));
                            }
                            if (OrderDetailActivity.this.m_edt_shop_cost_tax != null) {
                                OrderDetailActivity.this.m_edt_shop_cost_tax.setText(TsUtil.formatMoney(OrderDetailActivity.this.m_shop_cost_tax_amount));
                            }
                        }
                    });
                    OrderDetailActivity.this.requestOrderObjSave(true);
                    if (OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost != null) {
                        OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost = null;
                    }
                }

                @Override
                public void onCancelClickListener() {
                    // Cancel discards the confirmed quote and saves nothing; the user can press a
                    // save button again.
                    if (OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost != null) {
                        OrderDetailActivity.this.getAppCore().getAppDoc().mLocateOrderCost = null;
                    }
                }
            });
        }
    }

    /**
     * Shows past customers matching the arrival phone for the selected shop, or a toast when there
     * are none.
     */
    private void receiveOrderCustomerList() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mOrderCustomerList != null) {
            if (getAppCore().getAppDoc().mOrderCustomerList.getList().size() <= 0) {
                getAppCore().showToast(getString(R.string.empty_result_data));
                return;
            }
            DlgOrderCustomerSearchAdapter dlgOrderCustomerSearchAdapter = new DlgOrderCustomerSearchAdapter(this, getAppCore().getAppDoc().mOrderCustomerList.getList());
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
            listView.setAdapter(dlgOrderCustomerSearchAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                        OrderDetailActivity.this.m_custom_dlg.dismiss();
                        OrderDetailActivity.this.m_custom_dlg = null;
                    }
                    // A pick copies the customer's arrival data into the cached fields and
                    // coordinates. The runnable then shows both addresses with the place name
                    // appended after a space.
                    ObjOrderCustomerList.Item item = OrderDetailActivity.this.getAppCore().getAppDoc().mOrderCustomerList.getList().get(position);
                    OrderDetailActivity.this.m_arv_locate_name = item.locate_name;
                    OrderDetailActivity.this.m_arv_locate_address = item.locate_address;
                    OrderDetailActivity.this.m_arv_locate_new_address = item.locate_alternative_address;
                    OrderDetailActivity.this.m_arv_person_tel_num = item.arv_person_tel_num;
                    OrderDetailActivity.this.m_arv_locate_memo = item.locate_memo;
                    OrderDetailActivity.this.m_shop_request_memo = item.shop_request_memo;
                    OrderDetailActivity.this.m_arv_lat = item.locate_crypt_y;
                    OrderDetailActivity.this.m_arv_lng = item.locate_crypt_x;
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (OrderDetailActivity.this.m_tvw_arv_address != null) {
                                OrderDetailActivity.this.m_tvw_arv_address.setText(OrderDetailActivity.this.m_arv_locate_address + " " + OrderDetailActivity.this.m_arv_locate_name);
                            }
                            if (OrderDetailActivity.this.m_tvw_arv_road_address != null) {
                                OrderDetailActivity.this.m_tvw_arv_road_address.setText(OrderDetailActivity.this.m_arv_locate_new_address + " " + OrderDetailActivity.this.m_arv_locate_name);
                            }
                            if (OrderDetailActivity.this.m_edt_arv_locate_name != null) {
                                OrderDetailActivity.this.m_edt_arv_locate_name.setText(OrderDetailActivity.this.m_arv_locate_name);
                            }
                            if (OrderDetailActivity.this.m_edt_arv_locate_tel != null) {
                                OrderDetailActivity.this.m_edt_arv_locate_tel.setText(OrderDetailActivity.this.m_arv_person_tel_num);
                            }
                            if (OrderDetailActivity.this.m_edt_arv_locate_memo != null) {
                                OrderDetailActivity.this.m_edt_arv_locate_memo.setText(OrderDetailActivity.this.m_arv_locate_memo);
                            }
                            // The order memo is filled from the customer's request memo only when
                            // it is empty, so typed text is kept.
                            if (OrderDetailActivity.this.m_edt_order_memo != null && TsUtil.isEmptyString(OrderDetailActivity.this.m_edt_order_memo.getText().toString())) {
                                OrderDetailActivity.this.m_edt_order_memo.setText(OrderDetailActivity.this.m_shop_request_memo);
                            }
                            // The new arrival coordinates feed a fresh quote, which runs only if
                            // the departure coordinates are positive too.
                            OrderDetailActivity.this.requestDeliveryCostGet();
                        }
                    });
                }
            });
            this.m_custom_dlg = createMessageBox(getString(R.string.search), "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    OrderDetailActivity.this.m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, inflate);
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                customDialog.show();
            }
        }
    }

    /**
     * Ends one save. A failure (ret_cd 0 or below), a single save, or the last save of a bound
     * batch shows the final message. The wait flag then stays set until OK, so repeated presses
     * are ignored, and a positive ret_cd leaves the screen.
     */
    private void receiveOrderObjSave() {
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            ObjProcedureResult procedureResult = getAppCore().getAppDoc().mProcedureResult;
            // Mid-batch example: with a bind count of 3, the first reply has index 1. It stores
            // m_bind_order_id, sets the count text to 2 and unblocks requests. This branch starts
            // no further save itself; the next press of a save button sends index 2.
            if (procedureResult.ret_cd <= 0 || 1 >= this.m_call_total_count || this.m_call_count >= this.m_call_total_count) {
                this.m_is_request_activity_exit = true;
                showMessageBox(procedureResult.ret_msg, new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onCenterClickListener() {
                    }

                    @Override
                    public void onOkClickListener() {
                        if (OrderDetailActivity.this.getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                            OrderDetailActivity.this.onBackPressed();
                        }
                        OrderDetailActivity.this.getAppCore().getAppDoc().mProcedureResult = null;
                        OrderDetailActivity.this.setWaitHttpRes(false);
                    }
                });
                return;
            }
            // Bound orders are saved one at a time; keep the first order id as the bind id
            if (0 == this.m_bind_order_id) {
                this.m_bind_order_id = procedureResult.ret_val;
            }
            // Shows how many saves remain: the total minus the index just sent.
            this.m_tvw_bind_order_cnt.setText(String.valueOf(this.m_call_total_count - this.m_call_count));
            showMessageBox(procedureResult.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }

    /**
     * Shows the shop search result, or a toast when it is empty.
     */
    private void receiveShopSearchList() {
        displayLoading(false);
        setWaitHttpRes(false);
        if (getAppCore().getAppDoc().mShopSearchList != null) {
            if (getAppCore().getAppDoc().mShopSearchList.getList().size() <= 0) {
                getAppCore().showToast(getString(R.string.failed_list_count_0));
                return;
            }
            String title = getString(R.string.title_shop_select);
            ArrayList<ObjShopSearchList.Item> list = getAppCore().getAppDoc().mShopSearchList.getList();
            DlgShopSearchListAdapter dlgShopSearchListAdapter = new DlgShopSearchListAdapter(this, list);
            View inflate = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
            ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
            listView.setAdapter(dlgShopSearchListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike most list dialogs here, this click checks the slot for null before
                    // dismissing it.
                    if (OrderDetailActivity.this.m_custom_dlg != null) {
                        if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                            OrderDetailActivity.this.m_custom_dlg.dismiss();
                        }
                        OrderDetailActivity.this.m_custom_dlg = null;
                    }
                    // A row id of -1 shows an error box. Any other pick becomes m_sel_shop and
                    // redraws the departure side through drawScreenShop.
                    if (-1 != ((int) id)) {
                        OrderDetailActivity.this.m_sel_shop = OrderDetailActivity.this.getAppCore().getAppDoc().mShopSearchList.getList().get(position);
                        OrderDetailActivity.this.drawScreenShop();
                        return;
                    }
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().showMessageBox(OrderDetailActivity.this.getString(R.string.failed_sel_item));
                }
            });
            // The dialog is built through the app's current activity rather than this one, as the
            // inflater above is.
            this.m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    OrderDetailActivity.this.m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, inflate);
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                customDialog.show();
            }
        }
    }

    private void requestCustomerSearch() {
        if (this.m_sel_shop == null) {
            getAppCore().showToast(getString(R.string.failed_shop_id));
        } else if (1 >= this.m_edt_arv_locate_tel.getText().toString().length()) {
            getAppCore().showToast(getString(R.string.fail_text_length));
        } else {
            displayLoading(true);
            setWaitHttpRes(true);
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CUSTOMER_LIST, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id, "arv_person_tel_num=" + this.m_edt_arv_locate_tel.getText().toString()}, null, false, null);
        }
    }

    /**
     * Asks for a coordinate-based quote only when all four coordinates are above 0 and a shop is
     * selected. Otherwise it does nothing and the old cost values stay.
     */
    private void requestDeliveryCostGet() {
        if (!(0.0d >= this.m_dpt_lat || 0.0d >= this.m_dpt_lng || 0.0d >= this.m_arv_lat || 0.0d >= this.m_arv_lng)) {
            if (this.m_sel_shop != null) {
                // Cached costs and distances are zeroed before the request, so until the reply
                // arrives a save compares the typed cost with 0. The one-click marker is cleared
                // so the later confirm uses the coordinate path.
                this.m_shop_cost = 0;
                this.m_shop_cost_tax_amount = 0;
                this.m_shop_cost_add = 0;
                this.m_driver_order_fee = 0;
                this.m_distance = 0;
                this.m_ratio_distance = 0;
                setWaitHttpRes(true);
                displayLoading(true);
                this.m_is_onclick_locate_cost_request = false;
                // A customer cost that fails to parse is sent as 0. Commas from the money
                // formatter are removed first, so 12,500 is sent as 12500.
                int customerCost = 0;
                try {
                    String text = this.m_edt_customer_cost.getText().toString();
                    if (text.equals("")) {
                        text = "0";
                    }
                    customerCost = Integer.parseInt(text.replace(",", ""));
                } catch (NumberFormatException e) {
                }
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DELIVERY_COST_GET, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id, "customer_cost=" + customerCost, "dpt_locate_crypt_x=" + this.m_dpt_lng, "dpt_locate_crypt_y=" + this.m_dpt_lat, "arv_locate_crypt_x=" + this.m_arv_lng, "arv_locate_crypt_y=" + this.m_arv_lat, "arv_locate_level_0_code=0", "arv_locate_level_1_code=0", "arv_locate_level_2_code=0", "arv_locate_level_3_code=0", "arv_locate_name=" + this.m_edt_arv_locate_name.getText().toString(), "arv_locate_address=" + this.m_tvw_arv_address.getText().toString(), "arv_locate_alternative_address=" + this.m_tvw_arv_road_address.getText().toString(), "arv_locate_memo=" + this.m_edt_arv_locate_memo.getText().toString(), "delivery_distance=0"}, null, false, null);
            }
        }
    }

    /**
     * Sends the same parameters as the quote request under the confirm procedure, and its reply
     * goes to receiveOrderCostConfim. There is no coordinate check here, and the cached costs are
     * not zeroed, because the reply is compared with m_shop_cost.
     */
    private void requestDeliveryCostGetConfirm() {
        if (this.m_sel_shop == null) {
            getAppCore().showToast(getString(R.string.failed_shop_id));
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);
        int customerCost = 0;
        try {
            String text = this.m_edt_customer_cost.getText().toString();
            if (text.equals("")) {
                text = "0";
            }
            customerCost = Integer.parseInt(text.replace(",", ""));
        } catch (NumberFormatException e) {
        }
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DELIVERY_COST_GET_CONFIRM, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id, "customer_cost=" + customerCost, "dpt_locate_crypt_x=" + this.m_dpt_lng, "dpt_locate_crypt_y=" + this.m_dpt_lat, "arv_locate_crypt_x=" + this.m_arv_lng, "arv_locate_crypt_y=" + this.m_arv_lat, "arv_locate_level_0_code=0", "arv_locate_level_1_code=0", "arv_locate_level_2_code=0", "arv_locate_level_3_code=0", "arv_locate_name=" + this.m_edt_arv_locate_name.getText().toString(), "arv_locate_address=" + this.m_tvw_arv_address.getText().toString(), "arv_locate_alternative_address=" + this.m_tvw_arv_road_address.getText().toString(), "arv_locate_memo=" + this.m_edt_arv_locate_memo.getText().toString(), "delivery_distance=0"}, null, false, null);
    }

    private void requestMapSearch(AddressSearchType type) {
        double longitude;
        double latitude;
        // The keyword is taken from the name field of the side given by m_map_search_type. Any
        // other type returns before the keyword changes.
        int searchType = this.m_map_search_type;
        if (searchType != 0) {
            if (searchType == 1) {
                this.m_keyword = this.m_edt_arv_locate_name.getText().toString();
            } else {
                return;
            }
        } else {
            this.m_keyword = this.m_edt_dpt_locate_name.getText().toString();
        }
        // The search is centred on the selected shop's location, or on the login company's
        // location when no shop is chosen.
        if (this.m_sel_shop != null) {
            longitude = this.m_sel_shop.locate_crypt_x;
            latitude = this.m_sel_shop.locate_crypt_y;
        } else {
            longitude = getAppCore().getAppDoc().mSelLoginCompany.locate_crypt_x;
            latitude = getAppCore().getAppDoc().mSelLoginCompany.locate_crypt_y;
        }
        // Keywords of one character or less are refused with a toast, so the search needs at least
        // two characters.
        if (this.m_keyword.length() <= 1) {
            getAppCore().showToast(getString(R.string.fail_text_length));
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);
        // Five path values: the search type name, a provider name chosen by mMapType, the company
        // id, the shop id (0 when unset), and true.
        String[] params = new String[5];
        params[0] = type.getTypeName();
        params[1] = getAppCore().getAppDoc().mMapType == 1 ? "Naver" : "Kakao";
        StringBuilder sb = new StringBuilder();
        ObjRegCompanyList.Item company = this.m_sel_company;
        sb.append(company == null ? 0 : company.company_id);
        sb.append("");
        params[2] = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        ObjShopSearchList.Item shop = this.m_sel_shop;
        sb2.append(shop == null ? 0 : shop.shop_id);
        sb2.append("");
        params[3] = sb2.toString();
        params[4] = "true";
        // The keyword goes into the address slot for ADDRESS searches and into the keyword slot
        // for KEYWORD searches, with the other slot empty. Both coordinate systems are WGS84.
        AddressSearchRequest addressSearchRequest = new AddressSearchRequest(type == AddressSearchType.ADDRESS ? this.m_keyword : "", type == AddressSearchType.KEYWORD ? this.m_keyword : "", latitude, longitude, "WGS84", "WGS84");
        // getBytes with a charset name declares UnsupportedEncodingException. If it is thrown, the
        // loading state is undone so the screen is not left blocked.
        try {
            getAppCore().onRequestByteData(ProtocolHttpRest.HTTP.MAP_SEARCH_API, params, new Gson().toJson(addressSearchRequest).getBytes("UTF-8"), false, null);
        } catch (UnsupportedEncodingException e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
    }

    /**
     * Quote for a one-click location by name. Costs are zeroed first, distances are left as they
     * were, and the reply goes to receiveOrderCost.
     */
    private void requestOneClickLocateOrderCost(String _locate_name) {
        if (this.m_sel_shop == null) {
            getAppCore().showToast(getString(R.string.failed_shop_id));
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);
        this.m_shop_cost = 0;
        this.m_shop_cost_tax_amount = 0;
        this.m_shop_cost_add = 0;
        this.m_driver_order_fee = 0;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_ORDER_DELIVERY_COST_GET, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id, "oneclick_locate_name=" + _locate_name}, null, false, null);
    }

    /**
     * Confirm variant for one-click locations. It is keyed by the current text of the arrival name
     * field rather than by the name originally picked.
     */
    private void requestOneClickLocateOrderCostConfirm() {
        if (this.m_sel_shop == null) {
            getAppCore().showToast(getString(R.string.failed_shop_id));
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_ORDER_DELIVERY_COST_GET_CONFIRM, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id, "oneclick_locate_name=" + this.m_edt_arv_locate_name.getText().toString()}, null, false, null);
    }

    /**
     * Fetches the one-click locations of the selected shop; receiveOneclickLocateList shows them.
     */
    private void requestOneclickLocate() {
        if (this.m_sel_shop == null) {
            getAppCore().showToast(getString(R.string.failed_shop_id));
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ONECLICK_LOCATE_LIST, null, new String[]{"shop_id=" + this.m_sel_shop.shop_id}, null, false, null);
    }

    /**
     * A non-positive order id leaves the screen instead of requesting. The reply is drawn by
     * drawScreen.
     */
    private void requestOrderDetail() {
        if (0 >= this.m_order_id) {
            onBackPressed();
            return;
        }
        setWaitHttpRes(true);
        displayLoading(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJ_DETAIL, null, new String[]{"order_id=" + this.m_order_id}, null, false, null);
    }

    /**
     * Validates the money fields, then either sends the save or, for a new order not yet
     * confirmed, starts the confirm quote. Each field is read with commas removed and empty text
     * counted as 0. A negative value, or one that fails to parse, focuses that field and stops.
     */
    private void requestOrderObjSave(boolean _is_confirm) {
        String reservationDate;
        int customerCost;
        String shopTelNum;
        long orderId;
        int shopCost;
        int shopCostAdd;
        int driverOrderFee;
        // Nothing runs while an earlier request is pending, so a second press during a save or
        // quote has no effect.
        if (!isWaitHttpRes()) {
            // The tax-free cost may not exceed the customer cost: 8,000 tax-free against a 7,000
            // total is rejected.
            int taxfreeCost = 0;
            try {
                String text = this.m_edt_customer_cost.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                customerCost = Integer.parseInt(text.replace(",", ""));
                if (customerCost < 0) {
                    getAppCore().showToast(getString(R.string.edit_customer_cost_empty));
                    this.m_edt_customer_cost.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                getAppCore().showToast(getString(R.string.edit_customer_cost_empty));
                this.m_edt_customer_cost.requestFocus();
                return;
            }
            try {
                String text = this.m_edt_customer_taxfree_cost.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                taxfreeCost = Integer.parseInt(text.replace(",", ""));
                if (taxfreeCost > customerCost) {
                    getAppCore().showToast(getString(R.string.edit_customer_tax_free_cost_over));
                    this.m_edt_customer_taxfree_cost.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                getAppCore().showToast(getString(R.string.edit_customer_tax_free_cost_error));
                this.m_edt_customer_taxfree_cost.requestFocus();
                return;
            }
            try {
                String text = this.m_edt_shop_cost.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                shopCost = Integer.parseInt(text.replace(",", ""));
                if (shopCost < 0) {
                    getAppCore().showToast(getString(R.string.edit_shop_cost_empty));
                    this.m_edt_shop_cost.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                getAppCore().showToast(getString(R.string.edit_shop_cost_empty));
                this.m_edt_shop_cost.requestFocus();
                return;
            }
            // When the typed shop cost differs from the quoted one and tax management applies, the
            // tax field is recomputed as 10% truncated, so 3,333 gives 333. If the quoted cost was
            // positive, the change counts as a manual edit, which lets a new order skip the
            // confirm step.
            if (!(shopCost == this.m_shop_cost || this.m_edt_shop_cost == null)) {
                if (isUseShopCostTaxManagement()) {
                    this.m_edt_shop_cost_tax.setText(TsUtil.formatMoney((int) (shopCost * 1.0d * 0.1d)));
                }
                int previousShopCost = this.m_shop_cost;
                if (previousShopCost > 0 && previousShopCost != shopCost) {
                    this.m_is_shop_cost_sudong = true;
                }
            }
            // The tax field is only validated here; its value is not among the save parameters.
            try {
                String text = this.m_edt_shop_cost_tax.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                if (Integer.parseInt(text.replace(",", "")) < 0) {
                    this.m_edt_shop_cost_tax.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                this.m_edt_shop_cost_tax.requestFocus();
                return;
            }
            // At authority level 44 the shop cost field shows the base cost plus the margin. The
            // margin from the last quote held in cost is subtracted again before sending, so a
            // field of 5,500 with margin_cost 500 sends 5,000. Without a quote the margin of the
            // loaded order detail is used, and 0 when neither exists.
            if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
                ObjOrderCost objOrderCost = this.cost;
                shopCost -= objOrderCost != null ? objOrderCost.margin_cost : (this.detail != null ? this.detail.margin_cost : 0);
                int marginVat = objOrderCost != null ? objOrderCost.margin_vat : (this.detail != null ? this.detail.margin_vat : 0);
            }
            try {
                String text = this.m_edt_shop_cost_add.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                shopCostAdd = Integer.parseInt(text.replace(",", ""));
                if (shopCostAdd < 0) {
                    getAppCore().showToast(getString(R.string.edit_shop_cost_add_fail));
                    this.m_edt_shop_cost_add.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                getAppCore().showToast(getString(R.string.edit_shop_cost_add_fail));
                this.m_edt_shop_cost_add.requestFocus();
                return;
            }
            try {
                String text = this.m_edt_driver_order_fee.getText().toString();
                if (text.equals("")) {
                    text = "0";
                }
                driverOrderFee = Integer.parseInt(text.replace(",", ""));
                if (driverOrderFee < 0) {
                    getAppCore().showToast(getString(R.string.edit_driver_order_fee_empty));
                    this.m_edt_driver_order_fee.requestFocus();
                    return;
                }
            } catch (NumberFormatException e) {
                getAppCore().showToast(getString(R.string.edit_driver_order_fee_empty));
                this.m_edt_driver_order_fee.requestFocus();
                return;
            }
            // A bind count of 0 or 1 leaves the batch counters untouched, so a single save is sent
            // with index 0 and total 0.
            ObjKeyStringPair bindOrderCountPair = this.mSelBindOrderCount;
            int bindOrderCount = bindOrderCountPair == null ? 0 : bindOrderCountPair.key;
            // A reservation time is sent only while the state ordinal is below STATE_3. Any
            // non-empty reservation forces state 1, overriding the 0 or 2 set by the button.
            if (ObjOrder.ORDER_STATE.STATE_3.ordinal() > this.m_order_state) {
                reservationDate = this.m_reservation_date;
            } else {
                reservationDate = "";
            }
            if (!TsUtil.isEmptyString(reservationDate)) {
                this.m_order_state = 1;
            }
            // The save goes out directly for a confirmed new order, a manually edited cost, or any
            // existing order. The first such save of a batch copies the bind count into the total.
            // Each save then advances the index, so a count of 3 sends indexes 1, 2 and 3, and the
            // bind count control locks once a batch starts.
            if (_is_confirm || this.m_is_shop_cost_sudong || 0 < this.m_order_id) {
                if (this.m_call_total_count <= 0 && 1 < bindOrderCount) {
                    this.m_call_total_count = bindOrderCount;
                }
                if (1 < this.m_call_total_count && this.m_call_count < this.m_call_total_count) {
                    this.m_call_count++;
                    this.m_tvw_bind_order_cnt.setEnabled(false);
                }
                setWaitHttpRes(true);
                displayLoading(true);
                // Forty parameters in a fixed order. The person name and person memo values are
                // always sent empty.
                String[] params = new String[40];
                StringBuilder sb = new StringBuilder();
                sb.append("order_id=");
                // order_id is 0 for a new order and the stored id otherwise.
                if (0 < this.m_order_id) {
                    orderId = this.m_order_id;
                } else {
                    orderId = 0;
                }
                sb.append(orderId);
                params[0] = sb.toString();
                params[1] = "order_type_cd=" + this.m_order_type;
                params[2] = "state_cd=" + this.m_order_state;
                params[3] = "date_1=" + reservationDate;
                params[4] = "dpt_locate_crypt_x=" + this.m_dpt_lng;
                params[5] = "dpt_locate_crypt_y=" + this.m_dpt_lat;
                params[6] = "dpt_locate_name=" + this.m_edt_dpt_locate_name.getText().toString();
                params[7] = "dpt_locate_address=" + this.m_tvw_dpt_address.getText().toString();
                params[8] = "dpt_locate_alternative_address=" + this.m_tvw_dpt_road_address.getText().toString();
                params[9] = "dpt_locate_memo=" + this.m_edt_dpt_locate_memo.getText().toString();
                params[10] = "dpt_person_name=";
                params[11] = "dpt_person_tel_num=" + this.m_edt_dpt_locate_tel.getText().toString();
                params[12] = "dpt_person_memo=";
                params[13] = "arv_locate_crypt_x=" + this.m_arv_lng;
                params[14] = "arv_locate_crypt_y=" + this.m_arv_lat;
                params[15] = "arv_locate_name=" + this.m_edt_arv_locate_name.getText().toString();
                params[16] = "arv_locate_address=" + this.m_tvw_arv_address.getText().toString();
                params[17] = "arv_locate_alternative_address=" + this.m_tvw_arv_road_address.getText().toString();
                params[18] = "arv_locate_memo=" + this.m_edt_arv_locate_memo.getText().toString();
                params[19] = "arv_person_name=";
                params[20] = "arv_person_tel_num=" + this.m_edt_arv_locate_tel.getText().toString();
                params[21] = "arv_person_memo=";
                params[22] = "locate_distance=" + this.m_distance;
                params[23] = "customer_cost=" + customerCost;
                params[24] = "customer_taxfree_cost=" + taxfreeCost;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("customer_pay_type_cd=");
                ObjKeyStringPair payTypePair = this.mSelCustomerPayType;
                sb2.append(payTypePair == null ? 0 : payTypePair.key);
                params[25] = sb2.toString();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("shop_id=");
                ObjShopSearchList.Item shop = this.m_sel_shop;
                sb3.append(shop == null ? 0 : shop.shop_id);
                params[26] = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append("shop_tel_num=");
                ObjShopSearchList.Item telShop = this.m_sel_shop;
                if (telShop != null) {
                    shopTelNum = telShop.tel_num;
                } else {
                    shopTelNum = "";
                }
                sb4.append(shopTelNum);
                params[27] = sb4.toString();
                params[28] = "shop_cost=" + shopCost;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("shop_request_time=");
                ObjKeyStringPair pickUpTimePair = this.mSelPickUpRequestTime;
                sb5.append(pickUpTimePair != null ? pickUpTimePair.key : 0);
                params[29] = sb5.toString();
                params[30] = "shop_request_memo=" + this.m_edt_order_memo.getText().toString();
                params[31] = "driver_order_fee=" + driverOrderFee;
                // reg_count_idx, reg_count_tot and bind_order_id carry the batch state described
                // above.
                params[32] = "reg_count_idx=" + this.m_call_count;
                params[33] = "reg_count_tot=" + this.m_call_total_count;
                params[34] = "bind_order_id=" + this.m_bind_order_id;
                params[35] = "shop_cost_company_support_amount=" + shopCostAdd;
                params[36] = "shop_cost_memo=" + this.m_cost_set_message;
                // company_id is read from m_sel_company, which every screen path sets before the
                // save buttons can be used.
                params[37] = "company_id=" + this.m_sel_company.company_id;
                params[38] = "locate_ratio_distance=" + this.m_ratio_distance;
                params[39] = "order_extra_memo=" + this.m_edt_order_extra_memo.getText().toString();
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJ_SAVE, null, params, null, false, null);
                return;
            }
            // New orders confirm the delivery cost before saving
            if (this.m_is_onclick_locate_cost_request) {
                // The confirm reply comes back through receiveOrderCostConfim, which calls this
                // method again with _is_confirm true.
                requestOneClickLocateOrderCostConfirm();
            } else {
                requestDeliveryCostGetConfirm();
            }
        }
    }

    /**
     * onClick passes search type 0 with the phone field, 1 with the name and 2 with the shop code.
     * Results are scoped to the selected company, or 0, and arrive in receiveShopSearchList.
     */
    private void requestShopList(int _search_type, String _search_key) {
        setWaitHttpRes(true);
        displayLoading(true);
        String[] params = new String[3];
        StringBuilder sb = new StringBuilder();
        sb.append("sel_company_id=");
        ObjRegCompanyList.Item item = this.m_sel_company;
        sb.append(item == null ? 0 : item.company_id);
        params[0] = sb.toString();
        params[1] = "search_type=" + _search_type;
        params[2] = "search_key=" + _search_key;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_SEARCH_LIST, null, params, null, false, null);
    }

    /**
     * Refills the company adapter from the stored company list using isShowCompany. Returns true
     * whenever the stored list has entries, even if the filter hides them all, so typing never
     * closes the dialog.
     */
    private boolean searchComapnyList(String _search_text) {
        if (getAppCore().getAppDoc().mRegCompanyList != null) {
            ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegCompanyList.getList();
            if (list != null) {
                synchronized (this.mLockCompanyAdapter) {
                    this.mCompanyAdapter.clear();
                    for (ObjRegCompanyList.Item item : list) {
                        if (item != null && isShowCompany(item, _search_text)) {
                            this.mCompanyAdapter.addItem(item);
                        }
                    }
                }
            }
            // With an empty stored list, or none at all, the open dialog is closed, a toast is
            // shown and false is returned, so showRegCompanyList opens no dialog.
            this.mCompanyAdapter.notifyDataSetChanged();
            if (list.size() != 0) {
                return true;
            }
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                if (customDialog.isShowing()) {
                    this.m_custom_dlg.dismiss();
                }
                this.m_custom_dlg = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
        CustomDialog customDialog2 = this.m_custom_dlg;
        if (customDialog2 != null) {
            if (customDialog2.isShowing()) {
                this.m_custom_dlg.dismiss();
            }
            this.m_custom_dlg = null;
        }
        getAppCore().showToast(getString(R.string.failed_company_size_0));
        return false;
    }

    /**
     * Lets the user choose how many orders to register together. Any open dialog is closed first
     * so the slot holds only this one.
     */
    private void showBindOrderCount() {
        CustomDialog customDialog = this.m_custom_dlg;
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                this.m_custom_dlg.dismiss();
            }
            this.m_custom_dlg = null;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListBindOrderCount.getList();
        DlgKeyStringPairAdapter dlgKeyStringPairAdapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(dlgKeyStringPairAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                    OrderDetailActivity.this.m_custom_dlg.dismiss();
                    OrderDetailActivity.this.m_custom_dlg = null;
                }
                // The row id, not the position, is passed to getObject. Its key later drives the
                // batch counters in requestOrderObjSave.
                int selectedId = (int) id;
                if (-1 != selectedId) {
                    OrderDetailActivity.this.mSelBindOrderCount = OrderDetailActivity.this.getAppCore().getAppDoc().mDlgSelListBindOrderCount.getObject(selectedId);
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OrderDetailActivity.this.m_tvw_bind_order_cnt.setText(OrderDetailActivity.this.mSelBindOrderCount.value);
                        }
                    });
                    return;
                }
                OrderDetailActivity.this.getAppCore().getAppCurrentActivity().showMessageBox(OrderDetailActivity.this.getString(R.string.failed_sel_item));
            }
        });
        this.m_custom_dlg = createMessageBox(getString(R.string.order_bind_order), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                OrderDetailActivity.this.m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, inflate);
        CustomDialog customDialog2 = this.m_custom_dlg;
        if (customDialog2 != null) {
            customDialog2.show();
        }
    }

    /**
     * Pay type picker. The chosen pair is sent as customer_pay_type_cd, and its value replaces the
     * field text.
     */
    private void showChangeCustomerPayType() {
        String title = getString(R.string.dlg_title_change_customer_pay_type);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCustomerPayType.getList();
        DlgKeyStringPairAdapter dlgKeyStringPairAdapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        View inflate = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) inflate.findViewById(R.id.lvw_item);
        listView.setAdapter(dlgKeyStringPairAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The slot is cleared even when no dialog was showing, before the row id is
                // checked.
                if (!(OrderDetailActivity.this.m_custom_dlg == null || !OrderDetailActivity.this.m_custom_dlg.isShowing())) {
                    OrderDetailActivity.this.m_custom_dlg.dismiss();
                }
                OrderDetailActivity.this.m_custom_dlg = null;
                int selectedId = (int) id;
                if (-1 != selectedId) {
                    OrderDetailActivity.this.mSelCustomerPayType = OrderDetailActivity.this.getAppCore().getAppDoc().mDlgSelListCustomerPayType.getObject(selectedId);
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OrderDetailActivity.this.m_tvw_change_customer_pay_type.setText(OrderDetailActivity.this.mSelCustomerPayType.value);
                        }
                    });
                    return;
                }
                OrderDetailActivity.this.showMessageBox(OrderDetailActivity.this.getString(R.string.failed_sel_item));
            }
        });
        this.m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                OrderDetailActivity.this.m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, inflate);
        CustomDialog customDialog = this.m_custom_dlg;
        if (customDialog != null) {
            customDialog.show();
        }
    }

    /**
     * Opens the map screen for mMapType at the given point. onClick passes map_type 5 for arrival
     * and 4 for departure. A point with either coordinate at 0 or below is refused with a toast,
     * and results come back through locationInfoLauncher.
     */
    private void showOpenMap(TextView tvw_address, double loc_x, double loc_y, int map_type) {
        if (tvw_address != null) {
            if (0.0d >= loc_x || 0.0d >= loc_y) {
                getAppCore().showToast(getString(R.string.failed_location_empty));
                return;
            }
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
            intent.putExtra(getString(R.string.key_map_type), map_type);
            intent.putExtra(getString(R.string.key_map_lat), loc_y);
            intent.putExtra(getString(R.string.key_map_lng), loc_x);
            intent.putExtra(getString(R.string.key_map_address), tvw_address.getText().toString());
            this.locationInfoLauncher.launch(intent);
        }
    }

    /**
     * Pick-up time picker shown as a grid of standard values. The choice is sent as
     * shop_request_time.
     */
    private void showPickUpRequestTime() {
        CustomDialog customDialog = this.m_custom_dlg;
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                this.m_custom_dlg.dismiss();
            }
            this.m_custom_dlg = null;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_standard_text, null);
        GridView gridView = (GridView) inflate.findViewById(R.id.gvw_standard_text);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getList();
        gridView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                    OrderDetailActivity.this.m_custom_dlg.dismiss();
                    OrderDetailActivity.this.m_custom_dlg = null;
                }
                int selectedId = (int) id;
                if (-1 != selectedId) {
                    OrderDetailActivity.this.mSelPickUpRequestTime = OrderDetailActivity.this.getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getObject(selectedId);
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OrderDetailActivity.this.m_tvw_pick_up_time.setText(OrderDetailActivity.this.mSelPickUpRequestTime.value);
                        }
                    });
                    return;
                }
                OrderDetailActivity.this.getAppCore().getAppCurrentActivity().showMessageBox(OrderDetailActivity.this.getString(R.string.failed_sel_item));
            }
        });
        this.m_custom_dlg = createMessageBox(getString(R.string.order_baecha_title_2), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                OrderDetailActivity.this.m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, inflate);
        CustomDialog customDialog2 = this.m_custom_dlg;
        if (customDialog2 != null) {
            customDialog2.show();
        }
    }

    /**
     * Company picker with live search, shown only when a stored company list exists. The adapter
     * is created once and filled by searchComapnyList before the dialog exists, so no dialog opens
     * when nothing can be listed.
     */
    private void showRegCompanyList() {
        if (getAppCore().getAppDoc().mRegCompanyList != null) {
            String title = getString(R.string.title_activity_user_company_select3);
            getAppCore().getAppDoc().mRegCompanyList.getList();
            View inflate = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
            final EditText editText = (EditText) inflate.findViewById(R.id.edt_input_text);
            FloatingActionButton floatingActionButton = (FloatingActionButton) inflate.findViewById(R.id.btn_text_clear);
            ViewCompat.setBackgroundTintList(floatingActionButton, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setText("");
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    OrderDetailActivity.this.searchComapnyList(s.toString());
                }
            });
            View listLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView listView = (ListView) listLayout.findViewById(R.id.lvw_item);
            if (this.mCompanyAdapter == null) {
                this.mCompanyAdapter = new DlgCompanySelectListAdapter(this);
            }
            if (!searchComapnyList(editText.getText().toString())) {
                return;
            }
            // A pick sets m_sel_company and resets the form through drawScreenCompany. The
            // dialog's own OK button instead clears m_sel_company.
            listView.setAdapter(this.mCompanyAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (OrderDetailActivity.this.m_custom_dlg != null) {
                        if (OrderDetailActivity.this.m_custom_dlg.isShowing()) {
                            OrderDetailActivity.this.m_custom_dlg.dismiss();
                        }
                        OrderDetailActivity.this.m_custom_dlg = null;
                    }
                    ObjRegCompanyList.Item item = OrderDetailActivity.this.mCompanyAdapter.getItem(position);
                    if (item != null) {
                        OrderDetailActivity.this.m_sel_company = item;
                        OrderDetailActivity.this.drawScreenCompany();
                        return;
                    }
                    OrderDetailActivity.this.getAppCore().getAppCurrentActivity().showMessageBox(OrderDetailActivity.this.getString(R.string.failed_sel_item));
                }
            });
            this.m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onCenterClickListener() {
                }

                @Override
                public void onOkClickListener() {
                    OrderDetailActivity.this.m_sel_company = null;
                    OrderDetailActivity.this.m_custom_dlg = null;
                }

                @Override
                public void onCancelClickListener() {
                }
            }, inflate);
            CustomDialog customDialog = this.m_custom_dlg;
            if (customDialog != null) {
                customDialog.show();
            }
            CustomDialog customDialog2 = this.m_custom_dlg;
            // The list view is added only after show() succeeds. It sits below the search box set
            // as the dialog's content.
            if (customDialog2 != null && customDialog2.isShowing()) {
                this.m_custom_dlg.addView(listLayout);
                listLayout.setFocusable(true);
                listLayout.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Opens the reservation dialog, starting from m_reservation_date when present or from the
     * current time otherwise. Tapping the time text opens the date picker and then the time
     * picker, and the result is shown in the dialog.
     */
    private void showReservationTime() {
        CustomDialog customDialog = this.m_custom_dlg;
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                this.m_custom_dlg.dismiss();
            }
            this.m_custom_dlg = null;
        }
        // Parsing expects the yyyy-MM-dd HH:mm text written by the OK handler below or by
        // drawScreen. The month is decremented because GregorianCalendar months are 0-based.
        GregorianCalendar gregorianCalendar = (this.m_reservation_date == null || this.m_reservation_date.isEmpty()) ? new GregorianCalendar() : new GregorianCalendar(Integer.parseInt(this.m_reservation_date.split(" ")[0].split("-")[0]), Integer.parseInt(this.m_reservation_date.split(" ")[0].split("-")[1]) - 1, Integer.parseInt(this.m_reservation_date.split(" ")[0].split("-")[2]), Integer.parseInt(this.m_reservation_date.split(" ")[1].split(":")[0]), Integer.parseInt(this.m_reservation_date.split(" ")[1].split(":")[1]));
        // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE.
        this.m_date_year = gregorianCalendar.get(1);
        this.m_date_month = gregorianCalendar.get(2);
        this.m_date_day = gregorianCalendar.get(5);
        this.m_time_hour = gregorianCalendar.get(11);
        this.m_time_minute = gregorianCalendar.get(12);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_reservation_order, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tvw_time);
        textView.setText(String.format("%d년 %d월 %d일\n%d시 %d분", new Object[]{Integer.valueOf(this.m_date_year), Integer.valueOf(this.m_date_month + 1), Integer.valueOf(this.m_date_day), Integer.valueOf(this.m_time_hour), Integer.valueOf(this.m_time_minute)}));
        // Pick the date first, then the time, and show the result in the dialog
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(OrderDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        OrderDetailActivity.this.m_date_year = year;
                        OrderDetailActivity.this.m_date_month = month;
                        OrderDetailActivity.this.m_date_day = dayOfMonth;
                        new TimePickerDialog(OrderDetailActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                OrderDetailActivity.this.m_time_hour = hourOfDay;
                                OrderDetailActivity.this.m_time_minute = minute;
                                textView.setText(String.format("%d년 %d월 %d일\n%d시 %d분", new Object[]{Integer.valueOf(OrderDetailActivity.this.m_date_year), Integer.valueOf(OrderDetailActivity.this.m_date_month + 1), Integer.valueOf(OrderDetailActivity.this.m_date_day), Integer.valueOf(OrderDetailActivity.this.m_time_hour), Integer.valueOf(OrderDetailActivity.this.m_time_minute)}));
                            }
                        }, OrderDetailActivity.this.m_time_hour, OrderDetailActivity.this.m_time_minute, true).show();
                    }
                }, OrderDetailActivity.this.m_date_year, OrderDetailActivity.this.m_date_month, OrderDetailActivity.this.m_date_day).show();
            }
        });
        this.m_custom_dlg = createMessageBox(getString(R.string.text_order_res_time), "", getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                // Only OK commits: it sets the STATE_1 ordinal and writes yyyy-MM-dd HH:mm with
                // the month plus one. Cancel keeps the previous reservation, and the next opening
                // reloads the pickers from it.
                OrderDetailActivity.this.m_order_state = ObjOrder.ORDER_STATE.STATE_1.ordinal();
                OrderDetailActivity.this.m_reservation_date = String.format("%04d-%02d-%02d %02d:%02d", new Object[]{Integer.valueOf(OrderDetailActivity.this.m_date_year), Integer.valueOf(OrderDetailActivity.this.m_date_month + 1), Integer.valueOf(OrderDetailActivity.this.m_date_day), Integer.valueOf(OrderDetailActivity.this.m_time_hour), Integer.valueOf(OrderDetailActivity.this.m_time_minute)});
                OrderDetailActivity.this.m_tvw_reserver_time.setText(OrderDetailActivity.this.m_reservation_date);
                OrderDetailActivity.this.m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
                OrderDetailActivity.this.m_custom_dlg = null;
            }
        }, inflate);
        CustomDialog customDialog2 = this.m_custom_dlg;
        if (customDialog2 != null) {
            customDialog2.show();
        }
    }

    /**
     * Clears the shared received-message slot before leaving. Also used to close the screen after
     * a successful save, a bad intent, or a missing order id.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Single click router for every view wired in initView and the toolbar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both save buttons set the new-order state before saving, 0 for the wait button and 2
            // for request, and leave an existing order's state alone.
            case R.id.btnOrderWait:
                if (0 >= this.m_order_id) {
                    this.m_order_state = 0;
                }
                requestOrderObjSave(false);
                return;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                return;
            case R.id.btn_order_request:
                if (0 >= this.m_order_id) {
                    this.m_order_state = 2;
                }
                requestOrderObjSave(false);
                return;
            // The map buttons pass longitude as loc_x and latitude as loc_y.
            case R.id.ibtn_arv_locate_map:
                showOpenMap(this.m_tvw_arv_address, this.m_arv_lng, this.m_arv_lat, 5);
                return;
            case R.id.ibtn_dpt_locate_map:
                showOpenMap(this.m_tvw_dpt_address, this.m_dpt_lng, this.m_dpt_lat, 4);
                return;
            case R.id.toolbar_driver_call:
                getAppCore().getAppCurrentActivity().actionCall(this.m_driver_contact);
                return;
            case R.id.toolbar_shop_call:
                getAppCore().getAppCurrentActivity().actionCall(this.m_edt_order_shop.getText().toString());
                return;
            // Map search clicks first set m_map_search_type, which requestMapSearch and the result
            // click both read.
            case R.id.tvw_arv_address_search:
                this.m_map_search_type = 1;
                requestMapSearch(AddressSearchType.ADDRESS);
                return;
            case R.id.tvw_arv_locate_name_search:
                this.m_map_search_type = 1;
                requestMapSearch(AddressSearchType.KEYWORD);
                return;
            case R.id.tvw_arv_locate_oneclick:
                requestOneclickLocate();
                return;
            case R.id.tvw_bind_order_cnt:
                showBindOrderCount();
                return;
            case R.id.tvw_change_customer_pay_type:
                showChangeCustomerPayType();
                return;
            case R.id.tvw_dpt_address_search:
                this.m_map_search_type = 0;
                requestMapSearch(AddressSearchType.ADDRESS);
                return;
            case R.id.tvw_dpt_locate_name_search:
                this.m_map_search_type = 0;
                requestMapSearch(AddressSearchType.KEYWORD);
                return;
            case R.id.tvw_order_company:
                showRegCompanyList();
                return;
            case R.id.tvw_order_customer_search:
                requestCustomerSearch();
                return;
            case R.id.tvw_pick_up_time:
                showPickUpRequestTime();
                return;
            case R.id.tvw_reserver_time:
                showReservationTime();
                return;
            // Shop searches use type 2 for the code, 1 for the name and 0 for the phone.
            case R.id.tvw_shop_code_search:
                requestShopList(2, this.m_edt_shop_code.getText().toString());
                return;
            case R.id.tvw_shop_name_search:
                requestShopList(1, this.m_edt_shop_name.getText().toString());
                return;
            case R.id.tvw_shop_tel_search:
                requestShopList(0, this.m_edt_order_shop.getText().toString());
                return;
            default:
                return;
        }
    }

    /**
     * Reads the order id from the intent; it stays -1 when the intent or key is missing, and the
     * screen then starts a new order with the login company and a cleared form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ObjRegCompanyList.Item loginCompany;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // When the app-life check fails, control goes to checkAppErrorExit and no view is bound.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            this.m_order_id = intent.getLongExtra(getString(R.string.key_order_id), -1);
            if (-1 != this.m_order_id) {
                this.m_driver_contact = intent.getStringExtra(getString(R.string.key_driver_contact));
                String stringExtra = intent.getStringExtra(getString(R.string.key_company_name));
                int intExtra = intent.getIntExtra(getString(R.string.key_company_id), 0);
                this.m_my_order = intent.getBooleanExtra(getString(R.string.key_my_order), true);
                // An existing order also needs a company name and a positive company id, or the
                // screen backs out. With them, the detail is requested and drawn when it arrives.
                if (TsUtil.isEmptyString(stringExtra) || intExtra <= 0) {
                    onBackPressed();
                } else {
                    this.m_sel_company = new ObjRegCompanyList.Item(intExtra, stringExtra, 0, -1.0d, -1.0d, 0, 0);
                    requestOrderDetail();
                }
            }
        }
        if (-1 == this.m_order_id) {
            if (!(getAppCore() == null || getAppCore().getAppDoc() == null || (loginCompany = getAppCore().getAppDoc().getSelLoginCompany()) == null)) {
                this.m_sel_company = loginCompany;
            }
            drawScreenCompany();
        }
        // For existing orders, the support-amount field depends on
        // SHOP_COST_COMPANY_SUPPORT_AMOUNT_USE, and saving depends on ownership plus
        // ORDER_OBJ_EDIT. For new orders, both save buttons need ownership plus ORDER_OBJ_ADD. The
        // toolbar is set up last because it reads the same state.
        if (this.m_order_id > 0) {
            this.m_edt_shop_cost_add.setEnabled(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.SHOP_COST_COMPANY_SUPPORT_AMOUNT_USE));
            if (!this.m_my_order || !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_EDIT)) {
                this.m_btn_order_request.setVisibility(8);
                this.m_tvw_order_customer_search.setVisibility(8);
            }
        } else if (!this.m_my_order || !getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_ADD)) {
            this.btnOrderWait.setVisibility(8);
            this.m_btn_order_request.setVisibility(8);
            this.m_tvw_order_customer_search.setVisibility(8);
        }
        initToolbarSub();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Socket and HTTP events are handled only while the app is running and this screen is
        // visible. Every other event, and any event arriving while hidden, goes to the base class.
        if (getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible()) {
            switch (_what) {
                case SOCKET_RECV_PACKET:
                    onNotifyParsingSocketRecvPacket(_obj);
                    return;
                case WEB_RECV_JSON:
                    onNotifyParsingWebRecvJson(_what, _obj);
                    return;
                default:
                    super.onRecvControllerEvent(_what, _obj);
                    return;
            }
        }
        super.onRecvControllerEvent(_what, _obj);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // A dialog still open on resume is dismissed and the slot is cleared.
        CustomDialog customDialog = this.m_custom_dlg;
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                this.m_custom_dlg.dismiss();
            }
            this.m_custom_dlg = null;
        }
    }

    /**
     * Returns true when the view has text, counted without trimming. Returns false when the view
     * is null or empty, showing the message and focusing the view in the empty case.
     */
    private boolean checkEmptyString(TextView _textView, String _message) {
        if (_textView == null) {
            return false;
        }
        if (!TsUtil.isEmptyString(_textView.getText().toString())) {
            return true;
        }
        getAppCore().showToast(_message);
        _textView.requestFocus();
        return false;
    }
}
