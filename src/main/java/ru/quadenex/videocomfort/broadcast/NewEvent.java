/*
 * Camera broadcast with its own action. setBegin stores the given Double under "begin", next to
 * the inherited camera uid extra.
 */
package ru.quadenex.videocomfort.broadcast;

import androidx.annotation.NonNull;

public class NewEvent extends Camera {
    public static final String ACTION = NewEvent.class.getCanonicalName();

    public NewEvent() {
        super(ACTION);
    }

    public NewEvent setBegin(@NonNull Double time) {
        putExtra("begin", time);
        return this;
    }
}
