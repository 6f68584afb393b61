/*
 * Attaches the camera named in the fragment arguments to the user and hands the returned camera
 * uid to the search flow in SearchFragment. requestAttach runs on a first start through
 * startRequest, and again when a restored state is STATUS_REQUEST. It marks the status phase, runs
 * the attach call on the io scheduler and delivers results on the main thread. A uid in the
 * response moves on to the camera lookup; a missing uid or an error only shows a message, and
 * errors also pass through the parent's handleError.
 */
package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.UserCamerasAttachResponseCameraType;
import io.swagger.server.network.models.UserCamerasAttachResponseType;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;

import unnamed.CameraRepository;
import unnamed.FragmentArgs;

public class SearchByQRCodeFragment extends SearchFragment {
    @Inject
    UsercamerasApi usercamerasApi3;

    @Inject
    CameraRepository attachRepository;

    @Inject
    Gson gson;
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void requestAttach() {
        // Recording STATUS_REQUEST first means that if the fragment is recreated before the answer
        // arrives, onStart repeats this attach call instead of starting the search over with
        // progress reset.
        super.markStatusRequest();
        DisposableObserver<UserCamerasAttachResponseType> observer = new DisposableObserver<UserCamerasAttachResponseType>() {
            @Override
            public void onNext(@NonNull UserCamerasAttachResponseType response) {
                UserCamerasAttachResponseCameraType cameraType = response.getResponseCameraUid();
                // A missing camera object and a null uid inside it both lead to the not-found
                // message.
                String serialNumber = cameraType == null ? null : cameraType.getCameraUid();
                if (serialNumber != null) {
                    SearchByQRCodeFragment.super.onCameraUidReceived(serialNumber);
                } else {
                    SearchByQRCodeFragment.this.showMessageRes(R.string.camera_not_found);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // The message under the "base" key of the parsed error comes first, then the
                // exception's own message, then a generic string resource. handleError runs before
                // the message is shown, so the timer has already stopped and the wizard has
                // navigated or opened a dialog.
                String errorMessage = ErrorResponse.getInstance(gson, throwable).getMessage("base");
                SearchByQRCodeFragment.super.handleError(throwable);
                if (errorMessage == null) {
                    errorMessage = throwable.getMessage();
                }
                if (errorMessage != null) {
                    SearchByQRCodeFragment.this.showMessage(errorMessage);
                } else {
                    SearchByQRCodeFragment.this.showMessageRes(R.string.camera_code_error);
                }
            }

            @Override
            public void onComplete() {}
        };
        // The subscription is registered through the parent's addDisposable. subscribeOn puts the
        // attach call on the io scheduler even though it comes after observeOn. Once the stream
        // ends or is disposed, the observer is also added to this class's own composite, which
        // onDestroyView clears.
        addDisposable(
            attachRepository.attachCameraToUser(FragmentArgs.getCameraId(getArguments()), wizardState.model.modelName, null, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doFinally(() -> track(observer))
            .subscribeWith(observer)
        );
    }

    @Override
    public void onDestroyView() {
        // Clears this class's composite before the parent clears its own and drops its view
        // references.
        disposables.clear();
        super.onDestroyView();
    }

    private void track(DisposableObserver<?> observer) throws Exception {
        disposables.add(observer);
    }

    @Override
    protected String getStepTitle() {
        return getString(R.string.wizard_wait_setup_qrcode);
    }

    @Override
    protected void startRequest() {
        // The QR flow has no separate first step, so a fresh start and a resumed STATUS_REQUEST
        // phase issue the same attach request.
        requestAttach();
    }

    @Override
    public String getScreenName() {
        return "search-qr";
    }
}
