/*
 * Backs a RecyclerView with a list of Driver objects, each shown by a DeniedDriverViewHolder
 * inflated from rv_item_deny_driver_list. Rows are removed either by position or by driver id.
 * Each removal is reported to the RecyclerView for that single position, so only that row goes
 * away.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.IntStream;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.DeniedDriverViewHolder;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OnEntryClickListener;

public class DenyDriverListAdapter extends RecyclerView.Adapter<DeniedDriverViewHolder>{

    private OnEntryClickListener mOnEntryClickListener = null;
    /**
     * This is the caller's list itself, not a copy, so removals made here also shrink the caller's
     * list.
     */
    private List<Driver> mDataset;

    public DenyDriverListAdapter(List<Driver> drivers) {
        mDataset = drivers;
    }

    public void remove(int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Finds the first index whose driver id matches and removes that row: with ids [4, 7, 7],
     * removing 7 drops index 1 only. With no match, getAsInt throws NoSuchElementException, which
     * is caught, so the list stays unchanged.
     */
    public void removeByDriverId(int driverId) {

        try {
            remove(IntStream.range(0, mDataset.size())
                    .filter(i -> (mDataset.get(i).getDriverId() == driverId))
                    .findFirst()
                    .getAsInt());
        } catch (NoSuchElementException e) {

        }
    }

    public Driver getItemAt(int position) {
        return mDataset.get(position);
    }

    @Override
    public void onBindViewHolder(DeniedDriverViewHolder holder, int position) {
        holder.onBind(mDataset.get(position));
    }

    @Override
    public DeniedDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_deny_driver_list, parent, false);

        // The listener is handed to each holder when that holder is created.
        return new DeniedDriverViewHolder(view, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }
}
