/*
 * Shows a searchable list of nation codes, keeping the full list in mOriginData and the rows
 * currently shown in mDataset. Both start as the same list. searchItem rebuilds mDataset as a
 * filtered copy, and clear hides every row. Every view call reads mDataset, so mOriginData is
 * never altered here.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.DialogItem;
import melneren.companyuser.mobileapp.object.NationCode;

public class DlgNationCodeAdapter extends BaseAdapter {
    private final List<NationCode> mOriginData;
    private List<NationCode> mDataset;

    public DlgNationCodeAdapter(List<NationCode> dataset) {
        this.mOriginData = dataset;
        mDataset = dataset;
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Empties only the shown rows; mOriginData stays whole for later searches.
     */
    public void clear() {
        mDataset = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        NationCode item = getItem(i);
        // The id comes from the object's hashCode, so it follows NationCode's own hashCode rather
        // than the row position.
        return item.hashCode();
    }

    @Override
    public NationCode getItem(int i) {
        return mDataset.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();
            // No Context is stored, so the parent's context is used to inflate the row.
            view = View.inflate(parent.getContext(), R.layout.list_item_key_value, null);

            viewHolder.layout_list_item = (LinearLayout) view.findViewById(R.id.layout_list_item);
            viewHolder.tvw_value = (TextView) view.findViewById(R.id.tvw_value);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        DialogItem item = getItem(i);
        viewHolder.tvw_value.setText(item.name);

        return view;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }

    public void searchItem(String text) {
        // Matches a substring of the name with case-sensitive String.contains. An empty text keeps
        // every entry, and a null text throws.
        mDataset = mOriginData.stream().filter(data -> data.name.contains(text)).collect(Collectors.toList());
        notifyDataSetChanged();
    }
}
