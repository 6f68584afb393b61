/*
 * Exercises the preset logic below the UI. setUp starts a fresh stub server, gets a session token
 * for the demo account, and builds a PtzInteractor over the generated camera API client. Tests
 * call the interactor's Rx methods and block on them. They read the list back through names to see
 * what the server holds.
 */
package ru.quadenex.videocomfort.screens.camera.positions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.swagger.server.ApiClient;
import io.swagger.server.network.models.PtzPosition;
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.data.exception.local.ptz.EmptyCameraPositionNameException;
import unnamed.AndroidResourceProvider;
import unnamed.PtzInteractor;
import unnamed.UserCamerasServiceImpl;

/** PTZ presets against the stand-in server: list, save, go to, delete, and the name check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PtzPresetsTest {

    private static final String CAMERA = "cam-porch";

    private StubServer server;
    private PtzInteractor ptz;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so every test starts from the same single preset.
        server = StubServer.start(0);
        ApiClient client = AppUnderTest.apiClient(server, AppUnderTest.sessionToken(server, "demo@example.com", "demo1234"));
        ptz = new PtzInteractor(new UserCamerasServiceImpl(new UserCamerasApiRepositoryImpl(
                client.createService(io.swagger.server.rxapi.UsercamerasApi.class))),
                new AndroidResourceProvider(RuntimeEnvironment.getApplication()), true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Blocks on the first emission of the index call and keeps the names in the server's order.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (PtzPosition p : ptz.userCamerasPtzPositionsIndex(CAMERA).blockingFirst().getPtzPositions()) {
            out.add(p.getName());
        }
        return out;
    }

    @Test
    public void presetsAreSavedListedVisitedAndDeleted() {
        assertEquals(java.util.Collections.singletonList("Gate"), names());

        // A saved preset is appended after the existing one.
        ptz.savePosition(CAMERA, "Door").blockingAwait();
        assertEquals(java.util.Arrays.asList("Gate", "Door"), names());

        // Index 1 is Door. Its server id is needed for both the move and the delete.
        PtzPosition door = ptz.userCamerasPtzPositionsIndex(CAMERA).blockingFirst().getPtzPositions().get(1);
        // Only completion is checked here; a failure would throw from blockingAwait.
        ptz.goToPosition(CAMERA, door.getId()).blockingAwait();

        ptz.userCamerasPtzPositionsDelete(CAMERA, door.getId()).blockingAwait();
        assertEquals(java.util.Collections.singletonList("Gate"), names());
    }

    @Test
    public void aPresetNeedsANameAndACamera() {
        // On a Completable, blockingGet returns the error instead of throwing it, or null when the
        // call completed.
        Throwable empty = ptz.savePosition(CAMERA, "").blockingGet();
        assertTrue(empty instanceof EmptyCameraPositionNameException);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ptz_position_name_empty),
                empty.getMessage());

        // Without a camera the uid is reported first, even with no name either.
        Throwable noCamera = ptz.savePosition(null, null).blockingGet();
        assertTrue(noCamera instanceof IllegalStateException);
        assertTrue(noCamera.getMessage().contains("cameraUid"));
        // Neither refused save reached the server.
        assertEquals(java.util.Collections.singletonList("Gate"), names());
    }
}
