package ru.quadenex.videocomfort.metrics;

import com.yandex.metrica.YandexMetrica;

import unnamed.MetricsTracker;

/**
 * Sends metrics through the static YandexMetrica API: screens and events become named events built
 * from the enums' value() strings, and exceptions are reported as errors carrying the throwable.
 * The class holds no state, so every call goes straight to the static reporter.
 */
public class YandexMetricsTracker implements MetricsTracker {

    @Override
    public void trackScreen(MetricsProperty$Screen screen) {
        YandexMetrica.reportEvent(buildScreenName(screen));
    }

    @Override
    public void trackEvent(MetricsProperty$Category category, MetricsProperty$Action action, MetricsProperty$Label label) {
        YandexMetrica.reportEvent(buildEventName(category, action, label));
    }

    @Override
    public void trackException(MetricsProperty$Exception exception, Throwable throwable) {
        YandexMetrica.reportError(exception.value(), throwable);
    }

    private String buildEventName(MetricsProperty$Category category, MetricsProperty$Action action, MetricsProperty$Label label) {
        // For example, CAMERA, ADD and ADD_CAMERA produce "CAMERA.add.add_camera".
        return category.value() + "." + action.value() + "." + label.value();
    }

    private String buildScreenName(MetricsProperty$Screen screen) {
        // For example, SETTINGS produces "SCREEN.openScreen.SettingsScreen".
        return "SCREEN.openScreen." + screen.value();
    }
}
