/*
 * Offers two ways out of a camera-access failure screen: restart the wizard at its start step, or
 * drop the wizard state and open the camera's video. Both buttons and the back action call
 * wizardState.reset() first.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.R;

public class CameraNoAccessFragment extends WizardFragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.cam_no_access, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.open_auth_wizard).setOnClickListener(this::onStartClick);
		view.findViewById(R.id.btn_proceed_to_video).setOnClickListener(this::onSkipClick);
	}

	private void onStartClick(View v) {
		navigateToStart();
	}

	private void onSkipClick(View v) {
		wizardState.reset();
		openCameraVideo();
	}

	@Override
	public void goBack() {
		navigateToStart();
	}

	/**
	 * Shared by the start button and goBack; it resets wizardState and then navigates to the step
	 * named start, with true as navigateToStep's second argument.
	 */
	private void navigateToStart() {
		wizardState.reset();
		navigateToStep("start", true);
	}
}
