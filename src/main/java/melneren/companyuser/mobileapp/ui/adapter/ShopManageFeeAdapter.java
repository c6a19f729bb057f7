/*
 * Holds monthly management-fee tiers for a RecyclerView. Each row shows an order-count range, a
 * fee, a per-order discount and a discount cap, with a selected background when the tier's
 * isChecked flag is set. The constructor copies the given list, and callers then change it with
 * addItem, delItem, clearItem and sort. getNextItem and getPriorItem read neighbours by finding a
 * tier's index by nid through getPosition and then going through the bounds-checked getItemAt. The
 * activity argument is not kept, and no method notifies the view of changes.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjShopManagementFeeMonthlyList;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.ShopManageFeeViewHolder;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopManageFeeAdapter extends RecyclerView.Adapter<ShopManageFeeViewHolder> {
    private final Object mLockDataset = new Object();
    private final ArrayList<ObjShopManagementFeeMonthlyList.Item> mDataset = new ArrayList<>();

    private OnEntryClickListener mOnEntryClickListener = null;

    public interface OnEntryClickListener {
        void onEntryClick(View view, int position, int type);
    }

    public ShopManageFeeAdapter(
            BaseActivity _activity,
            ArrayList<ObjShopManagementFeeMonthlyList.Item> _item_list
    ) {
        // Copies the entries into the adapter's own list, so later changes to _item_list do not
        // reach the adapter; a null list leaves it empty.
        mDataset.clear();
        if (_item_list != null)
            mDataset.addAll(_item_list);
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }

    public void clearItem() {
        synchronized (mLockDataset) {
            mDataset.clear();
        }
    }

    public void addItem(ObjShopManagementFeeMonthlyList.Item _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    public ObjShopManagementFeeMonthlyList.Item getItemAt(int position) {
        synchronized (mLockDataset) {
            // Checks both bounds, so the out-of-range indexes that getNextItem and getPriorItem
            // can compute give null rather than an exception.
            if (position >= mDataset.size() || position < 0)
                return null;
            else return mDataset.get(position);
        }
    }


    /**
     * Returns the entry at the highest index, or null on an empty list.
     */
    public ObjShopManagementFeeMonthlyList.Item getLastItem() {
        if (mDataset.size() > 0)
            return mDataset.get(mDataset.size() - 1);
        else
            return null;
    }

    /**
     * Removes the first entry equal by equals, unlike getPosition, which matches by nid; returns
     * whether one was removed.
     */
    public boolean delItem(ObjShopManagementFeeMonthlyList.Item _item) {
        synchronized (mLockDataset) {
            return mDataset.remove(_item);
        }
    }

    public ObjShopManagementFeeMonthlyList.Item getNextItem(ObjShopManagementFeeMonthlyList.Item _item) {
        // When _item is not found, getPosition gives -1, so this returns the entry at index 0;
        // after the last entry the index equals the size and the result is null.
        int nextPos = getPosition(_item) + 1;
        return getItemAt(nextPos);
    }

    /**
     * Linear scan comparing nid with ==; the first match wins, so duplicate nids resolve to the
     * earliest index.
     */
    public int getPosition(@NotNull ObjShopManagementFeeMonthlyList.Item _item) {
        for (int i = 0; i < mDataset.size(); i++) {
            if (_item.nid == mDataset.get(i).nid) {
                return i;
            }
        }

        //item을 찾지 못했을 때 -1 반환
        return -1;
    }

    /**
     * Hands out the internal list itself, so a caller's changes show in the adapter; the lock
     * covers only reading the field.
     */
    public ArrayList<ObjShopManagementFeeMonthlyList.Item> getList() {
        synchronized (mLockDataset) {
            return mDataset;
        }
    }

    public ObjShopManagementFeeMonthlyList.Item getPriorItem(ObjShopManagementFeeMonthlyList.Item _item) {
        // A missing item gives -1 - 1 = -2 and the first entry gives -1; through getItemAt both
        // return null.
        int priorPos = getPosition(_item) - 1;
        return getItemAt(priorPos);
    }

    public void sort(Comparator<ObjShopManagementFeeMonthlyList.Item> _compare) {
        synchronized (mLockDataset) {
            if (mDataset.size() > 0) {
                Collections.sort(mDataset, _compare);
            }
        }
    }

    @Override
    public ShopManageFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_shop_manage_list, parent, false);
        // Each holder keeps the listener set at its creation, so a later setOnEntryClickListener
        // reaches only holders built after it.
        return new ShopManageFeeViewHolder(view, viewType, mOnEntryClickListener);
    }

    @Override
    public void onBindViewHolder(ShopManageFeeViewHolder holder, int position) {
        synchronized (mLockDataset) {
            ObjShopManagementFeeMonthlyList.Item _item = mDataset.get(position);
            if (_item != null && AppCore.getInstance() != null) {
                // Each value becomes text by joining with an empty string, so numbers show with no
                // grouping or currency format.
                holder.m_tvw_monthly_order_count_start.setText("" + _item.monthly_order_count_start);
                holder.m_tvw_monthly_order_count_end.setText("" + _item.monthly_order_count_end);
                holder.m_tvw_monthly_fee_amount.setText("" + _item.monthly_fee_amount);
                holder.m_tvw_monthly_discount_per_order.setText("" + _item.monthly_discount_per_order);
                holder.m_tvw_monthly_discount_max.setText("" + _item.monthly_discount_max);

                // Both branches set every background, so a recycled row never keeps the selected
                // look of a tier bound to it earlier.
                if(_item.isChecked) {
                    holder.m_tvw_monthly_order_count_start.setBackgroundResource(R.drawable.shape_item_bg_sel);
                    holder.m_tvw_monthly_order_count_end.setBackgroundResource(R.drawable.shape_item_bg_sel);
                    holder.m_tvw_monthly_fee_amount.setBackgroundResource(R.drawable.shape_item_bg_sel);
                    holder.m_tvw_monthly_discount_per_order.setBackgroundResource(R.drawable.shape_item_bg_sel);
                    holder.m_tvw_monthly_discount_max.setBackgroundResource(R.drawable.shape_item_bg_sel);

                }else{
                    holder.m_tvw_monthly_order_count_start.setBackgroundResource(R.drawable.shape_item_bg);
                    holder.m_tvw_monthly_order_count_end.setBackgroundResource(R.drawable.shape_item_bg);
                    holder.m_tvw_monthly_fee_amount.setBackgroundResource(R.drawable.shape_item_bg);
                    holder.m_tvw_monthly_discount_per_order.setBackgroundResource(R.drawable.shape_item_bg);
                    holder.m_tvw_monthly_discount_max.setBackgroundResource(R.drawable.shape_item_bg);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

}
