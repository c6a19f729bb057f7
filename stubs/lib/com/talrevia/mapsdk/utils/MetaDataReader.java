// Stands in for the bundled map SDK's MetaDataReader (missing from src/main/java/com/talrevia/mapsdk):
// reads a <meta-data> value of the app's manifest.
package com.talrevia.mapsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MetaDataReader {

    private MetaDataReader() {
    }

    /**
     * Null when the manifest has no such meta-data.
     */
    @Nullable
    public static String getMetaData(@NonNull Context context, @NonNull String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(name) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
