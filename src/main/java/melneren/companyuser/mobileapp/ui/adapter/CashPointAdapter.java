/*
 * Backs a RecyclerView with a private list of cash-point items, each bound by a
 * CashPointViewHolder inflated from rv_item_cash_point_list. Items are appended in batches through
 * addAll, which reports only the inserted range, or all removed with clear. getLastNid exposes the
 * id of the current last item. getItemAt, sort and onBindViewHolder synchronize on a single lock
 * object.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjCashPointList;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.CashPointViewHolder;

public class CashPointAdapter extends RecyclerView.Adapter<CashPointViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View v, int type, int pos);
    }

    private ArrayList<ObjCashPointList.Item> mDataset = null;
    private OnEntryClickListener mOnEntryClickListener = null;
    /**
     * Monitor held by getItemAt, sort and onBindViewHolder around their list access.
     */
    private Object mLockDataset = new Object();

    public CashPointAdapter() {
        mDataset = new ArrayList<>();
    }

    /**
     * Copies the given items into a new list, so later changes to the caller's list don't reach
     * the adapter; null gives an empty adapter.
     */
    public CashPointAdapter(ArrayList<ObjCashPointList.Item> dataset) {
        mDataset = new ArrayList<>();
        if (dataset != null) {
            mDataset.addAll(dataset);
        }
    }

    /**
     * Appends after the existing rows and reports only the new range: with 5 rows and 3 new items,
     * positions 5 to 7 are reported as inserted.
     */
    public void addAll(ArrayList<ObjCashPointList.Item> item_list) {
        int start = mDataset.size();
        mDataset.addAll(item_list);
        notifyItemRangeInserted(start, item_list.size());
    }

    public void clear() {
        mDataset.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null, not an exception, when idx is at or past the end of the list.
     */
    public ObjCashPointList.Item getItemAt(int idx) {
        if (mDataset == null)
            return null;

        ObjCashPointList.Item res_item = null;
        synchronized (mLockDataset) {
            if (idx < mDataset.size())
                res_item = mDataset.get(idx);
        }
        return res_item;
    }

    /**
     * Returns -1 for an empty list, otherwise the nid of whichever item is last in the current
     * order, which sort can change.
     */
    public Long getLastNid() {
        if(mDataset.isEmpty()) {
            return new Long(-1);
        } else {
            return mDataset.get(mDataset.size()-1).nid;
        }
    }

    /**
     * Sorts in place and sends no change notification, so the caller has to refresh the
     * RecyclerView afterwards.
     */
    public void sort(Comparator<ObjCashPointList.Item> _compare) {
        synchronized (mLockDataset) {
            if(mDataset.size() > 0) {
                Collections.sort(mDataset, _compare);
            }
        }
    }

    @Override
    public void onBindViewHolder(CashPointViewHolder holder, int position) {
        synchronized (mLockDataset) {
            holder.onBind(mDataset.get(position));
        }
    }

    /**
     * Each holder receives the listener that is current when it is created, so
     * setOnEntryClickListener has to be called before rows are created.
     */
    @Override
    public CashPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_cash_point_list, parent, false);

        return new CashPointViewHolder(view, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }
}
