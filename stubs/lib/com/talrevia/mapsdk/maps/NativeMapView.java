// Stands in for the bundled map SDK's NativeMapView (missing from src/main/java/com/talrevia/mapsdk), the map's renderer, which is
// the SDK's native library (not part of this project). The stand-in draws nothing, so it keeps
// no style and no shapes; it keeps the render delay and the constraint bounds, fits a camera to
// bounds by the Web Mercator projection of its view, and counts as destroyed once its view has
// left the window.
package com.talrevia.mapsdk.maps;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.utils.GeometryUtil;

final class NativeMapView {

    @NonNull
    private final View view;

    private int renderDelay;

    @Nullable
    private LatLngBounds constraintBounds;

    private boolean destroyed;

    NativeMapView(@NonNull View view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                destroyed = true;
            }
        });
    }

    boolean isDestroyed() {
        return destroyed;
    }

    int getRenderDelay() {
        return renderDelay;
    }

    void setRenderDelay(int renderDelay) {
        this.renderDelay = renderDelay;
    }

    void setMapStyle(@NonNull String mapStyle) {
    }

    void setStyleUrl(@NonNull String url) {
    }

    void setStyleJson(@NonNull String json) {
    }

    void setDebugActive(boolean debugActive) {
    }

    void clearShapes() {
    }

    @Nullable
    LatLngBounds getConstraintBounds() {
        return constraintBounds;
    }

    void setConstraintBounds(@Nullable LatLngBounds bounds) {
        constraintBounds = bounds;
    }

    /**
     * The camera that centres the bounds in the view less its padding {left, top, right, bottom}
     * and zooms them to fill it (a single point: beyond any zoom, which the camera limits); null
     * when the padding leaves no room.
     */
    @Nullable
    CameraPosition getCameraForBounds(@NonNull LatLngBounds bounds, @NonNull int[] padding, double bearing, double tilt) {
        double width = view.getWidth() - padding[0] - padding[2];
        double height = view.getHeight() - padding[1] - padding[3];
        if (width <= 0 || height <= 0) {
            return null;
        }
        double west = GeometryUtil.mercatorX(bounds.getWestLongitude());
        double east = GeometryUtil.mercatorX(bounds.getEastLongitude());
        double north = GeometryUtil.mercatorY(bounds.getNorthLatitude());
        double south = GeometryUtil.mercatorY(bounds.getSouthLatitude());
        double scale = Math.min(east > west ? width / (east - west) : Double.MAX_VALUE,
                south > north ? height / (south - north) : Double.MAX_VALUE);
        double zoom = Math.log(scale / 256) / Math.log(2);
        double world = GeometryUtil.worldSize(zoom);
        double x = (west + east) / 2 - (padding[0] - padding[2]) / 2.0 / world;
        double y = (north + south) / 2 - (padding[1] - padding[3]) / 2.0 / world;
        return new CameraPosition(GeometryUtil.fromMercator(x, y), zoom, tilt, bearing);
    }
}
