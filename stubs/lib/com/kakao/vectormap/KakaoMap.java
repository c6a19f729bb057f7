// Stands in for the Kakao vector map SDK's KakaoMap (com.kakao.maps.open:android, not served by any
// registry here). Draws nothing: it keeps the camera, one label layer, one shape layer and the click
// listeners, and maps screen points to coordinates with the Web Mercator projection of its view.
package com.kakao.vectormap;

import android.graphics.PointF;

import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraPosition;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.shape.ShapeManager;

public final class KakaoMap {
    public interface OnMapClickListener {
        /** poi: the stand-in shows no points of interest, so it is always null. */
        void onMapClicked(KakaoMap kakaoMap, LatLng position, PointF screenPoint, Object poi);
    }

    public interface OnLabelClickListener {
        void onLabelClicked(KakaoMap kakaoMap, LabelLayer layer, Label label);
    }

    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;
    private static final double TILE_SIZE = 256;

    private final MapView mView;
    private final LabelManager mLabelManager = new LabelManager();
    private final ShapeManager mShapeManager = new ShapeManager();
    // Seoul City Hall until the app moves the camera
    private CameraPosition mCameraPosition = new CameraPosition(LatLng.from(37.5666102, 126.9783881), 14);
    private OnMapClickListener mOnMapClickListener;
    private OnLabelClickListener mOnLabelClickListener;

    KakaoMap(MapView view) {
        mView = view;
    }

    public LabelManager getLabelManager() {
        return mLabelManager;
    }

    public ShapeManager getShapeManager() {
        return mShapeManager;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.getTarget() != null ? update.getTarget() : mCameraPosition.getPosition();
        int zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, mCameraPosition.getZoomLevel() + update.getZoomDelta()));
        mCameraPosition = new CameraPosition(target, zoom);
    }

    /** The stand-in moves at once, without animating. */
    public void moveCamera(CameraUpdate update, CameraAnimation animation) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
    }

    /** The stand-in's own: a user's tap on the map at a point of its view. */
    public void performMapClick(PointF point) {
        if (mOnMapClickListener == null) return;
        double world = TILE_SIZE * Math.pow(2, mCameraPosition.getZoomLevel());
        LatLng center = mCameraPosition.getPosition();
        double sin = Math.sin(Math.toRadians(center.latitude));
        double x = (center.longitude + 180) / 360 + (point.x - mView.getWidth() / 2.0) / world;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI) + (point.y - mView.getHeight() / 2.0) / world;
        mOnMapClickListener.onMapClicked(this, LatLng.from(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180), point, null);
    }

    /** The stand-in's own: a user's tap on a label shown on this map. */
    public void performLabelClick(Label label) {
        LabelLayer layer = mLabelManager.getLayer();
        if (mOnLabelClickListener != null && layer.getAllLabels().contains(label)) {
            mOnLabelClickListener.onLabelClicked(this, layer, label);
        }
    }
}
