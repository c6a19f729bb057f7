// Stands in for the bundled map SDK's OnMapLongClickInterceptor (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

import com.talrevia.mapsdk.geometry.LatLng;

public interface OnMapLongClickInterceptor {

    /**
     * True when the event is consumed.
     */
    boolean onMapLongClick(@NonNull LatLng point);
}
