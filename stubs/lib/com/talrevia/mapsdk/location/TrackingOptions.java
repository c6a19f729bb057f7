// Stands in for the bundled map SDK's TrackingOptions (missing from src/main/java/com/talrevia/mapsdk): whether gestures are taken
// while the camera tracks the user's location, and the bearing and tilt they are held at.
package com.talrevia.mapsdk.location;

final class TrackingOptions {

    private final boolean gestureEnabled;
    private final float bearing;
    private final float tilt;

    TrackingOptions(boolean gestureEnabled, float bearing, float tilt) {
        this.gestureEnabled = gestureEnabled;
        this.bearing = bearing;
        this.tilt = tilt;
    }

    boolean isGestureEnabled() {
        return gestureEnabled;
    }

    float getBearing() {
        return bearing;
    }

    float getTilt() {
        return tilt;
    }
}
