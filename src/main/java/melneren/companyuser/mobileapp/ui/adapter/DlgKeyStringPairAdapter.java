/*
 * Adapts key-string pairs to a dialog list and tracks at most one selected pair, shown through the
 * selected state of each row's item_background. The selection is a reference to one element of
 * m_items, set by key in setItemIsSelected or by position in toggleItemIsSelected. getView and
 * getSelectedItem read it. With the four-argument constructor and a true flag, row text sizes also
 * follow the app document's customer text size list.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Optional;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;

public class DlgKeyStringPairAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjKeyStringPair> m_items;

    /**
     * When this is true and m_app_core is set, getView sizes each row's text by its position.
     */
    private boolean m_is_size = false;
    private AppCore m_app_core = null;

    /**
     * Is either null or one of the objects in m_items, because getView matches it by reference.
     */
    private ObjKeyStringPair selectedItem = null;
    

    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items) {
        m_context = context;
        m_items = items;
    }

    public DlgKeyStringPairAdapter(Context context, List<ObjKeyStringPair> items, AppCore app_core, boolean is_item) {
        m_context = context;
        m_items = items;
        m_app_core = app_core;
        m_is_size = is_item;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjKeyStringPair getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        ObjKeyStringPair item = getItem(position);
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
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        ObjKeyStringPair item = getItem(position);
        view_holder.tvw_value.setText(item.value);
        if(m_is_size && m_app_core != null){
            // Row 0 is fixed at 15dip. Row n, when n is below the size list's length, takes that
            // list's n-th key as its dip size; for example, a key of 18 at index 2 makes row 2
            // 18dip. Rows past the list keep the size the view already had.
            if(position == 0){
                view_holder.tvw_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }else if (position < m_app_core.getAppDoc().mDlgSelListCustomerTextSize.getList().size()){
                view_holder.tvw_value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, m_app_core.getAppDoc().mDlgSelListCustomerTextSize.getList().get(position).key);
            }
        }

        // The comparison is by identity, so a different object with an equal key is not shown as
        // selected.
        convertView.findViewById(R.id.item_background).setSelected(selectedItem != null && item == selectedItem);
        return convertView;
    }

    /**
     * Stores the first list element whose key equals the given pair's key, so a copy of a pair
     * still selects its row; no match clears the selection. Unlike the toggle, this does not
     * refresh the list.
     */
    public void setItemIsSelected(ObjKeyStringPair objKeyStringPair) {
        Optional<ObjKeyStringPair> selectedItem = m_items.stream()
                .filter(pair -> pair.key == objKeyStringPair.key)
                .findFirst();

        if(selectedItem.isPresent()) {
            this.selectedItem = selectedItem.get();
        } else {
            this.selectedItem = null;
        }
    }

    /**
     * Tapping the selected row again clears the selection, and tapping another row moves it there.
     * The notify redraws the highlight on every visible row.
     */
    public void toggleItemIsSelected(int position) {
        if(selectedItem == getItem(position)) {
            selectedItem = null;
        } else {
            selectedItem = getItem(position);
        }

        notifyDataSetChanged();
    }

    public ObjKeyStringPair getSelectedItem() {
        return selectedItem;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }
}
