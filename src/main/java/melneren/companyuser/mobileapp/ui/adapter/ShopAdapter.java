/*
 * Feeds a RecyclerView of shop entries from a list that callers fill with clearItem and addItem or
 * replace with setList. Each row comes from one layout and goes to ShopViewHolder with the
 * entry-click listener current when the holder is created, so setOnEntryClickListener has to come
 * before rows are built. Binding hands the entry to the holder only while AppCore has an instance.
 * No method here notifies the view, so callers report changes themselves.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.ShopViewHolder;

public class ShopAdapter extends RecyclerView.Adapter<ShopViewHolder> {
    /**
     * Guards mDataset in clearItem, addItem, getItemAt, sort and onBindViewHolder.
     */
    private final Object mLockDataset = new Object();
    private List<ObjShopList.Item> mDataset = null;

    private OnEntryClickListener mOnEntryClickListener;

    public ShopAdapter() {
        mDataset = new ArrayList<>();
        mOnEntryClickListener = null;
        mDataset.clear();
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }

    /**
     * Keeps the caller's list itself, so later clearItem and addItem calls change that same list.
     */
    public void setList(List<ObjShopList.Item> _new_list) {
        mDataset = _new_list;
    }

    public void clearItem() {
        synchronized (mLockDataset) {
            mDataset.clear();
        }
    }

    public void addItem(ObjShopList.Item _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    /**
     * Returns null when there is no list or the position is at or past the end.
     */
    public ObjShopList.Item getItemAt(int position) {
        if (mDataset == null)
            return null;

        synchronized (mLockDataset) {
            if (position >= mDataset.size() )
                return null;
            return mDataset.get(position);
        }
    }

    public void sort(Comparator<ObjShopList.Item> _compare) {
        synchronized (mLockDataset) {
            if (mDataset.size() > 0) {
                Collections.sort(mDataset, _compare);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopViewHolder holder, int position) {
        synchronized (mLockDataset) {
            ObjShopList.Item _item = mDataset.get(position);
            // A null entry, or no AppCore instance, skips binding and leaves the recycled row
            // showing what it held before.
            if (_item != null && AppCore.getInstance() != null) {
                holder.onBind(_item);
            }
        }
    }

    public interface OnEntryClickListener {
        void onEntryClick(View view, int position, int type);
    }

    @NonNull
    @Override
    public ShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_main_shop_list, parent, false);

        // The listener is captured per holder, so a listener set later reaches only holders
        // created after it.
        return new ShopViewHolder(view, viewType, mOnEntryClickListener);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }


}
