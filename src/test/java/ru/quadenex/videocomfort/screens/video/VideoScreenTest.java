/*
 * Drives the whole app in Robolectric against a local server that each test starts through
 * CamerasTabTest and stops in its finally block. Each test logs in, then reaches the video screen
 * through a list tap, an intent, a tab or navigation directions. It then polls with
 * AppUnderTest.waitUntil until the screen, player or server reaches the expected state. The
 * helpers at the end read the video player's private fields by reflection, through nativePlayer
 * and field, to see what the screen handed the native player. Server-side effects are checked by
 * fetching the server's JSON through get.
 */
package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.swagger.server.model.UserCamerasPtzLockPutParams;
import io.swagger.server.model.UserCamerasUpdateBody;
import io.swagger.server.rxapi.UsercamerasApi;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView;
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel;
import ru.quadenex.videocomfort.utility.VideoIntent;
import unnamed.AppPreferences2;
import unnamed.ReplaceVideoFragmentDirections;

/**
 * The video screen from the app's start: a camera opened from the Cameras list plays live with
 * the streamer token the server issued for it, handed to the player; the VIDEO intent opens a
 * camera at an archive time; the Video tab hands over to the last camera and back shows its
 * no-live root; a PTZ move against another user's lock shows the lock message; push-to-talk asks
 * the server for the channel while the button is held; the low-traffic button keeps the camera
 * live and stops it again, each change told by a toast; the player's errors show their dialogs;
 * losing the network while playing shows the no-network dialog, whose retry plays again; the
 * capture button saves a bookmark at the position shown; the toolbar's items open the camera
 * settings and play the camera live again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    @Test
    public void aCameraFromTheListPlaysLiveWithTheServersStreamerToken() throws Exception {
        // A fresh server per test keeps camera state such as locks, names and bookmarks from
        // leaking between tests.
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            CamerasTabTest.waitForText(activity, "Neighbour's gate");
            // The counter is registered before the tap, so a video screen created by the tap is
            // counted; a second creation would show up as 2 in the final assertion.
            int[] videoScreens = videoScreensMade(activity);
            CamerasTabTest.row(activity, R.id.items_recycler, "Neighbour's gate").findViewById(R.id.thumbnail).performClick();

            // Waiting for a non-null token as well as the fragment matters, because the player's
            // values can exist before the server's token reaches them.
            AppUnderTest.waitUntil("the video screen shows the camera",
                    () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment && playerValues(activity) != null
                            && playerValues(activity).getString("token") != null);
            Bundle values = playerValues(activity);
            // The expected tokens come from the server's own record of the camera, so the test
            // does not depend on fixed token strings.
            JsonObject camera = get(server, "v1/user/cameras/cam-shared.json").getAsJsonObject("camera");
            assertEquals(camera.get("streamer_token").getAsString(), values.getString("token"));
            assertEquals(camera.get("utoken").getAsString(), values.getString("utoken"));
            assertEquals("live", values.getString("start"));
            assertTrue(contentUrl(activity), contentUrl(activity).contains("cam-shared"));
            // The screen can report a token before playback starts; running also requires the
            // poster view to be GONE.
            AppUnderTest.waitUntil("the player runs and the poster gives way", () -> running(activity));
            assertEquals("one tap opens one video screen", 1, videoScreens[0]);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theVideoIntentOpensTheCameraAtItsTime() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            // Archive start is one hour before now, in epoch seconds as a double.
            double begin = System.currentTimeMillis() / 1000.0 - 3600;
            // onNewIntent is not public on the activity, so reflection delivers the intent to the
            // already running activity as a new one.
            Method onNewIntent = MainActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
            onNewIntent.setAccessible(true);
            onNewIntent.invoke(activity, VideoIntent.getVideoIntent(activity, "cam-yard", begin));

            // A Double under "start" marks an archive position; live playback stores the string
            // "live" under the same key instead.
            AppUnderTest.waitUntil("the video screen plays the archive", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment
                    && playerValues(activity) != null && playerValues(activity).get("start") instanceof Double);
            assertEquals(R.id.videoFragment, AppUnderTest.currentDestinationId(activity));
            assertTrue(contentUrl(activity), contentUrl(activity).contains("cam-yard"));
            // Navigation arguments carry the position as a float: within its rounding of an epoch time.
            assertEquals(begin, playerValues(activity).getDouble("start"), 128);
            // Opening through the intent also records the camera as the last one used, which the
            // Video tab later relies on.
            assertEquals("cam-yard", AppPreferences2.getLastCameraUid());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theVideoTabHandsOverToTheLastCameraAndBackShowsTheNoLiveScreen() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            // Setting the last camera before switching tabs decides which camera the Video tab
            // opens.
            AppPreferences2.setLastCameraUid("cam-porch");
            activity.selectTab(R.id.nav_tab_video);

            AppUnderTest.waitUntil("the video screen plays the last camera", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment
                    && playerValues(activity) != null && playerValues(activity).getString("token") != null);
            assertTrue(contentUrl(activity), contentUrl(activity).contains("cam-porch"));

            // Back from the handed-over video lands on the no-live screen, which still names the
            // camera ("Porch") and shows the no-live text.
            activity.onBackPressed();
            AppUnderTest.waitUntil("the no-live screen shows", () -> AppUnderTest.currentScreen(activity) instanceof NoLiveFragment);
            CamerasTabTest.waitForText(activity, "Porch");
            assertTrue(AppUnderTest.visibleTexts(activity).contains(activity.getString(R.string.video_no_live)));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPtzMoveWhileAnotherUserHoldsTheLockShowsTheLockMessage() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            // anna, a user of the group, holds the camera's PTZ lock
            String anna = AppUnderTest.sessionToken(server, "anna@example.com", "anna1234");
            AppUnderTest.apiClient(server, anna).createService(UsercamerasApi.class).userCamerasPtzLockPut("cam-porch",
                    new UserCamerasPtzLockPutParams().lockAction(UserCamerasPtzLockPutParams.LockActionEnum.LOCK)).blockingAwait();
            MainActivity activity = openVideo(server, "cam-porch");
            PtzControlPanel panel = activity.findViewById(R.id.ptz);
            // Waiting for the focus-in button as well ensures the panel has finished setting up,
            // not just turned visible.
            AppUnderTest.waitUntil("the PTZ panel shows with its focus buttons (manual focus)", () -> panel.getVisibility() == View.VISIBLE
                    && activity.findViewById(R.id.focusInButton).isShown());
            // Calling the panel's direction callback directly stands in for a drag on the
            // directional view.
            panel.onDirection(DirectionalView.OnDirectionListener.PtzDirection.UP);

            TextView error = panel.findViewById(R.id.errorMessageTextView);
            String message = activity.getString(R.string.ptz_lock_exception_message);
            AppUnderTest.waitUntil("the panel shows the lock message", () -> message.contentEquals(error.getText()));
            // The move never reached the camera: the server's ptz attribute holds no last_move
            // entry.
            assertFalse(server.cameraAttr("cam-porch", "ptz").contains("last_move"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void holdingTheTalkButtonAsksTheServerToTalkAndLettingGoStops() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            // Granting RECORD_AUDIO up front keeps the talk feature from stopping at a permission
            // request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            MainActivity activity = openVideo(server, "cam-porch");
            View talk = activity.findViewById(R.id.ptt);
            AppUnderTest.waitUntil("the talk button shows", () -> talk.getVisibility() == View.VISIBLE);
            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

            // The event is built with downTime 0, eventTime 0, action DOWN, at x=1, y=1 with no
            // meta state; the matching UP below comes at eventTime 1000.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            // The main looper is advanced 100 ms past the long-press timeout, so any callback the
            // view schedules for a held press has run before the server is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
            AppUnderTest.waitUntil("the server opened the talk channel", () -> server.cameraAttr("cam-porch", "push_to_talk") != null);
            // While talking, the music stream is muted and the camera overlay shows; releasing the
            // button must unmute it again.
            assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.camera_overlay).getVisibility());

            talk.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
            // Idling lets the release's handlers run before the mute state is read.
            AppUnderTest.idle();
            assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePlayersErrorsShowTheErrorAndProblemDialogs() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = openVideo(server, "cam-yard");
            VideoFragment screen = (VideoFragment) AppUnderTest.currentScreen(activity);
            // The player must be running first, so the injected error hits a live playback rather
            // than one still starting.
            AppUnderTest.waitUntil("the player runs", () -> running(activity));

            // The library reports a decoder's failure through its native object's callback.
            Object nativePlayer = field(nativePlayer(activity), "mPlayer");
            // getDeclaredMethod looks only on the object's exact class, and setAccessible lets a
            // non-public callback be invoked.
            Method onError = nativePlayer.getClass().getDeclaredMethod("onError", int.class, int.class);
            onError.setAccessible(true);
            onError.invoke(nativePlayer, 200, -4097);
            CamerasTabTest.waitForText(activity, activity.getString(R.string.player_error_play_failed));
            ((androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().getFragments().get(0)).dismiss();
            AppUnderTest.idle();

            // Passing this string to the token callback is what the test expects to bring up the
            // camera-problem dialog.
            screen.onTokenReceived("no picture");
            CamerasTabTest.waitForText(activity, activity.getString(R.string.VIDEO_CAMERA_PROBLEM_DIALOG_TITLE));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theLowTrafficButtonKeepsTheCameraLiveAndAgainStops() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = openVideo(server, "cam-porch");
            // The low-traffic button is looked up before playback; it is only checked as enabled
            // once the player runs.
            View button = activity.findViewById(R.id.low_traffic);

            AppUnderTest.waitUntil("the player runs", () -> running(activity));
            assertTrue(button.isEnabled());

            button.performClick();
            AppUnderTest.waitUntil("the screen says the camera is kept live", () ->
                    activity.getString(R.string.low_traffic_mode_on).equals(ShadowToast.getTextOfLatestToast()));
            // liveKept reads the camera from the server, so this confirms the request was stored,
            // not just that the toast showed.
            assertTrue(liveKept(server));
            assertTrue(button.isSelected());
            // The button is expected to stop being clickable while its request is in flight;
            // clicking again before it recovers could be ignored.
            AppUnderTest.waitUntil("the button can be used again", button::isClickable);
            button.performClick();
            AppUnderTest.waitUntil("the screen says it is no longer kept live", () ->
                    activity.getString(R.string.low_traffic_mode_off).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(liveKept(server));
            assertFalse(button.isSelected());
        } finally {
            server.stop();
        }
    }

    @Test
    public void losingTheNetworkWhilePlayingShowsTheNoNetworkDialogAndRetryPlaysAgain() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = openVideo(server, "cam-porch");
            AppUnderTest.waitUntil("the player runs", () -> running(activity));
            VideoPlayer player = activity.findViewById(R.id.player);

            // A connectivity broadcast with EXTRA_NO_CONNECTIVITY set to true imitates losing the
            // network to any receiver registered for that action.
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
            CamerasTabTest.waitForText(activity, activity.getString(R.string.VIDEO_NO_NETWORK_DIALOG));
            // The player must be stopped while the no-network dialog shows, so retry has something
            // to restart.
            assertTrue(player.isStopped());

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppUnderTest.waitUntil("the player runs again", player::isPlaying);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCaptureButtonBookmarksThePositionShown() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            // The storage permission is granted in advance, so capturing is not held up by a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MainActivity activity = openVideo(server, "cam-porch");
            View capture = activity.findViewById(R.id.capture);
            AppUnderTest.waitUntil("the player shows a position", capture::isEnabled);
            // The shown time is sampled only after capture becomes enabled, close to the live
            // position; a bookmark within 60 seconds of it counts as a match.
            double shown = System.currentTimeMillis() / 1000.0;

            capture.performClick();
            AppUnderTest.waitUntil("the bookmark's toast shows", () ->
                    activity.getString(R.string.archive_message_created).equals(ShadowToast.getTextOfLatestToast()));
            boolean saved = false;
            // Every bookmark on the server is scanned, and |= keeps the result true once any one
            // matches camera and time.
            for (com.google.gson.JsonElement b : get(server, "v1/user/cameras/bookmarks.json").getAsJsonArray("bookmarks")) {
                saved |= "cam-porch".equals(b.getAsJsonObject().get("camera_uid").getAsString())
                        && Math.abs(b.getAsJsonObject().get("begin").getAsDouble() - shown) < 60;
            }
            assertTrue("the server holds a bookmark at the position shown", saved);
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSettingsMenuOpensTheCameraSettingsOverTheVideo() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = openVideo(server, "cam-porch");
            // Items are found by their visible title, not their id, through tapToolbarItem.
            tapToolbarItem(activity, R.string.action_settings);
            AppUnderTest.waitUntil("the camera's settings show", () -> AppUnderTest.currentScreen(activity) instanceof SettingsBaseFragment
                    && "Porch".contentEquals(((TextView) activity.findViewById(R.id.nameText)).getText()));
            activity.onBackPressed();
            AppUnderTest.waitUntil("back shows the video again", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment);
        } finally {
            server.stop();
        }
    }

    /** The toolbar's live item plays the camera shown live again, and that screen follows a rename made elsewhere. */
    @Test
    public void theLiveItemPlaysTheCameraLiveAndTheScreenFollowsARename() throws Exception {
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = CamerasTabTest.logInAndLoad(server);
            // The start is cast to float because the navigation argument takes a float, as the
            // intent test above also allows for.
            float begin = (float) (System.currentTimeMillis() / 1000.0 - 3600);
            activity.navigateToDirections(ReplaceVideoFragmentDirections.actionReplaceVideoFragment().setCameraUid("cam-porch").setStart(begin));
            AppUnderTest.waitUntil("the archive plays", () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment
                    && playerValues(activity) != null && playerValues(activity).get("start") instanceof Double);

            tapToolbarItem(activity, R.string.live);
            // Live playback replaces the archive Double under "start" with the string "live".
            AppUnderTest.waitUntil("the camera plays live", () -> playerValues(activity) != null && "live".equals(playerValues(activity).getString("start")));
            assertTrue(contentUrl(activity), contentUrl(activity).contains("cam-porch"));

            // A separate session renames the camera through the API, so any change the screen
            // shows must come from outside its own actions.
            String otherSession = AppUnderTest.sessionToken(server, "demo@example.com", "demo1234");
            AppUnderTest.apiClient(server, otherSession).createService(UsercamerasApi.class)
                    .userCamerasUpdate("cam-porch", new UserCamerasUpdateBody().name("Front door")).blockingFirst();
            AppUnderTest.waitUntil("the video screen shows the new name",
                    () -> "Front door".contentEquals(((TextView) activity.findViewById(R.id.camera_name)).getText()));
        } finally {
            server.stop();
        }
    }

    /** Taps the item of that title in the video screen's toolbar menu. */
    private static void tapToolbarItem(MainActivity activity, int title) {
        // Idling first lets the toolbar inflate the video screen's menu before its items are read.
        AppUnderTest.idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(title).contentEquals(menu.getItem(i).getTitle())) {
                // performIdentifierAction with flags 0 runs the item as if it had been tapped, and
                // idling afterwards lets the resulting navigation finish.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                AppUnderTest.idle();
                return;
            }
        }
        // A missing title fails the test instead of silently doing nothing.
        throw new AssertionError("no toolbar item " + activity.getString(title));
    }

    /** How many video screens the activity makes from now on (one counter). */
    private static int[] videoScreensMade(MainActivity activity) {
        // A one-element array lets the anonymous callback raise a count the caller still holds and
        // reads later.
        int[] made = {0};
        // The true argument makes the callback count video screens created in child fragment
        // managers too.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                if (f instanceof VideoFragment) made[0]++;
            }
        }, true);
        // The returned array keeps counting after this method returns, for as long as the activity
        // lives.
        return made;
    }

    private static boolean liveKept(StubServer server) {
        try {
            JsonObject camera = get(server, "v1/user/cameras/cam-porch.json").getAsJsonObject("camera");
            // A camera without the field counts as not kept live, as does one where it is false.
            return camera.has("low_traffic_mode_live") && camera.get("low_traffic_mode_live").getAsBoolean();
        } catch (Exception e) {
            // Fetch failures become AssertionError so callers can use this inside assertions
            // without handling checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Logs in, then opens the camera's video the way the camera list does. */
    static MainActivity openVideo(StubServer server, String uid) {
        MainActivity activity = CamerasTabTest.logInAndLoad(server);
        // The same directions the camera list uses open the screen, with no start set, so the
        // camera plays live.
        activity.navigateToDirections(ReplaceVideoFragmentDirections.actionReplaceVideoFragment().setCameraUid(uid));
        // The token check ensures the server's answer has reached the player before callers
        // inspect it.
        AppUnderTest.waitUntil("the video screen plays " + uid, () -> AppUnderTest.currentScreen(activity) instanceof VideoFragment
                && playerValues(activity) != null && playerValues(activity).getString("token") != null);
        return activity;
    }

    /** The player plays and its first picture took the poster's place. */
    static boolean running(MainActivity activity) {
        VideoPlayer player = activity.findViewById(R.id.player);
        // The null check covers moments before the player view is in the layout.
        return player != null && player.isPlaying() && player.findViewById(R.id.video_poster).getVisibility() == View.GONE;
    }

    /** What the video screen handed the native player for its next start (vckit Player's values). */
    static Bundle playerValues(MainActivity activity) {
        // Returns null while there is no player view or native player, because field passes a null
        // owner through as null.
        return (Bundle) field(nativePlayer(activity), "mValues");
    }

    static String contentUrl(MainActivity activity) {
        // The URL the native player was given; tests check that it names the camera's uid.
        return (String) field(nativePlayer(activity), "mContentUrl");
    }

    private static Object nativePlayer(MainActivity activity) {
        VideoPlayer view = activity.findViewById(R.id.player);
        // The view's private "player" field holds the native player object.
        return view == null ? null : field(view, "player");
    }

    private static Object field(Object owner, String name) {
        // A null owner yields null, so chained lookups such as field(nativePlayer(...), ...) stay
        // null instead of throwing.
        if (owner == null) return null;
        try {
            // getDeclaredField searches only the owner's exact class, so a field declared in a
            // superclass is not found and fails the test.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become AssertionError, which also lets the helper be used inside
            // waitUntil lambdas without checked exceptions.
            throw new AssertionError(e);
        }
    }

    static JsonObject get(StubServer server, String path) throws Exception {
        // Shared with other tests in the package, which is why it is package-visible.
        return AppUnderTest.get(server, path);
    }
}
