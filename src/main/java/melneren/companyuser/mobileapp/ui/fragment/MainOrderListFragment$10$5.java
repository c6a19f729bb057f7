/*
 * Handles a confirmation dialog whose OK requests a change to state STATE_5. Both buttons clear
 * the fragment's selected order.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.object.ObjOrder;

class MainOrderListFragment$10$5 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;

    MainOrderListFragment$10$5(MainOrderListFragment$10 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onOkClickListener() {
        // The id and state code come from the order field of the enclosing listener, not from
        // getSelOrder. The selection is still cleared afterwards.
        MainOrderListFragment.startOrderStateChange(this.this$1.this$0, this.this$1.order.order_id, this.this$1.order.state_cd, ObjOrder.ORDER_STATE.STATE_5.ordinal(), 0, "");
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCancelClickListener() {
        // Cancel sends nothing and only clears the selection.
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCenterClickListener() {
    }
}
