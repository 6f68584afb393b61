// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (its deps are not served here): a
// reporting service, so reports are only logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "non-fatal", throwable);
    }

    public void setCustomKey(String key, String value) {
        if (collectionEnabled) Log.d(TAG, key + "=" + value);
    }
}
