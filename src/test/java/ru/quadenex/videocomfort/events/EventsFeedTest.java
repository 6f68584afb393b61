/*
 * Checks the events feed through the running app. Before each test a new StubServer is started,
 * the app is pointed at it, the demo account logs in, and the feed is opened and filled; the
 * static openFeed and feed helpers are also used by GroupUserFeedTest. Rows are read from the
 * feed's inner ListView, and a long press on a row opens a menu dialog whose items are tapped by
 * their text. send and get read the server's own data to confirm what a tap changed there. The
 * tests cover ordering, the camera and kind filter, opening the video at an event, clips made from
 * bookmarks, and bookmarking and soft-deleting an event.
 */
package ru.quadenex.videocomfort.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.video.VideoFragment;
import ru.quadenex.videocomfort.widget.SwipeStickyListView;
import unnamed.VideoFragmentArgs;

/** The events feed from the app's start, against a stand-in server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class EventsFeedTest {

    private StubServer server;
    private MainActivity activity;

    @Before
    public void openFeed() {
        server = StubServer.start(0);
        AppUnderTest.pointAppAt(server);
        activity = openFeed(server, "demo@example.com", "demo1234");
    }

    /** Logs in as that user from the app's start and opens the events feed. */
    static MainActivity openFeed(StubServer server, String email, String password) {
        MainActivity activity = CamerasTabTest.logInAndLoad(server, email, password);
        activity.navigateToWithArgs(R.id.Events_Fragment, null);
        // More than 2 rows means at least one event between the loader rows at the ends; the
        // adapter is checked for null first.
        AppUnderTest.waitUntil("the feed lists events", () -> AppUnderTest.currentScreen(activity) instanceof EventsFragment
                && feed(activity).getAdapter() != null && feed(activity).getAdapter().getCount() > 2);
        AppUnderTest.idle();
        return activity;
    }

    static ListView feed(MainActivity activity) {
        // The rows belong to the ListView inside the swipe list, not to the swipe list itself.
        return ((SwipeStickyListView) activity.findViewById(R.id.listView)).getListVew();
    }

    @Test
    public void anEventOpensTheVideoAtItsTime() {
        // Row 2 is read before the click, because the video screen replaces the feed afterwards.
        EventItem event = row(2);
        // getChildAt counts only laid-out rows, so the first visible position is subtracted from
        // adapter position 2.
        list().performItemClick(list().getChildAt(2 - list().getFirstVisiblePosition()), 2, 0);
        AppUnderTest.waitUntil("the video screen shows", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment);
        VideoFragmentArgs args = VideoFragmentArgs.fromBundle(AppUnderTest.currentScreen(activity).requireArguments());
        assertEquals(event.getCameraId(), args.getCameraUid());
        // Compared as a float with zero tolerance, so the start must equal the event's begin
        // narrowed to a float.
        assertEquals(event.getBegin().floatValue(), args.getStart(), 0f);
    }

    @After
    public void stopServer() {
        // Null when starting the server failed in openFeed.
        if (server != null) server.stop();
    }

    private ListView list() {
        return feed(activity);
    }

    private EventItem row(int position) {
        return (EventItem) list().getAdapter().getItem(position);
    }

    /** The feed's row of the event or bookmark with that uuid, or -1. */
    private int position(String uuid) {
        // Starts at 1 and stops before the last row, skipping the loader rows at both ends, which
        // row() could not cast to EventItem.
        for (int i = 1; i < list().getAdapter().getCount() - 1; i++) if (uuid.equals(row(i).getUuid())) return i;
        return -1;
    }

    /** Long-presses a row and taps its menu's item. */
    private void tapMenu(int position, String item) {
        // The long-click listener is invoked directly, and the row menu it shows is read back as
        // the latest AlertDialog.
        list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(position - list().getFirstVisiblePosition()), position, 0);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by their string form; the first match is clicked, and no match
            // fails the test below.
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    /** Taps the row of a filter list that shows this text. */
    private void tapRow(int listId, String text) {
        // Pending work runs first so the RecyclerView has laid out its rows, since only laid-out
        // children are searched.
        AppUnderTest.idle();
        RecyclerView rows = activity.findViewById(listId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contentEquals compares with the CharSequence a TextView holds, which need not be a
            // String.
            if (text.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppUnderTest.visibleTexts(activity));
    }

    private JsonObject get(String path) {
        return send(path, null);
    }

    /** The stand-in's answer to a GET, or a POST of this JSON body, with the app's session token. */
    private JsonObject send(String path, String body) {
        try {
            // The method follows from whether a body is given. The checked IOException is
            // rewrapped so that get can be called inside the lambdas passed to waitUntil.
            return AppUnderTest.send(server, body == null ? "GET" : "POST", path, body);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void feedListsAllCamerasEventsNewestFirst() {
        // Rows 1..n are the events (0 and n+1 are the loaders), newest first, from every camera:
        // the 12 events and the bookmark.
        int events = list().getAdapter().getCount() - 2;
        // A row count of 15 minus the 2 loaders gives the 13 listed items.
        assertEquals(13, events);
        assertEquals("00000000-0000-4000-8000-000000000001", row(1).getUuid());
        for (int i = 2; i <= events; i++) {
            // Each row starts no later than the one above it; equal starts pass.
            assertTrue(row(i - 1).getSince() >= row(i).getSince());
        }
        // If no view shows the camera name, the message lists every visible text.
        assertTrue(AppUnderTest.visibleTexts(activity).toString(), AppUnderTest.visibleTexts(activity).contains("Porch"));
    }

    @Test
    public void theFilterLeavesTheChosenCameraAndKind() {
        // Waiting for 3 kind rows makes sure the filter screen's lists are filled before the tabs
        // are switched.
        activity.findViewById(R.id.selectButton).performClick();
        AppUnderTest.waitUntil("the filter offers the kinds", () -> AppUnderTest.currentScreen(activity) instanceof EventsFilterFragment
                && ((RecyclerView) activity.findViewById(R.id.kinds)).getAdapter().getItemCount() == 3);
        TabHost tabs = activity.findViewById(R.id.tabs);
        tabs.setCurrentTabByTag("CAMERAS");
        // The all-cameras row is tapped before Yard, and clear is pressed before motion; the feed
        // that follows must hold yard motion events alone.
        tapRow(R.id.cameras, activity.getString(R.string.events_filter_all_cameras));
        tapRow(R.id.cameras, "Yard");
        tabs.setCurrentTabByTag("KINDS");
        activity.findViewById(R.id.action_clear).performClick();
        tapRow(R.id.kinds, "motion");
        activity.findViewById(R.id.action_accept).performClick();

        AppUnderTest.waitUntil("the feed lists the yard's motion events", () -> AppUnderTest.currentScreen(activity) instanceof EventsFragment
                && list().getAdapter() != null && list().getAdapter().getCount() == 4);
        for (int i = 1; i <= 2; i++) {
            assertEquals("cam-yard", row(i).getCameraId());
            assertEquals(Integer.valueOf(1), row(i).getKind());
        }
    }

    @Test
    public void aBookmarksMenuMakesAClipOfItsRange() {
        // The clip count before the tap; the new clip must raise it by exactly one.
        int clips = get("v1/user/baked_files.json").getAsJsonArray("baked_files").size();
        int position = position("b0000000-0000-4000-8000-000000000001");
        EventItem bookmark = row(position);
        tapMenu(position, activity.getString(R.string.event_menu_clip));
        AppUnderTest.waitUntil("the clip is ordered", () -> get("v1/user/baked_files.json").getAsJsonArray("baked_files").size() == clips + 1);
        // The new clip is taken as the first of the list, so the server has to list the newest
        // clip first.
        JsonObject clip = get("v1/user/baked_files.json").getAsJsonArray("baked_files").get(0).getAsJsonObject();
        assertEquals("cam-porch", clip.get("camera_uid").getAsString());
        // The clip must span the bookmark's begin and end to within 0.001.
        assertEquals(bookmark.getBegin(), clip.get("since").getAsDouble(), 0.001);
        assertEquals(bookmark.getEnd(), clip.get("till").getAsDouble(), 0.001);
    }

    @Test
    public void aBookmarkLongerThanAClipBecomesThirtyMinuteClips() {
        // The new bookmark begins 20000 s before the newest event and lasts 4000 s. That is longer
        // than one clip, and the assert at the end expects it cut into 1800 s pieces: 0-1800,
        // 1800-3600, 3600-4000.
        double begin = row(1).getBegin() - 20000;
        send("v1/user/cameras/bookmarks/create_from.json",
                "{\"camera_uid\":\"cam-porch\",\"name\":\"Long\",\"begin\":" + begin + ",\"end\":" + (begin + 4000) + "}");
        // After the switch the wait expects 4 rows: two loaders and two bookmarks, the new one and
        // the one the server already had.
        activity.findViewById(R.id.switchLayout).performClick();
        AppUnderTest.waitUntil("the feed lists the two bookmarks", () -> list().getAdapter().getCount() == 4);
        // The two bookmarks may come in either order, so the new one is found by its name.
        int position = "Long".equals(row(1).getDescriptionText()) ? 1 : 2;
        int clips = get("v1/user/baked_files.json").getAsJsonArray("baked_files").size();
        tapMenu(position, activity.getString(R.string.event_menu_clip));
        AppUnderTest.waitUntil("many clips are offered", () -> AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.many_clips_title)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 4000 s in 1800 s pieces gives ceil(4000 / 1800) = 3 clips.
        AppUnderTest.waitUntil("three clips are ordered", () -> get("v1/user/baked_files.json").getAsJsonArray("baked_files").size() == clips + 3);

        List<String> ranges = new ArrayList<>();
        for (JsonElement clip : get("v1/user/baked_files.json").getAsJsonArray("baked_files")) {
            double since = clip.getAsJsonObject().get("since").getAsDouble();
            // Only clips starting inside the bookmark are kept, written as offsets from its begin;
            // e.g. a clip from begin + 1800 to begin + 3600 becomes 1800-3600. Sorting makes the
            // server's order irrelevant.
            if (since >= begin && since < begin + 4000) ranges.add((long) (since - begin) + "-" + (long) (clip.getAsJsonObject().get("till").getAsDouble() - begin));
        }
        Collections.sort(ranges);
        assertEquals(Arrays.asList("0-1800", "1800-3600", "3600-4000"), ranges);
    }

    @Test
    public void anEventIsBookmarkedThenSoftDeletedFromItsMenu() throws Exception {
        // The counts before the tap: one more bookmark on the server and one more feed row are
        // expected.
        int bookmarks = get("v1/user/cameras/bookmarks.json").getAsJsonArray("bookmarks").size();
        int rows = list().getAdapter().getCount();
        // Row 1 is the newest event, the one deleted further down.
        tapMenu(1, activity.getString(R.string.event_menu_bookmark));
        AppUnderTest.waitUntil("the bookmark is made", () -> activity.getString(R.string.bookmark_created).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray made = get("v1/user/cameras/bookmarks.json").getAsJsonArray("bookmarks");
        assertEquals(bookmarks + 1, made.size());
        // the new bookmark joins the feed from the answer, with no reload
        String uuid = made.get(bookmarks).getAsJsonObject().get("uuid").getAsString();
        // position() > 0 also rules out the -1 it returns for a missing row.
        AppUnderTest.waitUntil("the new bookmark is listed", () -> position(uuid) > 0);
        assertEquals(rows + 1, list().getAdapter().getCount());

        // The event is looked up by uuid again, because the new bookmark's row may have shifted
        // it.
        tapMenu(position("00000000-0000-4000-8000-000000000001"), activity.getString(R.string.event_menu_delete));
        // One row added for the bookmark and one removed by the delete bring the count back to
        // where it started.
        AppUnderTest.waitUntil("the row is gone", () -> list().getAdapter().getCount() == rows);
        // A page of 100 events is asked for, so the deleted event would be in the answer if it
        // were still listed.
        assertFalse(get("v1/user/cameras/estore_events.json?per_page=100").toString().contains("00000000-0000-4000-8000-000000000001"));
    }
}
