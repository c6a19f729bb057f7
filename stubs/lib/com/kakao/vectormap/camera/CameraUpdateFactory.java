// Stands in for the Kakao vector map SDK's CameraUpdateFactory (com.kakao.maps.open:android, not
// served by any registry here).
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newCenterPosition(LatLng position) {
        return new CameraUpdate(position, 0);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, 1);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, -1);
    }
}
