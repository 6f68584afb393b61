/*
 * Drives the info screens from a fresh launch. Each test points the app at the shared stub server
 * and starts MainActivity on the welcome screen. It then navigates by destination id or by
 * generated directions. The helpers log in and pass through Loading, and they poll conditions
 * instead of waiting fixed delays. They also read visible texts and the current fragment, check
 * started intents for store links, and read the feedbacks the server recorded. openTheOtherTopic
 * is shared with the feedback error test.
 */
package ru.quadenex.videocomfort.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.about.AboutFragment;
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment;
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicFragment;
import ru.quadenex.videocomfort.screens.rating.finish.RatingFinishFragment;
import ru.quadenex.videocomfort.screens.rating.main.RatingMainFragment;
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeFragment;
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveFragment;
import ru.quadenex.videocomfort.screens.update.UpdateFragment;
import ru.quadenex.videocomfort.screens.web.WebFragment;
import ru.quadenex.videocomfort.utility.CamerasIntent;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;
import unnamed.AuthDirections;
import unnamed.LoadingNavigation;

/**
 * Feedback, rating, about, the update prompt and the web page from the app's start
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Set anew in startTheApp before each test; every step of a test runs on this instance.
     */
    private MainActivity activity;

    @Before
    public void startTheApp() {
        // This must come before launch so that the app's first requests go to the shared server.
        AppUnderTest.pointAppAt(AppUnderTest.server());
        activity = AppUnderTest.launch();
        AppUnderTest.waitUntil("welcome shows", () -> AppUnderTest.currentScreen(activity) instanceof WelcomeFragment);
    }

    @Test
    public void aboutNamesTheNewerVersionAndItsStorePage() {
        activity.navigateTo(R.id.About_Fragment);
        AppUnderTest.waitUntil("about shows the server's newer version",
                () -> shown(AboutFragment.class) && texts().contains("A new version is out"));
        assertTrue(texts().contains(activity.getString(R.string.app_name)));
        ViewGroup storeButtons = activity.findViewById(R.id.update_column);
        // Exactly one store button is expected in the column, labelled as the update-page link.
        assertEquals(1, storeButtons.getChildCount());
        assertEquals(activity.getString(R.string.open_update_page), ((TextView) storeButtons.getChildAt(0)).getText().toString());
        storeButtons.getChildAt(0).performClick();
        AppUnderTest.idle();
        assertStorePageOpened();

        // About was opened from Welcome, so the back arrow is expected to return there.
        activity.findViewById(R.id.toolbar_back).performClick();
        AppUnderTest.waitUntil("the back arrow leaves About", () -> shown(WelcomeFragment.class));
    }

    @Test
    public void theUpdatePromptShowsAfterTheLaunchAndAgainOnTheCamerasIntent() {
        // A session is needed first. Loading then shows the update prompt, since the server offers
        // a newer version, as About also shows.
        AppUnderTest.logIn(AppUnderTest.server());
        activity.navigateToDirections(LoadingNavigation.create());
        AppUnderTest.waitUntil("the update prompt shows", () -> shown(UpdateFragment.class)
                && texts().contains("Доступно обновление для приложения"));
        assertTrue(texts().contains("A new version is out"));
        ViewGroup links = activity.findViewById(R.id.update_column);
        assertEquals(activity.getString(R.string.fragment_update_layout_link_text), ((TextView) links.getChildAt(0)).getText().toString());
        links.getChildAt(0).performClick();
        AppUnderTest.idle();
        // Consumes the started VIEW intent, so the next check of started activities sees only
        // later ones.
        assertStorePageOpened();
        CamerasTabTest.laterOnTheUpdatePrompt(activity);

        // From About (outside the tabs), the CAMERAS intent brings the prompt back over the cameras.
        activity.navigateTo(R.id.About_Fragment);
        AppUnderTest.waitUntil("about shows", () -> shown(AboutFragment.class) && texts().contains("A new version is out"));
        // Delivers the intent through onNewIntent on the running activity, as when the app is
        // reopened by it, instead of starting a new activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, CamerasIntent.getCamerasIntent(activity));
        AppUnderTest.waitUntil("the update prompt shows", () -> shown(UpdateFragment.class)
                && texts().contains("Доступно обновление для приложения"));
        CamerasTabTest.laterOnTheUpdatePrompt(activity);
    }

    @Test
    public void aPdfOpensInTheDocumentViewerAndAPageAsItIs() {
        activity.navigateToDirections(AuthDirections.openWeb("https://help.service.example/manual.pdf"));
        AppUnderTest.waitUntil("the web page shows", () -> shown(WebFragment.class));
        WebView page = activity.findViewById(R.id.webView);
        // A PDF address is wrapped into the document viewer address with embedded=true, and the
        // original address is appended unencoded as the url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://help.service.example/manual.pdf",
                shadowOf(page).getLastLoadedUrl());

        activity.navigateToDirections(AuthDirections.openWeb("https://help.service.example/privacy/"));
        // The URL check is required because WebFragment is already shown from the PDF step, so
        // shown alone would pass at once.
        AppUnderTest.waitUntil("the next page shows", () -> shown(WebFragment.class)
                && "https://help.service.example/privacy/".equals(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl()));
    }

    @Test
    public void feedbackOnAMobileTopicIsCheckedAndSent() {
        logInAndLoad();
        openTheOtherTopic(activity);

        // With the message left empty, the send is refused in the app. idle lets the warning
        // render before the check.
        activity.findViewById(R.id.menuSend).performClick();
        AppUnderTest.idle();
        assertTrue("an empty message is refused", texts().contains(activity.getString(R.string.warn_message_empty_msg)));

        ((EditText) activity.findViewById(R.id.feedback_message)).setText("The archive stops at noon");
        activity.findViewById(R.id.menuSend).performClick();
        // The success text is polled because the send to the server is not finished when the click
        // returns.
        AppUnderTest.waitUntil("the server took the feedback",
                () -> texts().contains(activity.getString(R.string.request_submit_success_msg)));
    }

    /** The server's mobile topics, then "Other": the form shows with it. */
    static void openTheOtherTopic(MainActivity activity) {
        // Static so FeedbackErrorTest can reach the same form. It also asserts the topic list
        // along the way.
        activity.navigateTo(R.id.Feedback_Topic_Fragment);
        AppUnderTest.waitUntil("the server's mobile topics show", () -> FeedbackTopicFragment.class.isInstance(
                AppUnderTest.currentScreen(activity)) && AppUnderTest.visibleTexts(activity).contains("Other"));
        assertTrue(AppUnderTest.visibleTexts(activity).contains("Video does not play"));
        // The server's list also holds a topic meant only for the web, and this screen must filter
        // it out.
        assertTrue("a web-only topic is not offered", !AppUnderTest.visibleTexts(activity).contains("Billing question"));

        RecyclerView topics = activity.findViewById(R.id.rv_list);
        // Only rows the RecyclerView has laid out are scanned, and the last row reading Other
        // wins. If none matches, other stays null and performClick throws NullPointerException.
        View other = null;
        for (int i = 0; i < topics.getChildCount(); i++) {
            if ("Other".contentEquals(((TextView) topics.getChildAt(i)).getText())) other = topics.getChildAt(i);
        }
        other.performClick();
        // The form must show the chosen topic name, which proves the topic was passed on.
        AppUnderTest.waitUntil("the form shows the topic", () -> AppUnderTest.currentScreen(activity) instanceof FeedbackFormFragment
                && AppUnderTest.visibleTexts(activity).contains("Other"));
    }

    @Test
    public void fiveStarsLeadToTheStorePage() {
        logInAndLoad();
        activity.navigateTo(R.id.Rating_Main_Fragment);
        AppUnderTest.waitUntil("the rating screen shows", () -> shown(RatingMainFragment.class));
        ((RatingBar) activity.findViewById(R.id.rtb_rating_main_stars)).setRating(5f);
        // Five stars lead to the positive screen with the store offer.
        activity.findViewById(R.id.btn_rating_main_send).performClick();
        AppUnderTest.waitUntil("the store page offer shows", () -> shown(RatingPositiveFragment.class));
        // The owner's account is in the "nop" realm: its rating goes to feedback.
        AppUnderTest.waitUntil("the rating is sent to feedback", () -> feedbackSent("feedback@service.example", "[Android] [Good] [5 stars]"));
        activity.findViewById(R.id.openStoreButton).performClick();
        AppUnderTest.idle();
        // getNextStartedActivity removes the intent it returns. The store link must carry the
        // app's own package id.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());

    }

    @Test
    public void twoStarsLeadToTheComplaintFormAndTheThanks() {
        // A group user's account is in no realm: its complaint goes to support.
        logInAndLoad("anna@example.com", "anna1234");
        activity.navigateTo(R.id.Rating_Main_Fragment);
        AppUnderTest.waitUntil("the rating screen shows", () -> shown(RatingMainFragment.class));
        ((RatingBar) activity.findViewById(R.id.rtb_rating_main_stars)).setRating(2f);
        activity.findViewById(R.id.btn_rating_main_send).performClick();
        AppUnderTest.waitUntil("the complaint form shows", () -> shown(RatingNegativeFragment.class));
        // The send button stays disabled until some text is entered.
        assertTrue("nothing to send yet", !activity.findViewById(R.id.btn_rating_negative_send).isEnabled());
        ((EditText) activity.findViewById(R.id.ratingNegativeMessageEdit)).setText("Too slow");
        activity.findViewById(R.id.btn_rating_negative_send).performClick();
        AppUnderTest.waitUntil("the thanks screen shows", () -> shown(RatingFinishFragment.class));
        AppUnderTest.waitUntil("the complaint is sent to support", () -> feedbackSent("support@service.example", "[Android] [Bad] [2 stars] Too slow"));
    }

    /** As after the log-in screen: a session, then Loading, which loads the profile and hands over. */
    private void logInAndLoad() {
        // Uses the demo owner account, as most tests here do.
        logInAndLoad("demo@example.com", "demo1234");
    }

    private void logInAndLoad(String email, String password) {
        AppUnderTest.logIn(AppUnderTest.server(), email, password);
        activity.navigateToDirections(LoadingNavigation.create());
        // Loading is done once the update prompt appears. The prompt is then handed to
        // CamerasTabTest.laterOnTheUpdatePrompt before the test goes on.
        AppUnderTest.waitUntil("Loading hands over", () -> shown(UpdateFragment.class));
        CamerasTabTest.laterOnTheUpdatePrompt(activity);
    }

    /** The stand-in took a feedback to that address whose text starts so. */
    private static boolean feedbackSent(String recipient, String text) {
        // Parses the server's feedback list as a JSON array. A match needs the recipient in
        // topic_text and a body starting with the given text, so anything appended after it does
        // not matter. Callers poll this through waitUntil, so false only means not yet.
        for (JsonElement f : JsonParser.parseString(AppUnderTest.server().feedbacks()).getAsJsonArray()) {
            JsonObject o = f.getAsJsonObject();
            if (recipient.equals(o.get("topic_text").getAsString()) && o.get("body").getAsString().startsWith(text)) return true;
        }
        return false;
    }

    private void assertStorePageOpened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The update link must point at the app package file under the server's base address.
        assertEquals(AppUnderTest.server().baseUrl() + "app.apk", intent.getDataString());
    }

    private boolean shown(Class<? extends Fragment> screen) {
        // isInstance also returns false while no screen is current yet.
        return screen.isInstance(AppUnderTest.currentScreen(activity));
    }

    private List<String> texts() {
        return AppUnderTest.visibleTexts(activity);
    }
}
