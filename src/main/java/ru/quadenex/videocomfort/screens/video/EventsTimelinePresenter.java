/*
 * Keeps a swipeable list of one day's camera events in step with the player position. Position
 * changes from the notifier drive it: a time outside the loaded day reloads the list around that
 * time, a clicked event forwards its start time back through the notifier, and player ticks
 * highlight the item at the playing time. Two EventsLoader instances share one adapter, one paging
 * older events in descending order and the other newer events in ascending order. Touch gestures,
 * edge-scroll callbacks and the scrollEnabled latch choose which loader fetches next. bind must
 * run before any method that touches listView, adapter or the loaders.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.EstoreEventType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.events.EventsAdapter;
import ru.quadenex.videocomfort.events.EventsListFragment;
import ru.quadenex.videocomfort.events.EventsLoader;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.DateTimeUtils;
import unnamed.EventCacheStore;
import unnamed.GlideImageLoader;
import unnamed.EdgeScrollListener;
import unnamed.SwipeMenu;
import unnamed.EventMenuCreator;

class EventsTimelinePresenter extends EventNotifier.PositionListenerBase {
    @NonNull
    private final GlideImageLoader dataSource;
    @NonNull
    private final CameraImageRequestFactory repository;

    private final UsercamerasApi api;
    private final CameraCache cache;
    /**
     * Holds only the constructor's camera id and is passed as the camera filter to both loaders.
     */
    private final List<String> cameraIds;

    private final EventCacheStore settings;

    private SwipeMenuListView listView;
    private EventsAdapter adapter;

    private EventsLoader archiveLoader;
    private EventsLoader newerLoader;

    com.octo.android.robospice.SpiceManager spiceManager;

    /**
     * Day bounds set by applyTime, from the start of the day to its last millisecond;
     * onPositionChanged treats any time outside them as a new day.
     */
    DateTime startTime;
    DateTime endTime;
    /**
     * The last applied time in seconds, used as the archive loader's upper bound and the newer
     * loader's lower bound.
     */
    Double sinceTime;

    /**
     * The event the user clicked; while it is set, ticks inside its span do not move the time
     * highlight.
     */
    private EventItem selectedEvent;

    /**
     * Set by the first PLAYER_TICK and cleared by reset; time highlighting runs only while it is
     * true.
     */
    private boolean ticking;

    /**
     * Latch allowing one edge load per touch gesture: the edge handlers clear it before loading,
     * and the touch listener sets it again on ACTION_UP or ACTION_CANCEL.
     */
    private boolean scrollEnabled;

    public EventsTimelinePresenter(@NonNull Context context, @NonNull UsercamerasApi api,
                                   @NonNull CameraCache cache, @NonNull EventCacheStore settings, @NonNull EventNotifier notifier,
                                   @NonNull String cameraId, @NonNull CameraImageRequestFactory repository, @NonNull GlideImageLoader dataSource) {
        super(notifier);
        this.repository = repository;
        this.dataSource = dataSource;
        this.api = api;
        this.cache = cache;
        this.settings = settings;
        this.cameraIds = new ArrayList<>();
        cameraIds.add(cameraId);
        // Field initializers, including gestureListener, run right after super(notifier), so the
        // listener is already assigned here.
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    /**
     * Posts both adapter clears to the list's queue and forgets the selected event and the tick
     * state, so listView must already be bound.
     */
    private void reset() {
        notifyStart();
        notifyStop();
        selectedEvent = null;
        ticking = false;
    }

    private void requestTimeIfIdle(DateTime dateTime) {
        // The highlight follows playback only when no event is selected and at least one tick has
        // arrived.
        if (selectedEvent == null && ticking) {
            postLoadAt(dateTime);
        }
    }

    private boolean isOutOfRange(DateTime dateTime) {
        // A null time counts as out of range; the bounds are inclusive, so a time equal to
        // startTime or endTime stays in range.
        return dateTime == null || dateTime.isBefore(startTime) || dateTime.isAfter(endTime);
    }

    @Override
    public void onPositionChanged(DateTime dateTime, PositionAction action, ActionFlag flag) {
        // Example: with the day around 10:00 loaded, a position at 09:00 on the next day is after
        // endTime, so the list resets and applyTime reloads around 09:00 of that day.
        if (isOutOfRange(dateTime)) {
            reset();
            if (dateTime != null) {
                applyTime(dateTime);
            }
        }

        // The early return keeps the selection-clearing step below from discarding the event that
        // was just clicked.
        if (action == PositionAction.SELECTED_EVENT) {
            notifyStart();
            postSelect(selectedEvent);
            return;
        }

        if (selectedEvent != null) {
            // Any action other than a tick drops the selection, and so does a tick once playback
            // passes the event's end time.
            if (action != PositionAction.PLAYER_TICK || dateTime.isAfter(selectedEvent.getTillDT())) {
                selectedEvent = null;
                notifyStop();
            }
        }

        if (action == PositionAction.PLAYER_TICK) {
            ticking = true;
        }

        requestTimeIfIdle(dateTime);
    }

    public void showBookmark(EstoreEventType item) {
        final BookmarkItem bookmarkItem = new BookmarkItem(cache, item);
        EventItem last = adapter.getLastItem();
        final boolean empty = last == null;
        // Because && binds tighter than ||, insertSorted runs only when the list is empty or the
        // bookmark does not sort after the last item; the list scrolls when that insert returns
        // false or is skipped.
        if (!empty && bookmarkItem.compareTo(last) > 0 || !archiveLoader.insertSorted(item)) {
            scrollToItem(bookmarkItem);
        }
    }

    public void scrollToItem(@NonNull EventItem item) {
        int position = adapter.positionOf(item);
        // -1 means the adapter does not hold the item, so nothing scrolls.
        if (position == -1) {
            return;
        }

        // Scrolls only when the item is off screen; setSelection is posted so it runs after
        // pending list work.
        if (position < listView.getFirstVisiblePosition() ||
                position > listView.getLastVisiblePosition()) {
            listView.post(() -> selectPosition(position));
        }
    }

    public void bind(View view, final EventsListFragment fragment) {
        // This spice manager carries the requests of both loaders created below.
        spiceManager = fragment.getSpiceManager();

        listView = view.findViewById(R.id.listView);

        adapter = new EventsAdapter(repository, dataSource, cache, settings, R.layout.list_item_event);
        listView.setAdapter(adapter);

        // Fetches older events below the list; both callbacks clear the bottom loading indicator,
        // and a failure also shows the fragment's error dialog.
        archiveLoader = new EventsLoader(api, cache, spiceManager) {

            @Override
            public void onRequestFailure(@NonNull SpiceException e) {
                super.onRequestFailure(e);
                fragment.showErrorDialog(e);
                adapter.setLoadingBottom(false);
            }

            @Override
            public void onRequestSuccess(Void result) {
                super.onRequestSuccess(result);
                adapter.setLoadingBottom(false);
            }

            @Override
            public void loadMore(boolean force) {
                // Cancelling the other loader keeps only one direction loading at a time.
                newerLoader.cancelRequests();
                adapter.setLoadingBottom(true);

                if (force && listView != null) {
                    // On a forced load the list jumps to its last visible row before the request
                    // starts.
                    listView.setSelection(listView.getLastVisiblePosition());
                }
                super.loadMore(force);
            }
        };
        archiveLoader.setAdapter(adapter);
        // Fetches newer events above the list; because they are inserted above the visible rows,
        // success restores the view to the item that was on screen.
        newerLoader = new EventsLoader(api, cache, spiceManager) {

            @Override
            public void onRequestFailure(@NonNull SpiceException e) {
                super.onRequestFailure(e);
                fragment.showErrorDialog(e);
                adapter.setLoadingTop(false);
            }

            @Override
            public void onRequestSuccess(Void result) {
                // Before the new items are added, finds the first non-null item from the first
                // visible row onward, then after the update selects that item's new position so
                // the rows on screen stay put.
                EventItem selected = null;
                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < adapter.getCount(); i++) {
                        selected = adapter.getItem(i);
                        if (selected != null) {
                            break;
                        }
                    }
                }

                super.onRequestSuccess(result);
                adapter.setLoadingTop(false);

                if (selected != null) {
                    final int position = adapter.positionOf(selected);
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            }

            @Override
            public void loadMore(boolean force) {
                archiveLoader.cancelRequests();
                // When setLoadingTop reports that an offset is needed and the list is at its top,
                // selecting row 1 moves the view off the first row.
                boolean requiresOffset = adapter.setLoadingTop(true);

                if (requiresOffset && listView != null && listView.getFirstVisiblePosition() <= 0) {
                    listView.setSelection(1);
                }

                super.loadMore(force);
            }
        };

        newerLoader.setAdapter(adapter);

        listView.setMenuCreator(new EventMenuCreator(listView.getContext(), cache));

        // Menu indexes depend on the item type: for events, 0 soft-deletes and 1 creates a
        // bookmark; for bookmarks, 0 removes, 1 opens the editor and 2 shows clips. Any other
        // index does nothing.
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                EventItem item = adapter.getItem(position);

                if (item != null) {
                    if (!item.isBookmark()) {
                        switch (index) {
                            case 0:
                                fragment.softDeleteEvent(item);
                                break;
                            case 1:
                                fragment.createBookmark(item);
                                break;
                        }
                    } else {
                        switch (index) {
                            case 0:
                                fragment.removeBookmark(item);
                                break;
                            case 1:
                                fragment.openBookmarkEditor(item);
                                break;
                            case 2:
                                fragment.showClips(item);
                                break;
                        }
                    }

                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                EventItem event = adapter.getItem(position);

                if (event != null) {
                    // The event is stored before forwarding so that onPositionChanged's
                    // SELECTED_EVENT branch finds it.
                    selectedEvent = event;
                    forward(selectedEvent.getSinceDT(), PositionAction.SELECTED_EVENT, ActionFlag.RESET_SCALE);
                }
            }
        });

        // Opening a row's swipe menu marks that row selected in the adapter, and closing it clears
        // the mark.
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpened(int position) {
                adapter.setSelectedItemAt(position);
            }

            @Override
            public void onMenuClosed(int position) {
                adapter.clearSelectedItemAt(position);
            }
        });
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(touchListener);

        // Edge loads are allowed only once bind has wired everything.
        scrollEnabled = true;
    }

    /**
     * Empties and reattaches the adapter, filters both loaders around sinceTime, and loads only
     * the older side; the newer side waits for a top-edge scroll. Example: applyTime at 14:30
     * gives the archive loader 00:00 to 14:30 descending and the newer loader 14:30 to the day's
     * end ascending.
     */
    void refresh() {
        adapter.clearItems();
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        archiveLoader.setFilter(cameraIds, DateTimeUtils.toSeconds(startTime), sinceTime, null, SortOrder.DESC);
        newerLoader.setFilter(cameraIds, sinceTime, DateTimeUtils.toSeconds(endTime), null, SortOrder.ASC);
        archiveLoader.loadIfNeeded(false);
    }

    void applyTime(@NonNull DateTime dateTime) {
        sinceTime = DateTimeUtils.toSeconds(dateTime);
        startTime = dateTime.withTimeAtStartOfDay();
        // The maximum millis-of-day value gives the day's last millisecond in the time's own zone.
        endTime = dateTime.millisOfDay().withMaximumValue();

        refresh();
    }

    /**
     * Stops both loaders before emptying the adapter.
     */
    void cancelLoads() {
        archiveLoader.cancelRequests();
        newerLoader.cancelRequests();
        adapter.clearItems();
    }

    public void loadMoreIfAtEnd() {
        // True when the last row is on screen; the load is forced so older events are fetched even
        // without an edge scroll.
        if (listView != null && listView.getLastVisiblePosition() >= adapter.getCount() - 1) {
            archiveLoader.loadIfNeeded(true);
        }
    }

    /**
     * Like the other post helpers, this defers the adapter change to the list's message queue.
     */
    private void notifyStart() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                adapter.clearTimeHighlight();
            }
        });
    }

    private void notifyStop() {
        listView.post(new Runnable() {
            @Override
            public void run() {
                adapter.clearSelectedPosition();
            }
        });
    }

    private void selectPosition(int position) {
        listView.setSelection(position);
    }

    private void postLoadAt(final DateTime dateTime) {
        listView.post(new Runnable() {
            @Override
            public void run() {
                adapter.highlightItemAtTime(dateTime);
            }
        });
    }

    private void postSelect(final EventItem event) {
        if (event != null) {
            listView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.selectItem(event);
                }
            });
        }
    }

    public void updateBookmark(BookmarkItem bookmarkItem) {
        adapter.updateBookmark(bookmarkItem);
    }

    public void removeItem(@NonNull EventItem eventItem) {
        adapter.removeItem(eventItem);
    }

    final GestureDetectorCompat gestureDetector;

    final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        private void handleScroll(float distance) {
            // onScroll's distanceY is the old Y minus the new Y, so a negative value means the
            // finger moved down toward the list top, where newer events load.
            if (distance < 0) {
                // далее по шкале
                if (listView.getFirstVisiblePosition() <= 0) {
                    // Clearing the latch stops the remaining scroll events of the same gesture
                    // from starting another load.
                    scrollEnabled = false;
                    newerLoader.loadIfNeeded(false);
                }
            } else if (distance > 0) {
                // ранее по шкале
                if (listView.getLastVisiblePosition() >= adapter.getCount() - 1) {
                    scrollEnabled = false;
                    archiveLoader.loadIfNeeded(false);
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Uses the same sign convention as onScroll, counting only mostly vertical flings.
            // Example: from y=500 to y=200 with an x change of 40, 300 > 40, so handleScroll(300)
            // checks the bottom edge for older events.
            if (e1 != null && e2 != null && scrollEnabled) {
                final float horzDist = Math.abs(e1.getX() - e2.getX());
                final float vertDist = e1.getY() - e2.getY();
                if (Math.abs(vertDist) > horzDist) {
                    handleScroll(vertDist);
                }
            }

            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            if (scrollEnabled) {
                handleScroll(distanceY);
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * List-edge callbacks share the latch with the gesture path, so only one of them starts a load
     * per gesture.
     */
    final EdgeScrollListener scrollListener = new EdgeScrollListener() {
        @Override
        public void onBottomReached() {
            if (scrollEnabled) {
                scrollEnabled = false;
                archiveLoader.loadIfNeeded(false);
            }
        }

        @Override
        public void onTopReached() {
            if (scrollEnabled) {
                scrollEnabled = false;
                newerLoader.loadIfNeeded(false);
            }
        }
    };

    final View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector sees every event, and returning false lets the list still handle the
            // touch itself.
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                    event.getAction() == MotionEvent.ACTION_UP) {
                scrollEnabled = true;
            }
            return false;
        }
    };

    public void clear(int position) {
        adapter.invalidateItems();
    }
}
