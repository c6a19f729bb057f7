/*
 * Handles a confirmation dialog for the selected order. OK requests a change to state STATE_6, and
 * both buttons clear the selection.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.object.ObjOrder;

class MainOrderListFragment$10$6 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;

    MainOrderListFragment$10$6(MainOrderListFragment$10 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onOkClickListener() {
        // Reads the id and current state code from the selected order and passes STATE_6 as its
        // enum ordinal, with 0 and an empty string.
        MainOrderListFragment.startOrderStateChange(this.this$1.this$0, MainOrderListFragment.getSelOrder(this.this$1.this$0).order_id, MainOrderListFragment.getSelOrder(this.this$1.this$0).state_cd, ObjOrder.ORDER_STATE.STATE_6.ordinal(), 0, "");
        // Cleared only after the arguments above have been read.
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
