/*
 * Supplies the inherited small-order list with holders built from rv_item_order_small_list, each
 * given the inherited onEntryClickListener; binding and list handling are left to OrderAdapter.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OrderSmallViewHolder;

public class OrderSmallAdapter extends OrderAdapter<OrderSmallItem, OrderSmallViewHolder> {
    @NonNull
    @Override
    public OrderSmallViewHolder onCreateViewHolder(ViewGroup parent, int vewType) {
        Context ctx = parent.getContext();

        View rv_header = LayoutInflater.from(ctx).inflate(R.layout.rv_item_order_small_list,parent,false);
        return new OrderSmallViewHolder(rv_header, this.onEntryClickListener);
    }
}
