// Stands in for the bundled map SDK's LinkGeometry (missing from src/main/java/com/talrevia): lengths
// along a route's polyline in meters (great-circle between points) and the parts of it between two
// such lengths, points in between taken linearly in latitude and longitude.
package com.talrevia.internal.geometry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LinkGeometry {

    private static final double EARTH_RADIUS_METERS = 6371008.8;

    private LinkGeometry() {
    }

    public static double getRouteDistance(@NonNull List<LatLng> coords) {
        double distance = 0.0;
        for (int i = 1; i < coords.size(); i++) {
            distance += distance(coords.get(i - 1), coords.get(i));
        }
        return distance;
    }

    /**
     * The part of the polyline from the start offset to the end offset (meters from its first
     * point), both clamped to the polyline.
     */
    @NonNull
    public static List<LatLng> getRoadCoordsWithOffset(@NonNull List<LatLng> coords, double start, double end) {
        List<LatLng> part = new ArrayList<>();
        double walked = 0.0;
        for (int i = 1; i < coords.size(); i++) {
            LatLng a = coords.get(i - 1);
            LatLng b = coords.get(i);
            double length = distance(a, b);
            if (part.isEmpty() && start <= walked + length) {
                part.add(interpolate(a, b, length, start - walked));
            }
            if (!part.isEmpty()) {
                if (end <= walked + length) {
                    part.add(interpolate(a, b, length, end - walked));
                    return part;
                }
                part.add(b);
            }
            walked += length;
        }
        if (part.isEmpty() && !coords.isEmpty()) {
            part.add(coords.get(coords.size() - 1));
        }
        return part;
    }

    /**
     * Two points along the segment the offset falls on: the point at the offset and the segment's
     * end; with atEnd, or an offset past the end, the last segment itself. Null for fewer than two
     * points.
     */
    @Nullable
    public static List<LatLng> getSegmentAtOffset(@NonNull List<LatLng> coords, double offset, boolean atEnd) {
        int n = coords.size();
        if (n < 2) {
            return null;
        }
        if (!atEnd) {
            double walked = 0.0;
            for (int i = 1; i < n; i++) {
                LatLng a = coords.get(i - 1);
                LatLng b = coords.get(i);
                double length = distance(a, b);
                if (offset < walked + length) {
                    return Arrays.asList(interpolate(a, b, length, offset - walked), b);
                }
                walked += length;
            }
        }
        return Arrays.asList(coords.get(n - 2), coords.get(n - 1));
    }

    /**
     * The initial bearing from one point to the other, in degrees clockwise from north, [0, 360).
     */
    public static double getRouteAngle(@NonNull LatLng from, @NonNull LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static LatLng interpolate(LatLng a, LatLng b, double length, double along) {
        double t = length > 0 ? Math.max(0, Math.min(1, along / length)) : 0;
        return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
    }
}
