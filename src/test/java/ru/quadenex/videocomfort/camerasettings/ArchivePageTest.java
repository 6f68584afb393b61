package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import unnamed.AppPreferences2;

/**
 * The archive management page from a camera's archive mark in the Cameras list: the
 * page of the environment's server for that camera, and only with the tariff permission.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchivePageTest {

    /** The account's Cameras tab, the Home group, then the archive mark of the hall camera (its plan has no archive). */
    private static Intent tapArchiveMark(StubServer server, String email, String password) {
        MainActivity activity = CamerasTabTest.logInAndLoad(server, email, password);
        CamerasTabTest.waitForText(activity, "Home");
        CamerasTabTest.row(activity, R.id.items_recycler, "Home").performClick();
        CamerasTabTest.waitForText(activity, "Hall");
        // Activities started so far (the permission prompt) are not the tap's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        CamerasTabTest.row(activity, R.id.items_recycler, "Hall").findViewById(R.id.status).performClick();
        AppUnderTest.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theArchiveMarkOpensTheCamerasArchivePage() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            Intent started = tapArchiveMark(server, "demo@example.com", "demo1234");
            assertEquals(ManageArchiveActivity.class.getName(), started.getComponent().getClassName());

            ManageArchiveActivity page = Robolectric.buildActivity(ManageArchiveActivity.class, started).setup().get();
            AppUnderTest.idle();
            WebView web = ((ManageArchiveFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).webView;
            assertEquals(server.baseUrl() + "mobile/payment/manage?payment_filter=cam-hall", shadowOf(web).getLastLoadedUrl());
            assertEquals("Bearer token=" + AppPreferences2.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheTariffPermissionTheMarkOpensNothing() throws Exception {
        // The Welcome screen's demo account: a viewer, without manage_camera_tariff.
        StubServer server = CamerasTabTest.ownServer();
        try {
            assertNull(tapArchiveMark(server, "demo@demo-account.example", "<DEMO_PASSWORD>"));
        } finally {
            server.stop();
        }
    }
}
