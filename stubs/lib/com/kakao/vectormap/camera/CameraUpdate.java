// Stands in for the Kakao vector map SDK's CameraUpdate (com.kakao.maps.open:android, not served by
// any registry here): a new centre, or a zoom step.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraUpdate {
    private final LatLng mTarget;
    private final int mZoomDelta;

    CameraUpdate(LatLng target, int zoomDelta) {
        mTarget = target;
        mZoomDelta = zoomDelta;
    }

    /** Null when the centre stays. */
    public LatLng getTarget() {
        return mTarget;
    }

    public int getZoomDelta() {
        return mZoomDelta;
    }
}
