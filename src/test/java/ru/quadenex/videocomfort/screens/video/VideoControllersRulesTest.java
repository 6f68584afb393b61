/*
 * Builds video-screen controllers by hand against a stub server configured per test through
 * start(edit). The app's injected event bus is seeded with that server's camera list first. All
 * controllers share one EventNotifier, and the listener registered in start records every dispatch
 * in heard as [time, action, flag], read back mostly through lastHeard. The tests cover
 * TimeLineController's range rules and the archive it loads into FragmentCache, TimeLineView's
 * landscape shading, and PrevNextController's event choice and hold-to-seek. They also cover
 * EventLoader paging into EventCache. Where timing matters, Robolectric's main looper is advanced
 * by hand.
 */
package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.octo.android.robospice.SpiceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.swagger.server.ApiClient;
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.data.repository.FragmentsRepositoryImpl;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.EventCacheLoader;
import ru.quadenex.videocomfort.network.cache.EventLoader;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.network.server.ServerService;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;
import ru.quadenex.videocomfort.screens.video.timeline.TimeLineView;
import unnamed.CameraEventsInteractorImpl;
import unnamed.CameraEventsRepositoryImpl;
import unnamed.FragmentsServiceImpl;
import unnamed.GlideImageLoader;

/**
 * The video screen's controllers as VideoFragment joins them, against the stand-in server: the
 * timeline's range under zoom and position changes and the archive it loads for it, the previous/
 * next event choice, hold-to-seek steps, and the event loader's paging.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoControllersRulesTest {

    private static final String CAMERA = "cam-porch";
    /**
     * One hour in milliseconds, the unit of TimeRange bounds and DateTime millis here.
     */
    private static final long HOUR = 3_600_000L;

    private StubServer server;
    /**
     * JUnit makes a new instance per test, so each test starts with its own notifier and an empty
     * heard list.
     */
    private final EventNotifier notifier = new EventNotifier();
    /** What the controllers dispatched: [time, action, flag]. */
    private final List<Object[]> heard = new ArrayList<>();

    @After
    public void stopServer() {
        // The null check is needed because the landscape shading test never calls start, so no
        // server exists there.
        if (server != null) server.stop();
    }

    private Activity start(Consumer<JsonObject> edit) throws Exception {
        // edit changes the server's JSON data, such as cameras, fragments or events, before
        // anything is requested.
        server = CamerasTabTest.serverWith(edit);
        String token = AppUnderTest.logIn(server);
        ApiClient client = AppUnderTest.apiClient(server, token);
        // blockingGet loads the camera list before any controller is built. getCameraByUid and
        // cameraZone depend on the bus already holding the server's cameras.
        App.getInject().getEventBus().updateCameras(new UserCamerasApiRepositoryImpl(
                client.createService(io.swagger.server.rxapi.UsercamerasApi.class)).userCamerasIndexV2(null, null, null, null, null, null, null, null, null).blockingGet().getCameras());
        // The listener object is not kept. heard fills only through the notifier passed to its
        // constructor.
        new EventNotifier.PositionListenerBase(notifier) {
            @Override
            public void onPositionChanged(DateTime dateTime, PositionAction action, ActionFlag flag) {
                heard.add(new Object[]{dateTime, action, flag});
            }
        };
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private FragmentsServiceImpl fragments() {
        // Reads the token from app preferences and uses the server set by start, so start must run
        // before this.
        ApiClient client = AppUnderTest.apiClient(server, unnamed.AppPreferences2.getToken());
        return new FragmentsServiceImpl(new FragmentsRepositoryImpl(new UserCamerasApiRepositoryImpl(
                client.createService(io.swagger.server.rxapi.UsercamerasApi.class))));
    }

    private static DateTimeZone cameraZone() {
        return App.getInject().getEventBus().getCameraByUid(CAMERA).getTimeZone();
    }

    private static View view(FrameLayout root, int id, View view) {
        // The id is set before the view is added, so the controllers' bind calls can find it under
        // root by that id.
        view.setId(id);
        root.addView(view);
        return view;
    }

    private static void tap(View view) {
        // Sends a down and an up with the same down time, the up 50 ms later, making a short tap
        // rather than a hold.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private Object[] lastHeard() {
        return heard.get(heard.size() - 1);
    }

    private static SpiceManager spiceManager(Activity activity) {
        // The request service is bound before the SpiceManager is started on the activity.
        AppUnderTest.bindRequestService();
        SpiceManager manager = new SpiceManager(ServerService.class);
        manager.start(activity);
        return manager;
    }

    private TimeLineView timelineView;

    private TimeLineController timeline(Activity activity, FrameLayout root) {
        timelineView = new TimeLineView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tlThumb, "@drawable/alert_point").build());
        timelineView.setId(R.id.current_day);
        // A fixed 1000 by 100 size is given to the timeline view.
        root.addView(timelineView, new FrameLayout.LayoutParams(1000, 100));
        TimeLineController controller = new TimeLineController(App.getInject().getUsercamerasApi(), App.getInject().getEventBus(),
                App.getInject().getCacheManager(), App.getInject().getNavigator(), notifier, spiceManager(activity), CAMERA, 1, fragments());
        // bindViews looks up the timeline by R.id.current_day under root, so the view must already
        // be added.
        controller.bindViews(root, R.id.current_day);
        return controller;
    }

    private static TimeRange range(TimeLineController controller) {
        return controller.getPreferences().range;
    }

    private static JsonObject event(int id, long beginSeconds) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        // The id is zero-padded to 12 digits in the last group, giving each event a distinct uuid.
        e.addProperty("uuid", String.format("00000000-0000-4000-8000-%012d", id));
        e.addProperty("camera_uid", CAMERA);
        e.addProperty("kind", 1);
        e.addProperty("source", 1);
        e.add("properties", new JsonObject());
        e.addProperty("begin", beginSeconds);
        // Times are in seconds, and each event lasts 30 s.
        e.addProperty("end", beginSeconds + 30);
        return e;
    }

    private static JsonObject fragment(long sinceMillis, long tillMillis) {
        JsonObject f = new JsonObject();
        f.addProperty("camera_uid", CAMERA);
        // Integer division truncates to whole seconds, so these millisecond values should be whole
        // seconds.
        f.addProperty("since", sinceMillis / 1000);
        f.addProperty("till", tillMillis / 1000);
        return f;
    }

    @Test
    public void timelineRangeZoomsAroundItsMiddleAndFollowsPositions() throws Exception {
        Activity activity = start(data -> { });
        TimeLineController controller = timeline(activity, new FrameLayout(activity));
        // 10:00 today in the camera's zone, so the day boundaries below are the camera's, not the
        // device's.
        DateTime start = DateTime.now(cameraZone()).withTimeAtStartOfDay().plusHours(10);

        // Without saved preferences the range is the start's whole day, in the camera's zone.
        controller.setPosition(start, false);
        assertEquals(start.withTimeAtStartOfDay().getMillis(), range(controller).getSince());
        assertEquals(start.withTimeAtStartOfDay().plusDays(1).getMillis(), range(controller).getTill());

        // A pinch of 2 halves the range around the same middle; zooming out stops at a week.
        long middle = range(controller).getCenter();
        timelineView.scaleBy(2f);
        // The day is 24 h, and a scale of 2 gives 24 / 2 = 12 h.
        assertEquals(12 * HOUR, range(controller).getDuration());
        assertEquals(middle, range(controller).getCenter());
        timelineView.scaleBy(0.001f);
        // 0.001 would stretch 12 h to 12000 h; the duration is capped at 168 h instead.
        assertEquals(7 * 24 * HOUR, range(controller).getDuration());
        assertEquals(middle, range(controller).getCenter());

        // A calendar pick puts the time at three quarters of the range, a chosen event in the middle.
        DateTime picked = start.minusDays(20);
        notifier.dispatch(picked, PositionAction.CALENDAR, ActionFlag.NONE);
        // With a 168 h range, three quarters before the pick is 126 h and the remaining quarter
        // after it is 42 h.
        assertEquals(picked.getMillis() - 126 * HOUR, range(controller).getSince());
        assertEquals(picked.getMillis() + 42 * HOUR, range(controller).getTill());
        DateTime event = picked.minusDays(1);
        notifier.dispatch(event, PositionAction.SELECTED_EVENT, ActionFlag.NONE);
        // An event is centred: 168 / 2 = 84 h on each side.
        assertEquals(event.getMillis() - 84 * HOUR, range(controller).getSince());
        assertEquals(event.getMillis() + 84 * HOUR, range(controller).getTill());

        // Playback past the range's end drags the range along, its end at the play position...
        DateTime played = event.plusDays(4);
        notifier.dispatch(played, PositionAction.PLAYER_TICK, ActionFlag.NONE);
        // played is 96 h after the event, past the range's end at +84 h. The range shifts so its
        // end equals played and its 168 h length is kept.
        assertEquals(played.getMillis(), range(controller).getTill());
        assertEquals(7 * 24 * HOUR, range(controller).getDuration());
        // ...but not once the user has tapped a time outside it.
        notifier.dispatch(played.minusDays(10), PositionAction.TIMELINE_TAP, ActionFlag.NONE);
        TimeRange shown = new TimeRange(range(controller));
        notifier.dispatch(played.plusDays(5), PositionAction.PLAYER_TICK, ActionFlag.NONE);
        // A tick 5 days later leaves the range exactly as it was after the tap.
        assertTrue(shown.isEqual(range(controller)));
    }

    @Test
    public void aLandscapeTimelineShadesItsArchiveUpToNowFromTheFirstRange() throws Exception {
        // No server or controller is used here, only the view itself.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeLineView view = new TimeLineView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tlThumb, "@drawable/alert_point").addAttribute(R.attr.tlPlacement, "landscape").build());
        view.layout(0, 0, 1000, 100);
        DateTime now = DateTime.now();
        view.setTimeRange(new TimeRange(now.minusHours(12).getMillis(), now.plusHours(12).getMillis()));

        java.lang.reflect.Field shade = TimeLineView.class.getDeclaredField("bottomBackground");
        shade.setAccessible(true);
        // The range is now - 12 h to now + 12 h over 1000 px, so now lies at x = 500. The shade's
        // right edge is read from a private field and allowed 2 px of slack.
        assertEquals(500, ((android.graphics.drawable.Drawable) shade.get(view)).getBounds().right, 2);
    }

    @Test
    public void timelineLoadsTheArchiveOfWhatItShowsAndKeepsWhatItHad() throws Exception {
        DateTime now = DateTime.now(DateTimeZone.UTC);
        DateTime midnight = now.withTimeAtStartOfDay();
        // A day (the camera's zone is UTC here) whose first hours are past.
        long base = (now.getMillis() - midnight.getMillis() < 3 * HOUR ? midnight.minusDays(1) : midnight).getMillis();
        Activity activity = start(data -> {
            for (JsonElement camera : data.getAsJsonArray("cameras")) {
                // An offset of 0 puts the camera in UTC, so its day boundaries line up with base.
                if (CAMERA.equals(camera.getAsJsonObject().get("uid").getAsString())) camera.getAsJsonObject().addProperty("utc_offset", 0);
            }
            JsonArray list = new JsonArray();
            list.add(fragment(base + HOUR, base + 2 * HOUR));
            // This fragment, at base - 20 h to base - 19 h, lies in the previous day, outside the
            // first range shown.
            list.add(fragment(base - 20 * HOUR, base - 19 * HOUR));
            data.add("fragments", list);
        });
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TimeLineController controller = timeline(activity, root);
        FragmentCache cache = App.getInject().getCacheManager().getFragmentCache(CAMERA);

        controller.setPosition(new DateTime(base + HOUR), false);
        // The first day's range covers only the base + 1 h fragment, so exactly one range loads.
        AppUnderTest.waitUntil("the shown day's archive loads", () -> cache.size() == 1);
        assertEquals(base + HOUR, cache.getRangeAt(base + HOUR + 1).getSince());

        // Zoomed out to four days, the range reaches the day before: that part loads, the rest stays.
        timelineView.scaleBy(0.25f);
        // Scaling 24 h by 0.25 gives 96 h, which reaches back into the previous day. Only that
        // earlier fragment is added.
        AppUnderTest.waitUntil("the earlier archive loads", () -> cache.size() == 2);
        assertEquals(base - 20 * HOUR, cache.getRangeAt(base - 20 * HOUR + 1).getSince());
        // The first range keeps its end at base + 2 h, so the reload left it unchanged.
        assertEquals(base + 2 * HOUR, cache.getRangeAt(base + HOUR + 1).getTill());
    }

    @Test
    public void prevAndNextChooseTheNearestEventsAndAskTheServerWhenNoneIsHeld() throws Exception {
        // Whole seconds; events are placed 2 h, 1 h and 30 min ago.
        long now = System.currentTimeMillis() / 1000;
        Activity activity = start(data -> {
            JsonArray list = new JsonArray();
            list.add(event(1, now - 7200));
            list.add(event(2, now - 3600));
            list.add(event(3, now - 1800));
            data.add("events", list);
        });
        FrameLayout root = new FrameLayout(activity);
        view(root, R.id.navigation_thumbnail, new ImageView(activity));
        View prev = view(root, R.id.prev, new View(activity));
        View next = view(root, R.id.next, new View(activity));
        view(root, R.id.timeline_prev_layout, new View(activity));
        view(root, R.id.timeline_prev_image, new View(activity));
        View previousEvent = view(root, R.id.timeline_next_layout, new View(activity));
        View nextEvent = view(root, R.id.timeline_next_image, new View(activity));
        ApiClient client = AppUnderTest.apiClient(server, unnamed.AppPreferences2.getToken());
        CameraEventsInteractorImpl events = new CameraEventsInteractorImpl(new CameraEventsRepositoryImpl(
                new UserCamerasApiRepositoryImpl(client.createService(io.swagger.server.rxapi.UsercamerasApi.class))));
        PrevNextController landscape = new PrevNextController(App.getInject().getEventBus(), App.getInject().getNavigator(),
                notifier, CAMERA, events, null, new GlideImageLoader(activity));
        landscape.bindAllViews(root, R.id.timeline_prev_layout, R.id.timeline_prev_image, R.id.timeline_next_layout, R.id.timeline_next_image);

        // Nothing is held yet: the next event comes from the server.
        notifier.dispatch(new DateTime((now - 3000) * 1000), PositionAction.PLAYER_TICK, ActionFlag.NONE);
        nextEvent.performClick();
        AppUnderTest.waitUntil("the next event is chosen", () -> lastHeard()[1] == PositionAction.SELECTED_EVENT);
        assertEquals((now - 1800) * 1000, ((DateTime) lastHeard()[0]).getMillis());

        // Only later events were loaded, so the previous one is asked for too.
        previousEvent.performClick();
        // Polled because the server is asked. The event before now - 1800 is the one at now -
        // 3600.
        AppUnderTest.waitUntil("the previous event is chosen", () -> ((DateTime) lastHeard()[0]).getMillis() == (now - 3600) * 1000);
        // Now held: the next one is chosen at once.
        nextEvent.performClick();
        // No wait here: the answer must come synchronously from events already held.
        assertEquals((now - 1800) * 1000, ((DateTime) lastHeard()[0]).getMillis());

        // Past the last event, "next" goes live.
        notifier.dispatch(new DateTime((now - 600) * 1000), PositionAction.PLAYER_TICK, ActionFlag.NONE);
        nextEvent.performClick();
        AppUnderTest.waitUntil("live is chosen", () -> lastHeard()[2] == ActionFlag.LIVE);
        assertEquals(PositionAction.SELECTED_EVENT, lastHeard()[1]);

        // The portrait screen's prev and next buttons: a tap jumps 15 s back or forward.
        landscape.release();
        PrevNextController portrait = new PrevNextController(App.getInject().getEventBus(), App.getInject().getNavigator(),
                notifier, CAMERA, events, null, new GlideImageLoader(activity));
        portrait.bindViews(root, R.id.prev, R.id.next);
        DateTime at = new DateTime((now - 5000) * 1000);
        portrait.setPosition(at);
        tap(prev);
        assertEquals(PositionAction.NAVIGATION_TAP, lastHeard()[1]);
        // The prev tap moves the time 15 s back from at, with the NAVIGATION_TAP action.
        assertEquals(at.minusSeconds(15), lastHeard()[0]);
        tap(next);
        // The next step is measured from the position prev set, so it ends back at at.
        assertEquals(at.minusSeconds(15).plusSeconds(15), lastHeard()[0]);
    }

    @Test
    public void holdingPrevOrNextSeeksInDoublingStepsUpToLive() throws Exception {
        Activity activity = start(data -> { });
        FrameLayout root = new FrameLayout(activity);
        view(root, R.id.navigation_thumbnail, new ImageView(activity));
        View prev = view(root, R.id.prev, new View(activity));
        View next = view(root, R.id.next, new View(activity));
        // A camera the cache does not hold: no preview is asked for while seeking.
        PrevNextController controller = new PrevNextController(App.getInject().getEventBus(), App.getInject().getNavigator(),
                notifier, "cam-none", null, null, new GlideImageLoader(activity));
        controller.bindViews(root, R.id.prev, R.id.next);
        DateTime at = DateTime.now().minusHours(2);

        // Held for a second, the hold starts; each further second steps 15 s, 30 s, 60 s ... back.
        controller.setPosition(at);
        press(prev, MotionEvent.ACTION_DOWN);
        // After 3.1 s of hold, the hold starts at 1 s, steps 15 s back at 2 s and 30 s more at 3
        // s. The release then ends it at at - 45 s, giving the four entries checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        press(prev, MotionEvent.ACTION_UP);
        assertEquals(ActionFlag.START, heard.get(heard.size() - 4)[2]);
        assertEquals(at.minusSeconds(15), heard.get(heard.size() - 3)[0]);
        assertEquals(at.minusSeconds(45), heard.get(heard.size() - 2)[0]);
        assertEquals(ActionFlag.END, lastHeard()[2]);
        assertEquals(at.minusSeconds(45), lastHeard()[0]);

        // Forward, the steps reach an hour at most and stop at now, where the hold ends live.
        heard.clear();
        controller.setPosition(at);
        press(next, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9100));
        // Eight doubling steps, at 2 s to 9 s, give 15 + 30 + 60 + 120 + 240 + 480 + 960 + 1920 =
        // 3825 s.
        assertEquals(at.plusSeconds(3825), heard.get(heard.size() - 1)[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The next step, capped at an hour, would pass now (at + 7200 s), so the position stops at
        // now instead.
        assertTrue(((DateTime) lastHeard()[0]).isAfter(at.plusSeconds(7199)));
        press(next, MotionEvent.ACTION_UP);
        // Releasing at now ends the hold with END_LIVE rather than END.
        assertEquals(ActionFlag.END_LIVE, lastHeard()[2]);
    }

    /**
     * Sends a single touch event, so the down and up of a hold can be separated by looper time.
     */
    private static void press(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    @Test
    public void eventLoaderPagesThroughTheRangeAndKeepsOnlyItsEvents() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Activity activity = start(data -> {
            JsonArray list = new JsonArray();
            // The 250 events run from now - 7200 every 20 s, the last at now - 2220. Event 300, at
            // now - 20000, lies before the requested range.
            for (int i = 0; i < 250; i++) list.add(event(i + 1, now - 7200 + i * 20));
            list.add(event(300, now - 20000));
            data.add("events", list);
        });
        EventCache cache = App.getInject().getNavigator().getOrCreate(CAMERA);
        List<TimeRange> changed = new ArrayList<>();
        EventLoader loader = new EventLoader(new EventCacheLoader(App.getInject().getUsercamerasApi(), spiceManager(activity),
                CAMERA, cache), changed::add);

        // 250 events in the range take two pages of 200; the one before the range is not kept.
        loader.requestRange(new TimeRange((now - 10000) * 1000, (now - 100) * 1000), null);
        AppUnderTest.waitUntil("both pages are held", () -> cache.size() == 250);
        // The earliest held event is at now - 7200, which shows that the event at now - 20000 was
        // not kept.
        assertEquals(new DateTime((now - 7200) * 1000), cache.getNextTime(new DateTime(0L)));
        assertFalse(changed.isEmpty());

        // A range the cache already holds is answered from it.
        changed.clear();
        loader.requestRange(new TimeRange((now - 7000) * 1000, (now - 6000) * 1000), null);
        // Checked without waiting: a held range gives exactly one change notification at once, and
        // the cache size stays 250.
        assertEquals(1, changed.size());
        assertEquals(250, cache.size());
    }
}
