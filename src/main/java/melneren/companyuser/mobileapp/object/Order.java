/*
 * Base for order types: item identity compares only order_id, while each subclass defines its own
 * content equality.
 */
package melneren.companyuser.mobileapp.object;

public abstract class Order<T extends Order> {
    public long order_id = 0;
    public abstract boolean areContentsTheSame(T obj);
    public boolean areItemsTheSame(T obj) {
        return this.order_id == obj.order_id;
    }

}
