package com.talrevia.mapsdk.offline;

import androidx.annotation.Keep;
import androidx.annotation.UiThread;

import com.talrevia.mapsdk.NativeInitializer;
import com.talrevia.mapsdk.storage.FileSource;

/**
 * This class provides an interface for Offline Management
 */
@UiThread
public class OfflineManager {

    static {
        // Loads the native library before any native method of this class is called.
        NativeInitializer.loadLibrary();
    }

    /**
     * Initializes the native peer.
     *
     * @param fileSource The file source to be associated with the offline manager.
     */
    @Keep
    private native void initialize(FileSource fileSource);

    /**
     * Runs natively when the object is collected.
     */
    @Override
    protected native void finalize();
}
