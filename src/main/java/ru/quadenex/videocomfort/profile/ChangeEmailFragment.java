/*
 * Lets the user request a change of account email. The screen shows the current email from the
 * cached profile. submit checks the input locally, then runs ChangeEmailTask through the spice
 * manager with a shared callback. On success the callback records the pending address on the
 * cached profile and shows a one-time dialog whose OK button navigates the parent fragment back.
 * On failure the callback maps server messages onto the field or the screen.
 */
package ru.quadenex.videocomfort.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.CameraCache;
import unnamed.ChangeEmailTask;
import unnamed.DialogArgsBuilder;
import unnamed.EditableField;
import unnamed.ErrorUtils;
import unnamed.MessageMap;
import unnamed.RequestCallback;

public class ChangeEmailFragment extends SpiceFragment {
    @Inject
    UserApi userApi;
    @Inject
    CameraCache profileStore;
    private EmailField emailField;
    final RequestCallback<Void> updateCallback = new RequestCallback<Void>() {
        @Override
        public void onFailure(@NonNull SpiceException e) {
            // Field errors keyed "email" go to the input and base messages go to showMessage. Only
            // a failure without a message map opens the generic error dialog. A map holding
            // neither key shows nothing and only hides the loading view.
            MessageMap messages = ErrorUtils.getMessageMap(e);
            if (messages != null) {
                if (messages.hasMessage("email")) {
                    getEmailField(ChangeEmailFragment.this).setError(messages.getMessage("email"));
                }
                if (messages.hasBaseMessage()) {
                    showMessage(messages.getBaseMessageString());
                }
            } else {
                showErrorDialog(e);
            }
            hideLoadingView();
        }

        @Override
        public void onSuccess(@NonNull Void result) {
            // Records the requested address on the cached profile object that onCreateView also
            // reads the current email from.
            profileStore.getProfile().setEmailChangeTo(getEmailField(ChangeEmailFragment.this).getText());
            getEmailField(ChangeEmailFragment.this).release(getContext());
            hideLoadingView();
            new MessageDialog()
                    .withArgs(new DialogArgsBuilder()
                            .setMessage(R.string.message_change_email_msg)
                            .setPositiveButton(android.R.string.ok)
                            .setTheme(R.style.HintDialog))
                    .showOnce(getChildFragmentManager());
        }
    };

    public void submit() {
        // Any earlier error is cleared before checking, so only problems with the current input
        // are shown.
        final String email = emailField.getText();
        emailField.clearError();
        boolean error = false;
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(getString(R.string.error_invalid_email));
            error = true;
        }
        // Checked after the pattern test, so an empty input first gets the invalid-email error and
        // then has it replaced by the required-field error.
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            error = true;
        }
        // Nothing is sent while any check failed. The loading view stays until one of the callback
        // paths hides it.
        if (!error) {
            showLoadingView();
            getSpiceManager().execute(new ChangeEmailTask(userApi, email), updateCallback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_button: {
                submit();
                break;
            }
            default: {
                super.onClick(v);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_change_email, container, false);
        bindClickListener(v.findViewById(R.id.save_button));
        bindClickListener(v.findViewById(androidx.appcompat.R.id.up));

        int errorColor = ContextCompat.getColor(getContext(), R.color.fieldError);
        emailField = new EmailField(v, R.id.label_email, R.id.input_email, R.id.error_email, errorColor);

        UserProfileGetResponseType user = profileStore.getProfile();
        ((TextView) v.findViewById(R.id.current_email)).setText(user.getEmail());

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        emailField.release(getContext());
    }

    /**
     * Static accessor that the anonymous callback uses to reach the private field.
     */
    static EmailField getEmailField(ChangeEmailFragment changeEmailFragment) {
        return changeEmailFragment.emailField;
    }

    /**
     * Extends EditableField by colouring the label and showing the error text in a separate view.
     */
    private static class EmailField extends EditableField {
        private final TextView labelView;
        private final TextView errorView;
        private final int normalColor;
        private final int errorColor;

        private EmailField(View root, int labelId, int inputId, int errorId, int errorColor) {
            setInputView(root.findViewById(inputId));
            labelView = root.findViewById(labelId);
            errorView = root.findViewById(errorId);
            // The label's colour at construction is kept as the normal colour that clearError
            // restores.
            normalColor = labelView.getCurrentTextColor();
            this.errorColor = errorColor;
        }

        @Override
        public void clearError() {
            super.clearError();
            labelView.setTextColor(normalColor);
            errorView.setText(null);
            // A field whose error visibility is GONE collapses its error view on clear; any other
            // setting makes it INVISIBLE, keeping its space.
            errorView.setVisibility(errorVisibility == View.GONE ? View.GONE : View.INVISIBLE);
        }

        @Override
        public void setError(String text) {
            super.setError(text);
            labelView.setTextColor(errorColor);
            errorView.setText(text);
            errorView.setVisibility(errorVisibility);
        }
    }

    /**
     * Dialog shown after a successful request; its positive button closes the email screen through
     * the parent's goBack.
     */
    public static class MessageDialog extends BaseDialog {
        @Override
        public void onPositiveClick(@NonNull DialogInterface dialog) {
            super.onPositiveClick(dialog);
            Fragment parent = getParentFragment();
            if (parent instanceof BaseFragment) {
                ((BaseFragment) parent).goBack();
            }
        }
    }
}
