/*
 * Shows a camera event and bookmark feed as a sticky-header list that grows in both directions:
 * one loader appends older items at the bottom and a second loader adds newer items at the top.
 * Both loaders share one adapter and one EventsState, which comes from an activity-scoped
 * EventsFilterViewModel, so the filter, the time bounds and the displayed screen index outlive
 * view recreation. Camera updates run through loadEvents into updateVisibility, which chooses
 * between the list, empty, no-camera and no-permission screens. Scroll-edge and swipe gestures
 * start page loads. Filter, calendar and bookmark-mode changes all end in resetList, which
 * rebuilds the loader filters and reloads from scratch.
 */
package ru.quadenex.videocomfort.events;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Screen;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.network.SortOrder;
import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.widget.SwipeStickyListView;
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog;
import ru.quadenex.videocomfort.widget.swipelistview.SwipeMenuListView;

import unnamed.CalendarArgs;
import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.DateTimeUtils;
import unnamed.EdgeScrollListener;
import unnamed.EstoreKinds;
import unnamed.EstoreKindsSource;
import unnamed.EventCacheStore;
import unnamed.EventMenuCreator;
import unnamed.EventsFilterViewModel;
import unnamed.GlideImageLoader;
import unnamed.SwipeMenu;
import unnamed.PermissionChecks;
import unnamed.Reloadable;
import unnamed.ReplaceVideoFragmentDirections;
import unnamed.SelectionViewModel;
import unnamed.TabBarFragment;
import ru.quadenex.videocomfort.di.ViewModelFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EventsFragment extends EventsListFragment
        implements CalendarDialog.OnDateSelectedListener, Reloadable, TabBarFragment {

    /**
     * Loads older items at the bottom of the list, in descending order up to the state's end time.
     * Starting it cancels archiveLoader, and archiveLoader's start cancels this one, so at most
     * one direction is in flight at a time.
     */
    EventsLoader mainLoader;
    /**
     * Loads newer items at the top of the list, in ascending order from the state's start time.
     */
    EventsLoader archiveLoader;

    private SwipeStickyListView listView;
    ViewAnimator viewAnimator;

    /**
     * Held by cameraTypeViewModel and scoped to the activity. It stores the bookmark-mode flag,
     * the selected kinds and cameras, the start and end bounds, the last chosen time and the
     * ViewAnimator child index.
     */
    EventsState eventState;

    GestureDetectorCompat gestureDetector;
    /**
     * One-shot latch: a gesture or scroll edge may trigger only one page load. It is cleared when
     * a load is started and set again only on ACTION_UP or ACTION_CANCEL in touchListener.
     */
    boolean swipeArmed;

    /**
     * Кнопка фильтра закладок.
     */
    View filterButton;
    /**
     * Кнопка календаря.
     */
    private View calendarButton;
    /**
     * Кнопка управления архивом.
     */
    @Nullable
    View manageButton;
    /**
     * Кнопка выбора фильтров.
     */
    private View selectButton;

    @Inject
    UsercamerasApi usercamerasApi2;
    @Inject
    CameraCache cameraRepository2;
    @Inject
    EventCacheStore timeRangeStore;
    @Inject
    ViewModelFactory viewModelFactory3;
    @Inject
    CameraImageRequestFactory filterStore;
    @Inject
    GlideImageLoader sortStore;
    /** The event kinds the feed asks for (kept in CameraCache); nothing else in the app loads them. */
    @Inject
    EstoreKindsSource kindsSource;

    /**
     * Activity-scoped channel through which other screens push results, such as an edited
     * bookmark, back into this list.
     */
    private SelectionViewModel sharedDataViewModel;
    /**
     * Activity-scoped holder of the camera tags, kind ids and the "applied" flag shared with the
     * filter screen. It is also the source of eventState.
     */
    private EventsFilterViewModel cameraTypeViewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Failure and success both clear the bottom loading row. With no items left, the empty
        // screen is 2 in bookmark mode and 3 otherwise.
        mainLoader =  new EventsLoader(usercamerasApi2, cameraRepository2, getSpiceManager()) {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                showErrorDialog(spiceException);
                eventState.getAdapter().setLoadingBottom(false);
                if (eventState.getAdapter().isEmpty()) {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                super.onRequestSuccess(aVoid);
                eventState.getAdapter().setLoadingBottom(false);
                if (!eventState.getAdapter().isEmpty()) {
                    setDisplayedState(5); }
                else {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
                if (bookmarkTo != null && estoreTo != null) {
                    eventState.setEndTime(Math.max(bookmarkTo, estoreTo)); }
                else if (estoreTo != null) {
                    eventState.setEndTime(estoreTo); }
                else if (bookmarkTo != null) {
                    eventState.setEndTime(bookmarkTo); }
            }

            @Override
            public void loadMore(boolean reload) {
                archiveLoader.cancelRequests();
                if (eventState.getAdapter().isEmpty()) {
                    setDisplayedState(0); }
                eventState.getAdapter().setLoadingBottom(true);
                if (reload && listView != null) {
                    listView.setSelection(listView.getLastVisiblePosition()); }
                super.loadMore(reload);
            }
        };

        archiveLoader = new EventsLoader(usercamerasApi2, cameraRepository2, getSpiceManager()) {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                showErrorDialog(spiceException);
                eventState.getAdapter().setLoadingTop(false);
                if (eventState.getAdapter().isEmpty()) {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                EventItem topItem = null;
                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < eventState.getAdapter().getCount(); i++) {
                        topItem = eventState.getAdapter().getItem(i);
                        if (topItem != null) {
                            break; }
                    }
                }
                super.onRequestSuccess(aVoid);
                eventState.getAdapter().setLoadingTop(false);
                if (topItem != null) {
                    final int position = eventState.getAdapter().positionOf(topItem);
                    if (position != -1) {
                        listView.setSelection(position); }
                }
                if (!eventState.getAdapter().isEmpty()) {
                    setDisplayedState(5); }
                else {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
                // The start bound moves to the earlier of the two "from" values, so the next top
                // page continues past everything loaded so far.
                if (bookmarkFrom != null && estoreFrom != null) {
                    eventState.setStartTime(Math.min(bookmarkFrom, estoreFrom)); }
                else if (estoreFrom != null) {
                    eventState.setStartTime(estoreFrom); }
                else if (bookmarkFrom != null) {
                    eventState.setStartTime(bookmarkFrom); }
            }

            @Override
            public void loadMore(boolean reload) {
                mainLoader.cancelRequests();
                if (eventState.getAdapter().isEmpty()) {
                    setDisplayedState(0); }
                // setLoadingTop's result gates the nudge. When the list is scrolled to row 0, it
                // is moved to row 1 so the new top loading row appears above the current content.
                if (eventState.getAdapter().setLoadingTop(true)) {
                    if (listView != null && listView.getFirstVisiblePosition() <= 0) {
                        listView.setSelection(1); }
                }
                super.loadMore(reload);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ContextThemeWrapper theme = new ContextThemeWrapper(getContext(), R.style.EventsTheme);
        // Replaces the archiveLoader built in onCreate with one that has the same callbacks. The
        // shared adapter is attached to this instance a few lines below.
        archiveLoader = new EventsLoader(usercamerasApi2, cameraRepository2, getSpiceManager()) {
            @Override
            public void onRequestFailure(@NonNull SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                showErrorDialog(spiceException);
                eventState.getAdapter().setLoadingTop(false);
                if (eventState.getAdapter().isEmpty()) {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
                EventItem topItem = null;
                if (listView != null) {
                    for (int i = listView.getFirstVisiblePosition(); i < eventState.getAdapter().getCount(); i++) {
                        topItem = eventState.getAdapter().getItem(i);
                        if (topItem != null) {
                            break; }
                    }
                }
                super.onRequestSuccess(aVoid);
                eventState.getAdapter().setLoadingTop(false);
                if (topItem != null) {
                    final int position = eventState.getAdapter().positionOf(topItem);
                    if (position != -1) {
                        listView.setSelection(position); }
                }
                if (!eventState.getAdapter().isEmpty()) {
                    setDisplayedState(5); }
                else {
                    if (eventState.isFlag()) {
                        setDisplayedState(2); }
                    else {
                        setDisplayedState(3); }
                }
                if (bookmarkFrom != null && estoreFrom != null) {
                    eventState.setStartTime(Math.min(bookmarkFrom, estoreFrom)); }
                else if (estoreFrom != null) {
                    eventState.setStartTime(estoreFrom); }
                else if (bookmarkFrom != null) {
                    eventState.setStartTime(bookmarkFrom); }
            }

            @Override
            public void loadMore(boolean reload) {
                mainLoader.cancelRequests();
                if (eventState.getAdapter().isEmpty()) {
                    setDisplayedState(0); }
                if (eventState.getAdapter().setLoadingTop(true)) {
                    if (listView != null && listView.getFirstVisiblePosition() <= 0) {
                        listView.setSelection(1); }
                }
                super.loadMore(reload);
            }
        };

        cameraTypeViewModel = ViewModelProviders.of(getActivity()).get(EventsFilterViewModel.class);
        // On first use, the camera filter is seeded with the uid of every cached camera, so the
        // default feed covers all cameras.
        if (cameraTypeViewModel.getTags() == null) {
            List<CameraType> cameraTypes = cameraRepository2.getCameras();
            ArrayList<String> list = new ArrayList<>();
            for (CameraType camera : cameraTypes) {
                list.add(camera.getUid());
            }
            cameraTypeViewModel.setTags(list);
        }

        // Both loaders must get the adapter from eventState before any load or applyFilters call,
        // because they write results into it.
        eventState = cameraTypeViewModel.getEventsState(filterStore, sortStore, cameraRepository2, timeRangeStore);
        mainLoader.setAdapter(eventState.getAdapter());
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        archiveLoader.setAdapter(eventState.getAdapter());
        // A fresh start only records the screen view. After recreation, the loader filters are
        // rebuilt from the retained eventState so paging resumes with the same bounds.
        if (savedInstanceState == null) {
            App.getInject().getSessionManager().trackScreen(MetricsProperty$Screen.ARCHIVE); }
        else {
            applyFilters(); }

        // Inflates through a clone of the inflater wrapped in the EventsTheme context, so the
        // layout's views take that theme.
        LayoutInflater themedInflater = inflater.cloneInContext(theme);
        return themedInflater.inflate(R.layout.fragment_events, container, false);
    }

    /**
     * Valid indices map to ViewAnimator children. 0 is shown while the first page loads, 1 when no
     * camera is in a normal state, 2 and 3 for an empty list with and without bookmark mode, 4
     * without archive access, and 5 for a non-empty list. The index is saved even before the view
     * exists; the child is switched only when it differs, which avoids a needless transition.
     */
    public void setDisplayedState(int state) {
        eventState.setIndex(state);
        if (viewAnimator != null && viewAnimator.getDisplayedChild() != eventState.getIndex()) {
            viewAnimator.setDisplayedChild(eventState.getIndex()); }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switchLayout:
                toggleBookmarkFilter();
                break;
            case R.id.dateTextView:
                // Leaves bookmark mode first, so the calendar and the reloaded list work on the
                // regular kind and camera filter. Null ids or tags are passed as empty lists.
                clearSelection();
                new CalendarDialog()
                        .withCalendarArgs(new CalendarArgs()
                                .setKinds(eventState.getIds() != null ? eventState.getIds() : new ArrayList<>())
                                .setSelectedDate(getFirstVisibleDateTime())
                                .setPlayerInput(PlayerInput.CLOUD)
                                .setCameraIds(eventState.getTags() != null ? eventState.getTags() : new ArrayList<>()))
                        .showOnce(getChildFragmentManager());
                break;
            case R.id.manageButton:
                ManageArchiveActivity.startIfCacheReady(requireContext(), cameraRepository2);
                break;
            case R.id.selectButton:
                clearSelection();
                // Copies the current kinds into the shared model and clears "applied" before
                // opening the filter screen. applySharedSettings then reacts only to a fresh
                // confirmation from that screen.
                cameraTypeViewModel.setIds(eventState.getIds());
                cameraTypeViewModel.resetApplied();
                sendActivityAction(R.id.Events_Filter_Fragment);
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sharedDataViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory3)
                .get(SelectionViewModel.class);

        // Observed with the view lifecycle owner, so results arrive only while the view exists.
        sharedDataViewModel.getSelections().observe(getViewLifecycleOwner(), new Observer<SelectionViewModel.SelectionArgs>() {
            @Override
            public void onChanged(SelectionViewModel.SelectionArgs args) {
                handleSharedData(args);
            }
        });

        filterButton = view.findViewById(R.id.switchLayout);
        filterButton.setOnClickListener(this);
        calendarButton = view.findViewById(R.id.dateTextView);
        calendarButton.setOnClickListener(this);
        manageButton = view.findViewById(R.id.manageButton);
        // manageButton is optional in the layout. Without tariff permission it is hidden and
        // nulled, and onDestroyView then skips it.
        if (manageButton != null) {
            if (PermissionChecks.canManageCameraTariff(cameraRepository2)) {
                manageButton.setOnClickListener(this);
            }
            else {
                manageButton.setVisibility(View.GONE);
                manageButton = null;
            }
        }
        selectButton = view.findViewById(R.id.selectButton);
        selectButton.setOnClickListener(this);

        listView = view.findViewById(R.id.listView);
        // The list adapter is the same instance the loaders write to, so load results appear
        // without re-binding.
        listView.setDrawingListUnderStickyHeader(false);
        listView.setAdapter(eventState.getAdapter());
        listView.setMenuCreator(new EventMenuCreator(requireContext(), cameraRepository2));
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnMenuItemClickListener((position, menu, index) -> handleMenuClick(position, menu, index));
        listView.setOnMenuStateChanged(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpened(int position) {
                eventState.getAdapter().setSelectedItemAt(position);
            }

            @Override
            public void onMenuClosed(int position) {
                eventState.getAdapter().clearSelectedItemAt(position);
            }
        });
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(touchListener);

        // The three toolbar buttons start hidden; updateVisibility shows them once cameras are
        // known.
        swipeArmed = true;
        viewAnimator = view.findViewById(R.id.viewAnimator);
        filterButton.setVisibility(View.GONE);
        calendarButton.setVisibility(View.GONE);
        selectButton.setVisibility(View.GONE);
        // Fires applySharedSettings whenever the filter screen flips "applied".
        cameraTypeViewModel.getApplied().observe(getViewLifecycleOwner(), this::applySharedSettings);
    }

    /**
     * Показывает кнопки фильтра, календаря и выбора, если есть доступ к архиву и хотя бы одна камера
     * находится в нормальном состоянии ({@link CameraType#isInNormalState(boolean)}),
     * и переключает отображаемое состояние экрана.
     */
    private void updateVisibility() {
        // The camera state is checked against the current time in seconds; one camera in a normal
        // state is enough.
        boolean hasNormalCamera = false;
        if (cameraRepository2.hasCameras()) {
            for (CameraType camera : cameraRepository2.getCameras()) {
                if (camera.isInNormalState(DateTimeUtils.toSeconds(DateTime.now()))) {
                    hasNormalCamera = true;
                    break; }
            }
        }
        boolean visibility = hasNormalCamera && PermissionChecks.canWatchArchive(cameraRepository2);
        if (filterButton != null) {
            filterButton.setVisibility(visibility ? View.VISIBLE : View.GONE); }
        if (calendarButton != null) {
            calendarButton.setVisibility(visibility ? View.VISIBLE : View.GONE); }
        if (selectButton != null) {
            selectButton.setVisibility(visibility ? View.VISIBLE : View.GONE); }
        // Missing archive permission takes precedence over the camera check. Either blocking
        // screen also empties the adapter, so no stale rows remain behind it.
        if (!PermissionChecks.canWatchArchive(cameraRepository2)) {
            setDisplayedState(4);
            eventState.getAdapter().clearItems();
        }
        else if (!hasNormalCamera) {
            setDisplayedState(1);
            eventState.getAdapter().clearItems();
        }
        else if (eventState != null && (eventState.getIndex() == 1 || eventState.getIndex() == 4)) {
            if (eventState.isFlag()) {
                setDisplayedState(2); }
            else {
                setDisplayedState(3); }
        }
        // An enabled state triggers a single resetList, and the flag is cleared first so later
        // camera updates do not reload again. Blocking screens skip this step.
        if (eventState != null && (eventState.getIndex() != 1 && eventState.getIndex() != 4) && eventState.isEnabled()) {
            eventState.setEnabled(false);
            resetList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start re-runs the camera check without reload, so the visibility and the blocking
        // screens reflect current permissions.
        loadEvents(false);
    }

    private void loadEvents(final boolean reload) {
        // The kinds request must complete before cameras are observed; its values are dropped and
        // only completion matters. Work runs on the io scheduler and results come back on the main
        // thread, because updateVisibility touches views. The subscription is registered through
        // addDisposable.
        addDisposable(kindsSource.getEstoreKinds(true).ignoreElements()
                .andThen(cameraRepository.observeCameras())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cams -> {
                    EventsFragment.this.updateVisibility();
                    // With reload set, a follow-up bottom page is requested only if the list is
                    // already scrolled to its end.
                    if (reload) { loadMoreIfAtEnd(); }
                },
                    EventsFragment.this::onLoadError2));
    }

    private void onLoadError2(Throwable throwable) throws Exception {
        throwable.getMessage();
    }

    private void applyFilters() {
        Double end = null;

        // Bookmark mode ignores the camera tags and requests only the BOOKMARK kind, with
        // year-bearing date headers. The regular mode passes the selected tags and kinds. In both
        // modes mainLoader gets the end bound in descending order and archiveLoader gets the start
        // bound in ascending order.
        if (eventState.isFlag()) {
            eventState.getAdapter().setViewHolderFactory(EventDateHeader.FULL_DATE_WITH_YEAR);
            end = eventState.getEndTime();
            mainLoader.setFilter(null, null, end, Collections.singletonList(EstoreKinds.BOOKMARK), SortOrder.DESC);
            archiveLoader.setFilter(null, eventState.getStartTime(), null, Collections.singletonList(EstoreKinds.BOOKMARK), SortOrder.ASC);
        }
        else {
            eventState.getAdapter().setViewHolderFactory(EventDateHeader.FULL_DATE);
            end = eventState.getEndTime();
            mainLoader.setFilter(eventState.getTags(), null, end, eventState.getIds(), SortOrder.DESC);
            archiveLoader.setFilter(eventState.getTags(), eventState.getStartTime(), null, eventState.getIds(), SortOrder.ASC);
        }
    }

    private void toggleBookmarkFilter() {
        // Clears the last chosen time so the new mode loads from the default position instead of a
        // calendar date.
        eventState.setFlag(!eventState.isFlag());
        eventState.setLastTime(null);
        filterButton.setSelected(eventState.isFlag());
        resetList();
    }

    private void loadMoreIfAtEnd() {
        // Skipped on the no-camera and no-permission screens. getCount() - 1 is the last adapter
        // row, so for 30 rows a last visible position of 29 triggers a load.
        if (eventState != null && (eventState.getIndex() != 1 && eventState.getIndex() != 4)) {
            if (listView != null && listView.getLastVisiblePosition() >= eventState.getAdapter().getCount() - 1) {
                mainLoader.loadIfNeeded(true);
            }
        }
    }

    @Override
    protected CameraBroadcastReceiver.CameraListener getCameraCallback() {
        return new CameraBroadcastReceiver.CameraListener() {
            @Override
            public void onChange(CameraBroadcastReceiver.CameraChange change) {
                loadEvents(true);
            }
        };
    }


    private void clearSelection() {
        // Has an effect only in bookmark mode. It switches back to the regular feed and reloads
        // it; otherwise the list is left untouched.
        if (eventState.isFlag()) {
            eventState.setFlag(false);
            eventState.setLastTime(null);
            filterButton.setSelected(eventState.isFlag());
            resetList();
        }
    }

    @NonNull
    public DateTime getFirstVisibleDateTime() {
        // Rows where getItem returns null are skipped, and the first real item's start time is
        // used. With no such row, the date comes from the state's end time.
        for (int i = listView.getFirstVisiblePosition(); i < eventState.getAdapter().getCount(); i++) {
            TimeRange item = eventState.getAdapter().getItem(i);
            if (item != null) {
                return item.getSinceDT(); }
        }
        return DateTimeUtils.toDateTime(eventState.getEndTime());
    }

    @Override
    public void onDateSelected(@NonNull DateTime dateTime) {
        // Picking the date that equals the current end bound does nothing. Any other date is
        // stored as the last time in seconds and the list reloads.
        if (!dateTime.isEqual(DateTimeUtils.toDateTime(eventState.getEndTime()))) {
            eventState.setLastTime(DateTimeUtils.toSeconds(dateTime));
            resetList();
        }
    }

    /**
     * Clears the list and loads it again from the end time.
     */
    private void resetList() {
        // Setting the adapter again makes the list redraw from scratch. The start and end bounds
        // are cleared before applyFilters so both loaders start unbounded, then a bottom page is
        // requested.
        eventState.getAdapter().clearItems();
        if (listView != null) {
            listView.setAdapter(eventState.getAdapter()); }
        eventState.setStartTime(null);
        eventState.setEndTime(null);
        applyFilters();
        mainLoader.loadIfNeeded(false);
    }

    public void applySharedSettings(@Nullable Boolean applied) {
        // Only an explicit TRUE applies the new filter. resetApplied runs before resetList so that
        // LiveData re-delivering TRUE to a new observer does not reload twice.
        if (Boolean.TRUE.equals(applied)) {
            eventState.setIds(cameraTypeViewModel.getIds());
            eventState.setTags(cameraTypeViewModel.getTags());
            cameraTypeViewModel.resetApplied();
            resetList();
        }
    }

    private void handleSharedData(SelectionViewModel.SelectionArgs selectionArgs) {
        // Only the edit-bookmark result is handled, and the bundle stores the bookmark under the
        // same key. The adapter updates the matching row in place.
        if (selectionArgs.getId().equals("SHARED_DATA_EDIT_BOOKMARK")) {
            Bundle bundle = selectionArgs.getBundle();
            BookmarkItem bookmarkItem = (BookmarkItem) bundle.getSerializable("SHARED_DATA_EDIT_BOOKMARK");
            eventState.getAdapter().updateBookmark(bookmarkItem);
        }
    }

    private boolean handleMenuClick(final int position, SwipeMenu menu, int index) {
        // Menu slot meaning depends on the row type. For a plain event, 0 soft-deletes and 1
        // creates a bookmark. For a bookmark, 0 removes it, 1 opens the editor and 2 shows clips.
        // Other indices and null rows do nothing.
        EventItem event = eventState.getAdapter().getItem(position);
        if (event != null) {
            if (!event.isBookmark()) {
                switch (index) {
                    case 0:
                        softDeleteEvent(event);
                        break;
                    case 1:
                        createBookmark(event);
                        break;
                }
            } else {
                switch (index) {
                    case 0:
                        removeBookmark(event);
                        break;
                    case 1:
                        openBookmarkEditor(event);
                        break;
                    case 2:
                        showClips(event);
                        break;
                }
            }
        }
        return false;
    }

    /**
     * Reaching the top loads newer items and reaching the bottom loads older ones. Both share
     * swipeArmed with the gesture listener, so a gesture that hits an edge starts at most one
     * load.
     */
    final EdgeScrollListener scrollListener = new EdgeScrollListener() {
        @Override
        public void onTopReached() {
            if (swipeArmed) {
                swipeArmed = false;
                archiveLoader.loadIfNeeded(false);
            }
        }

        @Override
        public void onBottomReached() {
            if (swipeArmed) {
                swipeArmed = false;
                mainLoader.loadIfNeeded(false);
            }
        }
    };

    final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            // A fling counts only when its vertical travel exceeds its horizontal travel. For
            // example, down at y=800 and up at y=300 gives deltaY 500, a swipe toward the bottom
            // of the list.
            if (downEvent != null && moveEvent != null && swipeArmed) {
                float deltaX = Math.abs(downEvent.getX() - moveEvent.getX());
                float deltaY = downEvent.getY() - moveEvent.getY();
                if (Math.abs(deltaY) > deltaX) {
                    onVerticalSwipe(deltaY);
                }
            }
            return super.onFling(downEvent, moveEvent, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            // distanceY from onScroll uses the same sign as the fling delta: positive when the
            // finger moves up.
            if (swipeArmed) {
                onVerticalSwipe(distanceY);
            }
            return super.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }

        private void onVerticalSwipe(float deltaY) {
            // A negative delta means the finger moved down while the list shows row 0, so newer
            // items are loaded at the top. A positive delta at the last row loads older items at
            // the bottom.
            if (deltaY < 0) {
                if (listView.getFirstVisiblePosition() <= 0) {
                    swipeArmed = false;
                    archiveLoader.loadIfNeeded(false);
                }
            }
            else if (deltaY > 0){
                if (listView.getLastVisiblePosition() >= eventState.getAdapter().getCount() - 1) {
                    swipeArmed = false;
                    mainLoader.loadIfNeeded(false);
                }
            }
        }
    };

    final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the list's own scrolling and clicks intact while the detector
            // only observes events. Lifting or cancelling the touch re-arms loading for the next
            // gesture.
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                swipeArmed = true; }
            return false;
        }
    };

    private final AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
        // Opens the video screen for the tapped event's camera, starting playback at the event's
        // begin time converted to float. Rows without an item, such as null rows, are ignored.
        EventItem item = eventState.getAdapter().getItem(position);
        if (item != null) {
            ReplaceVideoFragmentDirections.ActionReplaceVideoFragment action =
                    ReplaceVideoFragmentDirections.actionReplaceVideoFragment();
            action.setCameraUid(item.getCameraId());
            action.setStart(item.getBegin().floatValue());
            navigate(action);
        }
    };

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restores the bookmark button state and the shown screen from the retained eventState
        // once the view hierarchy's own state is back.
        filterButton.setSelected(eventState.isFlag());
        viewAnimator.setDisplayedChild(eventState.getIndex());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Listeners and view references are released because the fragment and its retained loaders
        // outlive the view. eventState and the adapter are kept for the next view.
        filterButton.setOnClickListener(null);
        filterButton = null;
        calendarButton.setOnClickListener(null);
        calendarButton = null;
        if (manageButton != null) {
            manageButton.setOnClickListener(null);
            manageButton = null;
        }

        listView.setOnItemClickListener(null);
        listView.setMenuCreator(null);
        listView.setOnMenuItemClickListener(null);
        listView.setOnMenuStateChanged(null);
        listView.setOnTouchListener(null);
        listView = null;

        selectButton.setOnClickListener(null);
        selectButton = null;
        viewAnimator = null;
        cameraTypeViewModel.getApplied().removeObservers(this);
    }

    @Override
    protected void onCamerasLoaded(@NonNull List<CameraType> cameras) {
        super.onCamerasLoaded(cameras);

        // Refreshes visibility and may request another bottom page once the camera list arrives.
        loadEvents(true);
    }

    @Override
    public void onEventRemoved(@NonNull EventItem item) {
        // Removes the deleted event's row from the shared adapter.
        eventState.getAdapter().removeItem(item);
    }

    @Override
    public void addBookmark(@NonNull EventItem item) {
        // The bookmark is inserted only if its kind is among the selected ids (none selected: every
        // kind, as the loaders read it). It is scrolled to only when it lands outside the visible
        // rows. The selection is posted so it runs after the list lays out the new row.
        if (eventState.getIds() == null || eventState.getIds().contains(item.getKind())) {
            final int position = eventState.getAdapter().addAndGetPosition(item);
            if (position != -1) {
                if (position < listView.getFirstVisiblePosition() || position > listView.getLastVisiblePosition()) {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setSelection(position);
                        }
                    });
                }
            }
        }
    }
}
