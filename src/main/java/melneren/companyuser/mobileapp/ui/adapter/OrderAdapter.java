/*
 * Serves as the base for order lists built on ListAdapter, which diffs each submitted list against
 * the previous one through an AsyncDiffer. Identity and content checks are left to Order's own
 * areItemsTheSame and areContentsTheSame. Subclasses create the view holders and can read the
 * stored click listener when they do.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.Order;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OrderViewHolder;

public abstract class OrderAdapter<T extends Order, VH extends OrderViewHolder> extends ListAdapter<T, VH> {
    protected OnEntryClickListener onEntryClickListener = null;

    public OrderAdapter() {
        // The diff callback delegates both checks to the old item, so Order subclasses decide what
        // counts as the same item and what counts as unchanged content.
        super(new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.areItemsTheSame(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                return oldItem.areContentsTheSame(newItem);
            }
        }).build());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T data = getItem(position);
        // A null item leaves the holder unbound, keeping whatever it showed before.
        if (data != null) {
            holder.onBind(data);
        }
    }

    /**
     * Kept in a protected field for subclasses; holders created before this call do not see a
     * newly set listener unless the subclass reads it at bind time.
     */
    public void setOnEntryClickListener(OnEntryClickListener _onEntryClickListener) {
        onEntryClickListener = _onEntryClickListener;
    }
}
