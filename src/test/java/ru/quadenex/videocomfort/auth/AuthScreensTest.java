/*
 * Drives log-in and account flows end to end in Robolectric. Each test launches MainActivity
 * through AppUnderTest, taps real views and waits on the current screen, destination, visible
 * texts, a toast or a dialog. It then checks the stored session in AppPreferences2, the event bus
 * profile or the server's answers. The helpers chain: loginScreen builds on welcome, and logIn
 * only fills and taps the form, leaving the wait to the caller. Tests that need special accounts
 * start their own server with CamerasTabTest.ownServer and stop it in finally. Device biometrics
 * come from Robolectric shadows: some tests switch them off so that a log-in skips the fingerprint
 * offer.
 */
package ru.quadenex.videocomfort.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment;
import ru.quadenex.videocomfort.screens.auth.AuthFragment;
import ru.quadenex.videocomfort.screens.environment.EnvironmentListFragment;
import ru.quadenex.videocomfort.screens.featureToggle.FeatureToggleFragment;
import ru.quadenex.videocomfort.screens.password_recovery.PasswordRecoveryFragment;
import ru.quadenex.videocomfort.screens.video.VideoFragment;
import ru.quadenex.videocomfort.ui.auth.entrance.FingerprintEntranceFragment;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment;
import ru.quadenex.videocomfort.welcome.ConfirmEmailFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.AppPreferences2;
import unnamed.LoadingNavigation;

/**
 * Log-in and account jobs from the app's start: App, MainActivity, the user's taps,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    @Before
    public void pointAppAtStandInServer() {
        // Runs before each test, ahead of any launch, so every screen's requests go to the shared
        // server.
        AppUnderTest.pointAppAt(AppUnderTest.server());
    }

    /**
     * The screens' robospice managers bind ServerService from their own threads; let the binds of
     * this test's last screens land here, where the binder is registered, not in the next test.
     */
    @After
    public void letPendingServiceBindsLand() throws InterruptedException {
        // Twenty-five rounds of idling the main looper plus a 20 ms sleep give binds from other
        // threads about 500 ms (25 × 20) of wall time to post, with each idle running what they
        // posted.
        for (int i = 0; i < 25; i++) {
            AppUnderTest.idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns only once Welcome is the current screen, so callers can tap its buttons at once.
     */
    private static MainActivity welcome() {
        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        return activity;
    }

    private static MainActivity loginScreen() {
        MainActivity activity = welcome();
        // The letsGoCta button on Welcome leads to the log-in form.
        activity.findViewById(R.id.letsGoCta).performClick();
        AppUnderTest.waitUntil("log-in shows", () -> AppUnderTest.currentScreen(activity) instanceof AuthFragment);
        return activity;
    }

    private static void logIn(MainActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.auth_email_field)).setText(email);
        ((EditText) activity.findViewById(R.id.auth_password_field)).setText(password);
        // Does not wait: the result of a tap differs by case (the app, the fingerprint offer, an
        // error), so each caller waits for its own outcome.
        activity.findViewById(R.id.loginButton).performClick();
    }

    /**
     * Any of three camera destinations counts, and the destination is checked rather than the
     * fragment, so the wait also holds while another screen covers the tab.
     */
    private static void waitForTheApp(MainActivity activity) {
        // (With a newer version at the server, the update prompt shows over the cameras.)
        AppUnderTest.waitUntil("the app is entered",
                () -> AppUnderTest.currentDestinationId(activity) == R.id.myCamerasFragment
                        || AppUnderTest.currentDestinationId(activity) == R.id.Cameras_List_Fragment
                        || AppUnderTest.currentDestinationId(activity) == R.id.Cameras_Empty_Fragment);
    }

    /** The HTTP code the stand-in answers to the stored session's profile request. */
    private static int profileCode() throws IOException {
        // Only the response code is read; the request has no body.
        return AppUnderTest.request(AppUnderTest.server(), "GET", "v1/user/profile.json", null).getResponseCode();
    }

    @Test
    public void logInWithEmailAndPasswordEntersTheApp() throws Exception {
        // No fingerprint on this device: the app is entered at once.
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // Biometrics are switched off just above, so no fingerprint offer sits between the log-in
        // and the app.
        MainActivity activity = loginScreen();

        logIn(activity, "demo@example.com", "demo1234");
        waitForTheApp(activity);

        // A positive id means a session is stored; aSessionTheServerNoLongerKnowsLogsOut expects
        // it not to be positive after a log-out.
        assertTrue(AppPreferences2.getSessionId() > 0);
        // A 200 shows the server still accepts the session the app stored.
        assertEquals(200, profileCode());
        // The profile on the event bus is the one the server returned for this account.
        assertEquals("demo@example.com", App.getInject().getEventBus().getProfile().getEmail());
    }

    @Test
    public void logInOffersTheFingerprintWhereTheDeviceHasOne() {
        // The biometric shadow is left as it is here, and the fingerprint offer is expected after
        // the log-in.
        MainActivity activity = loginScreen();

        logIn(activity, "demo@example.com", "demo1234");
        AppUnderTest.waitUntil("the offer shows",
                () -> AppUnderTest.currentScreen(activity) instanceof FingerprintSuggestionFragment);
        // Declining the offer still leads into the app.
        activity.findViewById(R.id.cancelButton).performClick();
        waitForTheApp(activity);
    }

    private static MainActivity unlockScreen() {
        // Clears any earlier prompt, so the wait below can only pass on the prompt this launch
        // opens.
        ShadowBiometricPrompt.reset();
        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("the unlock shows", () -> AppUnderTest.currentScreen(activity) instanceof FingerprintEntranceFragment
                && ShadowBiometricPrompt.getCurrentPrompt() != null);
        return activity;
    }

    @Test
    public void fingerprintUnlockLetsTheUserInOnlyAfterASuccessfulAuthentication() throws Exception {
        // The user turns fingerprint unlock on at the offer after a log-in.
        MainActivity activity = loginScreen();
        logIn(activity, "demo@example.com", "demo1234");
        AppUnderTest.waitUntil("the offer shows",
                () -> AppUnderTest.currentScreen(activity) instanceof FingerprintSuggestionFragment);
        // Accepting the offer opens a biometric prompt, which the shadow then authenticates.
        activity.findViewById(R.id.fingerprintButton).performClick();
        AppUnderTest.waitUntil("the prompt shows", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForTheApp(activity);
        // Kept so that the later starts can tell a reused session from a new one.
        int firstSession = AppPreferences2.getSessionId();

        // The next start opens the unlock screen: a rejected finger, then a lock-out, keep the
        // user out; the error leads to the log-in form.
        MainActivity next = unlockScreen();
        // A single failed attempt is followed by a lock-out error on the same prompt.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        // The error text handed to the shadow is expected to appear on screen.
        AppUnderTest.waitUntil("the error shows", () -> AppUnderTest.visibleTexts(next).contains("Too many attempts"));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's negative button leads to the log-in form.
        AppUnderTest.waitUntil("the log-in form shows", () -> AppUnderTest.currentScreen(next) instanceof AuthFragment);
        // The same id shows that no new session was made while the user was locked out.
        assertEquals(firstSession, AppPreferences2.getSessionId());

        // At the next start an accepted finger logs in again with the saved credentials.
        MainActivity last = unlockScreen();
        // Here the prompt succeeds, so the saved credentials are used to log in.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForTheApp(last);
        // A different id shows that a new session was created, not the first one reused.
        assertTrue(AppPreferences2.getSessionId() != firstSession);
        // The new session is accepted by the server.
        assertEquals(200, profileCode());

        // "Войти по паролю" leads to the log-in form, and through it into the app.
        MainActivity byPassword = unlockScreen();
        // From the unlock screen, the skip button leads to the password form.
        byPassword.findViewById(R.id.skipButton).performClick();
        AppUnderTest.waitUntil("the log-in form shows", () -> AppUnderTest.currentScreen(byPassword) instanceof AuthFragment);
        logIn(byPassword, "demo@example.com", "demo1234");
        AppUnderTest.waitUntil("the offer shows",
                () -> AppUnderTest.currentScreen(byPassword) instanceof FingerprintSuggestionFragment);
        // Declining the fingerprint offer again, after the password log-in, still enters the app.
        byPassword.findViewById(R.id.cancelButton).performClick();
        waitForTheApp(byPassword);
    }

    @Test
    public void logInRefusesAnEmptyPasswordAndShowsTheServersErrorForAWrongOne() {
        MainActivity activity = loginScreen();

        // An empty password is expected to be refused before any request, so idling is enough and
        // no wait is needed.
        logIn(activity, "demo@example.com", "");
        AppUnderTest.idle();
        assertTrue(AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.empty_pass_error_text)));

        // A wrong password does reach the server, so the test waits for the server's error text.
        logIn(activity, "demo@example.com", "wrong");
        AppUnderTest.waitUntil("the server's error shows",
                () -> AppUnderTest.visibleTexts(activity).contains("Invalid email or password"));
        // No token is stored after the refused log-in.
        assertTrue(TextUtils.isEmpty(AppPreferences2.getToken()));
        // The user stays on the log-in form.
        assertTrue(AppUnderTest.currentScreen(activity) instanceof AuthFragment);
    }

    @Test
    public void demoLoginFromWelcomeEntersTheApp() {
        MainActivity activity = welcome();

        // The demo button reads on the white screen.
        android.widget.Button demo = activity.findViewById(R.id.loginCta);
        // OR-ing in 0xFF000000 makes the text colour fully opaque before it is compared with
        // white; for example 0x80336699 becomes 0xFF336699. The ratio must exceed 3.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(demo.getCurrentTextColor() | 0xFF000000, android.graphics.Color.WHITE) > 3);
        demo.performClick();
        waitForTheApp(activity);

        // The demo button logs in with an account other than the one the form tests use.
        assertEquals("demo@demo-account.example", App.getInject().getEventBus().getProfile().getEmail());
    }

    @Test
    public void passwordRecoverySendsTheLink() {
        MainActivity activity = welcome();
        // Goes to recovery directly rather than through the log-in form.
        activity.navigateTo(R.id.Password_Recovery_Fragment);
        AppUnderTest.waitUntil("recovery shows", () -> AppUnderTest.currentScreen(activity) instanceof PasswordRecoveryFragment);

        ((EditText) activity.findViewById(R.id.email)).setText("nobody@example.com");
        activity.findViewById(R.id.action_button).performClick();
        // The unknown address is refused by the server, and its message shows on the form.
        AppUnderTest.waitUntil("the server's refusal shows",
                () -> AppUnderTest.visibleTexts(activity).contains("No account with this email"));

        ((EditText) activity.findViewById(R.id.email)).setText("demo@example.com");
        activity.findViewById(R.id.action_button).performClick();
        AppUnderTest.waitUntil("the link is sent", () -> AppUnderTest.visibleTexts(activity).contains(
                "Ссылка для восстановления пароля отправлена на указанный вами электронный адрес."));

        // "Send again" goes back to the form with the address kept.
        activity.findViewById(R.id.action_button).performClick();
        // Going back to the form needs no server call, so idling is enough.
        AppUnderTest.idle();
        assertTrue(AppUnderTest.currentScreen(activity) instanceof PasswordRecoveryFragment);
        // The input layout is shown again, not only the current fragment.
        assertTrue(activity.findViewById(R.id.email_layout).isShown());
        assertEquals("demo@example.com", ((EditText) activity.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsLogsOut() throws Exception {
        AppUnderTest.logIn(AppUnderTest.server());
        MainActivity activity = AppUnderTest.launch();
        waitForTheApp(activity);

        // The session ends on the server (as from another device); the next load gets a 401.
        assertEquals(200, AppUnderTest.request(AppUnderTest.server(), "DELETE",
                "v1/user/sessions/" + AppPreferences2.getSessionId() + ".json", null).getResponseCode());
        // The new load asks for the profile with the deleted session and gets the 401.
        activity.navigateToDirections(LoadingNavigation.create());

        // The 401 ends in Welcome rather than an error on the camera screen.
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        assertTrue(TextUtils.isEmpty(AppPreferences2.getToken()));
        // The stored token and session id are both cleared.
        assertFalse(AppPreferences2.getSessionId() > 0);
    }

    @Test
    public void aSessionEndedAfterTheAppCameBackFromTheBackgroundLogsOut() throws Exception {
        AppUnderTest.logIn(AppUnderTest.server());
        MainActivity activity = AppUnderTest.launch();
        waitForTheApp(activity);
        // Going to the background and back comes before the session is ended, so the 401 is
        // handled after the app returns.
        AppUnderTest.toBackgroundAndBack();

        assertEquals(200, AppUnderTest.request(AppUnderTest.server(), "DELETE",
                "v1/user/sessions/" + AppPreferences2.getSessionId() + ".json", null).getResponseCode());
        activity.navigateToDirections(LoadingNavigation.create());

        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
        // The token is cleared on this path as well.
        assertTrue(TextUtils.isEmpty(AppPreferences2.getToken()));
    }

    @Test
    public void theSessionIsKeptAliveWhileTheAppIsOpen() {
        AppUnderTest.logIn(AppUnderTest.server());
        String token = AppPreferences2.getToken();
        // The server's update time for the session, read before the launch, is the baseline.
        double opened = AppUnderTest.server().sessionUpdatedAt(token);

        AppUnderTest.launch();
        // The time growing shows that the app touched the session after the launch.
        AppUnderTest.waitUntil("the server sees the session kept alive",
                () -> AppUnderTest.server().sessionUpdatedAt(token) > opened);
    }

    @Test
    public void anUnconfirmedEmailIsConfirmedFromItsScreenBeforeTheAppOpens() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // nina: an account whose address is not confirmed yet
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = loginScreen();
            logIn(activity, "nina@example.com", "nina1234");
            // An unconfirmed account stops at the confirm screen instead of entering the app.
            AppUnderTest.waitUntil("confirm email shows", () -> AppUnderTest.currentScreen(activity) instanceof ConfirmEmailFragment);
            // The message is expected to name the address the user logged in with.
            assertTrue(AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.confirm_email_text, "nina@example.com")));

            // Resend: the profile is still unconfirmed, so the server is asked to confirm it.
            activity.findViewById(R.id.resend_button).performClick();
            // The toast text is compared with the app's string, so the toast must come from this
            // resend.
            AppUnderTest.waitUntil("the confirmation is sent",
                    () -> activity.getString(R.string.user_settings_email_confirm_sent).equals(ShadowToast.getTextOfLatestToast()));
            // Once the server has it confirmed, resend goes on into the app.
            activity.findViewById(R.id.resend_button).performClick();
            // The second resend, with the address now confirmed, leads on into the app.
            waitForTheApp(activity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void environmentListAddsAndChoosesAnEnvironmentAndLogsInWithASavedAccount() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        MainActivity activity = loginScreen();
        logIn(activity, "demo@example.com", "demo1234");
        waitForTheApp(activity);
        // Loading again (it lives in nav_main, outside the tabs), as MainActivity opens a screen.
        activity.showScreen(R.id.Loading_Fragment, null);
        AppUnderTest.idle();
        // The zero-state button on Loading opens the environment list.
        activity.findViewById(R.id.zeroStateButton).performClick();
        AppUnderTest.waitUntil("the environments show", () -> AppUnderTest.currentScreen(activity) instanceof EnvironmentListFragment);

        // A new environment (the list's first slot) pointing at the stand-in server, then chosen.
        ((Spinner) activity.findViewById(R.id.spinner_environment_list)).setSelection(0);
        AppUnderTest.idle();
        ((EditText) activity.findViewById(R.id.environmentName)).setText("stand-in");
        ((EditText) activity.findViewById(R.id.environmentBaseUrl)).setText(AppUnderTest.server().baseUrl());
        activity.findViewById(R.id.add_button).performClick();
        // The apply button is enabled only once the new environment has been added.
        AppUnderTest.waitUntil("the environment is added", () -> activity.findViewById(R.id.apply_button).isEnabled());
        activity.findViewById(R.id.apply_button).performClick();
        // Checked straight after the tap, with no wait, so the switch to the new environment must
        // happen within the click.
        assertEquals("stand-in", App.getInject().getNetworkClient().getCurrentEnvironment().getName());

        // The account saved by the log-in fills the log-in form.
        AppUnderTest.waitUntil("the saved account shows", () -> AppUnderTest.visibleTexts(activity).contains("demo@example.com"));
        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).performClick();
        AppUnderTest.waitUntil("log-in shows", () -> AppUnderTest.currentScreen(activity) instanceof AuthFragment);
        // Choosing the account fills the email field on the log-in form.
        assertEquals("demo@example.com", ((EditText) activity.findViewById(R.id.auth_email_field)).getText().toString());
    }

    /** MainActivity started from a link, as Android starts it for a VIEW intent. */
    private static MainActivity launchFrom(String link) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Called before the activity is built, as the launch helper does for the other tests.
        AppUnderTest.bindRequestService();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setClass(app, MainActivity.class);
        // setup() runs the activity through create, start and resume with the VIEW intent as its
        // starting intent.
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppUnderTest.idle();
        return activity;
    }

    @Test
    public void loginLinkLogsInWithItsCredentials() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        // The link carries the credentials in Base64 without line wraps, so no newline ends up in
        // the query string.
        String l = Base64.encodeToString("demo@example.com".getBytes(), Base64.NO_WRAP);
        String p = Base64.encodeToString("demo1234".getBytes(), Base64.NO_WRAP);

        MainActivity activity = launchFrom("videocomfort://action/login?l=" + l + "&p=" + p);
        waitForTheApp(activity);

        // A positive session id shows that the link logged the user in.
        assertTrue(AppPreferences2.getSessionId() > 0);
    }

    @Test
    public void inviteLinkAcceptsTheInviteAndOpensItsCamera() {
        // oleg, without cameras, is invited to Porch.
        StubServer server = CamerasTabTest.ownServer();
        try {
            // Logs in as an account without cameras, on this test's own server.
            AppUnderTest.logIn(server, "oleg@example.com", "oleg1234");

            MainActivity activity = launchFrom("videocomfort://accept_invite?token=invite-token-1");
            // A one-element array lets the lambda keep the intent it found, since a lambda may
            // capture only effectively final locals.
            Intent[] video = new Intent[1];
            AppUnderTest.waitUntil("the camera opens", () -> {
                // getNextStartedActivity removes each started intent as it returns it, so intents
                // other than VIDEO are dropped while waiting.
                Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
                if (next != null && "ru.quadenex.videocomfort.action.VIDEO".equals(next.getAction())) video[0] = next;
                return video[0] != null;
            });
            // The VIDEO intent names the invited camera.
            assertEquals("cam-porch", video[0].getStringExtra("CAMERA_UID"));

            // MainActivity takes the VIDEO intent: the invited camera's video, not the empty state.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, video[0]);
            AppUnderTest.waitUntil("the camera's video shows", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment);
            // The opened camera is stored as the last one viewed.
            assertEquals("cam-porch", AppPreferences2.getLastCameraUid());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnknownInviteShowsTheServersMessage() {
        AppUnderTest.logIn(AppUnderTest.server());

        MainActivity activity = launchFrom("videocomfort://accept_invite?token=nope");
        // The server's own message for an unknown token is shown as it stands.
        AppUnderTest.waitUntil("the server's message shows", () -> AppUnderTest.visibleTexts(activity).contains("invites nope not found"));
    }

    @Test
    public void featureTogglesAreSwitchedAndSaved() {
        // Starts from a loaded Cameras tab, which the test expects to return to after saving.
        MainActivity activity = CamerasTabTest.logInAndLoad(AppUnderTest.server());
        activity.navigateToWithArgs(R.id.Feature_Toggle_Fragment, null);
        // The list fills after the screen shows, so the wait also needs at least one row.
        AppUnderTest.waitUntil("the toggles show", () -> AppUnderTest.currentScreen(activity) instanceof FeatureToggleFragment
                && ((RecyclerView) activity.findViewById(R.id.featureToggleList)).getChildCount() > 0);
        android.view.View row = ((RecyclerView) activity.findViewById(R.id.featureToggleList)).getChildAt(0);
        // The starting state is recorded because the tap may turn the switch either on or off.
        boolean before = ((androidx.appcompat.widget.SwitchCompat) row.findViewById(R.id.featureSwitch)).isChecked();

        // A debug build may edit the list: the tap flips the switch, save keeps it.
        row.performClick();
        // Lets the row's click handler flip the switch before saving.
        AppUnderTest.idle();
        activity.findViewById(R.id.saveButton).performClick();
        // Back on the tab it was opened from, as it was left (no second load, no update prompt).
        AppUnderTest.runFor(1000);
        // After a fixed second, the Cameras tab must still be the current screen.
        assertTrue(AppUnderTest.currentScreen(activity) instanceof MyCamerasFragment);

        activity.navigateToWithArgs(R.id.Feature_Toggle_Fragment, null);
        // The screen is opened again and the wait passes only if the first switch differs from its
        // starting state, which shows the save was kept.
        AppUnderTest.waitUntil("the saved toggle shows", () -> AppUnderTest.currentScreen(activity) instanceof FeatureToggleFragment
                && ((RecyclerView) activity.findViewById(R.id.featureToggleList)).getChildCount() > 0
                && ((androidx.appcompat.widget.SwitchCompat) ((RecyclerView) activity.findViewById(R.id.featureToggleList))
                        .getChildAt(0).findViewById(R.id.featureSwitch)).isChecked() != before);
    }
}
