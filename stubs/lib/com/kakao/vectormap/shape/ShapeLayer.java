// Stands in for the Kakao vector map SDK's ShapeLayer (com.kakao.maps.open:android, not served by
// any registry here): the lines shown on the map.
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

public final class ShapeLayer {
    private final List<Polyline> mPolylines = new ArrayList<>();

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    public void remove(Polyline polyline) {
        mPolylines.remove(polyline);
    }

    public void removeAll() {
        mPolylines.clear();
    }

    /** The lines now shown, in the order they were added. */
    public List<Polyline> getAllPolylines() {
        return new ArrayList<>(mPolylines);
    }
}
