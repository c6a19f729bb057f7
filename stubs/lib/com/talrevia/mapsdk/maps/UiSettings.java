// Stands in for the bundled map SDK's UiSettings (missing from src/main/java/com/talrevia/mapsdk): which gestures the map takes,
// from the map's options and the app, kept across a saved instance state. The stand-in map draws
// no compass, zoom control or location button for update and invalidate to refresh.
package com.talrevia.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrevia.mapsdk.location.LocationComponent;

public final class UiSettings {

    private boolean zoomGesturesEnabled = true;

    private boolean scrollGesturesEnabled = true;

    void initialize(@NonNull Context context, @NonNull InvMapOptions options) {
        zoomGesturesEnabled = options.getZoomGesturesEnabled();
        scrollGesturesEnabled = options.getScrollGesturesEnabled();
    }

    void update(@NonNull CameraPosition position, @Nullable LocationComponent locationComponent) {
    }

    void invalidate() {
    }

    void saveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("inv_zoomGesturesEnabled", zoomGesturesEnabled);
        outState.putBoolean("inv_scrollGesturesEnabled", scrollGesturesEnabled);
    }

    void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        zoomGesturesEnabled = savedInstanceState.getBoolean("inv_zoomGesturesEnabled", true);
        scrollGesturesEnabled = savedInstanceState.getBoolean("inv_scrollGesturesEnabled", true);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }
}
