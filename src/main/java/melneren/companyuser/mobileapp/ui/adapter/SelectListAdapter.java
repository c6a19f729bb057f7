/*
 * Shows drivers as checkable rows, lets the user pick drivers by tapping rows, and narrows the
 * shown rows either by a text search or to the picked drivers only. One object serves as the
 * list's adapter, its item-click listener and the change listener of an outside toggle.
 * mOriginData keeps the full list, mDataset is whichever list is shown, and mSelectedData holds
 * picks across every filter. getView, getCount and onItemClick all read mDataset, so each swap of
 * it ends with notifyDataSetChanged to keep positions in step.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.Driver;

public class SelectListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "SelectListAdapter";

    private final List<Driver> mOriginData;
    /**
     * Picked drivers, matched by Driver's equals and hashCode; the set outlives every change of
     * the shown list, so a driver picked before a search still shows checked after it.
     */
    private final Set<Driver> mSelectedData = new ArraySet<>();

    private List<Driver> mDataset = null;

    public SelectListAdapter(List<Driver> dataset) {
        mOriginData = dataset;
        mDataset = dataset;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * hasStableIds promises that an id stays with its driver, so the driver id is used; a null row
     * gets -1.
     */
    @Override
    public long getItemId(int position) {
        Driver driver = getItem(position);
        return driver != null ? driver.getDriverId() : -1;
    }

    @Override
    public Driver getItem(int position) {
        return mDataset.get(position);
    }

    public class ViewHolder {
        public CheckBox chk_value;
        private LinearLayout layout_list_item;

        static void setLayoutListItem(ViewHolder h, LinearLayout ll) {
            h.layout_list_item = ll;
        }

    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = View.inflate(parent.getContext(), R.layout.list_item_check_key_value, null);
            holder = new ViewHolder();
            ViewHolder.setLayoutListItem(holder, (LinearLayout) v.findViewById(R.id.layout_list_item));
            holder.chk_value = v.findViewById(R.id.chk_value);
            v.setTag(holder);

            // The box gives up focus and clicks so a tap reaches the row and onItemClick;
            // otherwise the box would take the tap and mSelectedData would not change.
            holder.chk_value.setFocusable(false);
            holder.chk_value.setClickable(false);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Driver item = getItem(position);
        holder.chk_value.setText(item.getDriverName() + "(" + item.getDriverId() + ")");
        holder.chk_value.setChecked(mSelectedData.contains(item));

        return v;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // When checked, shows a snapshot of the picks taken at this moment; unchecking goes back
        // to the full list, not to any earlier search result.
        if (b) {
            mDataset = getSelectedList();
        } else {
            mDataset = mOriginData;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Driver item = mDataset.get(i);

        // remove returns false when the driver was not picked, so this one step unpicks a picked
        // driver and otherwise picks it.
        if (!mSelectedData.remove(item)) {
            mSelectedData.add(item);
        }
        // Flips the shown box directly instead of rebinding; it stays in step with the set because
        // getView set the box from mSelectedData.
        CheckBox chkValue = view.findViewById(R.id.chk_value);
        chkValue.toggle();
    }

    public void search(String searchName) {
        if (searchName != null && !searchName.isEmpty()) {
            // Keeps a driver when any of the four fields contains the text, case-sensitively; for
            // example "12" matches a device number "0120".
            List<Driver> searched = mOriginData.stream().filter(e -> e.getDriverName().contains(searchName) ||
                    e.getDriverRealName().contains(searchName) ||
                    e.getDriverDeviceNum().contains(searchName) ||
                    e.getDriverContactNum().contains(searchName)).collect(Collectors.toList());
            mDataset = searched;
        } else {
            mDataset = mOriginData;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    public void clear() {
        // Empties only the shown rows; the list passed to the constructor stays whole for later
        // searches.
        mDataset = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, in the set's own order, so a caller may change it without
     * touching the picks.
     */
    public List<Driver> getSelectedList() {
        return mSelectedData.stream().collect(Collectors.toList());
    }

}
