// Stands in for the bundled map SDK's OnMapReadyCallback (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull InaviMap inaviMap);
}
