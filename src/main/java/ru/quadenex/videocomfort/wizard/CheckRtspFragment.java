/*
 * Runs the RTSP check step as two chained requests on the address taken from the wizard arguments.
 * downloadImage runs first, and its first result calls requestAttach, which marks the status and
 * calls downloadFile with the rtsp_file_name resource. Both requests run on the io scheduler and
 * report on the main thread; the uid from the second goes to onCameraUidReceived, and errors go to
 * handleError. The error message and the address are added to the arguments of whatever fragment
 * comes next, and the message is kept across recreation.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.api.UserApi;
import io.swagger.server.network.models.ResponseOkType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;

import unnamed.FileDownloader;

public class CheckRtspFragment extends SearchFragment {

	/**
	 * Both request observers are handed to this holder on subscribe. onDestroyView calls clear() on it
	 * before super.onDestroyView().
	 */
	@NonNull
	private final CompositeDisposable requestDisposables = new CompositeDisposable();

	/**
	 * Starts as the wf_res_troubleSearch text, is replaced by any non-empty message from a failed
	 * attach request, and comes back from ERROR_MESSAGE after recreation.
	 */
	private String errorMessage;
	/**
	 * Read again from the wizard arguments on every onCreate rather than from the saved state.
	 */
	private String rtspAddress;

	@Inject
	FileDownloader cameraRepository;

	@Inject
	UserApi userApi;

	@Override
	protected void startRequest() {
		DisposableObserver<ResponseOkType> observer = new DisposableObserver<ResponseOkType>() {
			@Override
			public void onComplete() {
				// no-op
			}

			@Override
			public void onNext(ResponseOkType s) {
				CheckRtspFragment.this.requestAttach();
			}

			@Override
			public void onError(Throwable e) {
				CheckRtspFragment.this.handleError(e);
			}
		};

		// Only onNext moves on to requestAttach, so completion with no item leaves the step
		// waiting, and an error goes to handleError instead.
		requestDisposables.add(cameraRepository.downloadImage(rtspAddress)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doFinally(() -> this.subscribeConnection(observer))
				.subscribeWith(observer)
		);
	}

	@Override
	protected void requestAttach() {
		super.markStatusRequest();

		DisposableObserver<String> observerAccess = new DisposableObserver<String>() {
			@Override
			public void onError(@NonNull Throwable e) {
				// A null or empty message keeps the earlier errorMessage, so the default trouble
				// text is still passed on in that case.
				String message = e.getMessage();
				if (message != null && !message.isEmpty()) {
					errorMessage = message;
				}
				CheckRtspFragment.super.handleError(e);
			}

			@Override
			public void onNext(@NonNull String cameraUid) {
				CheckRtspFragment.super.onCameraUidReceived(cameraUid);
			}

			@Override
			public void onComplete() {
			}
		};

		// Unlike the first request, this one is registered through the parent's addDisposable, and
		// doFinally also puts its observer into requestDisposables.
		addDisposable(cameraRepository.downloadFile(getString(R.string.rtsp_file_name), rtspAddress)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.doFinally(() -> this.subscribeAccess(observerAccess))
				.subscribeWith(observerAccess));
	}

	private void subscribeConnection(DisposableObserver<?> observer) throws Exception {
		requestDisposables.add(observer);
	}

	private void subscribeAccess(DisposableObserver<?> observer) throws Exception {
		requestDisposables.add(observer);
	}

	@Override
	protected void replaceFragment(@NonNull WizardFragment fragment, boolean animate) {
		// Every fragment this step moves to gets the current errorMessage and rtspAddress added to
		// its wizard arguments before the parent performs the replacement.
		fragment.withArguments(
				fragment.getWizardArguments()
						.setErrorMessage(errorMessage)
						.setUrl(rtspAddress)
		);

		super.replaceFragment(fragment, animate);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			errorMessage = savedInstanceState.getString("ERROR_MESSAGE");
		} else {
			errorMessage = getString(R.string.wf_res_troubleSearch);
		}
		rtspAddress = getWizardArguments().getUrl();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.acc_search, container, false);
	}

	@Override
	public void onDestroyView() {
		requestDisposables.clear();
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("ERROR_MESSAGE", errorMessage);
	}

	@Override
	protected String getStepTitle() {
		return getString(R.string.settings_label_add_rose_cam_wifi_step2_title);
	}

	@Override
	public String getScreenName() {
		return "check-rtsp";
	}
}
