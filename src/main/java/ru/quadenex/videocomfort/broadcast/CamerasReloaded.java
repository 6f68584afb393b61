/*
 * Camera-less broadcast about a cameras reload. Its action is the class's canonical name, and
 * isCamerasReloaded compares it to an Intent's action, ignoring case.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class CamerasReloaded extends Broadcast {
    public static final String ACTION = CamerasReloaded.class.getCanonicalName();

    public CamerasReloaded() {
        super(ACTION);
    }

    public static boolean isCamerasReloaded(@NonNull Intent intent) {
        return ACTION.equalsIgnoreCase(intent.getAction());
    }
}
