/*
 * Stores the date the user picks into the owning activity, then immediately opens a time picker
 * seeded with the activity's current hour and minute, so picking a date always leads into picking
 * a time.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateTimeClickListener parentListener;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from DatePicker and is stored unchanged, so TimeSetListener
        // adds one only when formatting it.
        parentListener.activity.setDateYear(year);
        parentListener.activity.setDateMonth(month);
        parentListener.activity.setDateDay(dayOfMonth);

        // The new TimeSetListener keeps this listener to reach the activity and text view; the
        // last argument selects a 12-hour picker.
        TimePickerDialog tpd = new TimePickerDialog(parentListener.activity, new TimeSetListener(this), parentListener.activity.getTimeHour(), parentListener.activity.getTimeMinute(), false);
        tpd.show();
    }

    DateSetListener(final DateTimeClickListener parentListener) {
        this.parentListener = parentListener;
    }
}
