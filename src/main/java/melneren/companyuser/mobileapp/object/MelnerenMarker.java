/*
 * Pairs a map marker of caller-chosen type with its kind and the driver it belongs to, using that
 * driver's id as marker_id. setData copies id, kind and marker from another wrapper but keeps the
 * current driver; a null argument changes nothing.
 */
package melneren.companyuser.mobileapp.object;

public class MelnerenMarker<Marker> {
    public int marker_id = 0;
    public MARKER_TYPE marker_type;
    public Marker marker;
    public melneren.companyuser.mobileapp.object.Driver driver;

    public MelnerenMarker(MARKER_TYPE type, Marker _marker, Driver _driver) {
            marker_type = type;
            marker = _marker;
            driver = _driver;
            // Requires a non-null driver, which is dereferenced here.
            marker_id = driver.getDriverId();
    }
    public void setData(MelnerenMarker<Marker> _new_item) {
        if(_new_item == null)
            return;
        this.marker_id = _new_item.marker_id;
        this.marker_type = _new_item.marker_type;
        this.marker = _new_item.marker;
        return;
    }

    public enum MARKER_TYPE {
        CUSTOMER(0),
        SHOP(1),
        DRIVER(2),
        DIFFDRIVER(3);
        private int value;
        private MARKER_TYPE(int value) {
            this.value = value;
        }
        public int getMarkerTypeValue() {
            return value;
        }
    }
}
