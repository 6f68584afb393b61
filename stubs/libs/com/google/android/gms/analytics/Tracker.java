// Stand-in for Google Analytics' Tracker (play-services-analytics-impl is not served here): a
// reporting service, so hits are only logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** enableExceptionReporting(enabled): nothing to enable here. */
    public void c(boolean enabled) {
    }

    /** setScreenName(name): later hits carry it. */
    public void i(String name) {
        screenName = name;
    }

    /** send(hit): logged only. */
    public void e(Map<String, String> hit) {
        Log.d("GoogleAnalytics", trackingId + " screen=" + screenName + " " + hit);
    }
}
