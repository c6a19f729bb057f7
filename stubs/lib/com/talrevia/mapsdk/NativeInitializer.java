// Stands in for the bundled map SDK's NativeInitializer (missing from src/main/java/com/talrevia/mapsdk):
// loads the SDK's native library once, through the loader InaviMapSdk sets. That library is not part
// of this project, so loadLibrary() throws UnsatisfiedLinkError here.
package com.talrevia.mapsdk;

import androidx.annotation.NonNull;

public final class NativeInitializer {

    public interface Loader {
        void load(@NonNull String name);
    }

    private static final String LIBRARY_NAME = "talrevia-mapsdk";

    @NonNull
    private static Loader loader = System::loadLibrary;

    private static boolean loaded;

    private NativeInitializer() {
    }

    public static synchronized void setLoader(@NonNull Loader loader) {
        NativeInitializer.loader = loader;
    }

    public static synchronized void loadLibrary() {
        if (!loaded) {
            loader.load(LIBRARY_NAME);
            loaded = true;
        }
    }
}
