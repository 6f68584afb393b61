/*
 * Shows and edits the user's profile settings: email, first and last name, user group, and a UTC
 * offset chosen from presets. On a fresh creation it fills the form from the cached profile, then
 * loads the profile together with the time offset list and shows the presets once both arrive.
 * Edits save silently as soon as a field loses focus, Done is pressed or a preset is picked, and
 * each save sends only the fields that differ from the cached profile. Going back with unsaved
 * changes instead starts a save with the loading view, and the screen is left when it succeeds or
 * when its error dialog is dismissed.
 */
package ru.quadenex.videocomfort.profile;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.model.NopUserGroupsCreateParams;
import io.swagger.server.network.models.TimeOffsetIndexResponseType;
import io.swagger.server.network.models.TimeOffsetType;
import io.swagger.server.network.models.UserProfileGetResponseType;
import io.swagger.server.network.models.UserProfileUpdateResponseType;
import io.swagger.server.network.models.body.UserProfileUpdateParamsType;
import io.swagger.server.network.repository.UserApiRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.network.Preset;
import ru.quadenex.videocomfort.ui.ReadErrorDialog;
import ru.quadenex.videocomfort.ui.UpdateErrorDialog;
import ru.quadenex.videocomfort.widget.PresetsSpinner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ErrorMessageBuilder;
import unnamed.UserProfileProvider;

public class ProfileSettingsFragment extends SpiceFragment implements ReadErrorDialog.ReadErrorCallback, UpdateErrorDialog.UpdateErrorCallback {

	@Inject
	UserApiRepository userApiRepository;

	@Inject
	UserProfileProvider userProfileRepository;

	private PresetsSpinner presetsSpinner;
	/**
	 * True until the first successful read; a failed read keeps it set, so the next onStart loads
	 * again.
	 */
	private boolean firstLoad;
	/**
	 * Set by goBack when it starts a save. A successful save then leaves the screen, and while it
	 * is set goBack ignores further presses.
	 */
	private boolean saveOnExit;
	/** Set when a save made without saveOnExit fails, so dismissing its error dialog stays on screen. */
	private boolean inlineSaveFailed;
	private TextView userGroupText;
	private TextView emailText;
	private View clickableRow;
	private View parentView;
	private EditText firstNameEdit;
	private EditText lastNameEdit;
	private View upView;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_profile_settings, container, false);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstLoad = (null == savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		userGroupText = view.findViewById(R.id.text_group);
		emailText = view.findViewById(R.id.text_email);
		emailText.setOnClickListener(this);
		firstNameEdit = view.findViewById(R.id.edit_first_name);
		firstNameEdit.setOnEditorActionListener(editorActionListener);
		firstNameEdit.setOnFocusChangeListener(focusListener);
		lastNameEdit = view.findViewById(R.id.edit_last_name);
		lastNameEdit.setOnEditorActionListener(editorActionListener);
		lastNameEdit.setOnFocusChangeListener(focusListener);
		// Clicking the empty parent takes focus from the name fields. That hides the keyboard and
		// lets focusListener save pending edits.
		parentView = view.findViewById(androidx.constraintlayout.widget.R.id.parent);
		parentView.setOnClickListener(this);
		parentView.setOnFocusChangeListener(parentFocusListener);
		upView = view.findViewById(androidx.appcompat.R.id.up);
		upView.setOnClickListener(this);
		clickableRow = view.findViewById(R.id.clickable);
		clickableRow.setOnClickListener(this);
		presetsSpinner = view.findViewById(R.id.spinner);
		presetsSpinner.setOnItemSelectedListener(itemSelectedListener);

		// Outside the "nop" realm the names become read-only, and the email click does nothing.
		if (!isNopRealm()) {
			// Disable editing.
			firstNameEdit.setInputType(InputType.TYPE_NULL);
			lastNameEdit.setInputType(InputType.TYPE_NULL);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		userGroupText = null;

		emailText.setOnClickListener(null);
		emailText = null;

		firstNameEdit.setOnEditorActionListener(null);
		firstNameEdit.setOnFocusChangeListener(null);
		firstNameEdit = null;

		lastNameEdit.setOnEditorActionListener(null);
		lastNameEdit.setOnFocusChangeListener(null);
		lastNameEdit = null;

		parentView.setOnClickListener(null);
		parentView.setOnFocusChangeListener(null);
		parentView = null;

		upView.setOnClickListener(null);
		upView = null;

		clickableRow.setOnClickListener(null);
		clickableRow = null;

		presetsSpinner.setOnItemSelectedListener(null);
		presetsSpinner = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		// After recreation the restored views are kept, and no new load starts.
		if (firstLoad) {
			fillForm();
			read();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		hideKeyboard(firstNameEdit);
		hideKeyboard(lastNameEdit);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.text_email) {
			if (isNopRealm()) {
				sendActivityAction(R.id.action_profile_change_email);
			}
		} else if (id == androidx.constraintlayout.widget.R.id.parent) {
			parentView.requestFocus();
		} else if (id == R.id.clickable) {
			presetsSpinner.performClick();
		} else {
			super.onClick(v);
		}
	}

	/** The account of the cached profile is in the "nop" realm (names and email are editable). */
	private boolean isNopRealm() {
		UserProfileGetResponseType profile = userProfileRepository.getCachedUserProfile();
		return profile != null && NopUserGroupsCreateParams.RealmEnum.NOP.getValue().equals(profile.getRealm());
	}

	private void onPresetsLoaded(List<Preset> presets) throws Exception {
		fillForm();
		presetsSpinner.setPresets(presets);
		hideLoadingView();
		firstLoad = false;
	}

	private void onReadError(Throwable error) throws Exception {
		new ReadErrorDialog()
			.withArgs(new ErrorMessageBuilder().setError(error))
			.showOnce(getChildFragmentManager());

		hideLoadingView();
	}

	private static List<Preset> buildPresets(UserProfileGetResponseType userProfile, TimeOffsetIndexResponseType timeOffsets) throws Exception {
		List<TimeOffsetType> items = timeOffsets.getTimeOffsets();
		// A missing offset list is treated as empty, which gives an empty spinner.
		if (null == items) {
			items = new ArrayList<>();
		}
		List<Preset> presets = new ArrayList<>(items.size());
		for (TimeOffsetType timeOffset : items) {
			// Each preset is keyed by the offset as a string and titled by the server; the third
			// argument is true only for offset 180.
			presets.add(new Preset(
				String.valueOf(timeOffset.getOffset()),
				timeOffset.getTitle(),
				timeOffset.getOffset() == 180,
				true
			));
		}

		return presets;
	}

	private void fillForm() {
		UserProfileGetResponseType userProfile = userProfileRepository.getCachedUserProfile();
		if (null != userProfile) {
			emailText.setText(userProfile.getEmail());
			firstNameEdit.setText(userProfile.getFirstName());
			lastNameEdit.setText(userProfile.getLastName());

			userGroupText.setText((null != userProfile.getUserGroup() ? userProfile.getUserGroup().getName() : null));

			// An offset of 0 is treated as unset and leaves the spinner selection unchanged.
			if (userProfile.getUtcOffset() != 0) {
				presetsSpinner.setPreset(new Preset(
					String.valueOf(userProfile.getUtcOffset()),
					null,
					false,
					false
				));
			}
		}
	}

	@Override
	public void read() {
		showLoadingView();

		ProfileSettingsFragment fragment = this;

		// zip emits once both requests have produced a value, so presets appear together with a
		// fresh profile. A failure of either request goes to onReadError.
		addDisposable(
			Observable.zip(
				userProfileRepository.getUserProfile(false),
				App.getInject().getUserApiRepository().timeOffsetIndex(),
				(profile, offsetIndex) -> buildPresets(profile, offsetIndex)
			)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					d -> fragment.onPresetsLoaded(d),
					e -> fragment.onReadError(e)
				)
		);
	}

	@Nullable
	private Integer getSelectedUtcOffset() {
		// Returns null for an empty or non-numeric key; for example "120" gives 120.
		String offset = presetsSpinner.getSelected();
		if (!TextUtils.isEmpty(offset)) {
			try {
				return Integer.valueOf(offset);
			} catch (NumberFormatException ignored) { }
		}

		return null;
	}

	@NonNull
	private String getFirstName() {
		return firstNameEdit.getText().toString();
	}

	@NonNull
	private String getLastName() {
		return lastNameEdit.getText().toString();
	}

	private boolean hasChanges() {
		UserProfileGetResponseType userProfile = userProfileRepository.getCachedUserProfile();
		Integer utcOffset = getSelectedUtcOffset();

		// Without a cached profile there are never changes, and an unset offset is ignored. For
		// example, spinner "120" against a stored 180 counts as a change even when the names
		// match.
		return null != userProfile && (
			(null != utcOffset && !utcOffset.equals(userProfile.getUtcOffset())) ||
			!getFirstName().equals(userProfile.getFirstName()) ||
			!getLastName().equals(userProfile.getLastName())
		);
	}

	private void applyFormToProfile() {
		// Writes the saved form values into the object returned by getCachedUserProfile, so later
		// comparisons start from what was sent.
		UserProfileGetResponseType userProfile = userProfileRepository.getCachedUserProfile();

		if (null == userProfile) {
			return;
		}

		Integer utcOffset = getSelectedUtcOffset();
		if (null != utcOffset) {
			userProfile.setUtcOffset(utcOffset);
		}
		userProfile.setFirstName(getFirstName());
		userProfile.setLastName(getLastName());
	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The keyboard is hidden for any action; only Done with real changes starts a save.
		hideKeyboard(v);

		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (hasChanges()) {
				onUpdateRetry();
			}
		}

		return true;
	}

	private void onParentFocusChanged(View view, boolean hasFocus) {
		if (hasFocus) {
			hideKeyboard(view);
		}
	}

	private void onFieldFocusLost(View view, boolean hasFocus) {
		// Leaving a name field after editing it saves at once.
		if (!hasFocus) {
			if (hasChanges()) {
				onUpdateRetry();
			}
		}
	}

	private final View.OnFocusChangeListener parentFocusListener = (v, hasFocus) -> onParentFocusChanged(v, hasFocus);

	private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

	private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFieldFocusLost(v, hasFocus);

	private void onSaveSuccess(UserProfileUpdateResponseType okResponse) throws Exception {
		applyFormToProfile();

		hideLoadingView();
		if (saveOnExit) {
			onErrorDismissed();
		}
	}

	private void onSaveError(Throwable error) throws Exception {
		inlineSaveFailed = !saveOnExit;
		new UpdateErrorDialog()
			.withArgs(new ErrorMessageBuilder().setError(error))
			.showOnce(getChildFragmentManager());
		hideLoadingView();
	}

	@Override
	public void onUpdateRetry() {
		UserProfileGetResponseType profile = userProfileRepository.getCachedUserProfile();
		if (null == profile) {
			return;
		}

		// Reset before each save, so only the latest inline failure keeps the screen open.
		inlineSaveFailed = false;

		UserProfileUpdateParamsType params = new UserProfileUpdateParamsType();

		Integer utcOffset = getSelectedUtcOffset();
		// Only changed fields are set. For example, first name "Ann" edited to "Anna" with equal
		// offset and last name sends just the first name.
		if (null != utcOffset && !utcOffset.equals(profile.getUtcOffset())) {
			params.setUtcOffset(getSelectedUtcOffset());
		}

		if (!getFirstName().equals(profile.getFirstName())) {
			params.setFirstName(getFirstName());
		}

		if (!getLastName().equals(profile.getLastName())) {
			params.setLastName(getLastName());
		}

		// Inline saves run without the loading view; only the save started by goBack shows it.
		if (saveOnExit) {
			showLoadingView();
		}

		ProfileSettingsFragment fragment = this;

		addDisposable(
			userApiRepository.userProfileUpdate(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					d -> fragment.onSaveSuccess(d),
					e -> fragment.onSaveError(e)
				)
		);
	}

	@Override
	public void goBack() {
		if (!saveOnExit) {
			if (hasChanges()) {
				saveOnExit = true;
				onUpdateRetry();
			} else {
				super.goBack();
			}
		}
	}

	@Override
	public void onErrorDismissed() {
		// After an inline failure, the first dismissal only clears the flag and stays on screen.
		// Otherwise, as after a save started by goBack, the screen is left.
		if (inlineSaveFailed) {
			inlineSaveFailed = false;
			return;
		}
		super.goBack();
	}

	private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The hasChanges check keeps a selection equal to the stored offset from sending a
			// request.
			if (hasChanges()) {
				onUpdateRetry();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	};
}
