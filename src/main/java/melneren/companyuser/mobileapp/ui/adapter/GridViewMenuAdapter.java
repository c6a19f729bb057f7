/*
 * Fills a grid of menu tiles, each an icon and a title from an ObjMenu, and exposes each menu's id
 * for click handling. The item list starts as an empty ArrayList and is replaced by the
 * constructor's list only when that list is non-null. addItem and clearItem change the list under
 * mLockDataset. getItemMenuID bounds-checks its position, while getItemId and getItem read the
 * list directly.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjMenu;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class GridViewMenuAdapter extends BaseAdapter {
    /**
     * Needed to inflate tiles; getView does nothing when it is null.
     */
    private final BaseActivity m_context;
    private final Object mLockDataset = new Object();
    private List<ObjMenu> m_items = new ArrayList<>();

    public class ViewHolder {
        public AppCompatImageView imageView;
        public TextView textView;
    }

    public GridViewMenuAdapter(BaseActivity context, List<ObjMenu> items) {
        m_context = context;

        // A null list keeps the empty ArrayList, so the add, clear and count methods always have a
        // list to work on.
        if( items != null )
            m_items = items;
    }

    public void addItem( ObjMenu _item ) {
        synchronized ( mLockDataset ) {
            m_items.add( _item );
        }
    }

    public void clearItem() {
        synchronized ( mLockDataset ) {
            m_items.clear();
        }
    }

    /**
     * Row ids are menu ids, with -1 for a null entry.
     */
    @Override
    public long getItemId( int position ) {
        final ObjMenu item = getItem( position );

        if( item != null )
            return item.m_menu_id;
        else
            return -1;
    }

    public int getItemMenuID( int position ) {
        // Out-of-range positions, negative or at/after the end, return -1 rather than throwing.
        // For a three-item list, position 3 gives -1.
        if( position < m_items.size() && position >= 0 )
            return m_items.get( position ).m_menu_id;

        else
            return -1;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public View getView( final int position, View holder, ViewGroup parent ) {
        // Without an activity nothing can be inflated, so the recycled view, possibly null, is
        // returned unchanged.
        if( m_context == null )
            return holder;

        if( holder == null ) {
            holder = View.inflate( m_context, R.layout.list_item_menu, null );

            ViewHolder item_holder = new ViewHolder();
            item_holder.imageView = holder.findViewById( R.id.tv_menu_img );
            item_holder.textView = holder.findViewById( R.id.tv_menu_title );

            holder.setTag( item_holder );
        }

        ViewHolder item_holder = (ViewHolder)holder.getTag();

        final ObjMenu item = getItem( position );
        if( item != null ) {
            // The icon is set as a background resource, so it fills the view's bounds instead of
            // being drawn as the image source.
            item_holder.imageView.setBackgroundResource( item.m_menu_icon_id );
            item_holder.textView.setText( item.m_menu_title );
        }

        return holder;
    }

    @Override
    public final int getCount() {
        return m_items == null ? 0 : m_items.size();
    }

    @Override
    public ObjMenu getItem( int pos ) {
        return m_items.get( pos );
    }

    /**
     * Returns the same count as getCount, including 0 for a null list.
     */
    public int getItemCount() {
        return m_items == null ? 0 : m_items.size();
    }
}
