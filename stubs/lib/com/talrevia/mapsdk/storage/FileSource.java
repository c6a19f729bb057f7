// Stands in for the bundled map SDK's FileSource (missing from src/main/java/com/talrevia/mapsdk): the
// SDK's cache folder under the app's cache directory, which clearCache empties.
package com.talrevia.mapsdk.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

public final class FileSource {

    private static FileSource instance;

    @NonNull
    private final File cacheDir;

    private FileSource(@NonNull Context context) {
        this.cacheDir = new File(context.getCacheDir(), "mapsdk");
    }

    @NonNull
    public static synchronized FileSource getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FileSource(context.getApplicationContext());
        }
        return instance;
    }

    public static void initPaths(@NonNull Context context) {
        getInstance(context).cacheDir.mkdirs();
    }

    public void clearCache() {
        delete(cacheDir);
        cacheDir.mkdirs();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
