/*
 * Adds an optional multi-select mode to the inherited small-order list. Selection mode is on
 * exactly when selectedOrderIds is non-null. setOrderSelectable creates the set and
 * unsetOrderSelectable drops it, and both rebind every row so that onBindViewHolder shows or hides
 * the selection state. toggleSelectOrder flips one order id and rebinds that row. submitList trims
 * the set to the ids still present before passing the list to the superclass, and
 * getSelectedOrders maps the stored ids back to current items.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OrderControlViewHolder;

public class OrderControlAdapter extends OrderAdapter<OrderSmallItem, OrderControlViewHolder>{
    /**
     * Holds order ids rather than items, so a selection survives a new list as long as the same
     * order_id is still present.
     */
    private Set<Long> selectedOrderIds;

    public Collection<OrderSmallItem> getSelectedOrders() {
        if (this.selectedOrderIds == null) {
            // With selection mode off, an empty set is returned rather than null.
            return Collections.EMPTY_SET;
        }

        // The result follows the current list order, and stored ids with no matching row are left
        // out.
        return this.getCurrentList().stream()
                .filter(v -> this.selectedOrderIds.contains(v.order_id))
                .collect(Collectors.toList());
    }

    public void setOrderSelectable() {
        if (selectedOrderIds != null) {
            // A second call keeps the existing selections instead of clearing them.
            return;
        }
        selectedOrderIds = new HashSet<>();
        notifyItemRangeChanged(0, this.getCurrentList().size());
    }

    @Override
    public void submitList( @Nullable List<OrderSmallItem> list) {
        // Routing through the two-argument overload means this path also trims the selections.
        this.submitList(list, null);
    }

    /**
     * Must only be called while selectable, because selectedOrderIds is null otherwise; position
     * must index the current list.
     */
    public void toggleSelectOrder(int position) {
        OrderSmallItem small = this.getCurrentList().get(position);
        if (this.selectedOrderIds.contains(small.order_id)) {
            this.selectedOrderIds.remove(small.order_id);
        } else {
            this.selectedOrderIds.add(small.order_id);
        }
        this.notifyItemChanged(position);
    }

    public void unsetOrderSelectable() {
        this.selectedOrderIds = null;
        this.notifyItemRangeChanged(0, this.getCurrentList().size());
    }


    @NonNull
    @Override
    public OrderControlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int vewType) {
        Context ctx = parent.getContext();

        View rv_header = LayoutInflater.from(ctx).inflate(R.layout.rv_item_driver_order_list,parent,false);

        return new OrderControlViewHolder(rv_header,this.onEntryClickListener);
    }

    @Override
    public void submitList( @Nullable List<OrderSmallItem> list, @Nullable Runnable commitCallback) {
        // Example: with {5, 9} selected and a new list holding ids 9 and 12, the set becomes {9};
        // a null list empties the set but leaves selection mode on.
        if (this.selectedOrderIds != null) {
            // keep only the selections whose orders are still in the new list
            this.selectedOrderIds = list == null ? new HashSet<>() : list.stream()
                    .filter(v -> this.selectedOrderIds.contains(v.order_id))
                    .map(v -> v.order_id)
                    .collect(Collectors.toSet());
        }

        super.submitList(list, commitCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderControlViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Holders are recycled, so the selectable look must be removed explicitly rather than just
        // skipped.
        if (this.selectedOrderIds == null) {
            holder.unsetItemIsSelectable();
            return;
        }
        holder.setItemIsSelectable();

        OrderSmallItem small = this.getCurrentList().get(position);
        if (this.selectedOrderIds.contains(small.order_id) ) {
            holder.setItemIsSelected(small);
        } else {
            holder.unsetItemIsSelected(small);
        }
    }
}
