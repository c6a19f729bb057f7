// Stands in for the bundled map SDK's SdkComponent (missing from src/main/java/com/talrevia/mapsdk):
// what InaviMapSdk takes its native library loader from.
package com.talrevia.mapsdk;

import androidx.annotation.NonNull;

public interface SdkComponent {

    interface LoaderProvider {
        @NonNull
        NativeInitializer.Loader getLoader();
    }

    @NonNull
    LoaderProvider getLoaderProvider();
}
