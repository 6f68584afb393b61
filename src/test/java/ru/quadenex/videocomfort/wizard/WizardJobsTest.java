/*
 * Robolectric tests of the wizard's step machine and the network calls its steps make, against one
 * StubServer shared by the whole class. tap repeats a step's navigation: it looks up an event's
 * target in the current state, then selects the model holding that state. Routes through the
 * bundled catalogue are traced state by state, and every state of both catalogues is checked to
 * open a known step with buttons that lead to known steps. Further tests check the catalogue
 * download and its pictures, the RTSP check-and-create interactor, attaching by serial number and
 * by QR token, and the RTSP permission request with and without a session.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import io.swagger.server.network.models.ResponseOkType;
import io.swagger.server.network.models.UserCamerasAttachParamsType;
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl;
import io.swagger.server.rxapi.UsercamerasApi;
import io.swagger.server.network.models.RtspCheckType;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractorImpl;
import kotlin.Unit;
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import unnamed.CheckCameraRequest;
import unnamed.CreateQrTokenRequest;
import unnamed.PreferencesStorage;
import unnamed.RtspRepositoryImpl;
import unnamed.WizardDownloader;

/**
 * The add-camera wizard's step machine on the app's own catalogue classes: the
 * bundled catalogue, and the one the stand-in server serves at v1/wizard/api.json.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardJobsTest {

    /** The state names WizardFragment.navigateToStep opens a step class for (plus "watching"). */
    static final Set<String> STEP_NAMES = new HashSet<>(Arrays.asList(
            "already-have", "check-rtsp", "choose-cam", "wf-eth-choose-type", "wf-step4", "wf-step3",
            "success", "success-rtsp", "reset", "search-qr", "search-serial", "serial", "serial-error",
            "wf-already-connected", "start", "start-rtsp", "wf-step2", "wf-error-cam-said", "wf-error",
            "wf-step1", "watching"));

    /** Steps whose navigateTo acts only on a "visible" (flag 2) action. */
    static final Set<String> CHECKING_STEPS = new HashSet<>(Arrays.asList(
            "wf-step2", "wf-step3", "serial", "serial-error", "start-rtsp"));

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Started once for the class in startServer, so cameras attached in one test stay on the
     * server for the rest.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** One tap as WizardFragment.navigateTo does it: look the event up, then switch the model. */
    static String tap(DeviceCatalog catalog, String event) {
        String target = catalog.getCurrentModel().getCurrentState().findTransitionTarget(event);
        assertNotNull("no transition for " + event + " in "
                + catalog.getCurrentModel().getCurrentState().getName(), target);
        // "watching" names no catalogue state, so it is returned without selecting a model and the
        // current state stays as it was.
        if (!"watching".equals(target)) {
            catalog.selectModelWithState(target);
            assertEquals(target, catalog.getCurrentModel().getCurrentState().getName());
        }
        return target;
    }

    @Test
    public void bundledCatalogueLeadsThroughWiFiSerialAndRtspSteps() {
        DeviceCatalog catalog = DeviceCatalog.load(new AssetSource(context));
        assertEquals("start", catalog.getCurrentModel().getCurrentState().getName());

        // Wi-Fi: start, interface, prepare, SSID and password, QR code, search, result
        for (String event : new String[]{"next", "wifi", "next", "next", "next", "next"}) {
            tap(catalog, event);
        }
        assertEquals("search-qr", catalog.getCurrentModel().getCurrentState().getName());
        assertEquals("wf-error", tap(catalog, "error"));
        assertEquals("wf-error-cam-said", tap(catalog, "cam-said"));
        assertEquals("wf-step1", tap(catalog, "retry"));

        // by serial number, through its error
        catalog.selectModelWithState("wf-eth-choose-type");
        assertEquals("wf-already-connected", tap(catalog, "ethernet"));
        assertEquals("serial", tap(catalog, "next"));
        assertEquals("search-serial", tap(catalog, "next"));
        assertEquals("serial-error", tap(catalog, "error"));
        // From "serial-error", "next" goes back to the search by serial number.
        assertEquals("search-serial", tap(catalog, "next"));
        assertEquals("success", tap(catalog, "connected"));
        assertEquals("watching", tap(catalog, "done"));

        // choose another model: the RTSP range
        catalog.selectModelWithState("choose-cam");
        DeviceCatalog.ModelRange rtsp = null;
        for (DeviceCatalog.ModelRange range : catalog.getModelRanges()) {
            // If several ranges are RTSP ones, the last is kept.
            if (range.isRtspCamera()) rtsp = range;
        }
        assertNotNull(rtsp);
        catalog.setCurrentModel(rtsp);
        // The range is made current first, then its initial state is selected.
        catalog.selectModelWithState(rtsp.getInitialState());
        assertEquals("check-rtsp", tap(catalog, "check"));
        assertEquals("start-rtsp", tap(catalog, "error"));
        assertEquals("check-rtsp", tap(catalog, "check"));
        assertEquals("success-rtsp", tap(catalog, "connected"));
    }

    @Test
    public void serverCatalogueIsDownloadedWithItsPicturesAndWinsOverTheBundledOne() throws Exception {
        // The environment preference is set to the server's URLs before the download runs.
        new PreferencesStorage(context).putString("environment_pref", new Gson().toJson(
                new Environment(1, "local", server.baseUrl(), server.intercomUrl())));

        // runCleanup emits Unit on success; blockingFirst rethrows any error and fails the test.
        assertEquals(Unit.INSTANCE, new WizardDownloader(context).runCleanup().blockingFirst());

        DeviceCatalog stored = DeviceCatalog.load(new WizardFileStorage(context));
        DeviceCatalog bundled = DeviceCatalog.load(new AssetSource(context));
        assertEquals("2", stored.getString("version"));
        // A positive compareTo places the downloaded catalogue above the bundled one.
        assertTrue(stored.compareTo(bundled) > 0);
        // the pictures the catalogue names are stored beside it, and its items point at them
        String picture = stored.getBoxes().get(0).getImageUri();
        // File(URI) accepts only file: URIs, so the scheme is checked first for a readable
        // failure.
        assertTrue(picture, picture.startsWith("file:"));
        assertTrue(new File(new URI(picture)).length() > 0);
        String iface = stored.getModelRanges().get(0).getInterfaces().get(0).getImageUri();
        assertTrue(new File(new URI(iface)).length() > 0);

        // a second run finds nothing newer and keeps what it has
        assertEquals(Unit.INSTANCE, new WizardDownloader(context).runCleanup().blockingFirst());
        assertEquals("2", DeviceCatalog.load(new WizardFileStorage(context)).getString("version"));
    }

    @Test
    public void everyCatalogueStateOpensAStepAndEveryButtonLeadsSomewhere() throws Exception {
        // The second catalogue is built directly from the server's JSON, fetched by URL rather
        // than through the downloader, with file storage beside it.
        for (DeviceCatalog catalog : new DeviceCatalog[]{
                DeviceCatalog.load(new AssetSource(context)),
                new DeviceCatalog(new WizardFileStorage(context), new JSONObject(new String(
                        IOUtils.toByteArray(new URL(server.baseUrl() + "v1/wizard/api.json")),
                        StandardCharsets.UTF_8)))}) {
            for (DeviceCatalog.ModelRange range : catalog.getModelRanges()) {
                assertTrue(STEP_NAMES.contains(range.getInitialState()));
                for (DeviceCatalog.BoxInfo state : range.getStates()) {
                    assertTrue(state.getName(), STEP_NAMES.contains(state.getName()));
                    if (CHECKING_STEPS.contains(state.getName())) {
                        // these steps check their input (or fetch the QR token) only for the
                        // footer's forward action, the item named like R.string.action_exit
                        WizardItem forward = state.findContentByName(context.getString(ru.quadenex.videocomfort.R.string.action_exit));
                        assertNotNull(state.getName(), forward);
                        assertNotNull(state.getName(), state.findTransitionTarget(forward.getEvent()));
                    }
                    for (WizardItem item : state.getContent()) {
                        // Items without an event are not buttons and are skipped.
                        if (item.getEvent() != null) {
                            String to = state.findTransitionTarget(item.getEvent());
                            assertNotNull(state.getName() + ": " + item.getEvent(), to);
                            assertTrue(to, STEP_NAMES.contains(to));
                        }
                    }
                }
            }
        }
    }

    @Test
    public void rtspCameraIsCheckedPolledUntilOkAndCreated() throws Exception {
        StubApi api = new StubApi(server);
        RtspRepositoryImpl repository = new RtspRepositoryImpl(api.userApiRepository());
        RtspInteractorImpl interactor = new RtspInteractorImpl(repository);
        String url = "rtsp://10.0.0.7:554/stream1";

        // The check is started first; reading it at once still gives "pending", so downloadFile
        // has to poll.
        ResponseOkType started = interactor.downloadImage(url).blockingFirst();
        assertNotNull(started);
        RtspCheckType pending = repository.readCheck(url).blockingFirst();
        assertEquals("pending", pending.getStatus());

        // RxJavaPlugins is not changed in this class, so this blocks through real poll delays
        // until the server's check reports "ok".
        String uid = interactor.downloadFile("Gate", url).blockingFirst();
        assertTrue(uid.length() > 0);
        com.google.gson.JsonObject camera = api.get("v1/user/cameras/" + uid + ".json").getAsJsonObject("camera");
        assertEquals("Gate", camera.get("name").getAsString());
        assertEquals(url, camera.get("rtsp_url").getAsString());

        // a URL that is no RTSP stream: the check fails and no camera is made
        interactor.downloadImage("http://10.0.0.7/stream").blockingFirst();
        try {
            interactor.downloadFile("Bad", "http://10.0.0.7/stream").blockingFirst();
            fail("created a camera for a failed check");
        } catch (RuntimeException expected) {
            // The failed check surfaces as a RuntimeException whose message carries the 422
            // status.
            assertTrue(String.valueOf(expected.getMessage()), expected.getMessage().contains("422"));
        }
    }

    @Test
    public void cameraIsAttachedBySerialNumberAndByQrTokenOnceOnly() throws Exception {
        StubApi api = new StubApi(server);
        UserCamerasApiRepositoryImpl cameras = new UserCamerasApiRepositoryImpl(api.service(UsercamerasApi.class));

        // serial number entry, then search by serial number
        String uid = cameras.userCamerasAttach(new UserCamerasAttachParamsType("QX7000001", null, null, 180, null))
                .blockingFirst().getResponseCameraUid().getCameraUid();
        assertEquals("QX7000001", api.get("v1/user/cameras/" + uid + ".json").getAsJsonObject("camera").get("sn").getAsString());
        try {
            cameras.userCamerasAttach(new UserCamerasAttachParamsType("QX7000001", null, null, 180, null)).blockingFirst();
            fail("attached a camera twice");
        } catch (RuntimeException e) {
            // the step shows the server's "base" message instead of trying again
            assertNotNull(ErrorResponse.getInstance(new Gson(), e).getMessage("base"));
        }

        // QR code: the prepare step fetches the registration token the code carries; it attaches
        // the camera
        String token = new CreateQrTokenRequest(api.service(io.swagger.server.api.UserApi.class)).execute();
        // The registration token goes in the third position, with no serial number.
        String byQr = cameras.userCamerasAttach(new UserCamerasAttachParamsType(null, null, token, 180, null))
                .blockingFirst().getResponseCameraUid().getCameraUid();
        assertNotNull(api.get("v1/user/cameras/" + byQr + ".json").getAsJsonObject("camera"));
    }

    @Test
    public void choosingAnRtspCameraAsksWhetherTheAccountMayAttachOne() throws Exception {
        StubApi api = new StubApi(server);
        assertEquals(Boolean.TRUE, new CheckCameraRequest(api.service(io.swagger.server.api.UserApi.class))
                .execute().isCanAttachRoseCamera());

        // without a session the request fails (the step shows the error instead of going on)
        io.swagger.server.ApiClient anonymous = new io.swagger.server.ApiClient();
        anonymous.getAdapterBuilder().baseUrl(server.baseUrl());
        try {
            new CheckCameraRequest(anonymous.createService(io.swagger.server.api.UserApi.class)).execute();
            fail("checks read without a session");
        } catch (IllegalStateException expected) {
            // The request's failure arrives as an IllegalStateException whose message names the
            // 401 status.
            assertTrue(expected.getMessage().contains("401"));
        }
    }
}
