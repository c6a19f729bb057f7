/*
 * Shows shop search results as one text row per shop: the shop name, plus the shop number in
 * parentheses when one is present. The adapter keeps the caller's list, so getCount and getItem
 * always reflect its current contents. The row id is taken from the item's company_id. Both
 * constructors store only the context and the list.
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
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class DlgShopSearchListAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjShopSearchList.Item> m_items;

    public DlgShopSearchListAdapter( Context context, List<ObjShopSearchList.Item> items ) {
        m_context = context;
        m_items = items;
    }

    public DlgShopSearchListAdapter( Context context, List<ObjShopSearchList.Item> items, AppCore m_app_core ) {
        m_context = context;
        m_items = items;
    }

    /**
     * Ids are reported as unstable; the ids come from company_id, which several shops can share.
     */
    @Override
    public boolean hasStableIds(){
        return false;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        // A new row gets the shared key/value layout, and its views are cached in a ViewHolder
        // tag.
        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_key_value, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.setLayoutListItem( item_holder, holder.findViewById( R.id.layout_list_item ) );
            item_holder.tvw_value = (TextView)holder.findViewById(R.id.tvw_value);
            holder.setTag(item_holder);
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjShopSearchList.Item item = getItem( position );
        // An empty shop number drops the parentheses. Name "S" with number "7" gives "S(7)"; with
        // no number it gives "S".
        if( TsUtil.isEmptyString(item.shop_num) ) {
            item_holder.tvw_value.setText(item.shop_name);
        }
        else {
            item_holder.tvw_value.setText(item.shop_name + "(" + item.shop_num + ")");
        }

        return holder;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;

        /**
         * Saves the layout on the holder argument, which getView sets to the holder it is filling.
         */
        private void setLayoutListItem( ViewHolder holder, LinearLayout layout_list_item ) {
            holder.layout_list_item = layout_list_item;
        }
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjShopSearchList.Item getItem(int i) {
        return m_items.get(i);
    }

    /**
     * The id is the company id, not a shop-specific value, or -1 for a null entry.
     */
    @Override
    public long getItemId(int i) {
        final ObjShopSearchList.Item item = getItem(i);

        return item != null ? item.company_id : -1;
    }
}
