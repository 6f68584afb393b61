/*
 * Error dialog whose positive button calls delete on the parent fragment through
 * DeleteErrorCallback, if the parent implements it; dismissal handling comes from ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class DeleteErrorDialog extends ErrorDialog {

    public interface DeleteErrorCallback extends ErrorCallback {
        void delete();
    }

    @Override
    public void onPositiveClick(@NonNull DialogInterface dialog) {
        super.onPositiveClick(dialog);

        Fragment parent = getParentFragment();
        if (parent instanceof DeleteErrorCallback) {
            ((DeleteErrorCallback) parent).delete();
        }
    }
}
