// Stands in for the bundled map SDK's MapGestureListener (missing from src/main/java/com/talrevia/mapsdk): a touch gesture on the
// map, from start to finish.
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.gestures.core.GestureController;

public interface MapGestureListener {

    void onGestureStart(@NonNull GestureController gesture);

    void onGestureEnd(@NonNull GestureController gesture);

    void onGestureFinish(@NonNull GestureController gesture);
}
