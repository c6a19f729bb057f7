// Stands in for the bundled map SDK's LocationLayer (missing from src/main/java/com/talrevia/mapsdk): one animated value of the
// location display (by its type number) and the listener that takes it.
package com.talrevia.mapsdk.location;

import androidx.annotation.NonNull;

final class LocationLayer {

    private final int type;

    @NonNull
    private final LocationAnimator.ValueListener<?> listener;

    LocationLayer(int type, @NonNull LocationAnimator.ValueListener<?> listener) {
        this.type = type;
        this.listener = listener;
    }
}
