package ru.quadenex.videocomfort.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;


import io.swagger.server.model.EstoreEvent;
import io.swagger.server.rxapi.UsercamerasApi;
import io.swagger.server.network.models.EstoreEventType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;
import unnamed.EstoreKinds;

/**
 * The bookmark editor from the app's start (EventsListFragment.openBookmarkEditor opens it for a
 * bookmark row; the lists that show bookmarks are held, so the test opens its destination with the
 * arguments that call gives, for a named event as the feed lists it), against a stand-in server of
 * the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkEditorTest {

    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void anEmptyNameCannotBeSaved() throws Exception {
        MainActivity activity = openEditor();
        ((EditText) activity.findViewById(R.id.bookmark_name)).setText("");
        assertFalse(activity.findViewById(R.id.done_ib).isEnabled());
    }

    @Test
    public void aRenamedBookmarkIsSavedOnTheServer() throws Exception {
        MainActivity activity = openEditor();
        EditText name = activity.findViewById(R.id.bookmark_name);
        assertEquals("Parcel delivered", name.getText().toString());
        name.setText("Parcel picked up");
        activity.findViewById(R.id.done_ib).performClick();
        AppUnderTest.waitUntil("the editor closes", () -> !(AppUnderTest.currentScreen(activity) instanceof EditBookmarkFragment));
        UsercamerasApi api = AppUnderTest.apiClient(server, AppUnderTest.sessionToken(server, "demo@example.com", "demo1234"))
                .createService(UsercamerasApi.class);
        assertEquals("Parcel picked up", api.userBookmarksIndex(null, null, null, null, null, null, null)
                .blockingFirst().getBookmarks().get(0).getName());
    }

    private MainActivity openEditor() {
        server = StubServer.start(0);
        AppUnderTest.pointAppAt(server);
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        BookmarkItem bookmark = new BookmarkItem(App.getInject().getEventBus(), EstoreEventType.from(new EstoreEvent(
                1L, "cam-porch", null, "b0000000-0000-4000-8000-000000000001", EstoreKinds.CUSTOM, null,
                Collections.singletonMap("name", "Parcel delivered"),
                1000.0, 1060.0)));
        activity.navigateToWithArgs(R.id.edit_bookmark, EditBookmarkFragment.newArguments(bookmark));
        AppUnderTest.waitUntil("the editor shows", () -> AppUnderTest.currentScreen(activity) instanceof EditBookmarkFragment);
        return activity;
    }
}
