/*
 * Shows one denied-driver row: onBind copies the deny memo, driver name, registration time and
 * registering person's name from a Driver into four text views. Taps report only the clicked view
 * and layout position, through this package's OnEntryClickListener.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.Driver;

public class DeniedDriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView regIdText;
    TextView dateText;
    TextView nameText;
    TextView memoText;

    OnEntryClickListener entryClickListener;

    public DeniedDriverViewHolder(View _v, OnEntryClickListener _clickListener) {
        super(_v);

        entryClickListener = _clickListener;

        if (_clickListener != null) {
            _v.setOnClickListener(this);
        }

        dateText = _v.findViewById(R.id.tvw_deny_driver_date);
        nameText = _v.findViewById(R.id.tvw_deny_driver_name);
        memoText = _v.findViewById(R.id.tvw_deny_driver_memo);
        regIdText = _v.findViewById(R.id.tvw_deny_driver_reg_id);
    }

    /**
     * Expects a non-null item. All four fields are set on every bind, so no text from a recycled
     * row survives.
     */
    public void onBind(Driver item) {
        memoText.setText(item.getDenyMemo());
        nameText.setText(item.getDriverName());
        dateText.setText(item.getRegDatetime());
        regIdText.setText(item.getRegPersonName());
    }

    @Override
    public void onClick(View v) {
        if (entryClickListener != null) {
            entryClickListener.onEntryClick(v, getLayoutPosition());
        }
    }
}
