/*
 * Builds the intent that opens MainActivity with the video action for one camera, closing any
 * activities above a running MainActivity.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.activity.main.MainActivity;

public class VideoIntent extends Intent {

    /**
     * The Double start time goes to the Serializable putExtra overload, so it is stored boxed, and
     * a null start time is stored as null.
     */
    @NonNull
    public static Intent getVideoIntent(@NonNull Context context, @NonNull String cameraUid, @Nullable Double startTime) {

        return new Intent(context, MainActivity.class)
                .setAction("ru.quadenex.videocomfort.action.VIDEO")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("CAMERA_UID", cameraUid)
                .putExtra("START", startTime);
    }

    private VideoIntent() {
    }
}
