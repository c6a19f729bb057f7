// Stands in for the bundled map SDK's CameraChangeListener (missing from src/main/java/com/talrevia/mapsdk): a camera move made by a
// gesture, from start to end.
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.gestures.core.CameraMoveEvent;

public interface CameraChangeListener {

    void onCameraMoveStarted(@NonNull CameraMoveEvent event);

    void onCameraMove(@NonNull CameraMoveEvent event);

    void onCameraMoveEnded(@NonNull CameraMoveEvent event);
}
