// Stands in for the bundled map SDK's OnMapChangedListener (missing from src/main/java/com/talrevia/mapsdk): the kind of listener
// the interaction registry keeps for changes of the map; CameraIdleListener is one.
package com.talrevia.mapsdk.maps;

public interface OnMapChangedListener {
}
