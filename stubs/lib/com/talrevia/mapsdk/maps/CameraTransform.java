// Stands in for the bundled map SDK's CameraTransform (missing from src/main/java/com/talrevia/mapsdk): keeps the camera within its
// zoom and tilt limits. A camera update is applied at once (nothing is animated), then the camera
// change and idle listeners and the update's own finish callback are called; an update that
// resolves to nothing calls its cancel callback.
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

final class CameraTransform {

    @NonNull
    private final MapEventDispatcher dispatcher;

    @NonNull
    private CameraPosition position = CameraPosition.invalid;

    private double minZoom;
    private double maxZoom;
    private double minTilt;
    private double maxTilt;

    CameraTransform(@NonNull MapEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    void initialize(@NonNull InaviMap map, @NonNull InvMapOptions options) {
        minZoom = options.getMinZoom();
        maxZoom = options.getMaxZoom();
        minTilt = options.getMinTilt();
        maxTilt = options.getMaxTilt();
        if (options.getCamera() != null) {
            position = limit(options.getCamera());
        }
    }

    @NonNull
    CameraPosition invalidateCameraPosition() {
        return position;
    }

    @NonNull
    CameraPosition getCameraPosition() {
        return position;
    }

    double getBearing() {
        return position.bearing;
    }

    double getTilt() {
        return position.tilt;
    }

    /**
     * No transition is ever under way.
     */
    void cancelTransitions() {
    }

    /**
     * Zooms about the centre of the view, at once.
     */
    void zoomBy(double zoomBy, float x, float y, long duration) {
        apply(new CameraAttributes(position).zoom(position.zoom + zoomBy).build(), CameraUpdate.UPDATE_REASON_GESTURE);
    }

    void moveCamera(@NonNull InaviMap map, @NonNull CameraUpdate update) {
        CameraPosition resolved = update.resolve(map);
        CameraUpdateListener listener = update.getListener();
        if (resolved == null) {
            if (listener != null) {
                listener.onCameraUpdateCancel();
            }
            return;
        }
        apply(resolved, update.getReason());
        if (listener != null) {
            listener.onCameraUpdateFinish();
        }
    }

    double getMinZoom() {
        return minZoom;
    }

    void setMinZoom(double minZoom) {
        this.minZoom = minZoom;
    }

    double getMaxZoom() {
        return maxZoom;
    }

    void setMaxZoom(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    double getMinTilt() {
        return minTilt;
    }

    void setMinTilt(double minTilt) {
        this.minTilt = minTilt;
    }

    double getMaxTilt() {
        return maxTilt;
    }

    void setMaxTilt(double maxTilt) {
        this.maxTilt = maxTilt;
    }

    private void apply(@NonNull CameraPosition newPosition, int reason) {
        position = limit(newPosition);
        dispatcher.onCameraChange(reason);
        dispatcher.onCameraIdle();
    }

    @NonNull
    private CameraPosition limit(@NonNull CameraPosition newPosition) {
        return new CameraAttributes(newPosition)
                .zoom(Math.max(minZoom, Math.min(maxZoom, newPosition.zoom)))
                .tilt(Math.max(minTilt, Math.min(maxTilt, newPosition.tilt)))
                .build();
    }
}
