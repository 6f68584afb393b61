/*
 * Starts the reset flow for a model named in the fragment arguments. On a fresh creation only, it
 * selects that model in the state manager and takes the model's current state as the flow.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InitialResetFragment extends ResetFragment {

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// With no arguments bundle, selectModel receives null.
			String model = getArguments() == null ? null : getWizardArguments().getModel();
			stateManager.selectModel(model);
			flow = stateManager.getCurrentModel().getCurrentState();
		}
	}

	@NonNull
	@Override
	public ResetArgs getWizardArguments() {
		return new ResetArgs(getArguments());
	}

	public static class ResetArgs extends WizardFragment.WizardArguments {
		public ResetArgs(@Nullable Bundle bundle) {
			super(bundle);
		}

		@Nullable
		public String getModel() {
			return getString("model");
		}
	}
}
