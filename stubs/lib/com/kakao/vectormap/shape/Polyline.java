// Stands in for the Kakao vector map SDK's Polyline (com.kakao.maps.open:android, not served by any
// registry here): a line on the map, made by ShapeLayer.addPolyline.
package com.kakao.vectormap.shape;

public final class Polyline {
    private final MapPoints mMapPoints;
    private final PolylineStylesSet mStylesSet;

    Polyline(PolylineOptions options) {
        mMapPoints = options.mapPoints;
        mStylesSet = options.stylesSet;
    }

    public MapPoints getMapPoints() {
        return mMapPoints;
    }
}
