/*
 * Error dialog base that tells the parent fragment, through ErrorCallback, that the error was
 * dismissed, both on the negative button and when the dialog is cancelled.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ErrorDialog extends BaseDialog {

    public interface ErrorCallback {
        void onErrorDismissed();
    }

    @Override
    public void onNegativeClick(@NonNull DialogInterface dialog) {
        super.onNegativeClick(dialog);

        // Only the parent fragment is checked; a host activity, or a parent without the interface,
        // gets no call.
        Fragment parent = getParentFragment();
        if (parent instanceof ErrorCallback) {
            ((ErrorCallback) parent).onErrorDismissed();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        Fragment parent = getParentFragment();
        if (parent instanceof ErrorCallback) {
            ((ErrorCallback) parent).onErrorDismissed();
        }
    }
}
