/*
 * Shows the registration result screen and, once per fresh creation, a trial notice for the camera
 * in session. On a first-period trial it shows the usage days left when there are more than zero.
 * On a later trial it shows the end date, printed in medium date style in the camera's time zone.
 * Back navigates by the wf_eth_suffix resource.
 */
package ru.quadenex.videocomfort.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.TariffPlanInfoStructType;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.ui.BaseDialog;

import unnamed.DateTimeUtils;
import unnamed.DialogArgsBuilder;
import unnamed.WizardScreen;

public class RegistrationFragment extends WizardFragment implements WizardScreen {
	private static final org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.mediumDate();
	boolean firstLaunch;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.acc_registration_result, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is true only when there is no saved state, so a recreated fragment does not show
		// the trial dialog again.
		firstLaunch = savedInstanceState == null;
	}

	@CallSuper
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (firstLaunch) {
			// Cleared at once, so a later onViewCreated on the same instance, such as on return
			// from the back stack, shows nothing.
			firstLaunch = false;
			CameraType camera = session.camera;
			if (camera == null) {
				onBeforeStart();
				return;
			}

			TariffPlanInfoStructType tariffPlanInfo = camera.getTariffPlanInfo();
			// A null or false getTrial, or a null getUsedTill in the non-first case, shows no
			// dialog.
			if (tariffPlanInfo != null
					&& Boolean.TRUE.equals(tariffPlanInfo.getTrial())) {
				// When getFirst is true, the day count is used: for example, getUsageDays of 3
				// puts the plural days text into wf_result_noauth2, while 0 or less shows no
				// dialog.
				if (Boolean.TRUE.equals(tariffPlanInfo.getFirst())) {
					int daysLeft = camera.getUsageDays();
					if (daysLeft > 0) {
						showTrialMessage(getString(R.string.wf_result_noauth2,
								getResources().getQuantityString(R.plurals.accService_daysCountPlural, daysLeft, daysLeft))
						);
					}
				} else if (tariffPlanInfo.getUsedTill() != null) {
					showTrialMessage(getString(R.string.wf_result_noauth1,
							dateFormatter.print(DateTimeUtils.toDateTime(tariffPlanInfo.getUsedTill()).withZone(camera.getTimeZone())))
					);
				}
			}
		}
	}

	private void showTrialMessage(String msg) {
		new BaseDialog()
				.withArgs(new DialogArgsBuilder()
						.setMessageText(msg)
						.setNegativeButton(android.R.string.ok)
						.setStyle(R.style.AppTheme_Dialog_Message)
						.setMessage(R.string.wf_settings_cameraNotauth_msg)
				)
				.showOnce(getChildFragmentManager());
	}

	@Override
	public void goBack() {
		navigateByResource(R.string.wf_eth_suffix, 0);
	}

	@Override
	public String getScreenName() {
		return "success";
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
