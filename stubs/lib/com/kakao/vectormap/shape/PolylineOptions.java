// Stands in for the Kakao vector map SDK's PolylineOptions (com.kakao.maps.open:android, not served
// by any registry here).
package com.kakao.vectormap.shape;

public final class PolylineOptions {
    MapPoints mapPoints;
    PolylineStylesSet stylesSet;

    public static PolylineOptions from() {
        return new PolylineOptions();
    }

    public PolylineOptions setMapPoints(MapPoints mapPoints) {
        this.mapPoints = mapPoints;
        return this;
    }

    public PolylineOptions setStylesSet(PolylineStylesSet stylesSet) {
        this.stylesSet = stylesSet;
        return this;
    }
}
