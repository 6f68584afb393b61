/*
 * Broadcast about an updated camera. Its action is the class's canonical name, and isCameraUpdated
 * compares an Intent's action to it, ignoring case.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class CameraUpdated extends Camera {
    public static final String ACTION = CameraUpdated.class.getCanonicalName();

    public CameraUpdated() {
        super(ACTION);
    }

    public static boolean isCameraUpdated(@NonNull Intent intent) {
        return ACTION.equalsIgnoreCase(intent.getAction());
    }
}
