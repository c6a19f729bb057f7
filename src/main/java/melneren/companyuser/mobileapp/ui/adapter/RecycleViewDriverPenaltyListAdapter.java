/*
 * Lists driver penalty records in a RecyclerView and turns each item's codes, amounts and
 * locations into display text. The adapter keeps its own copy of the items. It changes that copy,
 * and reads it during binding, only while holding mLockDataset. A tap on a row reaches the
 * OnEntryClickListener with the row's layout position, and getItemAt maps that position back to an
 * item. Holders receive the listener only when they are created, so the listener is set before the
 * list is first laid out.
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
import melneren.companyuser.mobileapp.object.ObjDriverPenaltyList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewDriverPenaltyListAdapter extends RecyclerView.Adapter<RecycleViewDriverPenaltyListAdapter.RecyclerItemViewHolder> 
{
    private BaseActivity 							mActivity 						= null;
    /**
     * Monitor for mDataset. Adds, clears, sorts, indexed reads and binding all take it, so none of
     * them sees the list halfway through another change.
     */
    private final Object          					mLockDataset 					= new Object(); // DataSetTag
    private ArrayList<ObjDriverPenaltyList.Item>	mDataset						= new ArrayList<>();
    /**
     * Copied into each holder when it is created. Changing this field later does not reach holders
     * that already exist.
     */
    private OnEntryClickListener 					mOnEntryClickListener			= null;
    
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
    	public TextView m_tvw_item_driver_penalty_date = null;
    	public TextView m_tvw_item_driver_penalty_num = null;
    	public TextView m_tvw_item_driver_penalty_type = null;
    	public TextView m_tvw_item_driver_penalty_penalty_cost = null;
    	public TextView m_tvw_item_driver_penalty_penalty_count = null;
    	public TextView m_tvw_item_driver_penalty_dpt_name = null;
    	public TextView m_tvw_item_driver_penalty_arv_name = null;
    	public TextView m_tvw_item_driver_penalty_shop_cost = null;
    	public TextView m_tvw_item_driver_penalty_driver_order_fee = null;

        private int mViewType;
        private OnEntryClickListener mOnEntryClickListener;
        
        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener)
        {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener = _clickListener;
            
            // The root view gets the click handler only when a listener exists. Without one,
            // tapping a row does nothing.
            if(_clickListener != null)
            {
                _v.setOnClickListener(this);
            }
            
            m_tvw_item_driver_penalty_date = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_date);
            m_tvw_item_driver_penalty_num = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_num);
            m_tvw_item_driver_penalty_type = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_type);
            m_tvw_item_driver_penalty_penalty_cost = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_penalty_cost);
            m_tvw_item_driver_penalty_penalty_count = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_penalty_count);
            m_tvw_item_driver_penalty_dpt_name = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_dpt_name);
            m_tvw_item_driver_penalty_arv_name = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_arv_name);
            m_tvw_item_driver_penalty_shop_cost = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_shop_cost);
            m_tvw_item_driver_penalty_driver_order_fee = (TextView) _v.findViewById(R.id.tvw_item_driver_penalty_driver_order_fee);
        }
        
        @Override
        public void onClick(View v) 
        {
            if(mOnEntryClickListener != null) 
            {
                // getLayoutPosition reflects the last layout pass. It lines up with mDataset only
                // if each change to the list was reported to the adapter.
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
            }
        }
        
        public int getmViewType()
        {
            return mViewType;
        }
    }
    
    public interface OnEntryClickListener 
    {
        void onEntryClick(View v, int viewType, int childPosition);
    }
    
    /**
     * Takes a copy of the list's element references, so adding to or removing from the caller's
     * list afterwards does not change the rows. A null list leaves the adapter empty.
     */
    public RecycleViewDriverPenaltyListAdapter(BaseActivity _activity, ArrayList<ObjDriverPenaltyList.Item> dataset) 
    {
        mActivity = _activity;
        mDataset.clear();
        if(dataset != null) mDataset.addAll(dataset);
    }
    
    // DataSet Item 추가
    public void addItem(ObjDriverPenaltyList.Item _new_item)
    {
        synchronized (mLockDataset)
        {
            mDataset.add(_new_item);
        }
    }
    
    // DataSet Item 모두 삭제
    public void clearItem()
    {
        synchronized (mLockDataset)
        {
            mDataset.clear();
        }
    }
    
    // 해당 index의 DataSet Item 가져오기
    public ObjDriverPenaltyList.Item getItemAt(int position)
    {
    	ObjDriverPenaltyList.Item ret_value = null;
        if(mDataset == null)
        {
            return null;
        }
        
        synchronized (mLockDataset)
        {
            // A position at or past the end returns null instead of throwing. For example, index 2
            // of a two-item list returns null.
            if(position >= mDataset.size())
            {
                return ret_value;
            }
            ret_value = mDataset.get(position);
        }
        return ret_value;
    }
    
    // DataSet 정렬
    public void sort(Comparator<ObjDriverPenaltyList.Item> _compare)
    {
        synchronized (mLockDataset)
        {
            // An empty list is not sorted. The list is reordered in place with no RecyclerView
            // notification, so rows that are already bound keep showing the old order until the
            // adapter is notified.
            if(mDataset.size() > 0)
            {
                Collections.sort(mDataset, _compare);
            }
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position)
    {
        synchronized (mLockDataset)
        {
            ObjDriverPenaltyList.Item item = mDataset.get(position);

            if(item != null && AppCore.getInstance() != null)
            {
            	String penalty_type = "";
            	// Maps the penalty type code to a fixed Korean label. Codes 1 and 2 each have
            	// their own label, and any other code leaves the type text empty.
            	switch (item.reorder_penalty_type_cd) 
            	{
				case 1:
					penalty_type = "가배차 취소";
					break;
				case 2:
					penalty_type = "배차 취소";
					break;
				}
            	
            	// Concatenating with an empty string means setText receives text, so a numeric
            	// value here or in the cancel count below is never taken as a string resource id.
            	holder.m_tvw_item_driver_penalty_date.setText(item.reorder_datetime+"");
            	holder.m_tvw_item_driver_penalty_num.setText(item.reorder_num);
            	holder.m_tvw_item_driver_penalty_type.setText(penalty_type);
            	// Amounts go through TsUtil.formatMoney before they are shown, as do the shop cost
            	// and the order fee below.
            	holder.m_tvw_item_driver_penalty_penalty_cost.setText(TsUtil.formatMoney(item.reorder_penalty_amount));
            	holder.m_tvw_item_driver_penalty_penalty_count.setText(item.driver_cancel_count+"");
            	// Uses the departure address when it is not empty, and otherwise the location
            	// name, followed by a space and the memo. For example, an empty address with name
            	// Station A and memo Gate 2 gives "Station A Gate 2". The arrival line below
            	// follows the same rule.
            	holder.m_tvw_item_driver_penalty_dpt_name.setText((TsUtil.isEmptyString(item.dpt_locate_address) ? item.dpt_locate_name : item.dpt_locate_address) + " " + item.dpt_locate_memo);
            	holder.m_tvw_item_driver_penalty_arv_name.setText((TsUtil.isEmptyString(item.arv_locate_address) ? item.arv_locate_name : item.arv_locate_address) + " " + item.arv_locate_memo);
            	holder.m_tvw_item_driver_penalty_shop_cost.setText(TsUtil.formatMoney(item.shop_cost));
            	holder.m_tvw_item_driver_penalty_driver_order_fee.setText(TsUtil.formatMoney(item.driver_order_fee));
            }
        }
    }
    
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout parameters resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_driver_penalty_list, parent, false);
        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }
    
    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }
    
    /**
     * Needs to be called before any holder is created, because onCreateViewHolder hands each
     * holder the listener held at that moment.
     */
    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener)
    {
        mOnEntryClickListener = onEntryClickListener;
    }
}
