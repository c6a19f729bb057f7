/*
 * Declares calls that take an InaviMap and reach its package-scope gesture, interaction-handler
 * and style members. The nested implementation inside InaviMap forwards each call to the matching
 * map method.
 */
package com.talrevia.mapsdk.maps;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.talrevia.gestures.handler.MapInteractionHandler;

/**
 * Access to package-private members of {@link InaviMap}.
 */
public interface InaviMapInterface {

    @Keep
    void onInit();

    void addInteractionHandler(@NonNull InaviMap map, @NonNull MapInteractionHandler interactionHandler, boolean useDefaultUserLocationBehavior, boolean alwaysTrackCameraChange);

    void addOnMapChangedListener(@NonNull InaviMap map, @NonNull OnMapChangedListener internalListener);

    void addOnMapClickInterceptor(@NonNull InaviMap map, @NonNull OnMapClickInterceptor interceptor);

    void addOnMapLongClickInterceptor(@NonNull InaviMap map, @NonNull OnMapLongClickInterceptor interceptor);

    void addOnMoveInterceptor(@NonNull InaviMap map, @NonNull MapGestureListener interceptor);

    void addOnFlingListener(@NonNull InaviMap map, @NonNull CameraChangeListener flingListener);

    MapInteractionHandler getInteractionHandler(@NonNull InaviMap map);

    /**
     * Yields a style only after it has finished loading, and null before that.
     */
    Style getStyle(@NonNull InaviMap map);

}
