// Stands in for the bundled map SDK's TagValidator (missing from src/main/java/com/talrevia/mapsdk):
// in a debuggable app, a log tag longer than Android's 23-character limit is refused.
package com.talrevia.mapsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

public final class TagValidator {

    private static final int MAX_TAG_LENGTH = 23;

    private static boolean debuggable;

    private TagValidator() {
    }

    public static void init(@NonNull Context context) {
        debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * @throws IllegalArgumentException in a debuggable app, for a tag over 23 characters
     */
    public static void checkTag(@NonNull String tag) {
        if (debuggable && tag.length() > MAX_TAG_LENGTH) {
            throw new IllegalArgumentException("log tag longer than " + MAX_TAG_LENGTH + " characters: " + tag);
        }
    }
}
