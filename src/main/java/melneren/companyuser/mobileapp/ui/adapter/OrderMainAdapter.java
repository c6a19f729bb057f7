/*
 * Keeps main-screen orders in a SortedList whose order is read from the OrderFilter singleton, and
 * ListCallback forwards each list change to the RecyclerView. Beside the list it keeps orders, a
 * set of added order ids, and drivers, a map from driver id to a Driver built from orders whose
 * driver_id is positive. add, addAll and replaceAll feed items into all three structures, while
 * remove and stateChange find an order by scanning the list for its order_id. stateChange reloads
 * the order from the local database on a worker thread and blocks until it returns. It then moves
 * the order between drivers and applies the change, and finally re-sorts, inserts or drops the row
 * depending on whether the filter still accepts it.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OrderMainViewHolder;

public class OrderMainAdapter extends RecyclerView.Adapter<OrderMainViewHolder> {
    private static final String TAG = "OrderMainAdapter";
    private        final SortedList.Callback<OrderMainItem> callback;
    private        final SortedList<OrderMainItem> list;

    /**
     * Maps a driver id to the Driver object that collects that driver's orders; setItemToDriver
     * and stateChange fill it.
     */
    private final Map<Integer, OrderMainItem.Driver> drivers;
    /**
     * Records ids of orders put into the list; remove checks it before scanning.
     */
    private final Set<Long> orders;

    private OnEntryClickListener listener;

    /**
     * Turns SortedList events into adapter notify calls and supplies the sort order and identity
     * rules.
     */
    private static class ListCallback extends SortedList.Callback<OrderMainItem> {
        private final RecyclerView.Adapter adapter;
        public ListCallback(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onInserted(int position, int count) {
            this.adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            this.adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * The rules are checked in turn, and the first one that separates the two items decides
         * the result.
         */
        @Override
        public int compare(OrderMainItem o1, OrderMainItem o2) {
            OrderFilter filter = OrderFilter.getInstance();
            // Example: with the state-7 flag on, o1 in state 7 and o2 in state 3 gives 1, so o1
            // sorts below o2 whatever their dates.
            if (filter.getIsFixState7Bottom()) {
                if (o1.state_cd != 7 && o2.state_cd == 7) {
                    return -1;
                } else if (o1.state_cd == 7 && o2.state_cd != 7) {
                    return 1;
                }
            }
            if (filter.getIsFixState6Bottom()) {
                if (o1.state_cd != 6 && o2.state_cd == 6) {
                    return -1;
                } else if (o1.state_cd == 6 && o2.state_cd != 6) {
                    return 1;
                }
            }
            if (filter.getIsFixState0Bottom()) {
                if (o1.state_cd != 0 && o2.state_cd == 0) {
                    return -1;
                } else if (o1.state_cd == 0 && o2.state_cd != 0) {
                    return 1;
                }
            }
            // When this flag is on, shared orders go after unshared ones among items the state
            // rules did not separate.
            if (filter.getIsFixShareCall()) {
                if (!o1.is_shared && o2.is_shared) {
                    return -1;
                } else if (o1.is_shared && !o2.is_shared) {
                    return 1;
                }
            }
            // Order 1 sorts by date ascending, 2 by state ascending and 3 by state descending, and
            // any other value sorts by date descending; every tie falls back to order_id
            // ascending.
            switch (filter.getOrderBy()) {
                case 1: {
                    int diff = Long.compare(o1.date_2_ticks, o2.date_2_ticks);
                    if (diff == 0) {
                        return Long.compare(o1.order_id, o2.order_id);
                    }
                    return diff;
                }
                case 2: {
                    int diff = Long.compare(o1.state_cd, o2.state_cd);
                    if ( diff == 0 ) {
                        return Long.compare(o1.order_id, o2.order_id);
                    }
                    return diff;
                }
                case 3: {
                    int diff = Long.compare(o2.state_cd, o1.state_cd);
                    if ( diff == 0 ) {
                        return Long.compare(o1.order_id, o2.order_id);
                    }
                    return diff;
                }
                default: {
                    int diff = Long.compare(o2.date_2_ticks, o1.date_2_ticks);
                    if (diff == 0) {
                        return Long.compare(o1.order_id, o2.order_id);
                    }
                    return diff;
                }
            }
        }

        @Override
        public boolean areContentsTheSame(OrderMainItem oldItem, OrderMainItem newItem) {
            // SortedList uses this to decide whether a matched item needs an onChanged
            // notification.
            return oldItem.areContentsTheSame(newItem);
        }

        @Override
        public boolean areItemsTheSame(OrderMainItem item1, OrderMainItem item2) {
            // SortedList uses this to recognise two instances as the same row.
            return item1.areItemsTheSame(item2);
        }

        @Override
        public void onChanged(int position, int count) {
            this.adapter.notifyItemRangeChanged(position, count);
        }
    }

    /**
     * Skips orders whose driver_id is zero or negative; otherwise it adds the order to that
     * driver's Driver, or creates one with order.setDriver() on the first order seen for that id.
     */
    private void setItemToDriver(OrderMainItem order) {
        int driver_id = order.driver_id;
        if (driver_id <= 0) { return; }
        if (this.drivers.containsKey(driver_id)) {
            this.drivers.get(order.driver_id).putOrder(order);
        } else {
            this.drivers.put(driver_id, order.setDriver());
        }
    }

    public OrderMainAdapter() {
        this.drivers = new HashMap<>();
        // Both the id set and the sorted list are presized for 10000 entries.
        this.orders = new HashSet<>(10000);
        this.callback = new ListCallback(this);
        this.list = new SortedList<>(OrderMainItem.class, this.callback, 10000);
    }

    /**
     * Looks for an existing row with the same order_id; a match is overwritten in place and
     * re-sorted, because the new values may move its sort key.
     */
    public void add(OrderMainItem order) {
        OrderMainItem select_item = null;
        int pos = -1;
        for (int i=0;i<this.list.size();i++) {
            if (this.list.get(i).order_id == order.order_id) {
                select_item = this.list.get(i);
                pos = i;
                break;
            }
        }
        if (select_item == null) {
            this.list.add(order);
        } else {
            this.list.updateItemAt(pos, order);
            this.list.recalculatePositionOfItemAt(pos);
        }
        this.orders.add(order.order_id);
        this.setItemToDriver(order);
    }

    /**
     * Unlike add, this does not scan for rows that already carry the same order_id before adding
     * the batch.
     */
    public void addAll(List<OrderMainItem> orders) {
        for (OrderMainItem order: orders) {
            this.setItemToDriver(order);
            this.orders.add(order.order_id);
        }
        this.list.addAll(orders);
    }

    /**
     * Does nothing for an order id never recorded, which avoids the scan.
     */
    public void remove(ObjOrder old_order) {
        if (!this.orders.contains(old_order.order_id)) {
            return;
        }
        for (int i=0;i<this.list.size();i++) {
            OrderMainItem item = list.get(i);
            if (this.list.get(i).order_id != old_order.order_id) {
                continue;
            }
            this.list.remove(item);
            this.orders.remove(item.order_id);
            // The removed item takes old_order's state and goes back to its driver, so the Driver
            // keeps the final state after the row is gone.
            item.state_cd = old_order.state_cd;
            if (this.drivers.containsKey(item.driver_id)) {
                this.drivers.get(item.driver_id).putOrder(item);
            }
            break;
        }
    }

    public void replaceAll(List<OrderMainItem> orders) {
        // A null list leaves everything unchanged.
        if (orders == null) { return; }
        for (OrderMainItem order: orders) {
            this.setItemToDriver(order);
            this.orders.add(order.order_id);
        }
        // SortedList.replaceAll swaps in the new content and sends only the resulting insert,
        // remove, move and change events.
        this.list.replaceAll(orders);
    }

    public void stateChange(ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE change) {
        OrderMainItem select_item = null;
        // stays at list size when the order is not in the list
        int pos = this.list.size();
        for (int i=0;i<this.list.size();i++) {
            if (this.list.get(i).order_id == change.m_order_id) {
                select_item = this.list.get(i);
                pos = i;
                break;
            }
        }

        // The database read runs on a new cached thread pool, and future.get blocks the calling
        // thread until the read finishes.
        Future<ObjOrder> future = Executors.newCachedThreadPool().submit(new Callable<ObjOrder>() {
            @Override
            public ObjOrder call() throws Exception {
                ObjOrder order = AppCore.getInstance().getDatabase().objOrderDAO().select(change.m_order_id);
                return order;
            }
        });

        try {
            ObjOrder order = future.get();
            // If the order is missing from the database, neither the list nor the drivers change.
            if (order == null) {
                return;
            }

            if (select_item == null) {
                // An order not yet in the list gets a fresh item built from the database record.
                select_item = new OrderMainItem(order);
            }

            // 드라이버 변경
            if (change.m_old_driver_id > 0 && this.drivers.containsKey(change.m_old_driver_id)) {
                // The item leaves its old driver before changeState updates it.
                this.drivers.get(change.m_old_driver_id).removeOrder(select_item);
            }

            // 상태 변경
            select_item.changeState(change);
            order.changeState(change);

            // The item joins its new driver; if that driver has no entry yet, one is created with
            // select_item.setDriver().
            if (change.m_new_driver_id > 0) {
                if (this.drivers.containsKey(change.m_new_driver_id)) {
                    this.drivers.get(change.m_new_driver_id).putOrder(select_item);
                } else {
                    this.drivers.put(select_item.driver_id, select_item.setDriver());
                }
            }
            // pos still equals the list size when no row matched, so this branch only re-sorts a
            // row that exists and still passes the filter.
            if (pos < this.list.size() && OrderFilter.getInstance().test(order)) {
                this.list.recalculatePositionOfItemAt(pos);
            } else if (OrderFilter.getInstance().test(order)){
                this.list.add(select_item);
                this.orders.add(select_item.order_id);
            } else {
                // A listed order that no longer passes the filter loses its row.
                if ( pos < this.list.size())  {
                    this.list.removeItemAt(pos);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderMainViewHolder holder, int position) {
        int adapter_position = holder.getAdapterPosition();
        // Reads the row through the holder's adapter position rather than the position argument.
        OrderMainItem item = this.list.get(adapter_position);
        if (item == null) {return;}
        holder.onBind(item);
	}

    @NonNull
    @Override
    public OrderMainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();

        View rv_header = LayoutInflater.from(ctx).inflate(R.layout.rv_item_main_order_list,parent,false);

        // viewType is always 0 here because getItemViewType is not overridden.
        return new OrderMainViewHolder(rv_header, viewType, this.listener);
    }

    /**
     * Changes made through the returned list bypass the orders and drivers bookkeeping.
     */
    public SortedList<OrderMainItem> getCurrentList() {return this.list;}

    @Override
    public int getItemCount() { return this.list.size(); }

    /**
     * Each holder takes the listener when it is created, so holders made before this call keep the
     * old listener.
     */
    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

}
