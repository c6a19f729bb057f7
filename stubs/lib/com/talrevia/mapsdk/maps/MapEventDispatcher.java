// Stands in for the bundled map SDK's MapEventDispatcher (missing from src/main/java/com/talrevia/mapsdk): sends the camera's
// changes and idle moments to the listeners added on the map.
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class MapEventDispatcher {

    private final List<InaviMap.OnCameraChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private final List<InaviMap.OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();

    void addOnCameraChangeListener(@NonNull InaviMap.OnCameraChangeListener listener) {
        changeListeners.add(listener);
    }

    void removeOnCameraChangeListener(@NonNull InaviMap.OnCameraChangeListener listener) {
        changeListeners.remove(listener);
    }

    void addOnCameraIdleListener(@NonNull InaviMap.OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    void removeOnCameraIdleListener(@NonNull InaviMap.OnCameraIdleListener listener) {
        idleListeners.remove(listener);
    }

    /**
     * Nothing is held back to drop: each event is sent as it happens.
     */
    void onPause() {
    }

    void onCameraChange(int reason) {
        for (InaviMap.OnCameraChangeListener listener : changeListeners) {
            listener.onCameraChange(reason);
        }
    }

    void onCameraIdle() {
        for (InaviMap.OnCameraIdleListener listener : idleListeners) {
            listener.onCameraIdle();
        }
    }
}
