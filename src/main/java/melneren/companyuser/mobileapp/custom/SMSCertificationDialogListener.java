/*
 * Callbacks for the SMS dialog's OK, Retry and Cancel actions; OK receives the trimmed code.
 */
package melneren.companyuser.mobileapp.custom;

public interface SMSCertificationDialogListener {
    void onClickOK(String authKey);
    void onClickRetry();
    void onClickCancel();
}
