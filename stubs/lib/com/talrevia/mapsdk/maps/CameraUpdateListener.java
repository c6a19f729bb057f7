// Stands in for the bundled map SDK's CameraUpdateListener (missing from src/main/java/com/talrevia/mapsdk): the end of a camera update.
package com.talrevia.mapsdk.maps;

public interface CameraUpdateListener {

    void onCameraUpdateCancel();

    void onCameraUpdateFinish();
}
