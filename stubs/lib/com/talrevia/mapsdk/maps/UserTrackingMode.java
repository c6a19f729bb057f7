// Stands in for the bundled map SDK's UserTrackingMode (missing from src/main/java/com/talrevia/mapsdk): whether and how the camera
// follows the user's location.
package com.talrevia.mapsdk.maps;

public enum UserTrackingMode {
    None,
    NoTracking,
    Tracking,
    TrackingCompass
}
