// Stands in for the bundled map SDK's CircleGeometry (missing from src/main/java/com/talrevia): the
// closed ring of points at a distance around a centre, on a spherical Earth.
package com.talrevia.geometry;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class CircleGeometry {

    private static final double EARTH_RADIUS_METERS = 6371008.8;
    private static final int STEPS = 64;

    private CircleGeometry() {
    }

    /**
     * STEPS points around the centre, the first repeated at the end.
     *
     * @param units only "meters" is known
     * @throws IllegalArgumentException for other units
     */
    @NonNull
    public static List<LatLng> createCoords(@NonNull LatLng center, double radius, @NonNull String units) {
        if (!"meters".equals(units)) {
            throw new IllegalArgumentException("unknown units: " + units);
        }
        double angular = radius / EARTH_RADIUS_METERS;
        double lat = Math.toRadians(center.latitude);
        double lng = Math.toRadians(center.longitude);
        List<LatLng> coords = new ArrayList<>(STEPS + 1);
        for (int i = 0; i < STEPS; i++) {
            double bearing = 2 * Math.PI * i / STEPS;
            double lat2 = Math.asin(Math.sin(lat) * Math.cos(angular)
                    + Math.cos(lat) * Math.sin(angular) * Math.cos(bearing));
            double lng2 = lng + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat),
                    Math.cos(angular) - Math.sin(lat) * Math.sin(lat2));
            coords.add(new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2)));
        }
        coords.add(coords.get(0));
        return coords;
    }
}
