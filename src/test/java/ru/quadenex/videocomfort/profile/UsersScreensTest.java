/*
 * Runs the user administration screens of MainActivity against a StubServer, logged in as the
 * group's owner. Each change is checked both on screen and in the users array of the server's
 * user_group JSON. usersList must run first in every test: it starts the server, stores it in the
 * server field that serverUser and the finally blocks use, and opens the list from the profile's
 * row_nop_second. Tests then open the editor from a row's email, create, edit or delete a user or
 * set camera access, and poll the server until the change lands.
 */
package ru.quadenex.videocomfort.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.user.manage.UserFragment;

/**
 * The users of the group from the app's start: the profile's users row opens the list;
 * a user is created, edited (role, access to cameras) and deleted in the user editor, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersScreensTest {

    /**
     * Set by usersList, so it is null until a test has called that method.
     */
    private StubServer server;

    /** Logs in as the group's owner (every permission the app checks) and opens the users list. */
    private MainActivity usersList() throws Exception {
        server = CamerasTabTest.ownServer();
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        activity.showScreen(R.id.nav_profile, null);
        AppUnderTest.waitUntil("the profile shows", () -> AppUnderTest.currentScreen(activity) instanceof ProfileFragment);
        tap(AppUnderTest.currentScreen(activity), R.id.row_nop_second);
        AppUnderTest.waitUntil("the users show", () -> AppUnderTest.currentScreen(activity) instanceof UsersManagementFragment);
        // Waiting for a known member's email makes sure the list has loaded before any row is
        // looked up.
        CamerasTabTest.waitForText(activity, "anna@example.com");
        return activity;
    }

    private static void tap(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        AppUnderTest.idle();
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.requireView().findViewById(id)).setText(text);
    }

    private UserFragment openUser(MainActivity activity, String email) {
        // The row clicked is the one CamerasTabTest.row finds in ip_list by the text of its email
        // view.
        CamerasTabTest.row(activity, R.id.ip_list, R.id.email, email).performClick();
        AppUnderTest.waitUntil("the editor shows", () -> AppUnderTest.currentScreen(activity) instanceof UserFragment);
        return (UserFragment) AppUnderTest.currentScreen(activity);
    }

    private void backToList(MainActivity activity) {
        // Every editor action that leaves the editor returns to the list, so tests wait for the
        // list before reading the server.
        AppUnderTest.waitUntil("the list shows again", () -> AppUnderTest.currentScreen(activity) instanceof UsersManagementFragment);
    }

    /** The stand-in's user of this email (null when there is none or it is deleted). */
    private JsonObject serverUser(String email) throws Exception {
        // Each call fetches the group fresh from the server and scans its users for an exact email
        // match, and no match gives null.
        for (JsonElement u : AppUnderTest.get(server, "v1/user/user_group.json").getAsJsonArray("users")) {
            if (email.equals(u.getAsJsonObject().get("email").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject serverUserOrNull(String email) {
        try {
            return serverUser(email);
        } catch (Exception e) {
            // Failures become an AssertionError, so the method fits inside a waitUntil condition.
            throw new AssertionError(e);
        }
    }

    private static String roleOf(JsonObject user) {
        // The role is read from the name of the nested role object, for example viewer.
        return user.getAsJsonObject("role").get("name").getAsString();
    }

    @Test
    public void theGroupsUsersAreListedWithRoleAndCameraCount() throws Exception {
        try {
            MainActivity activity = usersList();
            View anna = CamerasTabTest.row(activity, R.id.ip_list, R.id.email, "anna@example.com");
            assertEquals("admin", ((TextView) anna.findViewById(R.id.role)).getText().toString());
            // The row's name view shows the user's camera count, here 1.
            assertEquals("1", ((TextView) anna.findViewById(R.id.name)).getText().toString());
            // The title counts the group's five users.
            assertTrue(AppUnderTest.visibleTexts(activity).contains("Users (5)"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aNewUserIsCreatedWithTheChosenRole() throws Exception {
        try {
            MainActivity activity = usersList();
            tap(AppUnderTest.currentScreen(activity), R.id.add_user);
            AppUnderTest.waitUntil("the editor shows", () -> AppUnderTest.currentScreen(activity) instanceof UserFragment);
            Fragment editor = AppUnderTest.currentScreen(activity);
            type(editor, R.id.input_email, "olga@example.com");
            type(editor, R.id.input_first_name, "Olga");
            type(editor, R.id.password, "olga1234");
            ((Spinner) editor.requireView().findViewById(R.id.user_role_spinner)).setSelection(2); // viewer
            // Idling after setSelection lets the spinner's choice reach the form before create is
            // tapped.
            AppUnderTest.idle();
            tap(editor, R.id.crutch_create);
            backToList(activity);
            // The list can show before the create request finishes, so the server is polled until
            // the user exists.
            AppUnderTest.waitUntil("the server has the user", () -> serverUserOrNull("olga@example.com") != null);
            JsonObject olga = serverUser("olga@example.com");
            assertEquals("viewer", roleOf(olga));
            assertEquals("Olga", olga.get("first_name").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void editingAUserSavesItsRoleOnLeavingAndDeletingRemovesIt() throws Exception {
        try {
            MainActivity activity = usersList();
            UserFragment anna = openUser(activity, "anna@example.com");
            // For an existing user the create button is hidden.
            assertEquals(View.GONE, anna.requireView().findViewById(R.id.crutch_create).getVisibility());
            ((Spinner) anna.requireView().findViewById(R.id.user_role_spinner)).setSelection(2); // viewer
            AppUnderTest.idle();
            // The role change is sent when the editor is left with up, as the server check after
            // the list returns shows.
            tap(anna, R.id.up);
            backToList(activity);
            assertEquals("viewer", roleOf(serverUser("anna@example.com")));

            tap(openUser(activity, "ivan@example.com"), R.id.crutch_delete);
            backToList(activity);
            // The row must leave the list before the server is checked, and the server must then
            // have no such user.
            AppUnderTest.waitUntil("ivan leaves the list", () -> !AppUnderTest.visibleTexts(activity).contains("ivan@example.com"));
            assertNull(serverUser("ivan@example.com"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aUsersAccessToCamerasIsChosenAndSaved() throws Exception {
        try {
            MainActivity activity = usersList();
            UserFragment ivan = openUser(activity, "ivan@example.com");
            TextView summary = ivan.requireView().findViewById(R.id.access_console_selection_details);
            // Before the change the user can reach one camera.
            assertEquals("1 camera", summary.getText().toString());
            summary.performClick();
            AppUnderTest.waitUntil("the cameras show", () -> AppUnderTest.currentScreen(activity) instanceof AccessToCamerasFragment);
            CamerasTabTest.waitForText(activity, "Porch");
            Fragment access = AppUnderTest.currentScreen(activity);
            CamerasTabTest.row(activity, R.id.list, R.id.access_camera_name, "Porch").performClick();
            AppUnderTest.idle();
            // rows to choose: the 4 cameras and the groups Outdoor and Home
            assertEquals("2 of 6 chosen", ((TextView) access.requireView().findViewById(R.id.counter)).getText().toString());
            // Done returns to the editor, which shows the new count of two cameras. The server
            // check comes only after the editor is left with up.
            tap(access, R.id.done);
            AppUnderTest.waitUntil("the editor shows again", () -> AppUnderTest.currentScreen(activity) instanceof UserFragment);
            UserFragment editor = (UserFragment) AppUnderTest.currentScreen(activity);
            CamerasTabTest.waitForText(activity, "2 cameras");
            tap(editor, R.id.up);
            backToList(activity);
            // After the editor is left, accessed_cameras on the server holds both cameras.
            assertEquals(2, serverUser("ivan@example.com").getAsJsonArray("accessed_cameras").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void createRules_theFormsChecksThenTheServersFieldErrors() throws Exception {
        try {
            MainActivity activity = usersList();
            tap(AppUnderTest.currentScreen(activity), R.id.add_user);
            AppUnderTest.waitUntil("the editor shows", () -> AppUnderTest.currentScreen(activity) instanceof UserFragment);
            Fragment editor = AppUnderTest.currentScreen(activity);
            // an invalid email and no password: both errors, nothing is sent
            type(editor, R.id.input_email, "olga");
            // Both form checks fire together: the email format error and the short-password error.
            tap(editor, R.id.crutch_create);
            assertEquals(activity.getString(R.string.e_email_invalid), text(editor, R.id.group_email_edit_e));
            assertEquals(activity.getString(R.string.e_password_short), text(editor, R.id.password_wrapper_e));
            // with the repeat field shown, a different repeat is refused
            tap(editor, R.id.show_password);
            type(editor, R.id.input_email, "olga@example.com");
            type(editor, R.id.password, "olga1234");
            // With the repeat field shown, user_password_hint holds the repeat, here one character
            // longer than the password.
            type(editor, R.id.user_password_hint, "olga12345");
            tap(editor, R.id.crutch_create);
            assertEquals(activity.getString(R.string.e_generic_unmatch), text(editor, R.id.password_wrapper_e));
            // The refused forms sent nothing, so the server has no user with that email.
            assertNull(serverUser("olga@example.com"));
            // the server refuses a taken email: its message shows under the email
            type(editor, R.id.user_password_hint, "olga1234");
            type(editor, R.id.input_email, "anna@example.com");
            tap(editor, R.id.crutch_create);
            // A taken email passes the form checks, so this error comes from the server and shows
            // under the email field while the editor stays open.
            AppUnderTest.waitUntil("the server's error shows", () -> "has already been taken".equals(text(editor, R.id.group_email_edit_e)));
            assertTrue(AppUnderTest.currentScreen(activity) instanceof UserFragment);
        } finally {
            server.stop();
        }
    }

    @Test
    public void deletingAUserRemovedMeanwhileShowsTheServersMessageAndKeepsTheEditor() throws Exception {
        try {
            MainActivity activity = usersList();
            UserFragment ivan = openUser(activity, "ivan@example.com");
            // A direct DELETE of user 3 on the server, answered 200, comes before the editor's own
            // delete. The server's message must then show while the editor stays open.
            assertEquals(200, AppUnderTest.request(server, "DELETE", "v1/user/user_group/users/3.json", null).getResponseCode());
            tap(ivan, R.id.crutch_delete);
            CamerasTabTest.waitForText(activity, "The user has been deleted");
            assertTrue(AppUnderTest.currentScreen(activity) instanceof UserFragment);
        } finally {
            server.stop();
        }
    }

    private static String text(Fragment screen, int id) {
        // Reads a view's text as a plain String, for example an error under a field.
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }
}
