/*
 * Drives the bookmark editor through the running app under Robolectric. Both tests call
 * openEditor, which starts a StubServer, logs in, opens the events feed, finds the bookmark row by
 * its uuid, long-presses it and taps the edit item of the row menu. One test checks that clearing
 * the name disables the done button. The other renames the bookmark, waits for the feed row to
 * carry the new name, then reads the server's bookmark list through a separate API client to
 * confirm the rename reached it. openEditor sets the server and activity fields, and stopServer
 * stops the server after each test.
 */
package ru.quadenex.videocomfort.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.swagger.server.rxapi.UsercamerasApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;
import ru.quadenex.videocomfort.widget.SwipeStickyListView;

/**
 * The bookmark editor from the app's start: the events feed lists the stand-in's bookmark, and its
 * row menu's edit item opens the editor (EventsListFragment.openBookmarkEditor), against a
 * stand-in server of the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkEditorTest {

    /**
     * The uuid that bookmarkRow matches feed rows against.
     */
    private static final String UUID = "b0000000-0000-4000-8000-000000000001";

    private StubServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // Null when a test failed before openEditor started the server.
        if (server != null) server.stop();
    }

    @Test
    public void anEmptyNameCannotBeSaved() {
        openEditor();
        ((EditText) activity.findViewById(R.id.bookmark_name)).setText("");
        assertFalse(activity.findViewById(R.id.done_ib).isEnabled());
    }

    @Test
    public void aRenamedBookmarkIsSavedOnTheServerAndInTheFeed() {
        openEditor();
        EditText name = activity.findViewById(R.id.bookmark_name);
        // The editor opens already filled with the bookmark's current name.
        assertEquals("Parcel delivered", name.getText().toString());
        // the longest bookmark the camera's tariff allows
        String minutes = activity.getResources().getQuantityString(R.plurals.plural_minutes, 10, 10);
        assertEquals(activity.getString(R.string.max_video_length_format, minutes),
                ((TextView) activity.findViewById(R.id.time_zoom_tl)).getText().toString());
        name.setText("Parcel picked up");
        activity.findViewById(R.id.done_ib).performClick();
        // The wait needs the feed back on screen and the row, found again by uuid, showing the new
        // name; the server side is checked separately below.
        AppUnderTest.waitUntil("the feed shows the new name", () -> AppUnderTest.currentScreen(activity) instanceof EventsFragment
                && list().getAdapter() != null && "Parcel picked up".equals(((EventItem) list().getAdapter().getItem(bookmarkRow())).getDescriptionText()));
        // A fresh session token for the demo account builds a client of its own, so the check
        // reads the server rather than the app's state.
        UsercamerasApi api = AppUnderTest.apiClient(server, AppUnderTest.sessionToken(server, "demo@example.com", "demo1234"))
                .createService(UsercamerasApi.class);
        // Seven nulls leave every filter unset, and the assertion takes the first bookmark of the
        // answer, so the renamed one has to come first.
        assertEquals("Parcel picked up", api.userBookmarksIndex(null, null, null, null, null, null, null)
                .blockingFirst().getBookmarks().get(0).getName());
    }

    private ListView list() {
        // The swipe list wraps a plain ListView, and the rows, adapter and listeners belong to
        // that inner list.
        return ((SwipeStickyListView) activity.findViewById(R.id.listView)).getListVew();
    }

    /** The bookmark's row in the feed, or -1. */
    private int bookmarkRow() {
        // The adapter is read again on each pass, and rows that are not EventItem are skipped.
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            Object row = list().getAdapter().getItem(i);
            if (row instanceof EventItem && UUID.equals(((EventItem) row).getUuid())) return i;
        }
        return -1;
    }

    /** The feed, then its bookmark row's menu, then its edit item. */
    private void openEditor() {
        // A fresh server per test, so a rename made by one test never shows in the other.
        server = StubServer.start(0);
        // The app is pointed at the server before logging in, so the login and all later requests
        // go to it.
        AppUnderTest.pointAppAt(server);
        activity = CamerasTabTest.logInAndLoad(server);
        activity.navigateToWithArgs(R.id.Events_Fragment, null);
        // The screen and a non-null adapter are checked before bookmarkRow, which would throw on a
        // null adapter.
        AppUnderTest.waitUntil("the feed lists the bookmark", () -> AppUnderTest.currentScreen(activity) instanceof EventsFragment
                && list().getAdapter() != null && bookmarkRow() >= 0);
        AppUnderTest.idle();
        int position = bookmarkRow();
        // getChildAt only holds laid-out rows, so the row is scrolled into view first; e.g.
        // adapter row 12 with first visible row 10 is child 2.
        list().setSelection(position);
        AppUnderTest.idle();
        // The long-click listener is called directly, as a long press would, and its row menu is
        // read back as the latest AlertDialog.
        list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(position - list().getFirstVisiblePosition()), position, 0);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Items are matched by their text against the edit label, and the loop goes on after a
        // match.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (activity.getString(R.string.event_menu_edit).equals(items.getAdapter().getItem(i).toString())) items.performItemClick(null, i, 0);
        }
        AppUnderTest.waitUntil("the editor shows", () -> AppUnderTest.currentScreen(activity) instanceof EditBookmarkFragment);
    }
}
