/*
 * Shows a non-cancelable dialog where the user enters an SMS certification code while a countdown
 * runs. The constructor only builds the timer; show starts it once the layout exists, and dismiss
 * stops it. OK sends the entered code and Retry sends a new check request, both through the
 * hosting BaseActivity's app core, and each button also reports to the listener. The public
 * methods at the end close the dialog or show a warning, and a timeout swaps the OK button for
 * Retry.
 */
package melneren.companyuser.mobileapp.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class SMSCertificationDialog extends Dialog implements View.OnClickListener {

    /**
     * Tick interval in milliseconds, so the timer text updates once a second.
     */
    private static final int COUNTTDOWN_INTERVAL = 1000;

    private Context mContext = null;

    private EditText mEdtSMSCertificationNumber = null;
    private TextView mTvTimer = null;
    private TextView mTvWarningWrongCertificationNumber = null;

    private CountDownTimer mTimer = null;
    private long mTimeoutMS;	//count down initial value

    private SMSCertificationDialogListener 	mSMSCertificationDialogLstener = null;

    public SMSCertificationDialog(Context context, long timeout, SMSCertificationDialogListener lstener) {
        super(context);

        mContext = context;
        mTimeoutMS = timeout;
        mSMSCertificationDialogLstener = lstener;

        setTimer();
    }

    /**
     * Replaces mTimer with a new, unstarted timer for mTimeoutMS. The mm:ss pattern in UTC turns
     * the remaining milliseconds into minutes and seconds, so 125000 ms shows 02:05; UTC keeps any
     * time-zone offset out of the result.
     */
    private void setTimer() {
        mTimer = new CountDownTimer(mTimeoutMS,  COUNTTDOWN_INTERVAL) {
            final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
            final Date elapsedDate = new Date();
            { timeFormat.setTimeZone(TimeZone.getTimeZone("UTC")); }

            @Override
            public void onFinish() {
                // Shows the value from the last tick, then swaps OK for Retry.
                mTvTimer.setText(timeFormat.format(elapsedDate));
                showRetryBtn();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                elapsedDate.setTime(millisUntilFinished);
                mTvTimer.setText(timeFormat.format(elapsedDate));
            }
        };
    }

    private void hideWarningText() {
        if(mTvWarningWrongCertificationNumber != null && mTvWarningWrongCertificationNumber.getVisibility() == View.VISIBLE) {
            mTvWarningWrongCertificationNumber.setVisibility(View.GONE);
        }
    }

    private void showConfirmBtn() {
        findViewById(R.id.btn_retry).setVisibility(View.GONE);
        findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
    }

    private void showRetryBtn() {
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_retry).setVisibility(View.VISIBLE);
    }

    /**
     * Requires the context to be a BaseActivity; it turns on the loading display and the wait flag
     * before sending the device ID as a check request.
     */
    private void requestSMSCertificationCheck() {
        ((BaseActivity)mContext).displayLoading(true);
        ((BaseActivity)mContext).setWaitHttpRes(true);

        String params[] = new String[1];
        params[0] = "device_unique_id=" + TsUtil.getDeviceUUID(mContext);

        ((BaseActivity)mContext).getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SMS_CERTIFICATION_CHECK_CERTIFICATION, null, params, null,
                false, null);
    }

    private void requestSMSCertificationConfirm(String authKey) {
        ((BaseActivity)mContext).displayLoading(true);
        ((BaseActivity)mContext).setWaitHttpRes(true);

        // Sends the device ID and the entered code as key=value strings.
        String params[] = new String[2];
        params[0] = "device_unique_id=" + TsUtil.getDeviceUUID(mContext);
        params[1] = "cert_auth_token=" + authKey;

        ((BaseActivity)mContext).getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SMS_CERTIFICATION_CONFIRM_CERTIFICATION, null, params, null,
                false, null);
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // Back still closes the dialog although it is not cancelable, because this override
        // dismisses and notifies the listener itself.
        dismiss();
        mSMSCertificationDialogLstener.onClickCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops outside touches and the default back handling from cancelling; onBackPressed
        // handles back itself.
        setCancelable(false);

        // Replaces the window attributes with fresh params that carry only the dim flag, before
        // the content view is set.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentView(R.layout.layout_sms_verify_dialog);

        mEdtSMSCertificationNumber = findViewById(R.id.edt_sms_verify_number);
        mTvTimer = findViewById(R.id.tv_timer);
        mTvWarningWrongCertificationNumber = findViewById(R.id.tv_warning_wrong_certification_number);

        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Clicking the input field also runs onClick, which hides the wrong-number warning.
        mEdtSMSCertificationNumber.setOnClickListener(this);
    }


    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        // Any click clears a visible warning first, so a new attempt starts without the old
        // message.
        hideWarningText();

        switch (v.getId()) {
            case R.id.btn_ok: {
                Editable editable = mEdtSMSCertificationNumber.getText();
                // Null text becomes an empty code, and spaces around the code are trimmed.
                String authKey = editable != null ? editable.toString().trim() : "";

                // The request goes out before the listener gets the key, so the loading display is
                // already on when onClickOK runs.
                requestSMSCertificationConfirm(authKey);
                if (mSMSCertificationDialogLstener != null) {
                    mSMSCertificationDialogLstener.onClickOK(authKey);
                }
                break;
            }

            case R.id.btn_retry: {
                if (mSMSCertificationDialogLstener != null) {
                    mSMSCertificationDialogLstener.onClickRetry();
                }

                requestSMSCertificationCheck();

                // A new timer is built before starting, so the countdown begins again from the
                // full timeout; Retry is swapped back to OK for the new code.
                setTimer();
                showConfirmBtn();
                mTimer.start();
                break;
            }

            case R.id.btn_cancel: {
                dismiss();

                if (mSMSCertificationDialogLstener != null) {
                    mSMSCertificationDialogLstener.onClickCancel();
                }
                break;
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void show() {
        // super.show runs onCreate first, so mTvTimer exists before the first tick tries to set
        // it.
        super.show();

        mTimer.start();
    }

    // Every dismiss, including the caller's own, stops the countdown; show() starts it again.
    @Override
    public void dismiss() {
        mTimer.cancel();
        super.dismiss();
    }

    public void onRecvSMSCertificationSuccess() {
        dismiss();
    }

    public void onFailDiffNumber() {
        // The null check skips the warning if the layout has not been created yet.
        if(mTvWarningWrongCertificationNumber != null) {
            mTvWarningWrongCertificationNumber.setText(mContext.getText(R.string.str_warning_wrong_certification_number));
            mTvWarningWrongCertificationNumber.setVisibility(View.VISIBLE);
        }
    }

    public void onFailTimeout() {
        if(mTvWarningWrongCertificationNumber != null) {
            mTvWarningWrongCertificationNumber.setText(mContext.getText(R.string.str_warning_timeout));
            mTvWarningWrongCertificationNumber.setVisibility(View.VISIBLE);
        }
        // Stops the countdown and sets the text to 00:00 directly instead of waiting for onFinish,
        // then offers Retry.
        mTimer.cancel();
        mTvTimer.setText("00:00");
        showRetryBtn();
    }
}
