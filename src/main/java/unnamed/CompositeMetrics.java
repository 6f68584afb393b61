/*
 * Fans every tracking call out to each registered tracker, in the order they were added. create()
 * registers a Google Analytics tracker first and then, after activating AppMetrica with a key
 * chosen by environment, a Yandex tracker. The trackers list is the only state, and it is shared
 * by all the track methods. The trackFirstStart through trackLogin helpers each pass one fixed
 * category, action and label triple to trackEvent.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.metrics.GoogleAnalyticsTracker;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Action;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Category;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Exception;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Label;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Screen;
import ru.quadenex.videocomfort.metrics.YandexMetricsTracker;

public class CompositeMetrics implements MetricsTracker {

    /**
     * Duplicates are not rejected, so a tracker added twice receives each call twice.
     */
    private List<MetricsTracker> trackers = new ArrayList<>();

    public static CompositeMetrics create(Application application, String env) {
        CompositeMetrics metrics = new CompositeMetrics();
        GoogleAnalytics analytics = GoogleAnalytics.j(application);
        metrics.addTracker(new GoogleAnalyticsTracker(analytics.l("UA-XXXXXXXX-X")));

        // apiKeyFor(env) chooses the key, so env must be non-null; switching on a null String
        // throws NullPointerException.
        YandexMetrica.activate(application, YandexMetricaConfig.newConfigBuilder(apiKeyFor(env)).build());
        YandexMetrica.enableActivityAutoTracking(application);
        metrics.addTracker(new YandexMetricsTracker());

        return metrics;
    }

    @Override
    public void trackScreen(MetricsProperty$Screen screenName) {
        // An exception from one tracker ends the loop, so trackers after it miss that call.
        for (MetricsTracker tracker : trackers) {
            tracker.trackScreen(screenName);
        }
    }

    @Override
    public void trackEvent(MetricsProperty$Category category,
                           MetricsProperty$Action action,
                           MetricsProperty$Label label) {

        for (MetricsTracker tracker : trackers) {
            tracker.trackEvent(category, action, label);
        }
    }

    @Override
    public void trackException(MetricsProperty$Exception description, Throwable throwable) {
        for (MetricsTracker tracker : trackers) {
            tracker.trackException(description, throwable);
        }
    }

    private static String apiKeyFor(String env) {
        // "staging", "p1" and "p1-b2b" share one key. Any unmatched env falls through to the same
        // key as "prod".
        switch (env) {
            case "demo":
                return "YOUR_APPMETRICA_API_KEY_DEMO";
            case "staging":
                return "YOUR_APPMETRICA_API_KEY_TEST";
            case "p1":
                return "YOUR_APPMETRICA_API_KEY_TEST";
            case "p1-b2b":
                return "YOUR_APPMETRICA_API_KEY_TEST";
            case "prod":
                return "YOUR_APPMETRICA_API_KEY_PROD";
        }

        return "YOUR_APPMETRICA_API_KEY_PROD";
    }

    public void addTracker(MetricsTracker tracker) {
        trackers.add(tracker);
    }

    /**
     * Each of these helpers only fixes the arguments for trackEvent, so they reach every tracker
     * in the same way.
     */
    public void trackFirstStart() {
        trackEvent(MetricsProperty$Category.APP, MetricsProperty$Action.START, MetricsProperty$Label.FIRST_START);
    }

    public void trackSecondStart() {
        trackEvent(MetricsProperty$Category.APP, MetricsProperty$Action.START, MetricsProperty$Label.SECOND_START);
    }

    public void trackAddCamera() {
        trackEvent(MetricsProperty$Category.CAMERA, MetricsProperty$Action.ADD, MetricsProperty$Label.ADD_CAMERA);
    }

    public void trackLogout() {
        trackEvent(MetricsProperty$Category.AUTH, MetricsProperty$Action.LOGOUT, MetricsProperty$Label.LOGOUT);
    }

    public void trackLogin() {
        trackEvent(MetricsProperty$Category.AUTH, MetricsProperty$Action.LOGIN, MetricsProperty$Label.SUCCESSFUL_LOGIN);
    }
}
