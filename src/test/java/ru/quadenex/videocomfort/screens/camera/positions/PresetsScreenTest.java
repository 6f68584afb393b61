package ru.quadenex.videocomfort.screens.camera.positions;

import static org.junit.Assert.assertEquals;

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

/**
 * The PTZ presets screen from the app's start: opened by the route the PTZ panel sends
 * (action_open_positions with the camera's uid and tokens), it lists the camera's stored
 * positions and a tap moves the camera there and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetsScreenTest {

    @Test
    public void aPresetIsListedAndATapMovesTheCameraThere() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            AppUnderTest.pointAppAt(server);
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            JsonObject camera = get(server, "v1/user/cameras/cam-porch.json").getAsJsonObject("camera");

            activity.navigateToWithArgs(R.id.action_open_positions, new CameraPositionsFragmentArgs.Builder("cam-porch",
                    camera.get("cdn_token").getAsString(), camera.get("utoken").getAsString()).build().toBundle());
            AppUnderTest.waitUntil("the presets screen lists Gate", () -> AppUnderTest.visibleTexts(activity).contains("Gate"));

            RecyclerView list = activity.findViewById(R.id.position_recycler_view);
            list.getChildAt(0).performClick();
            AppUnderTest.waitUntil("the screen closes", () -> !(AppUnderTest.currentScreen(activity) instanceof CameraPositionsFragment));
            // The server keeps the camera's position; a preset saved now records it.
            send(server, "POST", "v1/user/cameras/cam-porch/ptz_positions.json", "{\"ptz_position\":{\"name\":\"Now\"}}");
            JsonObject saved = get(server, "v1/user/cameras/cam-porch/ptz_positions.json").getAsJsonArray("ptz_positions")
                    .get(1).getAsJsonObject().getAsJsonObject("position");
            assertEquals(1, saved.get("position_id").getAsInt());
        } finally {
            server.stop();
        }
    }

    private static JsonObject get(StubServer server, String path) throws Exception {
        return AppUnderTest.get(server, path);
    }

    private static JsonObject send(StubServer server, String method, String path, String body) throws Exception {
        return AppUnderTest.send(server, method, path, body);
    }
}
