/*
 * Loads one company's settings from the server, lets the user edit operating hours, config flag
 * checkboxes, tax management types, order list open time, basic order time and withdraw limits,
 * and then posts the whole record back. onCreate reads the company id from the intent and sends a
 * load request. The answer arrives through onRecvControllerEvent, which routes by procedure name
 * to onRecvCompanyDetail or receiveObjSave. onRecvCompanyDetail fills the views from the shared
 * company detail object; pickers and list dialogs then write into fields or that object, and
 * requestCompanyObjSave folds the checkbox state into the flag words and sends every field. A wait
 * flag blocks a second save while a request is pending, and the single selectDialog reference
 * holds whichever list dialog is open.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CurrencyInputWatcher;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Activity that also acts as the click listener for every tappable view it registers; onClick
 * dispatches by view id.
 */
public class CompanyDetailCompanySetUpActivity extends BaseActivity implements View.OnClickListener {
    public CompanyDetailCompanySetUpActivity() {
    }

    /**
     * Company to load and save. onCreate reads it from the intent, where a missing extra gives -1;
     * any value of zero or below closes the screen without a request.
     */
    private int m_company_id = 0;

    private Button m_btn_company_save = null;

    /**
     * Set in onRecvCompanyDetail to the same object the app document holds in mCompanyDetail, so
     * edits made here also change that shared object. It stays null until the load response
     * arrives, and a save attempted before then just closes the screen.
     */
    private ObjCompanyDetail m_company_detail = null;

    private TextView m_tvw_operating_time_f = null;
    private TextView m_tvw_operating_time_t = null;
    private CheckBox m_chk_operating_time_is_use = null;
    private CheckBox chkCompanyWithdrawAble = null;
    private CheckBox chkShopWithdrawAble = null;
    private CheckBox chkShopDiablePointChargeByCard = null;
    private CheckBox m_chk_company_config_flag_done_order_cost_edit = null;
    private CheckBox m_chk_company_config_flag_using_shop_deny_driver_shop_able = null;
    private CheckBox m_chk_company_config_flag_using_shop_to_company_message = null;
    private CheckBox m_chk_company_config_flag_using_cancel_penalty = null;

    private TextView m_tvw_basic_order_time = null;
    private TextView m_tvw_company_tax_management_type_shop = null;
    private TextView m_tvw_company_tax_management_type_driver = null;
    private CheckBox m_chk_company_config_flag_tax_data_print = null;
    private TextView m_tvw_order_open_time = null;

    /**
     * Chosen basic order time entry. It is null until the load response finds the stored key in
     * the list or the user picks one; while it is null, save falls back to the detail's own
     * basic_order_time.
     */
    private ObjKeyStringPair mSelBasicRequestTime = null;
    private ObjKeyStringPair mSelCompanyTaxManagementType = null;

    /**
     * Operating hours kept as HHMM integers, e.g. 18:30 is 1830. They are seeded from the loaded
     * detail, replaced by the time pickers and sent as they are on save, separately from the
     * detail object.
     */
    private int m_operating_time_f = 0;
    private int m_operating_time_t = 0;

    /**
     * Hour and minute the time pickers open at. They come from the device clock when initView
     * runs, not from the stored operating times.
     */
    private int m_time_hour     = 0;
    private int m_time_minute   = 0;

    /**
     * Returns true when the field is null or holds only whitespace after trim. In the whitespace
     * case it shows the message and moves focus to the field; a null field also counts as empty
     * but shows no toast. False means the field has content.
     */
    private boolean checkEmptyString(EditText _editText, String _message) {
        if(_editText == null) {
            return true;
        }

        if(TsUtil.isEmptyString(_editText.getText().toString().trim())) {
            getAppCore().showToast(_message);

            _editText.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * Installs the layout's toolbar as the action bar and hides its built-in title, logo and home
     * arrow so that only the custom title view shows. It routes the custom back button to onClick
     * and tints the back icon for the current skin. The widget setup runs only when
     * getSupportActionBar returns a bar.
     */
    private void initToolbarSub() {
        Toolbar app_toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(app_toolbar);

        ActionBar bar = getSupportActionBar();
        if(bar != null) {
            bar.setDisplayUseLogoEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayHomeAsUpEnabled(false);

            TextView v_title = app_toolbar.findViewById(R.id.toolbar_title);
            v_title.setText(R.string.title_activity_company_set_up);

            LinearLayout v_btn_back = app_toolbar.findViewById(R.id.toolbar_btn_back);
            v_btn_back.setOnClickListener(this);

            AppCompatImageView img_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, img_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * One watcher per withdraw-limit field, each created in initView. Save compares and sends each
     * watcher's getValue(), not the raw EditText text.
     */
    private CurrencyInputWatcher m_watcher_limit_once_for_company = null;
    private CurrencyInputWatcher m_watcher_limit_daily_for_company = null;
    private CurrencyInputWatcher m_watcher_limit_once_for_driver = null;
    private CurrencyInputWatcher m_watcher_limit_daily_for_driver = null;
    private CurrencyInputWatcher m_watcher_limit_once_for_shop = null;
    private CurrencyInputWatcher m_watcher_limit_daily_for_shop = null;

    /**
     * Binds every view, attaches the limit watchers, shows the limit rows by authority and company
     * level, and wires the click and checked-change listeners. It must run before any response
     * arrives, because onRecvCompanyDetail writes into these fields without null checks.
     */
    private void initView() {
        m_tvw_operating_time_f = (TextView) findViewById(R.id.tvw_operating_time_f);
        m_tvw_operating_time_t = (TextView) findViewById(R.id.tvw_operating_time_t);
        m_chk_operating_time_is_use = (CheckBox) findViewById(R.id.chk_operating_time_is_use);
        chkCompanyWithdrawAble = (CheckBox) findViewById(R.id.chk_company_config_flag_withdraw_able);
        chkShopWithdrawAble = (CheckBox) findViewById(R.id.chk_company_shop_config_flag_withdraw_able);
        chkShopDiablePointChargeByCard = (CheckBox) findViewById(R.id.chk_company_shop_config_flag_diable_point_charge_by_card);

        m_chk_company_config_flag_done_order_cost_edit = (CheckBox) findViewById(R.id.chk_company_config_flag_done_order_cost_edit);
        m_chk_company_config_flag_using_shop_deny_driver_shop_able = (CheckBox) findViewById(R.id.chk_company_config_flag_using_shop_deny_driver_shop_able);
        m_chk_company_config_flag_using_shop_to_company_message = (CheckBox) findViewById(R.id.chk_company_config_flag_using_shop_to_company_message);
        m_chk_company_config_flag_using_cancel_penalty = (CheckBox) findViewById(R.id.chk_company_config_flag_using_cancel_penalty);


        m_tvw_basic_order_time = (TextView) findViewById(R.id.tvw_basic_order_time);
        m_tvw_company_tax_management_type_shop = (TextView) findViewById(R.id.tvw_company_tax_management_type_shop);
        m_tvw_company_tax_management_type_driver = (TextView) findViewById(R.id.tvw_company_tax_management_type_driver);
        m_chk_company_config_flag_tax_data_print = (CheckBox) findViewById(R.id.chk_company_config_flag_tax_data_print);
        m_tvw_order_open_time = (TextView) findViewById(R.id.tvw_order_open_time);

        // All six watchers get the same limit of 30000. The fields hold amounts in units of 10000:
        // loading divides stored amounts by 10000 and saving multiplies them back.
        int max_value = 30000;
        m_watcher_limit_once_for_company = new CurrencyInputWatcher(max_value);
        m_watcher_limit_daily_for_company = new CurrencyInputWatcher(max_value);
        m_watcher_limit_once_for_driver = new CurrencyInputWatcher(max_value);
        m_watcher_limit_daily_for_driver = new CurrencyInputWatcher(max_value);
        m_watcher_limit_once_for_shop = new CurrencyInputWatcher(max_value);
        m_watcher_limit_daily_for_shop = new CurrencyInputWatcher(max_value);

        EditText et_limit_once_for_company = findViewById(R.id.limit_withdraw_once_for_company);
        EditText et_limit_daily_for_company = findViewById(R.id.limit_withdraw_daily_for_company);
        EditText et_limit_once_for_driver = findViewById(R.id.limit_withdraw_once_for_driver);
        EditText et_limit_daily_for_driver = findViewById(R.id.limit_withdraw_daily_for_driver);
        EditText et_limit_once_for_shop = findViewById(R.id.limit_withdraw_once_for_shop);
        EditText et_limit_daily_for_shop = findViewById(R.id.limit_withdraw_daily_for_shop);

        et_limit_once_for_company.addTextChangedListener(m_watcher_limit_once_for_company);
        et_limit_daily_for_company.addTextChangedListener(m_watcher_limit_daily_for_company);
        et_limit_once_for_driver.addTextChangedListener(m_watcher_limit_once_for_driver);
        et_limit_daily_for_driver.addTextChangedListener(m_watcher_limit_daily_for_driver);
        et_limit_once_for_shop.addTextChangedListener(m_watcher_limit_once_for_shop);
        et_limit_daily_for_shop.addTextChangedListener(m_watcher_limit_daily_for_shop);
        // The limit rows stay hidden unless the login has the limit-setup authority. The shop rows
        // also need a selected company level code of 1 or below, so at level 2 only the company
        // and driver rows appear.
        if (getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_LIMIT_WITHDRAW_SETUP)) {
            findViewById(R.id.title_limit_withdraw_for_company).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_limit_withdraw_for_company).setVisibility(View.VISIBLE);
            findViewById(R.id.title_limit_withdraw_for_driver).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_limit_withdraw_for_driver).setVisibility(View.VISIBLE);

            if (getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd <= 1) {
                findViewById(R.id.title_limit_withdraw_for_shop).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_limit_withdraw_for_shop).setVisibility(View.VISIBLE);
            }
        }

        m_btn_company_save = (Button) findViewById(R.id.btn_company_save);

        m_tvw_operating_time_f.setOnClickListener(this);
        m_tvw_operating_time_t.setOnClickListener(this);
        m_tvw_basic_order_time.setOnClickListener(this);
        m_tvw_company_tax_management_type_shop.setOnClickListener(this);
        m_tvw_company_tax_management_type_driver.setOnClickListener(this);
        m_btn_company_save.setOnClickListener(this);

        ((Button)findViewById(R.id.btn_close)).setOnClickListener(this);
        m_tvw_order_open_time.setOnClickListener(this);

        // The company withdraw switch gates the shop switch and all six limit fields. The shop
        // limit fields are enabled only when both switches are on, using a non-short-circuit & on
        // the two booleans. Example: company on and shop off enables the four company and driver
        // fields and disables the two shop fields.
        chkCompanyWithdrawAble.setOnCheckedChangeListener((b, c) -> {
            chkShopWithdrawAble.setEnabled(c);
            et_limit_once_for_company.setEnabled(c);
            et_limit_daily_for_company.setEnabled(c);
            et_limit_once_for_driver.setEnabled(c);
            et_limit_daily_for_driver.setEnabled(c);
            et_limit_daily_for_shop.setEnabled(chkShopWithdrawAble.isChecked() & c);
            et_limit_once_for_shop.setEnabled(chkShopWithdrawAble.isChecked() & c);
        });

        // Mirror of the rule above from the shop side. Toggling either box leaves the shop limit
        // fields enabled exactly when both boxes are checked, whatever order they are toggled in.
        chkShopWithdrawAble.setOnCheckedChangeListener((b, c) -> {
            et_limit_daily_for_shop.setEnabled(chkCompanyWithdrawAble.isChecked() & c);
            et_limit_once_for_shop.setEnabled(chkCompanyWithdrawAble.isChecked() & c);
        });

        // The shop withdraw and card-charge options appear only for level codes 1 or below. When
        // hidden, their checked state still comes from the loaded flag word and is written back
        // unchanged on save.
        if (getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd <= 1) {
            chkShopWithdrawAble.setVisibility(View.VISIBLE);
            chkShopDiablePointChargeByCard.setVisibility(View.VISIBLE);
        }

        // Tints each listed checkbox with the skin color. The card-charge box is not in this list
        // and keeps its layout tint.
        setThemeCheckBox(m_chk_operating_time_is_use);
        setThemeCheckBox(chkCompanyWithdrawAble);
        setThemeCheckBox(chkShopWithdrawAble);
        setThemeCheckBox(m_chk_company_config_flag_done_order_cost_edit);
        setThemeCheckBox(m_chk_company_config_flag_using_shop_deny_driver_shop_able);
        setThemeCheckBox(m_chk_company_config_flag_using_shop_to_company_message);
        setThemeCheckBox(m_chk_company_config_flag_using_cancel_penalty);
        setThemeCheckBox(m_chk_company_config_flag_tax_data_print);

        // Captures the current time once, so every later picker starts from this moment until the
        // activity is recreated.
        Calendar calendar = new GregorianCalendar() ;
        m_time_hour = calendar.get(Calendar.HOUR_OF_DAY);
        m_time_minute = calendar.get(Calendar.MINUTE);
    }

    /**
     * Casts the notification payload to the finished protocol object and routes by its procedure
     * name. A null payload is ignored, and other procedure names match no case, so nothing happens
     * for them.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if(_obj == null) {
            return;
        }

        ProtocolHttpRest app_proc = (ProtocolHttpRest) _obj;
        ProtocolHttpRest.HTTP proc_name = app_proc.getProcName();
        switch(proc_name) {
            case COMPANY_OBJ_SAVE:
                receiveObjSave();
                break;

            case COMPANY_OBJ_LOAD:
                onRecvCompanyDetail();
                break;
        }
    }

    /**
     * Clears the wait and loading state first so the screen becomes usable, then closes the screen
     * if the document holds no company detail. Otherwise it copies every stored setting into the
     * views and remembers the detail object for later edits and the save.
     */
    private void onRecvCompanyDetail() {
        setWaitHttpRes(false);
        displayLoading(false);

        if(getAppCore().getAppDoc().mCompanyDetail == null) {
            onBackPressed();
            return;
        }

        m_company_detail = getAppCore().getAppDoc().mCompanyDetail;

        // Copied into separate fields so the pickers can change the times without touching the
        // detail object; save sends these copies, not the detail's own values.
        m_operating_time_f = m_company_detail.operating_time_f;
        m_operating_time_t = m_company_detail.operating_time_t;

        // HHMM is split into hours and minutes by integer division and remainder, e.g. 905 gives 9
        // and 5 and shows as 09:05.
        m_tvw_operating_time_f.setText(String.format("%02d:%02d", m_company_detail.operating_time_f/100, m_company_detail.operating_time_f%100));
        m_tvw_operating_time_t.setText(String.format("%02d:%02d", m_company_detail.operating_time_t/100, m_company_detail.operating_time_t%100));
        m_chk_operating_time_is_use.setChecked((1 == m_company_detail.operating_time_is_use) ? true : false);
        // Each flag box is checked when its bit is set in the flag word, meaning the bitwise AND
        // with the mask is non-zero. Shop options are read from the separate shop flag word
        // through the enum entries' isEnabled.
        chkCompanyWithdrawAble.setChecked((ObjCompanyDetail.WITHDRAW_ABLE & m_company_detail.company_config_flag) > 0 ? true : false);
        chkShopWithdrawAble.setChecked(ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.isEnabled(m_company_detail.company_shop_config_flag));
        chkShopDiablePointChargeByCard.setChecked(ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_HIDE_SHOP_CASH_CARD_CHARGE.isEnabled(m_company_detail.company_shop_config_flag));
        m_chk_company_config_flag_done_order_cost_edit.setChecked((ObjCompanyDetail.DONE_ORDER_COST_EDIT & m_company_detail.company_config_flag) > 0 ? true : false);
        m_chk_company_config_flag_using_shop_deny_driver_shop_able.setChecked((ObjCompanyDetail.USING_SHOP_DENY_DRIVER_SHOP_ABLE & m_company_detail.company_config_flag) > 0 ? true : false);
        m_chk_company_config_flag_using_shop_to_company_message.setChecked((ObjCompanyDetail.USING_SHOP_TO_COMPANY_MESSAGE & m_company_detail.company_config_flag) > 0 ? true : false);
        m_chk_company_config_flag_using_cancel_penalty.setChecked((ObjCompanyDetail.USING_DRIVER_PENALTY_TO_SUPPORT_AMT & m_company_detail.company_config_flag) > 0 ? true : false);

        // Looks up the stored basic order time key in the pick-up request time list. When nothing
        // is returned, the text view keeps its layout text and the selection stays null.
        mSelBasicRequestTime = getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getObject(m_company_detail.basic_order_time);
        if(mSelBasicRequestTime != null) {
            m_tvw_basic_order_time.setText(mSelBasicRequestTime.value);
        }

        // Each stored tax type code and the order list open time must appear in its list, because
        // get() on an empty Optional throws NoSuchElementException. The shop and driver rows look
        // up their codes in the same tax type list.
        List<ObjKeyStringPair> company_tax_type_list = getAppCore().getAppDoc().mDlgSelListCompanyTaxManagementType.getList();
        ObjKeyStringPair selObjCompanyType = company_tax_type_list.stream().filter(obj-> obj.key == m_company_detail.company_tax_management_type_cd).findFirst().get();
        m_tvw_company_tax_management_type_shop.setText(selObjCompanyType.value);
        selObjCompanyType = company_tax_type_list.stream().filter(obj-> obj.key == m_company_detail.driver_tax_management_type_cd).findFirst().get();
        m_tvw_company_tax_management_type_driver.setText(selObjCompanyType.value);
        selObjCompanyType = getAppCore().getAppDoc().mDlgSelListOrderListOpenTime.stream().filter(obj->obj.key==m_company_detail.order_list_open_time).findFirst().get();
        m_tvw_order_open_time.setText(selObjCompanyType.value);
        // The limit fields that follow show stored amounts divided by 10000 with integer division.
        // For example, 1,250,000 and 1,255,000 both show as 125, and save multiplies 125 back to
        // 1,250,000.
        m_chk_company_config_flag_tax_data_print.setChecked((ObjCompanyDetail.TAX_DATA_PRINT & m_company_detail.company_config_flag) > 0 ? true : false);

        ((EditText)findViewById(R.id.limit_withdraw_once_for_company)).setText(Integer.toString(m_company_detail.limit_withdraw_once_for_company/10000));
        ((EditText)findViewById(R.id.limit_withdraw_daily_for_company)).setText(Integer.toString(m_company_detail.limit_withdraw_daily_for_company/10000));
        ((EditText)findViewById(R.id.limit_withdraw_once_for_driver)).setText(Integer.toString(m_company_detail.limit_withdraw_once_for_driver/10000));
        ((EditText)findViewById(R.id.limit_withdraw_daily_for_driver)).setText(Integer.toString(m_company_detail.limit_withdraw_daily_for_driver/10000));
        ((EditText)findViewById(R.id.limit_withdraw_once_for_shop)).setText(Integer.toString(m_company_detail.limit_withdraw_once_for_shop/10000));
        ((EditText)findViewById(R.id.limit_withdraw_daily_for_shop)).setText(Integer.toString(m_company_detail.limit_withdraw_daily_for_shop/10000));

        // Company type code 1 hides the driver tax type row; its code is still sent unchanged on
        // save.
        if (m_company_detail.company_type_cd == 1) {
            findViewById(R.id.lay_company_tax_management_type_driver).setVisibility(View.GONE);
        }

    }

    /**
     * Handles the save response through the document's procedure result; a positive ret_cd counts
     * as success. A null result only releases the wait flag and leaves the screen open with no
     * message.
     */
    private void receiveObjSave() {
        displayLoading(false);

        if(getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        ObjProcedureResult proc_result = getAppCore().getAppDoc().mProcedureResult;
        if(proc_result.ret_cd > 0) {
            // When the edited company is the one currently selected at login, its new config flag
            // word is copied into the login info. The rest of the app then sees the change without
            // a reload.
            if (getAppCore().getAppDoc().getSelLoginCompany().company_id == m_company_detail.company_id) {
                getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag = m_company_detail.company_config_flag;
            }

            // On success the wait flag stays set until the user presses OK, so further taps on
            // save are ignored while the message is shown. OK clears the stored result, leaves the
            // screen and then releases the flag.
            showMessageBox(proc_result.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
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
        }
        else {
            // On failure the server message is shown, the result is cleared and the wait flag is
            // released, so the user can change the input and save again.
            showMessageBox(proc_result.ret_msg);
            getAppCore().getAppDoc().mProcedureResult = null;
            setWaitHttpRes(false);
        }
    }

    /**
     * Sets the wait and loading state, then requests the company record by id. The answer comes
     * back asynchronously as COMPANY_OBJ_LOAD through onRecvControllerEvent; a non-positive id
     * sends nothing.
     */
    private void requestCompanyDetail() {
        if(m_company_id <= 0) {
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = {"company_id=" +  m_company_id};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Builds and sends the full company record. Nothing happens while any request is pending, and
     * the screen closes if the load never delivered a detail.
     */
    private void requestCompanyObjSave() {
        if (isWaitHttpRes()) {
            return;
        }

        if(m_company_detail == null) {
            onBackPressed();
            return;
        }

        // Each per-use limit must not exceed its daily limit, compared in watcher units; for
        // example, once 200 with daily 150 fails. The check runs before the wait flag is set, so
        // returning here leaves no state to undo.
        if (m_watcher_limit_once_for_company.getValue() > m_watcher_limit_daily_for_company.getValue()
            || m_watcher_limit_once_for_driver.getValue() > m_watcher_limit_daily_for_driver.getValue()
            || m_watcher_limit_once_for_shop.getValue() > m_watcher_limit_daily_for_shop.getValue()) {
            showMessageBox(getString(R.string.company_company_set_up_error_05));
            return;
        }

        // From here the request is committed: the wait flag blocks further saves until
        // receiveObjSave releases it.
        displayLoading(true);
        setWaitHttpRes(true);

        // Each checkbox sets its bit with OR or clears it with AND of the complement, leaving
        // every other bit as it was; e.g. flag 0b0101 with bit 0b0100 cleared becomes 0b0001.
        // These writes go into the shared detail object before the request is sent.
        if (chkCompanyWithdrawAble.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.WITHDRAW_ABLE;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.WITHDRAW_ABLE);
        }

        // Shop options live in their own flag word, and the enum entries' value serves as the
        // mask.
        if (chkShopWithdrawAble.isChecked()) {
            m_company_detail.company_shop_config_flag |= ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.value;
        }
        else {
            m_company_detail.company_shop_config_flag &= (~ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_USE_SHOP_CASH_POINT_WITHDRAW.value);
        }

        if (chkShopDiablePointChargeByCard.isChecked()) {
            m_company_detail.company_shop_config_flag |= ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_HIDE_SHOP_CASH_CARD_CHARGE.value;
        }
        else {
            m_company_detail.company_shop_config_flag &= (~ObjCompanyDetail.COMPANY_SHOP_CONFIG_FLAG.IS_HIDE_SHOP_CASH_CARD_CHARGE.value);
        }

        if (m_chk_company_config_flag_done_order_cost_edit.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.DONE_ORDER_COST_EDIT;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.DONE_ORDER_COST_EDIT);
        }

        if (m_chk_company_config_flag_using_shop_deny_driver_shop_able.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.USING_SHOP_DENY_DRIVER_SHOP_ABLE;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.USING_SHOP_DENY_DRIVER_SHOP_ABLE);
        }

        if (m_chk_company_config_flag_using_shop_to_company_message.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.USING_SHOP_TO_COMPANY_MESSAGE;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.USING_SHOP_TO_COMPANY_MESSAGE);
        }

        if (m_chk_company_config_flag_using_cancel_penalty.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.USING_DRIVER_PENALTY_TO_SUPPORT_AMT;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.USING_DRIVER_PENALTY_TO_SUPPORT_AMT);
        }

        if (m_chk_company_config_flag_tax_data_print.isChecked()) {
            m_company_detail.company_config_flag |= ObjCompanyDetail.TAX_DATA_PRINT;
        }
        else {
            m_company_detail.company_config_flag &= (~ObjCompanyDetail.TAX_DATA_PRINT);
        }

        // The operating-time switch is stored as 1 or 0, matching the 1 == test used when loading.
        if(m_chk_operating_time_is_use.isChecked()) {
            m_company_detail.operating_time_is_use = 1;
        }
        else {
            m_company_detail.operating_time_is_use = 0;
        }

        // Every field of the detail is sent, not only the ones edited here, so the server receives
        // the whole record. Operating times come from the picker copies, and the basic order time
        // comes from the selection when one exists. Withdraw limits are the watcher values
        // multiplied by 10000L as longs, e.g. 125 becomes 1,250,000. delivery_guide carries
        // order_notify_memo, and the two driver_call_priority values are always 0.
        String[] params = {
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
                "delivery_guide=" +  m_company_detail.order_notify_memo,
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
                "prog_fee_to_parent=" + ((m_company_detail == null) ? 0 : m_company_detail.prog_fee_to_parent),
                "operating_time_f=" + m_operating_time_f,
                "operating_time_t=" + m_operating_time_t,
                "operating_time_is_use=" + m_company_detail.operating_time_is_use,
                "basic_order_time=" + ((mSelBasicRequestTime == null) ? m_company_detail.basic_order_time : mSelBasicRequestTime.key),
                "login_option_flag=" + m_company_detail.login_option_flag,
                "driver_reorder_state3_penalty_count=" + m_company_detail.driverReorderState3PenaltyCount,
                "driver_reorder_state3_penalty_lock_sec=" + m_company_detail.driverReorderState3PenaltyLockSec,
                "driver_reorder_state3_penalty_cash_point=" + m_company_detail.driverReorderState3PenaltyCashPoint,
                "driver_reorder_state4_penalty_count=" + m_company_detail.driverReorderState4PenaltyCount,
                "driver_reorder_state4_penalty_lock_sec=" + m_company_detail.driverReorderState4PenaltyLockSec,
                "driver_reorder_state4_penalty_cash_point=" + m_company_detail.driverReorderState4PenaltyCashPoint,
                "driver_config_flag=" + m_company_detail.driver_config_flag,
                "driver_order_send_delay_sec=" + m_company_detail.driver_order_send_delay_sec,
                "driver_order_listup_delay_sec=" + m_company_detail.driver_order_listup_delay_sec,
                "driver_order_click_lock_sec=" + m_company_detail.driver_order_click_lock_sec,
                "driver_order_click_lock_limit=" + m_company_detail.driver_order_click_lock_limit,
                "driver_order_click_sec_limit=" + m_company_detail.driver_order_click_sec_limit,
                "driver_order_click_count_limit=" + m_company_detail.driver_order_click_count_limit,
                "driver_order_show_max_count=" + m_company_detail.driver_order_show_max_count,
                "driver_order_cancel_max_count=" + m_company_detail.driver_order_cancel_max_count,
                "calculate_deposit_point_type_cd=" + m_company_detail.calculate_deposit_point_type_cd,
                "driver_order_color_min=" + m_company_detail.driver_order_color_min,
                "driver_order_max_running_count=" +  m_company_detail.driver_order_max_running_count,
                "limit_withdraw_once_for_company=" + m_watcher_limit_once_for_company.getValue() * 10000L,
                "limit_withdraw_daily_for_company=" + m_watcher_limit_daily_for_company.getValue() * 10000L,
                "limit_withdraw_once_for_driver=" + m_watcher_limit_once_for_driver.getValue() * 10000L,
                "limit_withdraw_daily_for_driver=" + m_watcher_limit_daily_for_driver.getValue() * 10000L,
                "limit_withdraw_once_for_shop=" + m_watcher_limit_once_for_shop.getValue() * 10000L,
                "limit_withdraw_daily_for_shop=" + m_watcher_limit_daily_for_shop.getValue() * 10000L,
                "driver_reorder_penalty_type_cd=" + m_company_detail.driver_reorder_penalty_type_cd,
                "driver_order_cancel_limit_sec=" + m_company_detail.driver_order_cancel_limit_sec,
                "order_list_open_time=" + m_company_detail.order_list_open_time,
                "driver_app_config_flag=" + m_company_detail.driver_app_config_flag,
                "driver_call_priority_time_minute=" +0,
                "driver_call_priority_time_allow_min=" + 0,
                "shop_config_flag=" + m_company_detail.company_shop_config_flag
        };

        // The response returns as COMPANY_OBJ_SAVE and is handled by receiveObjSave.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Shows the pick-up request time list inside a message-box dialog. Any dialog already held in
     * selectDialog is dismissed and dropped first, so only one list dialog is open at a time.
     */
    private void showBasicRequestTime() {
        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }

        View v = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = v.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(
                getAppCore().getAppCurrentActivity(),
                getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getList()
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Closes the list once an item is tapped; the reference is cleared only when the
                // dialog was still showing.
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                    selectDialog = null;
                }

                // The adapter's row id is used as the lookup key into the request time list. An id
                // of -1 counts as a failed selection and shows a message instead of changing the
                // current choice.
                int sel_id = (int) id;
                if (-1 != sel_id) {
                    mSelBasicRequestTime = getAppCore().getAppDoc().mDlgSelListPickUpRequestTime.getObject(sel_id);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            m_tvw_basic_order_time.setText(mSelBasicRequestTime.value);
                        }
                    });

                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));

                }
            }
        });

        // The OK button only drops the dialog reference; tapping a list item is what records a
        // choice.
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
        }, v);

        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    /**
     * General list dialog for tax types. It follows the same one-dialog rule as
     * showBasicRequestTime, but the caller supplies the filtered list and the click listener that
     * decides which detail field is written.
     */
    private void showCompanyTaxManagementType(final List<ObjKeyStringPair> item_list, AdapterView.OnItemClickListener itemClickListener) {
        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }

        View v = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listView = v.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(
                getAppCore().getAppCurrentActivity(),
                item_list
        );
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        selectDialog = createMessageBox(getString(R.string.choose), "",
                new CustomDialogListener() {
                    @Override
                    public void onOkClickListener() {
                        selectDialog = null;
                    }
                    @Override
                    public void onCancelClickListener() { }
                    @Override
                    public void onCenterClickListener() { }
                }, v);

        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    final int divider = 10000;
    /**
     * Reads the tapped entry by position from the list's own adapter and stores its key directly
     * in the detail's shop tax type code. The change is sent on the next save.
     */
    AdapterView.OnItemClickListener companyTaxTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            DlgKeyStringPairAdapter selAdapter = (DlgKeyStringPairAdapter)parent.getAdapter();
            ObjKeyStringPair selObj = selAdapter.getItem(position);

            m_company_detail.company_tax_management_type_cd = selObj.key;
            runOnUiThread(() -> m_tvw_company_tax_management_type_shop.setText(selObj.value));
        }
    };

    /**
     * Same as the shop listener, but writes the driver tax type code and updates the driver text
     * view.
     */
    AdapterView.OnItemClickListener driverTaxTypeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            DlgKeyStringPairAdapter selAdapter = (DlgKeyStringPairAdapter)parent.getAdapter();
            ObjKeyStringPair selObj = selAdapter.getItem(position);

            m_company_detail.driver_tax_management_type_cd = selObj.key;
            runOnUiThread(() -> m_tvw_company_tax_management_type_driver.setText(selObj.value));
        }
    };

    /**
     * Opens a time picker in 12-hour mode, since the last argument is false, at the time captured
     * in initView. The chosen time becomes an HHMM value, e.g. 18:30 gives 1830, and is shown
     * zero-padded as 18:30.
     */
    private void showOperatingTimeF()
    {
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // stored as HHMM
                m_operating_time_f = (hourOfDay*100)+minute;
                m_tvw_operating_time_f.setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, m_time_hour, m_time_minute, false);
        dialog.show();
    }

    /**
     * Closing-time counterpart of showOperatingTimeF; it writes m_operating_time_t and its text
     * view.
     */
    private void showOperatingTimeT()
    {
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // stored as HHMM
                m_operating_time_t = (hourOfDay*100)+minute;
                m_tvw_operating_time_t.setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, m_time_hour, m_time_minute, false);
        dialog.show();
    }

    /**
     * Clears the document's mRecvMsg before leaving. Close, toolbar back, a failed load, a missing
     * detail and a successful save all exit through here.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /**
     * Single dispatcher for every view registered in initView and initToolbarSub, chosen by view
     * id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvw_operating_time_f:
                showOperatingTimeF();
                break;

            case R.id.tvw_operating_time_t:
                showOperatingTimeT();
                break;

            case R.id.btn_company_save:
                requestCompanyObjSave();
                break;

            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;

            case R.id.tvw_basic_order_time:
                showBasicRequestTime();
                break;

            case R.id.tvw_company_tax_management_type_shop:
                // Tax type choices are limited to keys at or above the selected company level
                // code, so level 2 offers keys 2 and higher. The driver list below uses the same
                // filter.
                List<ObjKeyStringPair> shop_company_tax_type_list = getAppCore().getAppDoc().mDlgSelListCompanyTaxManagementType.getList().stream()
                        .filter(obj -> obj.key >= getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd)
                        .collect(Collectors.toList());
                showCompanyTaxManagementType(shop_company_tax_type_list, companyTaxTypeClickListener);
                break;

            case R.id.tvw_company_tax_management_type_driver:
                List<ObjKeyStringPair> driver_company_tax_type_list = getAppCore().getAppDoc().mDlgSelListCompanyTaxManagementType.getList().stream()
                        .filter(obj -> obj.key >= getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd)
                        .collect(Collectors.toList());
                showCompanyTaxManagementType(driver_company_tax_type_list, driverTaxTypeClickListener);
                break;
            case R.id.tvw_order_open_time:
                // The order open time uses the base class's showSelectDialog with the document's
                // open-time list and orderOpenTimeClickListener.
                showSelectDialog(getAppCore().getAppDoc().mDlgSelListOrderListOpenTime, orderOpenTimeClickListener);
                break;
        }
    }

    /**
     * Order matters here. The layout must be set before initView binds views, and initView must
     * run before the load request so the response has views to fill. A missing or non-positive id
     * closes the screen before the toolbar is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_company_set_up);

        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        initView();

        Intent intent = getIntent();
        if (intent != null) {
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), -1);
            if(m_company_id > 0) {
                requestCompanyDetail();
            }
        }

        if(m_company_id <= 0) {
            onBackPressed();
            return;
        }

        initToolbarSub();
    }

    /**
     * Handles JSON responses only while the app core exists, the app is not exiting and this
     * activity is visible. Everything else, including responses that arrive while the screen is
     * hidden, goes to the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch(_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;

            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    /**
     * Repeats the app-life check on return and dismisses any list dialog still held, so a
     * selection dialog from before the pause does not stay open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            selectDialog = null;
        }
    }

    /**
     * Stores the tapped open-time key in the detail's order_list_open_time and shows its text; the
     * value is sent on the next save.
     */
    AdapterView.OnItemClickListener orderOpenTimeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, final long id) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }

            DlgKeyStringPairAdapter selAdapter = (DlgKeyStringPairAdapter)parent.getAdapter();
            ObjKeyStringPair selObj = selAdapter.getItem(position);

            m_company_detail.order_list_open_time = selObj.key;
            runOnUiThread(() -> m_tvw_order_open_time.setText(selObj.value));
        }
    };

    /**
     * Tints the checkbox button with the skin's back-button color state list, so checkboxes match
     * the toolbar; null boxes are skipped.
     */
    private void setThemeCheckBox(CheckBox _chk) {
        if(_chk != null) {
            _chk.setButtonTintList(ContextCompat.getColorStateList(this,
                    ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
        }
    }
}
