// Stand-in for LoggingInterceptor's com.ihsanbal.logging.Level (not served here): how much of a
// request and response LoggingInterceptor logs.
package com.ihsanbal.logging;

public enum Level {
    /** The request line and the response status line. */
    BASIC
}
