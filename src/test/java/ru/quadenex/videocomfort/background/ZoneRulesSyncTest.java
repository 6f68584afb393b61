package ru.quadenex.videocomfort.background;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.utility.PermissionHelper;

/**
 * The zone rules sync (GeoRulesInteractor, MainViewModel.syncCameras) from the app's start: once
 * the app is entered, the rules of the user's cameras are fetched and, when there are some, the
 * location permission is asked for (its rationale first). The interactor syncs once per profile
 * email in a process (a static), so the test's account has an email of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneRulesSyncTest {

    /** The stand-in's data with a zone rule (id 1) on cam-porch. */
    static void withZoneRule(JsonObject data) {
        data.getAsJsonArray("zone_rules").add(JsonParser.parseString("{\"id\": 1, \"camera_uid\": \"cam-porch\", \"name\": \"Home\","
                + " \"lat\": 55.751, \"lng\": 37.618, \"radius\": 200, \"enter\": {\"pushes\": \"on\"}, \"leave\": {\"pushes\": \"off\"}}"));
    }

    @Test
    public void afterLogInTheCamerasZoneRulesAreSyncedAndTheLocationPermissionIsAsked() throws Exception {
        StubServer server = CamerasTabTest.serverWith(data -> {
            withZoneRule(data);
            data.getAsJsonObject("profile").addProperty("email", "geo" + System.nanoTime() + "@example.com");
        });
        try {
            // Foreground location not granted yet: Robolectric grants the app each permission its manifest asks for.
            PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
            app.requestedPermissions = Arrays.stream(app.requestedPermissions).filter(p -> !Arrays.asList(PermissionHelper.foregroundGeoPermissions()).contains(p)).toArray(String[]::new);
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            AppUnderTest.waitUntil("the rationale shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.permissions_rationale_message)));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppUnderTest.waitUntil("the location permission is asked", () -> shadowOf(activity).getLastRequestedPermission() != null
                    && Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        } finally {
            server.stop();
        }
    }
}
