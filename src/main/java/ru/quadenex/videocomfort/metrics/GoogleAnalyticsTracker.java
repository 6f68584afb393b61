/*
 * Forwards metrics calls to a Google Analytics Tracker supplied by the caller. Each screen, event
 * or exception becomes a hit built with HitBuilders, using the value() strings of the
 * MetricsProperty enums as names, categories, actions, labels and descriptions.
 */
package ru.quadenex.videocomfort.metrics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import unnamed.MetricsTracker;

public class GoogleAnalyticsTracker implements MetricsTracker {

    private Tracker mTracker;

    public GoogleAnalyticsTracker(Tracker tracker) {
        mTracker = tracker;
        mTracker.c(true);
    }

    @Override
    public void trackScreen(MetricsProperty$Screen screen) {
        mTracker.i(screen.value());
        mTracker.e(new HitBuilders.ScreenViewBuilder().d());
    }

    @Override
    public void trackEvent(MetricsProperty$Category category, MetricsProperty$Action action, MetricsProperty$Label label) {
        mTracker.e(new HitBuilders.EventBuilder(category.value(), action.value()).j(label.value()).d());
    }

    /**
     * Only the description string goes into the hit; the throwable argument is not used here.
     */
    @Override
    public void trackException(MetricsProperty$Exception description, Throwable throwable) {
        mTracker.e(new HitBuilders.ExceptionBuilder().h(description.value()).d());
    }
}
