/*
 * Drives the waiting screen shared by the camera search steps: a subclass obtains a camera uid,
 * the camera is then looked up, and the wizard moves to the connected screen. processState records
 * which request is in flight and is saved together with the uid and elapsed progress, so onStart
 * can resume the right step after recreation. A ProgressTimer posted on the progress bar adds 100
 * every 100 ms, so progress counts elapsed milliseconds toward a 300000 limit, at which the wizard
 * goes to the error screen. Errors stop and reset the timer, then either navigate to the error
 * screen or show a dialog that unlocks back navigation.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.broadcast.CameraAdded;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.network.VcApiException;

import unnamed.CameraCache;
import unnamed.CameraRepository;
import unnamed.WizardScreen;

public abstract class SearchFragment extends WizardFragment
    implements WizardScreen {
    /**
     * Set by onCameraUidReceived and saved under state_key_camera_uid, so a restored LIST_REQUEST
     * phase can repeat the lookup for the same camera.
     */
    protected String cameraUid;
    @Inject UsercamerasApi usercamerasApi;
    @Inject CameraCache session2;
    @Inject CameraRepository cameraRepository;
    protected ProcessState processState;
    private ProgressTimer progressTimer = new ProgressTimer();
    private ProgressBar progressBar;
    /**
     * Elapsed milliseconds shown on the bar, from 0 up to 30000 * 10. It is reset to 0 by
     * stopTimerAndReset and on a fresh INITIAL_REQUEST start.
     */
    private int progress;
    private TextView timerText;
    /**
     * Set only for errors that open a dialog; while it is false, goBack ignores back presses.
     */
    protected boolean pendingError = false;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processState = ProcessState.INITIAL_REQUEST;
        if (savedInstanceState != null) {
            cameraUid = savedInstanceState.getString("state_key_camera_uid");
            // The phase is stored by its ordinal, so reordering the ProcessState constants would
            // restore the wrong phase from a saved state.
            processState = ProcessState.values()[savedInstanceState.getInt("state_key_process_state")];
            progress = savedInstanceState.getInt("state_key_current_progress");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.f_wizard_search, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("state_key_camera_uid", cameraUid);
        bundle.putInt("state_key_process_state", processState.ordinal());
        bundle.putInt("state_key_current_progress", progress);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progress);
        // A maximum of 300000 matches the limit checked by ProgressTimer: at 100 per 100 ms tick
        // the bar fills after 3000 ticks, about five minutes.
        progressBar.setMax(30000 * 10);
        timerText = view.findViewById(R.id.timer_text);
    }

    /**
     * The timer is stopped first so it cannot also fire its own timeout navigation. A
     * VcApiException goes straight to the error screen; any other failure sets pendingError and
     * shows a dialog, which lets the next back press through goBack.
     */
    protected void handleError(@NonNull Throwable throwable) {
        stopTimerAndReset();
        if (throwable instanceof VcApiException) {
            navigateByName("error");
        } else {
            pendingError = true;
            showErrorDialog(throwable);
        }
    }

    /**
     * The uid is stored before the lookup because requestCameraInfo reads this field, and the same
     * uid is broadcast with CameraAdded.
     */
    protected void onCameraUidReceived(@NonNull final String cameraUid) {
        SearchFragment.this.cameraUid = cameraUid;
        new CameraAdded().setCameraUid(cameraUid).send();
        requestCameraInfo();
    }

    protected void requestCameraInfo() {
        // Marked before subscribing, so a recreation during the lookup resumes here instead of
        // repeating the attach.
        processState = ProcessState.LIST_REQUEST;
        DisposableSingleObserver<CameraType> observer = new DisposableSingleObserver<CameraType>() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull CameraType cameraType) {
                // Stopping the timer first keeps it from navigating to the error screen after the
                // connected screen has opened.
                stopTimerAndReset();
                SearchFragment.this.session.camera = cameraType;
                wizardState.reset();
                SearchFragment.this.navigateByName("connected");
            }

            @Override
            public void onError(@NonNull Throwable e) {
                SearchFragment.this.handleError(e);
            }
        };
        addDisposable(
            cameraRepository.observeCameraById(cameraUid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> track(observer))
                .subscribeWith(observer)
        );

    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the phase recorded in processState. Only a fresh INITIAL_REQUEST resets
        // progress, so a restored search continues its countdown from the saved value.
        switch (processState) {
            case INITIAL_REQUEST:
                progress = 0;
                startRequest();
                break;
            case STATUS_REQUEST:
                requestAttach();
                break;
            case LIST_REQUEST:
                requestCameraInfo();
                break;
        }
        // The UI is refreshed once right away, so restored progress shows before the first tick
        // 100 ms later.
        updateProgressUi();
        progressTimer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the posted callback pauses the countdown while the fragment is stopped; onStart
        // posts it again and counting resumes from the current progress.
        progressTimer.stop();
    }

    @Override
    public void onDestroyView() {
        // Pending requests are disposed here so their callbacks do not run after the view is gone.
        disposables.clear();
        super.onDestroyView();
        progressBar = null;
        timerText = null;
    }

    private void track(DisposableSingleObserver<?> observer) throws Exception {
        disposables.add(observer);
    }

    @Override
    public void goBack() {
        // Back is swallowed while the search runs. Only after an error shown as a dialog does one
        // back press reach the parent, and the flag is cleared after it.
        if (pendingError) {
            super.goBack();
            pendingError = false;
        }
    }

    private void stopTimerAndReset() {
        progressTimer.stop();
        progress = 0;
    }

    private void updateProgressUi() {
        // The current model's title is preferred; the subclass's step title is used only when the
        // model has none.
        final String cameraName = stateManager.getCurrentModel().getTitle();
        String cameraTitle = cameraName != null ? cameraName : getStepTitle();
        // Remaining whole seconds, rounded down. Progress 1500 gives (300000 - 1500) / 1000 = 298,
        // and progress of 299100 or more gives 0, which switches to the once-more text.
        int seconds = (30000 * 10 - progress) / 1000;
        if (seconds == 0) {
            timerText.setText(getString(R.string.wizard_wait_once_more, cameraTitle));
        } else {
            timerText.setText(getResources().getQuantityString(R.plurals.wizard_wait_setup_plurals, seconds, cameraTitle, seconds));
        }
        progressBar.setProgress(progress);
    }

    /**
     * Subclass hook that issues the request producing the camera uid; onStart calls it again when
     * the restored phase is STATUS_REQUEST.
     */
    protected abstract void requestAttach();

    protected void markStatusRequest() {
        processState = ProcessState.STATUS_REQUEST;
    }

    protected abstract String getStepTitle();

    /**
     * Called from onStart only in the INITIAL_REQUEST phase, right after progress is reset to 0.
     */
    protected abstract void startRequest();

    /**
     * The phase is INITIAL_REQUEST until a subclass marks STATUS_REQUEST, then LIST_REQUEST once a
     * uid is known.
     */
    protected enum ProcessState {
        INITIAL_REQUEST, STATUS_REQUEST, LIST_REQUEST;
    }

    /**
     * Reposts itself on the progress bar every 100 ms, so each run happens on the UI thread and
     * the bar must exist from onStart to onStop.
     */
    private class ProgressTimer implements Runnable {
        @Override
        public void run() {
            progress += 100;
            updateProgressUi();
            // At 300000 the search times out: the timer stops, progress resets to 0, the error
            // screen opens, and nothing is reposted.
            if (progress >= 30000 * 10) {
                stopTimerAndReset();
                navigateByName("error");
            } else {
                progressBar.postDelayed(this, 100);
            }
        }

        public void start() {
            progressBar.postDelayed(this, 100);
        }

        public void stop() {
            progressBar.removeCallbacks(this);
        }
    }
}
