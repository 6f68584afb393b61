// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl is not served here):
// only what the app calls. Hands out log-only Trackers; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /** getInstance(context). */
    public static synchronized GoogleAnalytics j(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** newTracker(trackingId). */
    public Tracker l(String trackingId) {
        return new Tracker(trackingId);
    }
}
