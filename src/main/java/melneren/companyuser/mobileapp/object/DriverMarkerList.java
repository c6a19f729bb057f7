/*
 * List of driver markers with lookup and removal by driver id.
 */
package melneren.companyuser.mobileapp.object;

import java.util.ArrayList;

public class DriverMarkerList<Marker> extends ArrayList<MelnerenMarker<Marker>> {
    /**
     * Linear scan that returns the first marker whose driver id matches, or null.
     */
    public MelnerenMarker getByDriverId(int driver_id)
    {
        for(MelnerenMarker<Marker> driver_marker : this)
        {
            if(driver_marker.driver.getDriverId() == driver_id)
            {
                return driver_marker;
            }
        }

        return null;
    }

    /**
     * Removes every marker with a matching id; a call with an int argument resolves to
     * ArrayList.remove(int index) instead.
     */
    public void remove(long driver_id) {
        this.removeIf(marker -> marker.driver.getDriverId() == driver_id);
    }
}
