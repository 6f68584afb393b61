/*
 * Builds the profile screen, which shows the app version, the email and full name of the cached
 * profile, an action button whose title can carry an update notice, and a biometric login switch.
 * Row clicks are turned into activity actions through sendActivityAction, and clicks not handled
 * here go to the superclass. The switch stores true only after a successful authentication. Any
 * error or cancel unchecks it, which in turn stores false. Profile fields are filled in onResume
 * from the cached profile, so they stay empty when no profile is cached.
 */
package ru.quadenex.videocomfort.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import io.swagger.server.network.models.UserProfileGetResponseType;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;
import ru.quadenex.videocomfort.utility.HtmlUtils;

import unnamed.BiometricUtils;
import unnamed.AppUpdate;
import unnamed.CameraCache;
import unnamed.HouseIdPreferences;
import unnamed.ResultSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils2;
import unnamed.ToggleStore;
import unnamed.UserNameFormatter;

public class ProfileBaseFragment extends SpiceFragment {
	View logoutRow;
	View helpRow;
	Button actionButton;
	TextView emailText;
	View settingsRow;
	TextView subtitleText;
	private View switchRow;
	@NonNull
	private SwitchCompat biometricSwitch;

	/**
	 * Set by a click on the settings row; isBackHandled returns it.
	 */
	boolean biometricEnabled = false;

	@Inject
	CameraCache profileStorage;

	@Inject
	ToggleStore biometricPreferences;

	@Inject
	BiometricController biometricController;

	@Inject
	BiometricUtils biometricUtils;

	@Inject
	HouseIdPreferences appPreferences;

	@Inject
	ResultSource userInfoProvider;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Wrapping the context in ProfileTheme makes the inflated layout use that theme instead of
		// the activity's.
		Context context = new ContextThemeWrapper(getContext(), R.style.ProfileTheme);
		inflater = inflater.cloneInContext(context);

		return inflater.inflate(R.layout.fragment_profile, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		TextView versionText = view.findViewById(R.id.text_version);
		versionText.setText(getVersionText());

		helpRow = view.findViewById(R.id.button_help);
		helpRow.setOnClickListener(this);

		emailText = view.findViewById(R.id.text_email);

		settingsRow = view.findViewById(R.id.row_settings);
		settingsRow.setOnClickListener(this);
		logoutRow = view.findViewById(R.id.row_logout);
		logoutRow.setOnClickListener(this);

		actionButton = view.findViewById(R.id.button_action);
		actionButton.setOnClickListener(this);

		subtitleText = view.findViewById(R.id.text_subtitle);

		switchRow = view.findViewById(R.id.row_switch);
		biometricSwitch = view.findViewById(R.id.switch_biometric);

		// The switch row is hidden when biometricUtils reports no biometric support.
		ViewUtils.setViewsVisible(biometricUtils.isBiometricAvailable(), switchRow);

		// The button shows the plain title until the first update arrives. Stream errors are
		// ignored, so the last title stays.
		actionButton.setText(buildSubtitle(null));
		addDisposable(userInfoProvider.flowAll()
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(update -> actionButton.setText(buildSubtitle(update)), e -> { }));

		setupSwitchRow();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		helpRow.setOnClickListener(null);
		helpRow = null;
		emailText = null;
		settingsRow.setOnClickListener(null);
		settingsRow = null;
		logoutRow.setOnClickListener(null);
		logoutRow = null;
		subtitleText = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_action: {
				sendActivityAction(R.id.action_profile_settings);
			}
			// falls through to the default handling
			default: {
				super.onClick(v);
			} break;
			case R.id.button_help: {
				sendActivityAction(R.id.action_help);
			} break;
			case R.id.row_settings: {
				// From here on isBackHandled reports true; loadDataAsync then runs.
				biometricEnabled = true;
				loadDataAsync();
			} break;
			case R.id.row_logout: {
				sendActivityAction(R.id.action_logout);
			} break;
		}
	}

	private String getVersionText() {
		return getString(R.string.about_app, "1.47");
	}

	@Override
	public void onStart() {
		super.onStart();
		clearRootBackground();
	}

	@Override
	public void onResume() {
		super.onResume();
		UserProfileGetResponseType profile = profileStorage.getProfile();
		if (profile != null) {
			emailText.setText(profile.getEmail());
			subtitleText.setText(UserNameFormatter.getFullName(profile));
			// The state is set before the listener is attached, so restoring the stored flag does
			// not start authentication on the first resume.
			biometricSwitch.setChecked(biometricPreferences.isFlagSet());
			biometricSwitch.setOnCheckedChangeListener((compoundButton, checked)
				-> onBiometricToggled(compoundButton, checked));
		}
	}

	@Override
	protected boolean isBackHandled() {
		return biometricEnabled;
	}

	private CharSequence buildSubtitle(@Nullable AppUpdate update) {
		// The notice is added only for an update that exists and has a non-empty message. For
		// example, message "x" yields the home title, a line break, then "x" in small text
		// coloured text_app_version.
		if (update != null && update.hasUpdate() && StringUtils2.isNotEmpty(update.getMessage())) {
			String str = new StringBuilder()
				.append(getString(R.string.title_home))
				.append("<br>")
				.append(HtmlUtils.small(
					HtmlUtils.colorize(update.getMessage(), ContextCompat.getColor(requireContext(), R.color.text_app_version))
				)).toString();
			return HtmlUtils.fromHtml(str);
		} else {
			return getString(R.string.title_home);
		}
	}

	private void onBiometricToggled(CompoundButton compoundButton, boolean checked) {
		if (checked) {
			// Turning the switch on asks for authentication first; the stored flag becomes true
			// only in onSuccess.
			biometricController.authenticate(this, new BiometricController.BiometricCallback() {
				@Override
				public void onSuccess() {
					biometricPreferences.setEnabled(true);
					biometricSwitch.setChecked(true);
				}

				@Override
				public void onError(int errorCode, @NotNull String errorMessage) {
					// 10: the user cancelled the prompt
					if (errorCode != 10) {
						showMessage(errorMessage);
					}
					// Unchecking fires the change listener again with false, which stores the
					// disabled flag.
					biometricSwitch.setChecked(false);
				}

				@Override
				public void onFailure(@NotNull String error) {
				}

				@Override
				public void onCancel() {
					biometricSwitch.setChecked(false);
				}
			});
		} else {
			// Turning the switch off is stored at once, with no authentication.
			biometricPreferences.setEnabled(false);
		}
	}

	private void setupSwitchRow() {
		switchRow.setOnClickListener(view -> toggleSwitch(view));
	}

	private void toggleSwitch(View view) {
		// Clicking the row flips the switch, which runs onBiometricToggled once onResume has
		// attached the listener.
		biometricSwitch.setChecked(!biometricSwitch.isChecked());
	}

}
