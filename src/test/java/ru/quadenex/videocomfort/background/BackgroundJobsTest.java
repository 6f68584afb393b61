/*
 * Exercises the app's receivers and services through Robolectric against a StubServer seeded with
 * a zone rule. The environment preference points at that server and the demo account is logged in.
 * Geofence tests hand GeofenceIntentService a built intent, then poll the server's event list over
 * a plain HttpURLConnection until the expected trigger appears. The other tests send broadcasts,
 * idle the main looper, and then inspect static app state, the default time zones or the
 * notification channels. The time-zone receiver changes process-wide defaults, so the Java and
 * Joda defaults are captured when the test object is constructed and restored in tearDown.
 */
package ru.quadenex.videocomfort.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.broadcast.CameraDeleted;
import ru.quadenex.videocomfort.broadcast.CamerasReloaded;
import ru.quadenex.videocomfort.broadcast.NewEvent;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.location.GeofenceIntentService;
import ru.quadenex.videocomfort.location.LocationUpdatesBroadcastReceiver;
import ru.quadenex.videocomfort.network.fcm.PushNotificationChannels;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;

import unnamed.LocationHandler;
import unnamed.PreferencesStorage;

/**
 * The app's background jobs, each from the app's start (App from the manifest, its graph),
 * against the stand-in server where they call it: geofence transitions reported as zone-rule
 * triggers, location updates, local camera broadcasts, the time zone change receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private App app;
    private StubServer server;
    private String token;
    /**
     * Captured once the test object is built, before any receiver can change them, so tearDown can
     * put them back.
     */
    private final TimeZone zoneBefore = TimeZone.getDefault();
    private final DateTimeZone jodaZoneBefore = DateTimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // The server comes with a zone rule added by ZoneRulesSyncTest::withZoneRule, so the
        // geofence transitions have a rule to trigger.
        server = ru.quadenex.videocomfort.mycameras.CamerasTabTest.serverWith(ZoneRulesSyncTest::withZoneRule);
        // the app talks to the environment chosen in settings, logged in as the demo account
        new PreferencesStorage(app).putString("environment_pref",
                new Gson().toJson(new Environment(1, "local", server.baseUrl(), server.intercomUrl())));
        // The token is kept for http(), which reads the recorded triggers as the logged-in user.
        token = AppUnderTest.logIn(server);
        // the robospice request service, bound as the app binds it
        AppUnderTest.bindRequestService();
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zoneBefore);
        DateTimeZone.setDefault(jodaZoneBefore);
    }

    // ------------------------------------------------------------------ geofence transitions

    @Test
    public void geofenceEnterIsReportedAsTheZoneRuleTrigger() throws Exception {
        // The request id "cam-porch 1" has two parts separated by a space; the next test shows
        // that an id without the second part reports nothing.
        handleGeofence(Geofence.GEOFENCE_TRANSITION_ENTER, "cam-porch 1");
        assertTrue(awaitTrigger("enter"));
    }

    @Test
    public void geofenceRules_exitReportsLeave_otherTransitionsAndBadIdsReportNothing() throws Exception {
        // A DWELL transition and a malformed id are sent before the EXIT. Once "leave" is
        // recorded, the event list must still hold no "enter".
        handleGeofence(Geofence.GEOFENCE_TRANSITION_DWELL, "cam-porch 1");
        handleGeofence(Geofence.GEOFENCE_TRANSITION_ENTER, "cam-porch");
        handleGeofence(Geofence.GEOFENCE_TRANSITION_EXIT, "cam-porch 1");
        assertTrue(awaitTrigger("leave"));
        String triggers = triggers();
        assertFalse(triggers, triggers.contains("\"enter\""));
    }

    // ------------------------------------------------------------------ location updates

    @Test
    public void locationUpdateReachesTheLocationHandler() {
        // A fused-provider location with fixed coordinates. The latitude is what the handler must
        // keep.
        Location location = new Location("fused");
        location.setLatitude(55.751);
        location.setLongitude(37.618);
        // An explicit intent with the PROCESS_UPDATES action and a LocationResult extra. The
        // receiver must pass the location on, after which it is readable from LocationHandler's
        // static last location.
        app.sendBroadcast(new Intent("com.google.android.gms.location.action.PROCESS_UPDATES")
                .setClass(app, LocationUpdatesBroadcastReceiver.class)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                        LocationResult.create(Collections.singletonList(location))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(LocationHandler.getLastLocation());
        assertEquals(55.751, LocationHandler.getLastLocation().getLatitude(), 1e-9);

        // another action is ignored
        Location other = new Location("fused");
        other.setLatitude(10);
        // Same receiver and extra but another action. A latitude of 10 would show through if the
        // action were not checked, yet the last location must stay at 55.751.
        app.sendBroadcast(new Intent("other").setClass(app, LocationUpdatesBroadcastReceiver.class)
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                        LocationResult.create(Collections.singletonList(other))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(55.751, LocationHandler.getLastLocation().getLatitude(), 1e-9);
    }

    // ------------------------------------------------------------------ local broadcasts

    @Test
    public void cameraBroadcastsReachTheListeningScreen() {
        // Built with the app's event bus and registered with LocalBroadcastManager under its own
        // intent filter.
        CameraBroadcastReceiver receiver = new CameraBroadcastReceiver(App.getInject().getEventBus());
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, receiver.getIntentFilter());
        List<String> heard = new ArrayList<>();
        receiver.addListener("screen", new CameraBroadcastReceiver.CameraListener() {
            @Override
            public void onChange(CameraBroadcastReceiver.CameraChange change) {
                heard.add(change.getClass().getSimpleName() + " " + change.getCameraUid());
            }

            @Override
            public void onCamerasReloaded() {
                heard.add("reloaded");
            }
        });

        // Three broadcasts, but the listener must hear only the deletion and the reload, in that
        // order; the NewEvent is not reported to it.
        new CameraDeleted().setCameraUid("cam-porch").send();
        new CamerasReloaded().send();
        new NewEvent().setBegin(1.0).setCameraUid("cam-porch").send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("DeletedChange cam-porch", "reloaded"), heard);

        // Once the listener is removed, a further reload adds nothing, so the list stays at two
        // entries.
        receiver.removeListener("screen");
        new CamerasReloaded().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
    }

    // ------------------------------------------------------------------ time zone

    @Test
    public void timeZoneChangeSetsTheDefaultZones() {
        // The new zone id travels in the "time-zone" extra. Both the Java and the Joda default
        // zones must switch to it.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", "Asia/Tokyo"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asia/Tokyo", TimeZone.getDefault().getID());
        assertEquals("Asia/Tokyo", DateTimeZone.getDefault().getID());
    }

    // ------------------------------------------------------------------ push channel selection

    @Test
    public void pushChannelRules_textSelectsChannelIgnoringCase_unknownTextMatchesNone_appCreatesEachChannel() {
        // Matching ignores case: mixed-case, upper-case and lower-case texts each select their
        // channel.
        assertEquals(PushNotificationChannels.MOVEMENTS, channelFor("Движение"));
        assertEquals(PushNotificationChannels.SWITCH_ON_OFF, channelFor("ВЫКЛЮЧЕНИЕ УСТРОЙСТВА"));
        assertEquals(PushNotificationChannels.LINE_CROSS, channelFor("пересечение линии"));
        // exact text only: no trimming, no partial match; COMMON never matches
        assertEquals(null, channelFor("движение "));
        assertEquals(null, channelFor("Движение у ворот"));
        assertFalse(PushNotificationChannels.COMMON.checkAffiliation(""));
        // Every channel must already exist once the app has started. getNotificationChannel
        // returns null for an unknown id, and the id serves as the failure message.
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (PushNotificationChannels c : PushNotificationChannels.values()) {
            assertNotNull(c.getId(), nm.getNotificationChannel(c.getId()));
        }
    }

    /**
     * Returns the first channel, in values() order, whose checkAffiliation accepts the text, or
     * null when none does.
     */
    private static PushNotificationChannels channelFor(String text) {
        for (PushNotificationChannels c : PushNotificationChannels.values()) {
            if (c.checkAffiliation(text)) return c;
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private void handleGeofence(int transition, String requestId) {
        // The builder needs a region, an expiry and transition types before it will build. The
        // transition under test travels separately, in the intent's transition extra.
        Geofence geofence = new Geofence.Builder().setRequestId(requestId)
                .setCircularRegion(55.751, 37.618, 200)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
        // The geofence list extra carries each geofence as marshalled Parcel bytes in an ArrayList
        // of byte arrays. The parcel can be recycled once marshall has copied out its bytes.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) geofence).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        Intent intent = new Intent(app, GeofenceIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
        // handleIntent runs the service's intent handling on the test thread. Any server call it
        // starts may still finish later, hence awaitTrigger.
        Robolectric.buildIntentService(GeofenceIntentService.class, intent).create().handleIntent();
    }

    /** The zone-rule trigger events the stand-in server recorded. */
    private String triggers() throws Exception {
        // Returns the raw JSON body; the callers only search it as text.
        return http("GET", "v1/user/cameras/estore_events.json?kinds=0&per_page=100", null);
    }

    /**
     * Looks for the literal "event":"<name>" in the JSON, polling every 50 ms for up to 20
     * seconds, and returns false on timeout.
     */
    private boolean awaitTrigger(String event) throws Exception {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (System.currentTimeMillis() < end) {
            if (triggers().contains("\"event\":\"" + event + "\"")) return true;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * For a status of 400 or above, the body is read from the error stream, so the failure text
     * comes back as the result instead of getInputStream throwing.
     */
    private String http(String verb, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(verb);
        if (token != null) c.setRequestProperty("Authorization", "Bearer token=" + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
