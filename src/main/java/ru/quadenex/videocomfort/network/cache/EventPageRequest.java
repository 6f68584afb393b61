/*
 * Drives a paged camera-events request through a SpiceManager, with itself as the result listener.
 * startRequest stores the request and callback, then sends the first page. Each success hands the
 * page to handleEvents, then either re-sends the same request moved before the oldest event, or,
 * on a short or null page, clears the request and calls onPageDone. Failure ends paging the same
 * way. A non-null pageRequest marks a load in progress.
 */
package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.RequestCallback;
import unnamed.CameraEventsRequest;

/**
 * Requests events page by page, using the "before" parameter for paging. Only one request at a time is processed.
 */
public abstract class EventPageRequest extends RequestCallback<UserCamerasEstoreEventsGetResponse> {

    interface PageCallback {
        void onPageDone();
    }

    private CameraEventsRequest pageRequest;
    private PageCallback callback;
    private SpiceManager spiceManager;

    public EventPageRequest(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    private void finishRequest() {
        pageRequest = null;
        if (callback != null) {
            callback.onPageDone();
        }
    }

    protected void startRequest(CameraEventsRequest request, PageCallback callback) {
        // Only one paged load may run at a time, so callers check isRequestCompleted first.
        if (pageRequest != null) {
            throw new IllegalStateException("Page request is in process");
        }
        this.callback = callback;
        pageRequest = request;
        sendRequest();
    }

    @Override
    public void onRequestSuccess(@NonNull UserCamerasEstoreEventsGetResponse result) {
        List<EstoreEventType> events = UserCamerasEstoreEventsGetResponseType.to(result).getEvents();
        // Events are handled before the end check, so the last, short page still reaches the
        // cache.
        handleEvents(events);
        // Fewer events than requested means the last page was received
        if (events == null || events.size() < pageRequest.getCount()) {
            finishRequest();
        } else {
            // Paging walks backwards in time: the same request object is reused with before set to
            // the earliest begin in this page.
            EstoreEventType oldest = CollectionsKt.minByOrNull(events, EstoreEventType::getBegin);
            // Continue request before the oldest received event
            pageRequest.setBefore(oldest.getBegin());
            sendRequest();
        }
    }

    private void sendRequest() {
        spiceManager.execute(pageRequest, this);
    }

    @Override
    public void onRequestFailure(@NonNull SpiceException spiceException) {
        // Pages already handled stay cached, and the callback still fires, so a pending range can
        // start.
        finishRequest();
    }

    protected abstract void handleEvents(List<EstoreEventType> events);

    public boolean isRequestCompleted() {
        return pageRequest == null;
    }
}
