/*
 * Loads camera fragments for a time range through FragmentsInteractor, choosing the cloud,
 * recorder, recorder SD card or SD card call by player input. The interactor receives the
 * FragmentCache; this class only tracks when a load ends. Each call subscribes on the IO scheduler
 * and delivers on the Android main thread. While one load runs, later ranges merge into a pending
 * range that starts once the current load succeeds or fails. reset cancels subscriptions and
 * forgets the pending range.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.ResponseCamerasFragmentsGetType;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.FragmentsInteractor;

public class FragmentRangeLoader extends BaseRangeLoader {
    @NonNull
    private final FragmentsInteractor service;
    @Nullable
    private final FragmentCache cache;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Union of the ranges requested during a running load; null when nothing waits.
     */
    private TimeRange pendingRange;

    /**
     * True from startLoad until a success or error callback; it makes concurrent requests queue
     * instead of overlapping.
     */
    private boolean loading = false;

    public FragmentRangeLoader(@NonNull FragmentsInteractor service, @NonNull String name, @Nullable FragmentCache cache) {
        super(name);
        this.service = service;
        this.cache = cache;
    }

    private void startLoad(TimeRange range, @Nullable PlayerInput playerInput) {
        loading = true;
        if (playerInput == PlayerInput.CLOUD) {
            loadCloud(range, playerInput);
        } else if (playerInput == PlayerInput.RECORDER) {
            loadRecorder(range, playerInput, Boolean.FALSE);
        } else if (playerInput == PlayerInput.RECORDER_SD_CARD) {
            loadRecorder(range, playerInput, Boolean.TRUE);
        } else if (playerInput == PlayerInput.SD_CARD) {
            loadSdCard(range, playerInput);
        } else {
            // A null or unmatched input starts nothing, so the flag is cleared again to let the
            // next request through.
            loading = false;
        }
    }

    private void finishLoad(@Nullable PlayerInput playerInput) {
        loading = false;
        if (pendingRange != null) {
            // The pending range runs with the input of the load that just ended, since the input
            // of the merged requests is not kept.
            startLoad(pendingRange, playerInput);
            pendingRange = null;
        }
    }

    private void loadRecorder(@NonNull TimeRange range, @NonNull PlayerInput input, @Nullable Boolean sdCard) {
        // Recorder and recorder SD card loads share this call and differ only in the sdCard flag.
        disposables.add(service.loadStorageFragments(cache, name, range, sdCard).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (ts) -> onRecorderLoaded(input, ts),
                (error) -> onRecorderError(input, error)));
    }

    private void loadCloud(@NonNull TimeRange range, @NonNull PlayerInput input) {
        disposables.add(service.loadFragments(cache, name, range).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (ts) -> onCloudLoaded(input, ts),
                (error) -> onCloudError(input, error)));
    }

    private void loadSdCard(@NonNull TimeRange range, @NonNull PlayerInput input) {
        disposables.add(service.loadFragmentsFromCache(cache, name, range).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (ts) -> onSdLoaded(input, ts),
                (error) -> onSdError(input, error)));
    }

    @Override
    void onRangeRequested(@NonNull TimeRange range, @Nullable PlayerInput playerInput) {
        if (loading) {
            // Only the range is merged; the playerInput of this call is discarded.
            pendingRange = range.getUnion(pendingRange);
        } else {
            startLoad(range, playerInput);
        }
    }

    /**
     * The result is ignored, and every one of the six callbacks only ends the load, so success and
     * error both let the pending range start.
     */
    private void onRecorderLoaded(PlayerInput playerInput, ResponseCamerasFragmentsGetType responseCamerasFragmentsGetType) throws Exception {
        finishLoad(playerInput);
    }

    private void onRecorderError(PlayerInput playerInput, Throwable error) throws Exception {
        finishLoad(playerInput);
    }

    private void onCloudLoaded(PlayerInput playerInput, ResponseCamerasFragmentsGetType responseCamerasFragmentsGetType) throws Exception {
        finishLoad(playerInput);
    }

    private void onCloudError(PlayerInput playerInput, Throwable error) throws Exception {
        finishLoad(playerInput);
    }

    private void onSdLoaded(PlayerInput playerInput, ResponseCamerasFragmentsGetType responseCamerasFragmentsGetType) throws Exception {
        finishLoad(playerInput);
    }

    private void onSdError(PlayerInput playerInput, Throwable error) throws Exception {
        finishLoad(playerInput);
    }

    @Override
    void reset() {
        // clear disposes every subscription, so no callback arrives after reset, while the
        // composite stays usable for later loads.
        disposables.clear();
        loading = false;
        pendingRange = null;
    }

    @Override
    @Nullable
    final FragmentCache getCache() {
        return cache;
    }
}
