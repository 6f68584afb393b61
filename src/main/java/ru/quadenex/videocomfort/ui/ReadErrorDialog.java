/*
 * Error dialog whose positive button calls read on the parent fragment through ReadErrorCallback,
 * if it implements it; dismissal handling comes from ErrorDialog.
 */
package ru.quadenex.videocomfort.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ReadErrorDialog extends ErrorDialog {

    public interface ReadErrorCallback extends ErrorCallback {
        void read();
    }

    @Override
    public void onPositiveClick(@NonNull DialogInterface dialog) {
        super.onPositiveClick(dialog);

        Fragment parent = getParentFragment();
        if (parent instanceof ReadErrorCallback) {
            ((ReadErrorCallback) parent).read();
        }
    }
}
