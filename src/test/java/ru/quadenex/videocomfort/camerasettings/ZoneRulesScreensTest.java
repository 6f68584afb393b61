/*
 * Drives the app under Robolectric from login to a camera's geozone rules, against a server seeded
 * with two rules on cam-porch. openRules logs in, sets cam-porch as the settings camera, opens the
 * settings hub and clicks its rules row to reach RulesOfWorkFragment. Each test then works the
 * screens by clicks and polls the server's rule JSON through serverRule until the expected change
 * appears. One server instance is shared by every test in the class and is stopped after the last
 * one.
 */
package ru.quadenex.videocomfort.camerasettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;

/**
 * A camera's geozone rules from the app's start: the hub's rules row opens the list of
 * the camera's rules at the stand-in server; a rule is added with the chosen location, and one is
 * edited, each checked at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneRulesScreensTest {

    /**
     * Created lazily by the first openRules and reused by later tests, so what one test saved can
     * still be there for the next. stopServer resets it to null.
     */
    private static StubServer server;

    /** Two rules on the porch camera. */
    private static void data(JsonObject data) {
        // The seed JSON must already hold a zone_rules array; getAsJsonArray gives null for a
        // missing member, and the add calls would then throw.
        JsonArray rules = data.getAsJsonArray("zone_rules");
        // Home's leave switches are all off.
        rules.add(JsonParser.parseString("{\"id\": 1, \"camera_uid\": \"cam-porch\", \"name\": \"Home\", \"lat\": 55.751, \"lng\": 37.618,"
                + " \"radius\": 200, \"enter\": {\"pushes\": \"on\", \"transmission\": \"on\"}, \"leave\": {\"pushes\": \"off\", \"transmission\": \"off\"}}"));
        // Office has both panels fully on; the edit test relies on its leave pushes staying "on".
        rules.add(JsonParser.parseString("{\"id\": 2, \"camera_uid\": \"cam-porch\", \"name\": \"Office\", \"lat\": 55.7, \"lng\": 37.5,"
                + " \"radius\": 300, \"enter\": {\"pushes\": \"on\", \"transmission\": \"on\"}, \"leave\": {\"pushes\": \"on\", \"transmission\": \"on\"}}"));
    }

    @AfterClass
    public static void stopServer() {
        // The null check keeps this from throwing when no test in the class ever opened the rules.
        if (server != null) server.stop();
        server = null;
    }

    /** Log-in, the hub for cam-porch as the Video screen opens it, then its rules row. */
    private static MainActivity openRules() throws Exception {
        if (server == null) server = CamerasTabTest.serverWith(ZoneRulesScreensTest::data);
        // The app must be pointed at the server before logInAndLoad signs in.
        AppUnderTest.pointAppAt(server);
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        // Takes cam-porch from the cameras the login loaded and stores it in the service locator
        // before the hub opens. findFirst().get() throws NoSuchElementException if the server did
        // not return that camera.
        CameraSettingsScreensTest.serviceLocator().camera = App.Companion.getInject().getEventBus().getCameras().stream()
                .filter(c -> "cam-porch".equals(c.getUid())).findFirst().get();
        activity.navigateToWithArgs(R.id.settings_dialog, null);
        AppUnderTest.waitUntil("the hub shows the camera's name", () -> {
            // Runs on every poll, so a location-tracking offer is answered whenever it appears
            // during the wait.
            CameraSettingsScreensTest.answerLocationTrackingOffer();
            // Both conditions are needed: the hub must be current, and its name text must be
            // filled with the camera's data.
            return AppUnderTest.currentScreen(activity) instanceof SettingsBaseFragment
                    && ((TextView) activity.findViewById(R.id.nameText)).getText().length() > 0;
        });
        activity.findViewById(R.id.editRow).performClick();
        AppUnderTest.waitUntil("the rules list shows", () -> AppUnderTest.currentScreen(activity) instanceof RulesOfWorkFragment);
        return activity;
    }

    /** The porch camera's rule of that name at the server, or null. */
    private static JsonObject serverRule(String name) {
        try {
            // Fetches the rules afresh on each call, so polls see the latest server state; the
            // first rule whose name matches exactly is returned.
            for (JsonElement rule : AppUnderTest.get(server, "v1/user/cameras/cam-porch/zone_rules.json").getAsJsonArray("zone_rules")) {
                if (name.equals(rule.getAsJsonObject().get("name").getAsString())) return rule.getAsJsonObject();
            }
        } catch (Exception e) {
            // A failed fetch or parse gives null instead of throwing, so a waitUntil poll keeps
            // retrying.
            return null;
        }
        return null;
    }

    @Test
    public void theListShowsTheCamerasRulesFromTheServer() throws Exception {
        MainActivity activity = openRules();
        CamerasTabTest.waitForText(activity, "Home");
        CamerasTabTest.waitForText(activity, "Office");
    }

    @Test
    public void aRuleIsAddedWithTheChosenLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Location access granted: the chooser asks without a rationale.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.93);
        here.setLongitude(30.31);
        // Gives the GPS provider a last known fix at 59.93, 30.31 for the chooser to use as the
        // current location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity activity = openRules();
        CamerasTabTest.waitForText(activity, "Office");
        activity.findViewById(R.id.button_add_rule).performClick();
        AppUnderTest.waitUntil("the new rule shows", () -> AppUnderTest.currentScreen(activity) instanceof RuleSettingFragment);
        // Saving a new rule leads to the location chooser before anything is sent.
        activity.findViewById(R.id.button_save).performClick();
        AppUnderTest.waitUntil("the location chooser shows", () -> AppUnderTest.currentScreen(activity) instanceof SelectLocationFragment);
        // Waits for the image to lose its selected state, which this test takes to mean the
        // current location has been found.
        AppUnderTest.waitUntil("the current location is found", () -> !activity.findViewById(R.id.image).isSelected());
        ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(0).performClick();
        // The new rule is named after its coordinates. The 1e-4 tolerance absorbs rounding of the
        // stored latitude, and each poll fetches the rules twice.
        AppUnderTest.waitUntil("the rule at the server", () -> serverRule("59.93, 30.31") != null
                && Math.abs(serverRule("59.93, 30.31").get("lat").getAsDouble() - 59.93) < 1e-4);
        // A geofence is made only for a rule with a radius.
        assertTrue(serverRule("59.93, 30.31").get("radius").getAsInt() > 0);
        AppUnderTest.waitUntil("back on the list", () -> AppUnderTest.currentScreen(activity) instanceof RulesOfWorkFragment);
        // The list must show the new rule by its coordinate name once the app has returned to it.
        CamerasTabTest.waitForText(activity, "59.93, 30.31");
    }

    @Test
    public void aRuleIsEditedTransmissionOffTurnsItsPushesOff() throws Exception {
        MainActivity activity = openRules();
        CamerasTabTest.waitForText(activity, "Office");
        RecyclerView list = activity.findViewById(R.id.list);
        // Only laid-out child rows are scanned, so the Office row must be visible on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.text);
            if (text != null && "Office".contentEquals(text.getText())) text.performClick();
        }
        AppUnderTest.waitUntil("the rule shows", () -> AppUnderTest.currentScreen(activity) instanceof RuleSettingFragment);
        View enter = activity.findViewById(R.id.enter_panel);
        enter.findViewById(R.id.switch_transmission).performClick();
        // Turning transmission off in the enter panel must switch that panel's pushes off at once.
        assertFalse(((CompoundButton) enter.findViewById(R.id.switch_pushes)).isChecked());
        // Leaving the rule screen is what sends the edit to the server.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppUnderTest.waitUntil("the change at the server", () -> {
            JsonObject rule = serverRule("Office");
            // Enter must be off for both transmission and pushes, while leave pushes keep their
            // seeded "on", so the edit touched only the enter panel.
            return rule != null && "off".equals(rule.getAsJsonObject("enter").get("transmission").getAsString())
                    && "off".equals(rule.getAsJsonObject("enter").get("pushes").getAsString())
                    && "on".equals(rule.getAsJsonObject("leave").get("pushes").getAsString());
        });
        AppUnderTest.waitUntil("back on the list", () -> AppUnderTest.currentScreen(activity) instanceof RulesOfWorkFragment);
    }
}
