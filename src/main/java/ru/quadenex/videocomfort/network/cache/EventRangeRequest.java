/*
 * EventPageRequest that loads events for one time range into an EventCache. Each page goes to
 * updateEvents together with that range, so events outside it are dropped.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.EstoreEventType;

import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.CameraEventsRequest;

class EventRangeRequest extends EventPageRequest {

    private final UsercamerasApi api;
    private final EventCache cache;
    private TimeRange range;

    public EventRangeRequest(@NonNull UsercamerasApi api, SpiceManager spiceManager, EventCache cache) {
        super(spiceManager);
        this.api = api;
        this.cache = cache;
    }

    public void load(String name, TimeRange range, int size, PageCallback requestCallback) {
        // The range is stored before starting because handleEvents filters every page against it;
        // startRequest throws IllegalStateException if an earlier load is still paging.
        this.range = range;
        startRequest(CameraEventsRequest.create(api, name, range, size), requestCallback);
    }

    @Override
    protected void handleEvents(List<EstoreEventType> events) {
        cache.updateEvents(events, range);
    }

}
