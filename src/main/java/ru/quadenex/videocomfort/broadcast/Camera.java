/*
 * Adds a camera uid extra under "camera_uid". The setter returns this so calls can be chained, and
 * the static reader takes the same extra from any received Intent.
 */
package ru.quadenex.videocomfort.broadcast;

import android.content.Intent;

import androidx.annotation.NonNull;

public class Camera extends Broadcast {

    protected Camera(@NonNull String action) {
        super(action);
    }

    @NonNull
    public String getCameraUid() {
        return getStringExtra("camera_uid");
    }

    @NonNull
    public static String getCameraUidFrom(@NonNull Intent intent) {
        return intent.getStringExtra("camera_uid");
    }

    public Camera setCameraUid(@NonNull String uid) {
        putExtra("camera_uid", uid);
        return this;
    }
}
