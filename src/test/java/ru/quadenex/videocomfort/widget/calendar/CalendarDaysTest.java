/*
 * Robolectric tests for CalendarViewModel's day list, once with real calendars from a local
 * StubServer and once with a proxy repository that answers fixed days. load configures a fresh
 * view model for one camera, an input and optional event kinds, then runs the main looper until a
 * finished, non-empty day list appears. The proxy records the name of every repository method
 * called, which lets the tests check which calendar was asked. The fixed-day cases trace how
 * ordering, the kind filter, bookmarks and archive flags decide which days stay and what marks
 * they carry.
 */
package ru.quadenex.videocomfort.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Observable;
import io.swagger.server.ApiClient;
import io.swagger.server.network.models.UserEstoreCalendarDayStructType;
import io.swagger.server.network.models.UserEstoreCalendarGetResponseType;
import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserApiRepositoryImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.screens.video.PlayerInput;
import unnamed.AndroidResourceProvider;
import unnamed.CalendarDialogViewState;
import unnamed.CalendarViewModel;
import unnamed.EstoreKinds;

/**
 * The archive date picker's days: which days the server marks, how the event-kind filter and
 * bookmarks decide a day, and which calendar (archive or recorder) is asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDaysTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Logs the demo account in through the AppUnderTest helpers and wraps the authorised UserApi
     * service in the app's repository.
     */
    private UserApiRepository serverRepository() throws Exception {
        ApiClient client = AppUnderTest.apiClient(server, AppUnderTest.sessionToken(server, "demo@example.com", "demo1234"));
        return new UserApiRepositoryImpl(client.createService(io.swagger.server.rxapi.UserApi.class));
    }

    /** A repository whose calendars answer the given days and which records which one was asked. */
    private static UserApiRepository fixedDays(List<String> asked, UserEstoreCalendarDayStructType... days) {
        // The varargs days are copied into a new ArrayList; this one response object is returned
        // for every call.
        UserEstoreCalendarGetResponseType response =
                new UserEstoreCalendarGetResponseType("ok", new ArrayList<>(Arrays.asList(days)));
        // The proxy answers every interface method alike: it records the method's name and returns
        // the fixed response. Any call the view model makes, whatever its name, lands in asked, so
        // an assert on asked also pins down how many calls were made.
        return (UserApiRepository) Proxy.newProxyInstance(UserApiRepository.class.getClassLoader(),
                new Class[]{UserApiRepository.class}, (proxy, method, args) -> {
                    asked.add(method.getName());
                    return Observable.just(response);
                });
    }

    /**
     * LocalDate.parse takes an ISO yyyy-MM-dd string; the flags go to the constructor in the order
     * events, bookmarks, archive.
     */
    private static UserEstoreCalendarDayStructType day(String date, List<Integer> events, boolean bookmarks, boolean archive) {
        return new UserEstoreCalendarDayStructType(LocalDate.parse(date), events, bookmarks, archive);
    }

    /**
     * Configures a new view model with the current UTC time, the single camera and the given
     * kinds, then polls up to 20 s. It returns the first state that is non-null, not loading and
     * has at least one day. A finished but empty list never ends the loop early; on timeout the
     * latest state is returned, possibly null or empty, and the caller's asserts fail on it.
     */
    private static CalendarDialogViewState load(UserApiRepository repository, PlayerInput input, Integer... kinds) {
        CalendarViewModel viewModel = new CalendarViewModel(repository,
                new AndroidResourceProvider(RuntimeEnvironment.getApplication()));
        viewModel.configure(DateTime.now(DateTimeZone.UTC), new ArrayList<>(Collections.singletonList("cam-porch")),
                new ArrayList<>(Arrays.asList(kinds)), input);
        long until = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            CalendarDialogViewState state = viewModel.getState().getValue();
            if (state != null && !state.isLoading() && !state.getDayList().isEmpty()) return state;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt during the wait fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        return viewModel.getState().getValue();
    }

    @Test
    public void serverMarksArchiveDaysWithTheirEventsInDateOrder() throws Exception {
        // cam-porch has events within the last nine hours and archive for the last two days.
        CalendarDialogViewState cloud = load(serverRepository(), PlayerInput.CLOUD);
        List<UserEstoreCalendarDayStructType> days = cloud.getDayList();
        assertFalse(days.isEmpty());
        // Today is taken in UTC to match the UTC time given to configure.
        LocalDate today = LocalDate.now(DateTimeZone.UTC);
        for (int i = 0; i < days.size(); i++) {
            assertFalse(days.get(i).getEvents().isEmpty());
            assertFalse(days.get(i).getDay().isAfter(today));
            // Each day must be strictly before the next, so the list has no repeated days and runs
            // oldest first.
            if (i > 0) assertTrue(days.get(i - 1).getDay().isBefore(days.get(i).getDay()));
        }

        // The recorder's calendar lists the days its own archive covers, events or not.
        CalendarDialogViewState recorder = load(serverRepository(), PlayerInput.RECORDER);
        assertFalse(recorder.getDayList().isEmpty());
        // Every day of the recorder's calendar carries the archive flag.
        for (UserEstoreCalendarDayStructType d : recorder.getDayList()) assertTrue(d.getArchive());
    }

    @Test
    public void kindFilterAndBookmarksDecideTheDaysAndTheirMarks() {
        List<String> asked = new ArrayList<>();
        // The days are given out of date order. The last one has neither events nor a bookmark,
        // which makes it the day the unfiltered list should drop.
        UserApiRepository repository = fixedDays(asked,
                day("2026-12-03", Arrays.asList(1, 2), false, true),
                day("2026-12-01", Collections.<Integer>emptyList(), true, true),
                day("2026-12-02", Collections.singletonList(1), false, true),
                day("2026-12-04", Collections.<Integer>emptyList(), false, true));

        // No filter: every day with an event or a bookmark, oldest first; the bookmark-only day
        // carries the bookmark mark, so the dialog can enable it.
        List<UserEstoreCalendarDayStructType> all = load(repository, PlayerInput.CLOUD).getDayList();
        assertEquals(Arrays.asList("2026-12-01", "2026-12-02", "2026-12-03"), dates(all));
        // The bookmark-only day comes first, and its empty event list has become the single
        // bookmark kind.
        assertEquals(Collections.singletonList(EstoreKinds.EVENT_KIND_BOOKMARK), all.get(0).getEvents());
        // Cloud input makes exactly one call, to the archive calendar.
        assertEquals(Collections.singletonList("userEstoreCalendarGet"), asked);

        // Filter [2]: only the day with kind 2 stays, marked with that kind alone.
        List<UserEstoreCalendarDayStructType> sound = load(fixedDays(asked,
                day("2026-12-03", Arrays.asList(1, 2), false, true),
                day("2026-12-01", Collections.<Integer>emptyList(), true, true),
                day("2026-12-02", Collections.singletonList(1), false, true)), PlayerInput.CLOUD, 2).getDayList();
        // With filter [2] the day with only kind 1 is dropped, and so here is the bookmark-only
        // day.
        assertEquals(Collections.singletonList("2026-12-03"), dates(sound));
        // The kept day had kinds [1, 2]; its marks are cut down to the filtered kind, [2].
        assertEquals(Collections.singletonList(2), sound.get(0).getEvents());

        // Recorder input: the DVR calendar, and every archive day counts.
        asked.clear();
        List<UserEstoreCalendarDayStructType> dvr = load(fixedDays(asked,
                day("2026-12-04", Collections.<Integer>emptyList(), false, true),
                day("2026-12-05", Collections.<Integer>emptyList(), false, false)), PlayerInput.RECORDER).getDayList();
        // Neither recorder day has events; the one whose archive flag is false is dropped and the
        // archived one is kept.
        assertEquals(Collections.singletonList("2026-12-04"), dates(dvr));
        // Recorder input asks the DVR calendar instead of the archive one, and only once.
        assertEquals(Collections.singletonList("userDvrCalendarGet"), asked);
    }

    /**
     * LocalDate.toString gives the same yyyy-MM-dd form the expected strings use.
     */
    private static List<String> dates(List<UserEstoreCalendarDayStructType> days) {
        List<String> out = new ArrayList<>();
        for (UserEstoreCalendarDayStructType d : days) out.add(d.getDay().toString());
        return out;
    }
}
