/*
 * Handles a confirmation dialog whose OK passes the selected order to saveCopiedOrder. Both
 * buttons then clear the selection.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;

class MainOrderListFragment$10$7 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;

    MainOrderListFragment$10$7(MainOrderListFragment$10 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onOkClickListener() {
        // The selected order is handed over as a whole, not by id.
        MainOrderListFragment.saveCopiedOrder(this.this$1.this$0, MainOrderListFragment.getSelOrder(this.this$1.this$0));
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCancelClickListener() {
        // Cancel saves nothing and only clears the selection.
        MainOrderListFragment.setSelOrder(this.this$1.this$0, null);
    }

    @Override
    public void onCenterClickListener() {
    }
}
