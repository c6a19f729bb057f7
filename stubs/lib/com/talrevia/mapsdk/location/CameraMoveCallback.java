// Stands in for the bundled map SDK's CameraMoveCallback (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.location;

interface CameraMoveCallback {

    void onCameraMove();
}
