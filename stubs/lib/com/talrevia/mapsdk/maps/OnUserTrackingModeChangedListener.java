// Stands in for the bundled map SDK's OnUserTrackingModeChangedListener (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.maps;

import androidx.annotation.NonNull;

public interface OnUserTrackingModeChangedListener {

    void onTrackingModeChanged(@NonNull UserTrackingMode mode);
}
