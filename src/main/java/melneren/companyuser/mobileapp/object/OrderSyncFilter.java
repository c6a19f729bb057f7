/*
 * Keeps one shared map from order id to the newest update ticks seen, so older copies of an order
 * can be filtered out.
 */
package melneren.companyuser.mobileapp.object;

import java.util.HashMap;
import java.util.function.Predicate;

public class OrderSyncFilter extends HashMap<Long,Long> implements Predicate<ObjOrder> {
    private static OrderSyncFilter INSTANCE;

    public static OrderSyncFilter getInstance(){
        if(INSTANCE == null)
            INSTANCE = new OrderSyncFilter();
        return INSTANCE;
    }

    /**
     * Stores the ticks unless a newer value is kept, then returns -1; with 100 stored, 90 is
     * rejected while 100 is accepted and overwrites.
     */
    public Long put(ObjOrder order){
        if(this.containsKey(order.order_id))
            if(this.get(order.order_id) > order.upd_datetime_ticks)
                return new Long(-1);
        return this.put(order.order_id, order.upd_datetime_ticks);
    }

    @Override
    public boolean test(ObjOrder objOrder) {
        return this.containsKey(objOrder.order_id) ? (this.get(objOrder.order_id) > objOrder.upd_datetime_ticks ? false : true) : true;
    }
}
