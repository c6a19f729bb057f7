/*
 * Backs a RecyclerView of notices. Each row, inflated from rv_item_notice_list, shows the item's
 * target, state, visibility mark, display period, heading and the registering and deleting user
 * with their times. The item copy is guarded by a private lock, and addItem, clearItem and sort
 * change it without notifying, so callers must follow them with a notify call. Clicks go from each
 * holder to the OnEntryClickListener captured when the holder was created, carrying the layout
 * position for getItemAt.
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
import melneren.companyuser.mobileapp.object.ObjNoticeList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewNoticeListAdapter extends RecyclerView.Adapter<RecycleViewNoticeListAdapter.RecyclerItemViewHolder> {

    /**
     * Adapter-owned copy filled from the constructor's list; null input leaves it empty.
     */
    private ArrayList<ObjNoticeList.Item> mDataset;

    /**
     * Guards mDataset in add, clear, sort, getItemAt and binding; getItemCount reads the size
     * without it.
     */
    private final Object mLockDataset = new Object();

    private OnEntryClickListener   mOnEntryClickListener    = null;   // interface
    private BaseActivity            mActivity               = null;



    public RecycleViewNoticeListAdapter(BaseActivity _activity, ArrayList<ObjNoticeList.Item> dataset){
        mDataset    = new ArrayList<>();
        mActivity   = _activity;

        mDataset.clear();
        if(dataset!=null)
            mDataset.addAll(dataset);
    }

    /**
     * Appends without notifying; follow it with a notify call on the main thread.
     */
    public void addItem(ObjNoticeList.Item _new_item) {
        synchronized (mLockDataset) {
            this.mDataset.add(_new_item);
        }
    }

    /**
     * Empties without notifying, so the caller must refresh the view.
     */
    public void clearItem() {
        synchronized (mLockDataset) {
            this.mDataset.clear();
        }
    }

    /**
     * Returns null for positions at or past the end, e.g. 5 in a 5-item list; negative positions
     * must not be passed.
     */
    public ObjNoticeList.Item getItemAt(int position) {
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
     * Sorts in place under the lock, and the view shows the new order only after the caller
     * notifies.
     */
    public void sort(Comparator<ObjNoticeList.Item> _compare){
        synchronized (mLockDataset) {
            if(this.mDataset.size()>0)
                Collections.sort(this.mDataset, _compare);
        }
    }

    /**
     * Binds every field of the notice into the holder. A null item or a missing AppCore instance
     * skips all of them, so the recycled row keeps its previous notice's text.
     */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        synchronized (mLockDataset) {
            ObjNoticeList.Item temp = this.mDataset.get(position);

            if (temp != null && AppCore.getInstance() != null ) {
                // 내용 분기

                if(temp.target_id <= 0){
                    // A target_id of zero or below, e.g. 0 or -1, takes this fixed label in place
                    // of target_name.
                    holder.m_tvw_target.setText("소속 전체");
                }
                else {
                    holder.m_tvw_target.setText(temp.target_name);
                }

                // The numeric state_cd is turned into display text by
                // ObjNoticeList.stateTypeValue.
                holder.m_tvw_state.setText(ObjNoticeList.stateTypeValue(temp.state_cd));

                // An is_show of 0 gets the first symbol; any other value, not only 1, gets the
                // second.
                holder.m_tvw_show.setText(temp.is_show==0? "\u2169":"\u25cb");
                // Period start and end are shown exactly as the strings received, with no parsing
                // or formatting.
                holder.m_tvw_s_date.setText(temp.show_begin_datetime);
                holder.m_tvw_e_date.setText(temp.show_end_datetime);

                holder.m_tvw_head.setText(temp.notice_head);

                holder.m_tvw_reg_name.setText(temp.reg_user_name);
                holder.m_tvw_reg_date.setText(temp.reg_datetime);
                // The deleter fields are set on every bind, so a recycled row cannot keep an
                // earlier notice's values; TextView shows null as empty text.
                holder.m_tvw_del_name.setText(temp.del_user_name);
                holder.m_tvw_del_date.setText(temp.del_datetime);


            }

        }
    }

    /**
     * Captures the current listener, so setOnEntryClickListener must come before rows are first
     * created.
     */
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_notice_list, parent, false);

        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return this.mDataset.size();
    }


    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView m_tvw_target   ;
        public TextView m_tvw_state    ;
        public TextView m_tvw_show ;

        public TextView m_tvw_s_date   ;
        public TextView m_tvw_e_date   ;

        public TextView m_tvw_head ;

        public TextView m_tvw_reg_name ;
        public TextView m_tvw_reg_date  ;
        public TextView m_tvw_del_name ;
        public TextView m_tvw_del_date ;

        /**
         * Always 0 here, because getItemViewType is not overridden.
         */
        private int mViewType = 0;

        private  RecycleViewNoticeListAdapter.OnEntryClickListener mOnEntryClickListener;

        public RecyclerItemViewHolder(View _v, int _viewType, RecycleViewNoticeListAdapter.OnEntryClickListener _clickListener) {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener   = _clickListener;

            // Without a listener the row receives no click handler.
            if(_clickListener != null) {
                _v.setOnClickListener(this);
            }

            m_tvw_target    = (TextView) _v.findViewById(R.id.tvw_item_notice_target);
            m_tvw_state     = (TextView) _v.findViewById(R.id.tvw_item_notice_state);
            m_tvw_show      = (TextView) _v.findViewById(R.id.tvw_item_notice_show);

            m_tvw_s_date = (TextView) _v.findViewById(R.id.tvw_item_notice_s_date);
            m_tvw_e_date = (TextView) _v.findViewById(R.id.tvw_item_notice_e_date);

            m_tvw_head = (TextView) _v.findViewById(R.id.tvw_item_notice_head);

            m_tvw_reg_name  = (TextView) _v.findViewById(R.id.tvw_item_notice_reg_name);
            m_tvw_reg_date  = (TextView) _v.findViewById(R.id.tvw_item_notice_reg_date);
            m_tvw_del_name  = (TextView) _v.findViewById(R.id.tvw_item_notice_del_name);
            m_tvw_del_date  = (TextView) _v.findViewById(R.id.tvw_item_notice_del_date);
        }

        @Override
        public void onClick(View v) {
            // Reports getLayoutPosition, which may differ from the adapter position while an
            // update is pending.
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
