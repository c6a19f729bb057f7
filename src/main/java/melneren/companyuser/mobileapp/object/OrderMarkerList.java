/*
 * An ArrayList of order markers with lookup and removal by order id: get returns the first match
 * or null, and remove deletes every match.
 */
package melneren.companyuser.mobileapp.object;

import java.util.ArrayList;

public class OrderMarkerList<Marker, Path> extends ArrayList<ObjOrderMarker<Marker, Path>> {
    public ObjOrderMarker get(long _order_id) {
        for (ObjOrderMarker<Marker, Path> op : this) {
            if (op.getOrderID() == _order_id)
                return op;
        }
        return null;
    }
    public void remove(long _order_id) {
        removeIf(op -> op.getOrderID() == _order_id);
    }
}
