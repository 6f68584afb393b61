package ru.quadenex.videocomfort.metrics;

/**
 * Exception descriptions for metrics, each a dotted group and detail such as
 * "AUTH_ERROR.invalid_login". Unlike the other MetricsProperty enums, value() is public here, so
 * code outside this package can read it.
 */
public enum MetricsProperty$Exception {
    LOAD_ARCHIVE_DATA("LOAD_DATA_ERROR.archive_data"),
    LOGIN("AUTH_ERROR.invalid_login"),
    CAMERA_ADD("CAMERA_ERROR.camera_add"),
    CAMERA_DISCOVERY("CAMERA_ERROR.discovery_error"),
    CAMERA_DELETE("CAMERA_ERROR.camera_delete"),
    LOAD_SETTING_DATA("LOAD_DATA_ERROR.setting_data"),
    LOAD_CAMERAS_DATA("LOAD_DATA_ERROR.cameras_data");

    private String mValue;

    MetricsProperty$Exception(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }
}
