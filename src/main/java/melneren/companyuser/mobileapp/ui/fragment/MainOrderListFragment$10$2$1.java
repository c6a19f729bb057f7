/*
 * Receives the picked date and stores it in slots 0–2 of the shared dateTime array. It then opens
 * a time picker at once, seeded from slots 3 and 4.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

class MainOrderListFragment$10$2$1 implements DatePickerDialog.OnDateSetListener {
    final MainOrderListFragment$10$2 this$2;

    MainOrderListFragment$10$2$1(MainOrderListFragment$10$2 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.this$2.val$dateTime[0] = year;
        // monthOfYear is stored zero-based, as the picker gives it. Code that formats it adds 1.
        this.this$2.val$dateTime[1] = monthOfYear;
        this.this$2.val$dateTime[2] = dayOfMonth;

        // false selects 12-hour view. Passing this gives the time listener a path to the same
        // array and label.
        new TimePickerDialog(this.this$2.this$1.this$0.getAppCore().getAppCurrentActivity(), new MainOrderListFragment$10$2$1$1(this), this.this$2.val$dateTime[3], this.this$2.val$dateTime[4], false).show();
    }
}
