/*
 * Fixed set of action names for metrics events; value() returns the lowercase string each constant
 * was built with, such as "login".
 */
package ru.quadenex.videocomfort.metrics;

public enum MetricsProperty$Action {
    REGISTRATION("registration"), LOGIN("login"), LOGOUT("logout"), START("start"), ADD("add"), DELETE("delete");

    private String mValue;

    MetricsProperty$Action(String value) {
        mValue = value;
    }

    String value() {
        return mValue;
    }

}
