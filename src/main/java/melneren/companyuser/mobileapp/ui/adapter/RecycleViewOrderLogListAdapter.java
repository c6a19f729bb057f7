/*
 * Backs a RecyclerView of order log entries. Each row shows when the entry was registered, the
 * order state before and after it, its memo text and who registered it. State codes are mapped
 * through ObjOrder.getStateStringId before display. The adapter keeps its own copy of the entries
 * behind a private lock; addItem, clearItem and sort modify it without notifying, so callers must
 * follow them with a notify call, and row clicks reach the OnEntryClickListener that was set
 * before the holder was created.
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
import melneren.companyuser.mobileapp.object.ObjOrderLogList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewOrderLogListAdapter extends RecyclerView.Adapter<RecycleViewOrderLogListAdapter.RecyclerItemViewHolder> {

    /**
     * Adapter-owned copy filled from the constructor's list; null input leaves it empty.
     */
    private ArrayList<ObjOrderLogList.Item> mDataset;

    /**
     * Guards mDataset in add, clear, sort, getItemAt and binding; getItemCount reads the size
     * without it.
     */
    private final Object mLockDataset = new Object();

    private OnEntryClickListener   mOnEntryClickListener    = null;   // interface
    private BaseActivity            mActivity               = null;



    public RecycleViewOrderLogListAdapter(BaseActivity _activity, ArrayList<ObjOrderLogList.Item> dataset){
        mDataset    = new ArrayList<>();

        mActivity = _activity;

        mDataset.clear();
        if(dataset!=null)
            mDataset.addAll(dataset);
    }

    /**
     * Appends to the end without notifying; follow it with a notify call on the main thread.
     */
    public void addItem(ObjOrderLogList.Item _new_item) {
        synchronized (mLockDataset) {
            this.mDataset.add(_new_item);
        }
    }

    /**
     * Clears without notifying, so the view needs a refresh afterwards.
     */
    public void clearItem() {
        synchronized (mLockDataset) {
            this.mDataset.clear();
        }
    }

    /**
     * Returns null at or past the end, e.g. position 2 of a 2-item list; negative positions must
     * not be passed.
     */
    public ObjOrderLogList.Item getItemAt(int position) {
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
    public void sort(Comparator<ObjOrderLogList.Item> _compare){
        synchronized (mLockDataset) {
            if(this.mDataset.size()>0)
                Collections.sort(this.mDataset, _compare);
        }
    }

    /**
     * A null entry or a missing AppCore instance skips binding, leaving the recycled row with its
     * previous entry's text.
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        synchronized (mLockDataset) {
            ObjOrderLogList.Item temp = this.mDataset.get(position);

            if (temp != null && AppCore.getInstance() != null ) {
                // 내용 분기

                holder.m_tvw_item_order_log_date.setText(temp.reg_datetime);
                // The old and new state codes go through the same mapping, so both columns read
                // consistently.
                holder.m_tvw_item_order_log_old_state.setText(ObjOrder.getStateStringId(temp.old_state_cd));
                holder.m_tvw_item_order_log_new_state.setText(ObjOrder.getStateStringId(temp.new_state_cd));
                holder.m_tvw_item_order_log_memo.setText(temp.log_body);
                holder.m_tvw_item_order_log_reg_id.setText(temp.reg_person_name);

            }

        }
    }

    /**
     * Captures the current listener, so it must be set before rows are created.
     */
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_order_log_list, parent, false);

        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return this.mDataset.size();
    }


    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView m_tvw_item_order_log_date   ;
        public TextView m_tvw_item_order_log_old_state   ;
        public TextView m_tvw_item_order_log_new_state;
        public TextView m_tvw_item_order_log_memo  ;
        public TextView m_tvw_item_order_log_reg_id  ;

        /**
         * Always 0 here, because getItemViewType is not overridden.
         */
        private int mViewType = 0;

        private  RecycleViewOrderLogListAdapter.OnEntryClickListener mOnEntryClickListener;

        public RecyclerItemViewHolder(View _v, int _viewType, RecycleViewOrderLogListAdapter.OnEntryClickListener _clickListener) {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener   = _clickListener;

            // Rows get a click handler only when a listener existed at creation.
            if(_clickListener != null) {
                _v.setOnClickListener(this);
            }

            m_tvw_item_order_log_date = (TextView) _v.findViewById(R.id.tvw_item_order_log_date);
            m_tvw_item_order_log_old_state = (TextView) _v.findViewById(R.id.tvw_item_order_log_old_state);
            m_tvw_item_order_log_new_state = (TextView) _v.findViewById(R.id.tvw_item_order_log_new_state);
            m_tvw_item_order_log_memo = (TextView) _v.findViewById(R.id.tvw_item_order_log_memo);
            m_tvw_item_order_log_reg_id = (TextView) _v.findViewById(R.id.tvw_item_order_log_reg_id);

        }

        @Override
        public void onClick(View v) {
            // Passes getLayoutPosition, which getItemAt maps back to a log entry.
            if(mOnEntryClickListener != null){
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
            }
        }

        public int getmViewType() {
            return mViewType;
        }
    }



    /**
     * Only holders created after this call use the new listener.
     */
    public  void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {this.mOnEntryClickListener = onEntryClickListener;}

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

}
