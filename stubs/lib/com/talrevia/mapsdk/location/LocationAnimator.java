// Stands in for the bundled map SDK's LocationAnimator (missing from src/main/java/com/talrevia/mapsdk): of it, the callers use only
// the listener for each value it animates.
package com.talrevia.mapsdk.location;

final class LocationAnimator {

    interface ValueListener<T> {
        void onChanged(T value);
    }

    private LocationAnimator() {
    }
}
