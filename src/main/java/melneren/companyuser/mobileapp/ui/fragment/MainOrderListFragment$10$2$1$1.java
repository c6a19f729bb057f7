/*
 * Final step of the date-then-time picker chain. It stores the chosen hour and minute in the
 * shared dateTime array and rewrites the label from all five slots.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class MainOrderListFragment$10$2$1$1 implements TimePickerDialog.OnTimeSetListener {
    final MainOrderListFragment$10$2$1 this$3;

    MainOrderListFragment$10$2$1$1(MainOrderListFragment$10$2$1 this$3) {
        this.this$3 = this$3;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Slots 3 and 4 take hour (0–23 as the picker reports it) and minute. Slots 0–2 were
        // already filled by the date step.
        this.this$3.this$2.val$dateTime[3] = hourOfDay;
        this.this$3.this$2.val$dateTime[4] = minute;

        // The month slot is zero-based, so 1 is added for display. For example, month index 2, day
        // 5, 14:07 shows month 3 and day 5, with 14 and 7 on the second line, unpadded.
        this.this$3.this$2.val$tvTime.setText(String.format("%d년 %d월 %d일\n%d시 %d분", new Object[]{Integer.valueOf(this.this$3.this$2.val$dateTime[0]), Integer.valueOf(this.this$3.this$2.val$dateTime[1] + 1), Integer.valueOf(this.this$3.this$2.val$dateTime[2]), Integer.valueOf(this.this$3.this$2.val$dateTime[3]), Integer.valueOf(this.this$3.this$2.val$dateTime[4])}));
    }
}
