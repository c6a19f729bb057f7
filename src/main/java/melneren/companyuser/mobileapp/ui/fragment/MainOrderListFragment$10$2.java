/*
 * Click handler that opens a date picker seeded from the shared dateTime array. The date and time
 * listeners it chains write back into that array and refresh the TextView it holds.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class MainOrderListFragment$10$2 implements View.OnClickListener {
    final MainOrderListFragment$10 this$1;
    /**
     * Five slots: year, zero-based month, day, hour, minute. Because the pickers start from these
     * values, reopening shows the last choice.
     */
    final int[] val$dateTime;
    final TextView val$tvTime;

    MainOrderListFragment$10$2(MainOrderListFragment$10 this$1, int[] dateTime, TextView tvTime) {
        this.this$1 = this$1;
        this.val$dateTime = dateTime;
        this.val$tvTime = tvTime;
    }

    @Override
    public void onClick(View v) {
        DatePickerDialog datePick = new DatePickerDialog(this.this$1.this$0.getContext(), new MainOrderListFragment$10$2$1(this), this.val$dateTime[0], this.val$dateTime[1], this.val$dateTime[2]);
        datePick.show();
    }
}
