/*
 * Logs in as a group user on a server from CamerasTabTest.ownServer and opens the events feed with
 * EventsFeedTest's helpers. Every event row must belong to the porch camera, and the bookmark with
 * the known uuid must be among them. The finally block stops the server whether or not an
 * assertion fails.
 */
package ru.quadenex.videocomfort.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;

/** A user of the account's group is shown what the cameras given to them recorded. */
@RunWith(RobolectricTestRunner.class)
public class GroupUserFeedTest {

    @Test
    public void annasFeedListsPorchsEventsAndBookmarkAlone() {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = EventsFeedTest.openFeed(server, "anna@example.com", "anna1234");
            ListView feed = EventsFeedTest.feed(activity);
            List<String> uuids = new ArrayList<>();
            // rows 1..n are the events, 0 and n+1 the loaders
            for (int i = 1; i < feed.getAdapter().getCount() - 1; i++) {
                EventItem row = (EventItem) feed.getAdapter().getItem(i);
                // The uuid is the failure message, so it names the row that came from another
                // camera.
                assertEquals(row.getUuid(), "cam-porch", row.getCameraId());
                uuids.add(row.getUuid());
            }
            assertTrue(uuids.toString(), uuids.contains("b0000000-0000-4000-8000-000000000001"));
        } finally {
            server.stop();
        }
    }
}
