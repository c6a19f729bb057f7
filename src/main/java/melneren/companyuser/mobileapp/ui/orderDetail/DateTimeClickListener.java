/*
 * On a click, opens a date picker prefilled with the activity's stored date. The chained
 * DateSetListener and TimeSetListener later write the chosen values back to the activity and show
 * them in the held TextView.
 */
package melneren.companyuser.mobileapp.ui.orderDetail;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

class DateTimeClickListener implements View.OnClickListener{

    final OrderDetailActivity activity;
    /**
     * This is the display target that TimeSetListener fills; onClick itself never writes to it.
     */
    final TextView textView;

    @Override
    public void onClick(View v) {
        DatePickerDialog dpd = new DatePickerDialog(activity, new DateSetListener( DateTimeClickListener.this), activity.getDateYear(), activity.getDateMonth(), activity.getDateDay());
        dpd.show();
    }

    DateTimeClickListener(final OrderDetailActivity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
}
