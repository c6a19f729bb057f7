/*
 * Adapts a list of key-object pairs for a dialog list, one reused key-value row per pair showing
 * the pair's value text. The list is the caller's own, held by reference. getCount, getItem and
 * getView read it by position, and the adapter itself never edits it.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;

public class DlgKeyObjectPairAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjKeyObjectPair> m_items;

    public DlgKeyObjectPairAdapter(Context context, List<ObjKeyObjectPair> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjKeyObjectPair getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        ObjKeyObjectPair item = getItem(position);
        // The row id is the pair's key, so stable ids rely on each key appearing only once in the
        // list.
        return item != null ? item.key : -1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder = null;
        if (convertView == null) {
            // A new row has its views looked up once and kept in a ViewHolder tag; a reused row
            // reads that holder back instead.
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        // The position must be below getCount, since getItem indexes the list directly.
        ObjKeyObjectPair item = getItem(position);
        view_holder.tvw_value.setText(item.value);

        return convertView;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }
}
