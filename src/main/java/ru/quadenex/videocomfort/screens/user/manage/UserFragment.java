/*
 * Runs a form that creates a user when the fragment arguments hold no user, and edits that user
 * when they do, sending the result through UseruserGroupApi. onCreate sets the mode, the role list
 * and any saved access selection. onViewCreated wires the views for that mode and hides the rest.
 * onViewStateRestored fills the form from the argument user once, then refreshes the error,
 * password and summary views. Submitting validates the fields, calls the create, patch or delete
 * endpoint on an io thread and handles the reply on the main thread: success posts the user id to
 * the activity-scoped SessionViewModel and leaves the screen, and failure puts server messages
 * into inline error views or a dialog. The camera and group selection lives in cameraUids and
 * groupIds, is refilled from UserActionsViewModel and is kept across saved instance state.
 */
package ru.quadenex.videocomfort.screens.user.manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;

import io.swagger.server.model.MiniCamera;
import io.swagger.server.model.MiniCameraGroup;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserGroupUser;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersCreateResponse;
import io.swagger.server.model.UserUserGroupUsersPatchParams;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.RoleType;
import io.swagger.server.rxapi.UseruserGroupApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.profile.AccessToCamerasFragment;
import ru.quadenex.videocomfort.ui.CreateErrorDialog;
import ru.quadenex.videocomfort.ui.DeleteErrorDialog;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.widget.ToggleImageButton;

import unnamed.CameraCache;
import unnamed.DeleteErrorArgsBuilder;
import unnamed.DialogArgsBuilder;
import unnamed.ErrorMessageBuilder;
import unnamed.PermissionChecks;
import unnamed.RoleViewModel;
import unnamed.SelectionCounter;
import unnamed.SessionViewModel;
import unnamed.UserActionsViewModel;
import unnamed.UserFragmentArgs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the callback for the create, delete and update error dialogs; onCreateRetry and
 * onUpdateRetry are also the create button's path and the save path of back navigation.
 */
public class UserFragment extends SpiceFragment
        implements CreateErrorDialog.CreateErrorCallback,
        DeleteErrorDialog.DeleteErrorCallback,
        UpdateErrorDialog.UpdateErrorCallback
{
    @Inject
    UseruserGroupApi userGroupApi;
    @Inject
    Gson gson;
    @Inject
    CameraCache appConfig;
    @Nullable
    private View deleteButton;
    @Nullable
    private EditText emailInput;
    @Nullable
    private TextView emailLabelView;
    private TextView emailErrorView;
    private EditText firstNameInput;
    private EditText lastNameInput;
    @Nullable
    private EditText passwordInput;
    @Nullable
    private TextView passwordErrorView;
    @Nullable
    private EditText passwordHintInput;
    @Nullable
    private ToggleImageButton showPasswordToggle;
    private TextView roleErrorView;
    private ArrayAdapter<RoleViewModel> roleAdapter;
    private Spinner roleSpinner;
    /**
     * Index into roleAdapter of the chosen role. The spinner listener and the prefill in
     * onViewStateRestored set it, and it is 0 until either runs, so getSelectedRoleId reads the
     * first role by default.
     */
    private int selectedRoleIndex;
    @Nullable
    private TextView accessSummaryView;
    @Nullable
    private View saveButton;
    private View upButton;
    /**
     * Argument user, kept only on a first creation (no saved state). onViewStateRestored uses it
     * once and then clears it, so a later view rebuild doesn't refill the fields or append camera
     * and group ids a second time.
     */
    @Nullable
    private UserGroupUser initialUser;
    private PasswordTransformationMethod passwordTransformation;
    /**
     * Camera UIDs here and group ids below that the user is granted; both are sent as they are in
     * the create and patch params. They are seeded from the argument user, from saved state or
     * from UserActionsViewModel.
     */
    @Nullable
    private List<String> cameraUids;
    @Nullable
    private List<Integer> groupIds;
    /**
     * Taken from the fragment arguments in onCreate and passed to SelectionCounter and to the
     * access screen.
     */
    private List<CameraGroupType> cameraGroupTypes;
    /**
     * True when the arguments carry no user; it decides which views onViewCreated wires and
     * whether goBack saves first.
     */
    private boolean isCreateMode;
    private SessionViewModel sessionViewModel;
    private UserActionsViewModel userActions;

    /**
     * Creates the PasswordTransformationMethod on first use and reuses that same instance on every
     * toggle.
     */
    @NonNull
    private TransformationMethod getPasswordTransformation() {
        if (passwordTransformation == null) {
            passwordTransformation = new PasswordTransformationMethod();
        }
        return passwordTransformation;
    }
    /**
     * Returns null when the adapter has no item at the index; validateRole reports that as a
     * missing role.
     */
    @Nullable
    private Integer getSelectedRoleId() {
        RoleViewModel model = roleAdapter.getItem(selectedRoleIndex);
        return (model != null) ? model.getId() : null;
    }
    private void hideError(@Nullable TextView errorView) {
        if (errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        }
    }
    /**
     * Clears the error unless the view currently shows the given message. validatePassword uses it
     * so that a non-empty password clears the empty-password error but keeps a mismatch error on
     * screen.
     */
    private void hideErrorUnlessMatches(@Nullable TextView errorView, @StringRes int errorRes) {
        if (errorView != null) {
            String currentMessage = errorView.getText().toString();
            String expectedMessage = getString(errorRes);
            if (!TextUtils.equals(currentMessage, expectedMessage)) {
                errorView.setText(null);
                errorView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Clears the error only when the view shows the given message. Editing the confirmation field
     * or flipping the toggle therefore drops a mismatch error, while an empty-password error
     * stays.
     */
    private void hideErrorIfMatches(@Nullable TextView errorView, @StringRes int errorRes) {
        if (errorView != null) {
            String currentMessage = errorView.getText().toString();
            String expectedMessage = getString(errorRes);
            if (TextUtils.equals(currentMessage, expectedMessage)) {
                errorView.setText(null);
                errorView.setVisibility(View.GONE);
            }
        }
    }
    @Nullable
    private String getPasswordHintText() {
        return (passwordHintInput != null) ? passwordHintInput.getText().toString() : null;
    }
    /**
     * Posts the new user's id to the shared SessionViewModel, re-enables the form and leaves
     * through onErrorDismissed, which goes straight to super.goBack.
     */
    private void onCreateSuccess(@NonNull UserUserGroupUsersCreateResponse response) throws Exception {
        sessionViewModel.getRefreshedUserId().setValue(response.getUser().getId());
        hideLoadingView();
        onErrorDismissed();
    }
    /**
     * Maps the server's error body field by field. Email, password and role messages go to their
     * inline error views. A base message is shown as a message and also in a CreateErrorDialog. A
     * body with a null or empty message map falls back to the generic error text. The loading
     * state is cleared at the end.
     */
    private void onCreateError(@NonNull Throwable throwable) throws Exception {
        ErrorResponse errorResponse = ErrorResponse.getInstance(gson, throwable);
        String baseErrorMessage = errorResponse.getMessage("base");
        String emailError = errorResponse.getMessage("email");
        if (emailError != null) {
            showErrorText(emailErrorView, emailError);
        }
        String passwordError = errorResponse.getMessage("password");
        if (passwordError != null) {
            showErrorText(passwordErrorView, passwordError);
        }
        String roleError = errorResponse.getMessage("role");
        if (roleError != null) {
            showErrorText(roleErrorView, roleError);
        }
        if (baseErrorMessage != null) {
            showMessage(baseErrorMessage);
        }
        Map<String, List<String>> messages = errorResponse.getMessages();
        if (messages == null || messages.isEmpty()) {
            showMessage(getString(R.string.e_generic));
        }
        // args stays null without a base message, so a reply that has only field errors shows no
        // dialog.
        DialogArgsBuilder args = null;
        if (baseErrorMessage != null) {
            args = new ErrorMessageBuilder().setMessage(baseErrorMessage);
        }
        if (args != null) {
            new CreateErrorDialog().withArgs(args).showOnce(getChildFragmentManager());
        }
        hideLoadingView();
    }
    /**
     * userId comes from the subscribe lambda in delete and is posted to SessionViewModel as the
     * deleted id before the screen closes.
     */
    private void onDeleteSuccess(@NonNull Integer userId, @NonNull ResponseOk responseOk) throws Exception {
        sessionViewModel.getDeletedUserId().setValue(userId);
        hideLoadingView();
        onErrorDismissed();
    }
    /**
     * Always shows a DeleteErrorDialog. A missing or empty base message is replaced by the generic
     * error text, and messages for other fields are ignored.
     */
    private void onDeleteError(@NonNull Throwable throwable) throws Exception {
        ErrorResponse errorResponse = ErrorResponse.getInstance(gson, throwable);
        String errorMessage = errorResponse.getMessage("base");
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = getString(R.string.e_generic);
        }
        DialogArgsBuilder args = new DeleteErrorArgsBuilder();
        args.setMessage(errorMessage);
        new DeleteErrorDialog().withArgs(args).showOnce(getChildFragmentManager());
        hideLoadingView();
    }
    /**
     * Same flow as onDeleteSuccess but posts the id as edited. Because goBack in edit mode starts
     * the patch, this success is also how back navigation finishes.
     */
    private void onUpdateSuccess(@NonNull Integer userId, @NonNull ResponseOk responseOk) throws Exception {
        sessionViewModel.getEditedUserId().setValue(userId);
        hideLoadingView();
        onErrorDismissed();
    }
    /**
     * Uses only the role and base messages: the role message goes inline and the base message goes
     * into an UpdateErrorDialog. Other messages are dropped and the screen stays open.
     */
    private void onUpdateError(@NonNull Throwable throwable) throws Exception {
        ErrorResponse errorResponse = ErrorResponse.getInstance(gson, throwable);
        String roleError = errorResponse.getMessage("role");
        if (roleError != null) {
            showErrorText(roleErrorView, roleError);
        }
        String baseError = errorResponse.getMessage("base");
        if (baseError != null) {
            DialogArgsBuilder args = new ErrorMessageBuilder().setMessage(baseError);
            new UpdateErrorDialog().withArgs(args).showOnce(getChildFragmentManager());
        }
        hideLoadingView();
    }
    /**
     * Reads the argument user's id fresh on every call. It is null in create mode, which makes
     * onUpdateRetry and delete return without sending a request.
     */
    @Nullable
    private Integer getUserId() {
        UserFragmentArgs userArgs = getUserArgs();
        UserGroupUser user = userArgs.getUser();
        return (user != null) ? user.getId() : null;
    }
    /**
     * Runs when UserActionsViewModel signals ready data; null or false is ignored. The selection
     * is taken over from the view model, then load() is called on it and the summary is redrawn.
     */
    private void onUserDataReady(@Nullable Boolean isDataReady) {
        if (Boolean.TRUE.equals(isDataReady)) {
            cameraUids = userActions.getCameraUids();
            groupIds = userActions.getGroupIds();
            userActions.load();
            updateAccessSummary();
        }
    }
    /**
     * Does nothing unless all three create-mode views exist. With the toggle checked, the password
     * gets the PasswordTransformationMethod and the confirmation field is shown. Unchecked, the
     * transformation is removed and the confirmation field hidden, and while it is hidden
     * checkPasswordMatch skips the comparison. In both cases a mismatch error is cleared.
     */
    private void updatePasswordVisibility() {
        if (passwordHintInput != null
                && passwordInput != null
                && showPasswordToggle != null)
        {
            boolean passwordVisible = showPasswordToggle.isChecked();
            // keep the selection while the transformation method is swapped
            int currentCursorPosition = passwordInput.getSelectionStart();
            int selectionEnd = passwordInput.getSelectionEnd();
            // passwordWatcher is detached around the swap so that a text-change callback raised by
            // the swap does not run hideError and clear a password error.
            passwordInput.removeTextChangedListener(passwordWatcher);
            passwordInput.setTransformationMethod(passwordVisible ? getPasswordTransformation() : null);
            passwordInput.setSelection(currentCursorPosition, selectionEnd);
            passwordInput.addTextChangedListener(passwordWatcher);
            // Moves focus off the confirmation field before it may be hidden below, so focus is
            // not left on a hidden view.
            if (passwordHintInput.isFocused()) {
                passwordInput.requestFocus();
            }
            passwordHintInput.setVisibility(passwordVisible ? View.VISIBLE : View.GONE);
            hideErrorIfMatches(passwordErrorView, R.string.e_generic_unmatch);
        }
    }
    /**
     * Counts the selection with SelectionCounter over the argument camera group types. For
     * example, 3 selected items give the plural summary formatted with 3, and 0 shows the
     * nothing-chosen text. Skipped when the access row was not wired for lack of camera-management
     * permission.
     */
    private void updateAccessSummary() {
        if (accessSummaryView != null) {
            SelectionCounter counter = new SelectionCounter(cameraGroupTypes);
            counter.setCameraUids(cameraUids);
            counter.setGroupIds(groupIds);
            final int total = counter.getCount();
            if (total > 0) {
                accessSummaryView.setText(
                        getResources().getQuantityString(R.plurals.access_console_summary, total, total)
                );
            } else {
                accessSummaryView.setText(R.string.access_console_nothing_chosen);
            }
        }
    }
    /**
     * Returns the email only if it matches Patterns.EMAIL_ADDRESS. A null text (no email input in
     * edit mode) or a non-matching one shows the invalid-email error and returns null.
     */
    @Nullable
    private String validateEmail() {
        String emailText = getEmailText();
        if (emailText == null || !Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            showErrorRes(emailErrorView, R.string.e_email_invalid);
            return null;
        }
        hideError(emailErrorView);
        return emailText;
    }
    /**
     * Focus-loss check for the password field: an empty password shows the too-short error,
     * otherwise every error except a mismatch is cleared.
     */
    private void validatePassword() {
        String emailText = getPasswordText();
        if (TextUtils.isEmpty(emailText)) {
            showErrorRes(passwordErrorView, R.string.e_password_short);
        } else {
            hideErrorUnlessMatches(passwordErrorView, R.string.e_generic_unmatch);
        }
    }
    /**
     * Returns the password to submit, or null. An empty password gives the too-short error. A
     * non-empty one is accepted when the confirmation field exists but is hidden, or when both
     * texts are equal: "abc" against "abc" passes, while "abc" against "abd" gives the mismatch
     * error.
     */
    @Nullable
    private String checkPasswordMatch() {
        String password = getPasswordText();
        if (!TextUtils.isEmpty(password)) {
            // && binds tighter than ||, so the test is (confirmation field present and hidden) or
            // (texts equal). Without a confirmation field the hint text is null, so only equality
            // could pass.
            if (passwordHintInput != null && passwordHintInput.getVisibility() != View.VISIBLE
                    || TextUtils.equals(password, getPasswordHintText()))
            {
                hideError(passwordErrorView);
                return password;
            } else {
                showErrorRes(passwordErrorView, R.string.e_generic_unmatch);
            }
        } else {
            showErrorRes(passwordErrorView, R.string.e_password_short);
        }
        return null;
    }
    /**
     * A null role shows the missing-value error; otherwise the role error is cleared, including
     * any server role message.
     */
    @Nullable
    private Integer validateRole() {
        Integer roleId = getSelectedRoleId();
        if (roleId == null) {
            showErrorRes(roleErrorView, R.string.e_missing);
            return null;
        }
        hideError(roleErrorView);
        return roleId;
    }
    /**
     * An empty name field is sent as null rather than as an empty string; getLastNameOrNull below
     * follows the same rule.
     */
    @Nullable
    private String getFirstNameOrNull() {
        String firstNameText = firstNameInput.getText().toString();
        if (firstNameText.length() == 0) {
            return null;
        }
        return firstNameText;
    }
    @Nullable
    private String getLastNameOrNull() {
        String lastNameText = lastNameInput.getText().toString();
        if (lastNameText.length() == 0) {
            return null;
        }
        return lastNameText;
    }
    /**
     * Focus listener of the confirmation field; on focus loss onEmailFocusLost runs
     * checkPasswordMatch.
     */
    private final View.OnFocusChangeListener onPasswordHintFocusChange =
            (v, hasFocus) -> onEmailFocusLost(v, hasFocus);
    /**
     * Any edit of the confirmation field drops a mismatch error that no longer applies.
     */
    private final TextWatcher passwordHintWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hideErrorIfMatches(passwordErrorView, R.string.e_generic_unmatch);
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };
    /**
     * Validates the email when its field loses focus; the watcher below hides the email error as
     * soon as the text changes.
     */
    private final View.OnFocusChangeListener emailFocusChange =
            (v, hasFocus) -> onEmailFocusChanged(v, hasFocus);
    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hideError(emailErrorView);
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };
    private final View.OnFocusChangeListener passwordFocusChange =
            (v, hasFocus) -> onPasswordFocusChanged(v, hasFocus);
    /**
     * Any password edit hides the password error shown. This is the watcher instance that
     * updatePasswordVisibility detaches and re-adds.
     */
    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hideError(passwordErrorView);
        }
        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    };
    private final ToggleImageButton.OnToggleListener onShowPasswordToggled =
            (button, checked) -> onShowPasswordChanged(button, checked);
    /**
     * Only records the position; the role is read from the adapter when the form is submitted.
     */
    private final AdapterView.OnItemSelectedListener roleSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedRoleIndex = position;
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
        }
    };
    /**
     * Both show helpers ignore a null view, so an error aimed at a view not wired in the current
     * mode is not shown.
     */
    public void showErrorRes(@Nullable TextView errorView, @StringRes int errorRes) {
        if (errorView != null) {
            errorView.setText(getText(errorRes));
            errorView.setVisibility(View.VISIBLE);
        }
    }
    public void showErrorText(@Nullable TextView errorView, @Nullable String errorMessage) {
        if (errorView != null) {
            errorView.setText(errorMessage);
            errorView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Create path, used by the create button and by the create error dialog's retry.
     */
    @Override
    public void onCreateRetry() {
        // All three validators run before the null check, so every invalid field shows its error
        // at once instead of stopping at the first.
        @Nullable String email = validateEmail();
        @Nullable String password = checkPasswordMatch();
        @Nullable Integer roleId = validateRole();
        if (email == null || password == null || roleId == null) {
            return;
        }
        // Disables the save button until a result handler calls hideLoadingView, so it cannot be
        // pressed again while the request is pending.
        showLoadingView();
        UserUserGroupUsersCreateParams params = new UserUserGroupUsersCreateParams();
        params.setAccessedCameraUids(cameraUids);
        params.setCameraGroupIds(groupIds);
        params.setEmail(email);
        params.setFirstName(getFirstNameOrNull());
        params.setLastName(getLastNameOrNull());
        params.setPassword(password);
        params.setRoleId(roleId);
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the handlers touch views. singleElement reduces the stream to a single result, and the
        // subscription is handed to addDisposable.
        addDisposable(
                userGroupApi.userUserGroupUsersCreate(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .singleElement()
                        .subscribe(this::onCreateSuccess, this::onCreateError));
    }
    /**
     * Patch path for edit mode, reached from the update error dialog's retry and from goBack.
     * Email and password are not sent: only the role, the names and the access selection are.
     */
    @Override
    public void onUpdateRetry() {
        @Nullable Integer roleId = validateRole();
        if (roleId == null) {
            return;
        }
        // Declared final so the success lambda can pass it to onUpdateSuccess.
        @Nullable final Integer userId = getUserId();
        if (userId == null) {
            return;
        }
        showLoadingView();
        UserUserGroupUsersPatchParams params = new UserUserGroupUsersPatchParams();
        params.setAccessedCameraUids(cameraUids);
        params.setCameraGroupIds(groupIds);
        params.setFirstName(getFirstNameOrNull());
        params.setLastName(getLastNameOrNull());
        params.setRoleId(roleId);
        addDisposable(
                userGroupApi.userUserGroupUsersPatch(userId, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .singleElement()
                        .subscribe(responseOk -> onUpdateSuccess(userId, responseOk), this::onUpdateError));
    }
    /**
     * Deletes the argument user. With no user in the arguments, as in create mode, nothing
     * happens.
     */
    @Override
    public void delete() {
        @Nullable final Integer userId = getUserId();
        if (userId == null) {
            return;
        }
        showLoadingView();
        addDisposable(
                userGroupApi.userUserGroupUsersDelete(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .singleElement()
                        .subscribe(responseOk -> onDeleteSuccess(userId, responseOk), this::onDeleteError));
    }
    private void onEmailFocusLost(View emailInput, boolean hasFocus) {
        if (!hasFocus) {
            checkPasswordMatch();
        }
    }
    private void onEmailFocusChanged(View emailInput, boolean hasFocus) {
        if (!hasFocus) {
            validateEmail();
        }
    }
    private void onPasswordFocusChanged(View emailInput, boolean hasFocus) {
        if (!hasFocus) {
            validatePassword();
        }
    }
    private void onShowPasswordChanged(ToggleImageButton showPasswordToggle, boolean isChecked) {
        updatePasswordVisibility();
    }
    /**
     * Makes the view match the text it holds: non-empty text shows it and empty text hides it.
     */
    private void updateErrorVisibility(@Nullable TextView errorView) {
        if (errorView != null) {
            errorView.setVisibility((errorView.getText().length() != 0) ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Calls super.goBack directly, skipping this class's goBack override, so leaving after a
     * successful request does not start another patch in edit mode.
     */
    @Override
    public void onErrorDismissed() {
        super.goBack();
    }
    /**
     * In create mode, back leaves at once. In edit mode it saves first through onUpdateRetry and
     * leaves only when onUpdateSuccess runs, so a failed validation or request keeps the user on
     * the screen.
     */
    @Override
    public void goBack() {
        if (isCreateMode) {
            super.goBack();
            return;
        }
        onUpdateRetry();
    }
    /**
     * The up button also arrives here and falls through to the superclass handler.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.crutch_create:
                onCreateRetry();
                break;
            case R.id.access_console_selection_details:
                userActions.load();
                // Hands the current selection to the access screen, using empty lists in place of
                // a null selection.
                AccessToCamerasFragment.AccessToCamerasArgs args =
                        new AccessToCamerasFragment.AccessToCamerasArgs()
                                .setCameras((cameraUids != null) ? cameraUids : Collections.<String>emptyList())
                                .setCameraGroups(cameraGroupTypes)
                                .setGroups((groupIds != null) ? groupIds : Collections.<Integer>emptyList());
                openScreen(R.id.nav_user_access_to_cameras, args.toBundle());
                break;
            case R.id.crutch_delete:
                delete();
                break;
            default:
                super.onClick(view);
                break;
        }
    }
    /**
     * Wraps the fragment arguments anew on each call; the user inside decides the mode and gives
     * the id used by patch and delete.
     */
    @NonNull
    public UserFragmentArgs getUserArgs() {
        return new UserFragmentArgs(getArguments());
    }
    @Nullable
    public String getEmailText() {
        return (emailInput != null) ? emailInput.getText().toString() : null;
    }
    @Nullable
    public String getPasswordText() {
        return (passwordInput != null) ? passwordInput.getText().toString() : null;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view models are scoped to the activity, so other fragments of that activity share
        // the same instances. The data-ready observer follows this fragment's lifecycle.
        userActions = ViewModelProviders.of(getActivity()).get(UserActionsViewModel.class);
        userActions.getDataReady().observe(this, this::onUserDataReady);
        // Null roles from the profile are skipped, so every adapter item wraps a real role.
        List<RoleType> roles = appConfig.getProfile().getAvailableRoles();
        List<RoleViewModel> viewModels = new ArrayList<>();
        for (RoleType role : roles) {
            if (role != null) {
                viewModels.add(new RoleViewModel(role));
            }
        }
        // The adapter is built here, before the view exists, so onViewCreated can attach it and
        // onViewStateRestored can search it for the user's role.
        roleAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.spinner_item_action_bar,
                viewModels
        );
        roleAdapter.setDropDownViewResource(R.layout.dp_spinner);
        UserFragmentArgs args = getUserArgs();
        cameraGroupTypes = args.getCameraGroupTypes();
        @Nullable UserGroupUser user = args.getUser();
        isCreateMode = (user == null);
        // After recreation the selection comes from saved state and initialUser stays null. The
        // fields are then not refilled from the arguments and the ids are not added a second time.
        if (savedInstanceState != null) {
            cameraUids = savedInstanceState.getStringArrayList("CAMERAS");
            groupIds = savedInstanceState.getIntegerArrayList("GROUPS");
        } else {
            initialUser = user;
        }
        sessionViewModel = ViewModelProviders.of(getActivity())
                .get(SessionViewModel.class);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.ac_user, container, false);
    }
    /**
     * Detaches listeners and drops view references. roleSpinner and upButton are used without null
     * checks because onViewCreated sets them in both modes.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (passwordHintInput != null) {
            passwordHintInput.removeTextChangedListener(passwordHintWatcher);
            passwordHintInput.setOnFocusChangeListener(null);
            passwordHintInput = null;
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(null);
            saveButton = null;
        }
        if (deleteButton != null) {
            deleteButton.setOnClickListener(null);
            deleteButton = null;
        }
        if (emailInput != null) {
            emailInput.removeTextChangedListener(emailWatcher);
            emailInput.setOnFocusChangeListener(null);
            emailInput = null;
        }
        emailErrorView = null;
        emailLabelView = null;
        firstNameInput = null;
        lastNameInput = null;
        if (passwordInput != null) {
            passwordInput.removeTextChangedListener(passwordWatcher);
            passwordInput.setOnFocusChangeListener(null);
            passwordInput = null;
        }
        passwordErrorView = null;
        if (showPasswordToggle != null) {
            showPasswordToggle.setOnCheckedChangeListener(null);
            showPasswordToggle.setOnClickListener(null);
            showPasswordToggle = null;
        }
        roleErrorView = null;
        roleSpinner.setAdapter(null);
        roleSpinner.setOnItemSelectedListener(null);
        roleSpinner = null;
        if (accessSummaryView != null) {
            accessSummaryView.setOnClickListener(null);
            accessSummaryView = null;
        }
        upButton.setOnClickListener(null);
        upButton = null;
    }
    /**
     * Hides the soft keyboard for the listed inputs when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard(passwordHintInput);
        hideKeyboard(emailInput);
        hideKeyboard(firstNameInput);
        hideKeyboard(lastNameInput);
        hideKeyboard(passwordHintInput);
    }
    /**
     * Copies the lists into ArrayLists as Bundle requires. The keys must match those read in
     * onCreate, and a null list is not stored, so it reads back as null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraUids != null) {
            outState.putStringArrayList("CAMERAS", new ArrayList<>(cameraUids));
        }
        if (groupIds != null) {
            outState.putIntegerArrayList("GROUPS", new ArrayList<>(groupIds));
        }
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each mode branch either finds and wires a view or hides it. Fields left null for the
        // other mode are what the null checks in the helpers and in onDestroyView guard against.
        if (isCreateMode) {
            passwordHintInput = view.findViewById(R.id.user_password_hint);
            passwordHintInput.addTextChangedListener(passwordHintWatcher);
            passwordHintInput.setOnFocusChangeListener(onPasswordHintFocusChange);
        } else {
            ViewUtils.setViewsVisible(false, view.findViewById(R.id.user_password_hint));
        }
        if (isCreateMode) {
            saveButton = view.findViewById(R.id.crutch_create);
            saveButton.setOnClickListener(this); // cleared
        } else {
            ViewUtils.setViewsVisible(false, view.findViewById(R.id.crutch_create));
        }
        if (isCreateMode) {
            ViewUtils.setViewsVisible(false, view.findViewById(R.id.crutch_delete));
        } else {
            deleteButton = view.findViewById(R.id.crutch_delete);
            deleteButton.setOnClickListener(this); // cleared
        }
        // In edit mode the email is shown read-only in the email_edit label and the input and its
        // error views are hidden, so the email cannot be changed.
        if (isCreateMode) {
            emailInput = view.findViewById(R.id.input_email);
            emailInput.addTextChangedListener(emailWatcher);
            emailInput.setOnFocusChangeListener(emailFocusChange);
            emailErrorView = view.findViewById(R.id.group_email_edit_e);
            ViewUtils.setViewsVisible(false, view.findViewById(R.id.email_edit));
        } else {
            emailLabelView = view.findViewById(R.id.email_edit);
            ViewUtils.setViewsVisible(false,
                    view.findViewById(R.id.input_email),
                    view.findViewById(R.id.group_email_edit_wrapper),
                    view.findViewById(R.id.group_email_static),
                    view.findViewById(R.id.group_email_edit_e));
        }

        firstNameInput = view.findViewById(R.id.input_first_name);
        lastNameInput = view.findViewById(R.id.input_last_name);

        if (isCreateMode) {
            passwordInput = view.findViewById(R.id.password);
            passwordInput.addTextChangedListener(passwordWatcher);
            passwordInput.setOnFocusChangeListener(passwordFocusChange);
            passwordErrorView = view.findViewById(R.id.password_wrapper_e);
            showPasswordToggle = view.findViewById(R.id.show_password);
            showPasswordToggle.setOnCheckedChangeListener(onShowPasswordToggled);
        } else {
            ViewUtils.setViewsVisible(false,
                    view.findViewById(R.id.password),
                    view.findViewById(R.id.password_wrapper_e),
                    view.findViewById(R.id.show_password));
        }

        roleErrorView = view.findViewById(R.id.user_role_e);
        roleSpinner = view.findViewById(R.id.user_role_spinner);
        roleSpinner.setAdapter(roleAdapter);
        roleSpinner.setOnItemSelectedListener(roleSelectionListener); // cleared

        // The access row is wired only with camera-management permission; without it
        // accessSummaryView stays null and updateAccessSummary does nothing.
        if (PermissionChecks.canManageCameras(appConfig)) {
            accessSummaryView = view.findViewById(R.id.access_console_selection_details);
            accessSummaryView.setOnClickListener(this); // cleared
        } else {
            ViewUtils.setViewsVisible(false,
                    view.findViewById(R.id.group_access_to_cameras),
                    view.findViewById(R.id.access_console_selection_details),
                    view.findViewById(R.id.access_console_selection_arrow));
        }

        if (!isCreateMode) {
            TextView screenHeaderView = view.findViewById(R.id.headline);
            screenHeaderView.setText(R.string.user_screen_update_header);
        }

        upButton = view.findViewById(androidx.appcompat.R.id.up);
        upButton.setOnClickListener(this);
    }
    /**
     * On first creation, copies the argument user's cameras, groups, email, names and role into
     * the selection and the form. On every call it then refreshes error visibility, the password
     * field state and the access summary.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (initialUser != null) {
            // collect information about cameras
            List<MiniCamera> userCameras = initialUser.getAccessedCameras();
            if (userCameras != null && userCameras.size() > 0) {
                for (MiniCamera camera : userCameras) {
                    String uid = camera.getUid();
                    if (uid != null) {
                        // Each list is created on first use, sized to its source list, so a user
                        // with no non-null UIDs leaves cameraUids null; the groups below follow
                        // the same pattern.
                        if (cameraUids == null) {
                            cameraUids = new ArrayList<>(userCameras.size());
                        }
                        cameraUids.add(uid);
                    }
                }
            }
            // collect information about groups
            List<MiniCameraGroup> userGroups = initialUser.getCameraGroups();
            if (userGroups != null && userGroups.size() > 0) {
                for (MiniCameraGroup group : userGroups) {
                    Integer groupId = group.getId();
                    if (groupId != null) {
                        if (groupIds == null) {
                            groupIds = new ArrayList<>(userGroups.size());
                        }
                        groupIds.add(groupId);
                    }
                }
            }
            if (emailInput != null) {
                emailInput.setText(initialUser.getEmail());
            }
            if (emailLabelView != null) {
                emailLabelView.setText(initialUser.getEmail());
            }
            firstNameInput.setText(initialUser.getFirstName());
            lastNameInput.setText(initialUser.getLastName());
            // Selects the adapter position whose role id equals the user's. If several match, the
            // last one wins; if none matches, the index keeps its previous value.
            if (initialUser.getRole() != null && initialUser.getRole().getId() != null) {
                Integer roleId = initialUser.getRole().getId();
                for (int i = 0; i < roleAdapter.getCount(); ++i) {
                    RoleViewModel item = roleAdapter.getItem(i);
                    if (item != null && roleId.equals(item.getId())) {
                        selectedRoleIndex = i;
                        roleSpinner.setSelection(i);
                    }
                }
            }
            // Cleared so the prefill happens only once for each fragment instance.
            initialUser = null;
        }
        updateErrorVisibility(emailErrorView);
        updateErrorVisibility(passwordErrorView);
        updateErrorVisibility(roleErrorView);
        // Applies the toggle's current state to the password and confirmation fields; in edit mode
        // it does nothing.
        updatePasswordVisibility();
        updateAccessSummary();
    }
    @Override
    public void showLoadingView() {
        super.showLoadingView();
        if (saveButton != null) {
            saveButton.setEnabled(false);
        }
    }
    /**
     * Counterpart of showLoadingView; every result handler calls it to re-enable the save button.
     */
    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        if (saveButton != null) {
            saveButton.setEnabled(true);
        }
    }
}
