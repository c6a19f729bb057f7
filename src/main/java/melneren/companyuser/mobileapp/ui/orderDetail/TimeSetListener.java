/*
 * Runs as the last step of the picking chain: it stores the chosen hour and minute in the
 * activity, then writes the whole stored date and time into the TextView held by the click
 * listener.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener{

    final DateSetListener dateListener;

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        dateListener.parentListener.activity.setTimeHour(hourOfDay);
        dateListener.parentListener.activity.setTimeMinute(minute);

        // The stored month is zero-based, so month 0 prints as 1월. Hour 14 and minute 7 print as
        // 14시 7분 without padding, because the format uses %d.
        dateListener.parentListener.textView.setText(String.format("%d년 %d월 %d일\n%d시 %d분", dateListener.parentListener.activity.getDateYear(), dateListener.parentListener.activity.getDateMonth() + 1, dateListener.parentListener.activity.getDateDay(), dateListener.parentListener.activity.getTimeHour(), dateListener.parentListener.activity.getTimeMinute()));
    }

    TimeSetListener(final DateSetListener dateListener) {
        this.dateListener = dateListener;
    }
}
