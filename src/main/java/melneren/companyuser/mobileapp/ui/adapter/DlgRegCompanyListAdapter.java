/*
 * Lists registered companies as single text rows of "name(number)" and uses company_id as the row
 * id. The adapter reads the list it was constructed with, so changes the caller makes to that list
 * show up after the view is told to refresh. One constructor takes an AppCore argument, but both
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
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;

public class DlgRegCompanyListAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjRegCompanyList.Item> m_items;

    public DlgRegCompanyListAdapter( Context context, List<ObjRegCompanyList.Item> items, AppCore m_app_core ) {
        m_context = context;
        m_items = items;
    }

    /**
     * Row ids are company ids, which follow the company rather than its position.
     */
    @Override
    public boolean hasStableIds(){
        return true;
    }

    @Override
    public View getView( int position, View holder, ViewGroup parent ) {
        // Inflate and cache views only for a new row; recycled rows already carry their ViewHolder
        // tag.
        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_key_value, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.setLayoutListItem( item_holder, holder.findViewById( R.id.layout_list_item ) );
            item_holder.tvw_value = (TextView)holder.findViewById(R.id.tvw_value);
            holder.setTag(item_holder);
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjRegCompanyList.Item item = getItem( position );
        // For company name "N" and number "12", the row text is "N(12)", with no space before the
        // parenthesis.
        item_holder.tvw_value.setText( String.format( "%s(%s)", item.company_name, item.company_num ) );

        return holder;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;

        /**
         * Writes the layout onto the holder passed in, which is the same holder being built in
         * getView.
         */
        private void setLayoutListItem( ViewHolder holder, LinearLayout layout_list_item ) {
            holder.layout_list_item = layout_list_item;
        }
    }

    public DlgRegCompanyListAdapter(Context context, List<ObjRegCompanyList.Item> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjRegCompanyList.Item getItem(int i) {
        return m_items.get(i);
    }

    /**
     * Returns -1 for a null entry, otherwise the company's id.
     */
    @Override
    public long getItemId(int i) {
        final ObjRegCompanyList.Item item = getItem(i);

        return item != null ? item.company_id : -1;
    }
}
