// Stands in for the Kakao vector map SDK's MapPoints (com.kakao.maps.open:android, not served by
// any registry here): the points of a shape.
package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

import java.util.Arrays;
import java.util.List;

public final class MapPoints {
    private final List<LatLng> mPoints;

    private MapPoints(List<LatLng> points) {
        mPoints = points;
    }

    public static MapPoints fromLatLng(LatLng... points) {
        return new MapPoints(Arrays.asList(points));
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
