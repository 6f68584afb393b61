/*
 * Before leaving the preparation step through a visible entry, fetches a token from the server and
 * stores it as wizardState.model.modelName, which the QR step then writes into its payload.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;

import unnamed.CreateQrTokenRequest;
import unnamed.RequestCallback;
import unnamed.WizardScreen;

public class QRCodePrepareFragment extends WizardFragment implements WizardScreen {
	@Inject
	UserApi userApi;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.acc_qr_code_prepeare, container, false);
	}

	@Override
	public void navigateTo(@NonNull FlagEntry item) {
		// Entries that are not visible skip the request and navigate at once.
		if (!item.isVisible()) {
			super.navigateTo(item);
			return;
		}
		showLoadingView();
		getSpiceManager().execute(new CreateQrTokenRequest(userApi), new RequestCallback<String>() {
			@Override
			public void onFailure(@NonNull SpiceException spiceException) {
				// On failure an error dialog is shown and no navigation happens, so the user stays
				// on this step.
				showErrorDialog(spiceException);
				hideLoadingView();
			}

			@Override
			public void onSuccess(@NonNull String response) {
				wizardState.model.modelName = response;
				hideLoadingView();
				// Navigation happens only after modelName is set, and it calls the parent's
				// navigateTo so this override does not run again.
				QRCodePrepareFragment.super.navigateTo(item);
			}

		});

	}

	@Override
	public String getScreenName() {
		return "wf-step3";
	}
}
