// Stands in for the bundled map SDK's InteractionRegistry (missing from src/main/java/com/talrevia/mapsdk): keeps the map's
// interaction handler and the click interceptors and gesture listeners added on the map. The
// stand-in map view recognises no gestures, so none of them is called here.
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.gestures.handler.MapInteractionHandler;

import java.util.ArrayList;
import java.util.List;

final class InteractionRegistry {

    @NonNull
    private MapInteractionHandler interactionHandler;

    private final List<OnMapClickInterceptor> clickInterceptors = new ArrayList<>();
    private final List<OnMapLongClickInterceptor> longClickInterceptors = new ArrayList<>();
    private final List<OnMapDoubleClickInterceptor> doubleClickInterceptors = new ArrayList<>();
    private final List<OnMapChangedListener> mapChangedListeners = new ArrayList<>();
    private final List<MapGestureListener> moveInterceptors = new ArrayList<>();
    private final List<CameraChangeListener> flingListeners = new ArrayList<>();

    InteractionRegistry(@NonNull MapInteractionHandler interactionHandler) {
        this.interactionHandler = interactionHandler;
    }

    @NonNull
    MapInteractionHandler getInteractionHandler() {
        return interactionHandler;
    }

    /**
     * Makes the handler the one that gets the map view's touch events.
     */
    void addInteractionHandler(@NonNull MapInteractionHandler handler, boolean useDefaultUserLocationBehavior, boolean alwaysTrackCameraChange) {
        interactionHandler = handler;
    }

    void addOnMapClickInterceptor(@NonNull OnMapClickInterceptor interceptor) {
        clickInterceptors.add(interceptor);
    }

    void removeOnMapClickInterceptor(@NonNull OnMapClickInterceptor interceptor) {
        clickInterceptors.remove(interceptor);
    }

    void addOnMapLongClickInterceptor(@NonNull OnMapLongClickInterceptor interceptor) {
        longClickInterceptors.add(interceptor);
    }

    void removeOnMapLongClickInterceptor(@NonNull OnMapLongClickInterceptor interceptor) {
        longClickInterceptors.remove(interceptor);
    }

    void addOnMapDoubleClickInterceptor(@NonNull OnMapDoubleClickInterceptor interceptor) {
        doubleClickInterceptors.add(interceptor);
    }

    void addOnMapChangedListener(@NonNull OnMapChangedListener listener) {
        mapChangedListeners.add(listener);
    }

    void addOnMoveInterceptor(@NonNull MapGestureListener listener) {
        moveInterceptors.add(listener);
    }

    void addOnFlingListener(@NonNull CameraChangeListener listener) {
        flingListeners.add(listener);
    }
}
