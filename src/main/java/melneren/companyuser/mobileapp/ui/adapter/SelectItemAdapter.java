/*
 * Provides ListView rows for a list of title and subtitle pairs, and each Item also carries a tag
 * for the caller. getView inflates the row layout only when no recycled view is given. It keeps
 * the two text views in a ViewHolder stored as the view's tag, so reused rows skip the lookups.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import melneren.companyuser.mobileapp.R;

public class SelectItemAdapter extends BaseAdapter
{

  private static final String TAG = SelectListAdapter.class.getSimpleName( );
  private List<Item> mDataset;
  private Item       mSelectedItem;

  /**
   * Keeps the caller's list itself, so clear() empties the caller's list too. Changes on either
   * side do not redraw the list by themselves.
   */
  public SelectItemAdapter( List<Item> mDataset )
  {
    this.mDataset = mDataset;
  }

  @Override
  public long getItemId( int position )
  {
    Item item = getItem( position );
    return item == null ? -1 : item.hashCode( );
  }

  @Override
  public View getView( int position, View convertView, ViewGroup parent )
  {
    ViewHolder holder;
    if( convertView == null )
    {
      convertView = View.inflate( parent.getContext( ), R.layout.list_item_search, null );
      holder = new ViewHolder( );
      holder.tvwTitle = (TextView)convertView.findViewById( R.id.tv_title );
      holder.tvwSubTitle = (TextView)convertView.findViewById( R.id.tv_summary );
      convertView.setTag( holder );
    }
    else
      holder = (ViewHolder)convertView.getTag( );

    Item item = getItem( position );
    holder.tvwTitle.setText( item.title );
    holder.tvwSubTitle.setText( item.subTitle );

    return convertView;
  }

  @Override
  public Item getItem( int position )
  {
    return mDataset.get( position );
  }

  public void clear( )
  {
    mDataset.clear( );
  }

  @Override
  public int getCount( )
  {
    return mDataset.size( );
  }

  @Override
  public boolean hasStableIds( )
  {
    return true;
  }

  public Item getSelectedItem( )
  {
    return mSelectedItem;
  }

  /**
   * The tag is stored as given and returned unchanged by getTag.
   */
  public static class Item
  {
    String title;
    String subTitle;
    Object tag;

    public Item( String title, String subTitle, Object tag )
    {
      this.title = title;
      this.subTitle = subTitle;
      this.tag = tag;
    }

    public Object getTag( )
    {
      return tag;
    }

  }

  public class ViewHolder
  {

    private TextView tvwTitle;
    private TextView tvwSubTitle;
  }
}
