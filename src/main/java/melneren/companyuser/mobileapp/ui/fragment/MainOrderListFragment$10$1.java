/*
 * Handles the buttons of a confirmation dialog for the order selected in the enclosing fragment.
 * OK requests a change to state STATE_0, and both OK and cancel clear the selection afterwards.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.object.ObjOrder;

class MainOrderListFragment$10$1 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;

    MainOrderListFragment$10$1(MainOrderListFragment$10 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onOkClickListener() {
        // Reads the order id and current state code from the selected order and passes the target
        // state as its enum ordinal, with 0 and an empty string as the last two arguments.
        MainOrderListFragment.startOrderStateChange(this.this$1.this$0, MainOrderListFragment.getSelOrder(this.this$1.this$0).order_id, MainOrderListFragment.getSelOrder(this.this$1.this$0).state_cd, ObjOrder.ORDER_STATE.STATE_0.ordinal(), 0, "");
        // The selection is cleared only after the arguments above have read it.
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCancelClickListener() {
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCenterClickListener() {
    }
}
