/*
 * Runs the profile screens of MainActivity, logged in against a StubServer, and checks each result
 * both on screen and through direct HTTP reads of the server. It covers which admin rows show for
 * a role, logout, saving the name and offset, changing the email and password with their form
 * rules, and the IP access list. Most tests take their own server from CamerasTabTest.ownServer
 * and stop it in finally; the role test uses the shared AppUnderTest.server instead. The helpers
 * open a screen through the profile home, type, tap and read JSON from the server, so each test
 * acts, waits for a screen, then checks the server.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import ru.quadenex.videocomfort.widget.PresetsSpinner;
import unnamed.AppPreferences2;

/**
 * The profile and account administration jobs from the app's start. Nothing routes into the
 * profile, so each test opens its screen by id as MainActivity opens any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    /**
     * The profile home is the start of its graph (nav_profile, included in nav_main): it opens by
     * the graph's id. A screen of the graph with no route into it (the email and password forms)
     * then opens by its own id from the home.
     */
    private static <T extends Fragment> T open(MainActivity activity, int id, Class<T> screen) {
        // The profile home is shown and awaited first, since the navigateTo below starts from it.
        activity.showScreen(R.id.nav_profile, null);
        AppUnderTest.waitUntil("the profile shows", () -> AppUnderTest.currentScreen(activity) instanceof ProfileFragment);
        // For nav_profile itself no further step is taken, so asking for the home returns it as
        // is.
        if (id != R.id.nav_profile) activity.navigateTo(id);
        AppUnderTest.waitUntil(screen.getSimpleName() + " shows", () -> screen.isInstance(AppUnderTest.currentScreen(activity)));
        // The cast cannot fail, because the wait above ends only once the current screen is an
        // instance of the class.
        return screen.cast(AppUnderTest.currentScreen(activity));
    }

    /**
     * Only sets the text and does not call AppUnderTest.idle; the tap that usually follows does
     * that.
     */
    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.requireView().findViewById(id)).setText(text);
    }

    private static void tap(Fragment screen, int id) {
        // AppUnderTest.idle follows every click, so callers look at the screen only after it.
        screen.requireView().findViewById(id).performClick();
        AppUnderTest.idle();
    }

    private static int request(StubServer server, String method, String path, String body) throws Exception {
        // Only the HTTP status is returned, such as 200 or 401, for tests that check whether the
        // server accepted a call.
        return AppUnderTest.request(server, method, path, body).getResponseCode();
    }

    private static JsonObject get(StubServer server, String path) throws Exception {
        return AppUnderTest.get(server, path);
    }

    private static JsonArray serverIps(StubServer server) throws Exception {
        JsonObject group = get(server, "v1/user/user_group.json").getAsJsonObject("user_group");
        // A group with no addresses key counts as an empty list, so its toString is [] just as
        // after the last address is deleted.
        return group.has("addresses") ? group.getAsJsonArray("addresses") : new JsonArray();
    }

    /** EnterIpDialog over the IP list: types the address and confirms. */
    private static void enterIp(RestrictingAccessFragment list, String address) {
        // The dialog sits in the list's child FragmentManager under the tag EnterIpDialog, which
        // is also how the tests below tell whether it is still open.
        EnterIpDialog dialog = (EnterIpDialog) list.getChildFragmentManager().findFragmentByTag("EnterIpDialog");
        assertNotNull("the address dialog shows", dialog);
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        ((EditText) alert.findViewById(R.id.text)).setText(address);
        // The positive button submits the typed address, and idling afterwards lets the result
        // reach the list.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppUnderTest.idle();
    }

    @Test
    public void profileHomeShowsTheAccountAndTheRowsItsPermissionsAllow() throws Exception {
        // Each test that changes server data takes its own server and stops it in finally, even
        // when an assertion fails.
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            ProfileFragment profile = open(activity, R.id.nav_profile, ProfileFragment.class);
            CamerasTabTest.waitForText(activity, "demo@example.com");
            assertTrue(AppUnderTest.visibleTexts(activity).contains("User Demo"));
            // The group's owner sees both rows, row_nop_first and row_nop_second.
            assertEquals(View.VISIBLE, profile.requireView().findViewById(R.id.row_nop_first).getVisibility());
            assertEquals(View.VISIBLE, profile.requireView().findViewById(R.id.row_nop_second).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutThePermissionsTheAdminRowsHideAndTheSettingsShowTheUsersOwnOffset() throws Exception {
        // anna, a user of the group: a role without manage_users / manage_user_group_ips.
        AppUnderTest.pointAppAt(AppUnderTest.server());
        // This test uses the shared server, with the app pointed at it first, instead of its own
        // server, and nothing is stopped at the end.
        MainActivity activity = CamerasTabTest.logInAndLoad(AppUnderTest.server(), "anna@example.com", "anna1234");
        ProfileFragment profile = open(activity, R.id.nav_profile, ProfileFragment.class);
        assertEquals(View.GONE, profile.requireView().findViewById(R.id.row_nop_first).getVisibility());
        assertEquals(View.GONE, profile.requireView().findViewById(R.id.row_nop_second).getVisibility());
        // Clicking the hidden row must leave the profile home in place.
        tap(profile, R.id.row_nop_first);
        assertTrue(AppUnderTest.currentScreen(activity) instanceof ProfileFragment);
        tap(profile, R.id.button_action);
        AppUnderTest.waitUntil("the settings show", () -> AppUnderTest.currentScreen(activity) instanceof ProfileSettingsFragment);
        // Once loaded, the settings show the logged-in user's own time zone, Europe/Moscow.
        CamerasTabTest.waitForText(activity, "Europe/Moscow");
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndShowsWelcome() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            ProfileFragment profile = open(activity, R.id.nav_profile, ProfileFragment.class);
            // The token is saved before logout, which clears it from AppPreferences2.
            String token = AppPreferences2.getToken();
            tap(profile, R.id.row_logout);
            AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
            assertNull(AppPreferences2.getToken());
            // With the old token stored again, a 401 from the profile request shows the server
            // ended that session, not just the app.
            AppPreferences2.setToken(token);
            assertEquals(401, request(server, "GET", "v1/user/profile.json", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void settingsSaveTheNameAndTheUtcOffset() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            ProfileFragment profile = open(activity, R.id.nav_profile, ProfileFragment.class);
            // Renamed elsewhere meanwhile: the settings show the new name and send nothing back.
            assertEquals(200, request(server, "PUT", "v1/user/profile.json", "{\"first_name\": \"Olga\"}"));
            tap(profile, R.id.button_action);
            AppUnderTest.waitUntil("the settings show", () -> AppUnderTest.currentScreen(activity) instanceof ProfileSettingsFragment);
            ProfileSettingsFragment settings = (ProfileSettingsFragment) AppUnderTest.currentScreen(activity);
            CamerasTabTest.waitForText(activity, "Europe/Moscow");
            CamerasTabTest.waitForText(activity, "Olga");
            // After a second of running, the server still holds the name from that PUT, so opening
            // the settings sent no save of its own.
            AppUnderTest.runFor(1000);
            assertEquals("Olga", profileField(server, "first_name"));
            EditText first = settings.requireView().findViewById(R.id.edit_first_name);
            first.setText("Maria");
            // The IME done action starts the save, and the wait polls the server until the new
            // name arrives.
            first.onEditorAction(EditorInfo.IME_ACTION_DONE);
            AppUnderTest.waitUntil("the name is saved", () -> "Maria".equals(profileField(server, "first_name")));
            PresetsSpinner offsets = settings.requireView().findViewById(R.id.spinner);
            // The offset is saved in minutes: +240 is four hours east of UTC.
            offsets.setSelection(3); // Europe/Samara, +240
            AppUnderTest.waitUntil("the offset is saved", () -> "240".equals(profileField(server, "utc_offset")));
        } finally {
            server.stop();
        }
    }

    private static String profileField(StubServer server, String name) {
        try {
            return get(server, "v1/user/profile.json").get(name).getAsString();
        } catch (Exception e) {
            // Any read failure becomes an AssertionError, so the helper can be called from
            // waitUntil conditions without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void changeEmailSendsTheNewAddress() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            tap(open(activity, R.id.nav_profile, ProfileFragment.class), R.id.button_action);
            AppUnderTest.waitUntil("the settings show", () -> AppUnderTest.currentScreen(activity) instanceof ProfileSettingsFragment);
            CamerasTabTest.waitForText(activity, "Europe/Moscow");
            // Tapping the email text on the settings opens the email form.
            tap(AppUnderTest.currentScreen(activity), R.id.text_email);
            AppUnderTest.waitUntil("the email form shows", () -> AppUnderTest.currentScreen(activity) instanceof ChangeEmailFragment);
            Fragment screen = AppUnderTest.currentScreen(activity);
            type(screen, R.id.input_email, "new@example.com");
            tap(screen, R.id.save_button);
            CamerasTabTest.waitForText(activity, "A confirmation link was sent to the new address");
            // The server records the requested address in email_change_to, while the settings
            // checked below keep showing the current address.
            assertEquals("new@example.com", get(server, "v1/user/profile.json").get("email_change_to").getAsString());

            // OK leads back to the settings, which still show the e-mail and the group.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppUnderTest.waitUntil("the settings show", () -> AppUnderTest.currentScreen(activity) instanceof ProfileSettingsFragment);
            assertTrue(AppUnderTest.visibleTexts(activity).containsAll(java.util.Arrays.asList("demo@example.com", "Demo family")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void changePasswordSetsTheUsersNewPasswordAndLeaves() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            // anna, a user of the group: her own password changes, not the account owner's.
            MainActivity activity = CamerasTabTest.logInAndLoad(server, "anna@example.com", "anna1234");
            ChangePasswordFragment screen = open(activity, R.id.Change_Password_Fragment, ChangePasswordFragment.class);
            type(screen, R.id.input_old_password, "anna1234");
            type(screen, R.id.input_new_password, "secret99");
            tap(screen, R.id.done);
            // A successful change closes the form back to the profile home.
            AppUnderTest.waitUntil("the form closes", () -> AppUnderTest.currentScreen(activity) instanceof ProfileFragment);
            // Both logins must succeed: the group member's new password is accepted and the
            // owner's password is untouched, so only the logged-in user's password changed.
            assertEquals(200, request(server, "POST", "v2/vc/sso_sessions.json", "{\"email\":\"anna@example.com\",\"password\":\"secret99\"}"));
            assertEquals(200, request(server, "POST", "v2/vc/sso_sessions.json", "{\"email\":\"demo@example.com\",\"password\":\"demo1234\"}"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void passwordFormRules() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            ChangePasswordFragment screen = open(activity, R.id.Change_Password_Fragment, ChangePasswordFragment.class);
            // Empty fields: both errors, nothing sent.
            tap(screen, R.id.done);
            assertTrue(AppUnderTest.visibleTexts(activity).contains("Enter the password"));
            // Masked (the toggle on): the repeat field shows and must match.
            tap(screen, R.id.show_password);
            assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.input_conf_password).getVisibility());
            type(screen, R.id.input_old_password, "demo1234");
            type(screen, R.id.input_new_password, "secret99");
            type(screen, R.id.input_conf_password, "secret98");
            tap(screen, R.id.done);
            assertTrue(AppUnderTest.visibleTexts(activity).contains("Passwords do not match"));
            // A wrong current password: the server's field error goes under that field.
            type(screen, R.id.input_old_password, "wrong");
            type(screen, R.id.input_conf_password, "secret99");
            tap(screen, R.id.done);
            CamerasTabTest.waitForText(activity, "is invalid");
            // After the refused change the new password must not log in, so the wrong current
            // password changed nothing.
            assertFalse(request(server, "POST", "v2/vc/sso_sessions.json", "{\"email\":\"demo@example.com\",\"password\":\"secret99\"}") == 200);
        } finally {
            server.stop();
        }
    }

    @Test
    public void restrictAccessByIpAddsRemovesAndRefusesAMalformedAddress() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            ProfileFragment profile = open(activity, R.id.nav_profile, ProfileFragment.class);
            tap(profile, R.id.row_nop_first);
            AppUnderTest.waitUntil("the IP list shows", () -> AppUnderTest.currentScreen(activity) instanceof RestrictingAccessFragment);
            RestrictingAccessFragment list = (RestrictingAccessFragment) AppUnderTest.currentScreen(activity);
            CamerasTabTest.waitForText(activity, "Add an IP address");
            tap(list, R.id.button_add_ip);
            enterIp(list, "10.0.0.0/8");
            // The dialog leaving the child FragmentManager marks that the save round has finished.
            AppUnderTest.waitUntil("the dialog closes", () -> list.getChildFragmentManager().findFragmentByTag("EnterIpDialog") == null);
            assertTrue(AppUnderTest.visibleTexts(activity).contains("10.0.0.0/8"));
            assertEquals("[\"10.0.0.0/8\"]", serverIps(server).toString());

            // Tapping the address opens it for editing; Delete sends the list without it.
            RecyclerView rows = list.requireView().findViewById(R.id.ip_list);
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppUnderTest.idle();
            EnterIpDialog edit = (EnterIpDialog) list.getChildFragmentManager().findFragmentByTag("EnterIpDialog");
            ((AlertDialog) edit.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            AppUnderTest.waitUntil("the dialog closes", () -> list.getChildFragmentManager().findFragmentByTag("EnterIpDialog") == null);
            assertFalse(AppUnderTest.visibleTexts(activity).contains("10.0.0.0/8"));
            assertEquals("[]", serverIps(server).toString());

            // The address check: the server refuses a malformed address; the list stays.
            tap(list, R.id.button_add_ip);
            // 300 is beyond the 0 to 255 range of an IPv4 octet.
            enterIp(list, "10.0.0.300");
            // On refusal the dialog stays open and holds a child fragment, which the wait takes as
            // the shown error.
            AppUnderTest.waitUntil("the error shows", () -> list.getChildFragmentManager().findFragmentByTag("EnterIpDialog") != null
                    && ((EnterIpDialog) list.getChildFragmentManager().findFragmentByTag("EnterIpDialog")).getChildFragmentManager().getFragments().size() > 0);
            // The refused address is not stored, so the server list is still empty.
            assertEquals("[]", serverIps(server).toString());
        } finally {
            server.stop();
        }
    }
}
