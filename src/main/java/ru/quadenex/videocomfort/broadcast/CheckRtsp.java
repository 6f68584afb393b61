/*
 * Broadcast whose action is its canonical class name. Its chained setters store url, comment and
 * boolean status extras on the intent before send() is called.
 */
package ru.quadenex.videocomfort.broadcast;

import androidx.annotation.NonNull;

public class CheckRtsp extends Broadcast {
    public static final String ACTION = CheckRtsp.class.getCanonicalName();

    public CheckRtsp() {
        super(ACTION);
    }

    public CheckRtsp setUrl(@NonNull String url) {
        putExtra("url", url);
        return this;
    }

    public CheckRtsp setComment(String comment) {
        putExtra("comment", comment);
        return this;
    }

    public CheckRtsp setStatus(boolean status) {
        putExtra("status", status);
        return this;
    }
}
