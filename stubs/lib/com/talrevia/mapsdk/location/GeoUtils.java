// Stands in for the bundled map SDK's GeoUtils (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.location;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.Projection;

final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * True when the two points are less than one view's width and height apart on the screen.
     */
    static boolean isNearby(@NonNull Projection projection, @NonNull LatLng from, @NonNull LatLng to) {
        PointF a = projection.getPointFromLatLng(from);
        PointF b = projection.getPointFromLatLng(to);
        return Math.abs(a.x - b.x) < projection.getWidth() && Math.abs(a.y - b.y) < projection.getHeight();
    }
}
