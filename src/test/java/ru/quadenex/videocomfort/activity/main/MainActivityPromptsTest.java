/*
 * Covers prompts that MainActivity raises itself. The first test launches against the shared
 * server and reads the last permission request from the Robolectric shadow. The second builds its
 * own StubServer through CamerasTabTest.serverWith, edits the data to add a degraded health entry
 * and to empty the control-system versions, then logs in and loads. It waits for the banner text
 * and the location AlertDialog, accepts the dialog and checks the stored flag. Its server is
 * stopped in finally, so a failing assertion does not leave it running.
 */
package ru.quadenex.videocomfort.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import unnamed.LocationPreferences;
import unnamed.PreferencesStorage;

/**
 * What MainActivity itself asks and shows: the notification permission, the service-health banner
 * and the location question.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPromptsTest {

    @Test
    public void theAppAsksForTheNotificationPermissionAtStart() {
        AppUnderTest.pointAppAt(AppUnderTest.server());
        MainActivity activity = AppUnderTest.launch();

        // Only the latest request is returned, so POST_NOTIFICATIONS must be part of that one
        // request.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void aServiceProblemShowsItsBannerAndTheLocationQuestionIsAnswered() throws Exception {
        // The lambda edits the server's JSON data; health is an object holding a status and the
        // message the banner is expected to show.
        StubServer server = CamerasTabTest.serverWith(data -> {
            JsonObject health = new JsonObject();
            health.addProperty("status", "degraded");
            health.addProperty("message", "The archive is slow today");
            data.add("health", health);
            // The app is up to date: an update prompt would be the one screen the launch adds.
            data.add("control_system_versions", new com.google.gson.JsonArray());
        });
        try {
            PreferencesStorage preferences = new PreferencesStorage(RuntimeEnvironment.getApplication());
            // Removed before loading, because the location question is expected to show only while
            // this key is absent.
            preferences.remove("location_tracking_prominent_disclosure");
            MainActivity activity = CamerasTabTest.logInAndLoad(server);

            AppUnderTest.waitUntil("the banner shows", () -> AppUnderTest.visibleTexts(activity).contains("The archive is slow today"));
            // The latest dialog alone could be some other AlertDialog, so its message is also
            // matched in the visible texts.
            AppUnderTest.waitUntil("the location question shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.dialog_make_location_tracking_message)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the positive button's handlers run before the preference is read.
            AppUnderTest.idle();
            // getOptionalFlag yields a Boolean; comparing it with Boolean.TRUE makes a null value
            // fail the test.
            assertEquals(Boolean.TRUE, new LocationPreferences(preferences).getOptionalFlag());
        } finally {
            // Stops this test's own server; the shared one from AppUnderTest.server() is not
            // touched.
            server.stop();
        }
    }
}
