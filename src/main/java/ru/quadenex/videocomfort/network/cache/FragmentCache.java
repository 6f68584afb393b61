package ru.quadenex.videocomfort.network.cache;

import io.swagger.server.network.models.CameraFragmentType;

import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.DateTimeUtils;

/**
 * Merges each incoming fragment with the cached ranges it overlaps, so cached ranges don't overlap
 * each other.
 */
public class FragmentCache extends RangeCache<FragmentCache.Item> {
    // Find range(s) intersecting specified one, return array of intersected ranges
    private Item[] splitAround(Item compared) {
        // Only the ranges holding each end of the new item are checked. The result is null when
        // neither overlaps; otherwise it holds one or two entries.
        Item range1stSide = getRangeAt(compared.getSince());
        if (compared.isDisjoint(range1stSide)) {
            range1stSide = null;
        }
        Item range2ndSide = getRangeAt(compared.getTill());
        if (compared.isDisjoint(range2ndSide)) {
            range2ndSide = null;
        }
        // When both ends fall in one cached range, that range is reported once.
        if (range2ndSide != null && range2ndSide == range1stSide) {
            range2ndSide = null;
        }
        int length = (range1stSide == null ? 0 : 1) + (range2ndSide == null ? 0 : 1);
        Item[] listIntersected = null;
        if (length != 0) {
            listIntersected = new Item[length];
            int length1st = 0;
            if (range1stSide != null) {
                listIntersected[0] = range1stSide; // - 1st side AND
                length1st = 1;
            }
            if (range2ndSide != null) {
                listIntersected[length1st] = range2ndSide; // - 2nd side range intersected
            }
        }
        return listIntersected;
    }

    public void updateFragments(List<CameraFragmentType> fragments) {
        TimedDataCache.HoldingRange range = new TimedDataCache.HoldingRange();
        boolean rangeAdded = false;
        boolean rangeRemoved = false;
        for (CameraFragmentType fragment : fragments) {
            Item forAdding = new Item(fragment);
            Item[] interceptingRanges = splitAround(forAdding);
            if (interceptingRanges == null) {
                add(forAdding);
                range.include(forAdding);
            } else {
                // With one overlap, the new fragment is merged into that range.
                if (interceptingRanges.length == 1) {
                    remove(interceptingRanges[0]);
                    Item item = new Item(forAdding.getUnion(interceptingRanges[0]));
                    add(item);
                    range.include(item);
                } else {
                    remove(interceptingRanges[0]);
                    remove(interceptingRanges[1]);
                    Item item = new Item(interceptingRanges[0].getUnion(interceptingRanges[1]));
                    add(item);
                    range.include(item);
                }
                // Any merge counts as a removal, so the notice is CHANGED. Plain additions give
                // ADDED, and an empty list gives NO_CHANGE.
                rangeRemoved = true;
            }
            rangeAdded = true;
        }
        notifyListeners(TimedDataCache.CacheListener.ChangeType.select(rangeAdded, rangeRemoved), range);
    }

    public static class Item extends TimeRange {
        private Item(TimeRange range) {
            super(range);
        }
        private Item(CameraFragmentType fragment) {
            super(DateTimeUtils.convertFragmentTime(fragment.getSince()), DateTimeUtils.convertFragmentTime(fragment.getTill()));
        }
     }
}
