/*
 * Lists address search results in a dialog, turning each address into one block of label text. The
 * items are the caller's list held by reference. addItem and clearItem edit that same list and do
 * not notify, so callers must call notifyDataSetChanged after them. Row ids are plain positions,
 * and hasStableIds returns false.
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
import melneren.companyuser.mobileapp.object.AddressItem;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class DlgMapSearchAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<AddressItem> m_items;

    public DlgMapSearchAdapter(Context context, List<AddressItem> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public AddressItem getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        AddressItem item = getItem(position);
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
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }
        AddressItem item = getItem(position);

        // Prefers the lot-number address and falls back to the road-name address only when the lot
        // number is empty.
        String address = TsUtil.isEmptyString(item.getLotNumberAddress()) ? item.getRoadNameAddress() : item.getLotNumberAddress();
        // With a name, the label takes two lines. For example, name Station, an empty lot number
        // and road Main Rd 5 give Station, with (Main Rd 5) on the next line. Without a name, the
        // label is the address alone.
        String address_name = !TsUtil.isEmptyString(item.getName())? item.getName() + "\n(" + address + ")" : address;

        view_holder.tvw_value.setText(address_name);

        return convertView;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }

    public void addItem(AddressItem _item) {
        m_items.add(_item);
    }

    public void clearItem() {
        m_items.clear();
    }
}
