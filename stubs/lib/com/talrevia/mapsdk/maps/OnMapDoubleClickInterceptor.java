// Stands in for the bundled map SDK's OnMapDoubleClickInterceptor (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

public interface OnMapDoubleClickInterceptor {

    /**
     * True when the event is consumed.
     */
    boolean onMapDoubleClick(@NonNull LatLng point);
}
