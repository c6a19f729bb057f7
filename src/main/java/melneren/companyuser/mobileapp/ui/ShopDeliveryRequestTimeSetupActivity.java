/*
 * Lets the user choose which order request times a single delivery shop offers, kept as one
 * integer bit mask. onCreate reads the shop id and name from the launching intent, then binds and
 * tints nineteen checkboxes. Each onResume asks the server for the current mask with
 * SHOP_ORDER_REQ_TIME_GET. Replies arrive as WEB_RECV_JSON controller events and are routed by
 * procedure name. The GET handler ticks every box whose bit is set in the object held by the
 * shared app document, and Save ORs the ticked boxes' flags into a SHOP_ORDER_REQ_TIME_SET
 * request. The save reply's message is shown, and a positive result code closes the screen.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Implements View.OnClickListener so that one onClick handles the toolbar back button, the close
 * button and the save button, telling them apart by view id.
 */
public class ShopDeliveryRequestTimeSetupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Logged-in company taken from the app document in onCreate. When it is null the screen closes
     * at once, and both request methods refuse to send.
     */
    private ObjRegCompanyList.Item mSelCompany = null;
    // data
    private int mShopId = 0;
    /**
     * Overwritten by the intent extra in onCreate. The header shows it only when
     * TsUtil.isEmptyString reports it non-empty.
     */
    private String mShopName = "";
    // view
    private TextView mTvwShopSel = null;
    /**
     * One box per request-time flag. The box named 1 pairs with MIN_0, and every other box pairs
     * with the MIN_ constant of the same number. That pairing is used identically when reading and
     * writing the mask.
     */
    private CheckBox mChkRequestTime1 = null;
    private CheckBox mChkRequestTime5 = null;
    private CheckBox mChkRequestTime10 = null;
    private CheckBox mChkRequestTime15 = null;
    private CheckBox mChkRequestTime20 = null;
    private CheckBox mChkRequestTime25 = null;
    private CheckBox mChkRequestTime30 = null;
    private CheckBox mChkRequestTime35 = null;
    private CheckBox mChkRequestTime40 = null;
    private CheckBox mChkRequestTime45 = null;
    private CheckBox mChkRequestTime50 = null;
    private CheckBox mChkRequestTime55 = null;
    private CheckBox mChkRequestTime60 = null;
    private CheckBox mChkRequestTime65 = null;
    private CheckBox mChkRequestTime70 = null;
    private CheckBox mChkRequestTime75 = null;
    private CheckBox mChkRequestTime80 = null;
    private CheckBox mChkRequestTime85 = null;
    private CheckBox mChkRequestTime90 = null;
    private ObjKeyStringPair mSelChargeType = null;
    private CustomDialog mCustomDlg = null;

    /**
     * Replaces the default action bar title and home icon with the layout's own title text and
     * back button. It needs setContentView to have run first, because it looks the toolbar up by
     * id. The back button is tinted for the current skin.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);

            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView tvw_title = toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_shop_req_time_set);
            toolbar.findViewById(R.id.toolbar_btn_back).setOnClickListener(this);
            // set back button theme
            ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }

    }

    /**
     * Binds all views and tints every checkbox with the skin colour. It depends on mShopName
     * already being set, which is why onCreate reads the intent extras before calling it.
     */
    private void initView() {
        mTvwShopSel = findViewById(R.id.tvw_shop_sel);
        mChkRequestTime1 = findViewById(R.id.chk_request_time_1);
        mChkRequestTime5 = findViewById(R.id.chk_request_time_5);
        mChkRequestTime10 = findViewById(R.id.chk_request_time_10);
        mChkRequestTime15 = findViewById(R.id.chk_request_time_15);
        mChkRequestTime20 = findViewById(R.id.chk_request_time_20);
        mChkRequestTime25 = findViewById(R.id.chk_request_time_25);
        mChkRequestTime30 = findViewById(R.id.chk_request_time_30);
        mChkRequestTime35 = findViewById(R.id.chk_request_time_35);
        mChkRequestTime40 = findViewById(R.id.chk_request_time_40);
        mChkRequestTime45 = findViewById(R.id.chk_request_time_45);
        mChkRequestTime50 = findViewById(R.id.chk_request_time_50);
        mChkRequestTime55 = findViewById(R.id.chk_request_time_55);
        mChkRequestTime60 = findViewById(R.id.chk_request_time_60);
        mChkRequestTime65 = findViewById(R.id.chk_request_time_65);
        mChkRequestTime70 = findViewById(R.id.chk_request_time_70);
        mChkRequestTime75 = findViewById(R.id.chk_request_time_75);
        mChkRequestTime80 = findViewById(R.id.chk_request_time_80);
        mChkRequestTime85 = findViewById(R.id.chk_request_time_85);
        mChkRequestTime90 = findViewById(R.id.chk_request_time_90);
        setThemeCheckBox(mChkRequestTime1);
        setThemeCheckBox(mChkRequestTime5);
        setThemeCheckBox(mChkRequestTime10);
        setThemeCheckBox(mChkRequestTime15);
        setThemeCheckBox(mChkRequestTime20);
        setThemeCheckBox(mChkRequestTime25);
        setThemeCheckBox(mChkRequestTime30);
        setThemeCheckBox(mChkRequestTime35);
        setThemeCheckBox(mChkRequestTime40);
        setThemeCheckBox(mChkRequestTime45);
        setThemeCheckBox(mChkRequestTime50);
        setThemeCheckBox(mChkRequestTime55);
        setThemeCheckBox(mChkRequestTime60);
        setThemeCheckBox(mChkRequestTime65);
        setThemeCheckBox(mChkRequestTime70);
        setThemeCheckBox(mChkRequestTime75);
        setThemeCheckBox(mChkRequestTime80);
        setThemeCheckBox(mChkRequestTime85);
        setThemeCheckBox(mChkRequestTime90);
        Button btnRequestTimeSave = findViewById(R.id.btn_request_time_save);
        btnRequestTimeSave.setOnClickListener(this);
        Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        if (!TsUtil.isEmptyString(mShopName)) mTvwShopSel.setText(mShopName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_delivery_request_time_setup);
        // When the app is not in a usable state, the error exit path runs and nothing else in
        // onCreate executes.
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        mSelCompany = getAppCore().getAppDoc().getSelLoginCompany();
        if (mSelCompany == null) {
            onBackPressed();
            return;
        }
        // The intent extras must be read here, before initView, so that the shop name is available
        // for the header.
        Intent intent = getIntent();
        if (intent != null) {
            mShopId = intent.getIntExtra(getString(R.string.key_shop_id), 0);
            mShopName = intent.getStringExtra(getString(R.string.key_shop_name));
        }
        initToolbarSub();
        initView();
    }

    /**
     * Events that arrive while the app core is missing, the app is exiting, or this activity is
     * not visible go straight to the base class. While visible, only WEB_RECV_JSON is handled
     * here.
     */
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

    /**
     * The payload is cast to ProtocolHttpRest, and its procedure name decides the handler. Replies
     * for any other procedure are ignored by this screen.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) return;
        ProtocolHttpRest request = (ProtocolHttpRest) _obj;
        switch (request.getProcName()) {
            case SHOP_ORDER_REQ_TIME_SET:
                receiveObjSave();
                break;
            case SHOP_ORDER_REQ_TIME_GET:
                receiveObjGet();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the waiting and loading state first, so the spinner stops even when no data came
     * back. Every box is then set explicitly, so unticked bits also uncheck boxes. For example, a
     * mask holding only MIN_5 and MIN_30 leaves just the 5 and 30 boxes checked.
     */
    private void receiveObjGet() {
        setWaitHttpRes(false);
        displayLoading(false);
        ObjDeliveryShopOrderRequestTime objDeliveryShopReqTime = getAppCore().getAppDoc().mDelivieryShopReqTime;
        if (objDeliveryShopReqTime == null) return;

        setCheckBoxChecked(mChkRequestTime1, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_0);
        setCheckBoxChecked(mChkRequestTime5, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_5);
        setCheckBoxChecked(mChkRequestTime10, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_10);
        setCheckBoxChecked(mChkRequestTime15, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_15);
        setCheckBoxChecked(mChkRequestTime20, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_20);
        setCheckBoxChecked(mChkRequestTime25, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_25);
        setCheckBoxChecked(mChkRequestTime30, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_30);
        setCheckBoxChecked(mChkRequestTime35, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_35);
        setCheckBoxChecked(mChkRequestTime40, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_40);
        setCheckBoxChecked(mChkRequestTime45, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_45);
        setCheckBoxChecked(mChkRequestTime50, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_50);
        setCheckBoxChecked(mChkRequestTime55, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_55);
        setCheckBoxChecked(mChkRequestTime60, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_60);
        setCheckBoxChecked(mChkRequestTime65, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_65);
        setCheckBoxChecked(mChkRequestTime70, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_70);
        setCheckBoxChecked(mChkRequestTime75, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_75);
        setCheckBoxChecked(mChkRequestTime80, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_80);
        setCheckBoxChecked(mChkRequestTime85, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_85);
        setCheckBoxChecked(mChkRequestTime90, objDeliveryShopReqTime.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_90);
    }

    /**
     * Does nothing beyond stopping the spinner when the document holds no procedure result.
     * Otherwise it shows the result message in a dialog, and only the OK button acts.
     */
    private void receiveObjSave() {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // The result is read again from the document when OK is pressed. A positive
                    // ret_cd closes the screen, while zero or a negative value keeps it open so
                    // the user can change the boxes and retry. The result is cleared afterwards
                    // either way.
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
     * Sends only shop_id. It is called from every onResume, so returning to this screen reloads
     * the server's mask and replaces any ticks that were not saved.
     */
    private void requestDeliveryShopOrderRequestTimeGet() {
        if (mSelCompany == null) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        // Loading and the waiting flag are set before the request and cleared in receiveObjGet or
        // receiveObjSave when the reply event arrives.
        displayLoading(true);
        setWaitHttpRes(true);
        String params[] = {"shop_id=" + mShopId};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REQ_TIME_GET, null, params, null, false, null);
    }

    private void requestDeliveryShopOrderRequestTimeSet() {
        if (mSelCompany == null) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);
        // Each ticked box contributes its flag and each unticked box contributes 0, and the
        // results are ORed together. Ticking only 5 and 30 sends MIN_5 | MIN_30, and ticking
        // nothing sends 0.
        int shop_order_request_time_flag = getCheckBoxChecked(mChkRequestTime1, ObjDeliveryShopOrderRequestTime.MIN_0) |
                getCheckBoxChecked(mChkRequestTime5, ObjDeliveryShopOrderRequestTime.MIN_5) |
                getCheckBoxChecked(mChkRequestTime10, ObjDeliveryShopOrderRequestTime.MIN_10) |
                getCheckBoxChecked(mChkRequestTime15, ObjDeliveryShopOrderRequestTime.MIN_15) |
                getCheckBoxChecked(mChkRequestTime20, ObjDeliveryShopOrderRequestTime.MIN_20) |
                getCheckBoxChecked(mChkRequestTime25, ObjDeliveryShopOrderRequestTime.MIN_25) |
                getCheckBoxChecked(mChkRequestTime30, ObjDeliveryShopOrderRequestTime.MIN_30) |
                getCheckBoxChecked(mChkRequestTime35, ObjDeliveryShopOrderRequestTime.MIN_35) |
                getCheckBoxChecked(mChkRequestTime40, ObjDeliveryShopOrderRequestTime.MIN_40) |
                getCheckBoxChecked(mChkRequestTime45, ObjDeliveryShopOrderRequestTime.MIN_45) |
                getCheckBoxChecked(mChkRequestTime50, ObjDeliveryShopOrderRequestTime.MIN_50) |
                getCheckBoxChecked(mChkRequestTime55, ObjDeliveryShopOrderRequestTime.MIN_55) |
                getCheckBoxChecked(mChkRequestTime60, ObjDeliveryShopOrderRequestTime.MIN_60) |
                getCheckBoxChecked(mChkRequestTime65, ObjDeliveryShopOrderRequestTime.MIN_65) |
                getCheckBoxChecked(mChkRequestTime70, ObjDeliveryShopOrderRequestTime.MIN_70) |
                getCheckBoxChecked(mChkRequestTime75, ObjDeliveryShopOrderRequestTime.MIN_75) |
                getCheckBoxChecked(mChkRequestTime80, ObjDeliveryShopOrderRequestTime.MIN_80) |
                getCheckBoxChecked(mChkRequestTime85, ObjDeliveryShopOrderRequestTime.MIN_85) |
                getCheckBoxChecked(mChkRequestTime90, ObjDeliveryShopOrderRequestTime.MIN_90);
        // Both values travel as name=value strings, with the mask written as a decimal integer.
        String params[] = {"shop_id=" + mShopId, "shop_order_request_time_flag=" + shop_order_request_time_flag};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_ORDER_REQ_TIME_SET, null, params, null, false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        // A dialog left over from before the pause is dismissed and dropped before fresh data is
        // requested.
        if (mCustomDlg != null) {
            if (mCustomDlg.isShowing()) mCustomDlg.dismiss();
            mCustomDlg = null;
        }

        requestDeliveryShopOrderRequestTimeGet();
    }

    @Override
    public void onBackPressed() {
        // Clears the shared document's received message before leaving. The toolbar back button,
        // the close button, the missing-company check and a successful save all pass through here.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The toolbar back button and the close button behave the same way. Both simply leave the
        // screen without saving the checkbox state.
        if (id == R.id.toolbar_btn_back || id == R.id.btn_close) {
            onBackPressed();
        } else if (id == R.id.btn_request_time_save) {
            requestDeliveryShopOrderRequestTimeSet();
        }
    }

    /**
     * Maps one box to its bit for the save mask. A null or unticked box yields 0, so it adds
     * nothing to the OR.
     */
    private int getCheckBoxChecked(CheckBox _objChk, int _nFlag) {
        if (_objChk == null)
            return 0;
        return _objChk.isChecked() ? _nFlag : 0;
    }

    private void setCheckBoxChecked(CheckBox _objChk, int _flag, int _nCheckFlag) {
        if (_objChk == null) return;
        // A box is checked when ANDing the mask with its flag gives a positive value. For example,
        // a mask containing MIN_10 checks the 10 box.
        _objChk.setChecked((_flag & _nCheckFlag) > 0);
    }

    private void setThemeCheckBox(CheckBox _chk_box) {
        if (_chk_box == null)
            return;

        // Checkboxes use the same skin-dependent colour as the back button background, so their
        // tint follows mSkin in the app document.
        _chk_box.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
    }
}
