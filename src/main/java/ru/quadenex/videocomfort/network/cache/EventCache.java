/*
 * Caches camera events as colored time ranges in the start-keyed RangeCache. It keeps only events
 * that EventFilter accepts and, when a range is given, that intersect it. After each add it asks
 * the LimitChecker whether the limit is exceeded; if so, it drops whichever end range lies farther
 * from the new item and remembers the overflow, which CacheLoader reads. Listeners get one
 * notification per batch.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import java.util.Collection;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.ApproximatedAmountProvider;
import unnamed.CameraCache;
import unnamed.DateTimeUtils;
import unnamed.EstoreEventUtils;
import unnamed.EventFilter;
import unnamed.LimitChecker;

public class EventCache extends RangeCache<EventCache.Item> implements ApproximatedAmountProvider {
    private boolean overflowed;
    private final CameraCache settings;
    private LimitChecker limiter;

    public EventCache(@NonNull CameraCache settings, LimitChecker limiter) {
        this.settings = settings;
        this.limiter = limiter;
    }

    public void updateEvents(@Nullable Collection<EstoreEventType> events, @Nullable TimeRange range) {
        if (events != null) {
            int oldSize = size();
            // This range spans only the items accepted in this batch; with none it stays the empty
            // 0..0 range.
            TimedDataCache.HoldingRange holdingRange = new TimedDataCache.HoldingRange();
            for (EstoreEventType event : events) {
                if (EventFilter.isAccepted(event)) {
                    final Item item = new Item(settings, event);
                    // Check interception of event time range with requested range
                    if (range == null || range.isIntersects(item)) {
                        holdingRange.include(item);
                        add(item);
                    }
                }
            }
            // ADDED is sent only when the size grew. Items whose start equals a stored one replace
            // it without growth, so the result is NO_CHANGE and CacheLoader doesn't forward it.
            notifyListeners(TimedDataCache.CacheListener.ChangeType.select(oldSize != size(), false), holdingRange);
        }
    }

    @Override
    protected void onAdded(EventCache.Item item) {
        // The flag is recomputed on every add, so it clears as soon as the checker reports room
        // again.
        overflowed = limiter.isLimitExceeded();
        if (overflowed) {
            removeNearest(item);
        }
    }

    @Override
    public long getApproximatedAmount() {
        // The amount is estimated as 36 per cached event, e.g. 100 events give 3600.
        return size() * 36L;
    }

    @Override
    public boolean isInOverflow() {
        return overflowed;
    }

    public static class Item extends TimeRange {
        private final int mColor;

        private Item(@NonNull CameraCache cameraCache, @NonNull EstoreEventType event) {
            super(DateTimeUtils.convertEventTime(event.getBegin()), DateTimeUtils.convertEventTime(event.getEnd()));
            mColor = EstoreEventUtils.getEventColor(cameraCache, event);
        }

        public int getColor() {
            return mColor;
        }
    }
}
