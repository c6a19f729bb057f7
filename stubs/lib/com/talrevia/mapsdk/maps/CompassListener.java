// Stands in for the bundled map SDK's CompassListener (missing from src/main/java/com/talrevia/mapsdk): what CompassView tells its
// click handler.
package com.talrevia.mapsdk.maps;

public interface CompassListener {

    void onRotate();

    void onHide();
}
