/*
 * Supplies the rows of a driver pick list to an Android list widget, showing each driver as a
 * reused key-value row. Data enters through the copying constructor, addItem or setList, and clear
 * removes it. None of these refreshes the widget, so callers must call notifyDataSetChanged
 * afterwards.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.Driver;

public class DlgDriverSelectListAdapter extends BaseAdapter {

    private final Object mLockDataset = new Object();
    private final Context m_context;
    private List<Driver> mDataset;

    public DlgDriverSelectListAdapter(Context context) {
        mDataset = new ArrayList<>();
        m_context = context;
    }

    public void addItem(Driver _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    @Override
    public long getItemId(int position) {
        Driver item = getItem(position);
        // The driver id serves as the row id, matching the true returned by hasStableIds.
        return item != null ? item.getDriverId() : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder = null;
        if (convertView == null) {
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        Driver item = getItem(position);
        // Shows the name followed by the id in parentheses; for example, name A and id 7 give
        // A(7).
        view_holder.tvw_value.setText(item.getDriverName()+"(" +item.getDriverId() +")");

        return convertView;
    }

    @Override
    public Driver getItem(int position) {
        return mDataset.get(position);
    }

    public void clear() {
        mDataset.clear();
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }

    public DlgDriverSelectListAdapter(Context context, List<Driver> dataset) {
        mDataset = new ArrayList<>();
        m_context = context;
        // Copies the given elements, so the caller's list stays separate from this one; a null
        // list leaves the adapter empty.
        if (dataset != null)
            mDataset.addAll(dataset);
    }

    /**
     * Stores the caller's list itself rather than a copy. Later edits to that list show in the
     * rows, and addItem and clear then change the caller's list.
     */
    public void setList(List<Driver> driver_list) {
        mDataset = driver_list;
    }

}
