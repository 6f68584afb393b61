/*
 * Asks the user to confirm an email address. The address from the cached profile is filled into
 * the layout text, and then the screen waits for clicks. Resend shows the loading view and reloads
 * the profile; only an unconfirmed profile, or a failed load, leads to sending the confirmation
 * email, whose callback hides the loading view and reports the outcome. A profile that is already
 * confirmed navigates on to loading instead.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ErrorUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.LoadingNavigation;
import unnamed.MessageMap;
import unnamed.RequestCallback;
import unnamed.UserProfileConfirmEmailTask;
import unnamed.UserProfileProvider;

public class ConfirmEmailFragment extends SpiceFragment {

    @Inject
    UserApi userApi;
    @Inject
    UserProfileProvider profileStorage;

    View closeButton;
    View changeEmailButton;
    View resendButton;

    /**
     * On failure, an error that parses into a message map shows only its base message, and a map
     * without one shows nothing; any other error gets the generic error dialog.
     */
    final RequestCallback<Void> resendCallback = new RequestCallback<Void>() {
        @Override
        public void onFailure(@NonNull SpiceException e) {
            hideLoadingView();
            MessageMap messageMap = ErrorUtils.getMessageMap(e);
            if (messageMap != null) {
                if (messageMap.hasBaseMessage()) {
                    showMessage(messageMap.getBaseMessageString());
                }
            } else {
                showErrorDialog(e);
            }
        }

        @Override
        public void onSuccess(@NonNull Void result) {
            hideLoadingView();
            Toast.makeText(getContext(), getString(R.string.user_settings_email_confirm_sent), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.confirm_email_fr, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton = view.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        changeEmailButton = view.findViewById(R.id.change_email);
        changeEmailButton.setOnClickListener(this);

        resendButton = view.findViewById(R.id.resend_button);
        resendButton.setOnClickListener(this);

        UserProfileGetResponseType profile = profileStorage.getCachedUserProfile();
        if (profile != null) {
            TextView email = view.findViewById(R.id.email_to_confirm);
            // The layout text is a format template. It is filled with the pending new address when
            // a change is in progress, otherwise with the current address. Without a cached
            // profile the template stays unfilled.
            email.setText(String.format(email.getText().toString(),
                    profile.getEmailChangeTo() == null ? profile.getEmail() : profile.getEmailChangeTo()));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                // Closing is forwarded to the activity as if its back button had been pressed.
                sendActivityAction(R.id.back_button);
                break;
            case R.id.change_email:
                loadDataAsync();
                break;
            case R.id.resend_button:
                // The loading view shown here is hidden by resendCallback once the email request
                // ends.
                showLoadingView();
                loadProfile();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        clearRootBackground();
    }

    void sendConfirmationEmail() {
        getSpiceManager().execute(new UserProfileConfirmEmailTask(userApi), resendCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        changeEmailButton.setOnClickListener(null);
        changeEmailButton = null;
    }

    private void handleProfile(UserProfileGetResponseType result) throws Exception {
        if (result.getEmailConfirmed()) {
            navigate(LoadingNavigation.create());
        } else {
            sendConfirmationEmail();
        }
    }

    /**
     * A failed profile load still sends the email, so resend does not depend on the profile
     * request succeeding.
     */
    private void handleProfileError(Throwable throwable) throws Exception {
        sendConfirmationEmail();
    }

    /**
     * firstOrError takes only the first profile emitted; a stream that completes empty becomes an
     * error and so also ends in sending the email. The profile is fetched on the io scheduler and
     * handled on the main thread.
     */
    void loadProfile() {
        addDisposable(profileStorage.getUserProfile(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrError()
                .subscribe(result -> handleProfile(result), throwable -> handleProfileError(throwable)));
    }
}
