/*
 * Robolectric end-to-end tests of the add-camera wizard, launched through MainActivity and run
 * against AppUnderTest's shared server. Setup points the app at the server, launches it, waits for
 * the welcome screen, logs in and opens the wizard destination. Each test taps the current step's
 * views through step, tap and tapNext, then waits on the screen shown or on the server's camera
 * list via cameraWith. step finds the wizard step in front. The tests cover the RTSP route, a
 * rejected URL, the cable route by serial number, the Wi-Fi route up to the QR code, and
 * re-entering the wizard.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.AppPreferences2;

/**
 * The add-camera wizard from the app's start (App, MainActivity, the Cameras tab's wizard
 * destination) against the stand-in server: the user's taps on the steps' views.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardFromAppTest {

    private MainActivity activity;

    @Before
    public void openTheWizard() {
        // The app must point at the server before launch; login comes after the welcome screen
        // shows, and the wizard is opened last.
        AppUnderTest.pointAppAt(AppUnderTest.server());
        activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        AppUnderTest.logIn(AppUnderTest.server());
        activity.navigateTo(R.id.Wizard_Fragment);
        AppUnderTest.waitUntil("the wizard's start step shows", () -> step() instanceof StartFragment);
    }

    @Test
    public void rtspCameraIsChosenCheckedAndCreatedOnTheServer() throws Exception {
        // The scheme in any case, as URL schemes are.
        String url = "RTSP://10.0.0.7:554/stream" + System.nanoTime();
        chooseTheRtspCamera();

        ((EditText) step().requireView().findViewById(R.id.url_input)).setText(url);
        tapNext();
        // Polls the server's camera list until a camera carrying the URL appears.
        AppUnderTest.waitUntil("the URL is checked and the camera created", () -> cameraWith(url) != null);
        assertEquals("RTSP", cameraWith(url).get("model").getAsString());

        // Back in the Cameras tab (loaded before the wizard) the new camera is counted and listed.
        int cameras = AppUnderTest.get(AppUnderTest.server(), "v2/user/cameras.json").get("total_count").getAsInt();
        activity.findViewById(R.id.nav_tab_cameras).performClick();
        // The null check covers the tab's counter not being laid out yet.
        AppUnderTest.waitUntil("the tab counts " + cameras + " cameras",
                () -> activity.findViewById(R.id.tv_count) != null && String.valueOf(cameras).contentEquals(((TextView) activity.findViewById(R.id.tv_count)).getText()));
        CamerasTabTest.row(activity, R.id.items_recycler, cameraWith(url).get("name").getAsString());
    }

    /** Entered again after another camera model was chosen, the wizard starts at the catalogue's first range. */
    @Test
    public void theWizardEnteredAgainStartsAtTheFirstCameraRange() {
        chooseTheRtspCamera();

        // The wizard is opened again while the RTSP model is still chosen.
        activity.navigateTo(R.id.Wizard_Fragment);
        AppUnderTest.waitUntil("the wizard's start step shows", () -> step() instanceof StartFragment);
        assertEquals("QX cameras", ((TextView) step().requireView().findViewById(R.id.camera_items_range)).getText().toString());
    }

    @Test
    public void aUrlThatIsNoRtspStreamStaysOnTheUrlStep() {
        chooseTheRtspCamera();

        ((EditText) step().requireView().findViewById(R.id.url_input)).setText("http://10.0.0.7/stream");
        tapNext();
        // After the looper runs, the step must not have moved on.
        AppUnderTest.idle();
        assertTrue(step() instanceof StartRtspFragment);
        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.url_error)));
    }

    @Test
    public void cableCameraIsAttachedOnTheServerByItsSerialNumber() {
        // A unique serial keeps this run's camera apart from earlier ones.
        String serial = "QX" + System.nanoTime();
        tap("next");
        AppUnderTest.waitUntil("the connection choice shows", () -> step() instanceof ChooseNetworkInterfaceFragment);
        RecyclerView choices = step().requireView().findViewById(R.id.interface_list);
        // The list shows two choices; index 1 leads to the cable route, and index 0 in the Wi-Fi
        // test to the Wi-Fi route.
        AppUnderTest.waitUntil("the choices are laid out", () -> choices.getChildCount() == 2);
        choices.getChildAt(1).performClick();
        AppUnderTest.waitUntil("the cable step shows", () -> step() instanceof SerialNumberPrepareFragment);
        tap("next");
        AppUnderTest.waitUntil("the serial number step shows", () -> step() instanceof SerialNumberFragment);

        tapNext();
        // The step is checked straight after tapNext's idle, with no wait, so a later move would
        // go unseen here.
        assertTrue("an empty serial number is refused", step() instanceof SerialNumberFragment);
        ((EditText) step().requireView().findViewById(R.id.serial_number_input)).setText(serial);
        tapNext();
        AppUnderTest.waitUntil("the search by serial number shows", () -> step() instanceof SearchBySerialNumberFragment);
        AppUnderTest.waitUntil("the camera is attached on the server", () -> cameraWith(serial) != null);
    }

    @Test
    public void wiFiDetailsLeadThroughTheServersRegistrationTokenToTheQrCode() {
        tap("next");
        AppUnderTest.waitUntil("the connection choice shows", () -> step() instanceof ChooseNetworkInterfaceFragment);
        RecyclerView choices = step().requireView().findViewById(R.id.interface_list);
        AppUnderTest.waitUntil("the choices are laid out", () -> choices.getChildCount() == 2);
        choices.getChildAt(0).performClick();
        AppUnderTest.waitUntil("the Wi-Fi preparation shows", () -> step() instanceof WiFiPrepareFragment);
        tap("next");
        AppUnderTest.waitUntil("the Wi-Fi form shows", () -> step() instanceof WiFiFragment);

        ((EditText) step().requireView().findViewById(R.id.custom)).setText("HomeNet");
        ((EditText) step().requireView().findViewById(R.id.wifi_password)).setText("secret12");
        tapNext();
        AppUnderTest.waitUntil("the QR preparation shows", () -> step() instanceof QRCodePrepareFragment);
        // On this step the forward view is found by its "exit" tag rather than by R.id.exit.
        tap("exit");
        AppUnderTest.waitUntil("the QR code shows", () -> step() instanceof QRCodeFragment);

        ImageView code = step().requireView().findViewById(R.id.image);
        // A drawable on the image view means a code picture was set.
        assertTrue(code.getDrawable() != null);
    }

    /** The wizard step in front: the last one the step machine added to the tab's screens. */
    private Fragment step() {
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host == null) return null;
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof WizardFragment && f.isAdded() && f.getView() != null) return f;
        }
        return null;
    }

    /** From the start step, the RTSP camera chosen among the models: its URL step shows. */
    private void chooseTheRtspCamera() {
        tap("choose");
        AppUnderTest.waitUntil("the camera models show", () -> step() instanceof ChooseCameraFragment);
        RecyclerView models = step().requireView().findViewById(R.id.camera_list);
        // Two models are listed; index 1 is the one whose choice leads to the RTSP URL step.
        AppUnderTest.waitUntil("the models are laid out", () -> models.getChildCount() == 2);
        models.getChildAt(1).performClick();
        AppUnderTest.waitUntil("the RTSP URL step shows (the server allowed RTSP cameras)", () -> step() instanceof StartRtspFragment);
    }

    /** Taps the step's view that carries the catalogue item of that name (its tag). */
    private void tap(String name) {
        // findViewWithTag returns null for a missing tag, and the click then throws.
        View view = step().requireView().findViewWithTag(name);
        view.performClick();
        AppUnderTest.idle();
    }

    /** Taps the step's footer "next" button (R.id.exit: the catalogue item named "exit"). */
    private void tapNext() {
        View next = step().requireView().findViewById(R.id.exit);
        // A hidden button fails the test here instead of being clicked.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        AppUnderTest.idle();
    }

    /**
     * Fetches the camera list with the app's stored token, sent both as a cookie and as a bearer
     * header. The body may be a bare array or an object holding "cameras". A camera matches when
     * the value appears as a whole quoted JSON string anywhere in it, so "QX123" matches a field
     * holding exactly "QX123" but not one holding "QX1234". Any failure becomes an AssertionError.
     */
    private static JsonObject cameraWith(String value) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppUnderTest.server().baseUrl() + "v2/user/cameras.json").openConnection();
            c.setRequestProperty("Cookie", "utoken=" + AppPreferences2.getToken());
            c.setRequestProperty("Authorization", "Bearer token=" + AppPreferences2.getToken());
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonElement body = JsonParser.parseReader(in);
                JsonArray cameras = body.isJsonArray() ? body.getAsJsonArray() : body.getAsJsonObject().getAsJsonArray("cameras");
                for (JsonElement e : cameras) {
                    JsonObject camera = e.getAsJsonObject();
                    if (camera.toString().contains("\"" + value + "\"")) return camera;
                }
                return null;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
