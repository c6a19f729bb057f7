/*
 * Shows a list of van companies, one name per row, in the shared key/value row layout. The adapter
 * keeps the caller's list, and addItem and clearItem modify that list directly, so the list view
 * needs notifyDataSetChanged to see the change. Row ids are simply positions.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjShopVanList;

public class DlgVanListAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjShopVanList.Item> m_items;

    public DlgVanListAdapter( Context context, List<ObjShopVanList.Item> items ) {
        m_context = context;
        m_items = items;
    }

    /**
     * Ids are positions, so they shift when items are added or cleared.
     */
    @Override
    public boolean hasStableIds(){
        return false;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        // Only the value text view is cached; this holder keeps no layout reference.
        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_key_value, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.tvw_value = (TextView)holder.findViewById(R.id.tvw_value);
            holder.setTag(item_holder);
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjShopVanList.Item item = getItem( position );
        item_holder.tvw_value.setText( item.van_company_name );

        return holder;
    }

    public class ViewHolder {
        public TextView tvw_value;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjShopVanList.Item getItem( int i) {
        return m_items.get( i );
    }

    /**
     * Any non-null item returns its own position as the id.
     */
    @Override
    public long getItemId( int i ) {
        final ObjShopVanList.Item item = getItem( i );

        if( item != null )
            return i;
        else
            return 0;
    }

    /**
     * Appends to the shared list. Callers must refresh the list view afterwards.
     */
    public void addItem(ObjShopVanList.Item _item) {
        m_items.add(_item);
    }

    public void clearItem() {
        m_items.clear();
    }
}
