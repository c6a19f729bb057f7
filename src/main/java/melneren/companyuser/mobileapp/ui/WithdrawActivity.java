/*
 * Loads the company's payout bank account and cash balance, shows them, and lets the user submit a
 * withdrawal request. onCreate builds the toolbar and views and sends the account-info request,
 * and the reply comes back later through onRecvControllerEvent. That method routes WEB_RECV_JSON
 * to onNotifyParsingWebRecvJson, which picks responseAccountInfo or responseWithdrawRequest by
 * procedure name. responseAccountInfo stores cashInfo, which requestWithdraw later reads both to
 * validate the request and to build its parameters. Each request turns the loading indicator and
 * waiting flag on, and each dispatched reply turns them off.
 */
package melneren.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.CompanyCashInfo;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null until responseAccountInfo assigns it; requestWithdraw dereferences it, so the OK button
     * depends on the account reply having arrived first.
     */
    CompanyCashInfo cashInfo;
    TextView bankNameView;
    TextView bankAccountView;
    TextView bankOwnerView;
    TextView companyMoneyView;
    EditText requestAmountEdit;
    EditText memoEdit;
    Button okButton;
    Button closeButton;

    /**
     * Makes the layout's toolbar the action bar and hides its built-in logo, title, home and up
     * items, so only the custom title and back button show. The back button is routed to onClick.
     * All of this setup runs only when getSupportActionBar returns non-null.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayUseLogoEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayHomeAsUpEnabled(false);

            TextView tv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(R.string.title_activity_company_withdraw);
            LinearLayout btn_back_key = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back_key.setOnClickListener(this);

            // Skin
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds the fields by view id and wires both buttons to onClick; it must run after
     * setContentView and before any reply reaches responseAccountInfo, which writes into these
     * views.
     */
    private  void initView() {
        bankNameView = findViewById(R.id.tvw_payment_bank_name);
        bankAccountView = findViewById(R.id.tvw_payment_bank_account);
        bankOwnerView = findViewById(R.id.tvw_payment_bank_onwer);
        companyMoneyView = findViewById(R.id.tvw_payment_company_money);
        requestAmountEdit = findViewById(R.id.edt_payment_request);
        memoEdit = findViewById(R.id.edt_payment_memo);
        okButton = findViewById(R.id.btn_ok);
        closeButton = findViewById(R.id.btn_close);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * A null payload is ignored and leaves the loading state unchanged; otherwise the payload is
     * cast to the HTTP protocol object that names the finished procedure.
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        if (_obj == null) {
            return;
        }
        ProtocolHttpRest http = (ProtocolHttpRest)_obj;
        // 분배
        displayLoading(false);
        // Loading and waiting are cleared before the switch, so a reply whose procedure name
        // matches neither case still ends the wait.
        setWaitHttpRes(false);
        switch (http.getProcName()) {
            case COMPANY_ACCOUNT_INFO:
                responseAccountInfo();
                break;
            case COMPANY_WITHDRAW_REQUEST:
                responseWithdrawRequest();
                break;
            default: break;
        }
    }

    /**
     * Sends COMPANY_ACCOUNT_INFO with no parameters; no result comes back from this call, and the
     * data arrives later as a WEB_RECV_JSON event handled by responseAccountInfo.
     */
    private void requestAccountInfo() {
        displayLoading(true);
        setWaitHttpRes(true);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ACCOUNT_INFO, null, null, null, false, null);
    }

    /**
     * Runs its checks in order, and the first failure shows a message box and returns without
     * sending anything. The bank check rejects the request only when all three account fields are
     * empty; a single non-empty field is enough to pass it.
     */
    private void requestWithdraw(){

        // bankAccountInfo 없으면 사용 못함.
        if (cashInfo.bank_name.isEmpty() && cashInfo.account_num.isEmpty() && cashInfo.account_owner.isEmpty()) {
            showMessageBox("출금요청을 할 수 없습니다.");
            return;
        }

        // Bitwise test: the request goes on only when the ACCOUNT_WITHDRAW bit is set in
        // company_config_flag.
        if ((cashInfo.company_config_flag & ObjCompanyDetail.ACCOUNT_WITHDRAW) == 0) {
            showMessageBox("출금요청을 할 수 없습니다.");
            return;
        }

        if (requestAmountEdit.getText().toString().isEmpty()) {
            showMessageBox("요청금액을 입력하세요.");
            return;
        }
        String amount = requestAmountEdit.getText().toString();
        if (!amount.isEmpty()) {
            // Amounts below 1000 are refused: "999" stops here, while "1000" continues to the
            // request.
            int amountNum = Integer.parseInt(amount);
            if (amountNum < 1000) {
                showMessageBox("요청금액은 1,000원 부터 가능합니다.");
                return;
            }
        }

        // The indicator and waiting flag are turned on only after every check passes, so rejected
        // input leaves the screen usable.
        displayLoading(true);
        setWaitHttpRes(true);
        String memo = memoEdit.getText().toString();
        // Each parameter is a "name=value" string. The bank fields come from the loaded cashInfo,
        // not from the text views, and the amount is sent exactly as it was typed.
        String[] param = {
                "account_bank_name="+cashInfo.bank_name,
                "account_num="+cashInfo.account_num,
                "account_person_name="+cashInfo.account_owner,
                "req_cash_point_amount="+amount,
                "req_memo="+memo
        };
        // The reply arrives as a WEB_RECV_JSON event and is routed to responseWithdrawRequest.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_WITHDRAW_REQUEST,null,param,null,false,null);
    }

    /**
     * Reads the shared static CompanyCashInfo.response object and keeps it in cashInfo for later
     * withdrawal checks. It then shows the bank fields and the formatted cash balance.
     */
    private void responseAccountInfo() {
        cashInfo = CompanyCashInfo.response;
        bankNameView.setText(cashInfo.bank_name);
        bankAccountView.setText(cashInfo.account_num);
        bankOwnerView.setText(cashInfo.account_owner);
        companyMoneyView.setText(TsUtil.formatMoney(cashInfo.company_cash_amount));
    }

    /**
     * Reads the procedure result held by the app document; ret_cd 1 counts as success and any
     * other value as failure. Both dialogs show ret_msg. Pressing OK on the success dialog closes
     * the activity, while every button on the failure dialog does nothing, which leaves the form
     * open for another try.
     */
    private void responseWithdrawRequest() {
        ObjProcedureResult proc_result = getAppCore().getAppDoc().mProcedureResult;
        if (proc_result.ret_cd == 1) {
            showMessageBox("지급요청 성공", proc_result.ret_msg, "확인", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    finish();
                }

                @Override
                public void onCenterClickListener() {
                }

                @Override
                public void onCancelClickListener() {
                }
            });

        } else {
            showMessageBox("지급요청 실패", proc_result.ret_msg, "확인", new CustomDialogListener() {
                @Override
                public void onOkClickListener() {

                }

                @Override
                public void onCenterClickListener() {
                }

                @Override
                public void onCancelClickListener() {
                }
            });
        }
    }

    /**
     * The toolbar back button and the close button share onBackPressed; only the OK button starts
     * the withdrawal checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;

            case R.id.btn_ok:
                requestWithdraw();
                break;

            default: break;
        }
    }

    /**
     * Order matters: the layout must be set before the toolbar and views are looked up, and the
     * views must be bound before the account request, whose reply fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initToolbarSub();
        initView();
        requestAccountInfo();
    }

    /**
     * When the app core is missing, the app is exiting or the activity is not visible, every
     * event, replies included, goes to the base class instead of being handled here. When visible,
     * only WEB_RECV_JSON is handled locally.
     */
    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        if ( getAppCore() == null ||
                getAppCore().isAppExit() ||
                !isActivityVisible()) {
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
}
