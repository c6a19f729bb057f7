/*
 * Lists map markers with a name and two counts. New markers go in at the top, and markers already
 * in the list are updated in place. addItem sends its own RecyclerView notifications while holding
 * mLockDataset, while clearItem and sort change the list without notifying. A tap on a row reaches
 * the OnEntryClickListener with the row's layout position, and getItemAt maps that position back
 * to an item.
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
import melneren.companyuser.mobileapp.object.ObjMapMakerInaviList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewInaviMapMarkerListAdapter extends RecyclerView.Adapter<RecycleViewInaviMapMarkerListAdapter.RecyclerItemViewHolder> 
{
    private BaseActivity 							mActivity 						= null;
    /**
     * Monitor for mDataset. Adding, clearing, sorting, indexed reads and binding all synchronize
     * on it.
     */
    private final Object          					mLockDataset 					= new Object(); // DataSetTag
    private ArrayList<ObjMapMakerInaviList.Item>	mDataset						= new ArrayList<>();
    private OnEntryClickListener 					mOnEntryClickListener			= null;

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
    	public TextView m_tvw_maker_name = null;
    	public TextView m_tvw_maker_beacha_cnt = null;
    	public TextView m_tvw_maker_pickup_cnt = null;

        private int mViewType;
        private OnEntryClickListener mOnEntryClickListener;
        
        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener)
        {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener = _clickListener;
            
            if(_clickListener != null)
            {
                _v.setOnClickListener(this);
            }
            
            m_tvw_maker_name = (TextView) _v.findViewById(R.id.tvw_maker_name);
            m_tvw_maker_beacha_cnt = (TextView) _v.findViewById(R.id.tvw_maker_beacha_cnt);
            m_tvw_maker_pickup_cnt = (TextView) _v.findViewById(R.id.tvw_maker_pickup_cnt);
        }
        
        @Override
        public void onClick(View v) 
        {
            if(mOnEntryClickListener != null) 
            {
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
    
    public RecycleViewInaviMapMarkerListAdapter(BaseActivity _activity, ArrayList<ObjMapMakerInaviList.Item> dataset) 
    {
        mActivity = _activity;
        mDataset.clear();
        if(dataset != null) mDataset.addAll(dataset);
    }

    /**
     * When _is_new_list is false, scans for an entry whose marker_id equals the new item's,
     * compared with ==. The first match takes the new data through setData and is refreshed with
     * notifyItemChanged. If nothing matches, or if _is_new_list is true, the item is inserted at
     * index 0. For example, on [id 5, id 7], adding id 7 updates index 1, while adding id 9 gives
     * [9, 5, 7].
     */
    public void addItem(ObjMapMakerInaviList.Item _new_item, boolean _is_new_list)
    {
        synchronized (mLockDataset)
        {
            boolean is_new_pos = true;
            if(!_is_new_list)
            {
                for(ObjMapMakerInaviList.Item item : mDataset)
                {
                    if(item.marker_id == _new_item.marker_id)
                    {
                        item.setData(_new_item);
                        // A non-null payload lets the RecyclerView rebind this row's existing
                        // holder instead of animating a swap to a new one.
                        notifyItemChanged(mDataset.indexOf(item), item);
                        is_new_pos = false;
                        break;
                    }
                }
            }

            if(is_new_pos)
            {
                mDataset.add(0, _new_item);
                notifyItemInserted(0);
            }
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
    public ObjMapMakerInaviList.Item getItemAt(int position)
    {
    	ObjMapMakerInaviList.Item ret_value = null;
        if(mDataset == null)
        {
            return null;
        }
        
        synchronized (mLockDataset)
        {
            // A position at or past the end returns null instead of throwing an exception.
            if(position >= mDataset.size())
            {
                return ret_value;
            }
            ret_value = mDataset.get(position);
        }
        return ret_value;
    }
    
    // DataSet 정렬
    public void sort(Comparator<ObjMapMakerInaviList.Item> _compare)
    {
        synchronized (mLockDataset)
        {
            // An empty list is skipped. Sorting reorders the list in place without any
            // notification, so bound rows keep showing their old order until the adapter is
            // notified.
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
            ObjMapMakerInaviList.Item item = mDataset.get(position);

            if(item != null && AppCore.getInstance() != null)
            {
            	holder.m_tvw_maker_name.setText(item.marker_name);
            	// Both counts are formatted into string resources through the activity that
            	// AppCore reports as current, so binding relies on AppCore holding one.
            	holder.m_tvw_maker_pickup_cnt.setText(AppCore.getInstance().getAppCurrentActivity().getString(R.string.driver_pickup_cnt, item.pickupCount));
            	holder.m_tvw_maker_beacha_cnt.setText(AppCore.getInstance().getAppCurrentActivity().getString(R.string.driver_beacha_cnt, item.baechaCount));
            }
        }
    }
    
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed so
        // the layout parameters resolve correctly.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_map_maker, parent, false);
        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }
    
    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }
    
    /**
     * Set this before the list is first laid out, because each holder keeps the listener it
     * received when it was created.
     */
    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener)
    {
        mOnEntryClickListener = onEntryClickListener;
    }
}
