/*
 * Base holder for order rows. It registers itself as the item view's click handler only when a
 * listener is given. It forwards each click as the view, the holder's item view type and its
 * layout position. Subclasses supply onBind for their Order type.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.Order;

/**
 * 콘텐츠 클릭 리스너를 내장한 기본 항목 뷰홀더.
 */
public abstract class OrderViewHolder<T extends Order> extends RecyclerView.ViewHolder
        implements OnBindObjOrderItem<T>, View.OnClickListener {
    protected final OnEntryClickListener clickListener;

    public OrderViewHolder(@NonNull View itemView, OnEntryClickListener _clickListener) {
        super(itemView);
        if( _clickListener != null ) {
            itemView.setOnClickListener(this);
        }
        this.clickListener = _clickListener;
    }

    /**
     * 콘텐츠에 대한 클릭 리스너.
     */
    @Override
    public void onClick(View view) {
        if( clickListener != null ){
            clickListener.onEntryClick(view, getItemViewType(), getLayoutPosition());
        }
    }
}
