/*
 * Drives the presets screen, and the PTZ save on the video screen, through the running app against
 * a separate stub server. Each test starts its own server and stops it in a finally block, then
 * logs in and loads. It navigates with generated arguments or directions. Checks go through the
 * visible texts, the current fragment and direct JSON requests to the server, which holds the
 * outcome of the taps.
 */
package ru.quadenex.videocomfort.screens.camera.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import unnamed.CameraPositionsFragmentArgs;
import unnamed.ReplaceVideoFragmentDirections;

/**
 * The PTZ presets screen from the app's start: opened by the route the PTZ panel sends
 * (action_open_positions with the camera's uid and tokens), it lists the camera's stored
 * positions and a tap moves the camera there and closes the screen. On the video screen a preset
 * is named in the field the PTZ panel's name mode shows and saved from the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetsScreenTest {

    @Test
    public void aPresetIsListedAndATapMovesTheCameraThere() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            // Points the app at this server before logging in, which the second test does not do.
            AppUnderTest.pointAppAt(server);
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            // The camera's tokens are read from the server itself, so the navigation arguments
            // match what the server issued for this camera.
            JsonObject camera = get(server, "v1/user/cameras/cam-porch.json").getAsJsonObject("camera");

            activity.navigateToWithArgs(R.id.action_open_positions, new CameraPositionsFragmentArgs.Builder("cam-porch",
                    camera.get("cdn_token").getAsString(), camera.get("utoken").getAsString()).build().toBundle());
            AppUnderTest.waitUntil("the presets screen lists Gate", () -> AppUnderTest.visibleTexts(activity).contains("Gate"));
            // After a rotation the list is shown and tapped again.
            MainActivity rotated = AppUnderTest.rotate();
            AppUnderTest.waitUntil("the rotated screen lists Gate", () -> AppUnderTest.visibleTexts(rotated).contains("Gate"));

            RecyclerView list = rotated.findViewById(R.id.position_recycler_view);
            // Child 0 is the first listed preset, Gate on this server.
            list.getChildAt(0).performClick();
            AppUnderTest.waitUntil("the screen closes", () -> !(AppUnderTest.currentScreen(rotated) instanceof CameraPositionsFragment));
            // The server keeps the camera's position; a preset saved now records it.
            send(server, "POST", "v1/user/cameras/cam-porch/ptz_positions.json", "{\"ptz_position\":{\"name\":\"Now\"}}");
            // Index 1 is the preset just posted, after Gate. Its position_id reflects the position
            // the server kept from the tap.
            JsonObject saved = get(server, "v1/user/cameras/cam-porch/ptz_positions.json").getAsJsonArray("ptz_positions")
                    .get(1).getAsJsonObject().getAsJsonObject("position");
            assertEquals(1, saved.get("position_id").getAsInt());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPresetIsNamedOnTheVideoScreenAndSaved() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            activity.navigateToDirections(ReplaceVideoFragmentDirections.actionReplaceVideoFragment().setCameraUid("cam-porch"));
            AppUnderTest.waitUntil("the PTZ panel shows", () -> activity.findViewById(R.id.ptz) != null && activity.findViewById(R.id.ptz).isShown());

            // The wait below relies on this tap: afterwards the save action gains a click
            // listener.
            activity.findViewById(R.id.zoom_reset).performClick();
            AppUnderTest.waitUntil("the save action can be tapped", () -> activity.findViewById(R.id.save) != null
                    && activity.findViewById(R.id.save).hasOnClickListeners());
            // Advances the app's clock by 500 ms before the name field is checked.
            AppUnderTest.runFor(500);
            EditText name = activity.findViewById(R.id.camera_options_level);
            assertTrue("the name field shows", name.isShown());
            name.setText("Door");
            activity.findViewById(R.id.save).performClick();
            // Each poll asks the server again, and a failed request counts as not yet instead of
            // failing the test.
            AppUnderTest.waitUntil("the server holds the preset", () -> {
                try {
                    return get(server, "v1/user/cameras/cam-porch/ptz_positions.json").toString().contains("\"Door\"");
                } catch (Exception e) {
                    return false;
                }
            });
        } finally {
            server.stop();
        }
    }

    /**
     * Thin wrappers over AppUnderTest that keep the server calls short in the tests.
     */
    private static JsonObject get(StubServer server, String path) throws Exception {
        return AppUnderTest.get(server, path);
    }

    private static JsonObject send(StubServer server, String method, String path, String body) throws Exception {
        return AppUnderTest.send(server, method, path, body);
    }
}
