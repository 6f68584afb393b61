package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import unnamed.AppPreferences2;

/**
 * The video screen from the app's start: a camera opened from the Cameras list plays live with
 * the streamer token the server issued for it, handed to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    @Test
    public void aCameraFromTheListPlaysLiveWithTheServersStreamerToken() throws Exception {
        StubServer server = CamerasTabTest.serverWith(CamerasTabTest::ownerRole);
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            CamerasTabTest.waitForText(activity, "Neighbour's gate");
            CamerasTabTest.row(activity, R.id.items_recycler, "Neighbour's gate").findViewById(R.id.thumbnail).performClick();

            AppUnderTest.waitUntil("the video screen shows the camera",
                    () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment && playerValues(activity) != null
                            && playerValues(activity).getString("token") != null);
            Bundle values = playerValues(activity);
            JsonObject camera = get(server, "v1/user/cameras/cam-shared.json").getAsJsonObject("camera");
            assertEquals(camera.get("streamer_token").getAsString(), values.getString("token"));
            assertEquals(camera.get("utoken").getAsString(), values.getString("utoken"));
            assertEquals("live", values.getString("start"));
            assertTrue(contentUrl(activity), contentUrl(activity).contains("cam-shared"));
        } finally {
            server.stop();
        }
    }

    /** What the video screen handed the native player for its next start (vckit Player's values). */
    static Bundle playerValues(MainActivity activity) {
        return (Bundle) field(nativePlayer(activity), "mValues");
    }

    static String contentUrl(MainActivity activity) {
        return (String) field(nativePlayer(activity), "mContentUrl");
    }

    private static Object nativePlayer(MainActivity activity) {
        VideoPlayer view = activity.findViewById(R.id.player);
        return view == null ? null : field(view, "player");
    }

    private static Object field(Object owner, String name) {
        if (owner == null) return null;
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject get(StubServer server, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer token=" + AppPreferences2.getToken());
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
