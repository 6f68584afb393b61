/*
 * Drives the Cameras tab through the running app under Robolectric: each test launches
 * MainActivity, logs in against a StubServer, opens Loading and waits until it hands over to the
 * camera list, the empty screen or the update prompt, then clicks views and checks the visible
 * texts or the server's JSON. The static helpers logInAndLoad, ownServer, serverWith and
 * waitForText are also called from the other test classes in this package. Tests that change
 * groups put their server in the static field current before logging in, so get and serverGroup
 * read the same server the app writes to. Every wait goes through AppUnderTest.waitUntil with a
 * condition, because loads and server calls finish after the click returns.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.screens.empty.EmptyScreen;
import ru.quadenex.videocomfort.screens.update.UpdateFragment;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.LoadingNavigation;

/**
 * The Cameras tab from the app's start: App, MainActivity, log-in's Loading, then the user's taps,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CamerasTabTest {

    /**
     * Runs before each test, so the app starts out pointed at the shared server; a test that calls
     * ownServer or serverWith afterwards points it at its own server instead.
     */
    @Before
    public void pointAppAtStandInServer() {
        AppUnderTest.pointAppAt(AppUnderTest.server());
    }

    /** Welcome, then a log-in and its Loading screen, as the login screen hands over. */
    public static MainActivity logInAndLoad(StubServer server) {
        // The demo account is the one whose data the tests below expect: the groups Outdoor and
        // Home, the camera Neighbour's gate and a count of 4.
        return logInAndLoad(server, "demo@example.com", "demo1234");
    }

    /** The same as that account of the stand-in server. */
    public static MainActivity logInAndLoad(StubServer server, String email, String password) {
        // The steps must run in this order: the activity has to reach Welcome before the log-in is
        // set up, and Loading is opened only after the session exists.
        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        AppUnderTest.logIn(server, email, password);
        // Opens Loading directly instead of tapping through the log-in form, the way the log-in
        // screen hands over once it succeeds.
        activity.navigateToDirections(LoadingNavigation.create());
        // Any of three screens ends the wait: an account with no cameras lands on EmptyScreen, and
        // server data naming a newer version shows UpdateFragment over the list.
        AppUnderTest.waitUntil("loading hands over", () -> AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment
                || AppUnderTest.currentScreen(activity) instanceof EmptyScreen
                || AppUnderTest.currentScreen(activity) instanceof UpdateFragment);
        // Clears the update prompt, so a caller gets the camera list whenever the account has
        // cameras.
        laterOnTheUpdatePrompt(activity);
        return activity;
    }

    /** A stand-in server of the test's own from data.json, the app pointed at it. */
    public static StubServer ownServer() {
        // The caller owns the returned server and must stop it; the tests here do so in finally or
        // at their end.
        StubServer server = StubServer.start(0);
        AppUnderTest.pointAppAt(server);
        return server;
    }

    /** "Later" on the update prompt (shown over the cameras when the server names a newer version). */
    public static void laterOnTheUpdatePrompt(MainActivity activity) {
        // Returns at once unless the prompt is the current screen, so callers may call it after
        // every load.
        if (!(AppUnderTest.currentScreen(activity) instanceof UpdateFragment)) return;
        // btn_retry is the prompt's Later button; pressing it returns to MyCamerasFragment, which
        // the wait then confirms.
        activity.findViewById(R.id.btn_retry).performClick();
        AppUnderTest.waitUntil("the cameras show", () -> AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment);
    }

    /** A stand-in server of the test's own, from data.json changed by [edit]. */
    public static StubServer serverWith(java.util.function.Consumer<JsonObject> edit) throws Exception {
        // Parses the file at StubServer.dataFile() as UTF-8 JSON, lets edit change the parsed
        // object in place, writes the result to a new temp file and starts the server from that
        // file, so the data file itself is never changed. CamerasListRulesTest adds 120 cameras
        // this way.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubServer.dataFile()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("stub-cameras", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        StubServer server = StubServer.start(0, file);
        AppUnderTest.pointAppAt(server);
        return server;
    }

    public static void waitForText(MainActivity activity, String text) {
        // Matches a whole visible text, not a part of one: waiting for "Gate" is not met by
        // "Neighbour's gate", which CameraStreamTest depends on.
        AppUnderTest.waitUntil("\"" + text + "\" shows", () -> AppUnderTest.visibleTexts(activity).contains(text));
    }

    /** The row (or tile) of the list whose name view shows this text, scrolled into view. */
    public static View row(MainActivity activity, int listId, String name) {
        return row(activity, listId, R.id.name, name);
    }

    /** The row whose text view of that id shows this text, scrolled into view. */
    public static View row(MainActivity activity, int listId, int viewId, String text) {
        // Scrolls to every adapter position in turn and idles so the RecyclerView lays out the
        // rows there, then checks each attached child. Rows that are never laid out are never
        // checked, which is why the scroll comes first. The first attached child that matches is
        // returned, and it need not be the row at the position scrolled to.
        RecyclerView list = activity.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppUnderTest.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(viewId);
                // contentEquals is used because getText returns a CharSequence that may be a
                // Spannable, and String.equals would never match it.
                if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
            }
        }
        // Failing with AssertionError lets get0 turn a missing row into null, so a wait can retry
        // until the row appears.
        throw new AssertionError("no row " + text + " in " + AppUnderTest.visibleTexts(activity));
    }

    /** How many rows of the list show this name. */
    static int rowsNamed(MainActivity activity, int listId, String name) {
        // A row stays attached across several scroll positions, so its adapter position goes into
        // a set to count it once. A Hall row seen while scrolling from 0 to 5 still counts as 1.
        // Only the R.id.name view is compared.
        RecyclerView list = activity.findViewById(listId);
        java.util.Set<Integer> rows = new java.util.HashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppUnderTest.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(R.id.name);
                if (view != null && name.contentEquals(view.getText())) rows.add(list.getChildAdapterPosition(list.getChildAt(i)));
            }
        }
        return rows.size();
    }

    /**
     * Static so the static helpers get and serverGroup can reach it. It stays set after a test
     * ends, so each test that calls those helpers assigns it first.
     */
    static StubServer current;

    static JsonObject get(String path) throws Exception {
        // Sends a GET for path to the server in current and returns the body as a JSON object.
        return AppUnderTest.get(current, path);
    }

    /** The stand-in server's camera group of this name, or null. */
    static JsonObject serverGroup(String name) {
        // Asks the server afresh on every call, so a wait on it sees saves and deletes as they
        // land. Names are compared exactly and the first match wins. A failed request becomes an
        // AssertionError, so callers need not declare Exception.
        try {
            for (JsonElement g : get("v2/user/camera_groups.json").getAsJsonArray("camera_groups")) {
                if (name.equals(g.getAsJsonObject().get("name").getAsString())) return g.getAsJsonObject();
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void listsMyGroupsAndCamerasFromTheServer() throws Exception {
        // A server of its own: other tests add cameras to the shared one.
        StubServer own = ownServer();
        MainActivity activity = logInAndLoad(own);

        // This holds even when the data names a newer version, since logInAndLoad has already
        // pressed Later on the update prompt.
        assertTrue(AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment);
        // The top level: the groups, then the camera in no group, and the account's camera count.
        waitForText(activity, "Outdoor");
        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Home"));
        assertTrue(texts.toString(), texts.contains("Neighbour's gate"));
        assertTrue(texts.toString(), texts.contains("4"));

        // Into a group: its cameras only.
        row(activity, R.id.items_recycler, "Outdoor").performClick();
        waitForText(activity, "Porch");
        texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Yard"));
        assertTrue(texts.toString(), !texts.contains("Neighbour's gate"));

        // The offline camera tells since when.
        activity.onBackPressed();
        waitForText(activity, "Home");
        row(activity, R.id.items_recycler, "Home").performClick();
        // The format filled with an empty argument gives the text before the time. A row text that
        // starts with it and is longer carries the time, provided the argument ends the format.
        String offline = activity.getString(R.string.camera_item_offline, "");
        AppUnderTest.waitUntil("the hall camera is offline since a time",
                () -> AppUnderTest.visibleTexts(activity).stream().anyMatch(t -> t.startsWith(offline) && t.length() > offline.length()));
        own.stop();
    }

    @Test
    public void theCamerasTabOpensFromTheBottomBarAndFromTheCamerasIntent() {
        // Uses the shared server that @Before pointed the app at, since this test changes no data.
        MainActivity activity = logInAndLoad(AppUnderTest.server());
        waitForText(activity, "Outdoor");

        // The group editor, then the Cameras tab again from the bottom bar: back to the list.
        activity.findViewById(R.id.btn_all_groups).performClick();
        AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment);
        // The Cameras tab from the bottom bar replaces the group editor with the list.
        activity.findViewById(R.id.nav_tab_cameras).performClick();
        AppUnderTest.waitUntil("cameras list", () -> AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment);

        // From the CAMERAS intent (a notification, a widget): the tab as it was left, with the
        // update prompt over it (data.json names a newer version).
        activity.findViewById(R.id.btn_all_groups).performClick();
        AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment);
        // Hands the intent to the running activity as a new intent, as a notification or widget
        // would, rather than starting another activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, CamerasIntent.getCamerasIntent(activity));
        AppUnderTest.idle();
        // The bottom bar must show the Cameras tab as selected after the intent.
        assertEquals(R.id.nav_tab_cameras, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        AppUnderTest.waitUntil("the update prompt", () -> AppUnderTest.currentScreen(activity) instanceof UpdateFragment);
        // Later on the prompt goes back to the group editor, the screen left open before the
        // intent.
        activity.findViewById(R.id.btn_retry).performClick();
        AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment);
    }

    @Test
    public void createRenameAndDeleteAGroupWithChosenCameras() throws Exception {
        // Assigned before logging in, so serverGroup reads the server this test's app writes to.
        current = ownServer();
        try {
            createRenameAndDeleteAGroup(logInAndLoad(current));
        } finally {
            current.stop();
        }
    }

    private void createRenameAndDeleteAGroup(MainActivity activity) {
        waitForText(activity, "Outdoor");

        // Create: a name, one camera checked, save.
        activity.findViewById(R.id.btn_all_groups).performClick();
        // Waits for Porch in the editor's camera list, so the name is typed and Hall is chosen
        // only after the cameras have loaded.
        AppUnderTest.waitUntil("cameras to choose", () -> AppUnderTest.visibleTexts(activity).contains("Porch"));
        ((EditText) activity.findViewById(R.id.group_name)).setText("Garage");
        row(activity, R.id.cameras, "Hall").performClick();
        activity.findViewById(R.id.confirm).performClick();
        // Waits on the server, not the screen, because saving ends with an asynchronous request.
        AppUnderTest.waitUntil("the group is created", () -> serverGroup("Garage") != null);
        JsonArray cameras = serverGroup("Garage").getAsJsonArray("cameras");
        assertEquals(1, cameras.size());
        assertEquals("cam-hall", cameras.get(0).getAsJsonObject().get("uid").getAsString());
        // row throws while Garage is not laid out, and get0 turns that into null, so the wait
        // retries until the list shows the group.
        AppUnderTest.waitUntil("the new group is listed", () -> get0(() -> row(activity, R.id.items_recycler, "Garage")) != null);
        // A camera is in one group: Hall left Home, and the tab counts the 4 cameras once each.
        assertEquals(0, serverGroup("Home").getAsJsonArray("cameras").size());
        // Four cameras with Hall now in Garage: the count stays 4, so Hall is not counted in both
        // groups.
        AppUnderTest.waitUntil("the count reads 4", () -> "4".contentEquals(((TextView) activity.findViewById(R.id.tv_count)).getText()));

        // Rename through the group's more button.
        row(activity, R.id.items_recycler, "Garage").findViewById(R.id.more).performClick();
        AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment
                && ((EditText) activity.findViewById(R.id.group_name)).getText().length() > 0);
        assertEquals("Garage", ((EditText) activity.findViewById(R.id.group_name)).getText().toString());
        // Hall must appear once in the editor's camera list of an existing group, not once as
        // chosen and once more among the others.
        assertEquals(1, rowsNamed(activity, R.id.cameras, "Hall"));
        ((EditText) activity.findViewById(R.id.group_name)).setText("Shed");
        activity.findViewById(R.id.confirm).performClick();
        AppUnderTest.waitUntil("the group is renamed", () -> serverGroup("Shed") != null);

        // Delete, confirmed in the dialog.
        AppUnderTest.waitUntil("the renamed group is listed", () -> get0(() -> row(activity, R.id.items_recycler, "Shed")) != null);
        row(activity, R.id.items_recycler, "Shed").findViewById(R.id.more).performClick();
        AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment
                && ((EditText) activity.findViewById(R.id.group_name)).getText().length() > 0);
        // Delete asks first in an AlertDialog; idling lets it show, the latest dialog is that one,
        // and its positive button confirms.
        activity.findViewById(R.id.delete).performClick();
        AppUnderTest.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppUnderTest.waitUntil("the group is deleted", () -> serverGroup("Shed") == null);
    }

    /** The search keeps the groups that hold a camera of that name; a name no camera has finds nothing. */
    @Test
    public void theSearchListsWhatHoldsTheNamedCamera() throws Exception {
        current = ownServer();
        try {
            MainActivity activity = logInAndLoad(current);
            waitForText(activity, "Outdoor");
            EditText search = activity.findViewById(R.id.search_field);
            search.setText("porch");
            AppUnderTest.waitUntil("Outdoor alone is listed", () -> AppUnderTest.visibleTexts(activity).contains("Outdoor")
                    && !AppUnderTest.visibleTexts(activity).contains("Home") && !AppUnderTest.visibleTexts(activity).contains("Neighbour's gate"));

            // A name no camera has, which should leave the empty-result message and no groups.
            search.setText("zeppelin-42");
            waitForText(activity, activity.getString(R.string.manage_archive_empty));
            assertTrue(!AppUnderTest.visibleTexts(activity).contains("Outdoor"));
            // The server's dashboard with that name filter must also return no groups, so the
            // screen and the server agree.
            assertEquals(0, get("v1/user/dashboard.json?names=zeppelin-42").getAsJsonArray("camera_groups").size());
        } finally {
            current.stop();
        }
    }

    @Test
    public void deletingAGroupFromInsideItGoesBackToTheOtherGroups() throws Exception {
        current = ownServer();
        try {
            MainActivity activity = logInAndLoad(current);
            waitForText(activity, "Outdoor");
            row(activity, R.id.items_recycler, "Outdoor").performClick();
            waitForText(activity, "Porch");
            // tv_edit opens the editor for the group shown; the wait also needs a non-empty name,
            // so the editor is known to hold that group.
            activity.findViewById(R.id.tv_edit).performClick();
            AppUnderTest.waitUntil("group editor", () -> AppUnderTest.currentScreen(activity) instanceof CamerasGroupFragment
                    && ((EditText) activity.findViewById(R.id.group_name)).getText().length() > 0);
            // The editor's search ignores case.
            ((EditText) activity.findViewById(R.id.filter_text)).setText("Hall");
            AppUnderTest.waitUntil("Hall is found", () -> get0(() -> row(activity, R.id.cameras, "Hall")) != null
                    && get0(() -> row(activity, R.id.cameras, "Porch")) == null);
            activity.findViewById(R.id.delete).performClick();
            AppUnderTest.idle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // Deleting the group that is open must leave its screen: the list returns to the top
            // level with the remaining groups.
            AppUnderTest.waitUntil("the group is deleted", () -> serverGroup("Outdoor") == null);
            AppUnderTest.waitUntil("the other groups show", () -> AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment
                    && AppUnderTest.visibleTexts(activity).contains("Home"));
            // No "not found" text may show after the open group has been deleted.
            assertTrue(AppUnderTest.visibleTexts(activity).stream().noneMatch(t -> t.contains("not found")));
        } finally {
            current.stop();
        }
    }

    @Test
    public void anAccountWithoutCamerasGetsTheEmptyState() throws Exception {
        // The README's account without cameras.
        StubServer empty = ownServer();
        try {
            MainActivity activity = logInAndLoad(empty, "oleg@example.com", "oleg1234");

            assertTrue(AppUnderTest.currentScreen(activity) instanceof EmptyScreen);
            // Checks the navigation destination as well as the fragment class, so the empty state
            // is reached through the graph.
            assertEquals(R.id.Cameras_Empty_Fragment, AppUnderTest.currentDestinationId(activity));
            assertTrue(AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.empty_cameras_title)));
        } finally {
            empty.stop();
        }
    }

    @Test
    public void aGroupUserSeesOnlyTheGroupsAndCamerasGivenToIt() {
        // anna is given Porch alone, in Outdoor.
        StubServer own = ownServer();
        try {
            MainActivity activity = logInAndLoad(own, "anna@example.com", "anna1234");
            waitForText(activity, "Outdoor");
            // Her count reads 1, the one camera given to her, and Home, which she is not given,
            // stays hidden.
            AppUnderTest.waitUntil("the count of her cameras", () -> "1".contentEquals(((TextView) activity.findViewById(R.id.tv_count)).getText()));
            assertTrue(!AppUnderTest.visibleTexts(activity).contains("Home"));
        } finally {
            own.stop();
        }
    }

    /**
     * Like Callable, for a lambda that may throw; get0 runs it.
     */
    interface Call<T> {
        T call() throws Exception;
    }

    /** The call's value, or null when it fails (the screen or server is not there yet). */
    static <T> T get0(Call<T> call) {
        // Catches AssertionError as well as Exception, because row and serverGroup fail that way.
        // Any failure becomes null, so a call that returns null looks the same as one that failed.
        try {
            return call.call();
        } catch (Exception | AssertionError e) {
            return null;
        }
    }
}
