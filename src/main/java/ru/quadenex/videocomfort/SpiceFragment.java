/*
 * Extends BaseFragment with a RoboSpice SpiceManager bound to ServerService and injected user API,
 * toggle store, database and house-id store. The manager starts with the activity in onStart and
 * is asked to stop in onStop. loadDataAsync resets local state and requests user info. Error
 * dialogs are shown on the child fragment manager, and FatalErrorDialog sends the parent back on
 * every button and on cancel.
 */
package ru.quadenex.videocomfort;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.dmh.data.persistence.DmhDatabase;
import ru.quadenex.videocomfort.network.server.ServerService;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.ErrorMessageBuilder;
import unnamed.HouseIdPreferences;
import unnamed.ToggleStore;
import unnamed.UserInfoListener;
import unnamed.UserInfoRequest;

public abstract class SpiceFragment extends BaseFragment {
    @Inject
    UserApi userApi;
    @Inject
    ToggleStore loadingState;
    @Inject
    DmhDatabase database;
    @Inject
    HouseIdPreferences syncManager;

    /**
     * Created once per fragment and reused across start and stop cycles.
     */
    private final SpiceManager spiceManager = new SpiceManager(ServerService.class);

    /**
     * Disables the toggle, shows the loading view, clears the stored house id, and wipes every
     * table on an io thread. The wipe's completion and errors are ignored, and onDestroy disposes
     * it. It then queues the user-info request without waiting for the wipe.
     */
    @Deprecated
    protected void loadDataAsync() {
        loadingState.setEnabled(false);

        showLoadingView();

        syncManager.clearHouseId();

        addDisposable(Completable.fromAction(this::clearDatabase)
                .subscribeOn(Schedulers.io())
                .subscribe(SpiceFragment::emptyTask, SpiceFragment::ignoreError));

        getSpiceManager().execute(new UserInfoRequest(userApi), new UserInfoListener(requireContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        spiceManager.start(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // shouldStop is called only on a started manager.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
    }

    private void clearDatabase() {
        database.clearAllTables();
    }

    /**
     * Passing both consumers means completion and errors are dropped instead of reaching RxJava's
     * global error handler.
     */
    private static void emptyTask() {
    }

    private static void ignoreError(Throwable e) {
    }

    public void showErrorDialog(Throwable e) {
        new BaseDialog()
                .withArgs(new ErrorMessageBuilder()
                        .setError(e))
                .showOnce(getChildFragmentManager());
    }

    public void showFatalErrorDialog(Throwable e) {
        new FatalErrorDialog()
                .withArgs(new ErrorMessageBuilder()
                        .setError(e))
                .showOnce(getChildFragmentManager());
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    /**
     * Each handler lets BaseDialog act first and then sends the parent back; a parent that is not
     * a BaseFragment is left alone.
     */
    public static class FatalErrorDialog extends BaseDialog {

        private void goBackInParent() {
            if (getParentFragment() instanceof BaseFragment) {
                ((BaseFragment) getParentFragment()).goBack();
            }
        }

        @Override
        public void onNegativeClick(@NonNull DialogInterface dialog) {
            super.onNegativeClick(dialog);
            goBackInParent();
        }

        @Override
        public void onNeutralClick(@NonNull DialogInterface dialog) {
            super.onNeutralClick(dialog);
            goBackInParent();
        }

        @Override
        public void onPositiveClick(@NonNull DialogInterface dialog) {
            super.onPositiveClick(dialog);
            goBackInParent();
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            goBackInParent();
        }
    }
}
