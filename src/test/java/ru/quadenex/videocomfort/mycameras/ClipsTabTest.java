package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** The clips tab (nav_tab_playlist) from the app's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ClipsTabTest {

    private MainActivity activity;

    @Before
    public void startLoggedIn() {
        // The clip rows name their cameras through the camera repository (CameraRepositoryImpl,
        // cameras area); until it is in the graph the stand-in throws on every call.
        assumeTrue("CameraRepositoryImpl is not in the build yet", classExists("ru.quadenex.videocomfort.data.repository.CameraRepositoryImpl"));
        AppUnderTest.pointAppAt(AppUnderTest.server());
        activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        AppUnderTest.logIn(AppUnderTest.server());
        activity.navigateToDirections(LoadingNavigation.create());
        // Loading keeps the server settings (the clip download template among them).
        AppUnderTest.waitUntil("settings load", () -> App.getInject().getEventBus().getCachedSettings() != null);
        BottomNavView bar = activity.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.nav_tab_playlist);
        AppUnderTest.waitUntil("clips show", () -> AppUnderTest.currentScreen(activity) instanceof ClipsFragment
                && clipRows().getChildCount() > 0);
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private RecyclerView clipRows() {
        return activity.findViewById(R.id.clipsView);
    }

    @Test
    public void clipsListDownloadsWithTheUtokenCookieAndDeletes() {
        View row = clipRows().getChildAt(0);
        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Porch"));

        row.findViewById(R.id.btnDownload).performClick();
        AppUnderTest.idle();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(DownloadManager.class));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
        assertTrue(request.getUri().toString(), request.getUri().toString().contains("cam-porch_clip1"));
        assertEquals("Porch clip.mp4", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().toString(), request.getRequestHeaders().toString().contains("utoken="));

        row.findViewById(R.id.btnUpload).performClick();
        AppUnderTest.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppUnderTest.waitUntil("the clip is gone", () -> clipRows().getChildCount() == 0);
    }
}
