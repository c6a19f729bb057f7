/*
 * Binds a list of order customers into rows that show a phone number, a composed address line, an
 * optional shop memo and an accepted-order count. The adapter holds the caller's list itself, so
 * addItem and clearItem change that same list. The list view redraws only after
 * notifyDataSetChanged is called. getView builds or reuses a row, reads the item at that position,
 * and fills four text views through a cached ViewHolder.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjOrderCustomerList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class DlgOrderCustomerSearchAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjOrderCustomerList.Item> m_items;

    public DlgOrderCustomerSearchAdapter( Context context, List<ObjOrderCustomerList.Item> items ) {
        m_context = context;
        m_items = items;
    }

    /**
     * Ids here are positions, which move when items are added or cleared, so they are reported as
     * unstable.
     */
    @Override
    public boolean hasStableIds(){
        return false;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        // A null holder means no recycled row is available: inflate a new one and cache its four
        // text views in a tag, so reused rows skip the findViewById lookups.
        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_order_customer, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.tvw_arv_person_tel_num = holder.findViewById( R.id.tvw_arv_person_tel_num );
            item_holder.tvw_order_count_accept = holder.findViewById( R.id.tvw_order_count_accept );
            item_holder.tvw_locate_address = holder.findViewById(R.id.tvw_locate_address);
            item_holder.tvw_shop_request_memo = holder.findViewById(R.id.tvw_shop_request_memo);
            holder.setTag( item_holder );
        }

        // Every row reaching this line was inflated above, so its tag is always a ViewHolder.
        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjOrderCustomerList.Item item = getItem( position );

        // option flag 0x20: show the alternative address when one is set
        String ln = "";
        // The alternative address wins only when that option bit is set in mOption and the field
        // is non-empty. Otherwise locate_address is used, even when the bit is set.
        if( ((AppCore.getInstance().getAppDoc().mOption & 0x20) > 0) && !TsUtil.isEmptyString(item.locate_alternative_address) ) {
            ln = item.locate_alternative_address;
        }
        else
            ln = item.locate_address;

        // The name is appended only when present, but the memo is always appended after a space.
        // With address "A", an empty name and memo "M", the line reads "A M".
        if ( !TsUtil.isEmptyString(item.locate_name) ) {
            ln += " " + item.locate_name;
        }
        ln += " " + item.locate_memo;

        item_holder.tvw_arv_person_tel_num.setText( item.arv_person_tel_num );
        item_holder.tvw_locate_address.setText( ln );

        // A recycled row may carry a memo from an earlier item, so both branches must set
        // visibility. GONE also removes the view's space.
        if( TsUtil.isEmptyString(item.shop_request_memo) ) {
            item_holder.tvw_shop_request_memo.setVisibility( View.GONE );
        }
        else {
            item_holder.tvw_shop_request_memo.setVisibility( View.VISIBLE );
            item_holder.tvw_shop_request_memo.setText( item.shop_request_memo );
        }

        // R.string.text_count supplies the format pattern, and the accepted-order count fills it.
        item_holder.tvw_order_count_accept.setText( String.format( m_context.getString(R.string.text_count), item.order_count_accept ) );

        return holder;
    }

    public class ViewHolder {
        public TextView tvw_arv_person_tel_num;
        public TextView tvw_order_count_accept;
        public TextView tvw_locate_address;
        public TextView tvw_shop_request_memo;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOrderCustomerList.Item getItem( int i ) {
        return m_items.get( i );
    }

    /**
     * Returns the position itself as the id whenever the item is non-null.
     */
    @Override
    public long getItemId( int i ) {
        final ObjOrderCustomerList.Item item = getItem( i );

        if( item != null )
            return i;
        else
            return 0;
    }

    public void addItem(ObjOrderCustomerList.Item _item) {
        m_items.add(_item);
    }

    public void clearItem() {
        m_items.clear();
    }
}
