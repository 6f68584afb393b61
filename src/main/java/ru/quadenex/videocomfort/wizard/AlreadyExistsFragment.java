/*
 * Shows the screen for a camera the session already holds. It fills a tagged hint with the
 * camera's getName and getSn values, wires the next button through the shared click binding, and
 * reports itself as already-have.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import ru.quadenex.videocomfort.BaseFragment;
import ru.quadenex.videocomfort.R;

import unnamed.WizardScreen;

public class AlreadyExistsFragment extends WizardFragment implements WizardScreen {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.acc_already_exists, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// When session.camera is null, onBeforeStart runs but the method carries on, so the hint
		// is formatted with two empty strings in place of the name and getSn values.
		CameraType camera = session.camera;
		if (camera == null) {
			onBeforeStart();
		}

		bindClickListener(view.findViewById(R.id.next_btn));

		BaseFragment.setFormattedText(view.findViewWithTag(getString(R.string.wf3_hint)),
				camera != null ? camera.getName() : "", camera != null ? camera.getSn() : "");
	}

	@Override
	public String getScreenName() {
		return "already-have";
	}
}
