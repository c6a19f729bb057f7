/*
 * Keeps the map camera in step with the user's location according to a UserTrackingMode.
 * LocationAnimator value listeners feed target, bearing, compass, zoom and tilt values into
 * immediate camera moves, and getActiveLayers decides which of them are handed out for the current
 * mode. Gesture, camera-move and idle listeners drop the mode to NoTracking when the user takes
 * over the camera. The trackingMode, options, cameraUpdating and targetPending fields are shared
 * by all of these paths. The static mapInterface must be set before construction, because the
 * constructor dereferences it.
 */
package com.talrevia.mapsdk.location;

import android.content.Context;
import android.location.Location;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.talrevia.gestures.core.CameraMoveEvent;
import com.talrevia.gestures.core.GestureController;
import com.talrevia.gestures.handler.MapInteractionHandler;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.maps.CameraAnimationType;
import com.talrevia.mapsdk.maps.CameraAttributes;
import com.talrevia.mapsdk.maps.CameraChangeListener;
import com.talrevia.mapsdk.maps.CameraIdleListener;
import com.talrevia.mapsdk.maps.CameraPosition;
import com.talrevia.mapsdk.maps.CameraUpdate;
import com.talrevia.mapsdk.maps.CameraUpdateBuilder;
import com.talrevia.mapsdk.maps.InaviMap;
import com.talrevia.mapsdk.maps.InaviMapInterface;
import com.talrevia.mapsdk.maps.MapGestureListener;
import com.talrevia.mapsdk.maps.OnUserTrackingModeChangedListener;
import com.talrevia.mapsdk.maps.UserTrackingMode;

import java.util.HashSet;
import java.util.Set;

/** Implements default location tracking camera behaviour. */
public final class LocationCameraController {

    @Keep
    private static InaviMapInterface mapInterface;

    private final InaviMap map;
    /**
     * Starts at None, which the gesture and idle listeners treat differently from NoTracking: they
     * never move a controller out of None.
     */
    @NonNull
    private UserTrackingMode trackingMode = UserTrackingMode.None;
    /**
     * Whatever interaction handler the map had when this controller was built; setOptions restores
     * it when gestures are disabled.
     */
    private final MapInteractionHandler defaultHandler;
    /**
     * Installed by setOptions when gestures are enabled, so ACTION_UP events reach
     * applyGestureState.
     */
    private final MapInteractionHandler trackingHandler;
    private final GestureController gestureController;
    private final OnUserTrackingModeChangedListener trackingModeListener;
    private final LocationAnimator.ValueListener<LatLng> targetListener = new LocationAnimator.ValueListener<LatLng>() {
        @Override
        public void onChanged(LatLng target) {
            updateTarget(target);
        }
    };
    private final LocationAnimator.ValueListener<Float> bearingListener = new LocationAnimator.ValueListener<Float>() {
        @Override
        public void onChanged(Float bearing) {
            updateBearing(bearing);
        }
    };
    /**
     * Checks the mode on every value, so bearings that arrive after leaving TrackingCompass are
     * dropped even if the listener is still attached.
     */
    private final LocationAnimator.ValueListener<Float> compassListener = new LocationAnimator.ValueListener<Float>() {
        @Override
        public void onChanged(Float bearing) {
            if (trackingMode == UserTrackingMode.TrackingCompass) {
                updateBearing(bearing);
            }
        }
    };
    private final LocationAnimator.ValueListener<Float> zoomListener = new LocationAnimator.ValueListener<Float>() {
        @Override
        public void onChanged(Float zoom) {
            updateZoom(zoom);
        }
    };
    private final LocationAnimator.ValueListener<Float> tiltListener = new LocationAnimator.ValueListener<Float>() {
        @Override
        public void onChanged(Float tilt) {
            updateTilt(tilt);
        }
    };
    private final CameraMoveCallback cameraCallback;
    /**
     * True while animateToLocation's camera update is running; the update methods ignore animator
     * values meanwhile, so they don't interrupt that transition. Only the update's finish or
     * cancel callback sets it back to false.
     */
    private boolean cameraUpdating;
    private TrackingOptions options;
    /**
     * Set by applyGestureState while tracking and cleared by the next updateTarget call.
     */
    private boolean targetPending;

    @NonNull
    @VisibleForTesting
    MapGestureListener cameraListener = new MapGestureListener() {
        // Carries state from onGestureStart to onGestureEnd and onGestureFinish within one
        // gesture, and is reset at finish.
        private boolean handled;

        @Override
        public void onGestureStart(@NonNull GestureController gesture) {
            // All four conditions must hold. For example, a two-finger gesture while in Tracking,
            // with gestures enabled and rotation differing from the option bearing, is taken over
            // here rather than ending tracking.
            if (options.isGestureEnabled()
                && gesture.getPointerCount() > 1
                && gesture.getRotation() != options.getBearing() && isTracking()) {
                gesture.setAngle(options.getBearing());
                handled = true;
            } else if (getTrackingMode() != UserTrackingMode.None) {
                // Any other gesture start, including a one-finger drag while tracking, leaves
                // tracking; a controller in None is left alone.
                setTrackingMode(UserTrackingMode.NoTracking);
            }
        }

        @Override
        public void onGestureEnd(@NonNull GestureController gesture) {
            // A gesture taken over at start is cancelled without touching the mode.
            if (handled) {
                gesture.cancel();
            } else if (isTracking() || isCompassTracking()) {
                // Reached only while tracking, so the mode is never None here; the mode drops
                // before the gesture is cancelled.
                if (getTrackingMode() != UserTrackingMode.None) {
                    setTrackingMode(UserTrackingMode.NoTracking);
                }
                gesture.cancel();
            }
        }

        @Override
        public void onGestureFinish(@NonNull GestureController gesture) {
            // Skipped when onGestureStart already handled this gesture.
            if (options.isGestureEnabled() && !handled && isTracking()) {
                gesture.setAngle(options.getTilt());
            }
            handled = false;
        }
    };

    @NonNull
    private CameraChangeListener moveListener = new CameraChangeListener() {
        @Override
        public void onCameraMoveStarted(@NonNull CameraMoveEvent event) {
            // Only TrackingCompass reacts to camera movement starting; plain Tracking is kept.
            if (isCompassTracking() && getTrackingMode() != UserTrackingMode.None) {
                setTrackingMode(UserTrackingMode.NoTracking);
            }
        }

        @Override
        public void onCameraMove(@NonNull CameraMoveEvent event) {
            // no-op
        }

        @Override
        public void onCameraMoveEnded(@NonNull CameraMoveEvent event) {
            // no-op
        }
    };

    @NonNull
    private CameraIdleListener cameraIdleListener = new CameraIdleListener() {
        @Override
        public void onCameraIdle() {
            // Any idle event in a mode other than None ends tracking.
            if (getTrackingMode() != UserTrackingMode.None) {
                setTrackingMode(UserTrackingMode.NoTracking);
            }
        }
    };

    /**
     * Runs applyGestureState on every ACTION_UP before the base handler sees the event. A null
     * event skips that step but is still passed on.
     */
    private class TouchInterceptor extends MapInteractionHandler {

        TouchInterceptor(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(@Nullable MotionEvent event) {
            if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                applyGestureState();
            }
            return super.onTouchEvent(event);
        }
    }

    LocationCameraController(
        Context context,
        InaviMap map,
        OnUserTrackingModeChangedListener listener,
        @NonNull TrackingOptions options,
        CameraMoveCallback cameraCallback) {
        this.map = map;
        // Captured before setOptions might replace it, so it is the handler to fall back to.
        this.defaultHandler = mapInterface.getInteractionHandler(map);
        this.trackingHandler = new TouchInterceptor(context);
        this.gestureController = trackingHandler.getGestureController();
        mapInterface.addOnFlingListener(map, moveListener);
        mapInterface.addOnMapChangedListener(map, cameraIdleListener);
        mapInterface.addOnMoveInterceptor(map, cameraListener);
        this.trackingModeListener = listener;
        this.cameraCallback = cameraCallback;
        // Runs after the listeners are registered, and installs the handler that matches the
        // options.
        setOptions(options);
    }

    private boolean isHeadingSupported() {
        return false;
    }

    private void notifyTrackingModeChanged(boolean wasTracking) {
        trackingModeListener.onTrackingModeChanged(trackingMode);
    }

    private void applyGestureState() {
        if (options.isGestureEnabled()) {
            // Angle is the option tilt while tracking and 0 otherwise. Nothing happens when
            // gestures are disabled.
            gestureController.setAngle(isTracking() ? options.getTilt() : 0f);
            if (isTracking()) {
                // Consumed by the next target update.
                targetPending = true;
            }
        }
    }

    private void updateBearing(float bearing) {
        // Each update method moves the camera at once from the current position, changing one
        // property, then reports through cameraCallback.
        if(cameraUpdating) {
            return;
        }
        map.moveCamera(new CameraUpdateBuilder()
            .bearingTo(bearing)
            .build(map.getCameraPosition())
            .setReason(-3));
        cameraCallback.onCameraMove();
    }

    private void updateTarget(@NonNull LatLng target) {
        if(cameraUpdating) {
            return;
        }

        map.moveCamera(new CameraUpdateBuilder()
            .targetTo(target)
            .build(map.getCameraPosition())
            .setReason(-3));
        cameraCallback.onCameraMove();
        // Runs only for the first target after applyGestureState flagged it, then clears the flag.
        if (targetPending) {
            map.getProjection().getPointFromLatLng(target);
            targetPending = false;
        }
    }

    private void updateTilt(float tilt) {
        if(cameraUpdating) {
            return;
        }
        map.moveCamera(new CameraUpdateBuilder()
            .tiltTo(tilt)
            .build(map.getCameraPosition())
            .setReason(-3));
        cameraCallback.onCameraMove();
    }

    private void updateZoom(float zoom) {
        if(cameraUpdating) {
            return;
        }
        map.moveCamera(new CameraUpdateBuilder()
            .zoomTo(zoom)
            .build(map.getCameraPosition())
            .setReason(-3));
        cameraCallback.onCameraMove();
    }

    /**
     * Retrieve the currently set tracking mode.
     *
     * @return the current mode
     */
    UserTrackingMode getTrackingMode() {
        return trackingMode;
    }

    /**
     * Sets the tracking options and installs the matching interaction handler.
     *
     * @param options the tracking options
     */
    void setOptions(TrackingOptions options) {
        this.options = options;
        // The identity checks avoid re-adding a handler that is already installed.
        if (options.isGestureEnabled()) {
            MapInteractionHandler current = mapInterface.getInteractionHandler(map);
            if (current != trackingHandler) {
                mapInterface.addInteractionHandler(map, trackingHandler, true, true);
            }
            applyGestureState();
        } else {
            if (mapInterface.getInteractionHandler(map) != defaultHandler) {
                mapInterface.addInteractionHandler(map, defaultHandler, true, true);
            }
        }
    }

    /**
     * Set the current tracking mode.
     *
     * @param mode the new mode to be set
     */
    void setTrackingMode(UserTrackingMode mode) {
        // Passes no location, so animateToLocation moves nothing; only the mode changes, listeners
        // are told, and gesture state is reapplied.
        setTrackingModeWithAnimation(mode, null, 750, null, null, null, null);
    }

    /**
     * Set the current tracking mode, with customizable animation values.
     *
     * @param mode      the new mode to be set
     * @param lastLocation last known location for setting initial camera position
     * @param duration  animation duration in milliseconds
     * @param zoom      map zoom value to animate to, null value for no-op
     * @param bearing   map bearing value to animate to, null value for no-op
     * @param tilt      map tilt value to animate to, null value for no-op
     * @param callback  notified when the camera update finishes or is cancelled
     */
    void setTrackingModeWithAnimation(UserTrackingMode mode, @Nullable Location lastLocation, long duration,
                                      @Nullable Double zoom, @Nullable Double bearing, @Nullable Double tilt, @Nullable TrackingStateCallback callback) {
        // Setting the current mode again does nothing beyond notifying the callback of finish.
        if (trackingMode == mode) {
            if (callback != null) {
                callback.onFinish(trackingMode);
            }
            return;
        }

        // Captured before the mode changes, so animateToLocation can tell whether tracking has
        // just begun.
        boolean wasTracking = isTracking();
        trackingMode = mode;

        if (trackingMode == UserTrackingMode.Tracking || trackingMode == UserTrackingMode.TrackingCompass) {
            // Stops any running camera transition when entering either tracking mode, so it does
            // not compete with location updates.
            map.cancelTransitions();
        }

        // Runs before listeners are notified, so the gesture angle already matches the new mode.
        applyGestureState();
        notifyTrackingModeChanged(wasTracking);
        animateToLocation(wasTracking, lastLocation, duration, zoom, bearing, tilt, callback);
    }

    private void animateToLocation(boolean wasTracking, Location lastLocation, long duration,
                                   Double zoom, Double bearing, Double tilt, TrackingStateCallback callback) {
        // Moves the camera only on a switch from not tracking into tracking with a known location.
        // For example, NoTracking to Tracking with a location moves it; Tracking to
        // TrackingCompass does not, because wasTracking is true. Otherwise the callback is told
        // the change is finished at once.
        if (!wasTracking && isTracking() && lastLocation != null) {

            // Cleared only by the cancel or finish callbacks below. Animator values are ignored
            // until one of them runs.
            cameraUpdating = true;
            LatLng target = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Zoom and tilt are set only when given; a null leaves that property out of the built
            // position.
            CameraAttributes builder = new CameraAttributes().target(target);
            if (zoom != null) {
                builder.zoom(zoom);
            }
            if (tilt != null) {
                builder.tilt(tilt);
            }
            if (bearing != null) {
                builder.bearing(bearing);
            } else if (isHeadingSupported()) {
                builder.bearing(lastLocation.getBearing());
            }

            CameraUpdate.CancelCallback cb = new CameraUpdate.CancelCallback() {
                @Override
                public void onCameraUpdateCancel() {
                    cameraUpdating = false;
                    if(callback != null) {
                        callback.onCancel(trackingMode);
                    }
                }
            };
            CameraUpdate.FinishCallback finishCallback = new CameraUpdate.FinishCallback() {
                @Override
                public void onCameraUpdateFinish() {
                    cameraUpdating = false;
                    if(callback != null) {
                        callback.onFinish(trackingMode);
                    }
                }
            };

            CameraUpdate update = CameraUpdate.newCameraPosition(builder.build())
                .setCancelCallback(cb)
                .setFinishCallback(finishCallback);
            CameraPosition position = map.getCameraPosition();
            // A nearby target is jumped to without animation; otherwise the move eases over the
            // given duration.
            if (GeoUtils.isNearby(map.getProjection(), position.target, target)) {
                map.moveCamera(update.setReason(-3));
            } else {
                map.moveCamera(update.setAnimationType(CameraAnimationType.Easing,
                    duration).setReason(-3));
            }
        } else if(callback != null) {
            callback.onFinish(trackingMode);
        }
    }

    /**
     * Builds a new set on every call. The target layer is included only while tracking, and the
     * compass layer only in TrackingCompass. Zoom and tilt layers are always added.
     */
    Set<LocationLayer> getActiveLayers() {
        Set<LocationLayer> active = new HashSet<>();
        if (isTracking()) {
            active.add(new LocationLayer(1, targetListener));
        }
        if (isHeadingSupported()) {
            active.add(new LocationLayer(4, bearingListener));
        }
        if (isCompassModeActive()) {
            active.add(new LocationLayer(5, compassListener));
        }
        active.add(new LocationLayer(7, zoomListener));
        active.add(new LocationLayer(8, tiltListener));
        return active;
    }

    private boolean isTracking() {
        return trackingMode == UserTrackingMode.Tracking
            || trackingMode == UserTrackingMode.TrackingCompass;
    }

    private boolean isCompassTracking() {
        return trackingMode == UserTrackingMode.TrackingCompass;
    }

    boolean isCompassModeActive() {
        return trackingMode == UserTrackingMode.TrackingCompass;
    }
}
