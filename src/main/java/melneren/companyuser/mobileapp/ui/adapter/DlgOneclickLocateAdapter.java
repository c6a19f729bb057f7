/*
 * Lists saved one-click locations in a dialog; each row shows the location name, its delivery cost
 * formatted as money and its memo. The adapter reads and edits the caller's list by reference.
 * addItem and clearItem change it without notifying, so the caller must call notifyDataSetChanged
 * for the rows to update.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjOneclickLocateList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class DlgOneclickLocateAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjOneclickLocateList.Item> m_items;

    public DlgOneclickLocateAdapter(Context context, List<ObjOneclickLocateList.Item> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOneclickLocateList.Item getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        ObjOneclickLocateList.Item item = getItem(position);
        // Ids are positions, so they shift when items are added or cleared; hasStableIds returns
        // false to match.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder = null;
        if (convertView == null) {
            // Uses its own three-text layout, so the holder caches all three views once for each
            // inflated row.
            convertView = View.inflate(m_context, R.layout.list_item_oneclick_locate, null);
            view_holder = new ViewHolder();
            view_holder.tvw_locate_name = (TextView) convertView.findViewById(R.id.tvw_locate_name);
            view_holder.tvw_locate_cost = (TextView) convertView.findViewById(R.id.tvw_locate_cost);
            view_holder.tvw_locate_memo = (TextView) convertView.findViewById(R.id.tvw_locate_memo);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }
        ObjOneclickLocateList.Item item = getItem(position);

        view_holder.tvw_locate_name.setText(item.locate_name);
        // The cost goes through TsUtil.formatMoney rather than being shown raw, while the name and
        // memo are set as stored.
        view_holder.tvw_locate_cost.setText(TsUtil.formatMoney(item.delivery_cost));
        view_holder.tvw_locate_memo.setText(item.memo);

        return convertView;
    }

    /**
     * The holder is stored as the row's tag. Each bind overwrites all three fields, so no text
     * from a reused row lingers.
     */
    public class ViewHolder {
        public TextView tvw_locate_name, tvw_locate_cost, tvw_locate_memo;
    }

    public void addItem(ObjOneclickLocateList.Item _item) {
        m_items.add(_item);
    }

    public void clearItem() { m_items.clear(); }
}
