/*
 * Opens the clips tab as a chosen account on a server of its own and reads the clip counter view.
 * The server is kept in a field so @After stops it even when a test fails. An account with one
 * camera must show used and total clips; an account with several must leave the counter empty.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.navigation.BottomNavView;

/**
 * The clips tab's line of used clips (ClipsViewModel: only when the account has exactly one
 * camera), from the app's start with the README's accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipQuotaTest {

    private StubServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /**
     * Switches tabs through the bottom bar and waits for ClipsFragment with at least one clip row,
     * so the counter is read only after the clips have loaded.
     */
    private TextView openClipsTab(String email, String password) {
        server = CamerasTabTest.ownServer();
        activity = CamerasTabTest.logInAndLoad(server, email, password);
        ((BottomNavView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_tab_playlist);
        AppUnderTest.waitUntil("clips show", () -> AppUnderTest.currentScreen(activity) instanceof ClipsFragment
                && ((RecyclerView) activity.findViewById(R.id.clipsView)).getChildCount() > 0);
        return activity.findViewById(R.id.clipTimeCounterView);
    }

    @Test
    public void theOnlyCameraShowsItsUsedAndTotalClips() {
        // anna is given Porch alone: 10 clips in its tariff, 9 left
        TextView counter = openClipsTab("anna@example.com", "anna1234");
        // Ten clips in the tariff with nine left makes 10 − 9 = 1 used, so the expected text is
        // the format filled with 1 and 10.
        String expected = activity.getString(R.string.clip_time_counter, 1, 10);
        AppUnderTest.waitUntil("the count shows", () -> expected.contentEquals(counter.getText()));
    }

    @Test
    public void severalCamerasShowNoCount() {
        // The demo account has several cameras, so the counter is left empty.
        assertEquals("", openClipsTab("demo@example.com", "demo1234").getText().toString());
    }
}
