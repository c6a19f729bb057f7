/*
 * Loads, edits and saves one shop's running options. onCreate reads the shop id and name from the
 * Intent, builds the views and requests the stored options. The server reply comes back through
 * onRecvControllerEvent as WEB_RECV_JSON and is routed by procedure name: a load fills the form
 * from the shared app document, and a save shows the result message. The bind-discount field
 * follows its checkbox through onCheckBindOption. m_shop_config_flag and shopTaxManagementKindCode
 * carry the loaded values until requestObjSave packs them with the current checkbox states into
 * the save request.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Dialog;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjShopRunningOption;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Registers itself as the click listener for the buttons and running-type text, and as the
 * checked-change listener for the bind-option box, so onClick and onCheckedChanged tell the
 * sources apart by view id.
 */
public class ShopRunningOptionSetupActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
//    ->내부 데이터
    private int m_shop_id = 0;
    private String m_shop_name = "";
//    ->Top View
    private TextView m_tvw_shop_name = null;
//    ->Middle View
    private CheckBox m_chk_order_bind_option_flag = null;
    private EditText m_edt_order_bind_discount_cost = null;
//    ->Middle_Under View
    private CheckBox m_chk_shop_config_flag_export_excel = null;
    private CheckBox m_chk_shop_config_flag_withdraw = null;
    private CheckBox m_chk_shop_config_flag_customer_app_advertisement = null;
    private CheckBox m_chk_shop_config_flag_cash_order_recv_dirver_cash = null;
    private CheckBox m_chk_shop_config_flag_not_using_food_ready = null;
    private TextView tvRunningType = null;
    private LinearLayout layRunningType = null;
//    ->Dialog View
    private CustomDialog m_custom_dlg = null;
    /**
     * Looked up from agency_order_fee_measure when the options load, and replaced by a pick in the
     * fee list dialog.
     */
    private ObjKeyStringPair mSelFee = null;
//    ->온오프 데이터
    private int m_shop_config_flag = 0;
    /**
     * Key of the selected running type; set on load or by the picker and sent as
     * shop_tax_management_kind_cd on save.
     */
    private int shopTaxManagementKindCode = 0;

    /**
     * Turns off the action bar's built-in logo, title and home views, so the toolbar shows only
     * the layout's own title text and back button. The back arrow is tinted with the current skin
     * from the app document.
     */
    private void initToolbarSub()
    {
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBarSub = getSupportActionBar();
        if(actionBarSub != null)
        {
            actionBarSub.setDisplayUseLogoEnabled(false);
            actionBarSub.setDisplayShowTitleEnabled(false);
            actionBarSub.setDisplayShowHomeEnabled(false);
            actionBarSub.setDisplayHomeAsUpEnabled(false);
            TextView tvw_toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
            tvw_toolbar_title.setText(R.string.title_activity_shop_running_option_set);
            LinearLayout lay_toolbar_btn_back = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            lay_toolbar_btn_back.setOnClickListener(this);
            AppCompatImageView imv_toolbar_btn_back = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, imv_toolbar_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initView()
    {
        m_tvw_shop_name = (TextView)findViewById(R.id.tvw_shop_name);
        m_chk_order_bind_option_flag = (CheckBox)findViewById(R.id.chk_order_bind_option_flag);
        m_edt_order_bind_discount_cost = (EditText)findViewById(R.id.edt_order_bind_discount_cost);
        m_chk_shop_config_flag_export_excel = (CheckBox)findViewById(R.id.chk_shop_config_flag_export_excel);
        m_chk_shop_config_flag_withdraw = (CheckBox)findViewById(R.id.chk_shop_config_flag_withdraw);
        m_chk_shop_config_flag_customer_app_advertisement = (CheckBox)findViewById(R.id.chk_shop_config_flag_customer_app_advertisement);
        m_chk_shop_config_flag_cash_order_recv_dirver_cash = (CheckBox)findViewById(R.id.chk_shop_config_flag_cash_order_recv_dirver_cash);
        m_chk_shop_config_flag_not_using_food_ready = (CheckBox)findViewById(R.id.chk_shop_config_flag_not_using_food_ready);
        layRunningType = (LinearLayout)findViewById(R.id.lay_shop_running_type);
        tvRunningType = (TextView)findViewById(R.id.tvw_shop_running_type);
        // Users whose selected company level is above 1 get no running-type row;
        // shopTaxManagementKindCode is still sent on save with its loaded value.
        if(getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd > 1)
        {
            layRunningType.setVisibility(View.GONE);
        }

        // The listener is attached before the load reply arrives, so the setChecked call in
        // receiveObjGet also shows or hides the discount field.
        m_chk_order_bind_option_flag.setOnCheckedChangeListener(this);
        tvRunningType.setOnClickListener(this);
        ((Button)findViewById(R.id.btn_shop_setup_save)).setOnClickListener(this);
        ((Button)findViewById(R.id.btn_close)).setOnClickListener(this);

        if(!TsUtil.isEmptyString(m_shop_name))
        {
            m_tvw_shop_name.setText(m_shop_name);
        }
        // Matches the discount field to the checkbox's layout default until the loaded values
        // replace it.
        onCheckBindOption(m_chk_order_bind_option_flag.isChecked());
    }

    /**
     * Enables the discount field and makes it visible only while binding is on. The null check
     * lets it run safely if the field is missing.
     */
    private void onCheckBindOption(Boolean _is_checked) {
        if (m_edt_order_bind_discount_cost != null) {
            m_edt_order_bind_discount_cost.setEnabled(_is_checked);
            if (_is_checked)
            {
                m_edt_order_bind_discount_cost.setVisibility(View.VISIBLE);
            }
            else
            {
                // INVISIBLE keeps the field's space in the layout, so the rows below do not shift
                // when the box is toggled.
                m_edt_order_bind_discount_cost.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A null payload is ignored. Otherwise the payload is treated as the finished request, and its
     * procedure name picks the load or save handler; other names fall through with nothing done.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if(_obj == null)
        {
            return;
        }
        ProtocolHttpRest proc = (ProtocolHttpRest)_obj;
        switch(proc.getProcName())
        {
            case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD:
                receiveObjGet();
                break;
            case SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE:
                receiveObjSave();
                break;
        }
    }

    /**
     * Clears the wait state before the null check, so the loading indicator goes away even when no
     * options object was stored.
     */
    private void receiveObjGet()
    {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjShopRunningOption obj = getAppCore().getAppDoc().mShopRunningOption;
        if(obj == null)
        {
            return;
        }
        m_shop_config_flag = obj.shop_config_flag;
        shopTaxManagementKindCode = obj.shop_tax_management_kind_cd;
        // Turns the stored fee code into its list entry through the company order fee selection
        // list.
        mSelFee = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(obj.agency_order_fee_measure);

        // Any value above 0 counts as on; this call also fires onCheckedChanged, which updates the
        // discount field.
        m_chk_order_bind_option_flag.setChecked(obj.order_bind_option_flag > 0);
        m_edt_order_bind_discount_cost.setText(TsUtil.formatMoney(obj.order_bind_discount_cost));
        // Each box is on when its bit is set in the mask, for example mask & EXPORT_EXCEL is
        // nonzero.
        m_chk_shop_config_flag_export_excel.setChecked((m_shop_config_flag & ObjShopRunningOption.EXPORT_EXCEL) > 0 ? true : false);
        m_chk_shop_config_flag_withdraw.setChecked((m_shop_config_flag & ObjShopRunningOption.WITHDRAW) > 0 ? true : false);
        m_chk_shop_config_flag_customer_app_advertisement.setChecked((m_shop_config_flag & ObjShopRunningOption.CUSTOMER_APP_ADVERTISEMENT) > 0 ? true : false);
        m_chk_shop_config_flag_cash_order_recv_dirver_cash.setChecked((m_shop_config_flag & ObjShopRunningOption.CASH_ORDER_RECV_DIRVER_CASH) > 0 ? true : false);
        tvRunningType.setText(getAppCore().getAppDoc().mDlgSelListShopRunningType.getObject(shopTaxManagementKindCode).value);
        m_chk_shop_config_flag_not_using_food_ready.setChecked((m_shop_config_flag & ObjShopRunningOption.NOT_USE_FOOD_READY) > 0 ? true : false);
    }
    /**
     * Shows the server's return message only when a procedure result exists; otherwise the call
     * just ends the wait state.
     */
    private void receiveObjSave()
    {
        setWaitHttpRes(false);
        displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult != null)
        {
            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // A positive return code means success, and the screen closes; any other code
                    // leaves the form open for another try.
                    if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0)
                    {
                        onBackPressed();
                    }
                    // The shared result is cleared only after OK is pressed, because the check
                    // above reads it inside this callback.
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
     * Sends only the shop id; the reply is handled in receiveObjGet through onRecvControllerEvent.
     */
    private void reqeustShopObjLoad()
    {
        if(m_shop_id <= 0)
        {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);
        String[] args = new String[1];
        args[0] = "shop_id="+m_shop_id;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_LOAD, null, args, null, false, null);
    }
    /**
     * Checks and parses the discount, folds the checkbox states into the config mask, and sends
     * all five fields as key=value strings.
     */
    private void requestObjSave()
    {
        if(m_shop_id <= 0)
        {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }
        displayLoading(true);
        // The wait state is set before validation, so every early return below has to reset it and
        // hide the loading view.
        setWaitHttpRes(true);
        int order_bind_discount_cost = 0;
        try
        {
            if(TsUtil.isEmptyString(m_edt_order_bind_discount_cost.getText().toString()) == false)
            {
                // Grouping commas are removed before parsing, so "12,000" becomes 12000. An empty
                // field stays 0, and "-5" parses but is rejected just below.
                order_bind_discount_cost = Integer.parseInt(m_edt_order_bind_discount_cost.getText().toString().replace(",", ""));
            }
            if(order_bind_discount_cost < 0)
            {
                setWaitHttpRes(false);
                displayLoading(false);
                getAppCore().showToast(getString(R.string.failed_number_format));
                m_edt_order_bind_discount_cost.requestFocus();
                return;
            }
        }
        catch(NumberFormatException nfe)
        {
            // Reached for text such as "abc" or a number beyond int range such as "3,000,000,000";
            // focus goes back to the field for correction.
            setWaitHttpRes(false);
            displayLoading(false);
            getAppCore().showToast(getString(R.string.failed_number_format));
            m_edt_order_bind_discount_cost.requestFocus();
            return;
        }

        // Checked boxes OR their bit in and unchecked boxes clear it with AND NOT. For example, an
        // unchecked export-excel box removes only EXPORT_EXCEL and leaves the other bits as they
        // were.
        if(m_chk_shop_config_flag_export_excel.isChecked())
        {
            m_shop_config_flag |= ObjShopRunningOption.EXPORT_EXCEL;
        }
        else
        {
            m_shop_config_flag &= (~ObjShopRunningOption.EXPORT_EXCEL);
        }

        if(m_chk_shop_config_flag_withdraw.isChecked())
        {
            m_shop_config_flag |= ObjShopRunningOption.WITHDRAW;
        }
        else
        {
            m_shop_config_flag &= (~ObjShopRunningOption.WITHDRAW);
        }

        if(m_chk_shop_config_flag_customer_app_advertisement.isChecked())
        {
            m_shop_config_flag |= ObjShopRunningOption.CUSTOMER_APP_ADVERTISEMENT;
        }
        else
        {
            m_shop_config_flag &= (~ObjShopRunningOption.CUSTOMER_APP_ADVERTISEMENT);
        }

        if(m_chk_shop_config_flag_cash_order_recv_dirver_cash.isChecked())
        {
            m_shop_config_flag |= ObjShopRunningOption.CASH_ORDER_RECV_DIRVER_CASH;
        }
        else
        {
            m_shop_config_flag &= (~ObjShopRunningOption.CASH_ORDER_RECV_DIRVER_CASH);
        }

        if(m_chk_shop_config_flag_not_using_food_ready.isChecked())
        {
            m_shop_config_flag |= ObjShopRunningOption.NOT_USE_FOOD_READY;
        }
        else
        {
            m_shop_config_flag &= (~ObjShopRunningOption.NOT_USE_FOOD_READY);
        }

        // The bind flag is sent as 1 or 0. The config mask goes as the decimal form of the int.
        String[] args = new String[5];
        args[0] = "shop_id="+m_shop_id;
        args[1] = "order_bind_option_flag="+(m_chk_order_bind_option_flag.isChecked() ? 1: 0);
        args[2] = "order_bind_discount_cost="+order_bind_discount_cost;
        args[3] = "shop_config_flag="+m_shop_config_flag;
        args[4] = "shop_tax_management_kind_cd="+shopTaxManagementKindCode;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REGISTRATION_SETTING_RUNNING_OPTION_OBJ_SAVE, null, args, null, false, null);
    }

    /**
     * Builds a list picker over the company order fee entries inside a message box. Tapping an
     * entry stores it in mSelFee; nothing else in this class reads that value.
     */
    private void showFeeChoose()
    {
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View lay = inflater.inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView)lay.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> data = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), data);
        lvw.setAdapter(adapter);
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if(m_custom_dlg.isShowing())
                {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }
                // The row id reported by the adapter is used as the lookup key, and an id of -1
                // gives a failed-selection message instead.
                int sel_idx = (int)id;
                if(-1 != sel_idx)
                {
                    mSelFee = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(sel_idx);
                }
                else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener()
            {

            }

            @Override
            public void onCenterClickListener()
            {

            }
        }, lay);
        if(m_custom_dlg != null)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Same picker pattern as the fee dialog, but over the shop running types; a pick changes both
     * the stored key and the shown label.
     */
    private void showShopRunningTypeSelectDialog()
    {
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View lay = inflater.inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView)lay.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> data = getAppCore().getAppDoc().mDlgSelListShopRunningType.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), data);
        lvw.setAdapter(adapter);
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if(m_custom_dlg.isShowing())
                {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }
                int sel_idx = (int)id;
                if(-1 != sel_idx)
                {
                    ObjKeyStringPair sel_running_type = getAppCore().getAppDoc().mDlgSelListShopRunningType.getObject(sel_idx);
                    // Only the in-memory key changes here; it reaches the server on the next save.
                    shopTaxManagementKindCode = sel_running_type.key;
                    tvRunningType.setText(sel_running_type.value);
                }
                else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener()
        {
            @Override
            public void onOkClickListener()
            {
                m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener()
            {

            }

            @Override
            public void onCenterClickListener()
            {

            }
        }, lay);
        if(m_custom_dlg != null)
        {
            m_custom_dlg.show();
        }
    }


//    !-------------------------------------------------------------------------------
//    !                                                        상속되는 함수들 정의
//    !-------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
//         메시지 수신정보 초기화
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Only the bind-option box is handled; it is the only checkbox given this listener.
        if(buttonView.getId() == R.id.chk_order_bind_option_flag)
        {
            onCheckBindOption(isChecked);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The toolbar back area and the close button share one path, so both clear the received
        // message through onBackPressed.
        switch(v.getId())
        {
            case R.id.btn_shop_setup_save:
                requestObjSave();
                break;
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.tvw_shop_running_type:
                showShopRunningTypeSelectDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_running_option_setup);
        // When the app's life check fails, the screen leaves through the error exit before reading
        // the Intent or sending any request.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if(intent != null)
        {
            // A missing extra leaves the id at 0, which makes reqeustShopObjLoad show a toast
            // instead of sending.
            m_shop_id = intent.getIntExtra(getString(R.string.key_shop_id), 0);
            m_shop_name = intent.getStringExtra(getString(R.string.key_shop_name));
        }
        initToolbarSub();
        initView();
        // The Intent must be read before initView, which writes the shop name into its label, and
        // before this request, which needs the id.
        reqeustShopObjLoad();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        // Events that come while the app is exiting or this screen is hidden go to the base class,
        // so replies never update views that cannot be seen.
        if(getAppCore() == null || (getAppCore().isAppExit() || (isActivityVisible() == false)))
        {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }
        switch(_what)
        {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // A picker still open when the screen comes back to the foreground is dismissed and
        // released, so the user starts from the plain form.
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }
}
