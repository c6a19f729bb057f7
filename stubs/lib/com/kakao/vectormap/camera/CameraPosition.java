// Stands in for the Kakao vector map SDK's CameraPosition (com.kakao.maps.open:android, not served
// by any registry here).
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraPosition {
    private final LatLng mPosition;
    private final int mZoomLevel;

    public CameraPosition(LatLng position, int zoomLevel) {
        mPosition = position;
        mZoomLevel = zoomLevel;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }
}
