/*
 * Feeds event ranges into an EventCache through a single EventRangeRequest that pages 200 events
 * at a time. While a load runs, further requests merge into one pending range, and onPageDone
 * starts that range once the current one is fully paged. lastRange holds the range in flight and
 * is null when idle.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public class EventCacheLoader extends BaseRangeLoader implements EventPageRequest.PageCallback {

    private final EventRangeRequest rangeRequest;
    private final EventCache cache;
    private TimeRange pendingRange;
    private TimeRange lastRange;

    public EventCacheLoader(@NonNull UsercamerasApi api, @NonNull SpiceManager spiceManager, String name, EventCache cache) {
        super(name);
        this.cache = cache;
        rangeRequest = new EventRangeRequest(api, spiceManager, cache);
    }

    @Override
    public void onPageDone() {
        // finishRequest clears the page request before this callback, so load can start again here
        // without throwing.
        lastRange = null;
        if (pendingRange != null) {
            // If within request was new time range requested, just load this range
            lastRange = pendingRange;
            pendingRange = null;
            rangeRequest.load(name, lastRange, 200, this);
        }
    }

    @Override
    void onRangeRequested(@NonNull TimeRange range, @Nullable PlayerInput playerInput) {
        // The request counts as completed when no page request is stored, so this starts a new
        // load only when none is paging.
        if (rangeRequest.isRequestCompleted()) {
            lastRange = range;
            rangeRequest.load(name, lastRange, 200, this);
        } else {
            if (pendingRange != null) {
                // Requests that arrive during a load accumulate into one union and are fetched
                // together after it.
                pendingRange = range.getUnion(pendingRange);
            } else {
                // lastRange is set whenever a request runs, since both load calls assign it first;
                // ranges the running load already covers are dropped.
                if (!lastRange.isIncludes(range)) {
                    pendingRange = range;
                }
            }
        }
    }

    @Override
    public EventCache getCache() {
        return cache;
    }

    @Override
    public void reset() {
        // Only the pending range is dropped; a page request already sent still runs and writes
        // into the cache.
        pendingRange = null;
    }
}
