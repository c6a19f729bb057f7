/*
 * Callbacks for CustomDialog's three buttons, each fired before the dialog dismisses.
 */
package melneren.companyuser.mobileapp.custom;

public interface CustomDialogListener {

    void onOkClickListener();
    void onCancelClickListener();
    void onCenterClickListener();
}
