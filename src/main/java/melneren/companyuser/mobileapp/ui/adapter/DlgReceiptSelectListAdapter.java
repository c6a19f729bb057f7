/*
 * Shows receipts as single-line rows built from amount, card name and transaction type, and uses
 * each receipt's nid as its row id. Both constructors keep the caller's list, so the list's
 * contents decide getCount and getItem. The three-argument constructor also records a flag in
 * m_is_size.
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
import melneren.companyuser.mobileapp.object.ObjOrderReceipt;

public class DlgReceiptSelectListAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjOrderReceipt.Item> m_items;
    private boolean m_is_size = false;

    public DlgReceiptSelectListAdapter( Context context, List<ObjOrderReceipt.Item> items ) {
        m_context = context;
        m_items = items;
    }

    /**
     * Ids come from each receipt's nid rather than its position, so they stay with the receipt
     * when the list order changes.
     */
    @Override
    public boolean hasStableIds(){
        return true;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        // New rows inflate the shared key/value layout and cache the container and value views in
        // the tag for reuse.
        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_key_value, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.setLayoutListItem( item_holder, holder.findViewById( R.id.layout_list_item ) );
            item_holder.tvw_value = (TextView)holder.findViewById(R.id.tvw_value);
            holder.setTag(item_holder);
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjOrderReceipt.Item item = getItem( position );
        // For amount 5000, card name "C" and type "T", the row reads "5000 (C ) - T".
        item_holder.tvw_value.setText( item.res_total_amount + " (" + item.card_name + " ) - " + item.res_tran_type );

        return holder;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;

        /**
         * Stores the layout on the given holder; the caller passes the same holder it is filling.
         */
        private void setLayoutListItem( ViewHolder holder, LinearLayout layout_list_item ) {
            holder.layout_list_item = layout_list_item;
        }
    }

    public DlgReceiptSelectListAdapter(Context context, List<ObjOrderReceipt.Item> items, boolean _isSize) {
        m_context = context;
        m_items = items;
        m_is_size = _isSize;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOrderReceipt.Item getItem(int i) {
        return m_items.get(i);
    }

    /**
     * A null entry yields -1; otherwise the receipt's nid is the id.
     */
    @Override
    public long getItemId(int i) {
        final ObjOrderReceipt.Item item = getItem(i);

        return item != null ? item.nid : -1;
    }
}
