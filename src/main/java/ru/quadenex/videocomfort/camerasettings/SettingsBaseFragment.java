/*
 * Runs the settings screen for the camera held in the inherited session: it shows that camera's
 * options, sends the user's changes to a CameraSettingsViewModel, and opens the sub-screens for
 * group, zones, sensors, Wi-Fi, sharing and archive. In onViewCreated it finds the views,
 * subscribes to the view model's state and events, and hides each row that the camera kind, its
 * caps or the PermissionChecks results do not allow. Each UiState.Content from the view model sets
 * the switches, spinners and texts, and switch, spinner and row listeners send user changes back
 * to it. Results from the group and zone screens arrive through activity-scoped CameraGroupHolder
 * and RulesViewModel LiveData. Local camera broadcasts trigger a refresh, and an
 * OwnershipPollHandler feeds the recording-status line. The lifecycle callbacks must keep this
 * order: the receiver is registered in onStart and removed in onStop, listeners are attached in
 * onResume, and polling stops in onPause and restarts in onResume.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraGroupType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CamerasJsonCameraGroupType;
import io.swagger.server.network.models.ZoneRuleIDType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import java.util.List;

import javax.inject.Inject;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.broadcast.Camera;
import ru.quadenex.videocomfort.broadcast.CameraDeleted;
import ru.quadenex.videocomfort.broadcast.CameraUpdated;
import ru.quadenex.videocomfort.broadcast.CamerasReloaded;
import ru.quadenex.videocomfort.screens.camera.settings.CameraSettingsViewModel;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.widget.PresetsSpinner;
import ru.quadenex.videocomfort.wizard.WizardFragment;

import unnamed.BundleArgs;
import unnamed.CameraArgsBuilder;
import unnamed.CameraCache;
import unnamed.CameraGroupHolder;
import unnamed.CameraOwnership;
import unnamed.CameraUtils;
import unnamed.DialogArgsBuilder;
import unnamed.GeoHelper;
import unnamed.LowTrafficModeHandler;
import unnamed.MemoryCardStatusMapper;
import unnamed.PermissionChecks;
import unnamed.RulesFragmentArgs;
import unnamed.RulesViewModel;
import unnamed.SensorsSettingsArgs;
import unnamed.ToastKt;
import unnamed.UiState;
import unnamed.ViewEvent;

/**
 * Implements OwnershipPollHandler.OwnershipCallback so that the handler built in onCreate can call
 * onOwnershipUpdated each time it polls.
 */
public class SettingsBaseFragment extends WizardFragment implements OwnershipPollHandler.OwnershipCallback {
    /**
     * Source for the cached camera list and for every permission check. refreshCameraInfo,
     * PermissionChecks and ManageArchiveActivity all read it.
     */
    @Inject
    CameraCache authStore;

    @Inject
    LowTrafficModeHandler settingsStore;

    /**
     * Handed to the OwnershipPollHandler that onCreate builds for this camera's uid.
     */
    @Inject
    UserCamerasApiRepository userCamerasRepository;

    @Inject
    UsercamerasApi usercamerasApi;

    @Inject
    UserApi userApi2;

    /**
     * Factory for the fragment-scoped CameraSettingsViewModel created in onViewCreated.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory2;

    /**
     * Assigned only in onViewCreated. The receiver, listeners and dialogs that call it are
     * attached at or after that point (onStart, onResume or a user click).
     */
    private CameraSettingsViewModel viewModel;

    /**
     * Looked up and wired only for cameras of the VIOLET kind. Otherwise it stays null.
     */
    View firstOptionRow;

    /**
     * Set only when canManageCameraShare passes, so refreshCameraInfo must check it for null.
     */
    TextView invitesCountText;

    View secondOptionRow;

    View wifiRow;

    /**
     * Set back to null when the user cannot manage cameras. The divider check at the end of
     * onViewCreated treats null as an absent row.
     */
    View groupRow;

    /**
     * Stays null without the manage permission, and in that case updateGroupText returns at once.
     */
    TextView groupNameText;

    /**
     * Set back to null when the user cannot watch the archive.
     */
    TextView archiveText;

    View rulesRow;

    /**
     * Found only together with rulesRow, so updateStatusText writes to it only for VIOLET cameras
     * with the recording permission.
     */
    TextView statusText;

    /**
     * Set back to null when the user cannot delete cameras.
     */
    View deleteRow;

    /**
     * Non-null only when the detection row passed its kind, permission and caps gate. The divider3
     * check reads it.
     */
    View detectionRow;

    /**
     * Written by onOwnershipUpdated on each poll and passed on to the zones screen by onEditClick.
     */
    boolean recordingError;
    /**
     * Set from HandleBroadcastEvent as the inverse of getHandle(). While it is true, the camera
     * broadcast receiver ignores everything except the missing-camera case.
     */
    boolean isViewerMode;
    private CameraGroupHolder groupViewModel;
    /**
     * Null means no rules are known yet and empty means none are set, and updateZoneRulesText
     * shows different text for each. Both the view-model state and the rules-screen result write
     * this field.
     */
    List<ZoneRuleIDType> zoneRules;

    @Nullable
    private SwitchCompat alarmSwitch;

    @Nullable
    private View alarmRow;

    @Nullable
    private SwitchCompat soundSwitch;

    @Nullable
    private View soundRow;

    @Nullable
    private SwitchCompat pirSwitch;

    @Nullable
    private View pirRow;

    @Nullable
    private SwitchCompat recordingSwitch;

    @Nullable
    private View recordingRow;

    @Nullable
    private TextView clipboardLinkText;

    @Nullable
    private View recordingRowAlt;

    @Nullable
    private View copyLinkRow;

    @Nullable
    private View createLinkRow;

    /**
     * Null when onCreate found no camera or uid. onPause and onResume check this before stopping
     * or restarting.
     */
    OwnershipPollHandler liveSync;

    @Nullable
    private SwitchCompat motionSwitch;

    @Nullable
    private View motionRow;

    @Nullable
    private View restartRow;

    @Nullable
    private TextView recordingStatusText;

    @Nullable
    private View motionRowAlt;

    @Nullable
    private SwitchCompat audioSwitch;

    @Nullable
    private View audioRow;

    @Nullable
    private View editRow;

    @Nullable
    private TextView zoneRuleText;

    @Nullable
    private View zoneRuleRow;

    @Nullable
    private PresetsSpinner presetsSpinner;

    @Nullable
    private View presetsRow;

    @Nullable
    private View presetsDivider;

    @Nullable
    private View secondPresetsRow;

    @Nullable
    private PresetsSpinner secondPresetsSpinner;

    @Nullable
    private View secondPresetsDivider;

    @Nullable
    private View thirdPresetsRow;

    @Nullable
    private PresetsSpinner thirdPresetsSpinner;

    @Nullable
    private View thirdPresetsDivider;

    @Nullable
    private TextView nameText;

    @Nullable
    private View nameRow;

    @Nullable
    private ViewGroup progressContainer;

    @Nullable
    private Button retryButton;

    @Nullable
    private Button copyButton;

    /**
     * Activity-scoped, so the zone-rules screen and this fragment share the same instance and can
     * pass rules between them.
     */
    private RulesViewModel zoneRulesViewModel;

    /**
     * Handles the three actions registered in cameraIntentFilter. It is active only between
     * onStart and onStop.
     */
    final BroadcastReceiver cameraChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The uid is taken fresh from the session on each broadcast, because refreshCameraInfo
            // can replace session.camera.
            String uid = session.camera == null ? null : session.camera.getUid();

            // Without a camera there is nothing to compare against, so control goes to
            // onBeforeStart. This check runs before the viewer-mode check.
            if (uid == null) {
                onBeforeStart();
                return;
            }

            if (isViewerMode) {
                return;
            }
            // A deletion matters only when its uid matches this camera, ignoring case, and then
            // the screen goes back to the camera list.
            if (CameraDeleted.isCameraDeleted(intent)) {
                if (uid.equalsIgnoreCase(Camera.getCameraUidFrom(intent))) {
                    startActivity(CamerasIntent.getCamerasIntent(requireContext()));
                }
            } else if (CamerasReloaded.isCamerasReloaded(intent) ||
                    CameraUpdated.isCameraUpdated(intent) && uid.equalsIgnoreCase(Camera.getCameraUidFrom(intent))) {
                // This is reached on any CamerasReloaded broadcast, because && binds tighter than
                // ||. A CameraUpdated broadcast reaches it only when its uid matches this camera.
                // Rebinding makes the view model reload, and refreshCameraInfo updates the text
                // fields from the cache.
                viewModel.bindCamera(uid);
                refreshCameraInfo();
            }
        }
    };

    /**
     * Attached in onResume and removed for the duration of each state update in bindSettingsState.
     */
    @NonNull
    private final AdapterView.OnItemSelectedListener presetsItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Reads the spinner's getSelected() rather than the position argument, so the view
            // model gets a preset object and not an index.
            viewModel.onQualityPresetSelected(presetsSpinner.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @NonNull
    private final AdapterView.OnItemSelectedListener secondPresetsItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same pattern for the second spinner, which carries the time-offset presets.
            viewModel.onTimeZonePresetSelected(secondPresetsSpinner.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @NonNull
    private final AdapterView.OnItemSelectedListener thirdPresetsItemListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Same pattern for the third spinner, which carries the watermark presets.
            viewModel.onWatermarkPresetSelected(thirdPresetsSpinner.getSelected());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Holds the deleted, updated and reloaded actions. onStart registers it with the local
     * broadcast manager.
     */
    final IntentFilter cameraIntentFilter;


    public SettingsBaseFragment() {
        // The filter is built here so that it exists before the first onStart registers
        // cameraChangeReceiver with it.
        cameraIntentFilter = new IntentFilter(CameraDeleted.ACTION);
        cameraIntentFilter.addAction(CameraUpdated.ACTION);
        cameraIntentFilter.addAction(CamerasReloaded.ACTION);
    }

    /**
     * Shows the delete dialog only when the camera's kind is known, and passes that kind as the
     * dialog argument. A null kind makes the click do nothing.
     */
    private void onDeleteCameraClick(CameraType camera, View view) {
        CameraType.KindEnum cameraKind = camera.getKind();
        if (cameraKind != null) {
            new DeleteCameraDialog()
                    .setArgs(new DeleteCameraDialog.DeleteCameraArgs()
                            .setKind(camera.getKind()))
                    .showSafely(this.getChildFragmentManager());
        }
    }

    private void onDetectionSettingsClick(CameraType camera, View view) {
        String uid = camera.getUid();
        if (uid != null) {
            // Opens the sensors screen with a bundle built from the uid. A camera without a uid
            // makes the click do nothing.
            openScreen(R.id.action_to_sensors_settings, new SensorsSettingsArgs.Builder(uid)
                    .build().toBundle());
        }
    }

    /**
     * Observer for the activity-scoped group LiveData. Only an explicit TRUE acts, so both null
     * and FALSE are ignored.
     */
    private void onCameraGroupResult(@Nullable Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            return;
        }
        // The group is read before clearCameraGroup, because clearing first would lose the result.
        // Clearing also makes sure one result is applied only once.
        CameraGroupType cameraGroup = groupViewModel.getCameraGroupType();
        groupViewModel.clearCameraGroup();
        CameraType camera = session.camera;
        if (camera == null) {
            onBeforeStart();
            return;
        }
        // Copies the chosen group's name into the session camera, creating the JSON group object
        // if the camera had none. A null group from the holder removes the camera's group instead.
        if (cameraGroup != null) {
            if (camera.getCameraGroup() != null) {
                camera.getCameraGroup().setName(cameraGroup.getName());
            } else {
                CamerasJsonCameraGroupType cameraGroupJson = new CamerasJsonCameraGroupType();
                cameraGroupJson.setName(cameraGroup.getName());
                camera.setCameraGroup(cameraGroupJson);
            }
        } else {
            camera.setCameraGroup(null);
        }
        updateGroupText();
    }

    /**
     * Same consume-once pattern as the group result: only a TRUE result copies the rules, and the
     * holder is then cleared.
     */
    private void onZoneRulesResult(@Nullable Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            return;
        }
        zoneRules = zoneRulesViewModel.getRules();
        zoneRulesViewModel.clearRules();
    }

    /**
     * Refreshes the session camera from the cache before drawing the text fields. The updaters
     * that follow all read session.camera.
     */
    private void refreshCameraInfo() {
        CameraType session_cameraType = session.camera;
        if (session_cameraType == null) {
            onBeforeStart();
            return;
        }

        // Looks the camera up in the cache by uid. When it is not found, the current session
        // object stays in place.
        final CameraType cameraType = CameraUtils.findCameraInList(authStore, session_cameraType.getUid());

        if (cameraType != null) {
            session.camera = cameraType;
        }

        final CameraType camera = session.camera;
        final String uid = camera == null ? null : camera.getUid();

        if (camera == null || uid == null) {
            onBeforeStart();
            return;
        }

        if (invitesCountText != null) {
            // The badge shows invites plus shares, so 2 invites and 1 share display "3". A total
            // of 0 leaves whatever text the view already had.
            int count = camera.getNumInvites() + camera.getNumShares();
            if (count > 0) {
                invitesCountText.setText(String.valueOf(count));
            }
        }

        updateGroupText();
        updateStatusText();
        updateZoneRulesText();
    }

    /**
     * Shows the group name, or the no_group string when the camera has no group. When the camera
     * itself is missing, it also calls onBeforeStart.
     */
    private void updateGroupText() {
        if (groupNameText == null) {
            return;
        }

        final CameraType camera = session.camera;
        final CamerasJsonCameraGroupType cameraGroup = camera == null ? null : camera.getCameraGroup();

        if (camera == null || cameraGroup == null) {
            groupNameText.setText(R.string.no_group);
            if (camera == null) {
                onBeforeStart();
            }
            return;
        }

        groupNameText.setText(cameraGroup.getName());
    }

    /**
     * Writes the memory-card status string only when the status view exists. A missing camera goes
     * to onBeforeStart whether or not the view exists.
     */
    private void updateStatusText() {
        final CameraType camera = session.camera;

        if (statusText != null && camera != null) {
            statusText.setText(MemoryCardStatusMapper.getMemoryCardStatusString(camera));
        } else if (camera == null) {
            onBeforeStart();
        }
    }

    private void updateZoneRulesText() {
        final CameraType camera = session.camera;
        // Wi-Fi state matters only when there is a camera with a uid, and GeoHelper.isWifiSet
        // checks it per uid.
        final boolean wifiSetted = (camera != null && camera.getUid() != null &&
                GeoHelper.isWifiSet(requireContext(), camera.getUid()));

        // This branch does not return, so the zone text below is still set after onBeforeStart.
        if (camera == null || camera.getUid() == null) {
            onBeforeStart();
        }

        if (zoneRuleText != null) {
            // Null clears the text, an empty list shows zones_not_set, and a non-empty list shows
            // the within-Wi-Fi or without-Wi-Fi text. For example, 3 rules with Wi-Fi set give
            // zones_within_wifi.
            if (zoneRules == null) {
                zoneRuleText.setText(null);
            } else if (zoneRules.size() > 0) {
                if (wifiSetted) {
                    zoneRuleText.setText(R.string.zones_within_wifi);
                } else {
                    zoneRuleText.setText(R.string.zones_without_wifi);
                }
            } else {
                zoneRuleText.setText(R.string.zones_not_set);
            }
        }
    }

    /**
     * Fills the dialog with the name currently shown and opens it on the child fragment manager.
     * The entered name comes back through NameDialog.onNameEntered and then setCameraName.
     */
    private void showNameDialog() {
        if (nameText != null) {
            final NameDialog dialog = new NameDialog();
            dialog.setCameraName(nameText.getText().toString());
            dialog.showOnce(getChildFragmentManager());
        }
    }

    /**
     * Copies the text shown in clipboardLinkText, which bindSettingsState fills with the
     * publication link, as a plain-text clip with a descriptive label. A toast then confirms the
     * copy.
     */
    private void copyLinkToClipboard() {
        if (clipboardLinkText == null) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.recording_link_description), clipboardLinkText.getText());
        clipboard.setPrimaryClip(clip);

        ToastKt.showToast(getContext(), R.string.link_copied);
    }

    /**
     * Handles the one-shot events from getActions() by their subtype. Any subtype not listed here
     * is ignored.
     */
    private void handleSettingsEvent(@NonNull ViewEvent event) {
        if (event instanceof ViewEvent.RetryEvent) {
            showMessageRes(R.string.settings_network_error);
        } else if (event instanceof ViewEvent.StartManageArchiveEvent) {
            ManageArchiveActivity.startForCameraIfReady(requireContext(), authStore, ((ViewEvent.StartManageArchiveEvent) event).getCameraUid());
        } else if (event instanceof ViewEvent.HandleBroadcastEvent) {
            // A false getHandle() switches this fragment into viewer mode, in which
            // cameraChangeReceiver ignores broadcasts.
            isViewerMode = !((ViewEvent.HandleBroadcastEvent) event).getHandle();
        } else if (event instanceof ViewEvent.CloseEvent) {
            startActivity(CamerasIntent.getCamerasIntent(requireContext()));
        } else if (event instanceof ViewEvent.BackEvent) {
            showMessageRes(R.string.cant_delete_last_group);
        } else if (event instanceof ViewEvent.DismissEvent) {
            showMessageRes(R.string.current_user_unknown);
        } else if (event instanceof ViewEvent.RefreshEvent) {
            setToolbarTitle(R.string.user_not_logged_in);
        } else if (event instanceof ViewEvent.ReloadEvent) {
            // A reload from the view model redraws the same text fields as a CameraUpdated
            // broadcast, but without rebinding.
            refreshCameraInfo();
        } else if (event instanceof ViewEvent.ServerErrorEvent) {
            showMessage(((ViewEvent.ServerErrorEvent) event).getMessage());
        }
    }

    /**
     * Applies one full Content state. Each group of views gets its visibility first and then its
     * checked or selected value. The method returns early when the view is gone, because the view
     * fields would then point at a detached layout.
     */
    private void bindSettingsState(@NonNull UiState.Content content) {
        if (getView() == null) {
            return;
        }

        // The alarm switch and row display the camera-flip setting.
        ViewUtils.setViewsVisible(content.isCameraFlipSettingVisible(), alarmSwitch, alarmRow);
        if (alarmSwitch != null) {
            alarmSwitch.setChecked(content.isCameraFlipSettingChecked());
        }

        ViewUtils.setViewsVisible(content.isMicrophoneSettingVisible(), soundSwitch, soundRow);
        if (soundSwitch != null) {
            soundSwitch.setChecked(content.isMicrophoneSettingChecked());
        }

        // The noise-reduction views are shown only while the microphone setting is checked, and
        // their checked state comes from the noise-reduction flag.
        ViewUtils.setViewsVisible(content.isMicrophoneSettingChecked(), pirSwitch, pirRow);
        if (pirSwitch != null) {
            pirSwitch.setChecked(content.isNoiseReductionSettingChecked());
        }

        // The recording switch row is always visible. The alternate row that holds the link is
        // visible only while publication is checked.
        ViewUtils.setViewsVisible(true, recordingRow, recordingSwitch);
        ViewUtils.setViewsVisible(content.isPublicationChecked(), recordingRowAlt);
        if (recordingSwitch != null) {
            recordingSwitch.setChecked(content.isPublicationChecked());
        }
        if (clipboardLinkText != null) {
            clipboardLinkText.setText(content.getPublicationLink());
        }

        // One visibility flag controls five views: the switch, its row, the restart row, the
        // recording status text and the alternate row.
        ViewUtils.setViewsVisible(content.isNotificationSettingVisible(), motionSwitch, motionRow, restartRow, recordingStatusText, motionRowAlt);
        if (motionSwitch != null) {
            motionSwitch.setChecked(content.isNotificationSettingChecked());
        }

        ViewUtils.setViewsVisible(content.isTranslationVisible(), audioSwitch, audioRow);
        if (audioSwitch != null) {
            audioSwitch.setChecked(content.isTranslationChecked());
        }

        ViewUtils.setViewsVisible(content.isRulesSettingVisible(), zoneRuleRow, editRow, zoneRuleText);
        // Each state update replaces zoneRules from the view model, including any list that came
        // from the rules screen.
        zoneRules = content.getRulesList();
        updateZoneRulesText();

        // Each preset row is shown only when both the list and the current preset are non-null.
        ViewUtils.setViewsVisible(content.getResolutionsPresetList() != null &&
                        content.getResolutionPreset() != null,
                presetsRow, presetsDivider, presetsSpinner);
        if (presetsSpinner != null) {
            // The listener is removed while the list and selection are loaded from state, and
            // attached again afterwards. This keeps these calls from going through
            // onQualityPresetSelected as if the user had chosen.
            presetsSpinner.setOnItemSelectedListener(null);
            presetsSpinner.setPresets(content.getResolutionsPresetList());
            presetsSpinner.setPreset(content.getResolutionPreset());
            presetsSpinner.setOnItemSelectedListener(presetsItemListener);
        }

        ViewUtils.setViewsVisible(content.getTimeOffsetPreset() != null && content.getTimeOffsetPresetList() != null, secondPresetsRow, secondPresetsDivider, secondPresetsSpinner);
        if (secondPresetsSpinner != null) {
            // Same detach-load-attach order as the first spinner, this time for time-offset
            // presets.
            secondPresetsSpinner.setOnItemSelectedListener(null);
            secondPresetsSpinner.setPresets(content.getTimeOffsetPresetList());
            secondPresetsSpinner.setPreset(content.getTimeOffsetPreset());
            secondPresetsSpinner.setOnItemSelectedListener(secondPresetsItemListener);
        }

        ViewUtils.setViewsVisible(content.getWatermarkPreset() != null && content.getWatermarkPresetList() != null, thirdPresetsRow, thirdPresetsDivider, thirdPresetsSpinner);
        if (thirdPresetsSpinner != null) {
            // Same detach-load-attach order again, this time for watermark presets.
            thirdPresetsSpinner.setOnItemSelectedListener(null);
            thirdPresetsSpinner.setPresets(content.getWatermarkPresetList());
            thirdPresetsSpinner.setPreset(content.getWatermarkPreset());
            thirdPresetsSpinner.setOnItemSelectedListener(thirdPresetsItemListener);
        }

        if (nameRow != null) {
            // The state decides whether the name can be edited. onNameClick reads this flag, and
            // onResume keeps it when attaching the listener.
            nameRow.setClickable(content.isNameClickable());
        }

        if (nameText != null) {
            nameText.setText(content.getCameraName());
        }
    }

    /**
     * Shows or hides the inherited loading view, driven by the Loading flag.
     */
    private void handleLoadingState(@NonNull UiState.Loading state) {
        if (state.isLoading()) {
            showLoadingView();
        } else {
            hideLoadingView();
        }
    }

    private void handleVisibilityState(@NonNull UiState.Retry state) {
        // progressContainer is visible only while the Retry state says so.
        ViewUtils.setViewsVisible(state.isRetry(), progressContainer);
    }

    /**
     * Sends each state subtype to its handler. Any other subtype is ignored.
     */
    private void handleViewState(@NonNull UiState state) {
        if (state instanceof UiState.Content) {
            bindSettingsState((UiState.Content) state);
        } else if (state instanceof UiState.Loading) {
            handleLoadingState((UiState.Loading) state);
        } else if (state instanceof UiState.Retry) {
            handleVisibilityState((UiState.Retry) state);
        }
    }

    /**
     * A tap on the row opens the spinner's dropdown, so the whole row works like the spinner.
     */
    private void onPresetsClick(View view) {
        if (presetsSpinner != null) {
            presetsSpinner.performClick();
        }
    }

    private void onSecondPresetsClick(View view) {
        if (secondPresetsSpinner != null) {
            secondPresetsSpinner.performClick();
        }
    }

    private void onThirdPresetsClick(View view) {
        if (thirdPresetsSpinner != null) {
            thirdPresetsSpinner.performClick();
        }
    }

    private void onNameClick(View view) {
        // nameRow is non-null here because onResume attaches this listener only when the row
        // exists.
        if (nameRow.isClickable()) {
            showNameDialog();
        }
    }

    /**
     * With a camera and uid, the settings are reloaded by rebinding. Without them, the view model
     * is asked to navigate back.
     */
    private void onRetryClick(View view) {
        CameraType camera = session.camera;
        String uid = camera == null ? null : camera.getUid();
        if (camera != null && uid != null) {
            viewModel.bindCamera(uid);
            return;
        }
        viewModel.navigateBack();
    }

    /**
     * Opens the zones screen with the current switch states, the camera's audio-input capability,
     * the last recordingError and the current zoneRules. A missing switch counts as off.
     */
    private void onEditClick(View view) {
        CameraType camera = session.camera;
        if (camera == null || camera.getUid() == null) {
            this.onBeforeStart();
            return;
        }

        // Any earlier rules result is cleared before opening, so only a result from this visit
        // reaches onZoneRulesResult.
        zoneRulesViewModel.clearRules();
        openScreen(R.id.action_to_zones, new RulesFragmentArgs()
                .setCameraUid(camera.getUid())
                .setMicrophoneEnabled(soundSwitch != null && soundSwitch.isChecked())
                .setAudioInputSupported(camera.getCaps() != null && Boolean.TRUE.equals(camera.getCaps().getAudioInput()))
                .setRecordingError(recordingError)
                .setZoneRules(zoneRules)
                .setTranslationEnabled(audioSwitch != null && audioSwitch.isChecked()).toBundle());
    }

    /**
     * Rebuilds the recording-status line from the ownership held in the CameraOwnershipHolder
     * singleton. Nothing happens when the layout has no status view.
     */
    @Override
    public void onOwnershipUpdated() {
        if (recordingStatusText == null) {
            return;
        }
        CameraOwnershipHolder instance = CameraOwnershipHolder.getInstance();
        CameraOwnership ownership = instance.getOwnership();
        // Reset on every poll, so recordingError reflects only the latest ownership.
        recordingError = false;
        if (ownership == null) {
            recordingStatusText.setText(R.string.camera_status_busy);
        } else {
            // Recording with a remaining time shows hours and minutes. For example, toHours 1 and
            // toMinuteOfHour 5 format recording_remaining with 1 and 5, while 0 and 0 show
            // recording_less_minute.
            if (Boolean.TRUE.equals(ownership.getRecording()) && ownership.getRemainingTime() != null) {
                int hours = TimeConverter.toHours(ownership.getRemainingTime());
                int minuteOfHour = TimeConverter.toMinuteOfHour(ownership.getRemainingTime());
                if (hours == 0 && minuteOfHour == 0) {
                    recordingStatusText.setText(R.string.recording_less_minute);
                    return;
                }
                recordingStatusText.setText(getString(R.string.recording_remaining, hours, minuteOfHour));
                return;
            }
            // Checked only when the recording branch did not apply. An error shows the card-error
            // text and marks recordingError, and any other case shows busy.
            if (Boolean.TRUE.equals(ownership.getError())) {
                recordingStatusText.setText(R.string.camera_status_card_error);
                recordingError = true;
                return;
            }
            recordingStatusText.setText(R.string.camera_status_busy);
        }
    }

    /**
     * Turns the three flags into one delete option. All three true gives FULL, visits and
     * fragments without camera gives FRAGMENTS_AND_EVENTS, and camera alone or with just one other
     * flag gives CAMERA. So (true, true, false) gives CAMERA, and (false, true, false) selects
     * nothing.
     */
    public void onDeleteOptionsChosen(boolean onlyCamera, boolean visits, boolean onlyFragmentsAndEvents) {
        if (visits && onlyFragmentsAndEvents && onlyCamera) {
            viewModel.onDeleteOptionSelected(CameraSettingsViewModel.DeleteOptions.FULL);
        } else if (visits && onlyFragmentsAndEvents) {
            viewModel.onDeleteOptionSelected(CameraSettingsViewModel.DeleteOptions.FRAGMENTS_AND_EVENTS);
        } else if (onlyCamera) {
            viewModel.onDeleteOptionSelected(CameraSettingsViewModel.DeleteOptions.CAMERA);
        }
    }

    /**
     * Shared click handler for the rows wired with this fragment as listener. A camera with a uid
     * is required before any screen opens.
     */
    @Override
    public void onClick(View view) {
        final CameraType camera = this.session.camera;
        final String uid = camera == null ? null : camera.getUid();

        if (camera == null || uid == null) {
            onBeforeStart();
            return;
        }

        // Every destination except Wi-Fi and archive gets the same bundle, which carries only the
        // camera uid.
        final BundleArgs args = new CameraArgsBuilder().setCameraUid(uid);

        switch (view.getId()) {
            case R.id.tvArchive:
                ManageArchiveActivity.startForCameraIfReady(requireContext(), authStore, camera.getUid());
                break;
            case R.id.firstOptionRow:
                openScreen(R.id.action_to_first_option, args.toBundle());
                break;
            case R.id.wifi_row:
                openScreen(R.id.action_to_change_wifi, ChangeWiFiFragment.newArguments(camera.getModel()));
                break;
            case R.id.groupRow:
                // The stale group result is cleared before the group screen opens, so
                // onCameraGroupResult sees only the choice made there.
                groupViewModel.clearCameraGroup();
                openScreen(R.id.action_to_camera_group, args.toBundle());
                break;
            case R.id.secondOptionRow:
                openScreen(R.id.action_to_second_option, args.toBundle());
                break;
            case R.id.rulesRow:
                openScreen(R.id.action_to_manage_rules, args.toBundle());
                break;
            // Ids not handled here, such as the up button wired in onViewCreated, go to the
            // inherited handler.
            default:
                super.onClick(view);
        }
    }

    /**
     * Uses activity-scoped view models so the group and zone screens opened from here can hand
     * back results. They are observed with the fragment itself as owner, which means results are
     * also received while the view is being recreated.
     */
    @Override
    public void onCreate(@Nullable Bundle icicle) {
        super.onCreate(icicle);

        groupViewModel = ViewModelProviders.of(getActivity()).get(CameraGroupHolder.class);
        groupViewModel.getCameraGroupLiveData().observe(this, this::onCameraGroupResult);

        zoneRulesViewModel = ViewModelProviders.of(getActivity()).get(RulesViewModel.class);
        zoneRulesViewModel.getRulesLiveData().observe(this, this::onZoneRulesResult);

        final CameraType camera = this.session.camera;
        final String uid = camera == null ? null : camera.getUid();

        // Polling is set up only when the session holds a camera with a uid. Otherwise liveSync
        // stays null and the lifecycle calls skip it.
        this.liveSync = camera == null || uid == null ? null : new OwnershipPollHandler(this.userCamerasRepository, uid, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        CameraOwnershipHolder instance = CameraOwnershipHolder.getInstance();

        // The shared ownership is cleared when the fragment is destroyed, so a later read of the
        // holder starts from null, which onOwnershipUpdated shows as busy.
        instance.setOwnership(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Polling stops only under the same condition onResume uses to restart it.
        if (recordingStatusText != null && liveSync != null) {
            liveSync.stop();
        }
    }

    /**
     * Attaches all view listeners each time the fragment resumes. The views were found in
     * onViewCreated, which runs before the first onResume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Polling is pointless without a status line, so it runs only when that view exists.
        if (recordingStatusText != null && liveSync != null) {
            liveSync.restart();
        }

        if (alarmSwitch != null) {
            alarmSwitch.setOnCheckedChangeListener(this::onAlarmToggled);
        }

        if (soundSwitch != null) {
            soundSwitch.setOnCheckedChangeListener(this::onSoundToggled);
        }

        if (pirSwitch != null) {
            pirSwitch.setOnCheckedChangeListener(this::onPirToggled);
        }

        if (copyLinkRow != null) {
            copyLinkRow.setOnClickListener(this::onCopyLinkClick);
        }

        if (createLinkRow != null) {
            createLinkRow.setOnClickListener(this::onCreateLinkClick);
        }

        if (recordingSwitch != null) {
            recordingSwitch.setOnCheckedChangeListener(this::onRecordingToggled);
        }

        if (restartRow != null) {
            restartRow.setOnClickListener(this::onRestartClick);
        }

        if (motionSwitch != null) {
            motionSwitch.setOnCheckedChangeListener(this::onMotionToggled);
        }

        if (audioSwitch != null) {
            audioSwitch.setOnCheckedChangeListener(this::onAudioToggled);
        }

        if (editRow != null) {
            editRow.setOnClickListener(this::onEditClick);
        }

        if (presetsRow != null) {
            presetsRow.setOnClickListener(this::onPresetsClick);
        }

        if (presetsSpinner != null) {
            presetsSpinner.setOnItemSelectedListener(presetsItemListener);
        }

        if (secondPresetsRow != null) {
            secondPresetsRow.setOnClickListener(this::onSecondPresetsClick);
        }

        if (secondPresetsSpinner != null) {
            secondPresetsSpinner.setOnItemSelectedListener(secondPresetsItemListener);
        }

        if (thirdPresetsRow != null) {
            thirdPresetsRow.setOnClickListener(this::onThirdPresetsClick);
        }

        if (thirdPresetsSpinner != null) {
            thirdPresetsSpinner.setOnItemSelectedListener(thirdPresetsItemListener);
        }

        // setOnClickListener makes a View clickable, so the clickable flag set from state is saved
        // first and restored afterwards.
        if (nameRow != null) {
            boolean nameClickable = nameRow.isClickable();
            nameRow.setOnClickListener(this::onNameClick);
            nameRow.setClickable(nameClickable);
        }

        if (retryButton != null) {
            retryButton.setOnClickListener(this::onRetryClick);
        }

        if (copyButton != null) {
            // The copy button only navigates back through the view model.
            copyButton.setOnClickListener(this::onCameraRetryClick);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded, and this layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_camera_settings, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts reach the receiver only while
        // the fragment is started.
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(this.cameraChangeReceiver, this.cameraIntentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(this.cameraChangeReceiver);
    }

    /**
     * Connects the view model, finds the views and then gates each optional row by camera kind,
     * caps and permission. Rows that fail their gate are hidden, and some of their fields are set
     * to null so that later checks treat them as absent.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fragment-scoped, unlike the group and rules view models. The three observers use the
        // view lifecycle so they stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this, viewModelFactory2).get(CameraSettingsViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), this::handleViewState);
        viewModel.getActions().observe(getViewLifecycleOwner(), this::handleSettingsEvent);
        viewModel.getRoutes().observe(getViewLifecycleOwner(), this::handleViewAction);

        alarmSwitch = view.findViewById(R.id.alarmSwitch);
        alarmRow = view.findViewById(R.id.alarmRow);
        soundSwitch = view.findViewById(R.id.soundSwitch);
        soundRow = view.findViewById(R.id.soundRow);
        pirSwitch = view.findViewById(R.id.pirSwitch);
        pirRow = view.findViewById(R.id.pirRow);
        recordingSwitch = view.findViewById(R.id.recordingSwitch);
        recordingRow = view.findViewById(R.id.recordingRow);
        recordingRowAlt = view.findViewById(R.id.recordingRowAlt);
        clipboardLinkText = view.findViewById(R.id.clipboardLinkText);
        copyLinkRow = view.findViewById(R.id.copyLinkRow);
        createLinkRow = view.findViewById(R.id.createLinkRow);
        motionSwitch = view.findViewById(R.id.motionSwitch);
        motionRow = view.findViewById(R.id.motionRow);
        restartRow = view.findViewById(R.id.restartRow);
        recordingStatusText = view.findViewById(R.id.recordingStatusText);
        motionRowAlt = view.findViewById(R.id.motionRowAlt);
        audioSwitch = view.findViewById(R.id.audioSwitch);
        audioRow = view.findViewById(R.id.audioRow);
        editRow = view.findViewById(R.id.editRow);
        zoneRuleText = view.findViewById(R.id.zoneRuleText);
        zoneRuleRow = view.findViewById(R.id.zoneRuleRow);
        presetsSpinner = view.findViewById(R.id.presetsSpinner);
        presetsRow = view.findViewById(R.id.presetsRow);
        presetsDivider = view.findViewById(R.id.presetsDivider);
        secondPresetsRow = view.findViewById(R.id.secondPresetsRow);
        secondPresetsSpinner = view.findViewById(R.id.secondPresetsSpinner);
        secondPresetsDivider = view.findViewById(R.id.secondPresetsDivider);
        thirdPresetsRow = view.findViewById(R.id.thirdPresetsRow);
        thirdPresetsSpinner = view.findViewById(R.id.thirdPresetsSpinner);
        thirdPresetsDivider = view.findViewById(R.id.thirdPresetsDivider);
        nameText = view.findViewById(R.id.nameText);
        nameRow = view.findViewById(R.id.nameRow);
        progressContainer = view.findViewById(R.id.progress_container);
        retryButton = view.findViewById(R.id.retry_button);
        copyButton = view.findViewById(R.id.btn_copy);

        final CameraType camera = this.session.camera;
        final String uid = camera == null ? null : camera.getUid();

        // Without a camera uid, the screen navigates back and none of the row gating below runs.
        if (camera == null || uid == null) {
            viewModel.navigateBack();
            return;
        }

        // Binding the uid starts the state flow that bindSettingsState consumes.
        viewModel.bindCamera(uid);

        final boolean isVioletCamera = camera.getKind() == CameraType.KindEnum.VIOLET;

        if (isVioletCamera) {
            firstOptionRow = view.findViewById(R.id.firstOptionRow);
            bindClickListener(firstOptionRow);
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.firstOption), View.GONE);
        }

        // Sharing needs only the permission, not the VIOLET kind. The invite badge view is found
        // only on this branch.
        if (PermissionChecks.canManageCameraShare(authStore)) {
            secondOptionRow = view.findViewById(R.id.secondOptionRow);
            bindClickListener(secondOptionRow);
            invitesCountText = view.findViewById(R.id.tvShareCount);
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.secondOptionRow), View.GONE);
            setVisibilityIfPresent(view.findViewById(R.id.secondOptionDivider), View.GONE);
        }

        // The Wi-Fi row needs the VIOLET kind and caps that report Wi-Fi as TRUE. Null caps hide
        // it.
        if (isVioletCamera && camera.getCaps() != null && Boolean.TRUE.equals(camera.getCaps().getWifi())) {
            wifiRow = view.findViewById(R.id.wifi_row);
            bindClickListener(wifiRow);
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.wifi_row), View.GONE);
        }

        deleteRow = view.findViewById(R.id.delete_row);
        if (deleteRow != null) {
            // The click handler captures the camera from this call, not a later value of
            // session.camera.
            if (PermissionChecks.canDeleteCameras(authStore)) {
                deleteRow.setOnClickListener(v -> onDeleteCameraClick(camera, v));
            } else {
                deleteRow.setVisibility(View.GONE);
                deleteRow = null;
            }
        }

        groupRow = view.findViewById(R.id.groupRow);
        if (groupRow != null) {
            if (PermissionChecks.canManageCameras(authStore)) {
                groupRow.setOnClickListener(this);
                groupNameText = view.findViewById(R.id.groupName);
            } else {
                groupRow.setVisibility(View.GONE);
                groupRow = null;
                setVisibilityIfPresent(view.findViewById(R.id.groupCaption), View.GONE);
            }
        }

        archiveText = view.findViewById(R.id.tvArchive);
        if (archiveText != null) {
            if (PermissionChecks.canWatchArchive(authStore)) {
                archiveText.setOnClickListener(this);
                // Cameras marked as having no archive keep the archive link but change its label
                // to only_last_screenshot.
                if (camera.isNoArchive()) {
                    archiveText.setText(R.string.only_last_screenshot);
                }
            } else {
                archiveText.setVisibility(View.GONE);
                archiveText = null;

                setVisibilityIfPresent(view.findViewById(R.id.tvArchiveGroup), View.GONE);
            }
        }

        // The rules row and status text need both the VIOLET kind and the recording permission.
        if (isVioletCamera && PermissionChecks.canManageCameraRecording(authStore)) {
            rulesRow = view.findViewById(R.id.rulesRow);
            if (rulesRow != null) {
                rulesRow.setOnClickListener(this);
                statusText = view.findViewById(R.id.caption_Status);
            }
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.rulesRow), View.GONE);
            setVisibilityIfPresent(view.findViewById(R.id.statusDivider), View.GONE);
        }

        // The detection row needs the VIOLET kind, the triggers permission and at least one of the
        // four detection caps set to TRUE.
        if (isVioletCamera && PermissionChecks.canManageCameraTriggers(authStore) && camera.getCaps() != null
                && (Boolean.TRUE.equals(camera.getCaps().getLineCrossingDetection()) ||
                Boolean.TRUE.equals(camera.getCaps().getMotionDetection()) ||
                Boolean.TRUE.equals(camera.getCaps().getPir()) ||
                Boolean.TRUE.equals(camera.getCaps().getSoundDetection()))) {
            detectionRow = view.findViewById(R.id.detection_row);
            if (detectionRow != null) {
                detectionRow.setOnClickListener(v -> onDetectionSettingsClick(camera, v));
            }
        } else {
            setVisibilityIfPresent(view.findViewById(R.id.detection_row), View.GONE);
            setVisibilityIfPresent(view.findViewById(R.id.caption_Motion), View.GONE);
        }

        bindClickListener(view.findViewById(androidx.appcompat.R.id.up));

        // divider3 is hidden only when none of these six views was found or kept.
        if (alarmSwitch == null && groupRow == null && presetsRow == null &&
                detectionRow == null && secondPresetsRow == null && thirdPresetsRow == null) {
            setVisibilityIfPresent(view.findViewById(R.id.view_divider3), View.GONE);
        }

        // divider4 is hidden only when the sharing row and both recording views are all absent.
        if (secondOptionRow == null && recordingRowAlt == null && recordingSwitch == null) {
            setVisibilityIfPresent(view.findViewById(R.id.view_divider4), View.GONE);
        }
    }

    /**
     * Called by CreateNewLinkDialog after the user confirms. It asks the view model to post the
     * publication with true.
     */
    private void reloadCameraSettings() {
        viewModel.postPublication(true);
    }

    private void onAlarmToggled(CompoundButton button, boolean toggled) {
        // alarmSwitch displays the camera-flip setting, so its toggle goes to onImageFlipSwitch.
        viewModel.onImageFlipSwitch(toggled);
    }

    private void onSoundToggled(CompoundButton button, boolean toggled) {
        viewModel.onMicrophoneSwitch(toggled);
    }

    private void onCameraRetryClick(View view) {
        viewModel.navigateBack();
    }

    private void onPirToggled(CompoundButton button, boolean toggled) {
        // pirSwitch displays the noise-reduction setting, so its toggle goes to
        // onNoiseReductionSwitch.
        viewModel.onNoiseReductionSwitch(toggled);
    }

    private void onCopyLinkClick(View view) {
        copyLinkToClipboard();
    }

    private void onCreateLinkClick(View view) {
        CreateNewLinkDialog.newInstance().showOnce(getChildFragmentManager());
    }

    /**
     * The recording switch shows the public link state, so a toggle goes to the sharing setting.
     */
    private void onRecordingToggled(CompoundButton button, boolean toggled) {
        viewModel.onSharingSwitch(toggled);
    }

    /**
     * The row under the notification switch (shown with it) opens the notification settings.
     */
    private void onRestartClick(View view) {
        viewModel.openNotificationSettings();
    }

    /**
     * The motion switch shows the notification state, so a toggle goes to the notification setting.
     */
    private void onMotionToggled(CompoundButton button, boolean toggled) {
        viewModel.onNotificationSwitch(toggled);
    }

    private void onAudioToggled(CompoundButton button, boolean toggled) {
        // audioSwitch displays the translation setting, so its toggle goes to onTranslationSwitch.
        viewModel.onTranslationSwitch(toggled);
    }

    /**
     * Entry point for NameDialog. The name is handed to the view model, which does the saving.
     */
    public void setCameraName(String name) {
        viewModel.saveCameraName(name);
    }

    /**
     * Confirmation dialog for creating a new public link. It is shown by onCreateLinkClick on this
     * fragment's child fragment manager, so its parent fragment is this fragment.
     */
    public static class CreateNewLinkDialog extends BaseDialog {
        @NonNull
        public static CreateNewLinkDialog newInstance() {
            final CreateNewLinkDialog dialog = new CreateNewLinkDialog();

            dialog.withArgs(new DialogArgsBuilder()
                    .setTitle(R.string.create_new_link)
                    .setMessage(R.string.create_new_link_rationale)
                    .setPositiveButton(R.string.action_create_new_link)
                    .setTheme(R.style.AlertDialogStyle)
                    .setNegativeButton(R.string.action_create_new_link_later));

            return dialog;
        }

        @Override
        public void onPositiveClick(@NonNull DialogInterface dialog) {
            // The base handling runs first, and then the parent reloads the settings through
            // reloadCameraSettings.
            super.onPositiveClick(dialog);

            ((SettingsBaseFragment) getParentFragment()).reloadCameraSettings();
        }
    }

    /**
     * Receives the entered name and passes it to the parent only when the parent is this fragment
     * type. Any other parent gets nothing.
     */
    public static class NameDialog extends CameraNameDialogFragment {
        @Override
        public void onNameEntered(String name) {
            final Fragment parent = getParentFragment();
            if (parent instanceof SettingsBaseFragment) {
                ((SettingsBaseFragment) parent).setCameraName(name);
            }
        }
    }
}
