// Stands in for the bundled map SDK's CameraIdleListener (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

public interface CameraIdleListener extends OnMapChangedListener {

    void onCameraIdle();
}
