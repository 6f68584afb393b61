/*
 * Exercises the camera settings hub and the screens it opens by tapping through them in a
 * Robolectric run, then polls the StubServer's JSON until each change is stored. openSettings logs
 * in, takes the camera from the app's event bus and hands it to the hub through the service
 * locator, which is found by reflection. It then opens the hub by its navigation id.
 * CameraAccessScreensTest reuses answerLocationTrackingOffer and serviceLocator from here. One
 * static server is shared by the class, so a change one test makes, such as a deleted camera,
 * stays for later tests. The helpers setting, value and eventCount turn unreadable answers into
 * null or -1, so waits keep polling.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import io.swagger.server.network.models.CameraType;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import unnamed.ServiceLocator;

/**
 * Camera settings from the app's start: log-in, the camera handed to the settings hub
 * through the service locator and the hub opened by its id, as the Video screen's settings menu
 * does; then the user's taps, checked at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsScreensTest {

    /** One stand-in server for the class, the owner with every right (the app keeps its client). */
    private static StubServer server;

    /** The hub for cam-porch, its settings loaded (the name shows). */
    private SettingsBaseFragment openSettings(MainActivity[] out) throws Exception {
        // Defaults to cam-porch, the camera most tests here change.
        return openSettings(out, "cam-porch");
    }

    /** The hub for that camera, its settings loaded. */
    private SettingsBaseFragment openSettings(MainActivity[] out, String uid) throws Exception {
        // The server is created on the first call only, and the app is pointed at it again on
        // every call.
        if (server == null) server = CamerasTabTest.ownServer();
        AppUnderTest.pointAppAt(server);
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        // There is no wait for the event bus here. findFirst().get() throws NoSuchElementException
        // if logInAndLoad has not brought in a camera with that uid.
        CameraType camera = App.Companion.getInject().getEventBus().getCameras().stream()
                .filter(c -> uid.equals(c.getUid())).findFirst().get();
        // Set before navigating, because the hub takes its camera from the locator; the navigation
        // itself carries no arguments.
        serviceLocator().camera = camera;
        activity.navigateToWithArgs(R.id.settings_dialog, null);
        // The location tracking offer is declined on each poll. The hub counts as ready once it is
        // current and its name text is non-empty.
        AppUnderTest.waitUntil("the hub shows the camera's name", () -> {
            answerLocationTrackingOffer();
            return AppUnderTest.currentScreen(activity) instanceof SettingsBaseFragment
                    && ((TextView) activity.findViewById(R.id.nameText)).getText().length() > 0;
        });
        // The activity goes back to the caller through the one-element array, while the hub is the
        // return value.
        out[0] = activity;
        return (SettingsBaseFragment) AppUnderTest.currentScreen(activity);
    }

    /** MainActivity's location tracking offer after the first sync: "no". */
    static void answerLocationTrackingOffer() {
        // Only the most recent dialog is looked at. Whenever it is an AlertDialog still showing,
        // its negative button is pressed, whatever that dialog is. Otherwise nothing happens,
        // which lets a wait call this on every poll.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
    }

    /** The app-wide service locator the Video screen fills (application scope). */
    static ServiceLocator serviceLocator() throws Exception {
        // getAppComponent is not reachable from the test, so it is made accessible and invoked by
        // reflection on the App instance.
        Method m = App.class.getDeclaredMethod("getAppComponent");
        m.setAccessible(true);
        Object component = m.invoke(App.Companion.instance());
        // Returns the provider of the first declared field whose generic type text mentions
        // ServiceLocator. That field is expected to be a javax.inject.Provider, and the test works
        // on the object its get gives.
        for (Field f : component.getClass().getDeclaredFields()) {
            if (f.getGenericType().toString().contains("ServiceLocator")) {
                f.setAccessible(true);
                return (ServiceLocator) ((javax.inject.Provider<?>) f.get(component)).get();
            }
        }
        // Reached only when no field of the component mentions ServiceLocator.
        throw new AssertionError("no ServiceLocator in the graph");
    }

    private JsonObject get(String path) throws Exception {
        return AppUnderTest.get(server, path);
    }

    /**
     * Idling after the click lets work the switch posts to the main looper run before the caller
     * goes on.
     */
    private static void toggle(MainActivity activity, int id) {
        CompoundButton button = activity.findViewById(id);
        button.performClick();
        AppUnderTest.idle();
    }

    @Test
    public void renameTheCamera() throws Exception {
        MainActivity[] a = new MainActivity[1];
        SettingsBaseFragment hub = openSettings(a);
        a[0].findViewById(R.id.nameRow).performClick();
        AppUnderTest.idle();
        // The first child fragment of the hub is taken as the rename dialog, so it must be the
        // only one, or the first, at this point.
        DialogFragment dialog = (DialogFragment) hub.getChildFragmentManager().getFragments().get(0);
        ((EditText) dialog.getDialog().findViewById(R.id.name)).setText("Front door");
        dialog.getDialog().findViewById(R.id.next).performClick();
        AppUnderTest.waitUntil("server renamed", () -> {
            try {
                // The name is read from the camera's record at the server. A failed read returns
                // false, so the poll goes on.
                return "Front door".equals(get("v1/user/cameras/cam-porch.json").getAsJsonObject("camera").get("name").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        CamerasTabTest.waitForText(a[0], "Front door");
    }

    @Test
    public void turnTheCameraOff() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        // The switch with id audioSwitch is the one that turns the camera off; success is the
        // camera's mode becoming always_off.
        toggle(a[0], R.id.audioSwitch);
        AppUnderTest.waitUntil("camera off at the server", () -> {
            try {
                return "always_off".equals(get("v1/user/cameras/cam-porch/mode.json").get("mode").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(((CompoundButton) a[0].findViewById(R.id.audioSwitch)).isChecked());
    }

    /** A camera setting object at the server, e.g. ownership's camera_ownership, null while unreadable. */
    private JsonObject setting(String path, String key) {
        // Any failure, including a missing key, returns null, so callers must null-check before
        // reading fields.
        try {
            return get(path).getAsJsonObject(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** A value at the server, down the keys from the answer of path, null while unreadable. */
    private String value(String path, String... keys) {
        try {
            // Walks down the keys from the answer, for example image_settings then flip_style, and
            // returns the leaf as a string. A number gives "1920" and a boolean "false". A missing
            // key leads to an exception and returns null, and a JSON null leaf also returns null.
            com.google.gson.JsonElement e = get(path);
            for (String k : keys) e = e.getAsJsonObject().get(k);
            return e.isJsonNull() ? null : e.getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void imageFlipped() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        // The flip row and switch have the ids alarmRow and alarmSwitch. Flipping stores
        // flip_style CENTER at the server.
        AppUnderTest.waitUntil("the flip row shows", () -> a[0].findViewById(R.id.alarmRow).isShown());
        toggle(a[0], R.id.alarmSwitch);
        AppUnderTest.waitUntil("flipped at the server", () -> "CENTER".equals(value("v1/user/cameras/cam-porch/image_settings.json", "image_settings", "flip_style")));
        assertTrue(((CompoundButton) a[0].findViewById(R.id.alarmSwitch)).isChecked());
    }

    /** The microphone off at the server; its noise reduction row goes with it. */
    @Test
    public void microphoneOff() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        // The row with id pirRow is the noise reduction row. It must show while the microphone is
        // on and hide after it is off.
        AppUnderTest.waitUntil("the noise reduction row shows under the microphone", () -> a[0].findViewById(R.id.pirRow).isShown());
        toggle(a[0], R.id.soundSwitch);
        // The boolean enabled comes back through value as the string "false".
        AppUnderTest.waitUntil("microphone off at the server", () -> "false".equals(value("v1/user/cameras/cam-porch/microphone.json", "enabled")));
        AppUnderTest.waitUntil("the noise reduction row hides", () -> !a[0].findViewById(R.id.pirRow).isShown());
    }

    /** The spinner of that row, once shown with its list, set to that position. */
    private static void choose(MainActivity activity, int rowId, int spinnerId, int position) {
        // The row must be visible before setSelection, and the selection itself is what makes the
        // screen send the change.
        AppUnderTest.waitUntil("the row shows", () -> activity.findViewById(rowId).isShown());
        ((ru.quadenex.videocomfort.widget.PresetsSpinner) activity.findViewById(spinnerId)).setSelection(position);
    }

    @Test
    public void resolutionChosen() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        choose(a[0], R.id.presetsRow, R.id.presetsSpinner, 2); // 1080p, after 360p and 720p
        // Both the width and the bitrate must match, so a resolution stored at another bitrate
        // keeps the wait going.
        AppUnderTest.waitUntil("1920x1080 at the tariff's bitrate at the server", () -> {
            String path = "v1/user/cameras/cam-porch/encoding_schema.json";
            return "1920".equals(value(path, "encoding_schema", "video_resolution", "width"))
                    && "4096".equals(value(path, "encoding_schema", "video_bitrate"));
        });
    }

    @Test
    public void timeZoneChosen() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        choose(a[0], R.id.secondPresetsRow, R.id.secondPresetsSpinner, 3); // Europe/Samara
        AppUnderTest.waitUntil("+240 at the server", () -> "240".equals(value("v1/user/cameras/cam-porch/time.json", "offset")));
        // The row's rebuild after the answer sends nothing back.
        AppUnderTest.runFor(1500);
        assertEquals("240", value("v1/user/cameras/cam-porch/time.json", "offset"));
    }

    @Test
    public void watermarkChosen() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        choose(a[0], R.id.thirdPresetsRow, R.id.thirdPresetsSpinner, 1); // Time
        AppUnderTest.waitUntil("the time watermark at the server",
                () -> "time".equals(value("v1/user/cameras/cam-porch/watermark_schema_preset.json", "watermark_schema_preset", "name")));
    }

    /** The public link: published by its switch, copied, renewed through the dialog, then deleted by the switch. */
    @Test
    public void publicLinkCopiedRenewedAndDeleted() throws Exception {
        MainActivity[] a = new MainActivity[1];
        SettingsBaseFragment hub = openSettings(a);
        // recordingSwitch is the switch that publishes the camera's link; the same switch later
        // unpublishes it.
        String path = "v1/user/cameras/cam-porch/publication.json";
        toggle(a[0], R.id.recordingSwitch);
        AppUnderTest.waitUntil("published at the server", () -> "true".equals(value(path, "is_published")));
        // The first link is captured so the renewal can be checked by its short_link differing
        // from this value.
        String link = value(path, "short_link");
        CamerasTabTest.waitForText(a[0], link);

        // The clipboard is read right after the click, with no idle in between.
        a[0].findViewById(R.id.copyLinkRow).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) a[0].getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The row opens the dialog tagged CreateNewLinkDialog; idling lets it attach before the
        // lookup, and its positive button confirms the renewal.
        a[0].findViewById(R.id.createLinkRow).performClick();
        AppUnderTest.idle();
        ((AlertDialog) ((DialogFragment) hub.getChildFragmentManager().findFragmentByTag("CreateNewLinkDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppUnderTest.waitUntil("a new link at the server", () -> !link.equals(value(path, "short_link")));
        // The link shown must be the newly stored one, read again from the server.
        CamerasTabTest.waitForText(a[0], value(path, "short_link"));

        toggle(a[0], R.id.recordingSwitch);
        AppUnderTest.waitUntil("unpublished at the server", () -> "false".equals(value(path, "is_published")));
        AppUnderTest.waitUntil("the link rows hide", () -> !a[0].findViewById(R.id.copyLinkRow).isShown());
    }

    /** The camera's events at the server, -1 where the list does not come. */
    private int eventCount(String uid) {
        // -1 marks an answer that could not be read, so it is never confused with an empty list
        // (0).
        try {
            return get("v1/user/cameras/estore_events.json?camera_uids=" + uid).getAsJsonArray("events").size();
        } catch (Exception e) {
            return -1;
        }
    }

    /** The hub's row opens the screen of that class. */
    private static <T> T openRow(MainActivity activity, int rowId, Class<T> screen) {
        activity.findViewById(rowId).performClick();
        AppUnderTest.waitUntil(screen.getSimpleName() + " shows", () -> screen.isInstance(AppUnderTest.currentScreen(activity)));
        return screen.cast(AppUnderTest.currentScreen(activity));
    }

    @Test
    public void notificationsRepeatEveryHalfHourThenOnAnOwnInterval() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        // The screen is kept because the time picker is looked up in its child fragment manager.
        CameraNotificationsSettingsFragment screen = openRow(a[0], R.id.restartRow, CameraNotificationsSettingsFragment.class);
        // Half an hour is stored as push_snoozed true with push_snoozed_seconds 1800 (30 × 60),
        // and push_enabled must stay true. The label then reads "Every 0 h 30 min".
        a[0].findViewById(R.id.interval_30min).performClick();
        AppUnderTest.waitUntil("a half-hour schedule at the server", () -> {
            JsonObject o = setting("v1/user/cameras/cam-porch/ownership.json", "camera_ownership");
            return o != null && o.get("push_snoozed").getAsBoolean() && o.has("push_snoozed_seconds")
                    && o.get("push_snoozed_seconds").getAsInt() == 1800 && o.get("push_enabled").getAsBoolean();
        });
        CamerasTabTest.waitForText(a[0], "Every 0 h 30 min");
        // the picker: 1 h 45 min
        a[0].findViewById(R.id.custom_interval).performClick();
        AppUnderTest.idle();
        DialogFragment picker = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("TIME_PICKER_DIALOG");
        android.widget.TimePicker time = picker.getDialog().findViewById(R.id.time_picker);
        // 1 h 45 min is 3600 + 45 × 60 = 6300 seconds, the value polled for below.
        time.setHour(1);
        time.setMinute(45);
        picker.getDialog().findViewById(R.id.ok_button).performClick();
        AppUnderTest.waitUntil("1 h 45 min at the server", () -> {
            JsonObject o = setting("v1/user/cameras/cam-porch/ownership.json", "camera_ownership");
            return o != null && o.get("push_snoozed_seconds").getAsInt() == 6300;
        });
    }

    @Test
    public void motionSensorOffSoundDetectionOn() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        openRow(a[0], R.id.detection_row, ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment.class);
        // The PIR switch must show on before the tap. The tap then stores always_off under the
        // settings key of the v2 pir_trigger answer.
        AppUnderTest.waitUntil("the PIR switch shows on", () -> ((CompoundButton) a[0].findViewById(R.id.passiveInfraredSwitch)).isChecked());
        toggle(a[0], R.id.passiveInfraredSwitch);
        AppUnderTest.waitUntil("PIR off at the server", () -> {
            JsonObject o = setting("v2/user/cameras/cam-porch/pir_trigger.json", "settings");
            return o != null && "always_off".equals(o.get("mode").getAsString());
        });
        // Sound detection goes the other way, from off to always_on.
        toggle(a[0], R.id.soundDetectionSwitch);
        AppUnderTest.waitUntil("sound detection on at the server", () -> {
            JsonObject o = setting("v2/user/cameras/cam-porch/sound_trigger.json", "settings");
            return o != null && "always_on".equals(o.get("mode").getAsString());
        });
    }

    @Test
    public void motionSensitivityChosen() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        openRow(a[0], R.id.detection_row, ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment.class);
        // The presets must load first, so that position 2 picks from the loaded list, not from an
        // empty one.
        AppUnderTest.waitUntil("the presets load", () -> ((ru.quadenex.videocomfort.widget.PresetsSpinner)
                a[0].findViewById(R.id.motionDetectionSensitivitySpinner)).getPresets() != null);
        choose(a[0], R.id.motionDetectionSensitivityLinearLayout, R.id.motionDetectionSensitivitySpinner, 2); // High
        String path = "v1/user/cameras/cam-porch/motion_triggers.json";
        AppUnderTest.waitUntil("high at the server", () -> "high".equals(value(path, "general_preset_name")));
        // The value is checked again after 1.5 s, so a later send from the screen that changed it
        // would fail the test.
        AppUnderTest.runFor(1500);
        assertEquals("high", value(path, "general_preset_name"));
    }

    @Test
    public void notificationsTurnedOff() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        // Notifications must show on before the toggle, because the server state is shared with
        // other tests of the class.
        AppUnderTest.waitUntil("notifications show on", () -> ((CompoundButton) a[0].findViewById(R.id.motionSwitch)).isChecked());
        toggle(a[0], R.id.motionSwitch);
        String path = "v1/user/cameras/cam-porch/ownership.json";
        AppUnderTest.waitUntil("notifications off at the server", () -> {
            JsonObject o = setting(path, "camera_ownership");
            return o != null && !o.get("push_enabled").getAsBoolean();
        });
        // back on at the server, as the other tests of this class's server expect
        assertEquals(200, AppUnderTest.request(server, "PUT", path, "{\"push_enabled\": true}").getResponseCode());
    }

    @Test
    public void motionDetectionZoneAdded() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        openRow(a[0], R.id.detection_row, ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment.class);
        // The zones row shows only once the sensor screen has loaded, so it is waited for before
        // the tap.
        AppUnderTest.waitUntil("the zones row shows", () -> a[0].findViewById(R.id.motionDetectionRegionsLinearLayout).isShown());
        openRow(a[0], R.id.motionDetectionRegionsLinearLayout, ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment.class);
        AppUnderTest.waitUntil("the presets load", () -> ((ru.quadenex.videocomfort.widget.PresetsSpinner) a[0].findViewById(R.id.motion_presets_spinner)).getPresets() != null);
        // add creates a zone and action_button saves it. Exactly one region is expected, so
        // cam-porch must have had none before.
        a[0].findViewById(R.id.add).performClick();
        a[0].findViewById(R.id.action_button).performClick();
        AppUnderTest.waitUntil("one zone at the server", () -> {
            try {
                return get("v1/user/cameras/cam-porch/motion_triggers.json").getAsJsonArray("regions").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void lineCrossingTurnedOn() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        openRow(a[0], R.id.detection_row, ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment.class);
        AppUnderTest.waitUntil("the line crossing row shows", () -> a[0].findViewById(R.id.lineCrossingLinearLayout).isShown());
        openRow(a[0], R.id.lineCrossingLinearLayout, ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment.class);
        AppUnderTest.waitUntil("the direction list fills", () -> ((ru.quadenex.videocomfort.widget.PresetsSpinner) a[0].findViewById(R.id.direction)).getPresets() != null);
        // The switch turns line crossing on and up picks a direction. Success needs mode always_on
        // and a line_begin at the server.
        toggle(a[0], R.id.on_off);
        a[0].findViewById(R.id.up).performClick();
        AppUnderTest.waitUntil("line crossing on at the server", () -> {
            JsonObject o = setting("v2/user/cameras/cam-porch/line_crossing_trigger.json", "settings");
            return o != null && "always_on".equals(o.get("mode").getAsString()) && o.has("line_begin");
        });
    }

    @Test
    public void aboutTheCamera() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openSettings(a);
        openRow(a[0], R.id.firstOptionRow, AboutCameraFragment.class);
        // The About screen must show the camera's serial QX1000001 and its model QX-200.
        CamerasTabTest.waitForText(a[0], "QX1000001");
        CamerasTabTest.waitForText(a[0], "QX-200");
    }

    /** The hub's delete dialog: the option of that title, then the confirmation's "yes". */
    private static void chooseDeleteOption(MainActivity activity, SettingsBaseFragment hub, int titleRes) {
        // Opens the delete sheet and finds it as the first DeleteCameraDialog among the hub's
        // child fragments.
        activity.findViewById(R.id.delete_row).performClick();
        AppUnderTest.idle();
        DeleteCameraDialog sheet = (DeleteCameraDialog) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeleteCameraDialog).findFirst().get();
        androidx.recyclerview.widget.RecyclerView options = sheet.requireView().findViewById(R.id.actions);
        String title = activity.getString(titleRes);
        for (int i = 0; i < options.getChildCount(); i++) {
            android.view.View item = options.getChildAt(i);
            // Compares the text of each attached option's view with that id to the title, clicks
            // the first match and stops. If none matches, nothing is clicked here, and the
            // positive button below is still pressed on whatever dialog is latest.
            if (((TextView) item.findViewById(2131361869)).getText().toString().equals(title)) {
                item.performClick();
                break;
            }
        }
        AppUnderTest.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void deleteTheCameraOnly() throws Exception {
        MainActivity[] a = new MainActivity[1];
        SettingsBaseFragment hub = openSettings(a, "cam-yard");
        // Deletes only cam-yard. The server then answers 404 for its record.
        chooseDeleteOption(a[0], hub, 2131886356);
        AppUnderTest.waitUntil("the deleted message shows", () -> AppUnderTest.currentScreen(a[0]) instanceof CameraSuccessfullyDeletedFragment);
        CamerasTabTest.waitForText(a[0], "The camera Yard is deleted");
        assertEquals(404, AppUnderTest.request(server, "GET", "v1/user/cameras/cam-yard.json", null).getResponseCode());

        // "To my cameras" and Back both lead to the cameras (the CAMERAS intent), not back to the deleted camera.
        shadowOf(a[0]).clearNextStartedActivities();
        a[0].findViewById(R.id.goBackBtn).performClick();
        // Only the started intent's action is compared with the CAMERAS intent, both for goBackBtn
        // and for Back.
        assertEquals(CamerasIntent.getCamerasIntent(a[0]).getAction(), shadowOf(a[0]).getNextStartedActivity().getAction());
        a[0].getOnBackPressedDispatcher().onBackPressed();
        assertEquals(CamerasIntent.getCamerasIntent(a[0]).getAction(), shadowOf(a[0]).getNextStartedActivity().getAction());
        // The Cameras tab no longer counts it.
        String left = get("v2/user/cameras.json").get("total_count").getAsString();
        // total_count is read from the server before the tap. The tab's tv_count must come to show
        // that same text.
        a[0].findViewById(R.id.nav_tab_cameras).performClick();
        AppUnderTest.waitUntil("the tab counts " + left + " cameras", () -> a[0].findViewById(R.id.tv_count) != null && left.contentEquals(((TextView) a[0].findViewById(R.id.tv_count)).getText()));
    }

    @Test
    public void deleteTheArchiveAndEvents() throws Exception {
        MainActivity[] a = new MainActivity[1];
        SettingsBaseFragment hub = openSettings(a, "cam-hall");
        // Precondition: cam-hall starts with exactly one event at the server.
        assertEquals(1, eventCount("cam-hall"));
        chooseDeleteOption(a[0], hub, 2131886365);
        // Waits for 0, not -1, so the events list must still come and be empty, not merely fail to
        // load.
        AppUnderTest.waitUntil("the camera's events are gone at the server", () -> eventCount("cam-hall") == 0);
    }
}
