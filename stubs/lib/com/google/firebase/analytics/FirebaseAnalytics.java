// Stands in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry
// here serves: keeps the user id the app sets and logs it; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;
    private String mUserId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) sInstance = new FirebaseAnalytics();
        return sInstance;
    }

    public void setUserId(String id) {
        mUserId = id;
        Log.i("FirebaseAnalytics", "user id: " + id);
    }
}
