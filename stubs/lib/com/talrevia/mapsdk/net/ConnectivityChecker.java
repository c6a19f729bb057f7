// Stands in for the bundled map SDK's ConnectivityChecker (missing from src/main/java/com/talrevia/mapsdk):
// tells whether the device has a connected network, from Android's ConnectivityManager.
package com.talrevia.mapsdk.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public final class ConnectivityChecker {

    @SuppressLint("StaticFieldLeak")
    private static ConnectivityChecker instance;

    @NonNull
    private final Context context;

    private ConnectivityChecker(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized ConnectivityChecker getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ConnectivityChecker(context.getApplicationContext());
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
