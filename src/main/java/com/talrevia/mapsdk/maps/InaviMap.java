/*
 * Wraps a native map view for app code. Camera calls go to a CameraTransform, screen and padding
 * work to a Projection, gestures to an InteractionRegistry, and style and location work to Style
 * and LocationComponent objects. After construction, callers run initialize, which reads the
 * options and registers three click interceptors. Each interceptor turns a tapped LatLng back into
 * a screen point and passes both to the app's listener. setStyle builds a Style and loads its URL
 * or JSON into the native view. applyStyle later calls the one-shot callback and any listeners
 * queued by runWhenStyleLoaded, then empties both. onPause, onStop, onDestroy, setStyle and
 * applyStyle use the location component without a null check, so setLocationComponent must run
 * before any of them.
 */
package com.talrevia.mapsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.UiThread;

import com.talrevia.gestures.handler.MapInteractionHandler;
import com.talrevia.mapsdk.SdkLog;
import com.talrevia.mapsdk.geometry.LatLng;
import com.talrevia.mapsdk.geometry.LatLngBounds;
import com.talrevia.mapsdk.location.LocationComponent;
import com.talrevia.mapsdk.style.sources.GeoJsonSource;
import com.talrevia.mapsdk.style.sources.RasterDemSource;
import com.talrevia.mapsdk.style.sources.RasterSource;
import com.talrevia.mapsdk.style.sources.Source;
import com.talrevia.mapsdk.style.sources.VectorSource;
import com.talrevia.mapsdk.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The main class for interacting with the map.
 */
@UiThread
public final class InaviMap {
    /**
     * Interface definition for a callback to be invoked when the camera becomes idle.
     *
     * @see OnCameraChangeListener
     */
    @Keep
    public interface OnCameraIdleListener {
        /**
         * This method is called when the camera becomes idle.
         */
        void onCameraIdle();
    }

    /**
     * Interface definition for a callback to be invoked when
     * the camera changes.
     *
     * @see OnCameraIdleListener
     */
    @Keep
    public interface OnCameraChangeListener {
        /**
         * This method is called when the camera changes.
         */
        void onCameraChange(int reason);
    }

    interface OnRenderListener {

        void onRender(int frameTime);
    }

    /**
     * The boolean returned here becomes the double-click interceptor's own result. Returning false
     * reports the double tap as not consumed.
     */
    @Keep
    public interface OnMapDoubleClickListener {
        /**
         * Called upon double tap on the map.
         *
         * @param point The projected map coordinate.
         * @param latLng The geographic coordinate.
         * @return true if the double tap was consumed.
         */
        @Keep
        @UiThread
        boolean onMapDoubleClick(@NonNull PointF point, @NonNull LatLng latLng);
    }

    /**
     * Unlike the double-click listener, this returns nothing. The long-click interceptor reports
     * every press as consumed, whether or not a listener is set.
     */
    @Keep
    public interface OnMapLongClickListener {
        /**
         * Called upon long press on the map.
         *
         * @param point The projected map coordinate.
         * @param latLng The geographic coordinate.
         */
        @Keep
        @UiThread
        void onMapLongClick(@NonNull PointF point, @NonNull LatLng latLng);
    }

    /**
     * Called upon single tap on the map.
     *
     * @see OnMapDoubleClickListener
     * @see OnMapLongClickListener
     */
    @Keep
    public interface OnMapClickListener {
        /**
         * Called upon single tap on the map.
         *
         * @param point The projected map coordinate.
         * @param latLng The geographic coordinate.
         */
        @Keep
        @UiThread
        void onMapClick(@NonNull PointF point, @NonNull LatLng latLng);
    }


    /**
     * Holds listeners that runWhenStyleLoaded queues while no loaded style exists. applyStyle
     * calls each one in insertion order and then clears the list.
     */
    private final List<Style.OnStyleLoadedListener> pendingStyleListeners = new ArrayList<>();

    /**
     * Never replaced. applyStyle attaches it to this map each time it delivers a style.
     */
    @NonNull
    private LocationIcon locationIcon = new LocationIcon();

    /**
     * Null until the first setStyle call, and replaced on each later call. A non-null style may
     * still be loading, which is why getLoadedStyle and runWhenStyleLoaded also check isLoaded.
     */
    @Nullable
    private Style style;

    /**
     * Supplied after construction through setLocationComponent. getLocationProvider is the only
     * method here that checks it for null.
     */
    private LocationComponent locationComponent;

    /**
     * One-shot callback from the latest setStyle call. A newer setStyle overwrites it. applyStyle
     * and clearStyleListener reset it to null.
     */
    @Nullable
    private Style.OnStyleLoadedListener styleLoadedListener;

    @Nullable
    private CameraIdleListener cameraIdleHandler;

    /**
     * The three app listeners are read by the interceptors at event time. Changing one through its
     * setter therefore affects the next tap without re-registering anything.
     */
    @Nullable
    private OnMapClickListener mapClickListener;

    @Nullable
    private OnMapDoubleClickListener mapDoubleClickListener;

    @Nullable
    private OnMapLongClickListener mapLongClickListener;


    /**
     * Copy of the flag last sent to the native view by setDebugActive. It lets onSaveInstanceState
     * store the flag without asking native code.
     */
    private boolean debugActive;

    private final Context context;

    @Keep
    private final NativeMapView nativeMapView;

    private final UiSettings uiSettings;

    @NonNull
    private final Projection projection;

    private final CameraTransform transform;

    /**
     * Holds gesture handlers and interceptors. This class adds its own interceptors in initialize
     * and onResume and removes two of them in onPause.
     */
    private final InteractionRegistry interactionRegistry;

    /**
     * Receives the public camera change and idle listener registrations, and is told to pause in
     * onPause.
     */
    private final MapEventDispatcher cameraListeners;

    /**
     * Only stores the collaborators. No options, style or interceptors are applied until
     * initialize runs.
     */
    InaviMap(Context context,
                    NativeMapView nativeMapView,
                    CameraTransform transform,
                    UiSettings uiSettings,
                    @NonNull Projection projection,
                    InteractionRegistry interactionRegistry,
                    MapEventDispatcher cameraListeners) {
        this.context = context;
        this.nativeMapView = nativeMapView;
        this.uiSettings = uiSettings;
        this.projection = projection;
        this.transform = transform;
        this.interactionRegistry = interactionRegistry;
        this.cameraListeners = cameraListeners;
    }

    /**
     * Hands the value straight to native code. Callers pass 0, a value from the options, or the
     * native view's own current delay.
     */
    private void setRenderDelay(@IntRange(from = 0) int renderDelay) {
        nativeMapView.setRenderDelay(renderDelay);
    }

    // Clears the cache when the joined source URLs differ from the stored ones.
    private void updateSourceCache(List<Source> sources) {
        // A null list leaves both the cache and the stored key untouched.
        if (sources == null) {
            return;
        }

        // Builds a key from each source URL followed by a pipe, in list order. For example, a
        // vector source at A then a raster source at B give "A|B|". Listing the same sources in a
        // different order therefore also counts as a change.
        StringBuilder sourceUrl = new StringBuilder();
        for (Source source : sources) {
            // Only the four URL-bearing source types contribute, and only when the URL is
            // non-empty. Any other source reaches continue and adds no separator.
            if (source instanceof VectorSource && !TextUtils.isEmpty(((VectorSource) source).getUrl())) {
                sourceUrl.append(((VectorSource) source).getUrl());
            } else if (source instanceof GeoJsonSource && !TextUtils.isEmpty(((GeoJsonSource) source).getUrl())) {
                sourceUrl.append(((GeoJsonSource) source).getUrl());
            } else if (source instanceof RasterSource && !TextUtils.isEmpty(((RasterSource) source).getUrl())) {
                sourceUrl.append(((RasterSource) source).getUrl());
            } else if (source instanceof RasterDemSource && !TextUtils.isEmpty(((RasterDemSource) source).getUrl())) {
                sourceUrl.append(((RasterDemSource) source).getUrl());
            } else {
                continue;
            }
            sourceUrl.append("|");
        }

        // When no source has a URL, the method returns before reading preferences, so the key
        // stored by an earlier call is kept.
        if (TextUtils.isEmpty(sourceUrl)) {
            return;
        }

        // A missing key reads as an empty string. That never equals the non-empty key built above,
        // so the first call with URL-bearing sources clears the cache.
        String preferenceSourceUrl = Preferences.getString("INVSourceUrl", "");
        if (!preferenceSourceUrl.equals(sourceUrl.toString())) {
            // The cache is cleared before the new key is written. If clearing throws, the old key
            // stays and the next call compares against it again.
            InaviMapSdk sdk = InaviMapSdk.getInstance(context);
            sdk.clearCache();
            Preferences.putString("INVSourceUrl", sourceUrl.toString());
        }
    }

    /**
     * An empty or null style string from the options leaves the native view's style as it is.
     */
    private void applyOptionsStyleUrl(@NonNull InvMapOptions options) {
        String mapStyle = options.getMapStyle();
        if (!TextUtils.isEmpty(mapStyle)) {
            nativeMapView.setMapStyle(mapStyle);
        }
    }

    /**
     * Called only from initialize. Registers the single, long and double click interceptors
     * declared below.
     */
    private void registerGestureListeners() {
        interactionRegistry.addOnMapClickInterceptor(mapClickInterceptor);
        interactionRegistry.addOnMapLongClickInterceptor(mapLongClickInterceptor);
        interactionRegistry.addOnMapDoubleClickInterceptor(mapDoubleClickInterceptor);
    }

    /**
     * Clears the current style but keeps the object in the field. Only the single and long click
     * interceptors are detached here; onResume re-adds those two.
     */
    void onPause() {
        locationComponent.onPause();
        if (style != null) {
            style.clear();
        }

        cameraListeners.onPause();

        interactionRegistry.removeOnMapClickInterceptor(mapClickInterceptor);
        interactionRegistry.removeOnMapLongClickInterceptor(mapLongClickInterceptor);
    }

    /**
     * Refreshes the transform's camera from native state. The returned position is not used here.
     */
    void onStart() {
        transform.invalidateCameraPosition();
    }

    /**
     * Re-adds the two interceptors that onPause removed. Removing them first covers a resume when
     * they are still registered.
     */
    void onResume() {
        transform.invalidateCameraPosition();
        interactionRegistry.removeOnMapClickInterceptor(mapClickInterceptor);
        interactionRegistry.removeOnMapLongClickInterceptor(mapLongClickInterceptor);
        interactionRegistry.addOnMapClickInterceptor(mapClickInterceptor);
        interactionRegistry.addOnMapLongClickInterceptor(mapLongClickInterceptor);
    }

    /**
     * Reapplies the native view's current render delay, then tries to deliver the current style to
     * waiting listeners.
     */
    void onSurfaceReady() {
        setRenderDelay(nativeMapView.getRenderDelay());
        applyStyle();
    }

    /**
     * Drops only the one-shot setStyle callback. Listeners queued by runWhenStyleLoaded still run
     * on the next applyStyle.
     */
    void clearStyleListener() {
        styleLoadedListener = null;
    }

    void onLowMemory() {
    }

    /**
     * Unlike initialize, which passes null, this hands the location component to the UI settings
     * together with the fresh camera.
     */
    void refreshCameraPosition() {
        CameraPosition position = transform.invalidateCameraPosition();
        uiSettings.update(position, locationComponent);
    }

    void notifyCameraIdle() {
        if (cameraIdleHandler != null) {
            cameraIdleHandler.onCameraIdle();
        }
    }

    boolean isDebugActive() {
        return debugActive;
    }

    /**
     * Notifies the registered style listeners once the style is available.
     */
    void applyStyle() {
        // Once the native view is destroyed, no callback runs and queued listeners stay queued.
        if (nativeMapView.isDestroyed()) {
            return;
        } else {
            if (style != null) {
                // The style, location component and location icon are updated before any app
                // callback below runs.
                style.onFinishedLoading();
                locationComponent.onStyleLoaded();
                locationIcon.attachToMap(this);

                // The one-shot callback from setStyle always runs before the queued listeners.
                if (styleLoadedListener != null) {
                    styleLoadedListener.onStyleLoaded(style);
                }
                for (Style.OnStyleLoadedListener listener : pendingStyleListeners) {
                    listener.onStyleLoaded(style);
                }

                // Both are reset after delivery, so a later applyStyle, for example from another
                // onSurfaceReady, does not call them a second time.
                styleLoadedListener = null;
                pendingStyleListeners.clear();
            } else {
                // Without a style, queued listeners are kept for a later call.
                SdkLog.log("No style to provide.");
            }
        }
    }

    @NonNull
    MapInteractionHandler getInteractionHandler() {
        return interactionRegistry.getInteractionHandler();
    }

    @NonNull
    LocationComponent getLocationComponent() {
        return locationComponent;
    }

    Context getContext() {
        return context;
    }

    @Keep
    public void addOnCameraChangeListener(@NonNull OnCameraChangeListener callback) {
        cameraListeners.addOnCameraChangeListener(callback);
    }

    @Keep
    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener callback) {
        cameraListeners.addOnCameraIdleListener(callback);
    }

    @Keep
    public void addOnLocationChangedListener(@NonNull LocationProvider.OnLocationChangedListener onLocationChangedListener) {
        locationComponent.addOnLocationChangedListener(onLocationChangedListener);
    }

    @Keep
    public void addOnUserTrackingModeChangedListener(@NonNull OnUserTrackingModeChangedListener
                                                             onLocationTrackingModeChangedListener) {
        locationComponent.addOnUserTrackingModeChangedListener(onLocationTrackingModeChangedListener);
    }

    /**
     * Keeps the camera's current bearing and tilt. The public getCameraFitBounds instead asks for
     * 0 for both.
     */
    @Nullable
    CameraPosition calculateCameraForBounds(@NonNull LatLngBounds bounds,
                                                   @NonNull @Size(4) int[] padding) {
        return calculateCameraPosition(
                bounds,
                padding,
                transform.getBearing(),
                transform.getTilt());
    }

    /**
     * Padding is an array in left, top, right, bottom order. The native result may be null.
     */
    @Nullable
    CameraPosition
    calculateCameraPosition(@NonNull LatLngBounds bounds,
                            @NonNull @Size(4) int[] padding,
                            @FloatRange(from = 0.0f, to = 360.0f) double bearing,
                            @FloatRange(from = 0.0f, to = 60.0f) double tilt) {

        return nativeMapView.getCameraForBounds(bounds, padding, bearing, tilt);
    }

    /**
     * Cancels ongoing camera transitions.
     */
    @Keep
    public void cancelTransitions() {
        transform.cancelTransitions();
    }

    @Keep
    @UiThread
    public void clearShapes() {
        nativeMapView.clearShapes();
    }

    /**
     * Zooms by a relative amount around the screen point x, y, spread over the given duration.
     */
    void setCameraZoomTransition(double zoomBy, float x, float y, long duration) {
        transform.zoomBy(zoomBy, x, y, duration);
    }


    //
    // Initialisers
    //

    void initialize(@NonNull Context context,
                    @NonNull InvMapOptions options) {
        // Transform and UI settings receive the options before the first camera read, because
        // uiSettings.update needs that position. The location component is passed as null at this
        // stage.
        transform.initialize(this, options);
        uiSettings.initialize(context, options);


        CameraPosition position = transform.invalidateCameraPosition();
        uiSettings.update(position, null);

        // The debug flag, style URL and render delay all come from the options. Gesture
        // interceptors are registered last.
        setDebugActive(options.getDebugEnabled());

        applyOptionsStyleUrl(options);
        applyRenderOptions(options);

        registerGestureListeners();
    }

    /**
     * These keys must match the ones onRestoreInstanceState reads.
     */
    void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("inv_cameraPosition", transform.getCameraPosition());
        outState.putBoolean("inv_debugActive", isDebugActive());

        uiSettings.saveInstanceState(outState);
    }


    /**
     * Fits the bounds using the map's current padding and a camera with bearing 0 and tilt 0.
     */
    @Keep
    public CameraPosition getCameraFitBounds(@NonNull LatLngBounds bounds) {
        return calculateCameraPosition(bounds, getPadding(), 0.0d, 0.0d);
    }

    /**
     * Same as above with explicit padding. For example, (10, 20, 10, 20) becomes {10, 20, 10, 20},
     * in left, top, right, bottom order.
     */
    @Keep
    public CameraPosition getCameraFitBounds(@NonNull LatLngBounds bounds,
                                             int left, int top,
                                             int right, int bottom) {
        return calculateCameraPosition(bounds, new int[] {left, top, right, bottom},
                0.0d, 0.0d);
    }

    @Keep
    @NonNull
    public final CameraPosition getCameraPosition() {
        return transform.getCameraPosition();
    }

    @Keep
    @Nullable
    public LatLngBounds getConstraintBounds() {
        return nativeMapView.getConstraintBounds();
    }

    @Keep
    public float getHeight() {
        return projection.getHeight();
    }

    @Keep
    @NonNull
    public LocationIcon getLocationIcon() {
        return locationIcon;
    }

    /**
     * Returns null when no location component is set, instead of failing. setUserTrackingMode
     * relies on this to return early.
     */
    @Keep
    @Nullable
    public LocationProvider getLocationProvider() {
        return locationComponent != null
                ? locationComponent.getLocationProvider()
                : null;
    }

    @Keep
    public double getMaxTilt() {
        return transform.getMaxTilt();
    }

    @Keep
    public double getMaxZoom() {
        return transform.getMaxZoom();
    }

    @Keep
    public double getMinTilt() {
        return transform.getMinTilt();
    }

    @Keep
    public double getMinZoom() {
        return transform.getMinZoom();
    }

    @Keep
    @Nullable
    public OnMapClickListener getOnMapClickListener() {
        return mapClickListener;
    }


    @Keep
    @Nullable
    public OnMapDoubleClickListener getOnMapDoubleClickListener() {
        return mapDoubleClickListener;
    }

    @Keep
    @Nullable
    public OnMapLongClickListener getOnMapLongClickListener() {
        return mapLongClickListener;
    }

    @Keep
    @NonNull
    public int[] getPadding() {
        return projection.getPadding();
    }

    @Keep
    @NonNull
    public Projection getProjection() {
        return projection;
    }

    @Keep
    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Reads the mode from the location component, so that component must already be set.
     */
    @Keep
    public UserTrackingMode getUserTrackingMode() {
        return locationComponent.getUserTrackingMode();
    }

    @Keep
    @NonNull
    public final LatLngBounds getVisibleBounds() {
        return projection.getVisibleBounds();
    }

    @Keep
    public float getWidth() {
        return projection.getWidth();
    }

    /**
     * Registers an interaction handler with the interaction registry.
     *
     * @param eventsManager handler for touch and click events
     */
    void addInteractionHandler(@NonNull MapInteractionHandler eventsManager, boolean trackingSettings, boolean fireCameraChange) {
        interactionRegistry.addInteractionHandler(eventsManager, trackingSettings, fireCameraChange);
    }

    void setLocationComponent(LocationComponent locationComponent) {
        this.locationComponent = locationComponent;
    }

    /**
     * With the legacy flag set, the render delay takes the max render layers value; otherwise it
     * is 0. For example, legacy on with max layers 3 gives a delay of 3.
     */
    void applyRenderOptions(@NonNull InvMapOptions options) {
        setRenderDelay(options.getLegacyFlag() ? options.getMaxRenderLayers() : 0);
    }

    void addOnMapChangedListener(@NonNull OnMapChangedListener listener) {
        interactionRegistry.addOnMapChangedListener(listener);
    }

    /**
     * Adds an interceptor that decides whether to consume a single tap event.
     *
     * @param interceptor {@link OnMapClickInterceptor}
     */
    void addOnMapClickInterceptor(@NonNull OnMapClickInterceptor interceptor) {
        interactionRegistry.addOnMapClickInterceptor(interceptor);
    }

    /**
     * Adds an interceptor that decides whether to consume a long press event.
     *
     * @param interceptor {@link OnMapLongClickInterceptor}
     */
    void addOnMapLongClickInterceptor(@NonNull OnMapLongClickInterceptor interceptor) {
        interactionRegistry.addOnMapLongClickInterceptor(interceptor);
    }

    void addOnMoveInterceptor(@NonNull MapGestureListener listener) {
        interactionRegistry.addOnMoveInterceptor(listener);
    }

    void addOnFlingListener(@NonNull CameraChangeListener listener) {
        interactionRegistry.addOnFlingListener(listener);
    }

    /**
     * Returns true even when no listener is set, so every single tap counts as consumed. The
     * screen point is recomputed from the LatLng through the projection.
     */
    private OnMapClickInterceptor mapClickInterceptor = new OnMapClickInterceptor() {
        @Override
        public boolean onMapClick(@NonNull LatLng point) {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.getPointFromLatLng(point), point);
            }
            return true;
        }
    };

    /**
     * Like the single-tap interceptor, this reports every long press as consumed.
     */
    private OnMapLongClickInterceptor mapLongClickInterceptor = new OnMapLongClickInterceptor() {
        @Override
        public boolean onMapLongClick(@NonNull LatLng point) {
            if (mapLongClickListener != null) {
                mapLongClickListener.onMapLongClick(projection.getPointFromLatLng(point), point);
            }
            return true;
        }
    };

    /**
     * Reports the double tap as consumed only when a listener is set and that listener returns
     * true. With no listener, the result is false.
     */
    private OnMapDoubleClickInterceptor mapDoubleClickInterceptor = new OnMapDoubleClickInterceptor() {
        @Override
        public boolean onMapDoubleClick(@NonNull LatLng point) {
            return mapDoubleClickListener != null && mapDoubleClickListener.onMapDoubleClick(projection.getPointFromLatLng(point), point);
        }
    };

    /**
     * Applies the given camera update immediately.
     *
     * @param update   The change that should be applied to the camera.
     */
    @Keep
    @UiThread
    public final void moveCamera(@NonNull CameraUpdate update) {
        // setCameraPosition and onRestoreInstanceState both apply their camera changes through
        // this method.
        transform.moveCamera(this, update);
    }

    /**
     * Order matters here. The callback is stored first so applyStyle can deliver it. The location
     * component is then told loading has started. The old style is cleared before the new one is
     * built on the native view.
     */
    void setStyle(Style.StyleBuilder builder,
                         Style.OnStyleLoadedListener callback) {
        this.styleLoadedListener = callback;

        locationComponent.onStyleLoading();

        if (style != null) {
            style.clear();
        }
        style = builder.build(nativeMapView);

        // A URL takes precedence over JSON when both are set. With neither, an empty version 8
        // style with no sources or layers is loaded.
        if (!TextUtils.isEmpty(builder.getUrl())) {
            nativeMapView.setStyleUrl(builder.getUrl());
        } else if (!TextUtils.isEmpty(builder.getJson())) {
            nativeMapView.setStyleJson(builder.getJson());
        } else {
            nativeMapView.setStyleJson("{\"version\": 8," +
                    "\"sources\": {}," +
                    "\"layers\": []}");
        }
    }

    /**
     * Runs the listener immediately when a loaded style exists. Otherwise it is queued and called
     * by the next applyStyle, after the setStyle callback.
     */
    void runWhenStyleLoaded(@NonNull Style.OnStyleLoadedListener listener) {
        if (style != null && style.isLoaded()) {
            listener.onStyleLoaded(style);
        } else {
            pendingStyleListeners.add(listener);
        }
    }

    /**
     * Updates the local copy and the native view together, so isDebugActive and
     * onSaveInstanceState report what native code received.
     */
    void setDebugActive(boolean debugActive) {
        this.debugActive = debugActive;
        nativeMapView.setDebugActive(debugActive);
    }

    @Keep
    public void removeOnCameraChangeListener(@NonNull OnCameraChangeListener callback) {
        cameraListeners.removeOnCameraChangeListener(callback);
    }

    @Keep
    public void removeOnCameraIdleListener(@NonNull OnCameraIdleListener callback) {
        cameraListeners.removeOnCameraIdleListener(callback);
    }

    @Keep
    public void removeOnLocationChangedListener(@NonNull LocationProvider.OnLocationChangedListener onLocationChangedListener) {
        locationComponent.removeOnLocationChangedListener(onLocationChangedListener);
    }

    @Keep
    public void removeOnUserTrackingModeChangedListener(@NonNull OnUserTrackingModeChangedListener
                                                                onLocationTrackingModeChangedListener) {
        locationComponent.removeOnUserTrackingModeChangedListener(onLocationTrackingModeChangedListener);
    }

    /**
     * Moves the camera to the given position.
     */
    @Keep
    public void setCameraPosition(@NonNull CameraPosition position) {
        moveCamera(CameraUpdate.newCameraPosition(position));
    }

    @Keep
    public void setConstraintBounds(@Nullable LatLngBounds bounds) {
        nativeMapView.setConstraintBounds(bounds);
    }

    /**
     * A non-null provider is installed only once a loaded style exists, because the location
     * component needs that style. Null removes the provider immediately.
     */
    @Keep
    public void setLocationProvider(@Nullable LocationProvider provider) {
        if (provider != null) {
            runWhenStyleLoaded(new Style.OnStyleLoadedListener() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    locationComponent.setLocationProvider(context, provider, style);
                }
            });
        } else {
            locationComponent.removeLocationProvider();
        }
    }

    @Keep
    public void setMaxTilt(@FloatRange(from = 0.0, to = 60.0) double maxTilt) {
        transform.setMaxTilt(maxTilt);
    }

    @Keep
    public void setMaxZoom(@FloatRange(from = 1.0, to = 20.0) double maxZoom) {
        transform.setMaxZoom(maxZoom);
    }

    @Keep
    public void setMinTilt(@FloatRange(from = 0.0, to = 60.0) double minTilt) {
        transform.setMinTilt(minTilt);
    }

    @Keep
    public void setMinZoom(@FloatRange(from = 1.0, to = 20.0) double minZoom) {
        transform.setMinZoom(minZoom);
    }

    /**
     * Takes effect on the next tap. Setting null stops the callback, but single taps are still
     * reported as consumed.
     */
    @Keep
    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
        mapClickListener = listener;
    }


    @Keep
    public void setOnMapDoubleClickListener(@Nullable OnMapDoubleClickListener listener) {
        // Setting null makes the double-click interceptor report double taps as not consumed.
        mapDoubleClickListener = listener;
    }

    /**
     * Setting null stops the callback, but long presses are still reported as consumed.
     */
    @Keep
    public void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    /**
     * The projection takes the padding in left, top, right, bottom order. UI settings are
     * invalidated afterwards.
     */
    @Keep
    public void setPadding(int left, int top, int right, int bottom) {
        projection.setPadding(new int[] {left, top, right, bottom});
        uiSettings.invalidate();
    }

    @Keep
    public void setUserTrackingMode(UserTrackingMode mode) {
        // Without a location provider, the mode is not changed at all.
        if (getLocationProvider() == null) {
            return;
        }

        // Tracking is switched only when the mode crosses to or from None. For example, switching
        // between two non-None modes leaves tracking on and only updates the mode.
        if (mode == UserTrackingMode.None && locationComponent.getUserTrackingMode() != UserTrackingMode.None) {
            locationComponent.setTrackingEnabled(false);
        } else if (mode != UserTrackingMode.None && locationComponent.getUserTrackingMode() == UserTrackingMode.None) {
            locationComponent.setTrackingEnabled(true);
        }

        locationComponent.setUserTrackingMode(mode);
    }


    /**
     * Returns the current Style for the map.
     *
     * @return the currently loaded style, or null if it is not loaded yet
     */

    @Nullable
    Style getLoadedStyle() {
        if (style != null && style.isLoaded()) {
            return style;
        }
        return null;
    }

    /**
     * UI settings are restored before the camera moves. A missing debug key reads as false, and
     * the debug flag is set through setDebugActive.
     */
    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // If the bundle has no camera entry, this yields null and the camera is left where it is.
        final CameraPosition cameraPosition = savedInstanceState.getParcelable("inv_cameraPosition");

        uiSettings.restoreInstanceState(savedInstanceState);

        if (cameraPosition != null) {
            // The saved position is rebuilt through CameraAttributes before the camera moves.
            moveCamera(CameraUpdate.newCameraPosition(new CameraAttributes(cameraPosition).build()));
        }

        setDebugActive(savedInstanceState.getBoolean("inv_debugActive"));
    }

    /**
     * Only the location component is notified on stop. The camera and interceptors are left as
     * they are.
     */
    void onStop() {
        locationComponent.onStop();
    }

    /**
     * Only the location component is released here. The native view is not touched.
     */
    void onDestroy() {
        locationComponent.onDestroy();
    }


    /**
     * Forwards each call to the matching package-scope method of the given map, which lets holders
     * of the public interface reach those methods. onInit does nothing, and getStyle yields null
     * until a style has loaded.
     */
    private static class InaviMapInterfaceImpl implements InaviMapInterface {
        @Override
        @Keep
        public void onInit() {
        }

        @Override
        public MapInteractionHandler getInteractionHandler(@NonNull InaviMap map) {
            return map.getInteractionHandler();
        }

        @Override
        public Style getStyle(@NonNull InaviMap map) { return map.getLoadedStyle(); }

        @Override
        public void addInteractionHandler(@NonNull InaviMap map,
                                                 @NonNull MapInteractionHandler interactionHandler, boolean useDefaultUserLocationBehavior, boolean alwaysTrackCameraChange) {
            map.addInteractionHandler(interactionHandler, useDefaultUserLocationBehavior, alwaysTrackCameraChange);
        }

        @Override
        public void addOnMapChangedListener(@NonNull InaviMap map, @NonNull OnMapChangedListener internalListener) {
            map.addOnMapChangedListener(internalListener);
        }

        @Override
        public void addOnMapClickInterceptor(@NonNull InaviMap map, @NonNull OnMapClickInterceptor interceptor) {
            map.addOnMapClickInterceptor(interceptor);
        }

        @Override
        public void addOnMapLongClickInterceptor(@NonNull InaviMap map, @NonNull OnMapLongClickInterceptor interceptor) {
            map.addOnMapLongClickInterceptor(interceptor);
        }

        @Override
        public void addOnMoveInterceptor(@NonNull InaviMap map, @NonNull MapGestureListener interceptor) {
            map.addOnMoveInterceptor(interceptor);
        }

        @Override
        public void addOnFlingListener(@NonNull InaviMap map, @NonNull CameraChangeListener flingListener) {
            map.addOnFlingListener(flingListener);
        }
    }

}
