/*
 * Base DialogFragment that builds an AlertDialog from values kept in the fragment arguments and
 * read back through DialogArgsBuilder. withArgs stores those values, and onCreateDialog later
 * turns them into the dialog and lets its title wrap once shown. Every button reports to onClick,
 * which routes to positive, negative and neutral hooks that subclasses override. showOnce keeps a
 * second copy from opening while one is visible, and the keyboard helpers focus or hide input in
 * dialogs with custom views.
 */
package ru.quadenex.videocomfort.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.biometric.R;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.CrashReporter;
import unnamed.DialogArgsBuilder;

public class BaseDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Runs from the show listener, when the dialog's views exist; if no view has that id, nothing
     * changes.
     */
    private static void allowMultiLineTitle(@NonNull AlertDialog dlg, DialogInterface unused) {
        // Let the dialog title occupy more than one line.
        TextView titleTextView = dlg.findViewById(R.id.alertTitle);
        if (titleTextView != null) {
            titleTextView.setSingleLine(false);
        }
    }

    /**
     * Focuses the view, then forces the soft keyboard visible through both the window's input mode
     * and the input method manager; once the dialog is gone, only the focus request happens.
     */
    private void focusAndShowKeyboard(@NonNull View view) {
        view.requestFocus();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            InputMethodManager manager = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(view, 0);
        }
    }

    /**
     * A nonzero resource id wins over the matching text, zero means unset, and null or empty text
     * adds nothing, so a button appears only when one of the two is given. Title and custom view
     * are taken only as resource ids.
     */
    @NonNull
    private AlertDialog.Builder buildAlertDialog() {
        DialogArgsBuilder dialogArgsBuilder = getDialogArgs();

        Context context = getContext();
        int themeResId = dialogArgsBuilder.getThemeResId();
        // A nonzero theme wraps the context, so the builder styles the dialog with it.
        if (themeResId != 0) {
            context = new ContextThemeWrapper(context, themeResId);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        int messageResId = dialogArgsBuilder.getMessageResId();
        if (messageResId != 0) {
            builder.setMessage(messageResId);
        } else {
            String message = dialogArgsBuilder.getMessage();
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
            }
        }

        int negativeTextResId = dialogArgsBuilder.getNegativeResId();
        if (negativeTextResId != 0) {
            builder.setNegativeButton(negativeTextResId, this);
        } else {
            String negativeText = dialogArgsBuilder.getNegativeText();
            if (!TextUtils.isEmpty(negativeText)) {
                builder.setNegativeButton(negativeText, this);
            }
        }

        int neutralTextResId = dialogArgsBuilder.getNeutralResId();
        if (neutralTextResId != 0) {
            builder.setNeutralButton(neutralTextResId, this);
        } else {
            String neutralText = dialogArgsBuilder.getNeutralText();
            if (!TextUtils.isEmpty(neutralText)) {
                builder.setNeutralButton(neutralText, this);
            }
        }

        int positiveTextResId = dialogArgsBuilder.getPositiveResId();
        if (positiveTextResId != 0) {
            builder.setPositiveButton(positiveTextResId, this);
        } else {
            String positiveText = dialogArgsBuilder.getPositiveText();
            if (!TextUtils.isEmpty(positiveText)) {
                builder.setPositiveButton(positiveText, this);
            }
        }

        int titleResId = dialogArgsBuilder.getTitleResId();
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }

        int viewResId = dialogArgsBuilder.getViewResId();
        if (viewResId != 0) {
            builder.setView(viewResId);
        }

        return builder;
    }

    // Like show, but does nothing while a fragment with the same tag is already visible.
    public void showOnce(@NonNull FragmentManager fm) {
        // The tag is the simple class name, so any instance of the same subclass counts as a
        // duplicate; a copy that was added but is not visible does not block a new show.
        try {
            String tag = getClass().getSimpleName();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                return;
            }

            super.show(fm, tag);
        } catch (IllegalStateException e) {
            // When the show fails with IllegalStateException, for instance after the host saved
            // its state, the error is reported and not rethrown.
            CrashReporter.INSTANCE.recordException(this, e);
        }
    }

    /**
     * Hooks for subclasses, called from onClick; by default they do nothing.
     */
    public void onPositiveClick(@NonNull DialogInterface dialog) {
    }

    public void onNegativeClick(@NonNull DialogInterface dialog) {
    }

    public void onNeutralClick(@NonNull DialogInterface dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other button codes are ignored.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                onPositiveClick(dialog);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                onNegativeClick(dialog);
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                onNeutralClick(dialog);
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dlg = buildAlertDialog().create();
        // Only outside touches are blocked; the dialog can still be cancelled in other ways, such
        // as the back key, so onCancel still runs.
        dlg.setCanceledOnTouchOutside(false);

        dlg.setOnShowListener(dialog -> allowMultiLineTitle(dlg, dialog));

        return dlg;
    }

    @NonNull
    public DialogArgsBuilder getDialogArgs() {
        return new DialogArgsBuilder(getArguments());
    }

    /**
     * Replaces the fragment's arguments with the builder's bundle and returns this for chaining;
     * it has to run before onCreateDialog reads them.
     */
    public BaseDialog withArgs(@NonNull DialogArgsBuilder builder) {
        setArguments(builder.getBundle());

        return this;
    }

    /** Hides the soft keyboard from the view's window (EnterEmailDialog); a null view is ignored. */
    public void hideKeyboard(@Nullable View view) {
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts on the view, waiting 300 ms before focusing and showing the keyboard; a null view is
     * ignored.
     */
    public void showKeyboardDelayed(@Nullable View view) {
        if (view != null) {
            view.postDelayed(() -> focusAndShowKeyboard(view), 300);
        }
    }
}
