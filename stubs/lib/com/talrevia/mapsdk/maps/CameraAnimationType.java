// Stands in for the bundled map SDK's CameraAnimationType (missing from src/main/java/com/talrevia/mapsdk): how a camera update moves
// the camera. The stand-in map moves it at once whatever the type.
package com.talrevia.mapsdk.maps;

public enum CameraAnimationType {
    None,
    Easing
}
