/*
 * Shows fee-deduction groups as text rows of group name followed by company name in parentheses.
 * Row ids are group ids. No context is stored; each new row is inflated with the parent view's
 * context. The adapter reads the list it was given, so getCount and getItem follow that list's
 * current contents.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.FeeDeductGroup;

public class FeeDeductGroupAdapter extends BaseAdapter {
    private final List<FeeDeductGroup> m_items;

    public FeeDeductGroupAdapter( List<FeeDeductGroup> items ) {
        m_items = items;
    }

    /**
     * Ids are group ids, which stay with the group when the list order changes.
     */
    @Override
    public boolean hasStableIds(){
        return true;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        if( holder == null ) {
            // The parent's context is used because the adapter holds no context of its own.
            holder = View.inflate( parent.getContext(), R.layout.list_item_key_value, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.setLayoutListItem( item_holder, holder.findViewById( R.id.layout_list_item ) );
            item_holder.tvw_value = (TextView)holder.findViewById(R.id.tvw_value);
            holder.setTag(item_holder);
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final FeeDeductGroup item = getItem( position );
        // Group "G" of company "C" shows as "G (C)".
        item_holder.tvw_value.setText( item.group_name + " (" + item.company_name + ")" );

        return holder;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;

        /**
         * Stores the layout on the holder argument, which is the same holder being filled in
         * getView.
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
    public FeeDeductGroup getItem( int i ) {
        return m_items.get( i );
    }

    /**
     * A null entry gets -1; otherwise the group's id is returned.
     */
    @Override
    public long getItemId( int i ) {
        final FeeDeductGroup item = getItem( i );

        return item != null ? item.group_id : -1;
    }
}
