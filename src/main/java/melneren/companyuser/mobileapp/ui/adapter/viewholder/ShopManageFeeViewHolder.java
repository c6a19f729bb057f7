/*
 * Holds the text views of one fee row: an order-count range, a fee amount and two discount values.
 * It keeps the view type passed in by its creator and reports that stored value, with the layout
 * position, to the adapter's listener on each click. With no listener, no click handler is set at
 * all.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.ui.adapter.ShopManageFeeAdapter;

public class ShopManageFeeViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

    // Global Variables ===============================================
    private final int mViewType;

    private final ShopManageFeeAdapter.OnEntryClickListener mOnEntryClickListener;

    public TextView m_tvw_monthly_order_count_start = null;
    public TextView m_tvw_monthly_order_count_end = null;
    public TextView m_tvw_monthly_fee_amount = null;
    public TextView m_tvw_monthly_discount_per_order = null;
    public TextView m_tvw_monthly_discount_max = null;
    // ================================================================

    public ShopManageFeeViewHolder(@NonNull View _v, int _viewType, ShopManageFeeAdapter.OnEntryClickListener _clickListener) {
        super(_v);

        // Stored here rather than read from getItemViewType, so clicks and getmViewType report
        // whatever value the creator passed.
        this.mViewType = _viewType;
        this.mOnEntryClickListener = _clickListener;
        if( _clickListener != null )
            _v.setOnClickListener(this);

        m_tvw_monthly_order_count_start         = _v.findViewById(R.id.tvw_monthly_order_count_start);
        m_tvw_monthly_order_count_end          = _v.findViewById(R.id.tvw_monthly_order_count_end);
        m_tvw_monthly_fee_amount = _v.findViewById(R.id.tvw_monthly_fee_amount);
        m_tvw_monthly_discount_per_order = _v.findViewById(R.id.tvw_monthly_discount_per_order);
        m_tvw_monthly_discount_max = _v.findViewById(R.id.tvw_monthly_discount_max);
    }

    @Override
    public void onClick(View v) {
        // The null check repeats the constructor's guard, since onClick is public and can be
        // called directly.
        if( mOnEntryClickListener != null ) {
            mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }
    }

    public int getmViewType() { return mViewType; }
}
