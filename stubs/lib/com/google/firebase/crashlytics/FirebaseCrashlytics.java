// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: keeps the user id and writes each recorded exception, with that id, to the log;
// nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics sInstance;
    private String mUserId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) sInstance = new FirebaseCrashlytics();
        return sInstance;
    }

    public void setUserId(String id) {
        mUserId = id;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "non-fatal exception, user id " + mUserId, throwable);
    }
}
