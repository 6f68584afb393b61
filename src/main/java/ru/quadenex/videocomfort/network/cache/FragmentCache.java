package ru.quadenex.videocomfort.network.cache;

import io.swagger.server.network.models.CameraFragmentType;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.DateTimeUtils;

/**
 * Merges each incoming fragment with the cached ranges it overlaps, so cached ranges don't overlap
 * each other.
 */
public class FragmentCache extends RangeCache<FragmentCache.Item> {
    // Find the cached ranges the new one overlaps or touches, oldest first; null when none
    private Item[] splitAround(Item compared) {
        // Every range from the one holding the new item's start up to the one holding its end is
        // taken, so a new fragment that covers whole cached ranges between its ends merges them
        // too and cached ranges never overlap.
        List<Item> intersected = new ArrayList<>();
        for (Item cached : getRanges(compared)) {
            if (!compared.isDisjoint(cached)) {
                intersected.add(cached);
            }
        }
        return intersected.isEmpty() ? null : intersected.toArray(new Item[0]);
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
                // The new fragment and every range it overlaps become one range.
                TimeRange union = forAdding;
                for (Item intersected : interceptingRanges) {
                    remove(intersected);
                    union = union.getUnion(intersected);
                }
                Item item = new Item(union);
                add(item);
                range.include(item);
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
