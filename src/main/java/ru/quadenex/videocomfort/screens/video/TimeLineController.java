/*
 * Keeps a camera's timeline view in step with the playback position, and loads recording fragments
 * and events for the visible time span. A TimeRangeState holds that span. Gestures on the view
 * either become calls to forward, or move and zoom the span, while onPositionChanged moves the
 * thumb and shifts the span when playback leaves it. Every span change goes through
 * applyTimeRange, which batches changes for 200 ms and then asks the fragment loader, and the
 * event loader for cloud input, for their union. The loaders report changed ranges through
 * onFragmentsChanged and onEventsChanged, which push the overlapping ranges into the view.
 * bindViews must run before any method that uses the view, and most handlers do nothing until
 * setTime or setPosition has created the span.
 */
package ru.quadenex.videocomfort.screens.video;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.octo.android.robospice.SpiceManager;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.models.CameraType;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.quadenex.core.utils.ViewUtils;
import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.EventCacheLoader;
import ru.quadenex.videocomfort.network.cache.EventLoader;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.network.cache.FragmentLoader;
import ru.quadenex.videocomfort.network.cache.FragmentRangeLoader;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.ActionFlag;
import ru.quadenex.videocomfort.screens.video.EventNotifier.OnPlayPositionChangedListener.PositionAction;
import ru.quadenex.videocomfort.screens.video.timeline.TimeLineView;

import unnamed.AppPreferences2;
import unnamed.CacheManager;
import unnamed.CameraCache;
import unnamed.CameraUtils;
import unnamed.EventCacheStore;
import unnamed.FragmentsInteractor;
import unnamed.TimeConstants;

class TimeLineController extends EventNotifier.PositionListenerBase {

    private final CameraCache playerState;
    private TimeLineView timeLineView;
    private FragmentLoader fragmentCache;
    private EventLoader eventCache;
    private DateTimeFormatter timeFormatter;
    private DateTimeZone timeZone;
    private TextView timeTextView;
    private int cameraIndex;
    /**
     * Gate for loads triggered by PLAYER_TICK. setTime sets it 20 s in the future, and a tick
     * loads only once the current time is more than 20 s past it. So ticks start no load for about
     * 40 s after setTime, and then at most one every 20 s.
     */
    private long lastNavigationMillis;
    /**
     * Null until setTime runs; every handler that reads it skips its work while it is null.
     */
    @Nullable private TimeRangeState timeRangeState;
    /**
     * Union of the spans collected while a delayed requestRangeLoad is pending; null means no load
     * is scheduled.
     */
    private TimeRange pendingRange;

    public TimeLineController(
            @NonNull UsercamerasApi usercamerasApi,
            @NonNull CameraCache playerState,
            @NonNull CacheManager cacheManager,
            @NonNull EventCacheStore eventCacheStore,
            EventNotifier mEventNotifier,
            SpiceManager spiceManager, String cameraId,
            int cameraIndex,
            @NonNull FragmentsInteractor fragmentsInteractor) {
        super(mEventNotifier);
        this.playerState = playerState;
        this.cameraIndex = cameraIndex;

        // Fragment cache/store
        final FragmentCache fragmentCacheStorage = cacheManager.getFragmentCache(cameraId);
        // Each camera gets its own fragment and event storage, looked up by cameraId, and each
        // storage is wrapped in a loader.
        final FragmentRangeLoader fragmentRangeLoader = new FragmentRangeLoader(
                fragmentsInteractor, cameraId, fragmentCacheStorage);

        // Event cache/store
        EventCache eventCacheStorage = eventCacheStore.getOrCreate(cameraId);
        EventCacheLoader eventCacheLoader = new EventCacheLoader(
                usercamerasApi, spiceManager, cameraId, eventCacheStorage);

        // Loaders
        this.fragmentCache = new FragmentLoader(
                fragmentRangeLoader, this::onFragmentsChanged);
        this.eventCache = new EventLoader(eventCacheLoader, this::onEventsChanged);

        // TimeZone
        final CameraType cameraType = CameraUtils.findCameraInList(playerState, cameraId);
        // The zone stays null when the camera is not found in the list; Joda then falls back to
        // the default zone where times are converted with withZone.
        this.timeZone = cameraType == null ? null : cameraType.getTimeZone();
        this.timeFormatter = DateTimeFormat.forPattern("HH:mm:ss").withZone(timeZone);

    }

    private void showTime(DateTime time) {
        // With no text view bound (bindViews with id 0), the time is not shown.
        if (timeTextView != null) {
            timeTextView.setText(timeFormatter.print(time));
        }
    }

    /**
     * Debounces loading. The first call after a load stores the span and posts requestRangeLoad
     * 200 ms later. Calls inside that window widen the pending span instead, so one request covers
     * them all. For example, spans [10,20] then [15,30] within 200 ms lead to a single request for
     * [10,30].
     */
    private void applyTimeRange() {
        final TimeRangeState timeRangeState = this.timeRangeState;
        if (timeRangeState != null) {
            timeLineView.setTimeRange(timeRangeState);
            if (pendingRange == null) {
                pendingRange = timeRangeState;
                timeLineView.postDelayed(this::requestRangeLoad, 200);
            } else {
                pendingRange = pendingRange.getUnion(timeRangeState);
            }
        }
    }


    private void setTimeTextVisible(boolean visible) {
        if (timeTextView != null) {
            // GONE, not INVISIBLE, so the hidden text takes no layout space.
            timeTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Called when width was changed
     *
     * @param width : changed width
     */
    private void onTimeLineWidthChanged(float width) {
        TimeRangeState state = this.timeRangeState;
        if (state != null) {
            // A range change deferred while the width was 0 is applied here once a real width
            // arrives, and then loaded.
            state.setTimeRangeWidth(width);
            if (state.applySavedTimeRangeChange()) {
                applyTimeRange();
            }
        }
    }

    /**
     * Called when fragments was changed
     *
     * @param timeRange : changed range
     */
    private void onFragmentsChanged(TimeRange timeRange) {
        final TimeRange state = this.timeRangeState;
        // isIntersects is strict, so a range that only touches the span's edge does not refresh
        // the view; an empty changed range forces a refresh.
        if (state != null && (state.isIntersects(timeRange) || timeRange.isEmpty())) {
            timeLineView.setFragments(fragmentCache.getCache().getRanges(state));
        }
    }

    private void onEventsChanged(TimeRange timeRange) {
        final TimeRange state = this.timeRangeState;
        if (state != null && (state.isIntersects(timeRange) || timeRange.isEmpty())) {
            timeLineView.setEvents(eventCache.getCache().getRanges(state));
        }
    }

    /**
     * Runs from the view's message queue after the 200 ms delay. Events are requested only for
     * CLOUD input, while fragments are requested for every input type, which is passed to the
     * loader.
     */
    private void requestRangeLoad() {
        if (timeLineView.isEnabled()) {
            PlayerInput type = playerState.playerInput;
            if (type == PlayerInput.CLOUD) {
                eventCache.requestRange(pendingRange, null);
            }
            fragmentCache.requestRange(pendingRange, type);
        }
        // Cleared even when the view is disabled, so the next applyTimeRange schedules a fresh
        // load.
        pendingRange = null;
    }

    /**
     * Enables or disables the time line
     *
     * @param enable whether the time line is enabled
     */
    public void setTimeLineEnabled(boolean enable) {
        // Returning early on an unchanged state keeps caches from being cleared or reloaded again.
        // Disabling empties both caches; enabling reapplies the span so it is loaded.
        if (timeLineView.isEnabled() == enable) {
            return;
        }
        timeLineView.setEnabled(enable);
        if (!enable) {
            clearCache();
        } else {
            applyTimeRange();
        }
    }

    public void setCameraSelected(int index) {
        boolean selected = cameraIndex == index;
        timeLineView.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Runs whether or not this camera is the selected one, so the span still gets scheduled
        // for loading.
        applyTimeRange();
    }

    /**
     * Called when we should update time position on time line
     *
     * @param time actual thumb time
     */
    void setTime(@Nullable DateTime time, TimeLinePreferences preferences) {
        // Remember time for timeline updates restriction
        lastNavigationMillis = System.currentTimeMillis() + 20000L;

        // A null time means live: the thumb is put at the current time and flagged as live.
        boolean now = time == null;
        if (now) {
            time = DateTime.now();
        }
        time = time.withZone(timeZone);
        timeLineView.setThumbTime(time, now);
        // A new span is built on every call. It comes from the saved preferences when given,
        // otherwise it is the whole day holding the time; the zoom limit comes from TimeConstants
        // for this camera index.
        timeRangeState = new TimeRangeState(time, preferences, TimeConstants.getMaxRangeMillis(cameraIndex));

        timeLineView.setTimeRange(timeRangeState);
        applyTimeRange();
    }

    /**
     * The screen's start position; live shows now. The range comes from the portrait preferences
     * the screen saved last.
     */
    void setPosition(@Nullable DateTime time, boolean live) {
        // Live mode drops the given time and lets setTime use the current time.
        setTime(live ? null : time, AppPreferences2.getPortraitPreferences());
    }

    void clearCaches() {
        // Disposes the loaders themselves, unlike clearCache, which only empties the caches'
        // contents.
        fragmentCache.dispose();
        eventCache.dispose();
    }

    @Override
    public void onPositionChanged(DateTime time, PositionAction action, ActionFlag flag) {
        // Converted to the camera zone so it matches the thumb time and the span.
        time = time.withZone(timeZone);

        // The view's own thumb bounds are preferred over the span; with neither available there is
        // nothing to compare against.
        TimeRange bounds = timeLineView.getThumbTimeBounds();
        if (bounds == null) {
            bounds = timeRangeState;
        }
        if (bounds == null) {
            return;
        }

        // Both checks run before setThumbTime, because that call changes what getThumbTime
        // returns.
        final boolean oldThumbTimeWithinBounds = bounds.isContains(timeLineView.getThumbTime());
        final boolean newThumbTimeWithinBounds = bounds.isContains(time);
        // When the view reports no change, the span is neither moved nor loaded.
        if (!timeLineView.setThumbTime(time, flag.isLive())) {
            //nothing changed
            return;
        }

        boolean requestLoad = true;
        // The span moves only when the new time falls outside the bounds. A tick drags the span
        // along only if the thumb was inside before; a thumb already outside, for example after
        // the user scrolled away, leaves the span alone and loads nothing. Live mode puts the
        // thumb at three quarters of the span, and navigation shifts the span just far enough.
        if (!newThumbTimeWithinBounds) {
            switch (action) {
                case PLAYER_TICK:
                    if (oldThumbTimeWithinBounds) {
                        if (timeRangeState != null) {
                            timeRangeState.adjustToTimeWithinBounds(time, bounds);
                        }
                    } else {
                        // Thumb time was already outside the visible range
                        requestLoad = false;
                    }
                    break;
                case LIVE_MODE:
                    if (timeRangeState != null) {
                        timeRangeState.moveToQuarterRightPosition(time);
                    }
                    break;
                case NAVIGATION:
                case NAVIGATION_TAP:
                    if (timeRangeState != null) {
                        timeRangeState.adjustToTimeWithinBounds(time, bounds);
                    }
                    break;
            }
        }

        // Applied whether or not the time was in bounds. Ticks are throttled by
        // lastNavigationMillis, timeline taps never load, calendar picks place the time at three
        // quarters, and selected events center it. Any other action keeps requestLoad as set
        // above.
        switch (action) {
            case PLAYER_TICK:
                if (requestLoad) {
                    long now = System.currentTimeMillis();
                    // Example: after a load at t, a tick at t+15 s is skipped, and one at t+21 s
                    // loads and becomes the new reference.
                    if (now - lastNavigationMillis > 20000L) {
                        lastNavigationMillis = now;
                    } else {
                        requestLoad = false;
                    }
                }
                break;
            case TIMELINE_TAP:
                requestLoad = false;
                break;
            case CALENDAR:
                if (timeRangeState != null) {
                    timeRangeState.moveToQuarterRightPosition(time);
                }
                break;
            case SELECTED_EVENT:
                if (timeRangeState != null) {
                    timeRangeState.moveToCenterPosition(time);
                }
                break;
        }
        if (requestLoad) {
            applyTimeRange();
        }
    }

    /**
     * Must run before the other methods that use timeLineView. A timeTextViewId of 0 means no time
     * text is shown, and each call replaces the change listener.
     */
    public void bindViews(View rootView, @IdRes int timeLineViewId, @IdRes int timeTextViewId) {
        if (timeTextViewId != 0) {
            this.timeTextView = (TextView) rootView.findViewById(timeTextViewId);
        } else {
            this.timeTextView = null;
        }
        this.timeLineView = (TimeLineView) rootView.findViewById(timeLineViewId);
        timeLineView.setOnChangeListener(new TimeLineView.ChangeListener() {

            // True when the last thumb drag was clamped to the current time, which marks the
            // position as live; it picks the flags sent at drag end.
            private boolean tracking;

            private DateTime clampToNow(DateTime time) {
                // Future times become the current time; past ones go through
                // fragmentCache.adjustTime before being forwarded.
                return time.isAfterNow() ? DateTime.now() : fragmentCache.adjustTime(time);
            }

            @Override
            public void onDragStart(TimeLineView view, boolean tick) {
                // With tick set, the thumb itself is being dragged; otherwise the view's span is
                // scrolled, and only the thumb case shows the time text.
                if (tick) {
                    DateTime time = timeLineView.getThumbTime();
                    forward(time, PositionAction.NAVIGATION, ActionFlag.START);
                    setTimeTextVisible(true);
                    showTime(time);
                }
            }

            @Override
            public void onDragEnd(TimeLineView view, boolean tick) {
                // STOP_TRACKING is sent for every drag end; a NAVIGATION event follows only for
                // thumb drags, and tracking is reset for the next drag.
                forward(timeLineView.getThumbTime(),
                        PositionAction.STOP_TRACKING, ActionFlag.getForEnd(tracking));
                if (tick) {
                    setTimeTextVisible(false);
                    forward(timeLineView.getThumbTime(),
                            PositionAction.NAVIGATION, ActionFlag.getForEnd(tracking));
                }
                tracking = false;
            }

            @Override
            public void onTimeSelected(TimeLineView view, long time, boolean isBusy) {
                // Taps reported while the view is busy are dropped.
                if (!isBusy) {
                    DateTime dateTime = clampToNow(new DateTime(time));
                    forward(
                            dateTime,
                            PositionAction.TIMELINE_TAP,
                            ActionFlag.NONE);
                }
            }

            @Override
            public void onTimeChanged(TimeLineView view, long time, boolean tick) {
                if (tick) {
                    final DateTime thumbTime = timeLineView.getThumbTime();
                    if (thumbTime == null) {
                        return;
                    }
                    // The offset is subtracted from the thumb time: with the thumb at 12:00:00 and
                    // time 5000, the new position is 11:59:55. A result in the future is clamped
                    // to now and marked live.
                    DateTime dateTime = thumbTime.minus(time);
                    tracking = false;
                    if (dateTime.isAfterNow()) {
                        dateTime = DateTime.now();
                        tracking = true;
                    }
                    showTime(dateTime);
                    forward(dateTime,
                            PositionAction.NAVIGATION,
                            ActionFlag.getForLive(tracking));
                } else {
                    TimeRangeState state = timeRangeState;
                    if (state != null) {
                        // Scrolling shifts both ends by the same amount; a time of -60000 shows
                        // one minute earlier.
                        state.move(time);
                        applyTimeRange();
                    }
                }
            }

            /**
             * Called when we need to zoom time line range
             *
             * @param tick the zoom ratio
             */
            @Override
            public void onScaleChanged(TimeLineView v, double tick) {
                TimeRangeState state = TimeLineController.this.timeRangeState;
                if (state != null) {
                    // The factor is inverted, so a tick of 2 halves the span's duration and zooms
                    // in; zoom clamps the result.
                    state.zoom(1 / tick);
                    applyTimeRange();
                }
            }
        });
        // Width changes release any range change that was saved while the view had no width.
        timeLineView.setOnTimeLineWidthChangedListener(this::onTimeLineWidthChanged);
    }

    public void bindViews(View rootView, @IdRes int timeLineViewId) {
        bindViews(rootView, timeLineViewId, 0);
    }

    public void clearCache() {
        eventCache.getCache().clear();
        fragmentCache.getCache().clear();
    }

    @Nullable
    public TimeLinePreferences getPreferences() {
        // Wraps the live span itself rather than a copy of its bounds.
        return timeRangeState != null
                ? new TimeLinePreferences(timeRangeState)
                : null;
    }

    /**
     * The time line hides while the PTZ panel shows.
     */
    public void setPtzVisible(boolean doHide, boolean withAnimation) {

        if (withAnimation) {
            // The view is shown when a fade-in starts and hidden only when a fade-out ends, so it
            // stays visible for the whole 300 ms animation.
            YoYo.with(doHide == false ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(300)
                .onStart(animator -> {
                    if (doHide == false) {
                        ViewUtils.showViews(timeLineView);
                    }
                })
                .onEnd(animator -> {
                    if (doHide == true) {
                        ViewUtils.hideViews(timeLineView);
                    }
                })
                .playOn(timeLineView);
        } else {
            // Without animation the visibility changes at once.
            ViewUtils.setViewsVisible((doHide == false ? true : false), timeLineView);
        }
    }

    /**
     * TimeRange for TimeLine
     */
    private class TimeRangeState extends TimeRange {

        /**
         * Upper limit for zoom, taken from the maxRange argument in milliseconds.
         */
        private final Duration mMaxRange;
        /**
         * Last width reported by the view; 0 means it has not been laid out yet.
         */
        private float mTimeRangeWidth;
        /**
         * A change requested before layout, kept until a non-zero width arrives.
         */
        private TimeRange mSavedTimeRange;
        private double mSavedResolution;

        /**
         * Create new {@link TimeLineController.TimeRangeState} with in the limit of the set value duration
         *
         * @param center   the time whose day is shown when no preferences are given
         * @param maxRange maximal range duration in milliseconds
         */
        public TimeRangeState(DateTime center, TimeLinePreferences preferences, long maxRange) {
            super();
            mMaxRange = new Duration(maxRange);
            // Saved bounds take priority; center is used only when there are no preferences.
            if (preferences != null) {
                mSince = preferences.range.getSince();
                mTill = preferences.range.getTill();
            } else {
                initialState(center);
            }
        }

        /**
         * Moves range to the fixed center point (usually thum position) where range offset is
         * relation between timeRange center time and fixed point
         *
         * @param fixedPosition : position (thum) as a fixed point
         * @param timeRange     : timeRange to detect offset
         */
        void adjustToTimeWithinBounds(DateTime fixedPosition, TimeRange timeRange) {
            // Keeps the duration and shifts the span by the distance the position has moved past
            // the matching edge of timeRange, or of this span when timeRange is null. Example:
            // span and bounds [1000,2000] with position 2300, which is not before the center 1500,
            // give till 2300 and since 1300. A position of 800 gives [800,1800].
            if (timeRange == null) {
                timeRange = this;
            }

            long currentDuration = getDuration();
            if (fixedPosition.isBefore(getCenter())) {
                mSince += (fixedPosition.getMillis() - timeRange.getSince());
                mTill = mSince + currentDuration;
            } else {
                mTill += (fixedPosition.getMillis() - timeRange.getTill());
                mSince = mTill - currentDuration;
            }
        }

        /**
         * Calculate saved time range coordinates
         * Called when timeLineView will have not zero width
         *
         * @return true if new time range was calculated and applied
         */
        public boolean applySavedTimeRangeChange() {
            // Applies the saved change once and then clears it, so later width changes do not
            // reapply it.
            if (mTimeRangeWidth != 0 && mSavedTimeRange != null && mSavedResolution != 0) {
                applyTimeRangeChange(mSavedTimeRange, mSavedResolution);
                mSavedTimeRange = null;
                mSavedResolution = 0;
                return true;
            }
            return false;
        }

        /**
         * Calculate new time range coordinates based on provided range & resolution
         *
         * @param range      : saved timeRange
         * @param resolution : saved resolution
         * @return true if timeLineView was already layouted and new time range is available
         */
        public boolean applyTimeRangeChange(TimeRange range, double resolution) {
            // The resolution is taken as milliseconds per unit of width: a width of 1000 at
            // resolution 60 gives half = 30000, so the span becomes 30 s either side of the
            // range's center.
            if (mTimeRangeWidth != 0) {
                long half = (long) (mTimeRangeWidth * resolution / 2);
                long middle = range.getCenter();
                mSince = middle - half;
                mTill = middle + half;
                return true;
            } else {
                mSavedTimeRange = range;
                mSavedResolution = resolution;
            }
            return false;
        }

        void initialState(DateTime atTime) {
            // Midnight to the next midnight in the time's zone, so a day with a clock change lasts
            // 23 or 25 hours.
            DateTime time = atTime.withTimeAtStartOfDay();
            mSince = time.getMillis();
            mTill = time.plusDays(1).getMillis();
        }

        void move(long time) {
            mSince += time;
            mTill += time;
        }

        void moveToCenterPosition(DateTime time) {
            // Keeps the duration and centers it on the time; the double math is truncated back to
            // long.
            double middle = time.getMillis();
            double halfWidth = (getTill() - getSince()) / 2d;
            mSince = (long) (middle - halfWidth);
            mTill = (long) (middle + halfWidth);
        }

        /**
         * Moves position of timeRange to the position where central point (thum) will be placed at Q3/4 from the start point (1/4 to end)
         *
         * @param time : will be the position of the central point
         */
        void moveToQuarterRightPosition(DateTime time) {
            double middle = time.getMillis();
            // A quarter of the duration: for a 4 h span at time T this gives [T-3h, T+1h].
            double halfWidth = (getTill() - getSince()) / 4d;
            mSince = (long) (middle - 3d * halfWidth);
            mTill = (long) (middle + halfWidth);
        }

        void zoom(double coef) {
            Duration current = new Duration(getSince(), getTill());
            // Scales the duration by coef, clamps it between the view's minimal duration and
            // mMaxRange, and keeps the old center. Example: a 2 h span with coef 0.5 becomes 1 h
            // around the same middle. Nothing changes when the clamped duration equals the current
            // one.
            Duration duration = new Duration((long) (current.getMillis() * coef));
            final Duration minimalDuration = TimeLineController.this.timeLineView.getMinimalDuration();
            if (duration.isShorterThan(minimalDuration)) {
                duration = minimalDuration;
            } else if (duration.isLongerThan(mMaxRange)) {
                duration = mMaxRange;
            }
            if (!duration.isEqual(current)) {
                long halfDuration = duration.dividedBy(2).getMillis();
                long middle = mSince + current.dividedBy(2).getMillis();
                mSince = middle - halfDuration;
                mTill = middle + halfDuration;
            }
        }

        public void setTimeRangeWidth(float mTimeRangeWidth) {
            this.mTimeRangeWidth = mTimeRangeWidth;
        }
    }
}
