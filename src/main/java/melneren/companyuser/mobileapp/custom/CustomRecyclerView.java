/*
 * Keeps an optional empty view in step with the adapter. setAdapter moves one observer from the
 * old adapter to the new one. The item count is rechecked on each insert, removal or full change,
 * and on each setAdapter or setEmptyView call. The empty view shows at count 0 and is GONE
 * otherwise, and the two setters may be called in either order.
 */
package melneren.companyuser.mobileapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view while its adapter holds no items.
 */
public class CustomRecyclerView extends RecyclerView {
    private View m_empty_view = null;

    /**
     * Only these three events change the item count; moves and range updates leave the count as it
     * was.
     */
    private final AdapterDataObserver m_observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void checkIfEmpty() {
        // With no empty view or no adapter, for example after setAdapter(null), the empty view
        // keeps its last visibility.
        if (m_empty_view != null && getAdapter() != null) {
            m_empty_view.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer comes off the old adapter first, so that adapter no longer toggles the
        // empty view.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(m_observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(m_observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View _empty_view) {
        m_empty_view = _empty_view;
        checkIfEmpty();
    }
}
