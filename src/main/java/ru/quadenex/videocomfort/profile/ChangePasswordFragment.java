/*
 * Lets the user change the account password, with optional extra switches sent along with the
 * change. The fields are built in onViewCreated and validated in onUpdateRetry, which also serves
 * as the retry action of UpdateErrorDialog. That method sends ChangePasswordTask through the spice
 * manager. The shared callback either places server messages on fields, opens an error dialog, or
 * on success restarts the session or navigates back, depending on both switches. A toggle button
 * switches masking on the two main fields and shows or hides the confirmation field. onDestroyView
 * drops the references onViewCreated set up.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

import unnamed.CameraCache;
import unnamed.ChangePasswordTask;
import unnamed.DialogArgsBuilder;
import unnamed.ErrorMessageBuilder;
import unnamed.EditableField;
import unnamed.ErrorUtils;
import unnamed.MessageMap;
import unnamed.RequestCallback;
import unnamed.AppPreferences2;
import unnamed.SessionRestarter;

public class ChangePasswordFragment extends SpiceFragment implements UpdateErrorDialog.UpdateErrorCallback {
    @Inject
    UserApi userApi;
    @Inject
    CameraCache userProvider;
    View upButton, optionalFields, saveButton;
    SwitchCompat changeSwitch, optionalSwitch;
    /**
     * Created on first use by getTransformation and then shared by both password fields.
     */
    PasswordTransformationMethod passwordTransformation;
    private ToggleImageButton showPasswordToggle;
    private PasswordField newPasswordField;
    private PasswordField confirmPasswordField;
    private PasswordField oldPasswordField;
    final RequestCallback<Void> changeCallback = new RequestCallback<Void>() {
        @Override
        public void onFailure(@NonNull SpiceException e) {
            // A field-level message for "current_password" or "password" sets e to null, so no
            // generic error dialog follows. A base message still produces a dialog, and it takes
            // priority over the exception.
            DialogArgsBuilder builder = null;
            MessageMap messages = ErrorUtils.getMessageMap(e);
            String message = null;
            if (messages != null) {
                if (messages.hasMessage("current_password")) {
                    getOldPasswordField(ChangePasswordFragment.this).setError(messages.getMessage("current_password"));
                    e = null;
                }
                if (messages.hasMessage("password")) {
                    getNewPasswordField(ChangePasswordFragment.this).setError(messages.getMessage("password"));
                    e = null;
                }
                if (messages.hasBaseMessage()) {
                    message = messages.getBaseMessageString();
                }
            }
            if (message != null) {
                builder = new ErrorMessageBuilder().setMessage(message);
            } else if (e != null) {
                builder = new ErrorMessageBuilder().setError(e);
            }
            if (builder != null) {
                // The dialog is a child of this fragment, which implements its callbacks. Retry
                // runs onUpdateRetry again and dismissal goes back.
                new UpdateErrorDialog().withArgs(builder).showOnce(getChildFragmentManager());
            }
            hideLoadingView();
        }

        @Override
        public void onSuccess(@NonNull Void result) {
            // Only with changeSwitch on and optionalSwitch off is the stored session cleared and
            // the app session restarted. Every other combination just goes back.
            if (changeSwitch.isChecked() && !optionalSwitch.isChecked()) {
                AppPreferences2.clearSession();
                SessionRestarter.restart(getContext());
            } else {
                goBack();
            }
            hideLoadingView();
        }
    };
    final ToggleImageButton.OnToggleListener toggleListener = new ToggleImageButton.OnToggleListener() {
        @Override
        public void onToggle(ToggleImageButton button, boolean on) {
            updateTransformation();
        }
    };
    final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateVisibility();
        }
    };

    @Override
    public void onUpdateRetry() {
        // All three errors are cleared before checking, so only the current input's problems
        // remain visible.
        oldPasswordField.clearError();
        newPasswordField.clearError();
        confirmPasswordField.clearError();
        boolean error = false;

        final String oldPassword = getOldPasswordField(this).getText();
        if (TextUtils.isEmpty(oldPassword)) {
            getOldPasswordField(this).setError(getString(R.string.error_empty_password));
            error = true;
        }
        final String pass = getNewPasswordField(this).getText();
        if (TextUtils.isEmpty(pass)) {
            getNewPasswordField(this).setError(getString(R.string.error_empty_password));
            error = true;
        }
        // The confirmation is compared only while that field is visible. When updateTransformation
        // has hidden it, any stale text in it is ignored.
        if (confirmPasswordField.isVisible() && !pass.equals(confirmPasswordField.getText())) {
            confirmPasswordField.setError(getString(R.string.error_incorrect_password));
            error = true;
        }
        if (!error) {
            showLoadingView();
            // deactivateChecked always carries changeSwitch's state. activateChecked stays null
            // unless changeSwitch is on, and then carries optionalSwitch's state.
            Boolean activateChecked = null;
            Boolean deactivateChecked = changeSwitch.isChecked();
            if (deactivateChecked) {
                activateChecked = optionalSwitch.isChecked();
            }
            getSpiceManager().execute(new ChangePasswordTask(userApi, oldPassword, pass, deactivateChecked, activateChecked), changeCallback);
        }
    }

    @NonNull
    public TransformationMethod getTransformation() {
        if (passwordTransformation == null) {
            passwordTransformation = new PasswordTransformationMethod();
        }
        return passwordTransformation;
    }

    /**
     * The optional fields and optionalSwitch appear only while changeSwitch is checked, and
     * collapse with GONE otherwise.
     */
    public void updateVisibility() {
        int visibility = changeSwitch.isChecked() ? View.VISIBLE : View.GONE;
        optionalFields.setVisibility(visibility);
        optionalSwitch.setVisibility(visibility);
    }

    public void updateTransformation() {
        // When the toggle is checked, both main fields get the shared
        // PasswordTransformationMethod, which masks text, and the confirmation field is shown.
        // Unchecked, they get no transformation and the confirmation field is GONE.
        boolean showText = showPasswordToggle.isChecked();
        TransformationMethod transformation = showText ? getTransformation() : null;
        oldPasswordField.setTransformation(transformation);
        newPasswordField.setTransformation(transformation);
        if (confirmPasswordField.hasText()) {
            newPasswordField.refreshTransformation();
        }
        confirmPasswordField.setFieldVisibility(showText ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done: {
                onUpdateRetry();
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
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // References are cleared so the fragment does not keep the destroyed view. The toggle,
        // save and up buttons lose their listeners first.
        optionalFields = null;
        optionalSwitch = null;

        newPasswordField = null;
        confirmPasswordField = null;
        oldPasswordField = null;

        showPasswordToggle.setOnCheckedChangeListener(null);
        showPasswordToggle = null;

        saveButton.setOnClickListener(null);
        saveButton = null;

        changeSwitch = null;

        upButton.setOnClickListener(null);
        upButton = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fields are released on every pause, which comes before onDestroyView clears them.
        newPasswordField.release(getContext());
        confirmPasswordField.release(getContext());
        oldPasswordField.release(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        optionalFields = view.findViewById(R.id.optional_password_fields);
        optionalSwitch = view.findViewById(R.id.optional_password_switch);

        int errorColor = ContextCompat.getColor(getContext(), R.color.passwordError);
        // An extra id of 0 means no extra view. Only the confirmation field has one, its brief
        // view, which shows and hides with the field.
        newPasswordField = new PasswordField(view, R.id.label_new_password, R.id.input_new_password, R.id.error_new_password, 0, errorColor);
        confirmPasswordField = new PasswordField(view, R.id.label_conf_password, R.id.input_conf_password, R.id.error_conf_password, R.id.brief_conf_password, errorColor);
        oldPasswordField = new PasswordField(view, R.id.label_old_password, R.id.input_old_password, R.id.error_old_password, 0, errorColor);

        showPasswordToggle = view.findViewById(R.id.show_password);
        showPasswordToggle.setOnCheckedChangeListener(toggleListener);

        saveButton = view.findViewById(R.id.done);
        saveButton.setOnClickListener(this);

        changeSwitch = view.findViewById(R.id.change_password);
        changeSwitch.setOnCheckedChangeListener(checkListener);

        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after the switches and toggle have their restored states, so visibility and masking
        // match them when the screen is recreated.
        updateVisibility();
        updateTransformation();
    }

    /**
     * Static accessors used from the anonymous callback to reach the private fields.
     */
    static PasswordField getNewPasswordField(ChangePasswordFragment changePasswordFragment) {
        return changePasswordFragment.newPasswordField;
    }

    static PasswordField getOldPasswordField(ChangePasswordFragment changePasswordFragment) {
        return changePasswordFragment.oldPasswordField;
    }

    @Override
    public void onErrorDismissed() {
        goBack();
    }

    private static class PasswordField extends EditableField {
        private final TextView labelView;
        private final TextView errorView;
        private final int normalColor;
        private final int errorColor;
        private final View extraView;

        private PasswordField(View root, int labelId, int inputId, int errorId, int extraId, int errorColor) {
            setInputView(root.findViewById(inputId));
            labelView = root.findViewById(labelId);
            errorView = root.findViewById(errorId);
            // The label colour at construction is kept as the normal colour restored by
            // clearError.
            normalColor = labelView.getCurrentTextColor();
            this.errorColor = errorColor;
            this.extraView = extraId > 0 ? root.findViewById(extraId) : null;
        }

        @Override
        public void clearError() {
            super.clearError();
            labelView.setTextColor(normalColor);
            errorView.setText(null);
            // An error visibility of GONE collapses the error view on clear; otherwise it becomes
            // INVISIBLE and keeps its space.
            errorView.setVisibility(errorVisibility == View.GONE ? View.GONE : View.INVISIBLE);
        }

        @Override
        public void setFieldVisibility(int visibility) {
            super.setFieldVisibility(visibility);
            labelView.setVisibility(visibility);
            // The label, error view and any extra view take the same visibility as the input.
            errorView.setVisibility(visibility);
            if (extraView != null) {
                extraView.setVisibility(visibility);
            }
        }

        @Override
        public void setError(String text) {
            super.setError(text);
            labelView.setTextColor(errorColor);
            errorView.setText(text);
            errorView.setVisibility(errorVisibility);
        }
    }
}
