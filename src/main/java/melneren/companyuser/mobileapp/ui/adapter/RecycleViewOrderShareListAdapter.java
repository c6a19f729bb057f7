/*
 * Feeds a RecyclerView with shared-order rows, inflating one row layout per item and filling
 * twelve text fields from each ObjOrderShareList.Item. The list is copied from the constructor
 * argument and then changed only through addItem, clearItem and sort, each under mLockDataset, the
 * same lock onBindViewHolder holds while it reads. None of those three methods tells the
 * RecyclerView to redraw, so the caller must call a notify method afterwards. Row clicks reach the
 * listener set by setOnEntryClickListener, which must be set before rows are created, because each
 * holder keeps the listener it was built with.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderShareList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewOrderShareListAdapter extends RecyclerView.Adapter<RecycleViewOrderShareListAdapter.RecyclerItemViewHolder>
{

  /**
   * Guards mDataset so that adding, clearing, sorting, lookup and binding each see the list as one
   * whole step; a bind never reads a half-done sort or clear. getItemCount reads the size without
   * it.
   */
  private final Object                    mLockDataset  = new Object( );


  private BaseActivity                    mActivity;
  /**
   * Handed to each holder when it is created, so changing it later affects only holders created
   * afterwards.
   */
  private OnEntryClickListener            mOnEntryClickListener  = null;
  private ArrayList<ObjOrderShareList.Item> mDataset      = new ArrayList<>( );





  /**
   * Copies the given list's items into the adapter's own list, so later changes to the caller's
   * list do not reach the adapter. A null list leaves the adapter empty.
   */
  public RecycleViewOrderShareListAdapter( BaseActivity _activity
          , ArrayList<ObjOrderShareList.Item> dataset
  )
  {
    this.mActivity = _activity;
    this.mDataset.clear( );
    if( dataset != null )
      this.mDataset.addAll( dataset );
  }
  public void addItem( ObjOrderShareList.Item _new_item )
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
   * Returns null instead of throwing for a position at or past the end, so callers must check the
   * result.
   */
  public ObjOrderShareList.Item getItemAt( int position )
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
   * Reorders the list in place under the lock and leaves an empty list alone. The view is not
   * refreshed here.
   */
  public void sort( Comparator<ObjOrderShareList.Item> _compare )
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

    public TextView                           m_tvw_item_order_share_date;
    public TextView                           m_tvw_item_order_share_num;
    public TextView                           m_tvw_item_order_share_state;
    public TextView                           m_tvw_item_order_share_arv;
    public TextView                           m_tvw_item_order_share_arv_road_address;
    public TextView                           m_tvw_item_order_share_driver_name;
    public TextView                           m_tvw_item_order_share_req_time;
    public TextView                           m_tvw_item_order_share_shop_cost;
    public TextView                           m_tvw_item_order_share_customer_pay_type;
    public TextView                           m_tvw_item_order_share_customer_cost;
    public TextView                           m_tvw_item_order_share_shop_request_memo;
    public TextView                           m_tvw_item_order_share_customer_pay_step_memo;
    /**
     * Looks up every text view once, so binding only has to set text. A click handler is attached
     * to the whole row only when a listener is given.
     */
    public RecyclerItemViewHolder( View _v, int _viewType, OnEntryClickListener _clickListener )
    {
      super( _v );
      mViewType            = _viewType;
      mOnEntryClickListener  = _clickListener;

      if( _clickListener != null )
        _v.setOnClickListener( this );

      m_tvw_item_order_share_date               = (TextView)_v.findViewById( R.id.tvw_item_order_share_date );
      m_tvw_item_order_share_num               = (TextView)_v.findViewById( R.id.tvw_item_order_share_num );
      m_tvw_item_order_share_state               = (TextView)_v.findViewById( R.id.tvw_item_order_share_state );
      m_tvw_item_order_share_arv               = (TextView)_v.findViewById( R.id.tvw_item_order_share_arv );
      m_tvw_item_order_share_arv_road_address               = (TextView)_v.findViewById( R.id.tvw_item_order_share_arv_road_addres );
      m_tvw_item_order_share_driver_name               = (TextView)_v.findViewById( R.id.tvw_item_order_share_driver );
      m_tvw_item_order_share_req_time               = (TextView)_v.findViewById( R.id.tvw_item_order_share_req_time );
      m_tvw_item_order_share_shop_cost               = (TextView)_v.findViewById( R.id.tvw_item_order_share_shop_cost );
      m_tvw_item_order_share_customer_pay_type               = (TextView)_v.findViewById( R.id.tvw_item_order_share_customer_pay_type );
      m_tvw_item_order_share_customer_cost               = (TextView)_v.findViewById( R.id.tvw_item_order_share_customer_cost );
      m_tvw_item_order_share_shop_request_memo               = (TextView)_v.findViewById( R.id.tvw_item_order_share_shop_request_memo );
      m_tvw_item_order_share_customer_pay_step_memo               = (TextView)_v.findViewById( R.id.tvw_item_order_share_customer_pay_step_memo );

    }
    /**
     * Reports the clicked view, the view type the holder was created with, and the position the
     * row showed at the last layout.
     */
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

  /**
   * Reads the item under the lock and fills the holder. If the item or the app core instance is
   * null, it returns early and the recycled holder keeps whatever it showed before.
   */
  @Override
  public void onBindViewHolder( RecyclerItemViewHolder holder, int position )
  {
    synchronized( mLockDataset )
    {
      ObjOrderShareList.Item item = mDataset.get( position );

      if( item == null )
        return;

      if( AppCore.getInstance( ) == null )
        return;
      holder.m_tvw_item_order_share_date.setText(item.date);
      holder.m_tvw_item_order_share_num.setText(item.order_num);
      holder.m_tvw_item_order_share_state.setText(ObjOrder.getStateStringId(item.state_cd));

      int addressType = AppCore.getInstance().getAppDoc().mAddressViewType;
      // Both address lines start hidden so a recycled row never keeps the visibility of its last
      // item. The switch below then shows this item's lines, and a result outside 0 to 3 leaves
      // both hidden.
      holder.m_tvw_item_order_share_arv.setVisibility(View.GONE);
      holder.m_tvw_item_order_share_arv_road_address.setVisibility(View.GONE);
      // Each line is its prefix, then the address, then a space and the memo when the memo is not
      // empty. For example, address "12 Main" with memo "Rear door" gives the prefix followed by
      // "12 Main Rear door".
      holder.m_tvw_item_order_share_arv.setText(TsUtil.isEmptyString(item.arv_locate_memo) ? "(구주소)" + item.arv_locate_address : "(구주소)" + item.arv_locate_address + " " + item.arv_locate_memo);
      holder.m_tvw_item_order_share_arv_road_address.setText(TsUtil.isEmptyString(item.arv_locate_memo) ? "(신주소)" + item.arv_locate_alternative_address : "(신주소)" + item.arv_locate_alternative_address + " " + item.arv_locate_memo);
      // When neither address is present, the first line is rewritten to show the place name, with
      // the memo appended when it is not empty.
      if (TsUtil.isEmptyString(item.arv_locate_address) && TsUtil.isEmptyString(item.arv_locate_alternative_address) )
      {
        holder.m_tvw_item_order_share_arv.setText(TsUtil.isEmptyString(item.arv_locate_memo) ? item.arv_locate_name : item.arv_locate_name + " " + item.arv_locate_memo);
      }
      // 0 and 3: old address line, 1: road address line, 2: both lines
      switch (TsUtil.getAddressTypeVisibleOperator(addressType,item.arv_locate_address,item.arv_locate_alternative_address))
      {
          case 0:
          {
              holder.m_tvw_item_order_share_arv.setVisibility(View.VISIBLE);
              break;
          }
          case 1:
          {
              holder.m_tvw_item_order_share_arv_road_address.setVisibility(View.VISIBLE);
              break;
          }
          case 2:
          {
              holder.m_tvw_item_order_share_arv.setVisibility(View.VISIBLE);
              holder.m_tvw_item_order_share_arv_road_address.setVisibility(View.VISIBLE);
              break;
          }
          case 3:
          {
              holder.m_tvw_item_order_share_arv.setVisibility(View.VISIBLE);
              break;
          }
      }
      holder.m_tvw_item_order_share_driver_name.setText(item.driver_name);
      holder.m_tvw_item_order_share_req_time.setText(item.req_time);
      // Both costs go through TsUtil.formatMoney, so the raw numbers are never shown directly.
      holder.m_tvw_item_order_share_shop_cost.setText(TsUtil.formatMoney(item.shop_cost));
      holder.m_tvw_item_order_share_customer_pay_type.setText(ObjOrder.getCustPayTypeName(item.customer_pay_type_cd));
      holder.m_tvw_item_order_share_customer_cost.setText(TsUtil.formatMoney(item.customer_cost));
      holder.m_tvw_item_order_share_shop_request_memo.setText(item.shop_request_memo);
      holder.m_tvw_item_order_share_customer_pay_step_memo.setText(item.customer_pay_step_memo);
    }
  }

  @Override
  public RecyclerItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
  {
    // Passing false for attaching leaves it to the RecyclerView to add the row to the parent,
    // while the parent's layout parameters still apply.
    View v = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.rv_item_order_share_list, parent, false );
    return new RecyclerItemViewHolder( v, viewType, mOnEntryClickListener );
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
  /**
   * Gets the clicked view, the holder's view type and the row's layout position; the position can
   * be passed to getItemAt.
   */
  public interface OnEntryClickListener
  {
    void onEntryClick( View _v, int _viewType, int _position );
  }
}
