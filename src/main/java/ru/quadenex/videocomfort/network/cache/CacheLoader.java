/*
 * Sits between a consumer and a range loader. It listens to the loader's cache and forwards every
 * real change to the consumer. On requestRange it reports what the cache already holds and asks
 * the loader only for the rest. The constructor subscribes to the cache, and dispose unsubscribes
 * and drops the consumer, after which requests are ignored.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public abstract class CacheLoader implements TimedDataCache.CacheListener {

    public interface RangeConsumer {
        void onRangeChanged(TimeRange range);
    }

    private BaseRangeLoader loader;
    private RangeConsumer consumer;
    private TimedDataCache cache;
    private long timestamp;

    /**
     * The cache comes from the loader, so the loader and this object always share one cache.
     */
    CacheLoader(BaseRangeLoader loader, RangeConsumer consumer) {
        this.loader = loader;
        this.consumer = consumer;
        this.cache = loader.getCache();
        this.cache.addListener(this);
    }

    @Override
    public void onChanged(TimedDataCache.CacheListener.ChangeType changeType, TimeRange timeRange) {
        // NO_CHANGE is filtered out, so a batch that stored nothing new doesn't wake the consumer.
        if (changeType != TimedDataCache.CacheListener.ChangeType.NO_CHANGE && consumer != null) {
            consumer.onRangeChanged(timeRange);
        }
    }

    public void requestRange(@NonNull TimeRange needed, @Nullable PlayerInput playerInput) {
        if (consumer == null) {
            return;
        }
        // Limit a requested range that contains the current time
        long currentTime = System.currentTimeMillis();
        if (needed.isContains(currentTime)) {
            // Move till time at most once per 20 seconds
            if (currentTime - timestamp > 20000) {
                timestamp = currentTime;
            }
            // timestamp starts at 0, so the first request sets it; requests within 20000 ms reuse
            // it, e.g. requests at 1000000 and 1015000 both clip till to 1000000.
            needed = needed.withTill(timestamp);
        }
        if (needed.isEmpty()) {
            return;
        }
        TimeRange cached = cache.getHoldingRange();
        // Nothing to fetch, all requested data cached or cache overflowed
        if (cached.isIncludes(needed) || needed.isIncludes(cached) && cache.isInOverflow()) {
            consumer.onRangeChanged(needed);
        } else {
            // Send to consumers intersected part of requested range with cached
            TimeRange intersectedWithCached = needed.getIntersection(cached);
            if (!intersectedWithCached.isEmpty()) {
                consumer.onRangeChanged(intersectedWithCached);
            }
            // The cached part has already been sent, so the consumer sees it before the loader
            // fetches the part that getExcludedAround leaves around the cache.
            loader.onRangeRequested(needed.getExcludedAround(cached), playerInput);
        }
    }

    /**
     * The loader is reset before unsubscribing, and nulling consumer turns later onChanged and
     * requestRange calls into no-ops.
     */
    public void dispose() {
        loader.reset();
        cache.removeListener(this);
        consumer = null;
    }

    public TimedDataCache getCache() {
        return cache;
    }
}
