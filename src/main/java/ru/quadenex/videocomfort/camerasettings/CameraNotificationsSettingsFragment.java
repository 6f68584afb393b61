/*
 * Edits one camera's notification settings: an events switch, or an interval chosen from presets
 * or a time picker. OwnershipPollHandler runs between onResume and onPause and calls
 * onOwnershipUpdated, which redraws the screen from the shared CameraOwnershipHolder. Each user
 * change sets pendingChange and intervalMinutes, then saveForCamera sends a
 * SetCameraOwnershipRequest. On success, saveCallback writes the same values into the holder,
 * redraws the screen and starts polling again. After a change, with more than one cached camera, a
 * button repeats the settings for every cached camera.
 */
package ru.quadenex.videocomfort.camerasettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;

import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Inject;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.SpiceFragment;
import ru.quadenex.videocomfort.utility.TimePickerFragment;

import unnamed.CameraCache;
import unnamed.CameraNotificationsSettingsFragmentArgs;
import unnamed.CameraOwnership;
import unnamed.SetCameraOwnershipRequest;
import com.octo.android.robospice.request.listener.RequestListener;

public class CameraNotificationsSettingsFragment extends SpiceFragment implements TimePickerFragment.TimeSetListener, OwnershipPollHandler.OwnershipCallback {

  /**
   * Polls ownership for cameraUid. It is stopped in onPause, restarted in onResume, and started
   * again after each successful save.
   */
  private OwnershipPollHandler subscription;

  private String cameraUid;
  /**
   * Value sent as the interval, where 0 means no schedule. onTimeChosen sets it through
   * TimeConverter.toSeconds, and onOwnershipUpdated sets it from the server model.
   */
  private int intervalMinutes;
  /**
   * Set by user edits and cleared by saveForAllCameras and by view state restore. The apply-to-all
   * button can appear only while it is set.
   */
  private boolean pendingChange;

  private SwitchCompat enabledSwitch;
  private TextView summaryText;

  private View repeatView;
  private View scheduleView;

  @Inject
  UsercamerasApi usercamerasApi;
  @Inject
  UserCamerasApiRepository repository;
  @Inject
  CameraCache cameraStore;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    cameraUid = CameraNotificationsSettingsFragmentArgs.fromBundle(requireArguments()).getCameraUid();

    subscription = new OwnershipPollHandler(repository, cameraUid, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.fragment_camera_notifications_settings, container, false);

    bindClickListener(view.findViewById(R.id.cancel));
    bindClickListener(view.findViewById(R.id.next));
    bindClickListener(view.findViewById(R.id.interval_15min));
    bindClickListener(view.findViewById(R.id.interval_30min));
    bindClickListener(view.findViewById(R.id.interval_1hour));
    bindClickListener(view.findViewById(R.id.custom_interval));
    bindClickListener(view.findViewById(R.id.apply_all));
    bindClickListener(view.findViewById(androidx.appcompat.R.id.up));

    scheduleView = view.findViewById(R.id.schedule);
    repeatView = view.findViewById(R.id.repeat);
    summaryText = view.findViewById(R.id.value);
    enabledSwitch = view.findViewById(R.id.switch_widget);

    // isPressed screens out the setChecked calls made by onOwnershipUpdated, so only a real user
    // toggle saves.
    enabledSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (compoundButton.isPressed()) {
        pendingChange = true;
        // Toggling either way drops any interval. Turning on hides the interval choices; turning
        // off shows them with the "never" summary.
        intervalMinutes = 0;

        if (isChecked) {
          summaryText.setVisibility(View.GONE);
          scheduleView.setVisibility(View.GONE);
        } else {
          summaryText.setVisibility(View.VISIBLE);
          scheduleView.setVisibility(View.VISIBLE);
          summaryText.setText(getString(R.string.notifications_settings_send_notifications_option_never));
        }

        saveForCamera(cameraUid);
        updateScheduleVisibility();
      }
    });

    return view;
  }

  /**
   * The preset buttons call this too, e.g. interval_1hour passes (1, 0). Picking 0:00 shows
   * "never" and stores 0, so the save sends schedule false.
   */
  @Override
  public void onTimeChosen(int hours, int minutes) {
    pendingChange = true;
    intervalMinutes = TimeConverter.toSeconds(hours, minutes);

    if (hours == 0 && minutes == 0) {
      summaryText.setText(getString(R.string.notifications_settings_send_notifications_option_never));
    } else {
      summaryText.setText(getString(R.string.notifications_settings_time_set, hours, minutes));
    }

    scheduleView.setVisibility(View.GONE);

    saveForCamera(cameraUid);
    updateScheduleVisibility();
  }

  @Override
  public void onPause() {
    super.onPause();
    subscription.stop();
  }

  @Override
  public void onResume() {
    super.onResume();
    subscription.restart();
  }

  /**
   * Resets pendingChange on every view state restore, so a recreated screen does not treat earlier
   * edits as pending.
   */
  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    pendingChange = false;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.apply_all:
        saveForAllCameras();
        break;
      case R.id.interval_15min:
        onTimeChosen(0, 15);
        break;
      case R.id.interval_30min:
        onTimeChosen(0, 30);
        break;
      case R.id.interval_1hour:
        onTimeChosen(1, 0);
        break;
      case R.id.custom_interval:
        showTimePicker();
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  private void showTimePicker() {
    // With no interval the picker opens at 0:15; otherwise it starts from the stored interval,
    // split by TimeConverter.
    int hours = intervalMinutes == 0 ? 0 : TimeConverter.toHours(intervalMinutes);
    int minutes = intervalMinutes == 0 ? 15 : TimeConverter.toMinuteOfHour(intervalMinutes);
    TimePickerFragment
        .newInstance(hours, minutes)
        .show(getChildFragmentManager(), "TIME_PICKER_DIALOG");
  }

  @Override
  public void onOwnershipUpdated() {
    // Reads the shared holder rather than taking values as arguments; saveCallback fills the
    // holder before calling here.
    CameraOwnership ownershipInfo = CameraOwnershipHolder.getInstance().getOwnership();

    // The interval counts only when schedule is TRUE and interval is non-null; otherwise it
    // becomes 0.
    intervalMinutes = ownershipInfo == null || !Boolean.TRUE.equals(ownershipInfo.getSchedule()) || ownershipInfo.getInterval() == null
        ? 0 : ownershipInfo.getInterval();

    // Example: events true with schedule true leaves the switch off and shows the interval
    // summary, while events true with schedule null turns the switch on.
    boolean events = ownershipInfo != null && Boolean.TRUE.equals(ownershipInfo.getEvents()) && !Boolean.TRUE.equals(ownershipInfo.getSchedule());

    enabledSwitch.setChecked(events);

    scheduleView.setVisibility(events ? View.GONE : View.VISIBLE);
    if (events) {
      summaryText.setVisibility(View.GONE);
    } else {
      if (ownershipInfo != null && Boolean.TRUE.equals(ownershipInfo.getSchedule())) {
        int hours = TimeConverter.toHours(intervalMinutes);
        int minutes = TimeConverter.toMinuteOfHour(intervalMinutes);
        // A server schedule with a zero interval reads as instant, whereas a local 0:00 pick reads
        // as never.
        if (hours == 0 && minutes == 0) {
          summaryText.setText(R.string.notifications_settings_send_notifications_option_instant);
        } else {
          summaryText.setText(getString(R.string.notifications_settings_time_set, hours, minutes));
        }
      } else {
        summaryText.setText(R.string.notifications_settings_send_notifications_option_never);
      }
      summaryText.setVisibility(View.VISIBLE);
    }

    updateScheduleVisibility();
  }

  private void updateScheduleVisibility() {
    // show the "repeat for all cameras" button only after a change here
    // and when there is more than one camera
    boolean canSet = pendingChange && cameraStore.getCameras().size() > 1;
    repeatView.setVisibility(canSet ? View.VISIBLE : View.GONE);
  }

  /**
   * Sends one request per cached camera, this one included, each with the current switch and
   * interval; every success runs saveCallback.
   */
  private void saveForAllCameras() {
    for (CameraType cameraType : cameraStore.getCameras()) {
      saveForCamera(cameraType.getUid());
      repeatView.setVisibility(View.GONE);
    }
    pendingChange = false;
  }

  private void saveForCamera(@NonNull String cameraUid) {
    showLoadingView();

    // Reduces to isChecked() || intervalMinutes > 0. With the switch off and a nonzero interval,
    // it still sends events true and schedule true; with the switch off and 0, both are sent
    // false.
    boolean events = enabledSwitch.isChecked() || !enabledSwitch.isChecked() && intervalMinutes > 0;

    getSpiceManager().execute(
        new SetCameraOwnershipRequest(
            usercamerasApi,
            cameraUid,
            new io.swagger.server.model.CameraOwnership(
                null,
                events,
                intervalMinutes != 0,
                null,
                intervalMinutes
            )),
        saveCallback
    );
  }

  private final RequestListener<Void> saveCallback = new RequestListener<Void>() {
    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
      CameraNotificationsSettingsFragment.this.showErrorDialog(spiceException);
      CameraNotificationsSettingsFragment.this.hideLoadingView();
    }

    @Override
    public void onRequestSuccess(@NonNull Void response) {
      //на клиенте нужно выполнить ту же логику для обновления локальной версии моделек
      boolean newValue = enabledSwitch.isChecked() || !enabledSwitch.isChecked() && intervalMinutes > 0;

      CameraOwnership newOwnershipInfo = new CameraOwnership(
          newValue,
          intervalMinutes != 0,
          intervalMinutes
      );
      CameraOwnershipHolder.getInstance().setOwnership(newOwnershipInfo);
      onOwnershipUpdated();
      subscription.start();
      hideLoadingView();
    }
  };
}
