/*
 * Error dialog whose positive button asks the parent fragment to retry a create through
 * CreateErrorCallback, if the parent implements it; dismissal handling comes from ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class CreateErrorDialog extends ErrorDialog {

    public interface CreateErrorCallback extends ErrorCallback {
        void onCreateRetry();
    }

    @Override
    public void onPositiveClick(@NonNull DialogInterface dialog) {
        super.onPositiveClick(dialog);

        Fragment parent = getParentFragment();
        if (parent instanceof CreateErrorCallback) {
            ((CreateErrorCallback) parent).onCreateRetry();
        }
    }
}
