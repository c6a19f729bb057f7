/*
 * OK handler for a dialog that saves a sub-order against the selected order. It needs a spinner
 * choice in the shared selItem holder, plus integer amount and margin-cost fields and a free-text
 * memo. Values are parsed in order and the save is started only if both numbers parse.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.widget.EditText;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.ui.dialogadapter.DialogItem;

class MainOrderListFragment$10$9 implements CustomDialogListener {
    final MainOrderListFragment$10 this$1;
    final EditText val$al_amount;
    final EditText val$al_margin_cost;
    final EditText val$al_memo;
    /**
     * Filled by the spinner listener. It stays null until an entry is selected.
     */
    final DialogItem[] val$selItem;

    MainOrderListFragment$10$9(MainOrderListFragment$10 this$1, DialogItem[] selItem, EditText edtAmount, EditText edtMarginCost, EditText edtMemo) {
        this.this$1 = this$1;
        this.val$selItem = selItem;
        this.val$al_amount = edtAmount;
        this.val$al_margin_cost = edtMarginCost;
        this.val$al_memo = edtMemo;
    }

    @Override
    public void onOkClickListener() {
        // With no entry chosen, OK does nothing at all, and no field is flagged.
        if (this.val$selItem[0] != null) {
            int amount = 0;
            int margin_cost = 0;
            // Empty or non-numeric text, such as "" or "1,000", is flagged on its field and nothing
            // is saved.
            try {
                amount = Integer.parseInt(this.val$al_amount.getText().toString());
            } catch (NumberFormatException e) {
                this.val$al_amount.setError("Invalid number");
                return;
            }
            try {
                // Reached only once amount has parsed. A bad margin cost is flagged even if amount
                // was fine.
                margin_cost = Integer.parseInt(this.val$al_margin_cost.getText().toString());
            } catch (NumberFormatException e) {
                this.val$al_margin_cost.setError("Invalid number");
                return;
            }
            // The memo is sent as typed, and may be empty.
            String memo = this.val$al_memo.getText().toString();
            // The item key is converted through Long and narrowed to int. The order date and id
            // are read from the fragment's selected order, which this handler does not clear.
            MainOrderListFragment.startSubOrderSave(this.this$1.this$0, MainOrderListFragment.getSelOrder(this.this$1.this$0).order_id, MainOrderListFragment.getSelOrder(this.this$1.this$0).order_biz_date, Long.valueOf(this.val$selItem[0].getKey()).intValue(), amount, margin_cost, memo);
        }
    }

    /**
     * Cancel leaves the fields and the selected order untouched.
     */
    @Override
    public void onCancelClickListener() {
    }

    @Override
    public void onCenterClickListener() {
    }
}
