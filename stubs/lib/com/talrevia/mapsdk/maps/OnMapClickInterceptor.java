// Stands in for the bundled map SDK's OnMapClickInterceptor (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

public interface OnMapClickInterceptor {

    /**
     * True when the event is consumed.
     */
    boolean onMapClick(@NonNull LatLng point);
}
