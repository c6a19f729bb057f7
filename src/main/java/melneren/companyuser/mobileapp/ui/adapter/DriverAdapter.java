/*
 * Feeds a RecyclerView with Driver rows, each bound by DriverViewHolder. mLockDataset serialises
 * add, clear, lookup, sort and bind on the current list. The initial list is an immutable empty
 * list, so setList must supply a mutable list before addItem or clearItem can succeed. The entry
 * click listener is handed to each holder when it is created. updatePointAmount patches one
 * driver's points in place and redraws only that row.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.DriverViewHolder;

public class DriverAdapter extends RecyclerView.Adapter<DriverViewHolder> {
    /**
     * A private monitor rather than the list itself, since setList can swap the list object.
     */
    private final Object mLockDataset = new Object();
    /**
     * Immutable until replaced by setList; adding to it throws UnsupportedOperationException.
     */
    private List<Driver> mDataset = Collections.emptyList();
    private OnEntryClickListener mOnEntryClickListener = null;

    public interface OnEntryClickListener {
        void onEntryClick(View view, int id, int position);
    }

    public void addItem(Driver _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    public void clearItem() {
        synchronized (mLockDataset) {
            mDataset.clear();
        }
    }

    /**
     * Positions at or past the end return null instead of throwing.
     */
    public Driver getItemAt(int position) {
        if (mDataset == null)
            return null;

        synchronized ( mLockDataset ) {
            if (position >= mDataset.size())
                return null;

            return mDataset.get(position);
        }
    }

    public void sort( Comparator<Driver> _compare ) {
        synchronized ( mLockDataset ) {
            // The size check skips the sort entirely for an empty list.
            if( mDataset.size() > 0 )
                Collections.sort( mDataset, _compare );
        }
    }

    @NonNull
    @Override
    public DriverViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
        View itemView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.rv_item_main_driver_list, parent, false );
        return new DriverViewHolder( itemView, viewType, mOnEntryClickListener );
    }

    @Override
    public void onBindViewHolder( @NonNull DriverViewHolder holder, int position ) {
        synchronized ( mLockDataset ) {
            Driver data = mDataset.get(position);

            // Binding is skipped when the slot is null or AppCore has no instance, so the recycled
            // holder keeps its earlier content.
            if (data != null && AppCore.getInstance() != null) {
                holder.onBind(data);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Keeps the caller's list by reference; later add, clear and sort calls change that same list.
     */
    public void setList( List<Driver> drivers ) {
        mDataset = drivers;
    }

    public void setOnEntryClickListener( OnEntryClickListener _onEntryClickListener ) {
        mOnEntryClickListener = _onEntryClickListener;
    }

    /**
     * Finds the first driver whose id matches and copies over only the point amount, then notifies
     * that driver's index. If list entries 0, 1 and 2 hold ids 5, 9 and 12, an update for id 9
     * changes entry 1 and redraws position 1. No match changes nothing.
     */
    public void updatePointAmount( Driver driver ) {
        mDataset.stream()
                .filter( d -> d.getDriverId() == driver.getDriverId() )
                .findFirst()
                .ifPresent( d -> {
                    d.setDriverPointAmount( driver.getDriverPointAmount() );
                    notifyItemChanged( mDataset.indexOf(d) );
                } );
    }
}
