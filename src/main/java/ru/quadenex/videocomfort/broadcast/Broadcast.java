/*
 * Base class for broadcasts that stay inside the app: subclasses set their action and extras, and
 * send() delivers the intent through LocalBroadcastManager, using the context from App's injector.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ru.quadenex.videocomfort.App;

public class Broadcast extends Intent {
    protected Broadcast(@NonNull String action) {
        super(action);
    }

    public void send() {
        Context context = App.getInject().getContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(this);
    }
}
