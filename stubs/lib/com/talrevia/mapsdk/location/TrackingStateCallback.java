// Stands in for the bundled map SDK's TrackingStateCallback (missing from src/main/java/com/talrevia/mapsdk): the end of the camera's
// move to the user's location when tracking starts.
package com.talrevia.mapsdk.location;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.maps.UserTrackingMode;

interface TrackingStateCallback {

    void onCancel(@NonNull UserTrackingMode mode);

    void onFinish(@NonNull UserTrackingMode mode);
}
