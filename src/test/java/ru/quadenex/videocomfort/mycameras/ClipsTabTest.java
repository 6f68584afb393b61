/*
 * Each test gets a fresh StubServer in @Before, logs in, opens Loading, waits until the server
 * settings are cached, then switches to the clips tab and waits for at least one clip row; @After
 * stops the server. The tests run in name order. One test downloads the first clip, checks the
 * request DownloadManager received, then deletes the clip through a confirmation dialog. The other
 * makes a clip from the camera's archive and checks that the list grows by one.
 */
package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ru.quadenex.stubs.server.StubServer;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.navigation.BottomNavView;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.LoadingNavigation;

// Each test has a stand-in server of its own, fresh from data.json.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ClipsTabTest {

    private MainActivity activity;
    /** A stand-in of the test's own: other tests change the shared one's cameras and clips. */
    private StubServer server;

    @Before
    public void startLoggedIn() {
        server = StubServer.start(0);
        AppUnderTest.pointAppAt(server);
        activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        AppUnderTest.logIn(server);
        activity.navigateToDirections(LoadingNavigation.create());
        // Loading keeps the server settings (the clip download template among them).
        AppUnderTest.waitUntil("settings load", () -> App.getInject().getEventBus().getCachedSettings() != null);
        BottomNavView bar = activity.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.nav_tab_playlist);
        AppUnderTest.waitUntil("clips show", () -> AppUnderTest.currentScreen(activity) instanceof ClipsFragment
                && clipRows().getChildCount() > 0);
    }

    private RecyclerView clipRows() {
        return activity.findViewById(R.id.clipsView);
    }

    @Test
    public void clipsListDownloadsWithTheUtokenCookieAndDeletes() {
        // Counted from the adapter, not from the attached children, since only the rows laid out
        // are children.
        int before = clipRows().getAdapter().getItemCount();
        View row = clipRows().getChildAt(0);
        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Porch"));

        row.findViewById(R.id.btnDownload).performClick();
        AppUnderTest.idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(DownloadManager.class));
        // The newest request sits at getRequestCount() − 1, the one this click made.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        assertTrue(request.getUri().toString(), request.getUri().toString().contains("/clips/cam-porch_"));
        assertTrue(request.getTitle().toString(), request.getTitle().toString().endsWith(".mp4"));
        // The download must carry the camera's utoken cookie in its request headers, not only the
        // URL.
        assertTrue(request.getRequestHeaders().toString(), request.getRequestHeaders().toString().contains("utoken=ut-cam-porch"));

        // btnUpload opens a confirmation dialog, and its positive button deletes the clip.
        row.findViewById(R.id.btnUpload).performClick();
        AppUnderTest.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count must fall by exactly one, so the list drops only the deleted clip.
        AppUnderTest.waitUntil("the clip is gone", () -> clipRows().getAdapter().getItemCount() == before - 1);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void aClipIsMadeFromTheLastArchiveOfTheOnlyCameraWithClipsLeft() {
        int before = clipRows().getAdapter().getItemCount();
        View add = activity.findViewById(R.id.addClipButton);
        // The add button is hidden until the app finds a camera that can still make clips, so the
        // click waits for it to show.
        AppUnderTest.waitUntil("clips can be made", () -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        // txt_time is filled once the editor knows the end of the archive; creating earlier would
        // have no time to use.
        AppUnderTest.waitUntil("the clip editor shows the archive's end",
                () -> AppUnderTest.currentScreen(activity) instanceof CreateClipFragment
                        && ((TextView) activity.findViewById(R.id.txt_time)).getText().length() > 0);

        activity.findViewById(R.id.create).performClick();
        // Both conditions are needed: the editor closes back to the list, and the list holds one
        // clip more than before.
        AppUnderTest.waitUntil("the list shows the new clip", () -> AppUnderTest.currentScreen(activity) instanceof ClipsFragment
                && clipRows().getAdapter().getItemCount() == before + 1);
    }
}
