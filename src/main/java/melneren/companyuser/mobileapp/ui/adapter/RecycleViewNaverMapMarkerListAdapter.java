/*
 * Backs a RecyclerView of map markers, with each row showing a marker name and two counts
 * formatted into string resources. Unlike the plain list adapters, addItem merges by marker_id,
 * notifies the RecyclerView itself and places new markers at the top, while clearItem and sort
 * still leave notification to the caller. The item list is guarded by a private lock, and row
 * clicks reach the OnEntryClickListener captured when each holder was created.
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
import melneren.companyuser.mobileapp.object.ObjMapMakerNaverList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewNaverMapMarkerListAdapter extends RecyclerView.Adapter<RecycleViewNaverMapMarkerListAdapter.RecyclerItemViewHolder> {

    /**
     * Adapter-owned copy. Items added through addItem go in at index 0 until sort reorders them.
     */
    private ArrayList<ObjMapMakerNaverList.Item> mDataset;
    /**
     * Guards mDataset in add, clear, sort, getItemAt and binding; getItemCount reads the size
     * without it.
     */
    private final Object mLockDataset = new Object();
    private OnEntryClickListener   mOnEntryClickListener    = null;   // interface
    private BaseActivity mActivity = null;

    public RecycleViewNaverMapMarkerListAdapter(BaseActivity _activity, ArrayList<ObjMapMakerNaverList.Item> dataset){
        mDataset    = new ArrayList<>();

        mActivity   = _activity;

        mDataset.clear();
        if(dataset!=null)
            mDataset.addAll(dataset);
    }

    /**
     * With _is_new_list false, an item whose marker_id matches a row updates that row and notifies
     * a change; otherwise the item is inserted at index 0. Example: rows [id 5, id 7] plus id 7
     * updates position 1, and plus id 9 gives [9, 5, 7] with an insertion notified at 0. With
     * _is_new_list true the search is skipped, so a repeated id is inserted again. Call this on
     * the main thread, since it notifies the RecyclerView.
     */
    public void addItem(ObjMapMakerNaverList.Item _new_item, boolean _is_new_list) {
        synchronized (mLockDataset) {
            boolean is_find = false;

            if(!_is_new_list) {
                for (ObjMapMakerNaverList.Item item : mDataset) {
                    if (item.marker_id==_new_item.marker_id) {
                        is_find = true;
                        item.setData(_new_item);
                        // The item passed as payload is not read by a payload-aware bind here, so
                        // RecyclerView falls back to the full onBindViewHolder.
                        notifyItemChanged(mDataset.indexOf(item), item);

                        // Stops at the first match, so only one row is updated even if ids repeat.
                        break;
                    }
                }
            }

            if(!is_find){
                this.mDataset.add(0, _new_item);
                notifyItemInserted(0);
            }
        }
    }

    /**
     * Does not notify; the caller must refresh the view afterwards.
     */
    public void clearItem() {
        synchronized (mLockDataset) {
            this.mDataset.clear();
        }
    }

    /**
     * Returns null at or past the end; a negative position must not be passed.
     */
    public ObjMapMakerNaverList.Item getItemAt(int position) {
        if(mDataset==null)
            return null;

        synchronized (mLockDataset) {
            if(position>=mDataset.size())
                return null;
            else
                return this.mDataset.get(position);
        }
    }

    /**
     * Reorders in place without notifying; the caller must refresh afterwards.
     */
    public void sort(Comparator<ObjMapMakerNaverList.Item> _compare){
        synchronized (mLockDataset) {
            if(this.mDataset.size()>0)
                Collections.sort(this.mDataset, _compare);
        }
    }


    /**
     * Count strings are formatted through the activity that AppCore reports as current rather than
     * through mActivity, so binding needs AppCore to have a current activity. A null item or a
     * missing AppCore instance leaves the recycled row's previous text.
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        synchronized (mLockDataset) {
            ObjMapMakerNaverList.Item temp = this.mDataset.get(position);
            if (temp != null && AppCore.getInstance() != null ) {
                // 내용 분기
                holder.m_tvw_maker_name.setText(temp.marker_name);
                holder.m_tvw_maker_pickup_cnt.setText(
                        AppCore.getInstance().getAppCurrentActivity().getString(R.string.driver_pickup_cnt, temp.pickupCount));
                holder.m_tvw_maker_beacha_cnt.setText(
                        AppCore.getInstance().getAppCurrentActivity().getString(R.string.driver_beacha_cnt, temp.baechaCount));
            }
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_map_maker, parent, false);

        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return this.mDataset.size();
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView     m_tvw_maker_name       = null;
        public TextView     m_tvw_maker_beacha_cnt     = null;
        public TextView     m_tvw_maker_pickup_cnt   = null;

        /**
         * Always 0 here, because getItemViewType is not overridden.
         */
        private int mViewType = 0;

        private  RecycleViewNaverMapMarkerListAdapter.OnEntryClickListener mOnEntryClickListener;

        public RecyclerItemViewHolder(View _v, int _viewType, RecycleViewNaverMapMarkerListAdapter.OnEntryClickListener _clickListener) {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener   = _clickListener;

            // Rows get a click handler only when a listener existed at creation.
            if(_clickListener != null) {
                _v.setOnClickListener(this);
            }

            m_tvw_maker_name    = (TextView) _v.findViewById(R.id.tvw_maker_name);
            m_tvw_maker_beacha_cnt  = (TextView) _v.findViewById(R.id.tvw_maker_beacha_cnt);
            m_tvw_maker_pickup_cnt = (TextView) _v.findViewById(R.id.tvw_maker_pickup_cnt);
        }

        @Override
        public void onClick(View v) {
            // Passes getLayoutPosition, which getItemAt maps back to a marker.
            if(mOnEntryClickListener != null){
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
            }
        }

        public int getmViewType() {
            return mViewType;
        }
    }



    /**
     * Must be set before holders are created for their rows to respond to clicks.
     */
    public  void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {this.mOnEntryClickListener = onEntryClickListener;}

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }


}
