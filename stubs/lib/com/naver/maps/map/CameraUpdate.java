// Stands in for the Naver map SDK's CameraUpdate (com.naver.maps:map-sdk, not served by any
// registry here): a camera move, applied at once (the stand-in does not animate).
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public final class CameraUpdate {
    private LatLng mTarget;
    private double mZoom = Double.NaN;
    private LatLngBounds mBounds;
    private int mPadding;

    @NonNull
    public static CameraUpdate scrollTo(@NonNull LatLng target) {
        CameraUpdate update = new CameraUpdate();
        update.mTarget = target;
        return update;
    }

    @NonNull
    public static CameraUpdate zoomTo(double zoom) {
        CameraUpdate update = new CameraUpdate();
        update.mZoom = zoom;
        return update;
    }

    @NonNull
    public static CameraUpdate toCameraPosition(@NonNull CameraPosition position) {
        CameraUpdate update = new CameraUpdate();
        update.mTarget = position.target;
        update.mZoom = position.zoom;
        return update;
    }

    /** Centres the bounds and zooms so that they fit the map view less padding on each side. */
    @NonNull
    public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int padding) {
        CameraUpdate update = new CameraUpdate();
        update.mBounds = bounds;
        update.mPadding = padding;
        return update;
    }

    CameraPosition apply(NaverMap map) {
        CameraPosition current = map.getCameraPosition();
        if (mBounds != null) {
            return new CameraPosition(mBounds.getCenter(), map.fitZoom(mBounds, mPadding, current.zoom));
        }
        return new CameraPosition(mTarget != null ? mTarget : current.target, Double.isNaN(mZoom) ? current.zoom : mZoom);
    }
}
