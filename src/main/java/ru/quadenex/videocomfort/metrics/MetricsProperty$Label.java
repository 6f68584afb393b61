package ru.quadenex.videocomfort.metrics;

/**
 * Labels that complete a metrics event after category and action; YandexMetricsTracker joins them
 * as category.action.label, so AUTH, LOGIN and SUCCESSFUL_LOGIN give
 * "AUTH.login.successful_login".
 */
public enum MetricsProperty$Label {
    SUCCESSFUL_REGISTRATION("successful_registration"),
    FAILED_REGISTRATION("failed_registration"),
    SUCCESSFUL_LOGIN("successful_login"),
    FAILED_LOGIN("failed_login"),
    LOGOUT("logout"),
    FIRST_START("first_start"),
    SECOND_START("second_start"),
    ADD_CAMERA("add_camera"),
    DELETE_CAMERA("delete_camera");

    private String mValue;

    MetricsProperty$Label(String value) {
        mValue = value;
    }

    String value() {
        return mValue;
    }
}
