/*
 * Error dialog whose positive button asks the parent fragment to retry an update through
 * UpdateErrorCallback, if it implements it; dismissal handling comes from ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class UpdateErrorDialog extends ErrorDialog {

    public interface UpdateErrorCallback extends ErrorCallback {
        void onUpdateRetry();
    }

    @Override
    public void onPositiveClick(@NonNull DialogInterface dialog) {
        super.onPositiveClick(dialog);

        Fragment parent = getParentFragment();
        if (parent instanceof UpdateErrorCallback) {
            ((UpdateErrorCallback) parent).onUpdateRetry();
        }
    }
}
