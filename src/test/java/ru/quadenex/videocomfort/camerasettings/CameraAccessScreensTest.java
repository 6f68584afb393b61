/*
 * Drives the camera settings hub's memory card, group and e-mail access screens through real taps
 * in a Robolectric run, then reads the StubServer's JSON to check each result. Every test logs in
 * through openSettings, which creates one static server for the whole class. Changes a test makes,
 * such as cam-porch moved into Home or cam-yard deleted, therefore stay for any test that runs
 * after it. Rows are found by their visible text through texts and findRow. Server-side effects
 * are polled with waitForServer until they appear, and the server is stopped once the class ends.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import io.swagger.server.network.models.CameraType;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.wizard.InitialResetFragment;

/**
 * The camera settings hub's memory card, group and access-by-e-mail screens from the
 * app's start, as CameraSettingsScreensTest opens the hub; then the user's taps, checked at the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraAccessScreensTest {

    /**
     * Created on first use by openSettings and shared by every test in the class; its data is
     * never reset between tests, so each test sees whatever earlier tests in the run changed.
     */
    private static StubServer server;

    /**
     * Runs once after the last test. Clearing the field means a later openSettings in the same JVM
     * builds a new server instead of reusing a stopped one.
     */
    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** The hub for that camera, its name shown. */
    private static MainActivity openSettings(String uid) throws Exception {
        // The server is created only on the first call; later calls reuse it along with its
        // changed data.
        if (server == null) server = CamerasTabTest.ownServer();
        // The app is pointed at the server on every call, not only when the server is first
        // created.
        AppUnderTest.pointAppAt(server);
        return showHub(CamerasTabTest.logInAndLoad(server), uid);
    }

    /** The hub for that camera once the app has it, as the Video screen's settings menu opens it. */
    private static MainActivity showHub(MainActivity activity, String uid) throws Exception {
        // The camera list arrives asynchronously after log-in, so this wait comes first. Without
        // it, the findFirst().get() below throws NoSuchElementException for a camera that has not
        // loaded yet.
        AppUnderTest.waitUntil("the app has the camera", () -> App.Companion.getInject().getEventBus().getCameras().stream()
                .anyMatch(c -> uid.equals(c.getUid())));
        CameraType camera = App.Companion.getInject().getEventBus().getCameras().stream()
                .filter(c -> uid.equals(c.getUid())).findFirst().get();
        // The hub reads its camera from the service locator rather than from navigation arguments,
        // which is why the navigation below passes null args.
        CameraSettingsScreensTest.serviceLocator().camera = camera;
        activity.navigateToWithArgs(R.id.settings_dialog, null);
        // The location tracking offer can appear at any point while waiting, so it is declined on
        // every poll. The hub counts as ready only once it is the current screen and its name text
        // is non-empty.
        AppUnderTest.waitUntil("the hub shows the camera's name", () -> {
            CameraSettingsScreensTest.answerLocationTrackingOffer();
            return AppUnderTest.currentScreen(activity) instanceof SettingsBaseFragment
                    && ((TextView) activity.findViewById(R.id.nameText)).getText().length() > 0;
        });
        return activity;
    }

    /** The hub's row opens the screen of that class. */
    private static <T> T openRow(MainActivity activity, int rowId, Class<T> screen) {
        // Taps the row, then openedScreen waits for the navigation and returns the new screen
        // already typed.
        activity.findViewById(rowId).performClick();
        return openedScreen(activity, screen);
    }

    private static <T> T openedScreen(MainActivity activity, Class<T> screen) {
        // Polls until the current screen is an instance of the requested class, so a subclass also
        // satisfies it. It then casts the current screen read at that moment.
        AppUnderTest.waitUntil(screen.getSimpleName() + " shows", () -> screen.isInstance(AppUnderTest.currentScreen(activity)));
        return screen.cast(AppUnderTest.currentScreen(activity));
    }

    private static JsonObject get(String path) throws Exception {
        return AppUnderTest.get(server, path);
    }

    /** Waits until the server's answer at that path meets the condition. */
    private static void waitForServer(String what, String path, Predicate<JsonObject> condition) {
        // A failed request or unparsable answer counts as "not met yet" instead of failing the
        // test, so only waitUntil's own limit ends an unmet wait.
        AppUnderTest.waitUntil(what, () -> {
            try {
                return condition.test(get(path));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The server's group of that name holds the camera. */
    private static boolean groupHolds(JsonObject groups, String name, String uid) {
        // Looks at every group with a matching name, not just the first. An empty camera_groups
        // array, or a name no group has, yields false.
        for (JsonElement g : groups.getAsJsonArray("camera_groups")) {
            if (!name.equals(g.getAsJsonObject().get("name").getAsString())) continue;
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("cameras")) {
                if (uid.equals(c.getAsJsonObject().get("uid").getAsString())) return true;
            }
        }
        return false;
    }

    /** The list's row showing this text (in any text view). */
    private static View rowWithText(MainActivity activity, int listId, String text) {
        // Waits until the row exists, then runs the lookup again and returns the view found by
        // that second search.
        AppUnderTest.waitUntil("a row " + text, () -> findRow(activity.findViewById(listId), text) != null);
        return findRow(activity.findViewById(listId), text);
    }

    /**
     * Only the RecyclerView's attached children are searched, so a row that is not laid out, for
     * example one scrolled off screen, is not found and the result is null.
     */
    private static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Flattens a view tree into text: each TextView's text followed by '|', in child order. A row
     * with texts Home and 3 cameras gives "Home|3 cameras|", so a search for "Home|" matches it
     * but not a row named Homestead.
     */
    private static String texts(View view) {
        // A TextView is treated as a leaf and its text is returned directly. Views that are
        // neither TextView nor ViewGroup add an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void memoryCardStatusShownRecordingTurnedOffAndCardFormatted() throws Exception {
        MainActivity a = openSettings("cam-porch");
        // The status Ok must show before the memory card screen is opened; that screen is then
        // expected to show the same Ok status.
        CamerasTabTest.waitForText(a, "Ok");
        openRow(a, R.id.rulesRow, MemoryCardFragment.class);
        // Recording starts on for cam-porch; the wait covers the time the card screen takes to
        // load its state.
        AppUnderTest.waitUntil("recording shows on", () -> ((CompoundButton) a.findViewById(R.id.recording_checkbox)).isChecked());
        assertEquals("Ok", ((TextView) a.findViewById(R.id.status_text)).getText().toString());

        a.findViewById(R.id.recording_row).performClick();
        // The row tap sends recording mode always_off. The checkbox is checked only after the
        // server holds that mode and the looper has idled.
        waitForServer("recording off at the server", "v1/user/cameras/cam-porch/recording_mode.json",
                o -> "always_off".equals(o.get("mode").getAsString()));
        AppUnderTest.idle();
        assertFalse(((CompoundButton) a.findViewById(R.id.recording_checkbox)).isChecked());

        a.findViewById(R.id.format_button).performClick();
        // Formatting is confirmed first at the server, where memory_card_state.state becomes
        // CardFormatting, then on screen by the Formatting text and the hidden format button.
        waitForServer("the card formatting at the server", "v1/user/cameras/cam-porch.json",
                o -> "CardFormatting".equals(o.getAsJsonObject("camera").getAsJsonObject("memory_card_state").get("state").getAsString()));
        CamerasTabTest.waitForText(a, "Formatting");
        assertFalse(a.findViewById(R.id.format_button).isShown());
    }

    /**
     * The hub names the camera's group; put in Home, and so out of Outdoor. (The group screen then
     * empties the session's cache, CameraCache.clear, and loads it again.) Back at the hub, the rows
     * the account's rights allow still show.
     */
    @Test
    public void cameraPutInAGroup() throws Exception {
        MainActivity a = openSettings("cam-porch");
        // cam-porch starts in Outdoor; the hub's group name must show that before the group screen
        // is opened.
        AppUnderTest.waitUntil("the hub names Outdoor", () -> "Outdoor".contentEquals(((TextView) a.findViewById(R.id.groupName)).getText()));
        openRow(a, R.id.groupRow, InGroupFragment.class);
        // Tapping the Home row moves the camera. The server check below then needs both: Home
        // lists cam-porch, and Outdoor no longer does.
        rowWithText(a, R.id.recycler, "Home|").performClick();
        waitForServer("the camera in Home only", "v2/user/camera_groups.json",
                o -> groupHolds(o, "Home", "cam-porch") && !groupHolds(o, "Outdoor", "cam-porch"));
        // The camera's own record must also name Home, not only the group list.
        assertEquals("Home", get("v1/user/cameras/cam-porch.json").getAsJsonObject("camera").getAsJsonObject("camera_group").get("name").getAsString());
        AppUnderTest.waitUntil("back at the hub", () -> AppUnderTest.currentScreen(a) instanceof SettingsBaseFragment);
        // The delete and group rows are still visible after the cache reload and the return to the
        // hub.
        assertTrue(a.findViewById(R.id.delete_row).isShown());
        assertTrue(a.findViewById(R.id.groupRow).isShown());
    }

    @Test
    public void cameraTakenOutOfItsGroup() throws Exception {
        MainActivity a = openSettings("cam-hall");
        openRow(a, R.id.groupRow, InGroupFragment.class);
        // cam-hall starts in Home. The list fills after the screen appears, so the check on Home's
        // radio is polled.
        AppUnderTest.waitUntil("Home is chosen", () -> {
            View row = findRow(a.findViewById(R.id.recycler), "Home|");
            return row != null && ((CompoundButton) row.findViewById(R.id.group_radio)).isChecked();
        });
        // The control with id check is unchecked while the camera is in a group; tapping
        // unassignedGroup then takes the camera out.
        assertFalse(((CompoundButton) a.findViewById(R.id.check)).isChecked());
        a.findViewById(R.id.unassignedGroup).performClick();
        // Only Home is checked here, so the test holds as long as Home no longer lists cam-hall,
        // whatever other groups contain.
        waitForServer("the camera in no group", "v2/user/camera_groups.json", o -> !groupHolds(o, "Home", "cam-hall"));
    }

    @Test
    public void inviteSentByEmailListedThenRevokedAndAShareEnded() throws Exception {
        MainActivity a = openSettings("cam-porch");
        // The access row counts the invite and the share the data holds.
        AppUnderTest.waitUntil("the count shows", () -> "2".contentEquals(((TextView) a.findViewById(R.id.tvShareCount)).getText()));
        AccessByEmailFragment screen = openRow(a, R.id.secondOptionRow, AccessByEmailFragment.class);
        rowWithText(a, R.id.list, "anna@example.com|");
        // The add row opens the dialog tagged EnterEmailDialog; idling lets the fragment
        // transaction run before the lookup by tag.
        rowWithText(a, R.id.list, a.getString(R.string.share_by_email_add) + "|").performClick();
        AppUnderTest.idle();
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("EnterEmailDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.email)).setText("friend@example.com");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The invite is found by searching the JSON text of the invites array for the address, not
        // by a field match.
        waitForServer("the invite at the server", "v1/user/cameras/cam-porch/invites.json",
                o -> o.getAsJsonArray("invites").toString().contains("friend@example.com"));
        AppUnderTest.waitUntil("the toast", () -> a.getString(R.string.share_by_email_invitation_sent).equals(ShadowToast.getTextOfLatestToast()));
        View invite = rowWithText(a, R.id.list, "friend@example.com|");
        assertFalse("sent just now: no resend yet", invite.findViewById(R.id.share_resend).isEnabled());

        // An invite row is revoked with motion_remove, while an accepted share's row uses
        // share_remove further down.
        invite.findViewById(R.id.motion_remove).performClick();
        waitForServer("the invite revoked", "v1/user/cameras/cam-porch/invites.json",
                o -> !o.getAsJsonArray("invites").toString().contains("friend@example.com"));
        AppUnderTest.waitUntil("the row gone", () -> findRow(a.findViewById(R.id.list), "friend@example.com|") == null);

        rowWithText(a, R.id.list, "anna@example.com|").findViewById(R.id.share_remove).performClick();
        // An empty user_shares array is expected, so anna's share must be the only share cam-porch
        // has.
        waitForServer("the share ended", "v1/user/cameras/cam-porch/user_shares.json", o -> o.getAsJsonArray("user_shares").size() == 0);
        AppUnderTest.waitUntil("its row gone", () -> findRow(a.findViewById(R.id.list), "anna@example.com|") == null);
    }

    @Test
    public void lowTrafficHelpShownAndClosed() throws Exception {
        MainActivity a = openSettings("cam-porch");
        // The help dialog is shown directly on the hub's child fragment manager under the tag
        // help, without tapping any row.
        SettingsBaseFragment hub = (SettingsBaseFragment) AppUnderTest.currentScreen(a);
        LowTrafficQuickHelpDialog help = new LowTrafficQuickHelpDialog();
        help.show(hub.getChildFragmentManager(), "help");
        AppUnderTest.idle();
        CamerasTabTest.waitForText(a, a.getString(R.string.low_traffic_help));
        help.getDialog().findViewById(R.id.ok).performClick();
        AppUnderTest.idle();
        // After ok, no fragment tagged help remains, so the dialog has been dismissed, not only
        // hidden.
        assertTrue(hub.getChildFragmentManager().findFragmentByTag("help") == null);
    }

    /** Change Wi-Fi: its close leads into the wizard's reset step for the camera's model, then on. */
    @Test
    public void changeWiFiLeadsThroughTheWizardsResetStep() throws Exception {
        MainActivity a = openSettings("cam-porch");
        openRow(a, R.id.wifi_row, ChangeWiFiFragment.class);
        // Closing the Wi-Fi change screen leads into the wizard's InitialResetFragment rather than
        // back to the hub.
        a.findViewById(R.id.close).performClick();
        InitialResetFragment reset = openedScreen(a, InitialResetFragment.class);
        CamerasTabTest.waitForText(a, "Reset the camera");
        // The reset step's next button is found by its view tag next.
        reset.requireView().findViewWithTag("next").performClick();
        CamerasTabTest.waitForText(a, "Prepare Wi-Fi");
        assertFalse("the Wi-Fi step replaces the reset step", AppUnderTest.visibleTexts(a).contains("Reset the camera"));
    }

    // Rules the screens rest on.

    /** A card not found offers no format; a recording change the server refuses is undone. */
    @Test
    public void memoryCardNotFoundOffersNoFormatAndARefusedToggleIsUndone() throws Exception {
        MainActivity a = openSettings("cam-yard");
        openRow(a, R.id.rulesRow, MemoryCardFragment.class);
        AppUnderTest.waitUntil("recording shows on", () -> ((CompoundButton) a.findViewById(R.id.recording_checkbox)).isChecked());
        // cam-yard's card shows as not found, and in that state the format button stays hidden.
        assertEquals(a.getString(R.string.camera_memory_card_state_not_found), ((TextView) a.findViewById(R.id.status_text)).getText().toString());
        assertFalse(a.findViewById(R.id.format_button).isShown());

        // cam-yard is deleted at the server first, which makes the recording change fail. The
        // DELETE must answer 200 for that setup to hold.
        assertEquals(200, AppUnderTest.request(server, "DELETE", "v1/user/cameras/cam-yard.json", null).getResponseCode());
        a.findViewById(R.id.recording_row).performClick();
        // The error counts as shown once the current screen holds any child fragment. The checkbox
        // must then be checked again.
        AppUnderTest.waitUntil("the error shows", () -> AppUnderTest.currentScreen(a).getChildFragmentManager().getFragments().size() > 0);
        assertTrue("the toggle is undone", ((CompoundButton) a.findViewById(R.id.recording_checkbox)).isChecked());
    }

    /** Tapping the group the camera is in changes nothing and goes back to the hub. */
    @Test
    public void choosingTheCurrentGroupOnlyGoesBack() throws Exception {
        MainActivity a = openSettings("cam-porch");
        openRow(a, R.id.groupRow, InGroupFragment.class);
        // The groups are captured as raw JSON text and compared as text afterwards, so any change
        // at all at the server fails the test.
        String before = get("v2/user/camera_groups.json").toString();
        // checkedRow is used so the test holds whichever group cam-porch is in when it runs,
        // including after cameraPutInAGroup has moved it to Home.
        AppUnderTest.waitUntil("a group is chosen", () -> checkedRow(a.findViewById(R.id.recycler)) != null);
        checkedRow(a.findViewById(R.id.recycler)).performClick();
        AppUnderTest.waitUntil("back at the hub", () -> AppUnderTest.currentScreen(a) instanceof SettingsBaseFragment);
        assertEquals(before, get("v2/user/camera_groups.json").toString());
    }

    /**
     * Each laid-out row is expected to hold a group_radio. Returns the first row whose radio is
     * checked, or null if none is.
     */
    private static View checkedRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((CompoundButton) list.getChildAt(i).findViewById(R.id.group_radio)).isChecked()) return list.getChildAt(i);
        }
        return null;
    }

    /** An address that is no e-mail keeps the dialog open with the error and sends nothing. */
    @Test
    public void anInvalidAddressIsRefusedInTheDialog() throws Exception {
        MainActivity a = openSettings("cam-porch");
        AccessByEmailFragment screen = openRow(a, R.id.secondOptionRow, AccessByEmailFragment.class);
        rowWithText(a, R.id.list, a.getString(R.string.share_by_email_add) + "|").performClick();
        AppUnderTest.idle();
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("EnterEmailDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.email)).setText("friend.example.com");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppUnderTest.idle();
        // "friend.example.com" has no @. The dialog must still be showing with the invalid-address
        // error, and no invite with that text may reach the server.
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(AppUnderTest.visibleTexts(a).contains(a.getString(R.string.error_invalid_email)));
        assertFalse(get("v1/user/cameras/cam-porch/invites.json").toString().contains("friend.example.com"));
    }
}
