/*
 * Opens a camera's video screen against a local server, opens its calendar dialog and checks that
 * the enabled day cells are exactly the days the server's archive calendar marks in the selected
 * month, then picks one such day and confirms. The selected time is read from the dialog's own
 * arguments, so the server query's UTC offset and the month filter both use the zone the picker's
 * cells are built in. pickable and cell scan the dialog's GridLayout for CalendarDayView children,
 * while markedDaysOfMonth asks the server directly for the same camera uid. The server is stopped
 * in finally whatever fails.
 */
package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;
import java.util.TreeSet;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.mycameras.CamerasTabTest;
import ru.quadenex.videocomfort.widget.calendar.CalendarDayView;
import unnamed.CalendarArgs;

/**
 * The archive date picker from the video screen of a camera on a schedule (its calendar button):
 * the days the server marks with events are the ones that can be picked, and a pick shows in the
 * header.
 */
@RunWith(RobolectricTestRunner.class)
public class ArchiveCalendarTest {

    @Test
    public void theServersMarkedDaysArePickable() throws Exception {
        // The server comes from CamerasTabTest and is stopped in the finally block, so a failed
        // assertion does not leave it running.
        StubServer server = CamerasTabTest.ownServer();
        try {
            MainActivity activity = VideoScreenTest.openVideo(server, "cam-yard");
            Fragment host = AppUnderTest.currentScreen(activity);
            View button = activity.findViewById(R.id.calendar);
            // Polls rather than asserting at once, so a button that becomes visible after the
            // screen opens still passes.
            AppUnderTest.waitUntil("the calendar button shows", () -> button.getVisibility() == View.VISIBLE);
            button.performClick();
            // The dialog is looked up by tag in the current screen's child fragment manager, so it
            // must be shown there under that tag. Polling covers a dialog that is added after the
            // click returns.
            AppUnderTest.waitUntil("the calendar shows", () -> host.getChildFragmentManager().findFragmentByTag("PortraitCalendarDialog") != null);
            PortraitCalendarDialog dialog = (PortraitCalendarDialog) host.getChildFragmentManager().findFragmentByTag("PortraitCalendarDialog");
            // the picker's days are in the zone of its selected time (the camera's)
            DateTime now = new CalendarArgs(dialog.getArguments()).getSelected();

            // Passing the dialog's selected time makes the offset and the month/year filter match
            // the picker's zone. Using the device's current time could shift days near midnight.
            Set<LocalDate> marked = markedDaysOfMonth(server, now);
            // Without this guard, a server that marks nothing would make the next check pass
            // against an empty picker.
            assertFalse("the server marks days this month", marked.isEmpty());
            // pickable returns an empty set while the dialog has no view, and the marks may arrive
            // late, so this polls. It passes only on exact equality: an extra enabled day or a
            // missing one both fail.
            AppUnderTest.waitUntil("the marked days are pickable", () -> marked.equals(pickable(dialog)));

            // Both sets are TreeSets, so this is the earliest marked day of the month.
            LocalDate day = marked.iterator().next();
            cell(dialog, day).performClick();
            AppUnderTest.idle();
            String header = ((TextView) dialog.requireView().findViewById(R.id.date)).getText().toString();
            // Only checks that the day-of-month digits appear somewhere in the header. For day 5,
            // any header text containing "5" passes.
            assertEquals(true, header.contains(String.valueOf(day.getDayOfMonth())));
            dialog.requireView().findViewById(R.id.ok).performClick();
            // OK should dismiss the dialog. The check polls until the tag is no longer found in
            // the host's child manager.
            AppUnderTest.waitUntil("the picker closes", () -> host.getChildFragmentManager().findFragmentByTag("PortraitCalendarDialog") == null);
        } finally {
            server.stop();
        }
    }

    /**
     * Collects the dates of enabled CalendarDayView cells that carry a date. Children of other
     * types, disabled cells and cells without data are skipped. The result is sorted, so it can be
     * compared with markedDaysOfMonth.
     */
    private static Set<LocalDate> pickable(PortraitCalendarDialog dialog) {
        Set<LocalDate> out = new TreeSet<>();
        if (dialog.getView() == null) return out;
        GridLayout grid = dialog.requireView().findViewById(R.id.calendar_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof CalendarDayView && child.isEnabled() && ((CalendarDayView) child).getData() != null) {
                out.add(((CalendarDayView) child).getData());
            }
        }
        return out;
    }

    /**
     * Returns the first CalendarDayView whose date equals day, whether or not it is enabled. When
     * no cell matches it throws AssertionError, so the test fails rather than clicking nothing.
     */
    private static View cell(PortraitCalendarDialog dialog, LocalDate day) {
        GridLayout grid = dialog.requireView().findViewById(R.id.calendar_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof CalendarDayView && day.equals(((CalendarDayView) child).getData())) return child;
        }
        throw new AssertionError("no cell for " + day);
    }

    /** Days of this month with events or bookmarks in the server's archive calendar. */
    private static Set<LocalDate> markedDaysOfMonth(StubServer server, DateTime now) throws Exception {
        // getOffset gives milliseconds at the instant now, and the query wants minutes. For
        // example, UTC+3 gives 10800000 / 60000 = 180.
        int offset = now.getZone().getOffset(now) / 60000;
        Set<LocalDate> out = new TreeSet<>();
        for (JsonElement e : AppUnderTest.get(server, "v1/user/estore_calendar.json?camera_uids=cam-yard&utc_offset=" + offset).getAsJsonArray("days")) {
            JsonObject day = e.getAsJsonObject();
            LocalDate date = LocalDate.parse(day.get("day").getAsString());
            // A day counts as marked when its events array is non-empty or its bookmarks flag is
            // true. The "day" string is parsed as an ISO local date.
            boolean marked = day.getAsJsonArray("events").size() > 0 || day.get("bookmarks").getAsBoolean();
            // Days of other months, and of the same month in another year, are dropped so the set
            // matches one month of the picker.
            if (marked && date.getMonthOfYear() == now.getMonthOfYear() && date.getYear() == now.getYear()) out.add(date);
        }
        return out;
    }
}
