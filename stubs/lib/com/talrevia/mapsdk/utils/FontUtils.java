// Stands in for the bundled map SDK's FontUtils (missing from src/main/java/com/talrevia/mapsdk).
package com.talrevia.mapsdk.utils;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class FontUtils {

    private FontUtils() {
    }

    /**
     * A font family name trimmed and in lower case, as Android's family names are ("sans-serif").
     */
    @Nullable
    public static String normalize(@Nullable String fontFamily) {
        return fontFamily == null ? null : fontFamily.trim().toLowerCase(Locale.ROOT);
    }
}
