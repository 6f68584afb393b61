package ru.quadenex.videocomfort.metrics;

/**
 * Metrics event categories; each value() string matches its constant name exactly, for example
 * AUTH gives "AUTH".
 */
public enum MetricsProperty$Category {
    AUTH("AUTH"), APP("APP"), CAMERA("CAMERA");

    private String mValue;

    MetricsProperty$Category(String value) {
        mValue = value;
    }

    String value() {
        return mValue;
    }
}
