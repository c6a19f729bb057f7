/*
 * Backs a RecyclerView of messages. The adapter keeps its own copy of the items behind a private
 * lock and binds each item into a row inflated from rv_item_message_list. Callers fill or reorder
 * the copy with addItem, clearItem and sort, none of which notifies the view, so a notify call
 * must follow before the list redraws. Row clicks travel from the view holder to the
 * OnEntryClickListener that was set when the holder was created, carrying the row's layout
 * position, which getItemAt can turn back into an item.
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
import melneren.companyuser.mobileapp.object.ObjMessageList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewMessageListAdapter extends RecyclerView.Adapter<RecycleViewMessageListAdapter.RecyclerItemViewHolder> {

    /**
     * Adapter-owned list; the constructor copies the caller's items into a new ArrayList, so later
     * changes to the caller's list are not seen here.
     */
    private ArrayList<ObjMessageList.Item> mDataset;
    /**
     * Guards mDataset in add, clear, sort, getItemAt and binding; getItemCount reads the size
     * without it.
     */
    private final Object mLockDataset = new Object();

    private OnEntryClickListener   mOnEntryClickListener    = null;   // interface
    /**
     * Used to resolve the sent and received label strings while binding.
     */
    private BaseActivity            mActivity               = null;



    /**
     * A null dataset leaves the adapter empty rather than failing.
     */
    public RecycleViewMessageListAdapter(BaseActivity _activity, ArrayList<ObjMessageList.Item> dataset){
        mDataset    = new ArrayList<>();

        mActivity   = _activity;

        mDataset.clear();
        if(dataset!=null)
            mDataset.addAll(dataset);
    }

    /**
     * Appends to the end without notifying the RecyclerView; follow it with notifyItemInserted or
     * notifyDataSetChanged on the main thread.
     */
    public void addItem(ObjMessageList.Item _new_item) {
        synchronized (mLockDataset) {
            this.mDataset.add(_new_item);
        }
    }

    /**
     * Empties the copy without notifying, so the view keeps showing stale rows until the caller
     * refreshes it.
     */
    public void clearItem() {
        synchronized (mLockDataset) {
            this.mDataset.clear();
        }
    }

    /**
     * Returns null for a position at or past the end, e.g. position 3 of a 3-item list; the
     * position must not be negative, because that goes straight to ArrayList.get.
     */
    public ObjMessageList.Item getItemAt(int position) {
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
     * Sorts the copy in place under the lock; the displayed rows keep their old order until the
     * caller notifies the adapter.
     */
    public void sort(Comparator<ObjMessageList.Item> _compare){
        synchronized (mLockDataset) {
            if(this.mDataset.size()>0)
                Collections.sort(this.mDataset, _compare);
        }
    }

    /**
     * Fills a recycled row from the item at position. When the item is null or AppCore has no
     * instance, nothing is set, so the row keeps whatever the holder showed for its previous item.
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        synchronized (mLockDataset) {
            ObjMessageList.Item temp = this.mDataset.get(position);

            if (temp != null && AppCore.getInstance() != null ) {
                // 내용 분기

                holder.m_tvw_head.setText(temp.head);
                holder.m_tvw_body_0.setText(temp.reg_date);
                holder.m_tvw_body_1.setText(temp.body);

                // msg_type 0: received message
                if(temp.msg_type==0){
                    holder.m_tvw_msg_type.setText(mActivity.getString(R.string.recv_msg));
                    holder.m_tvw_msg_type.setBackgroundResource(R.drawable.shape_order_detail_address);
                }
                else{
                    // Any msg_type other than 0, such as 1 or -1, takes the sent label and the
                    // other background.
                    holder.m_tvw_msg_type.setText(mActivity.getString(R.string.send_msg));
                    holder.m_tvw_msg_type.setBackgroundResource(R.drawable.shape_order_detail_new_address);
                }

                // The sender line is hidden when reg_person is empty. The else branch must restore
                // VISIBLE because a recycled holder may still be hidden from an earlier item.
                if(TsUtil.isEmptyString(temp.reg_person))
                    holder.m_tvw_reg_person.setVisibility(View.GONE);
                else {
                    holder.m_tvw_reg_person.setVisibility(View.VISIBLE);
                    holder.m_tvw_reg_person.setText(temp.reg_person);
                }



            }

        }
    }

    /**
     * The listener is captured when the holder is created, so setOnEntryClickListener must be
     * called before rows are first laid out; holders built earlier keep the old or null listener.
     */
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_message_list, parent, false);

        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return this.mDataset.size();
    }

    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView     m_tvw_head      ;
        public TextView     m_tvw_body_0    ;
        public TextView     m_tvw_body_1    ;
        public TextView     m_tvw_msg_type  ;
        public TextView     m_tvw_reg_person;

        /**
         * Holds the viewType given to onCreateViewHolder; because getItemViewType is not
         * overridden, this is always 0.
         */
        private int mViewType = 0;

        private  RecycleViewMessageListAdapter.OnEntryClickListener mOnEntryClickListener;

        public RecyclerItemViewHolder(View _v, int _viewType, RecycleViewMessageListAdapter.OnEntryClickListener _clickListener) {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener   = _clickListener;

            // Without a listener the row gets no click handler at all.
            if(_clickListener != null) {
                _v.setOnClickListener(this);
            }

            m_tvw_head          = (TextView) _v.findViewById(R.id.tvw_head);
            m_tvw_body_0        = (TextView) _v.findViewById(R.id.tvw_body_0);
            m_tvw_body_1        = (TextView) _v.findViewById(R.id.tvw_body_1);
            m_tvw_msg_type      = (TextView) _v.findViewById(R.id.tvw_msg_type);
            m_tvw_reg_person    = (TextView) _v.findViewById(R.id.tvw_reg_person);
        }

        /**
         * Reports getLayoutPosition, which can differ from the adapter position while an update is
         * still pending.
         */
        @Override
        public void onClick(View v) {
            if(mOnEntryClickListener != null){
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
            }
        }

        public int getmViewType() {
            return mViewType;
        }
    }



    /**
     * Affects only holders created after this call.
     */
    public  void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {this.mOnEntryClickListener = onEntryClickListener;}

    public interface OnEntryClickListener {
        void onEntryClick(View view, int viewType, int position);
    }

}
