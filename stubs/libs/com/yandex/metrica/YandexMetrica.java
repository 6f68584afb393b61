// Stand-in for AppMetrica's com.yandex.metrica.YandexMetrica (not served here): a reporting
// service, so events and errors are only logged once activated.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";
    private static volatile YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void setLocationTracking(boolean enabled) {
    }

    public static void reportEvent(String eventName) {
        if (config != null) Log.d(TAG, eventName);
    }

    public static void reportError(String message, Throwable error) {
        if (config != null) Log.w(TAG, message, error);
    }
}
