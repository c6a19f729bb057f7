// Stands in for the bundled map SDK's MapInteractionHandler (missing from src/main/java/com/talrevia):
// takes the map view's touch events into its gesture controller.
package com.talrevia.gestures.handler;

import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.gestures.core.GestureController;

public class MapInteractionHandler {

    @NonNull
    private final GestureController gestureController = new GestureController();

    public MapInteractionHandler(@NonNull Context context) {
    }

    @NonNull
    public GestureController getGestureController() {
        return gestureController;
    }

    public boolean onTouchEvent(@Nullable MotionEvent event) {
        return event != null && gestureController.onTouchEvent(event);
    }
}
