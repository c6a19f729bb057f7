/*
 * Contract for holders that bind a single item of an Order subtype.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import melneren.companyuser.mobileapp.object.Order;

public interface OnBindObjOrderItem<T extends Order> {
    void onBind(T item);
}
