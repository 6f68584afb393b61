/*
 * Accepts an invite token and opens the invited camera. The token goes through the fragment
 * arguments into a field in onCreate. onStart then starts the request through the spice manager,
 * unless a child fragment (the error dialog) is already attached. A failure hides the overlay and
 * shows the error dialog: its retry runs the same request again, and dismissing it finishes the
 * activity. Success clears both caches, reloads session data and then starts the video screen for
 * the returned camera id.
 */
package ru.quadenex.videocomfort.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.utility.VideoIntent;

import unnamed.AcceptInviteTask;
import unnamed.BundleArgs;
import unnamed.CameraCache;
import unnamed.ErrorMessageBuilder;
import unnamed.KeyedCache;
import unnamed.RefreshSignal;
import unnamed.RequestCallback;

public class AcceptInviteFragment extends SpiceFragment implements UpdateErrorDialog.UpdateErrorCallback {

    /**
     * Argument key under which newInstance stores the token and onCreate reads it back.
     */
    public static final String TOKEN = "TOKEN";

    @Inject
    UserApi userApi;
    @Inject
    CameraCache dataCache;
    @Inject
    KeyedCache settingsCache;
    @Inject
    RefreshSignal sessionData;

    String token;

    /**
     * Stores the token as a fragment argument; onCreate copies it into the token field, so
     * onCreate must have run before any request is made.
     */
    public static AcceptInviteFragment newInstance(@NonNull String token) {
        AcceptInviteFragment fragment = new AcceptInviteFragment();
        fragment.withArguments(new BundleArgs().putString(TOKEN, token));
        return fragment;
    }

    final RequestCallback<String> inviteCallback = new RequestCallback<String>(AcceptInviteTask.class.getSimpleName()) {
        @Override
        public void onFailure(@NonNull SpiceException e) {
            hideOverlay();
            new UpdateErrorDialog().withArgs(new ErrorMessageBuilder().setError(e)).showOnce(getChildFragmentManager());
        }

        @Override
        public void onSuccess(@NonNull String cameraId) {
            // Both caches are emptied, and the session's data loaded again, before the camera
            // screen opens, so that screen finds the invited camera and no entries cached before
            // the invite was accepted.
            dataCache.clear();
            settingsCache.clearCache();
            // ignoreElements waits only for the refresh to finish, and onErrorComplete turns a
            // failed refresh into completion, so the camera screen opens either way. The refresh
            // runs on the io scheduler and startActivity runs on the main thread.
            addDisposable(sessionData.refresh().ignoreElements().onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> startActivity(VideoIntent.getVideoIntent(getContext(), cameraId, null))));
        }
    };

    @Override
    public void onUpdateRetry() {
        showOverlay();
        // Used for the first attempt from onStart and for each retry from the error dialog.
        getSpiceManager().execute(new AcceptInviteTask(userApi, token), inviteCallback);
    }

    @Override
    public void onErrorDismissed() {
        // Closing the error dialog without retrying ends the whole invite screen.
        finishActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getFragmentArgs().getString(TOKEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.accept_invite_fr, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setRootBackground();
        // Only start the request when no error dialog is already shown
        if (getChildFragmentManager().getFragments().isEmpty()) {
            onUpdateRetry();
        }
    }
}
