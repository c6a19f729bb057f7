// Stands in for the bundled map SDK's Preferences (missing from src/main/java/com/talrevia/mapsdk): the
// SDK's own shared preferences, opened by init.
package com.talrevia.mapsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preferences {

    private static SharedPreferences preferences;

    private Preferences() {
    }

    public static void init(@NonNull Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("com.talrevia.mapsdk", Context.MODE_PRIVATE);
    }

    @Nullable
    public static String getString(@NonNull String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(@NonNull String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }
}
