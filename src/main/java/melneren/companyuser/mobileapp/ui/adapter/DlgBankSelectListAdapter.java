/*
 * Feeds a ListView for choosing a bank, showing each Bank's name in a list_item_key_value row. It
 * keeps the full list in mOriginData and the currently shown subset in mDataset. searchItem always
 * rebuilds the subset from the full list, so a new search does not narrow the previous result.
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
import melneren.companyuser.mobileapp.object.Bank;

public class DlgBankSelectListAdapter extends BaseAdapter {
    private List<Bank> mDataset;
    /**
     * Never reassigned; it is the base list for every search.
     */
    private final List<Bank> mOriginData;

    /**
     * Both fields start as the same list object, which is the caller's own.
     */
    public DlgBankSelectListAdapter(List<Bank> banks){
        mOriginData = banks;
        mDataset = banks;
    }

    public class ViewHolder {

        private LinearLayout layout_list_item;
        public TextView tvw_value;

        static void setLayoutListItem(ViewHolder _holder, LinearLayout _layout) {
            _holder.layout_list_item = _layout;
        }
    }

    @Override
    public int getCount() { return mDataset.size(); }

    @Override
    public Bank getItem(final int pos) {
        return mDataset.get(pos);
    }

    /**
     * Empties only the shown list; mOriginData still holds every bank, so the next searchItem can
     * bring them back.
     */
    public void clear() {
        mDataset = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * Row ids come from Bank.hashCode widened to long, and hasStableIds declares them stable.
     */
    @Override
    public long getItemId(final int pos){
        final Bank item = getItem(pos);
        return item.hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // Inflates a row only when no recycled view is given. The holder is kept in the view's
        // tag, so reused rows skip the id lookups.
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            ViewHolder.setLayoutListItem(holder, (LinearLayout)view.findViewById(R.id.layout_list_item));
            holder.tvw_value = (TextView) view.findViewById(R.id.tvw_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final Bank item = getItem(position);
        holder.tvw_value.setText(item.name);

        return view;
    }
    /**
     * Does a case-sensitive substring match on names over the full list, then redraws: with names
     * "A Bank" and "B Bank", searching "A" keeps only the first.
     */
    public void searchItem(final String s){
        mDataset = mOriginData.stream()
                .filter(v -> v.name.contains(s))
                .collect(Collectors.toList());
        notifyDataSetChanged();
    }
}
