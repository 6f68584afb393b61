/*
 * Logs in to a separate stub server and opens the feedback form, then fills in a message and stops
 * that server so the send fails. It waits for the warning dialog, confirms it, and checks that the
 * form and the typed text are still there.
 */
package ru.quadenex.videocomfort.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment;

/**
 * A feedback the app cannot send, from the app's start against a stand-in server of its own that
 * stops before the send: the error shows, and dismissing it leaves the form as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackErrorTest {

    @Test
    public void aFeedbackThatCannotBeSentShowsTheErrorAndKeepsTheForm() {
        // This test uses a server of its own, so stopping it leaves the shared server that other
        // tests use untouched.
        StubServer server = CamerasTabTest.ownServer();
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        InfoScreensTest.openTheOtherTopic(activity);
        ((EditText) activity.findViewById(R.id.feedback_message)).setText("The archive stops at noon");

        // The server is stopped only now, so the topics load first and only the send request
        // fails.
        server.stop();
        activity.findViewById(R.id.menuSend).performClick();
        // Both conditions are needed: the latest dialog must be an AlertDialog, and the warning
        // title must be on screen.
        AppUnderTest.waitUntil("the error shows", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.warning)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work run, so any navigation after the dismissal has finished
        // before the checks.
        AppUnderTest.idle();

        assertTrue(AppUnderTest.currentScreen(activity) instanceof FeedbackFormFragment);
        assertEquals("The archive stops at noon",
                ((EditText) activity.findViewById(R.id.feedback_message)).getText().toString());
    }
}
