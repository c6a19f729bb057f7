// Stands in for the bundled map SDK's Projection (missing from src/main/java/com/talrevia/mapsdk): maps coordinates to points of the
// map view by the Web Mercator projection about the camera's target, north up and untilted (the
// stand-in draws neither bearing nor tilt), and keeps the map's padding.
package com.talrevia.mapsdk.maps;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.utils.GeometryUtil;

public final class Projection {

    @NonNull
    private final View view;

    @NonNull
    private final CameraTransform transform;

    @NonNull
    private int[] padding = new int[] {0, 0, 0, 0};

    Projection(@NonNull View view, @NonNull CameraTransform transform) {
        this.view = view;
        this.transform = transform;
    }

    public float getWidth() {
        return view.getWidth();
    }

    public float getHeight() {
        return view.getHeight();
    }

    /**
     * {left, top, right, bottom} in pixels.
     */
    @NonNull
    public int[] getPadding() {
        return padding;
    }

    void setPadding(@NonNull int[] padding) {
        this.padding = padding;
    }

    @NonNull
    public PointF getPointFromLatLng(@NonNull LatLng latLng) {
        CameraPosition camera = transform.getCameraPosition();
        double world = GeometryUtil.worldSize(camera.zoom);
        double x = (GeometryUtil.mercatorX(latLng.longitude) - GeometryUtil.mercatorX(camera.target.longitude)) * world;
        double y = (GeometryUtil.mercatorY(latLng.latitude) - GeometryUtil.mercatorY(camera.target.latitude)) * world;
        return new PointF((float) (x + getWidth() / 2), (float) (y + getHeight() / 2));
    }

    @NonNull
    public LatLngBounds getVisibleBounds() {
        CameraPosition camera = transform.getCameraPosition();
        double world = GeometryUtil.worldSize(camera.zoom);
        double x = GeometryUtil.mercatorX(camera.target.longitude);
        double y = GeometryUtil.mercatorY(camera.target.latitude);
        double halfWidth = getWidth() / 2 / world;
        double halfHeight = getHeight() / 2 / world;
        return new LatLngBounds.Builder()
                .include(GeometryUtil.fromMercator(x - halfWidth, y + halfHeight))
                .include(GeometryUtil.fromMercator(x + halfWidth, y - halfHeight))
                .build();
    }
}
