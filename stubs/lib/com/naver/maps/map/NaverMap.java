// Stands in for the Naver map SDK's NaverMap (com.naver.maps:map-sdk, not served by any registry
// here). Draws nothing: it keeps the camera, the overlays put on it and the click listener, and
// maps screen points to coordinates with the Web Mercator projection of its view.
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public final class NaverMap {
    public interface OnMapClickListener {
        void onMapClick(@NonNull PointF point, @NonNull LatLng coord);
    }

    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;

    private final View mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Overlay> mOverlays = new ArrayList<>();
    // Seoul City Hall until the app moves the camera
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14);
    private OnMapClickListener mOnMapClickListener;

    NaverMap(View view) {
        mView = view;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition position = update.apply(this);
        mCameraPosition = new CameraPosition(position.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom)));
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public double getMinZoom() {
        return MIN_ZOOM;
    }

    public double getMaxZoom() {
        return MAX_ZOOM;
    }

    /** The stand-in's own: the overlays now on this map, in the order they were put on (live list). */
    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    /** The stand-in's own: a user's tap on the map at a point of its view. */
    public void performMapClick(@NonNull PointF point) {
        if (mOnMapClickListener == null) return;
        double world = TILE_SIZE * Math.pow(2, mCameraPosition.zoom);
        double x = mercatorX(mCameraPosition.target.longitude) + (point.x - mView.getWidth() / 2.0) / world;
        double y = mercatorY(mCameraPosition.target.latitude) + (point.y - mView.getHeight() / 2.0) / world;
        mOnMapClickListener.onMapClick(point, new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180));
    }

    /** The zoom at which bounds fill the view less padding on each side; zoom when the view has no room. */
    double fitZoom(LatLngBounds bounds, int padding, double zoom) {
        double width = mView.getWidth() - 2.0 * padding;
        double height = mView.getHeight() - 2.0 * padding;
        double dx = mercatorX(bounds.northEast.longitude) - mercatorX(bounds.southWest.longitude);
        double dy = mercatorY(bounds.southWest.latitude) - mercatorY(bounds.northEast.latitude);
        if (width <= 0 || height <= 0 || (dx <= 0 && dy <= 0)) return zoom;
        double scale = Math.min(dx > 0 ? width / (TILE_SIZE * dx) : Double.MAX_VALUE, dy > 0 ? height / (TILE_SIZE * dy) : Double.MAX_VALUE);
        return Math.log(scale) / Math.log(2);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
