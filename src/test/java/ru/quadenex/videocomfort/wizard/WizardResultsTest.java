/*
 * Drives the whole app under Robolectric against a stub server started for each test: it logs in,
 * opens the wizard from the add button, picks the second connection choice, enters a serial number
 * and then waits for the result step the server's answer leads to. enterSerialNumber sets the
 * server and activity fields, the tests read them, and stopServer releases the server afterwards.
 * step() finds the wizard fragment currently in front, so every wait polls it until the expected
 * step class appears.
 */
package ru.quadenex.videocomfort.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;

/**
 * The wizard's result screens from the Cameras tab's add button, a cable camera by its serial
 * number: registered (with the trial the server gives new cameras), or already in the account.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardResultsTest {

    private StubServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // server is still null when ownServer() threw, so this check keeps the teardown from
        // hiding the real failure behind a NullPointerException.
        if (server != null) server.stop();
    }

    /** The account (owner) on a server of its own, the add button, then cable and serial number. */
    private void enterSerialNumber(String serial) throws Exception {
        server = CamerasTabTest.ownServer();
        activity = CamerasTabTest.logInAndLoad(server);
        activity.findViewById(R.id.btn_add).performClick();
        // step() returns null until the navigation host holds a wizard fragment with a view, and
        // instanceof on null is false, so the wait keeps polling instead of failing.
        AppUnderTest.waitUntil("the wizard starts", () -> step() instanceof StartFragment);
        step().requireView().findViewWithTag("next").performClick();
        AppUnderTest.waitUntil("the connection choice shows", () -> step() instanceof ChooseNetworkInterfaceFragment);
        RecyclerView choices = step().requireView().findViewById(R.id.interface_list);
        // RecyclerView adds its item views only at layout, so getChildAt(1) below would be null if
        // it ran before both choices exist.
        AppUnderTest.waitUntil("the choices are laid out", () -> choices.getChildCount() == 2);
        choices.getChildAt(1).performClick();
        AppUnderTest.waitUntil("the cable step shows", () -> step() instanceof SerialNumberPrepareFragment);
        step().requireView().findViewWithTag("next").performClick();
        AppUnderTest.waitUntil("the serial number step shows", () -> step() instanceof SerialNumberFragment);
        ((EditText) step().requireView().findViewById(R.id.serial_number_input)).setText(serial);
        // Returns right after this tap; each test then waits for its own result step.
        step().requireView().findViewById(R.id.exit).performClick();
    }

    @Test
    public void aNewCameraIsRegisteredWithTheTrialMessage() throws Exception {
        // The nanoTime suffix gives a serial number that differs on every run.
        enterSerialNumber("QX" + System.nanoTime());

        AppUnderTest.waitUntil("the registered result shows", () -> step() instanceof RegistrationFragment);
        AppUnderTest.waitUntil("the trial message shows", () -> AppUnderTest.visibleTexts(activity)
                .contains(activity.getString(R.string.wf_settings_cameraNotauth_msg)));
    }

    @Test
    public void aCameraOfTheAccountShowsAlreadyExistsAndOpensItsVideo() throws Exception {
        // Typed in lower case, but the hint asserted below names "QX1000001", so the test expects
        // the serial number to be shown in upper case.
        enterSerialNumber("qx1000001");

        AppUnderTest.waitUntil("the already-exists result shows", () -> step() instanceof AlreadyExistsFragment);
        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.wizard_already_exists_hint, "Porch", "QX1000001")));
        step().requireView().findViewById(R.id.next_btn).performClick();
        // Robolectric records the intent of the started activity instead of launching it, so the
        // test can check its action and extras.
        Intent video = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("ru.quadenex.videocomfort.action.VIDEO", video.getAction());
        assertEquals("cam-porch", video.getStringExtra("CAMERA_UID"));
    }

    /** The wizard step in front (as WizardFromAppTest finds it). */
    private Fragment step() {
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (host == null) return null;
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        // Walks from the end of the list so the most recently added wizard fragment wins; isAdded
        // and a non-null view skip a step that is still attached but not showing.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof WizardFragment && f.isAdded() && f.getView() != null) return f;
        }
        return null;
    }
}
