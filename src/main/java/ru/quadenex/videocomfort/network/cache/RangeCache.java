/*
 * Stores time ranges in a TreeMap keyed by start millis, so a range with an already stored start
 * replaces the earlier one. The inherited holdingRange tracks the overall span of the added
 * ranges. Neighbour and lookup queries use TreeMap floor, lower and higher searches. Clears and
 * removals notify listeners, and add calls the onAdded hook after storing, which subclasses use to
 * enforce limits.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * Cache of {@link TimeRange} items keyed by their start time.
 */
public class RangeCache<T extends TimeRange> extends TimedDataCache {
    @NonNull
    private final TreeMap<Long, T> ranges = new TreeMap<>();

    public void clear() {
        // An empty cache sends nothing, so listeners hear only real clears.
        if (!isEmpty()) {
            ranges.clear();
            holdingRange.setEmpty();
            notifyListeners(TimedDataCache.CacheListener.ChangeType.select(false, true), holdingRange);
        }
    }

    @Nullable
    public DateTime getPreviousTime(@NonNull DateTime time) {
        Map.Entry<Long, ? extends TimeRange> entry = ranges.lowerEntry(time.getMillis());
        // If time falls inside the range that starts before it, the search steps back one more;
        // e.g. with ranges 100..200 and 300..400, time 350 gives 100.
        if (entry != null && entry.getValue().isContains(time)) {
            entry = ranges.lowerEntry(entry.getKey());
        }
        return entry != null ? new DateTime(entry.getKey().longValue()) : null;
    }

    /**
     * Get all data ranges within specified time range.
     *
     * @param range requested time range
     * @return resulting data time ranges
     */
    public Collection<T> getRanges(@NonNull TimeRange range) {
        if (holdingRange != null && !ranges.isEmpty()) {
            Long from;
            // When the request starts after the whole holding range, only the last range is a
            // candidate; otherwise the search starts at the range beginning at or before since.
            if (holdingRange.getTill() < range.getSince()) {
                from = ranges.lastKey();
            } else {
                from = ranges.floorKey(range.getSince());
            }
            // A start range that ends before since doesn't overlap, so the span starts at since
            // instead.
            if (from == null || ranges.get(from).getTill() < range.getSince()) {
                from = range.getSince();
            }
            // Ranges starting from there through till, both ends inclusive, are returned as a live
            // view of the map, so later changes show through it.
            return ranges.subMap(from, true, range.getTill(), true).values();
        }
        return Collections.emptyList();
    }

    public DateTime getNextTime(@NonNull DateTime time) {
        // The key must be strictly later, so a range starting exactly at time is skipped.
        Long entry = ranges.higherKey(time.getMillis());
        return entry != null ? new DateTime(entry.longValue()) : null;
    }

    public T getRangeAt(long time) {
        // This is the range starting at or before time, which may already have ended; containsTime
        // checks that case.
        Map.Entry<Long, T> entry = ranges.floorEntry(time);
        return entry == null ? null : entry.getValue();
    }

    boolean containsTime(@NonNull DateTime time) {
        T range = getRangeAt(time.getMillis());
        return range != null && range.isContains(time);
    }

    protected void add(@NonNull T item) {
        // holdingRange grows before the put, and onAdded runs last so a limit check sees the new
        // item counted.
        holdingRange.include(item);
        ranges.put(item.getSince(), item);
        onAdded(item);
    }

    public void removeAt(long time) {
        TimeRange existent = ranges.get(time);
        if (existent != null) {
            remove((T) existent);
        }
    }

    public void remove(@NonNull T item) {
        // Removal goes by start key, so whatever range is stored at item's start is removed.
        TimeRange existent = ranges.remove(item.getSince());
        if (existent != null) {
            HoldingRange changedRange = new HoldingRange();
            // Removing the last range empties holdingRange and sends an empty changed range;
            // otherwise exclude trims holdingRange only when item sits at an edge.
            if (ranges.isEmpty()) {
                holdingRange.setEmpty();
            } else {
                holdingRange.exclude(item);
                changedRange.include(item);
            }
            notifyListeners(TimedDataCache.CacheListener.ChangeType.select(false, true), changedRange);
        }
    }

    /**
     * Remove event which on time farthest from specified range
     *
     * @param range range to compare cached ranges with
     */
    void removeNearest(@NonNull T range) {
        // firstKey throws NoSuchElementException on an empty map, so this needs at least one
        // stored range.
        Long first = ranges.firstKey();
        Long last = ranges.lastKey();
        Long toRemove;
        // The end farther from range's start is dropped, and ties drop the last; e.g. keys 0 and
        // 1000 with range at 900 removes 0.
        if (Math.abs(first - range.getSince()) > Math.abs(last - range.getSince())) {
            toRemove = first;
        } else {
            toRemove = last;
        }
        TimeRange removed = ranges.get(toRemove);
        ranges.remove(toRemove);
        // Unlike remove, this sends no listener notification.
        holdingRange.exclude(removed);
    }

    /**
     * Called after every add; it does nothing here.
     */
    protected void onAdded(T item) {
    }

    @Override
    public boolean isEmpty() {
        return ranges.isEmpty();
    }

    public int size() {
        return ranges.size();
    }
}
