/*
 * Shows the RTSP registration result and adds the trial days left for the camera in session to the
 * title markdown. Back navigates by the wf_eth_suffix resource, as in the non-RTSP result screen.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.TariffPlanInfoStructType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.wizard.widget.MarkdownView;

import unnamed.WizardScreen;

public class RegistrationRtspFragment extends WizardFragment implements WizardScreen {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.acc_registration_result, container, false);
	}

	@Override
	protected void setMarkdownIfPresent(@NonNull MarkdownView mdView, @Nullable String text) {
		// Only non-empty text for the view tagged with the wf_title string is changed; other views
		// get their text unchanged.
		if (!TextUtils.isEmpty(text) && getString(R.string.wf_title).equals(mdView.getTag())) {
			CameraType camera = session.camera;
			if (camera == null) {
				onBeforeStart();
				// With no camera in session, onBeforeStart runs and the title view's markdown is
				// not set at all.
				return;
			}

			TariffPlanInfoStructType tariffPlanInfo = camera.getTariffPlanInfo();
			if (tariffPlanInfo != null && Boolean.TRUE.equals(tariffPlanInfo.getTrial())) {
				int daysLeft = camera.getUsageDays();
				if (daysLeft > 0) {
					// For example, 5 days makes the title the original text, a space, the plural
					// text for 5 and a period.
					text += ' ' + getResources().getQuantityString(R.plurals.accService_daysCountPlural, daysLeft, daysLeft) + '.';
				}
			}
		}
		super.setMarkdownIfPresent(mdView, text);
	}

	@Override
	public void goBack() {
		navigateByResource(R.string.wf_eth_suffix, 0);
	}

	@Override
	public String getScreenName() {
		return "success-rtsp";
	}
}
