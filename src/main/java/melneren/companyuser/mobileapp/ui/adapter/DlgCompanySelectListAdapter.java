/*
 * Feeds a ListView for choosing a registered company, each row showing the company name followed
 * by its number in parentheses. Items come from a copy of the constructor's list or from addItem.
 * Neither addItem nor clear notifies the list, so callers refresh it themselves. Row ids are
 * company ids.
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
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;

public class DlgCompanySelectListAdapter extends BaseAdapter {
    private ArrayList<ObjRegCompanyList.Item> mDataset = new ArrayList<>();
    private final Context m_context;
    /**
     * Held around the add in addItem.
     */
    private final Object mLockDataset = new Object();

    public class ViewHolder {

        private LinearLayout layout_list_item;
        public TextView tvw_value;

        static void setLayoutListItem(ViewHolder _holder, LinearLayout _layout) {
            _holder.layout_list_item = _layout;
        }
    }

    public DlgCompanySelectListAdapter(Context context) {
        m_context = context;
    }

    /**
     * Copies the items into the adapter's own list; null leaves it empty.
     */
    public DlgCompanySelectListAdapter(Context context, List<ObjRegCompanyList.Item> items){
        m_context = context;
        if (items != null) {
            mDataset.addAll(items);
        }
    }

    public void addItem(ObjRegCompanyList.Item _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    public void clear() {
        mDataset.clear();
    }

    @Override
    public int getCount() { return mDataset.size(); }

    @Override
    public ObjRegCompanyList.Item getItem(final int pos) {
        return mDataset.get(pos);
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * Returns the item's company_id as the row id, or -1 for a null item; hasStableIds declares
     * these ids stable.
     */
    @Override
    public long getItemId(final int pos){
        final ObjRegCompanyList.Item item = getItem(pos);
        return item != null ? item.company_id : -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            // Inflates with the stored context and no parent, so the row is not attached to the
            // list by this call.
            view = View.inflate(m_context, R.layout.list_item_key_value, null);
            holder = new ViewHolder();
            ViewHolder.setLayoutListItem(holder, (LinearLayout)view.findViewById(R.id.layout_list_item));
            holder.tvw_value = (TextView) view.findViewById(R.id.tvw_value);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ObjRegCompanyList.Item item = getItem(position);
        // Shows the name followed by the number in parentheses: name "A" with number "12" shows
        // "A(12)".
        holder.tvw_value.setText(item.company_name+"("+item.company_num+")");

        return view;
    }
}
