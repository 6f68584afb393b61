/*
 * Drives the app's first screens in Robolectric. Each test launches MainActivity through
 * AppUnderTest, waits on a condition about the current screen or destination, then checks views,
 * texts or the event bus. The @Before points the app at the shared StubServer from
 * AppUnderTest.server(). Two tests reach session loading by different paths: one logs in after
 * Welcome and navigates to Loading by hand, the other stores a session before the launch. Both
 * wait for UpdateFragment and pass it through CamerasTabTest.laterOnTheUpdatePrompt.
 */
package ru.quadenex.videocomfort.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.utility.HtmlUtils;
import ru.quadenex.videocomfort.screens.start.StartFragment;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.update.UpdateFragment;
import ru.quadenex.videocomfort.welcome.TermsOfUseFragment;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.LoadingNavigation;

/**
 * The launch screens through the real App and MainActivity, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    @Before
    public void pointAppAtStandInServer() {
        // Must come before AppUnderTest.launch in every test; @Before gives that order.
        AppUnderTest.pointAppAt(AppUnderTest.server());
    }

    @Test
    public void splashStartsTheAppAndHandsOverToWelcome() {
        MainActivity activity = AppUnderTest.launch();

        // The lambda reads the activity's started field on each check, so it sees the value change
        // after the splash is done.
        AppUnderTest.waitUntil("the splash hands over", () -> activity.started);
        // Looks among the child fragments of the primary navigation fragment, so the check fails
        // while a StartFragment is still attached there.
        assertTrue(activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof StartFragment));
        // The destination is still expected to read Splash_Fragment once StartFragment is gone, so
        // both facts are asserted together.
        assertEquals(R.id.Splash_Fragment, AppUnderTest.currentDestinationId(activity));
        // The bottom bar is expected to be GONE on the splash, not just INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());
    }

    @Test
    public void welcomeOffersTheStartAndThePrivacyPolicy() {
        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);

        List<String> texts = AppUnderTest.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.welcome_title)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.welcome_lets_go)));
        // The privacy line is HTML with links, so the expected string goes through
        // HtmlUtils.fromHtmlWithLinks and trim() to compare as plain visible text.
        assertTrue(texts.toString(), texts.contains(HtmlUtils.fromHtmlWithLinks(activity.getString(R.string.welcome_privacy_policy)).toString().trim()));

        activity.navigateTo(R.id.Terms_Of_Use_Fragment);
        AppUnderTest.waitUntil("terms of use show", () -> AppUnderTest.currentScreen(activity) instanceof TermsOfUseFragment);
        WebView terms = activity.findViewById(R.id.terms_of_use);
        // The WebView shadow keeps the last URL it was asked to load, so this checks what was
        // requested without rendering it.
        assertEquals("file:///android_asset/terms_of_use.html", shadowOf(terms).getLastLoadedUrl());
    }

    @Test
    public void loadingLoadsTheSessionAndReachesTheNextScreen() {
        MainActivity activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);

        // As after a login: a session, then Loading.
        AppUnderTest.logIn(AppUnderTest.server());
        // Navigating by hand skips the log-in form; the session from the line above is what
        // Loading loads.
        activity.navigateToDirections(LoadingNavigation.create());
        AppUnderTest.idle();
        assertEquals(R.id.Loading_Fragment, AppUnderTest.currentDestinationId(activity));
        Button environment = activity.findViewById(R.id.zeroStateButton);
        // Loading's zero-state button is expected to name the current environment as "local".
        assertEquals("local", environment.getText().toString());

        // The demo account's profile, permissions, plans, settings, cameras and the app update
        // load, so the next screen is the Cameras tab, under the update prompt (data.json names a
        // newer version).
        AppUnderTest.waitUntil("loading hands over", () -> AppUnderTest.currentScreen(activity) instanceof UpdateFragment);
        // Moves past the update prompt so the test leaves the Cameras tab as the current screen.
        CamerasTabTest.laterOnTheUpdatePrompt(activity);
        assertTrue(App.getInject().getEventBus().hasUserProfile());
    }

    @Test
    public void aStartWithAStoredSessionLoadsItAndShowsTheCamerasTab() {
        // The session is stored before the launch, so this start never goes through Welcome.
        AppUnderTest.logIn(AppUnderTest.server());
        MainActivity activity = AppUnderTest.launch();

        AppUnderTest.waitUntil("loading hands over", () -> AppUnderTest.currentScreen(activity) instanceof UpdateFragment);
        CamerasTabTest.laterOnTheUpdatePrompt(activity);
        // The camera's name comes from the server's data, so it appears only once the list has
        // loaded.
        CamerasTabTest.waitForText(activity, "Neighbour's gate");
        // The list is a tab screen: the bottom bar shows under it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
    }
}
