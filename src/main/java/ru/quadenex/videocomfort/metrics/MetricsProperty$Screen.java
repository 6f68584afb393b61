package ru.quadenex.videocomfort.metrics;

/**
 * Screen names for metrics tracking; YandexMetricsTracker reports ARCHIVE as
 * "SCREEN.openScreen.ArchiveScreen", using this enum's value() strings.
 */
public enum MetricsProperty$Screen {
    START("StartScreen"),
    AUTH("AuthScreen"),
    REGISTRATION("RegistrationScreen"),
    ARCHIVE("ArchiveScreen"),
    LIVE_STREAM("LiveStreamScreen"),
    ADD_CAMERA("CameraAddScreen"),
    DISCOVERY_CAMERA("CameraDiscoveryScreen"),
    SETTINGS("SettingsScreen");

    private String mValue;

    MetricsProperty$Screen(String value) {
        mValue = value;
    }

    String value() {
        return mValue;
    }
}
