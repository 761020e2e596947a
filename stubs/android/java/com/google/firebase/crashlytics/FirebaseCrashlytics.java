// Stand-in for Firebase Crashlytics (reports go to Google's servers, which can't be reached here).
// What the app records is written to the Android log under the tag "FirebaseCrashlytics", so the
// crash-reporting path runs and what it reports can be seen.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserId(String userId) {
        if (collectionEnabled) Log.i(TAG, "user " + userId);
    }

    public void setCustomKey(String key, String value) {
        if (collectionEnabled) Log.i(TAG, "key " + key + "=" + value);
    }

    public void log(String message) {
        if (collectionEnabled) Log.i(TAG, "log " + message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "exception", throwable);
    }
}
