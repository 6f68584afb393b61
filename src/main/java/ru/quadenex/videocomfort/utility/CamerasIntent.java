/*
 * Builds the intent that opens MainActivity with the cameras action; FLAG_ACTIVITY_CLEAR_TOP
 * closes any activities above a running MainActivity in the task.
 */
package ru.quadenex.videocomfort.utility;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import ru.quadenex.videocomfort.activity.main.MainActivity;

public class CamerasIntent extends Intent {

    public static Intent getCamerasIntent(@NonNull Context context) {
        return new Intent(context, MainActivity.class)
                .setAction("ru.quadenex.videocomfort.action.CAMERAS")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Private, so the class serves only as a holder for the static factory.
     */
    private CamerasIntent() {
    }
}
