package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    /** The porch camera's plan has no archive, so its tile carries the archive mark. */
    private static void porchWithoutArchive(JsonObject data) {
        for (com.google.gson.JsonElement c : data.getAsJsonArray("cameras")) {
            JsonObject camera = c.getAsJsonObject();
            if ("cam-porch".equals(camera.get("uid").getAsString())) {
                JsonObject options = new JsonObject();
                options.addProperty("archive_minutes", 0);
                options.addProperty("alarms_minutes", 0);
                camera.add("tariff_options", options);
            }
        }
    }

    private static Intent tapArchiveMark(StubServer server) {
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        CamerasTabTest.waitForText(activity, "Outdoor");
        CamerasTabTest.row(activity, R.id.items_recycler, "Outdoor").performClick();
        CamerasTabTest.waitForText(activity, "Porch");
        // Activities started so far (the permission prompt) are not the tap's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        CamerasTabTest.row(activity, R.id.items_recycler, "Porch").findViewById(R.id.status).performClick();
        AppUnderTest.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theArchiveMarkOpensTheCamerasArchivePage() throws Exception {
        StubServer server = CamerasTabTest.serverWith(data -> {
            CamerasTabTest.ownerRole(data);
            porchWithoutArchive(data);
        });
        try {
            Intent started = tapArchiveMark(server);
            assertEquals(ManageArchiveActivity.class.getName(), started.getComponent().getClassName());

            ManageArchiveActivity page = Robolectric.buildActivity(ManageArchiveActivity.class, started).setup().get();
            AppUnderTest.idle();
            WebView web = ((ManageArchiveFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).webView;
            assertEquals(server.baseUrl() + "mobile/payment/manage?payment_filter=cam-porch", shadowOf(web).getLastLoadedUrl());
            assertEquals("Bearer token=" + AppPreferences2.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutTheTariffPermissionTheMarkOpensNothing() throws Exception {
        StubServer server = CamerasTabTest.serverWith(data -> {
            CamerasTabTest.ownerRole(data);
            JsonArray permissions = data.getAsJsonObject("profile").getAsJsonObject("role").getAsJsonArray("permissions");
            permissions.remove(new com.google.gson.JsonPrimitive("manage_camera_tariff"));
            porchWithoutArchive(data);
        });
        try {
            assertNull(tapArchiveMark(server));
        } finally {
            server.stop();
        }
    }
}
