/*
 * Collects an email address in an alert dialog and hands a valid one to the parent
 * AccessByEmailFragment. The positive button's click is taken over in onStart, so an invalid
 * address shows an error page instead of closing the dialog. The email field and its watcher are
 * bound in onStart and released in onStop. A page switcher shows page 0 for input and page 1 for
 * the error, and any edit returns it to page 0. The email from the arguments waits in pendingEmail
 * until the field exists.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.EnterEmailArgs;

public class EnterEmailDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Non-null only between onStart and onStop.
     */
    EditText emailField;

    /**
     * Learned from the positive button in onStart; until then it keeps the int default of 0.
     */
    int actionButtonId;
    /**
     * Read from the arguments only on first creation, so a recreated dialog never writes the
     * argument email into the field again.
     */
    String pendingEmail;

    final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setDisplayedPage(0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == actionButtonId) {
            String email = emailField != null ? emailField.getText().toString() : null;

            // Uses the platform EMAIL_ADDRESS pattern, which needs a dot in the part after the @,
            // so a host without one is rejected. Null, meaning the field is not bound, counts as
            // invalid.
            if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                setDisplayedPage(0);

                // The cast assumes the parent is an AccessByEmailFragment. The dialog closes only
                // after the email has been handed over.
                final AccessByEmailFragment parent = (AccessByEmailFragment) getParentFragment();
                parent.setEmail(email);
                dismiss();
            } else {
                showError(R.string.error_invalid_email);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            final EnterEmailArgs args = getDialogArgs();
            pendingEmail = args.getEmail();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        if (dialog instanceof AlertDialog) {
            final View positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

            if (positiveButton != null) {
                actionButtonId = positiveButton.getId();
                positiveButton.setOnClickListener(this);
            }
        }

        if (dialog != null) {
            final View view = dialog.findViewById(R.id.email);

            if (view instanceof EditText) {
                emailField = (EditText) view;

                // Applied once and then cleared, so a later onStart after onStop does not
                // overwrite text the user typed.
                if (pendingEmail != null) {
                    emailField.setText(pendingEmail);
                    pendingEmail = null;
                }

                // Added on every onStart and removed in onStop, so the watcher is never registered
                // twice on the field.
                emailField.addTextChangedListener(textWatcher);
                hideKeyboard(emailField);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (emailField != null) {
            emailField.removeTextChangedListener(textWatcher);
            emailField = null;
        }
    }

    /**
     * Does nothing when the dialog or the switcher is missing. The pages are indexed with 0 for
     * input and 1 for the error.
     */
    void setDisplayedPage(int page) {
        final Dialog dialog = getDialog();

        if (dialog != null) {
            final View view = dialog.findViewById(R.id.pageSwitcher);

            if (view instanceof ViewAnimator) {
                ((ViewAnimator) view).setDisplayedChild(page);
            }
        }
    }

    /**
     * Sets the message first and then switches to page 1, so the error page never shows stale
     * text.
     */
    void showError(@StringRes int messageResId) {
        final Dialog dialog = getDialog();

        if (dialog != null) {
            final View view = dialog.findViewById(androidx.biometric.R.id.message);

            if (view instanceof TextView) {
                ((TextView) view).setText(messageResId);
            }
        }

        setDisplayedPage(1);
    }

    @NonNull
    @Override
    public EnterEmailArgs getDialogArgs() {
        return new EnterEmailArgs(getArguments());
    }
}
