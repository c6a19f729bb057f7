/*
 * Confirmation handler for a change to STATE_1 that carries a date-time. On OK it formats the
 * shared dateTime array as text and sends it with the state-change request. OK and cancel both
 * clear the selected order.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.object.ObjOrder;

class MainOrderListFragment$10$3 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;
    /**
     * Same array instance that the pickers fill, so OK sends whatever was last picked.
     */
    final int[] val$dateTime;

    MainOrderListFragment$10$3(MainOrderListFragment$10 this$1, int[] dateTime) {
        this.this$1 = this$1;
        this.val$dateTime = dateTime;
    }

    @Override
    public void onOkClickListener() {
        // Zero-padded, with the month shifted up from zero-based. For example, month index 2, day
        // 5, hour 9, minute 7 give "-03-05 09:07" after the four-digit year.
        String date = String.format("%04d-%02d-%02d %02d:%02d", new Object[]{Integer.valueOf(this.val$dateTime[0]), Integer.valueOf(this.val$dateTime[1] + 1), Integer.valueOf(this.val$dateTime[2]), Integer.valueOf(this.val$dateTime[3]), Integer.valueOf(this.val$dateTime[4])});
        // This state handler passes the formatted date as its last argument; the others pass an
        // empty string.
        MainOrderListFragment.startOrderStateChange(this.this$1.this$0, MainOrderListFragment.getSelOrder(this.this$1.this$0).order_id, MainOrderListFragment.getSelOrder(this.this$1.this$0).state_cd, ObjOrder.ORDER_STATE.STATE_1.ordinal(), 0, date);
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCancelClickListener() {
        // Cancel sends nothing and only drops the selection.
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCenterClickListener() {
    }
}
