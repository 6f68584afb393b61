/*
 * Pages archive events for a list in two parallel streams and merges them into an EventsAdapter.
 * One request (bookmarkRequest) asks for the filtered kinds and fills bookmarkEvents; the other
 * (estoreRequest) asks for the ESTORE kind only and fills estoreEvents. Each callback narrows the
 * time window of its own stream, so the next loadMore continues past what that stream already got.
 * Callers set the adapter, call setFilter, then loadMore or loadIfNeeded, and onRequestSuccess
 * moves up to 100 buffered items into the adapter in merged order. A request counts as current
 * only while its field still points at it, which lets cancelRequests discard late replies.
 */
package ru.quadenex.videocomfort.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.network.models.EstoreEventType;
import io.swagger.server.network.models.EstoreKindType;
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Exception;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EstoreEventItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.network.SortOrder;

import unnamed.CameraCache;
import unnamed.CameraEventsRequest;
import unnamed.CountdownResultListener;
import unnamed.EstoreKinds;
import unnamed.EventFilter;
import unnamed.RequestCallback;

public class EventsLoader implements RequestListener<Void> {

    private static final String TAG = "b";

    private final UsercamerasApi api;

    private final CameraCache storage;

    final SpiceManager spiceManager;

    /**
     * Buffers of fetched events not yet shown, filled by the estore and bookmark callbacks and
     * drained from the front by onRequestSuccess; loadMore only refetches a stream while its
     * buffer holds fewer than 100.
     */
    final List<EstoreEventType> estoreEvents = new ArrayList<>(200);
    final List<EstoreEventType> bookmarkEvents = new ArrayList<>(200);


    EventsAdapter adapter;

    /**
     * Non-null while a request of that stream runs; cleared in its callback, on failure and by
     * cancelRequests.
     */
    @Nullable
    private CameraEventsRequest estoreRequest;
    @Nullable
    private CameraEventsRequest bookmarkRequest;

    /**
     * True when the filter has no kind list or includes ESTORE; gates estoreRequest.
     */
    boolean includeEstore;
    /**
     * Window of the bookmarkRequest stream despite the name: estoreTo is its bound in loadMore,
     * and loadBookmarkEvents keeps begins inside [estoreFrom, estoreTo] and moves these values.
     */
    @Nullable
    Double estoreFrom;
    @Nullable
    Double estoreTo;
    /**
     * Non-ESTORE kinds for bookmarkRequest; never null after setFilter, and empty means that
     * stream is off.
     */
    @Nullable
    List<Integer> kinds;

    /**
     * Window of the estoreRequest stream: bookmarkTo is passed as its bound, and loadEstoreEvents
     * filters by both values and moves them.
     */
    @Nullable
    Double bookmarkFrom;
    @Nullable
    Double bookmarkTo;

    /**
     * DESC moves the upper bound down to the oldest begin seen; ASC moves the lower bound up to
     * the newest.
     */
    @NonNull
    SortOrder sortOrder = SortOrder.DESC;


    /**
     * Cameras to query, passed unchanged into every CameraEventsRequest.
     */
    @Nullable
    List<String> cameraUids;

    public EventsLoader(@NonNull UsercamerasApi api,
                        @NonNull CameraCache storage,
                        @NonNull SpiceManager spiceManager) {
        this.api = api;
        this.storage = storage;
        this.spiceManager = spiceManager;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        bookmarkRequest = null;
        estoreRequest = null;
    }

    @Override
    public void onRequestSuccess(Void result) {
        boolean notified = false;
        // Moves at most 100 events per call; the rest stay buffered for the next call.
        for (int i = 0; i < 100; i++) {
            boolean eventsEmpty = bookmarkEvents.isEmpty() && estoreEvents.isEmpty();
            if (eventsEmpty) {
                break;
            }
            EventItem nextEvent = null;
            // When one buffer is empty, the other's head is taken without comparing;
            // bookmarkEvents heads become EstoreEventItem and estoreEvents heads become
            // BookmarkItem.
            if (estoreEvents.isEmpty()) {
                nextEvent = new EstoreEventItem(bookmarkEvents.get(0));
                bookmarkEvents.remove(0);
            } else if (bookmarkEvents.isEmpty()) {
                nextEvent = new BookmarkItem(storage, estoreEvents.get(0));
                estoreEvents.remove(0);
            } else {
                EventItem bookmarkItem = new EstoreEventItem(bookmarkEvents.get(0));
                EventItem estoreItem = new BookmarkItem(storage, estoreEvents.get(0));
                int res = bookmarkItem.compareTo(estoreItem);
                // Takes the bookmarkEvents head when compareTo returns zero or more, so ties go to
                // that buffer; otherwise the estoreEvents head.
                if (res >= 0) {
                    bookmarkEvents.remove(0);
                    nextEvent = bookmarkItem;
                } else {
                    estoreEvents.remove(0);
                    nextEvent = estoreItem;
                }
            }
            adapter.addItem(nextEvent);
            notified = true;
        }
        // invalidateItems runs once per batch and only when something was added.
        if (notified) {
            adapter.invalidateItems();
        }
    }

    /**
     * Inserts before the first buffered event with a later begin. It returns false and leaves the
     * buffer unchanged when none is later, including when the buffer is empty. Example: with
     * begins 10, 20, 30, a new begin of 25 goes in at index 2.
     */
    public boolean insertSorted(EstoreEventType activeEvent) {
        boolean inserted = false;
        for (int i = 0; i < estoreEvents.size(); i++) {
            if (activeEvent.getBegin() < estoreEvents.get(i).getBegin()) {
                estoreEvents.add(i, activeEvent);
                inserted = true;
                break;
            }
        }
        return inserted;
    }

    public void loadMore(boolean activeEventsVisible) {
        int requestsCount = 0;
        // A stream is refetched only while its buffer holds fewer than 100 events and it is
        // enabled.
        if (bookmarkEvents.size() < 100 && kindsAllowed(kinds)) {
            requestsCount++;
            // This stream's bound is estoreTo, the value loadBookmarkEvents moves.
            bookmarkRequest = new CameraEventsRequest(api, cameraUids, estoreTo, kinds, 100);
        }
        if (estoreEvents.size() < 100 && includeEstore) {
            requestsCount++;
            // The bound is bookmarkTo, moved by loadEstoreEvents, and the kind list is fixed to
            // ESTORE.
            estoreRequest = new CameraEventsRequest(api, cameraUids, bookmarkTo, Collections.singletonList(EstoreKinds.ESTORE), 100);
        }
        if (requestsCount > 0) {
            // One listener for this round's requests, given this loader and how many requests were
            // started.
            CountdownResultListener<Void> listener = new CountdownResultListener<>(this, requestsCount);
            if (bookmarkRequest != null) {
                loadBookmarkEvents(bookmarkRequest, listener);
            }
            if (estoreRequest != null) {
                loadEstoreEvents(estoreRequest, listener);
            }
        } else {
            // Nothing to fetch, so the buffers are drained straight into the adapter.
            onRequestSuccess(null);
        }
    }

    /**
     * null means no kind filter; an empty list means no kinds were chosen, which disables
     * bookmarkRequest.
     */
    private static boolean kindsAllowed(@Nullable List<Integer> kinds) {
        return kinds == null || !kinds.isEmpty();
    }

    public void setFilter(@Nullable List<String> cameraUids,
                          @Nullable Double since,
                          @Nullable Double till,
                          @Nullable List<Integer> kinds,
                          @NonNull SortOrder sortOrder) {
        // Cancelling first empties both buffers, so events from the old filter never reach the
        // adapter after this.
        cancelRequests();
        this.estoreFrom = since;
        this.estoreTo = till;
        // Example: kinds {ESTORE, k} enables estoreRequest and leaves this.kinds as {k}; null
        // kinds enable it too and take every non-ESTORE kind known to storage.
        includeEstore = kinds == null || kinds.contains(EstoreKinds.ESTORE);
        this.bookmarkFrom = since;
        this.bookmarkTo = till;
        if (kinds != null) {
            this.kinds = new ArrayList<>(kinds.size());
            for (Integer kind : kinds) {
                this.kinds.add(kind);
            }
            this.kinds.remove(EstoreKinds.ESTORE);
        } else {
            // With no kinds in storage the list ends up empty, so only estoreRequest can run.
            List kindTypes = storage.getEstoreKinds().getKinds() != null ? storage.getEstoreKinds().getKinds() : Collections.emptyList();
            this.kinds = new ArrayList<>(kindTypes.size());
            for (EstoreKindType kind : (List<EstoreKindType>) kindTypes) {
                if (!EstoreKinds.ESTORE.equals(kind.getKind())) {
                    this.kinds.add(kind.getKind());
                }
            }
        }
        this.sortOrder = sortOrder;
        this.cameraUids = cameraUids;
    }

    public void loadIfNeeded(boolean activeEventsVisible) {
        // Starts a round only when none is running and at least one stream is enabled.
        if (bookmarkRequest == null && estoreRequest == null && (includeEstore || kindsAllowed(kinds))) {
            loadMore(activeEventsVisible);
        }
    }

    public void cancelRequests() {
        boolean notify = false;
        if (bookmarkRequest != null) {
            notify = true;
            if (!bookmarkRequest.isCancelled()) {
                try {
                    // Cancel errors are swallowed; the reference is dropped either way, so a late
                    // reply is ignored.
                    bookmarkRequest.cancel();
                } catch (Throwable ignore) {
                }
            }
            bookmarkRequest = null;
        }
        bookmarkEvents.clear();
        if (estoreRequest != null) {
            notify = true;
            if (!estoreRequest.isCancelled()) {
                try {
                    estoreRequest.cancel();
                } catch (Throwable ignore) {
                }
            }
            estoreRequest = null;
        }
        estoreEvents.clear();
        // The buffers are already cleared here, so this call adds nothing to the adapter.
        if (notify) {
            onRequestSuccess(null);
        }
    }

    private void loadEstoreEvents(final CameraEventsRequest request,
                                  final RequestListener<Void> listener) {
        spiceManager.execute(request, new RequestCallback<UserCamerasEstoreEventsGetResponse>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException e) {
                // Failures are tracked even for stale requests; only the current one notifies the
                // listener.
                App.getInject().getSessionManager().trackException(MetricsProperty$Exception.LOAD_ARCHIVE_DATA, e);
                if (request == estoreRequest) {
                    estoreRequest = null;
                    listener.onRequestFailure(e);
                }
            }

            @Override
            public void onRequestSuccess(@Nullable UserCamerasEstoreEventsGetResponse result) {
                // An empty reply still counts as finished for the current request.
                if (result == null) {
                    if (request == estoreRequest) {
                        estoreRequest = null;
                        listener.onRequestSuccess(null);
                    }
                    return;
                }
                UserCamerasEstoreEventsGetResponseType response = UserCamerasEstoreEventsGetResponseType.to(result);
                // Identity check: after cancelRequests or a newer loadMore, replies to the old
                // request are dropped.
                if (request == estoreRequest) {
                    estoreRequest = null;
                    if (response != null) {
                        List<EstoreEventType> events = response.getEvents();
                        if (events == null) {
                            listener.onRequestSuccess(null);
                            return;
                        }
                        for (EstoreEventType event : events) {
                            Double begin = event.getBegin();
                            // Keeps begins inside the inclusive window [bookmarkFrom, bookmarkTo].
                            if (bookmarkFrom == null || bookmarkFrom <= begin) {
                                if (bookmarkTo == null || begin <= bookmarkTo) {
                                    estoreEvents.add(event);
                                    switch (sortOrder) {
                                        case DESC:
                                            // DESC example: with bookmarkTo at 500, begins 480
                                            // then 450 leave it at 450, so the next page of this
                                            // stream ends there.
                                            if (bookmarkTo == null || bookmarkTo > begin) {
                                                bookmarkTo = begin;
                                            }
                                            break;
                                        case ASC:
                                            // ASC raises bookmarkFrom to the newest begin, so the
                                            // next page starts there.
                                            if (bookmarkFrom == null || bookmarkFrom < begin) {
                                                bookmarkFrom = begin;
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    listener.onRequestSuccess(null);
                }
            }
        });
    }

    private void loadBookmarkEvents(final CameraEventsRequest request,
                                    final RequestListener<Void> listener) {
        spiceManager.execute(request, new RequestCallback<UserCamerasEstoreEventsGetResponse>() {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                App.getInject().getSessionManager().trackException(MetricsProperty$Exception.LOAD_ARCHIVE_DATA, spiceException);
                if (request == bookmarkRequest) {
                    bookmarkRequest = null;
                    listener.onRequestFailure(spiceException);
                }
            }

            @Override
            public void onRequestSuccess(@Nullable UserCamerasEstoreEventsGetResponse result) {
                if (result == null) {
                    if (request == bookmarkRequest) {
                        bookmarkRequest = null;
                        listener.onRequestSuccess(null);
                    }
                    return;
                }
                UserCamerasEstoreEventsGetResponseType response = UserCamerasEstoreEventsGetResponseType.to(result);
                if (request == bookmarkRequest) {
                    bookmarkRequest = null;
                    List<EstoreEventType> events = response.getEvents();
                    if (events == null) {
                        listener.onRequestSuccess(null);
                        return;
                    }
                    for (EstoreEventType event : events) {
                        // Besides the window check, each event must pass EventFilter.isAccepted.
                        if (EventFilter.isAccepted(event)) {
                            Double begin = event.getBegin();
                            if (estoreFrom == null || estoreFrom <= begin) {
                                if (estoreTo == null || begin <= estoreTo) {
                                    bookmarkEvents.add(event);
                                    switch (sortOrder) {
                                        case DESC:
                                            // Moves estoreTo, the bound loadMore passes to the
                                            // next bookmarkRequest.
                                            if (estoreTo == null || estoreTo > begin) {
                                                estoreTo = begin;
                                            }
                                            break;
                                        case ASC:
                                            if (estoreFrom == null || estoreFrom < begin) {
                                                estoreFrom = begin;
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    listener.onRequestSuccess(null);
                }
            }
        });
    }

    /**
     * Must be set before any round delivers events, since onRequestSuccess calls the adapter.
     */
    public void setAdapter(@NonNull EventsAdapter adapter) {
        this.adapter = adapter;
    }

}
