/*
 * Lets the user move cash points from one shop to a driver. onCreate reads the shop id from the
 * intent and fills the shop's name and points from the shop list cached in the app document. The
 * user then picks a driver from a filtered dialog, which sends a DRIVER_OBJ_LOAD request. Server
 * replies come back through onRecvControllerEvent as WEB_RECV_JSON and are routed by procedure
 * name: driver details fill the driver fields and set m_driver_id, and a DRIVER_CASH_POINT_MOVE
 * result is shown to the user. The shared app document carries each reply, and the wait-response
 * flag blocks a second transfer while one is pending.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopCashPointToDriverActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only checked for null in onCreate, to make sure a login company is selected before the
     * screen is used.
     */
    private ObjRegCompanyList.Item m_sel_company = null;
    /**
     * Comes from the intent extra and falls back to 0 when it is missing; any value of 0 or less
     * closes the screen.
     */
    private int m_shop_id = 0;
    /**
     * Stays 0 until a driver detail reply arrives, and requestChargeObjSave refuses to send while
     * it is 0.
     */
    private int m_driver_id = 0;
    private TextView m_tvw_charge_shop = null;
    private TextView m_tvw_shop_cash_point = null;
    private EditText m_edt_driver_find = null;
    private TextView m_tvw_driver_company = null;
    private TextView m_tvw_driver_state = null;
    private TextView m_tvw_driver_name = null;
    private TextView m_tvw_driver_tel = null;
    private TextView m_tvw_driver_cash_point = null;
    private EditText m_edt_driver_charge_point = null;
    private EditText m_edt_driver_charge_memo = null;

    /**
     * The driver picker dialog; the reference is cleared when a row is picked, when OK is pressed,
     * or in onResume.
     */
    private CustomDialog m_custom_dlg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cash_point_to_driver);
        // Exits before any app document field is read if the app core is not alive.
        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();
        if (m_sel_company == null) {
            // With no selected login company there is nothing to charge for, so the screen backs
            // out.
            onBackPressed();
            return;
        }
        Intent iParam = getIntent();
        if (iParam != null) {
            m_shop_id = iParam.getIntExtra(getString(R.string.key_shop_id), 0);
        }
        initToolbarSub();
        initView();

        // setShopSetting can still back out if the shop id is not in the cached shop list.
        if(m_shop_id > 0) {
            setShopSetting(m_shop_id, true);
        } else {
            finish();
        }
    }

    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayUseLogoEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayShowHomeEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            TextView tvwTitle = (TextView)toolbar.findViewById(R.id.toolbar_title);
            tvwTitle.setText(R.string.title_activity_shop_cash_point_to_driver);
            LinearLayout btn_back = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
            AppCompatImageView image = (AppCompatImageView)findViewById(R.id.view_btn_back);
            // The back button tint follows the skin stored in the app document.
            ProjectColor.setButtonTint(this, image, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initView() {
        m_tvw_charge_shop = (TextView) findViewById(R.id.tvw_shop_name);
        m_tvw_shop_cash_point = (TextView) findViewById(R.id.tvw_shop_cash_point);
        m_edt_driver_find = (EditText) findViewById(R.id.edt_driver_find);
        m_tvw_driver_company = (TextView) findViewById(R.id.tvw_driver_company);
        m_tvw_driver_state = (TextView) findViewById(R.id.tvw_driver_state);
        m_tvw_driver_name = (TextView) findViewById(R.id.tvw_driver_name);
        m_tvw_driver_tel = (TextView) findViewById(R.id.tvw_driver_tel);
        m_tvw_driver_cash_point = (TextView) findViewById(R.id.tvw_driver_cash_point);
        m_edt_driver_charge_point = (EditText) findViewById(R.id.edt_driver_charge_point);
        m_edt_driver_charge_memo = (EditText) findViewById(R.id.edt_driver_charege_memo);
        findViewById(R.id.tvw_driver_find).setOnClickListener(this);
        Button btn_cashPoint = ((Button) findViewById(R.id.btn_driver_charge));btn_cashPoint.setOnClickListener(this);
        Button btn_close =  ((Button) findViewById(R.id.btn_close));btn_close.setOnClickListener(this);

    }

    /**
     * Returns true for every driver when the search box is empty, otherwise only for names that
     * contain the typed text; String.contains is case-sensitive, so "Kim" matches "Kim Lee" but
     * "kim" does not.
     */
    private boolean isShowTarghet(Driver _item) {
        if (m_edt_driver_find == null) {
            // With no search view, no driver passes the filter and the picker is empty.
            return false;
        }
        if(TsUtil.isEmptyString(m_edt_driver_find.getText().toString())) {
            return true;
        }

        if (_item.getDriverName().contains(m_edt_driver_find.getText().toString())) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back: {
                onBackPressed();
                break;
            }
            case R.id.tvw_driver_find: {
                showDriverFind();
                break;
            }
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_driver_charge:
                requestChargeObjSave();
                break;
        }
    }

    /**
     * The filter is applied once, when the dialog is built, so editing the search text while the
     * dialog is open does not change its rows.
     */
    private void showDriverFind() {
        String windowTitle = getString(R.string.title_driver_select);
        String message = "";
        // content
        LayoutInflater factory = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View view = factory.inflate(R.layout.layout_listview, null);
        ListView listView = (ListView) view.findViewById(R.id.lvw_item);
        List<Driver> arr_data = new ArrayList<>();
        // A null cached driver list gives an empty picker instead of an error.
        if (getAppCore().getAppDoc().mDriverList != null) {
            for (Driver item : getAppCore().getAppDoc().mDriverList.getList()) {
                if (isShowTarghet(item)) {
                    arr_data.add(item);
                }
            }
        }

        {
            listView.setAdapter(new DlgDriverSelectListAdapter(this, arr_data));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Closes the picker before the detail request so that the reply updates a
                    // screen with no dialog on top.
                    if (m_custom_dlg != null) {
                        if (m_custom_dlg.isShowing()) {
                            m_custom_dlg.dismiss();
                        }
                        m_custom_dlg = null;
                    }
                    // The long id is the row id the adapter reports, narrowed to int; -1 shows an
                    // error, and requestDriverDetail also ignores ids of 0 or less.
                    int sel_id = (int)l;

                    if (-1 != sel_id) {
                        requestDriverDetail(sel_id);
                    } else {
                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });
        }

        // The list view is passed as the dialog's content; OK only drops the reference, and the
        // dialog closes through its own handling.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(windowTitle, message, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }

            @Override
            public void onCenterClickListener() {

            }
        }, view);
        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }





    @Override
    public void onBackPressed() {
        // Clears the shared received message before leaving so the previous screen does not act on
        // it.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        // Events that arrive while the app is exiting or this screen is hidden are left to the
        // base class.
        if ((getAppCore() == null) || getAppCore().isAppExit() || isActivityVisible() == false) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            }
            default: {
                super.onRecvControllerEvent(_what, _obj);
                break;
            }
        }
    }

    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        if (_obj == null) {
            return;
        }
        // Assumes a WEB_RECV_JSON payload is always a ProtocolHttpRest; procedure names other than
        // the two below are ignored.
        ProtocolHttpRest pcl = (ProtocolHttpRest) _obj;
        ProtocolHttpRest.HTTP _http = pcl.getProcName();
        switch (_http) {
            case DRIVER_OBJ_LOAD: {
                receiveDriverInfo();
                break;
            }
            case DRIVER_CASH_POINT_MOVE: {
                receiveObjSave();
                break;
            }
        }
    }

    private void receiveObjSave() {
        // Runs for every transfer reply. With no procedure result, only the wait flag is cleared
        // so the user can try again.
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }
        // While this message is showing, the wait flag stays set, which stops a second send until
        // OK is pressed.
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onOkClickListener() {
                // A positive ret_cd marks the driver and shop lists as changed so other screens
                // reload them, and then leaves. Otherwise the user stays here to correct the
                // input.
                if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                    getAppCore().getAppDoc().setDriverListChange(true);
                    getAppCore().getAppDoc().setShopListChange(true);
                    onBackPressed();
                } else {
                    // do nothing
                }
                // Cleared after use so a later reply cannot show this result again.
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);
            }

            @Override
            public void onCenterClickListener() {

            }
        });


    }

    private void receiveDriverInfo() {
        if (getAppCore().getAppDoc().mDriverObj == null) {
            // A missing driver object closes the whole screen, not just the driver section.
            finish();
            return;
        }
        ObjDriver item = getAppCore().getAppDoc().mDriverObj;
        // Storing the id here is what enables the charge button's request.
        m_driver_id = item.driver_id;
        m_tvw_driver_company.setText(item.company_name);
        m_tvw_driver_state.setText(ObjDriverList.getStateType(item.state_cd));
        m_tvw_driver_name.setText(item.driver_name);
        m_tvw_driver_tel.setText(item.driver_contact_num);
        m_tvw_driver_cash_point.setText(String.valueOf(item.driver_cash_amount));
    }

    private void requestDriverDetail(final int _driver_id) {
        if (_driver_id <= 0) {
            return;
        }
        // Cleared before the request so that receiveDriverInfo cannot show a previous driver's
        // data.
        getAppCore().getAppDoc().mDriverObj = null;
        String[] _param = new String[1];
        _param[0] = "driver_id=" +_driver_id;

        // The reply is handled later in receiveDriverInfo, through onNotifyParsingWebRecvJson.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_LOAD, null, _param, null, false, null);
    }

    /**
     * Checks run in order: shop, driver, amount, pending request. Each failure shows a message and
     * stops before the confirmation dialog.
     */
    private void requestChargeObjSave() {
        if(m_shop_id <= 0 ) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }

        if(m_driver_id <= 0 ) {
            getAppCore().showToast(getString(R.string.failed_not_driver));
            return;
        }

        int cash_point;
        try {
            // Commas are removed first, so "1,500" gives 1500. Empty, non-numeric or
            // out-of-int-range text throws and shows the same error as a value of zero or less.
            cash_point = Integer.parseInt(m_edt_driver_charge_point.getText().toString().replace(",",""));
            if(cash_point <= 0 ) {
                showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
                m_edt_driver_charge_point.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
            m_edt_driver_charge_point.requestFocus();
            return;
        }

        // Silently ignores the press while an earlier transfer is still waiting for its reply.
        if (isWaitHttpRes() == true) {
            return;
        }
        String title = "적립금 전송";
        // The prompt uses the driver name as shown on screen and the parsed amount.
        String message = String.format("%s에게 적립금 %d을 전송 하시겠습니까?", m_tvw_driver_name.getText().toString(), cash_point);
        String cancel = "취소"; String ok = "확인";

        showMessageBox(title, message, cancel, ok, new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {

            }
            @Override
            public void onOkClickListener() {
                // The loading view and wait flag are set only after confirmation; receiveObjSave
                // resets them.
                displayLoading(true);
                setWaitHttpRes(true);
                // Each parameter is a "key=value" string; the memo is sent as typed.
                String [] params = new String[6];
                params[0] = "driver_id=" + m_driver_id;
                params[1] = "shop_id=" + m_shop_id;
                params[2] = "deposit_type_cd=32";
                params[3] = "deposit_amount=" + cash_point;
                params[4] = "cash_move_direction=1";
                params[5] = "memo=" + m_edt_driver_charge_memo.getText().toString();

                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_MOVE,
                        null, params, null, false, null);
            }

            @Override
            public void onCenterClickListener() {

            }
        });
    }

    /**
     * Searches the cached shop list for the id. If the list is null or the id is absent, the
     * screen backs out.
     */
    private void setShopSetting(final int _shop_id, boolean _isOneClick) {
        boolean isFind = false;
        m_shop_id = _shop_id;
        if(getAppCore().getAppDoc().mShopList != null) {
            for (ObjShopList.Item item : getAppCore().getAppDoc().mShopList.getList()) {
                if (item.shop_id == _shop_id) {
                    m_tvw_charge_shop.setText(item.shop_name);
                    // Shows the point amount stored on the matching cached shop item.
                    m_tvw_shop_cash_point.setText(item.shop_point_amount);
                    isFind = true;
                    break;
                }
            }
        }
        if(isFind == false) {
            onBackPressed();
            return;
        }
    }

    @Override
    protected void onResume() {
        // Any picker dialog still open when the screen resumes is dismissed and forgotten, so a
        // stale list is not used.
        super.onResume();
        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        } else {
            if (m_custom_dlg != null) {
                if (m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }
        }
    }


}
