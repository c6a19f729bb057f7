// Stands in for the bundled map SDK's SdkComponentImpl (missing from src/main/java/com/talrevia/mapsdk):
// its loader loads a native library from the app's native library folder, or by name from the
// system's library path when the app has no such file.
package com.talrevia.mapsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

public final class SdkComponentImpl implements SdkComponent {

    @NonNull
    private final String nativeLibraryDir;

    public SdkComponentImpl(@NonNull Context context) {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        this.nativeLibraryDir = dir != null ? dir : "";
    }

    @NonNull
    @Override
    public LoaderProvider getLoaderProvider() {
        return () -> name -> {
            File file = new File(nativeLibraryDir, System.mapLibraryName(name));
            if (file.isFile()) {
                System.load(file.getAbsolutePath());
            } else {
                System.loadLibrary(name);
            }
        };
    }
}
