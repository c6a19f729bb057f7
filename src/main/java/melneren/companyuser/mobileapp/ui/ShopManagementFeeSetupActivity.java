/*
 * Lets a user set one shop's management fee and save it to the server. The fee type can be none,
 * monthly or daily, and the screen also holds a deduction day, a start date, a daily amount, a VAT
 * flag and an ordered list of monthly order-count tiers. onCreate reads the shop id and name from
 * the Intent, builds the views and sends the settings load request. Each server reply arrives
 * through onRecvControllerEvent as WEB_RECV_JSON and is routed by procedure name to a receive
 * method, which reads its result from getAppCore().getAppDoc(). Loading the settings chains a
 * tier-list request, and tier saves and deletes refresh that list. Every request turns on the
 * loading indicator and the wait flag, and the matching receive method turns them off.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeMonthlyList;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeSetting;
import melneren.companyuser.mobileapp.object.ObjShopRunningOption;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.ShopManageFeeAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Acts as the click listener for the toolbar back button, the date text views and the buttons, and
 * as the fee-type radio group's change listener; both callbacks dispatch on the view id.
 */
public class ShopManagementFeeSetupActivity extends BaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Several of these copies of resource ids are the case labels in onClick, onCheckedChanged and
     * requestShopManageFeeSet.
     */
    private static final int R_ID_BTN_DELETE = R.id.btn_delete;
    private static final int R_ID_BTN_INSERT = R.id.btn_insert;
    private static final int R_ID_BTN_SHOP_REQUEST_SAVE = R.id.btn_shop_request_save;
    private static final int R_ID_BTN_UPDATE = R.id.btn_update;
    private static final int R_ID_EDT_DALILY_FEE_AMOUNT = R.id.edt_daily_fee_amount;
    private static final int R_ID_EDT_MONTLY_DISCOUNT_MAX = R.id.edt_monthly_discount_max;
    private static final int R_ID_EDT_MONTLY_DISCOUNT_PER_ORDER = R.id.edt_monthly_discount_per_order;
    private static final int R_ID_EDT_MONTLY_FEE = R.id.edt_monthly_fee_amount;
    private static final int R_ID_EDT_MONTLY_ORDER_COUNT_END = R.id.edt_monthly_order_count_end;
    private static final int R_ID_EDT_MONTLY_ORDER_COUNT_START = R.id.edt_monthly_order_count_start;
    private static final int R_ID_MANAGEMENT_FEE_DAILY = R.id.rab_management_fee_daily;
    private static final int R_ID_MANAGEMENT_FEE_MONTHLY = R.id.rab_management_fee_monthly;
    private static final int R_ID_MANAGEMENT_FEE_NONE = R.id.rab_management_fee_none;
    private static final int R_ID_TOOLBAR_BTN_BACK = R.id.toolbar_btn_back;
    private static final int R_ID_TVW_MONTHLY_DEDUCT_DAY = R.id.tvw_monthly_deduct_day;
    private static final int R_ID_TVW_MONTHLY_DEDUCT_RESERVE = R.id.tvw_monthly_deduct_reserve_day;
    private CustomRecyclerView mRecyclerView;
    private ShopManageFeeAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;

    /**
     * Settings returned by the load request; stays null until receiveObjGet runs, and
     * requestShopManageFeeSet refuses to save while it is null. Saving changes its shopConfigFlag
     * in place.
     */
    private ObjShopManagementFeeSetting manage;

    /**
     * Shop id from the launching Intent, 0 when absent; the settings load, save, tier insert and
     * tier delete all refuse to send while it is 0 or negative.
     */
    private int m_shop_id = 0;
    private String m_shop_name = "";
    private TextView m_tvw_shop_name = null;
    private RadioGroup m_shop_management_fee_selector = null;
    private TextView m_tvw_monthly_deduct_day = null;
    private TextView m_tvw_monthly_deduct_reserve = null;
    private EditText m_edt_monthly_order_count_start = null;
    private EditText m_edt_monthly_order_count_end = null;
    private EditText m_edt_monthly_fee_amount = null;
    private EditText m_edt_monthly_discount_per_order = null;
    private EditText m_edt_monthly_discount_max = null;
    private EditText m_edt_daily_fee_amount = null;
    private Button m_btn_insert = null;
    private Button m_btn_update = null;
    private Button m_btn_delete = null;
    private CheckBox m_chk_vat = null;
    /**
     * Guards the clear-and-refill of the adapter in setListView.
     */
    private final Object mLockRvAdapter = new Object();
    /**
     * Copied from the loaded settings and sent back unchanged on save; no view on this screen
     * edits it.
     */
    private int m_daily_fee_daily_max_order_count = 0;
    /**
     * At most one day-choice dialog is kept; showDayChoose and onResume dismiss and drop any
     * earlier one.
     */
    private CustomDialog m_custom_dlg = null;
    /**
     * Chosen deduction day; its key is sent as monthly_deduct_day, or 0 when this is null.
     */
    private ObjKeyStringPair mSelDay = null;
    /**
     * Tier selected in the list: null means the edit fields describe a new tier to append,
     * non-null means update or delete applies to this tier.
     */
    private ObjShopManagementFeeMonthlyList.Item mSelMonthlyItem = null;
    /**
     * Built afresh by each requestMonthlyInsert call from the edit fields.
     */
    private ObjShopManagementFeeMonthlyList.Item mNewMonthlyItem = null;

    /**
     * Start date text as year-month-day, sent as _start_datetime on save and split on '-' by
     * showReserveChoose to seed the date picker.
     */
    private String monthReserve = null;
    private String dayReserve = null;

    /**
     * Tapping a tier toggles it between selected and not selected, and only one tier stays checked
     * at a time.
     */
    private final ShopManageFeeAdapter.OnEntryClickListener mEntryClickListener = new ShopManageFeeAdapter.OnEntryClickListener() {
        @Override
        public void onEntryClick(View v, int viewType, int position) {
            ObjShopManagementFeeMonthlyList.Item entry = mRvAdapter.getItemAt(position);
            if (null != entry) {
                // A tap on a tier other than the current selection first unchecks every tier, so
                // the tapped one then falls into the select branch.
                if (null != mSelMonthlyItem) {
                    if(mSelMonthlyItem.nid != entry.nid) {
                        for (ObjShopManagementFeeMonthlyList.Item it : mRvAdapter.getList()) {
                            it.isChecked = false;
                        }
                    }
                }
                // A second tap on the selected tier drops the selection and returns the fields to
                // append mode, prefilled from the last tier.
                if (entry.isChecked) {
                    mSelMonthlyItem = null;
                    entry.isChecked = false;
                    clearMonthlyEditText();
                    if(mRvAdapter.getList().size() > 0) {
                        ObjShopManagementFeeMonthlyList.Item item = mRvAdapter.getLastItem();
                        // The last tier's end count goes into the start field, so a new tier
                        // begins where the list ends. For example, if the last tier is 1 to 100 at
                        // fee 50000, start shows 100 (locked), end is empty and the fee shows
                        // 50000.
                        setMontlyEditText(item.monthly_order_count_end, 0, item.monthly_fee_amount, item.monthly_discount_per_order, item.monthly_discount_max);
                        // Runs after setMontlyEditText because that method sets the start and end
                        // enabled state from the values, and this call then fixes the final state.
                        setMontlyEditTextEnable(false, true, true, true, true);
                    }
                } else {
                    mSelMonthlyItem = entry;
                    entry.isChecked = true;
                    // The selected tier's own range is loaded; both counts are locked below, so an
                    // update can change only the fee and the two discount fields.
                    setMontlyEditText(entry.monthly_order_count_start, entry.monthly_order_count_end,entry.monthly_fee_amount, entry. monthly_discount_per_order, entry.monthly_discount_max);
                    setMontlyEditTextEnable(false, false, true, true, true);
                }
                // Button state follows the selection: insert only with no selection, update and
                // delete for the last tier, update only for any other tier.
                setBtnEnable(mSelMonthlyItem);
                mRvAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Clears only the text; the enabled state of each field stays as it was.
     */
    private void clearMonthlyEditText() {
        m_edt_monthly_order_count_start.setText("");
        m_edt_monthly_order_count_end.setText("");
        m_edt_monthly_fee_amount.setText("");
        m_edt_monthly_discount_per_order.setText("");
        m_edt_monthly_discount_max.setText("");
    }

    /**
     * The adapter starts with a null list and is filled later by setListView; the empty-view
     * layout shows while it holds no tiers.
     */
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(emptyView);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);
        mRvAdapter = new ShopManageFeeAdapter(this, null);
        mRvAdapter.setOnEntryClickListener(mEntryClickListener);
        mRecyclerView.setAdapter(mRvAdapter);
    }

    private void initToolbarSub() {
        Toolbar tool_bar = findViewById(R.id.toolbar);
        setSupportActionBar(tool_bar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = tool_bar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_shop_manage_set_up);

            // The back control is a LinearLayout inside the toolbar and is matched in onClick by
            // its id.
            LinearLayout ltl_help = tool_bar.findViewById(R.id.toolbar_btn_back);
            ltl_help.setOnClickListener(this);
            AppCompatImageView iv_btn_back = findViewById(R.id.view_btn_back);

            // Tints the back arrow from the app skin held in the app document.
            ProjectColor.setButtonTint(this, iv_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Must run after the Intent is read in onCreate, because the shop name is applied here. The
     * date text views are clickable and open pickers through onClick.
     */
    private void initView() {
        m_tvw_shop_name = findViewById(R.id.tvw_shop_name);
        m_shop_management_fee_selector = findViewById(R.id.group_management_fee);
        m_tvw_monthly_deduct_day = findViewById(R.id.tvw_monthly_deduct_day);
        m_edt_monthly_order_count_start = findViewById(R.id.edt_monthly_order_count_start);
        m_edt_monthly_order_count_end = findViewById(R.id.edt_monthly_order_count_end);
        m_edt_monthly_fee_amount = findViewById(R.id.edt_monthly_fee_amount);
        m_edt_monthly_discount_per_order = findViewById(R.id.edt_monthly_discount_per_order);
        m_edt_monthly_discount_max = findViewById(R.id.edt_monthly_discount_max);
        m_edt_daily_fee_amount = findViewById(R.id.edt_daily_fee_amount);
        m_btn_insert = findViewById(R.id.btn_insert);
        m_btn_update = findViewById(R.id.btn_update);
        m_btn_delete = findViewById(R.id.btn_delete);
        m_chk_vat = findViewById(R.id.chk_vat);
        m_tvw_monthly_deduct_reserve = findViewById(R.id.tvw_monthly_deduct_reserve_day);
        m_tvw_monthly_deduct_reserve.setOnClickListener(this);


        m_tvw_monthly_deduct_day.setOnClickListener(this);
        m_shop_management_fee_selector.setOnCheckedChangeListener(this);
        m_btn_insert.setOnClickListener(this);
        m_btn_update.setOnClickListener(this);
        m_btn_delete.setOnClickListener(this);
        Button btn = findViewById(R.id.btn_shop_request_save);
        btn.setOnClickListener(this);
        btn = findViewById(R.id.btn_close);
        btn.setOnClickListener(this);

        // An empty or missing name leaves the layout's own text in place.
        if (!TsUtil.isEmptyString(m_shop_name)) {
            m_tvw_shop_name.setText(m_shop_name);
        }
    }

    /**
     * Enables or disables the monthly deduction day, the five tier fields and the tier list
     * together.
     */
    private void onCheckManagementFeeMonth(boolean _bo) {
        m_tvw_monthly_deduct_day.setEnabled(_bo);
        m_edt_monthly_order_count_start.setEnabled(_bo);
        m_edt_monthly_order_count_end.setEnabled(_bo);
        m_edt_monthly_fee_amount.setEnabled(_bo);
        m_edt_monthly_discount_per_order.setEnabled(_bo);
        m_edt_monthly_discount_max.setEnabled(_bo);
        mRecyclerView.setEnabled(_bo);
    }

    /**
     * The notify object carries the finished ProtocolHttpRest call; a null object is ignored, and
     * procedures not listed here are dropped.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (null == _obj) {
            return;
        }
        ProtocolHttpRest mHttp = (ProtocolHttpRest) _obj;
        switch (mHttp.getProcName()) {
            case SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD:
                receiveObjGet();
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST:
                setListView();
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE:
                receiveObjSave();
                break;
            // A monthly save reloads the tier list only when the result code reports success.
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE:
                receiveMonthlyObjSave();
                break;
            case SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL:
                receiveMonthlyObjDel();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the reply to a tier delete. On success it removes the selected tier from the adapter
     * and falls back to reloading the whole list when local removal fails or nothing is selected.
     */
    private void receiveMonthlyObjDel() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            final ObjProcedureResult _proc_res = getAppCore().getAppDoc().mProcedureResult;
            if (_proc_res.ret_cd > 0) {
                if(null != mSelMonthlyItem && null != mRvAdapter){
                    if(mRvAdapter.delItem(mSelMonthlyItem)) {
                        mRvAdapter.notifyDataSetChanged();
                    } else {
                        requestFeeMonthlyList();
                    }
                    mSelMonthlyItem = null;
                } else {
                    requestFeeMonthlyList();
                }
            } else {
                // On failure the server's message is shown and the list is left as it was.
                showMessageBox(_proc_res.ret_msg);
            }

            // Whatever the result, the fields are reset to append mode from the current last tier,
            // and only insert stays enabled.
            if(mRvAdapter.getList().size() > 0) {
                ObjShopManagementFeeMonthlyList.Item item = mRvAdapter.getLastItem();
                setMontlyEditText(item.monthly_order_count_end, 0, item.monthly_fee_amount, item.monthly_discount_per_order, item.monthly_discount_max);
                setMontlyEditTextEnable(false, true, true, true, true);
                setBtnEnable(true,false,false);
            } else {
                // With no tiers left, all fields are cleared, and passing zeros leaves the start
                // and end fields editable.
                setMontlyEditText(0, 0, 0, 0, 0);
                setBtnEnable(true,false,false);
            }
        }
    }

    /**
     * Fields are cleared before the reload, so setListView refills them from the new last tier.
     */
    private void receiveMonthlyObjSave() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            final ObjProcedureResult _proc_res = getAppCore().getAppDoc().mProcedureResult;
            if (_proc_res.ret_cd > 0) {
               clearMonthlyEditText();
               requestFeeMonthlyList();
            } else {
                showMessageBox(_proc_res.ret_msg);
            }
        }
    }

    /**
     * Applies the loaded settings to the views and then requests the tier list.
     */
    private void receiveObjGet() {
        setWaitHttpRes(false);
        displayLoading(false);

        manage = getAppCore().getAppDoc().mShopManagementFeeSetting;
        // A missing settings object leaves the screen unchanged and sends no tier-list request.
        if (manage == null) {
            return;
        }

        // 0: none, 1: monthly, 2: daily
        switch (manage.management_fee_type_cd) {
            case 0:
                // RadioGroup.check fires onCheckedChanged when the selection changes, so the
                // section visibility also follows the loaded type. An unknown type code matches no
                // case and changes nothing.
                m_shop_management_fee_selector.check(R.id.rab_management_fee_none);
                m_edt_daily_fee_amount.setEnabled(false);
                onCheckManagementFeeMonth(false);
                break;
            case 1:
                m_shop_management_fee_selector.check(R.id.rab_management_fee_monthly);
                m_edt_daily_fee_amount.setEnabled(false);
                onCheckManagementFeeMonth(true);
                break;
            case 2:
                m_shop_management_fee_selector.check(R.id.rab_management_fee_daily);
                m_edt_daily_fee_amount.setEnabled(true);
                onCheckManagementFeeMonth(false);
                break;
        }

        // With no stored start date, today's date is used, formatted as year-month-day, for
        // example 2024-03-05.
        if(manage.startDateTime == null || manage.startDateTime.isEmpty()) {
            monthReserve = String.format("%02d-%02d-%02d", LocalDate.now().getYear(),LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
            m_tvw_monthly_deduct_reserve.setText(monthReserve);
        } else {
            monthReserve = manage.startDateTime;
            m_tvw_monthly_deduct_reserve.setText(monthReserve);
        }

        m_daily_fee_daily_max_order_count = manage.daily_fee_daily_max_order_count;
        // The stored deduction day is looked up in the day list; when no entry matches, mSelDay
        // becomes null and the label keeps its previous text.
        ObjKeyStringPair pair = getAppCore().getAppDoc().mDlgSelListDay.getObject(manage.monthly_deduct_day);
        mSelDay = pair;

        if (null != pair) {
            m_tvw_monthly_deduct_day.setText(pair.value);
        }

        // A stored daily amount of 0 is shown as an empty field.
        if (0 != manage.daily_fee_amount) {
            m_edt_daily_fee_amount.setText(manage.daily_fee_amount + "");
        }else {
            m_edt_daily_fee_amount.setText("");
        }

        // The VAT box is checked only when the shop's tax-management bit is set and the company
        // also manages VAT.
        m_chk_vat.setChecked((manage.shopConfigFlag & ObjShopRunningOption.TAX_MANEGEMENT_IS_USE_TAX_MANAGEMENT) > 0 && manage.isCompanyVatManagement);

        // The tier list is requested only after the settings arrive, so the two requests never
        // overlap from this path.
        requestFeeMonthlyList();
    }

    /**
     * Shows the save result. Pressing OK leaves the screen only on success, and in every case it
     * then clears the stored procedure result.
     */
    private void receiveObjSave() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            final ObjProcedureResult _proc_res = getAppCore().getAppDoc().mProcedureResult;
            showMessageBox(_proc_res.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // The result is read again from the app document when OK is pressed, not from
                    // the copy taken above.
                    if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                        onBackPressed();
                    }
                    getAppCore().getAppDoc().mProcedureResult = null;
                }

                @Override
                public void onCancelClickListener() {

                }

                @Override
                public void onCenterClickListener() {

                }
            });
        }
    }

    /**
     * Requests the shop's fee settings; the reply is handled by receiveObjGet.
     */
    private void reqeustFeeSettingObjLoad() {
        if (0 >= m_shop_id) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);

        String[] query = {
                "shop_id=" + m_shop_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_MANAGEMENT_FEE_SETTING_OBJ_LOAD, null, query, null, false, null);
    }

    /**
     * Unlike the other requests, this one has no shop-id check and sends whatever m_shop_id holds.
     */
    private void requestFeeMonthlyList() {
        displayLoading(true);
        setWaitHttpRes(true);

        String[] query = {
                "shop_id=" + m_shop_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_LIST, null, query, null, false, null);
    }

    /**
     * Deletes the selected tier, checking first for a valid shop, a selection, and that the
     * selection is the last tier in the list.
     */
    private void requestMonthlyDelete() {
        if (0 >= m_shop_id) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        } else if (null == mSelMonthlyItem) {
            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        } else if(mSelMonthlyItem.nid != mRvAdapter.getItemAt(mRvAdapter.getList().size() -1).nid) {
            getAppCore().showToast("마지막 항목만 삭제할 수 있습니다.");
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);

        // Only the tier's nid is sent; the shop is not part of the delete query.
        String[] query = {
                "nid=" + mSelMonthlyItem.nid
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_DEL, null, query, null, false, null);
    }

    /**
     * Validates the edit fields and sends a tier save. nid 0 asks for a new tier, and the selected
     * tier's nid asks for an update.
     */
    private void requestMonthlyInsert(boolean _is_update) {
        if (0 >= m_shop_id) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        } else if (_is_update && null == mSelMonthlyItem) {
            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        } else if (0 == m_edt_monthly_order_count_start.length() && 0 == m_edt_monthly_order_count_end.length() &&
                0 == m_edt_monthly_fee_amount.length() && 0 == m_edt_monthly_discount_per_order.length()&&
                0 == m_edt_monthly_discount_max.length()) {
            // The request is refused only when all five fields are empty; a partly filled form
            // goes on to the checks below.
            getAppCore().showToast("조건을 입력하십시오.");
            return;
        }

        mNewMonthlyItem = new ObjShopManagementFeeMonthlyList.Item();
        if (_is_update) {
            mNewMonthlyItem.nid = mSelMonthlyItem.nid;
        } else {
            mNewMonthlyItem.nid = 0;
        }
        mNewMonthlyItem.shop_id = m_shop_id;
        try {
            // Empty fields are skipped, so those members keep whatever value a new Item starts
            // with.
            if(m_edt_monthly_order_count_start.length() > 0) {
                // Integer.parseInt throws NumberFormatException for a value above 2147483647 or
                // non-digit text; the request is then refused.
                mNewMonthlyItem.monthly_order_count_start = Integer.parseInt(m_edt_monthly_order_count_start.getText().toString());
            }
            if(m_edt_monthly_order_count_end.length() > 0) {
                mNewMonthlyItem.monthly_order_count_end = Integer.parseInt(m_edt_monthly_order_count_end.getText().toString());
            }
            if(m_edt_monthly_fee_amount.length() > 0) {
                mNewMonthlyItem.monthly_fee_amount = Integer.parseInt(m_edt_monthly_fee_amount.getText().toString());
            }
            if(m_edt_monthly_discount_per_order.length() > 0) {
                mNewMonthlyItem.monthly_discount_per_order = Integer.parseInt(m_edt_monthly_discount_per_order.getText().toString());
            }
            if(m_edt_monthly_discount_max.length() > 0) {
                mNewMonthlyItem.monthly_discount_max = Integer.parseInt(m_edt_monthly_discount_max.getText().toString());
            }
        } catch (NumberFormatException e) {
            // Any text that fails to parse refuses the whole request, and nothing is sent.
            getAppCore().showToast("조건을 입력하십시오.");
            return;
        }

        // The start count may not exceed the end count; for example, start 100 with end 50 is
        // refused, while equal values pass.
        if(mNewMonthlyItem.monthly_order_count_start > mNewMonthlyItem.monthly_order_count_end) {
            getAppCore().showToast("알맞은 범위를 지정하세요.");
            return;
        } else if(mNewMonthlyItem.monthly_fee_amount <= 0) {
            getAppCore().showToast("금액을 입력하세요.");
            return;
        }

        if(_is_update) {
            // An updated fee must lie between its neighbours' fees, so fees never fall along the
            // list. For example, with a prior tier at 30000 and a next tier at 50000, 60000 and
            // 20000 are both refused, while 30000 and 50000 pass.
            ObjShopManagementFeeMonthlyList.Item priorItem = mRvAdapter.getPriorItem(mNewMonthlyItem);
            if(null != priorItem && mNewMonthlyItem.monthly_fee_amount < priorItem.monthly_fee_amount){
                getAppCore().showToast("이전 조건보다 높거나 같은 값을 입력하세요.");
                return;
            }
            ObjShopManagementFeeMonthlyList.Item nextItem = mRvAdapter.getNextItem(mNewMonthlyItem);
            if(null != nextItem && nextItem.monthly_fee_amount < mNewMonthlyItem.monthly_fee_amount){
                getAppCore().showToast("다음 조건보다 작거나 같은 값을 입력하세요.");
                return;
            }
        } else {
            // APPEND
            ObjShopManagementFeeMonthlyList.Item lastItem = mRvAdapter.getLastItem();
            // An appended tier's fee must be at least the last tier's fee. For example, with the
            // last fee at 50000, 40000 is refused and 50000 passes.
            if(null != lastItem && mNewMonthlyItem.monthly_fee_amount < lastItem.monthly_fee_amount){
                getAppCore().showToast("이전 조건보다 높거나 같은 값을 입력하세요.");
                return;
            }
        }


        displayLoading(true);
        setWaitHttpRes(true);

        // All tier values go as query parameters built from the parsed item, not from the raw
        // field text.
        String[] query = {
                "nid=" + mNewMonthlyItem.nid,
                "shop_id=" + m_shop_id,
                "monthly_order_count_start=" + mNewMonthlyItem.monthly_order_count_start,
                "monthly_order_count_end=" + mNewMonthlyItem.monthly_order_count_end,
                "monthly_fee_amount=" + mNewMonthlyItem.monthly_fee_amount,
                "monthly_discount_per_order=" + mNewMonthlyItem.monthly_discount_per_order,
                "monthly_discount_max=" + mNewMonthlyItem.monthly_discount_max,
                "daily_max_order_count=" + mNewMonthlyItem.daily_max_order_count
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_MANAGEMENT_FEE_SETTING_MONTHLY_OBJ_SAVE, null, query, null, false, null);
    }

    /**
     * Saves the fee type, daily amount, deduction day, VAT flag and start date for the shop.
     */
    private void requestShopManageFeeSet() {
        if (0 >= m_shop_id) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        } else if (null == manage) {
            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        }
        // A checked id that matches no case leaves fee_type_cd at 0, the same code as none.
        int checked = m_shop_management_fee_selector.getCheckedRadioButtonId();
        int fee_type_cd = 0;
        switch (checked) {
            case R_ID_MANAGEMENT_FEE_MONTHLY:
                fee_type_cd = 1;
                // Monthly requires that the deduction day label is not empty.
                if (0 == m_tvw_monthly_deduct_day.length()) {
                    getAppCore().showToast("날짜를 선택하십시오");
                    return;
                }
                break;
            case R_ID_MANAGEMENT_FEE_DAILY:
                fee_type_cd = 2;
                break;
            case R_ID_MANAGEMENT_FEE_NONE:
                // Choosing none replaces any picked start date with today's date before sending.
                monthReserve = String.format("%02d-%02d-%02d", LocalDate.now().getYear(),LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
                break;
        }

        // Only the tax-management bit of shopConfigFlag is changed; the other bits keep their
        // loaded values.
        if(m_chk_vat.isChecked()) {
            manage.shopConfigFlag |= ObjShopRunningOption.TAX_MANEGEMENT_IS_USE_TAX_MANAGEMENT;
        } else {
            manage.shopConfigFlag &= ~ObjShopRunningOption.TAX_MANEGEMENT_IS_USE_TAX_MANAGEMENT;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // The daily amount is sent as the raw field text, so an empty field sends an empty value.
        String[] query = new String[]{
                "shop_id=" + m_shop_id,
                "management_fee_type_cd=" + fee_type_cd,
                "daily_fee_amount=" + m_edt_daily_fee_amount.getText().toString(),
                "daily_fee_daily_max_order_count=" + m_daily_fee_daily_max_order_count,
                "monthly_deduct_day=" + ((mSelDay != null) ? mSelDay.key : 0),
                "shop_config_flag=" + manage.shopConfigFlag,
                "_start_datetime=" + monthReserve
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_MANAGEMENT_FEE_SETTING_OBJ_SAVE, null, query, null, false, null);
    }

    private void setBtnEnable(boolean _ins, boolean _upd, boolean _del) {
        m_btn_insert.setEnabled(_ins);
        m_btn_update.setEnabled(_upd);
        m_btn_delete.setEnabled(_del);
    }

    /**
     * Chooses button state from a tier: null gives insert only, the last tier gives update and
     * delete, and any other tier gives update only.
     */
    private void setBtnEnable(ObjShopManagementFeeMonthlyList.Item item) {
        if(item == null) {
            // FULL INSERT MODE;
            setBtnEnable(true, false, false);
        } else if(item.nid == mRvAdapter.getList().get(mRvAdapter.getList().size()-1).nid){
            // LAST SELECTED;
            setBtnEnable(false, true, true);
        } else {
            // OTHERS;
            setBtnEnable(false, true, false);
        }
    }

    /**
     * Rebuilds the adapter from the tier list in the app document, skipping null entries, and
     * resets the screen to append mode.
     */
    private void setListView() {
        setWaitHttpRes(false);
        displayLoading(false);

        if(null == mRvAdapter) {
            return;
        } else if(null == getAppCore().getAppDoc().mShopManagementFeeMonthlyList) {
            return;
        }
        ArrayList<ObjShopManagementFeeMonthlyList.Item> list = getAppCore().getAppDoc().mShopManagementFeeMonthlyList.getList();
        if (null != list) {
            synchronized (mLockRvAdapter) {
                // The adapter is emptied first, so the list shows only the latest reply and does
                // not grow on each reload.
                mRvAdapter.clearItem();
                for (ObjShopManagementFeeMonthlyList.Item _item : list) {
                    if (null != _item) {
                        mRvAdapter.addItem(_item);
                    }
                }
                if (mRvAdapter.getList().size() > 0) {
                    ObjShopManagementFeeMonthlyList.Item item = mRvAdapter.getLastItem();
                    setMontlyEditText(item.monthly_order_count_end, 0, item.monthly_fee_amount, item.monthly_discount_per_order, item.monthly_discount_max);
                    setMontlyEditTextEnable(false, true, true, true, true);
                }
                // After a reload no tier stays selected, so only insert is enabled;
                // mSelMonthlyItem itself is not reset here.
                setBtnEnable(null);
            }
        }
        // Runs even when the received list is null, which redraws the adapter's current contents.
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the five tier values into the fields, showing 0 as empty. Start and end are also
     * locked when they hold a value and editable when they are 0.
     */
    private void setMontlyEditText(int count_start, int count_end, int fee_amount, int discount_per_order, int discount_max) {
        if(count_start != 0) {
            m_edt_monthly_order_count_start.setText(count_start + "");
            m_edt_monthly_order_count_start.setEnabled(false);
        } else {
            m_edt_monthly_order_count_start.setText("");
            m_edt_monthly_order_count_start.setEnabled(true);
        }
        if(count_end != 0) {
            m_edt_monthly_order_count_end.setText(count_end + "");
            m_edt_monthly_order_count_end.setEnabled(false);
        } else {
            m_edt_monthly_order_count_end.setText("");
            m_edt_monthly_order_count_end.setEnabled(true);
        }
        if(fee_amount != 0) {
            m_edt_monthly_fee_amount.setText(fee_amount + "");
        } else {
            m_edt_monthly_fee_amount.setText("");
        }
        if(discount_per_order != 0) {
            m_edt_monthly_discount_per_order.setText(discount_per_order + "");
        } else {
            m_edt_monthly_discount_per_order.setText("");
        }
        if(discount_max != 0) {
            m_edt_monthly_discount_max.setText(discount_max + "");
        } else {
            m_edt_monthly_discount_max.setText("");
        }
    }

    /**
     * Sets the enabled state of each tier field separately, overriding what setMontlyEditText
     * chose.
     */
    private void setMontlyEditTextEnable(boolean start, boolean end, boolean fee, boolean discount_don, boolean discount_max) {
        m_edt_monthly_order_count_start.setEnabled(start);
        m_edt_monthly_order_count_end.setEnabled(end);
        m_edt_monthly_fee_amount.setEnabled(fee);
        m_edt_monthly_discount_per_order.setEnabled(discount_don);
        m_edt_monthly_discount_max.setEnabled(discount_max);
    }
    private void setMontlyEditTextEnable(boolean enable) {
        setMontlyEditTextEnable(enable, enable, enable, enable, enable);
    }

    /**
     * Opens a dialog listing the deduction days; a tap stores the choice in mSelDay and updates
     * the label.
     */
    private void showDayChoose() {
        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw_custom_dlg = view.findViewById(R.id.lvw_item);

        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListDay.getList();
        lvw_custom_dlg.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));
        lvw_custom_dlg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long _day_id) {
                if (null != m_custom_dlg && m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }
                // The row id from the day adapter is used as the key for the day lookup; -1 is
                // treated as no valid choice and shows an error instead.
                int day_id = (int) _day_id;
                if (-1 != day_id) {
                    mSelDay = getAppCore().getAppDoc().mDlgSelListDay.getObject(day_id);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label shows the day text with every 일 character removed, while
                            // receiveObjGet shows the full stored text.
                            String day = mSelDay.value.replaceAll("일","");
                            m_tvw_monthly_deduct_day.setText(day);
                        }
                    });

                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The list view is set as the dialog's body; OK only drops the reference, and the dialog
        // is shown only if creation returned one.
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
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
        }, view);
        if (null != m_custom_dlg) {
            m_custom_dlg.show();
        }
    }
    /**
     * Opens a date picker seeded from monthReserve, and the picked date replaces monthReserve and
     * the label.
     */
    private void showReserveChoose() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added; for example year 2024, month 2,
                // day 5 gives 2024-03-05.
                String startDate = String.format("%02d-%02d-%02d",year, month+1, dayOfMonth);
                monthReserve = startDate;
                m_tvw_monthly_deduct_reserve.setText(startDate);
            }
        };

        Calendar calendar = Calendar.getInstance();

        // If monthReserve is null or does not split into three numbers, the exception is logged
        // and the picker opens on today's date.
        try {
            String str = monthReserve;
            String[] _str = str.split("-");
            int _year = Integer.valueOf(_str[0]);
            int _month = Integer.valueOf(_str[1]);
            int _day = Integer.valueOf(_str[2]);
            calendar.set(_year,_month - 1,_day);
        } catch (Exception e) {
            Log.d("exception",e.toString());
        }

        DatePickerDialog datePicker = new DatePickerDialog(this, dateListener, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
        datePicker.show();
    }

    /**
     * Clears the stored received message before the screen closes.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R_ID_MANAGEMENT_FEE_NONE:
                m_edt_daily_fee_amount.setEnabled(false);
                // Choosing none empties the daily amount as well as hiding every section.
                m_edt_daily_fee_amount.setText("");

                ((LinearLayout)findViewById(R.id.edit_layout_monthly)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.edit_layout_daily)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.edit_layout_reserve)).setVisibility(View.GONE);
                break;

            case R_ID_MANAGEMENT_FEE_DAILY:
                m_edt_daily_fee_amount.setEnabled(true);
                ((LinearLayout)findViewById(R.id.edit_layout_monthly)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.edit_layout_daily)).setVisibility(View.VISIBLE);
                ((LinearLayout)findViewById(R.id.edit_layout_reserve)).setVisibility(View.VISIBLE);
                ((LinearLayout)findViewById(R.id.edit_layout_reserve)).setPadding(dpToPx(10),dpToPx(3),0,0);
                break;

            case R_ID_MANAGEMENT_FEE_MONTHLY:
                m_tvw_monthly_deduct_day.setEnabled(true);
                m_edt_daily_fee_amount.setEnabled(false);
                m_edt_daily_fee_amount.setText("");
                ((LinearLayout)findViewById(R.id.edit_layout_monthly)).setVisibility(View.VISIBLE);
                ((LinearLayout)findViewById(R.id.edit_layout_daily)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.edit_layout_reserve)).setVisibility(View.VISIBLE);
                ((LinearLayout)findViewById(R.id.edit_layout_reserve)).setPadding(dpToPx(16),0,0,0);
                // With no tiers loaded, all five tier fields are opened for the first tier.
                if(mRvAdapter.getLastItem() == null) {
                    setMontlyEditTextEnable(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R_ID_TOOLBAR_BTN_BACK:
                onBackPressed();
                break;

            case R_ID_TVW_MONTHLY_DEDUCT_DAY:
                showDayChoose();
                break;

            case R_ID_TVW_MONTHLY_DEDUCT_RESERVE:
                showReserveChoose();
                break;

            case R_ID_BTN_INSERT:
                requestMonthlyInsert(false);
                break;

            case R_ID_BTN_UPDATE:
                requestMonthlyInsert(true);
                break;

            case R_ID_BTN_DELETE:
                requestMonthlyDelete();
                // The fields are cleared right after the delete request is sent or refused;
                // receiveMonthlyObjDel refills them when the reply arrives.
                clearMonthlyEditText();
                break;

            case R_ID_BTN_SHOP_REQUEST_SAVE:
                requestShopManageFeeSet();
                break;

            case R.id.btn_close:
                onBackPressed();
                break;
        }
    }

    /**
     * The layout is set before the app-life check, and the Intent is read before initView so the
     * shop name can be applied. The load request goes last because its reply needs the views in
     * place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manage_fee_set_up);

        // When the app is no longer in a usable state, the error exit runs and no views are set
        // up.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent i = getIntent();
        if (null != i) {
            m_shop_id = i.getIntExtra(getString(R.string.key_shop_id), 0);
            m_shop_name = i.getStringExtra(getString(R.string.key_shop_name));
        }
        initToolbarSub();
        initView();
        initRecyclerView();
        reqeustFeeSettingObjLoad();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Replies that arrive while the app is exiting or this screen is not visible go to the
        // base class, so none of this screen's handlers run for them.
        if (null == getAppCore() || getAppCore().isAppExit() || !isActivityVisible()) {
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
     * Any day dialog still open on return is dismissed and dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        if (null != m_custom_dlg) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Converts dp to pixels using the display density, cutting off any fraction; for example, at
     * density 1.5, 3 dp gives 4.5 and returns 4.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());

    }

}
