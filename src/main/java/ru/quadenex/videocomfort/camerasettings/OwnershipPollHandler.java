/*
 * Polls the server for one camera's ownership: each handler message starts a request on the IO
 * scheduler, whose result is observed on the main thread, wrapped in CameraOwnership, stored in
 * the shared CameraOwnershipHolder and announced through the callback. The next poll is queued ten
 * seconds after each success or failure, so the loop runs until stop. start polls at once, while
 * restart notifies the callback first and then polls.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.CameraOwnershipType;
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import unnamed.CameraOwnership;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

class OwnershipPollHandler extends Handler {

    private final String cameraId;
    private final UserCamerasApiRepository repository;
    /**
     * Holds in-flight requests; clear disposes them yet keeps the container usable, so start works
     * again after stop.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final OwnershipCallback callback;

    interface OwnershipCallback {
        void onOwnershipUpdated();
    }

    OwnershipPollHandler(@NonNull UserCamerasApiRepository repository,
                         @NonNull String cameraId,
                         @NonNull OwnershipCallback callback) {
        this.repository = repository;
        this.cameraId = cameraId;
        this.callback = callback;
    }

    void start() {
        removeMessages(0);
        sendEmptyMessage(0);
    }

    void scheduleNext() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10000);
    }

    void restart() {
        callback.onOwnershipUpdated();
        start();
    }

    void stop() {
        removeMessages(0);
        // Disposing the request matters: only its result or error queues the next poll, so a late
        // reply cannot restart the loop.
        disposables.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message triggers a request regardless of msg.what.
        disposables.add(repository.userCamerasOwnershipGet(cameraId)
                .map(UserCamerasOwnershipGetResponseType::getCameraOwnership)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::storeOwnership,
                        this::onError
                ));
    }

    private void storeOwnership(CameraOwnershipType ownershipType) throws Exception {
        CameraOwnershipHolder.getInstance().setOwnership(new CameraOwnership(ownershipType));
        callback.onOwnershipUpdated();
        scheduleNext();
    }

    private void onError(Throwable t) throws Exception {
        scheduleNext();
    }
}
