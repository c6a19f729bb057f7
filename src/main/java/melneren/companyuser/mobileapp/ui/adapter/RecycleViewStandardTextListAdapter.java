/*
 * Backs a reorderable list of company standard texts, where each row shows one text, a handle that
 * starts a drag when pressed, and a delete button. Pressing the handle calls the
 * OnStartDragListener given to the constructor. The ItemTouchHelperAdapter callbacks onItemMove
 * and onItemDismiss change mDataset and notify the view of just the moved or removed row. Row and
 * delete-button taps go to the OnEntryClickListener, which tells them apart by the view passed in.
 * getList hands out the live list, which holds the order the user has dragged into.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomItemMoveCallback;
import melneren.companyuser.mobileapp.object.ObjCompanyStandardTextList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewStandardTextListAdapter extends RecyclerView.Adapter<RecycleViewStandardTextListAdapter.RecyclerItemViewHolder> implements CustomItemMoveCallback.ItemTouchHelperAdapter
{

  private final Object                    mLockDataset  = new Object( );


  private BaseActivity                    mActivity;
  private OnEntryClickListener            mOnEntryClickListener  = null;
  private ArrayList<ObjCompanyStandardTextList.Item> mDataset      = new ArrayList<>( );

  /**
   * Must be non-null whenever a handle can be pressed, because the touch handler calls it without
   * a check.
   */
  private OnStartDragListener             mStartDragListener;




  public RecycleViewStandardTextListAdapter( BaseActivity _activity
          , ArrayList<ObjCompanyStandardTextList.Item> dataset
          , OnStartDragListener startDragListener
  )
  {

    this.mActivity = _activity;
    this.mDataset.clear( );
    if( dataset != null )
      this.mDataset.addAll( dataset );

    mStartDragListener = startDragListener;
  }
  public void addItem( ObjCompanyStandardTextList.Item _new_item )
  {
    synchronized( mLockDataset )
    {
      mDataset.add( _new_item );
    }
  }
  public void clearItem( )
  {
    synchronized( mLockDataset )
    {
      mDataset.clear( );
    }
  }

  /**
   * Any exception, such as one from a negative position, becomes null, as does a position past the
   * end.
   */
  public ObjCompanyStandardTextList.Item getItemAt( int position )
  {
    try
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
    catch( Exception e )
    {
      return null;
    }
  }

  /**
   * Removes the entry and notifies only that row, so the rows after it slide up. pos must be a
   * current index.
   */
  @Override
  public void onItemDismiss( int pos )
  {
    mDataset.remove( pos );
    notifyItemRemoved( pos );
  }
  @Override
  public void onItemMove( int fromPos, int targetPos )
  {
    // This moves the entry and shifts the ones between, as the view does.
    mDataset.add( targetPos, mDataset.remove( fromPos ) );

    // Only the one move is reported. For example, moving 0 to 2 turns [A,B,C] into [B,C,A], and A
    // is animated to the bottom.
    notifyItemMoved( fromPos, targetPos );
  }

  public void sort( Comparator<ObjCompanyStandardTextList.Item> _compare )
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

    private TextView                          m_tvw_standard_text;
    private ImageView                         m_ivw_sel_item;
    private ImageButton                       m_ivb_del_item;

    public RecyclerItemViewHolder( View _v, int _viewType, OnEntryClickListener _clickListener )
    {
      super( _v );
      mViewType            = _viewType;
      mOnEntryClickListener  = _clickListener;

      m_tvw_standard_text                = (TextView)_v.findViewById( R.id.tvw_standard_text          );
      m_ivw_sel_item                     = (ImageView)_v.findViewById( R.id.ivw_sel_item              );
      m_ivb_del_item                     = (ImageButton)_v.findViewById( R.id.ivb_del_item            );

      // The delete button shares the row's listener, so the listener must check the view to tell a
      // delete from a row tap.
      if( _clickListener != null ) {
        _v.setOnClickListener( this );
        m_ivb_del_item.setOnClickListener(this);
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
  public void onBindViewHolder( final RecyclerItemViewHolder holder, int position )
  {
    synchronized( mLockDataset )
    {
      ObjCompanyStandardTextList.Item item = mDataset.get( position );

      // The text is set only when the item and the app core both exist, but the drag handle below
      // is wired either way.
      if( item != null && AppCore.getInstance( ) != null )
        holder.m_tvw_standard_text.setText( item.standard_text );

      // A new touch listener is attached on each bind, so it captures the holder bound at that
      // moment.
      holder.m_ivw_sel_item.setOnTouchListener( new View.OnTouchListener( )
      {
        @Override
        public boolean onTouch( View v, MotionEvent event )
        {
          // The drag starts on the first press; move and up events are not handled here.
          if( event.getAction( ) == MotionEvent.ACTION_DOWN )
          {
            mStartDragListener.onStartDrag( holder );
          }

          // Returning false leaves the event unconsumed, so the handle's other touch handling
          // still runs.
          return false;
        }
      } );
    }
  }

  @Override
  public RecyclerItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
  {
    View v = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.rv_item_company_standard_text, parent, false );
    return new RecyclerItemViewHolder( v, viewType, mOnEntryClickListener );
  }

  @Override
  public int getItemCount( )
  {
    return mDataset.size( );
  }


  public ArrayList<ObjCompanyStandardTextList.Item> getList()
  {
      return mDataset;
  }

  public void setOnEntryClickListener( OnEntryClickListener onEntryClickListener )
  {
    mOnEntryClickListener = onEntryClickListener;
  }
  public interface OnEntryClickListener
  {
    void onEntryClick( View _v, int _viewType, int _position );
  }

  /**
   * Receives the holder whose handle was pressed, so the receiver can start dragging that row.
   */
  public interface OnStartDragListener
  {
    void onStartDrag( RecycleViewStandardTextListAdapter.RecyclerItemViewHolder viewHolder );
  }
}
