// Stands in for the bundled map SDK's GestureController (missing from src/main/java/com/talrevia): the
// state of the touch gesture on the map, the pointers down and the angle the map's gestures hold.
package com.talrevia.gestures.core;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class GestureController {

    private int pointerCount;

    private float angle;

    public int getPointerCount() {
        return pointerCount;
    }

    public float getRotation() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * Ends the gesture under way.
     */
    public void cancel() {
        pointerCount = 0;
    }

    /**
     * Counts the pointers down; none once the last is lifted or the gesture is cancelled.
     */
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        int action = event.getActionMasked();
        pointerCount = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) ? 0 : event.getPointerCount();
        return true;
    }
}
