package ru.quadenex.videocomfort.mycameras;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.swagger.server.model.UserCamerasUpdateBody;
import io.swagger.server.rxapi.UsercamerasApi;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;

/**
 * The server's event stream from the app's start: MainActivity opens the socket at
 * settings ws.websockets_url with a token of v1/websocket_tokens.json, and a camera changed
 * elsewhere (here through the API with another session) shows changed in the Cameras tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraStreamTest {

    @Test
    public void aCameraRenamedElsewhereShowsRenamedInTheListWithoutARefresh() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            CamerasTabTest.waitForText(activity, "Neighbour's gate");

            String otherSession = AppUnderTest.sessionToken(server, "demo@example.com", "demo1234");
            AppUnderTest.apiClient(server, otherSession).createService(UsercamerasApi.class)
                    .userCamerasUpdate("cam-shared", new UserCamerasUpdateBody().name("Gate")).blockingFirst();

            CamerasTabTest.waitForText(activity, "Gate");
            assertTrue(AppUnderTest.visibleTexts(activity).toString(),
                    !AppUnderTest.visibleTexts(activity).contains("Neighbour's gate"));
        } finally {
            server.stop();
        }
    }
}
