/*
 * Resets the wizard to its entry point on a fresh creation only: it tracks the add-camera screen,
 * clears session.camera, selects the initial model, takes that model's current state as the flow
 * and resets wizardState.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Screen;

public class InitialStartFragment extends StartFragment {

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			App.getInject().getSessionManager().trackScreen(MetricsProperty$Screen.ADD_CAMERA);
			session.camera = null;
			stateManager.selectInitialModel();
			flow = stateManager.getCurrentModel().getCurrentState();
			wizardState.reset();
		}
	}
}
