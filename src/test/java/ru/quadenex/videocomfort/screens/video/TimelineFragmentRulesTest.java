/*
 * Exercises FragmentCache directly: fragments are given in seconds as doubles and read back as
 * millisecond ranges. For example, fragment(100, 200) is held as 100_000..200_000. ranges lists
 * every held range through getRanges over a window from 0 to Long.MAX_VALUE / 2. assertRanges
 * compares joined string forms, so range count, order and bounds must all match. The tests cover
 * gaps, merging by overlap, touching, spanning and bridging, listener change types, and removal.
 */
package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.swagger.server.network.models.CameraFragmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.network.cache.TimedDataCache.CacheListener.ChangeType;

/**
 * The timeline's archive fragments: the cache merges overlapping fragments into ranges that never
 * overlap, keeps the gaps between them, and tells listeners what changed.
 */
public class TimelineFragmentRulesTest {

    private static CameraFragmentType fragment(double since, double till) {
        // since and till are seconds; the cache's ranges come back in milliseconds.
        return new CameraFragmentType(since, till);
    }

    private static List<long[]> ranges(FragmentCache cache) {
        List<long[]> out = new ArrayList<>();
        // The window starts at epoch 0 and reaches far past any time these tests add, so every
        // held range is listed.
        for (FragmentCache.Item item : cache.getRanges(new TimeRange(0, Long.MAX_VALUE / 2))) {
            out.add(new long[]{item.getSince(), item.getTill()});
        }
        return out;
    }

    /**
     * long[] uses identity equality, so each side is joined into text such as "[100000,
     * 200000][300000, 400000]". One assertEquals then compares everything and prints both sides on
     * failure.
     */
    private static void assertRanges(FragmentCache cache, long[]... expected) {
        List<long[]> actual = ranges(cache);
        StringBuilder a = new StringBuilder();
        for (long[] r : actual) a.append(Arrays.toString(r));
        StringBuilder e = new StringBuilder();
        for (long[] r : expected) e.append(Arrays.toString(r));
        assertEquals(e.toString(), a.toString());
    }

    @Test
    public void separateFragmentsKeepTheirGapsAndOverlapsMerge() {
        FragmentCache cache = new FragmentCache();
        cache.updateFragments(Arrays.asList(fragment(100, 200), fragment(300, 400)));
        assertRanges(cache, new long[]{100_000, 200_000}, new long[]{300_000, 400_000});

        // The gap 200..300 stays a gap: nothing is held there.
        assertFalse(cache.getRangeAt(250_000).isContains(250_000));
        // From 250_000, inside the gap, the next time is the start of the following range,
        // 300_000. From 350_000, inside the second range, the previous time is the start of the
        // range before it, 100_000, not the gap's edge.
        assertEquals(new DateTime(300_000L), cache.getNextTime(new DateTime(250_000L)));
        assertEquals(new DateTime(100_000L), cache.getPreviousTime(new DateTime(350_000L)));

        // A fragment overlapping the end of the first and one touching the second merge into them.
        cache.updateFragments(Arrays.asList(fragment(150, 250), fragment(400, 450)));
        // 150..250 overlaps the first range's end and extends it to 250_000. 400..450 shares only
        // the endpoint 400 with the second range, and touching is enough to merge into
        // 300_000..450_000.
        assertRanges(cache, new long[]{100_000, 250_000}, new long[]{300_000, 450_000});
    }

    @Test
    public void fragmentSpanningSeveralRangesMergesThemAll() {
        FragmentCache cache = new FragmentCache();
        cache.updateFragments(Arrays.asList(fragment(10, 20), fragment(30, 40), fragment(50, 60)));

        // Neither end of the new fragment lies in [30,40], yet it covers it.
        cache.updateFragments(Collections.singletonList(fragment(5, 55)));

        // 5 is before 10 and 55 lies inside 50..60, so the result runs from 5_000 to 60_000. The
        // middle range is absorbed although neither end falls in it.
        assertRanges(cache, new long[]{5_000, 60_000});
        assertEquals(1, cache.size());
    }

    @Test
    public void fragmentBridgingTwoRangesJoinsThem() {
        FragmentCache cache = new FragmentCache();
        cache.updateFragments(Arrays.asList(fragment(10, 20), fragment(30, 40)));

        cache.updateFragments(Collections.singletonList(fragment(15, 35)));

        // 15 falls in 10..20 and 35 in 30..40, so the two ranges and the gap between them become
        // one range.
        assertRanges(cache, new long[]{10_000, 40_000});
    }

    @Test
    public void listenersHearAddedForNewRangesAndChangedForMerges() {
        FragmentCache cache = new FragmentCache();
        List<ChangeType> heard = new ArrayList<>();
        List<TimeRange> where = new ArrayList<>();
        cache.addListener((type, range) -> {
            heard.add(type);
            where.add(range);
        });

        cache.updateFragments(Arrays.asList(fragment(10, 20), fragment(30, 40)));
        // Only the last notification is checked. Its range spans both new ranges, 10_000..40_000,
        // not only one of them.
        assertEquals(ChangeType.ADDED, heard.get(heard.size() - 1));
        assertEquals(10_000, where.get(where.size() - 1).getSince());
        assertEquals(40_000, where.get(where.size() - 1).getTill());

        heard.clear();
        cache.updateFragments(Collections.singletonList(fragment(35, 50)));
        assertEquals(ChangeType.CHANGED, heard.get(heard.size() - 1));
        // 35..50 extends 30..40, so the reported range must reach the new end, 50_000.
        assertTrue(where.get(where.size() - 1).isContains(50_000));

        heard.clear();
        cache.updateFragments(Collections.emptyList());
        // An empty update produces exactly one NO_CHANGE and nothing else.
        assertEquals(Collections.singletonList(ChangeType.NO_CHANGE), heard);
    }

    @Test
    public void removingTheLastRangeEmptiesTheCache() {
        FragmentCache cache = new FragmentCache();
        cache.updateFragments(Collections.singletonList(fragment(10, 20)));
        // A time inside the range removes the whole range 10_000..20_000, leaving the cache empty.
        cache.removeAt(10_000);
        assertTrue(cache.isEmpty());
        // With nothing held, getNextTime returns null rather than a time.
        assertEquals(null, cache.getNextTime(new DateTime(0L)));
    }
}
