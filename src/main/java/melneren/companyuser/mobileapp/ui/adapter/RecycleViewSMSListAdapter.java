/*
 * Shows a checkable list of SMS recipients, one row per ObjSMSList.Item, with a name line and a
 * checkbox whose state comes from the item's is_check flag. Taps on the row, the checkbox and the
 * call text all go to one OnEntryClickListener, which tells them apart by the view it receives.
 * allCheck and setCheck change is_check and redraw every row. addItem, clearItem and sort change
 * the list under mLockDataset without notifying, so the caller must refresh the view after them.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjSMSList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewSMSListAdapter extends RecyclerView.Adapter<RecycleViewSMSListAdapter.RecyclerItemViewHolder>
{

  private final Object                    mLockDataset  = new Object( );


  private BaseActivity                    mActivity;
  private OnEntryClickListener            mOnEntryClickListener  = null;
  private ArrayList<ObjSMSList.Item> mDataset      = new ArrayList<>( );





  /**
   * Copies the given items into the adapter's own list; a null list leaves it empty.
   */
  public RecycleViewSMSListAdapter( BaseActivity _activity
          , ArrayList<ObjSMSList.Item> dataset
  )
  {
    this.mActivity = _activity;
    this.mDataset.clear( );
    if( dataset != null )
      this.mDataset.addAll( dataset );
  }
  public void addItem( ObjSMSList.Item _new_item )
  {
    synchronized( mLockDataset )
    {
      mDataset.add( _new_item );
    }
  }
  /**
   * Sets every item's flag to the same value and then redraws all rows, so every checkbox matches.
   */
  public void allCheck( boolean _is_all_check )
  {
    for( int i = 0; i < mDataset.size( ); i++ )
    {
      mDataset.get( i ).is_check = _is_all_check;
    }

    notifyDataSetChanged( );
  }
  public void clearItem( )
  {
    synchronized( mLockDataset )
    {
      mDataset.clear( );
    }
  }

  public ObjSMSList.Item getItemAt( int position )
  {
    if( mDataset == null )
      return null;

    synchronized( mLockDataset )
    {
      if( position >= mDataset.size( ) )
        return null;

      return mDataset.get( position );
    }
  }
  /**
   * Ignores positions at or beyond the list size; otherwise it sets the flag and redraws all rows,
   * not only this one.
   */
  public void setCheck( int position, boolean is_check )
  {
    if( mDataset.size( ) <= position )
      return;
    mDataset.get( position ).is_check = is_check;

    notifyDataSetChanged( );
  }

  public void sort( Comparator<ObjSMSList.Item> _compare )
  {
    synchronized( mLockDataset )
    {

      if( mDataset.size( ) > 0 )
        Collections.sort( mDataset, _compare );
    }
  }

  public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
  {
    private int                               mViewType;
    private OnEntryClickListener              mOnEntryClickListener;

    public TextView                           m_tvw_user_name;
    public TextView                           m_tvw_call;
    public CheckBox                           m_chk_select;

    /**
     * When a listener is given it is attached to the row, the checkbox and the call text. Without
     * a listener none of the three reports taps.
     */
    public RecyclerItemViewHolder( View _v, int _viewType, OnEntryClickListener _clickListener )
    {
      super( _v );
      mViewType             = _viewType;
      mOnEntryClickListener = _clickListener;

      m_tvw_call            = (TextView)_v.findViewById( R.id.tvw_send_call );
      m_tvw_user_name       = (TextView)_v.findViewById( R.id.tvw_user_name );
      m_chk_select          = (CheckBox)_v.findViewById( R.id.chk_select );

      if( _clickListener != null ) {
        _v.setOnClickListener( this );
        m_chk_select.setOnClickListener( this );
        m_tvw_call.setOnClickListener( this );
      }
    }
    @Override
    public void onClick( View v )
    {
      if( mOnEntryClickListener != null )
        mOnEntryClickListener.onEntryClick( v, mViewType, getLayoutPosition( ) );
    }
    public int getmViewType( )
    {
      return mViewType;
    }
  }

  @Override
  public void onBindViewHolder( RecyclerItemViewHolder holder, int position )
  {
    synchronized( mLockDataset )
    {
      ObjSMSList.Item item = mDataset.get( position );

      if( item == null )
        return;

      if( AppCore.getInstance( ) == null )
        return;

      // The name line is the phone number, a space, then the user name.
      holder.m_tvw_user_name.setText( item.user_tel + " " + item.user_name );
      // The tint follows the app document's current skin value, so a skin change shows on rows as
      // they are rebound.
      holder.m_chk_select.setButtonTintList( ContextCompat.getColorStateList( mActivity, ProjectColor.getBackButtonBackgroundTintColor( AppCore.getInstance( ).getAppDoc( ).mSkin ) ) );
      // The checked state is reset from the item on every bind, so a recycled row never shows
      // another item's check.
      holder.m_chk_select.setChecked( item.is_check );
    }
  }

  @Override
  public RecyclerItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
  {
    View v = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.rv_item_sms_list, parent, false );
    return new RecyclerItemViewHolder( v, viewType, mOnEntryClickListener );
  }


  /**
   * Returns the adapter's own list, not a copy. Changes made through it show only after a notify
   * call.
   */
  public ArrayList<ObjSMSList.Item> getList()
  {
      return mDataset;
  }

  @Override
  public int getItemCount( )
  {
    return mDataset.size( );
  }

  public void setOnEntryClickListener( OnEntryClickListener onEntryClickListener )
  {
    mOnEntryClickListener = onEntryClickListener;
  }
  public interface OnEntryClickListener
  {
    void onEntryClick( View _v, int _viewType, int _position );
  }
}
