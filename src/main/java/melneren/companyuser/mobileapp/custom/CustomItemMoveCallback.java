/*
 * Handles drag reordering for a RecyclerView through ItemTouchHelper. Each drag step reports the
 * dragged and target adapter positions to the ItemTouchHelperAdapter, and a swipe reports the
 * swiped position. The adapter owns the list, so it must move or remove the item itself.
 */
package melneren.companyuser.mobileapp.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets rows be dragged up and down; every move and dismissal is handed to the adapter.
 */
public class CustomItemMoveCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter m_adapter;

    public CustomItemMoveCallback(ItemTouchHelperAdapter _adapter) {
        m_adapter = _adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows can be dragged up or down; the swipe argument 0 turns on no swipe direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        m_adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took place, so the next step is measured
        // from the target position.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        m_adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPos, int targetPos);

        void onItemDismiss(int pos);
    }
}
