// Stands in for the Naver map SDK's CameraPosition (com.naver.maps:map-sdk, not served by any registry here).
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
