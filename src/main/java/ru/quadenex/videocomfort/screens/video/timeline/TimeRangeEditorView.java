/*
 * A timeline widget for editing a time selection. It draws a track, ticks for the visible range
 * and two handles, and turns gestures into edits. pressAt hit-tests the handles. moveBy gathers
 * scroll distance and hands it to applyHandleDrag one whole second at a time, which pans the view,
 * slides the selection or drags one edge. scaleBy zooms the view range. Each edit calls
 * refreshFor, which recomputes ticks and handle positions only once both size and range are known.
 * Edge drags draw on a shared allowance (limitMillis plus headroom), and a repeating task keeps
 * extending an edge held past the view.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import org.joda.time.DateTimeZone;

import ru.quadenex.videocomfort.screens.video.TimeRange;

public class TimeRangeEditorView extends View implements GestureListener.ScrollCallbacks {


    /**
     * Parcels the three ranges and the two slack values. writeToParcel and the Parcel constructor
     * must keep the same field order.
     */
    public static class SavedState extends BaseSavedState {
        EditTimeRange selection;
        EditTimeRange viewRange;
        TimeRange fullRange;

        public long limitMillis;
        public long headroom;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            selection.writeToParcel(out);
            viewRange.writeToParcel(out);
            fullRange.writeToParcel(out);
            out.writeLong(limitMillis);
            out.writeLong(headroom);
        }

        private SavedState(Parcel in) {
            super(in);
            selection = new EditTimeRange(in);
            viewRange = new EditTimeRange(in);
            fullRange = new TimeRange(in);
            limitMillis = in.readLong();
            headroom = in.readLong();
        }
    }

    // Drawing attributes
    private TimeRangeEditorAttributes attributes;
    /**
     * Records whether the viewport size and the view range have each been set. Layout work waits
     * until both have.
     */
    private StateFlags flagState;

    // Two edit time ranges are used: for selection and for view range
    private EditTimeRange selection;
    private EditTimeRange viewRange;

    // Widest range the view can be zoomed out to
    private TimeRange fullRange;

    // Drawing part
    private PaintDrawable trackBackground;
    private TickRenderer tickRenderer;
    private TimeScale timeScale;
    private TimeIntervalScale intervalScale;
    private EditorHandlerDrawer handlerDrawer;

    // Controls
    private GestureDetectorCompat gestureDetector;
    private GestureListener gestureListener;
    private ScaleGestureDetector scaleDetector;
    private DateTimeZone timeZone;

    private RangeChangeListener rangeListener;

    /**
     * Scroll distance in ms that has not been applied yet. moveBy applies it in whole-second
     * chunks and keeps the remainder.
     */
    private long scrollAccumulator;
    /**
     * The part hit by the latest press. It decides what drags do and is mapped to WhatChanged by
     * ordinal.
     */
    private EditorHandlerDrawer.HitResult hitResult;

    private long limitMillis;
    /**
     * Signed slack in ms. It starts as the rounding difference from setTimeRange, falls as a
     * dragged edge grows the selection, and rises as it shrinks it.
     */
    private long headroom;

    private RepeatTask repeatTask = new RepeatTask();

    /**
     * Repeats a handle step every 100 ms through the view's message queue. start ignores calls
     * while running, so the first delta is kept until stop.
     */
    private class RepeatTask implements Runnable {

        boolean running;
        long pendingDelta;

        void start(long delta) {
            if (!running) {
                pendingDelta = delta;

                postDelayed(this, 100);
                running = true;
            }
        }

        void stop() {
            if (running) {
                removeCallbacks(this);
                running = false;
            }
        }

        @Override
        public void run() {
            applyStep(TimeRangeEditorView.this, pendingDelta);
            // Re-posts only while running, so a stop between posts ends the loop.
            if (running) {
                postDelayed(this, 100);
            }
        }
    }

    public TimeRangeEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimeRangeEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setLimit(double seconds) {
        // Truncates to whole ms. For example, 2.5 s becomes 2500.
        limitMillis = (long)(seconds * 1000);
    }

    /**
     * Limits how far the selection may grow. maximum is the remaining allowance. A delta within it
     * passes whole and is charged to headroom, and negative deltas, which shrink the selection,
     * refund it. A larger delta is cut to the allowance and headroom is set so the allowance
     * becomes zero; with no allowance left, it returns 0. Example: limit 10000, headroom 0, delta
     * 12000 returns 10000 and leaves headroom at -10000. The allowance before the step is reported
     * as the zoom value, cast to int.
     */
    private long consumeSlack(long delta) {

        long change = delta;
        long maximum = limitMillis + headroom;

        if (delta <= maximum) {
            headroom -= delta;
        } else {
            if (maximum == 0) {
                change = 0;
            } else {
                headroom = -limitMillis; // No slack left
                change = maximum;
            }
        }
        notifyScaleChanged((int) maximum);

        return change;
    }

    /**
     * Static bridge that lets RepeatTask reach the private moveHandle.
     */
    static void applyStep(TimeRangeEditorView view, long delta) {
        view.moveHandle(delta);
    }

    /**
     * The step applied by the repeat task. It extends the held edge outward and shifts the view by
     * the same amount, so the edge stays at the view border. For RIGHT the sign is flipped around
     * consumeSlack, so growth is always charged as a positive amount.
     */
    private void moveHandle(long delta) {
        if (hitResult == EditorHandlerDrawer.HitResult.LEFT) {
            delta = consumeSlack(delta);
            if (delta != 0) {
                selection.moveSince(-delta);
                viewRange.move(-delta);
                refreshFor(TimeRangeEditorView.StateFlags.VIEW | TimeRangeEditorView.StateFlags.HANDLERS);
                notifyRangeChanged();
            }
        }
        if (hitResult == EditorHandlerDrawer.HitResult.RIGHT) {
            delta = -consumeSlack(-delta);
            if (delta != 0) {
                selection.moveTill(-delta);
                viewRange.move(-delta);
                refreshFor(TimeRangeEditorView.StateFlags.VIEW | TimeRangeEditorView.StateFlags.HANDLERS);
                notifyRangeChanged();
            }
        }
    }

    /**
     * Builds the helpers from XML attributes. Both handle drawables are required, and the view
     * registers as their drawable callback.
     */
    private void init(Context context, AttributeSet attrs) {
        attributes = new TimeRangeEditorAttributes(context, attrs);
        flagState = new StateFlags();
        timeScale = new TimeScale();

        if (attributes.leftHandle == null || attributes.rightHandle == null) {
            throw new IllegalStateException("Ear drawable is not provided.");
        }

        trackBackground = new PaintDrawable(attributes.fillColor);
        intervalScale = new TimeIntervalScale();
        tickRenderer = new TickRenderer();

        // Prepare callback chain for drawing
        attributes.leftHandle.setCallback(this);
        attributes.rightHandle.setCallback(this);

        handlerDrawer = new EditorHandlerDrawer(attributes);

        gestureListener = new GestureListener(this);

        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        // We don't additionally need longtap
        gestureDetector.setIsLongpressEnabled(false);

        scaleDetector = new ScaleGestureDetector(getContext(), gestureListener);
    }

    /**
     * Notify listener about the time allowance that was left before the step
     * @param scale remaining allowance in milliseconds
     */
    private void notifyScaleChanged(int scale) {
        if (rangeListener != null) {
            rangeListener.onZoomChanged(scale);
        }
    }

    private void notifyDragState(boolean started) {
        if (rangeListener != null) {
            // HitResult is mapped to WhatChanged by ordinal position.
            WhatChanged which = WhatChanged.values()[hitResult.ordinal()];
            rangeListener.onDragStateChanged(started, which);
        }
    }

    private void notifyRangeChanged() {
        WhatChanged which = WhatChanged.values()[hitResult.ordinal()];
        if (rangeListener != null && which != WhatChanged.NONE) {
            rangeListener.onRangeChanged(selection, which);
        }
    }

    /**
     * requires names what changed. Each check first merges the SCALE and VIEW bits into flagState,
     * so nothing is computed until both the viewport and a view range have been reported. Ticks
     * are laid out again only on SCALE or VIEW, while handle positions follow any change. For
     * example, HANDLERS alone after setup skips the tick layout.
     */
    private void refreshFor(int requires) {
        boolean needInvalidate = false;
        if (flagState.checkFlags(requires, TimeRangeEditorView.StateFlags.SCALE |
                TimeRangeEditorView.StateFlags.VIEW)) {
            intervalScale.configure(timeScale, timeZone);
            tickRenderer.layoutTicks(intervalScale, timeScale);
            needInvalidate = true;
        }
        if (flagState.checkFlags(requires, TimeRangeEditorView.StateFlags.HANDLERS |
                TimeRangeEditorView.StateFlags.VIEW |
                TimeRangeEditorView.StateFlags.SCALE)) {
            handlerDrawer.updateRange(timeScale, selection);
            needInvalidate = true;
        }
        if (needInvalidate) {
            postInvalidate();
        }
    }

    /**
     * Applies a whole-second delta according to the pressed part. MISS pans the view, BETWEEN
     * slides the selection the other way, and LEFT or RIGHT move one edge through consumeSlack.
     * Positive millis moves the left edge earlier, and negative millis moves the right edge later.
     */
    private void applyHandleDrag(long millis) {
        int changeFlags = 0;
        if (hitResult == EditorHandlerDrawer.HitResult.MISS) {
            viewRange.move(millis);
            changeFlags |= TimeRangeEditorView.StateFlags.VIEW;

        }
        if (hitResult == EditorHandlerDrawer.HitResult.BETWEEN) {
            selection.move(-millis);
            changeFlags |= TimeRangeEditorView.StateFlags.HANDLERS;
        }
        if (hitResult == EditorHandlerDrawer.HitResult.LEFT) {

            // Drops a step that would leave the selection under one second. For example, duration
            // 1500 and millis -1000 gives 500, so the step becomes 0.
            millis = selection.getDuration() + millis < 1000 ? 0 : millis;
            millis = consumeSlack(millis);

            if (millis != 0) {
                selection.moveSince(-millis);
                changeFlags |= TimeRangeEditorView.StateFlags.HANDLERS;
                // Decided after the move. Growing past the view start begins auto-repeat, and
                // moving back inside stops it.
                boolean needShift = (selection.getSince() < viewRange.getSince()) && (millis > 0);
                boolean needStop = (selection.getSince() > viewRange.getSince()) && (millis < 0);
                if (selection.getSince() < viewRange.getSince()) {
                    // Shifts the view so its start matches the dragged edge.
                    viewRange.move(selection.getSince() - viewRange.getSince());
                    refreshFor(TimeRangeEditorView.StateFlags.VIEW);
                }

                if (needShift) {
                    repeatTask.start(millis);
                }
                if (needStop) {
                    repeatTask.stop();
                }
            }
        }
        if (hitResult == EditorHandlerDrawer.HitResult.RIGHT) {
            // The same one-second floor; here a positive millis shrinks the selection.
            millis = selection.getDuration() - millis < 1000 ? 0 : millis;
            millis = -consumeSlack(-millis);
            if (millis != 0) {
                selection.moveTill(-millis);
                changeFlags |= TimeRangeEditorView.StateFlags.HANDLERS;
                boolean needShift = (selection.getTill() > viewRange.getTill()) && (millis < 0);
                boolean needStop = (selection.getTill() < viewRange.getTill()) && (millis > 0);
                if (selection.getTill() > viewRange.getTill()) {
                    viewRange.move(selection.getTill() - viewRange.getTill());
                    changeFlags |= TimeRangeEditorView.StateFlags.VIEW;
                }

                if (needShift) {
                    repeatTask.start(millis);
                }
                if (needStop) {
                    repeatTask.stop();
                }
            }
        }
        if (changeFlags != 0) {
            refreshFor(changeFlags);
            // Listeners hear only about selection changes, not pure pans.
            if (StateFlags.hasFlags(flagState, changeFlags, TimeRangeEditorView.StateFlags.HANDLERS)) {
                notifyRangeChanged();
            }
        }
    }

    @Override
    public void moveBy(float distance) {
        // Scrolls are ignored until size and range are both known, because pixelsToMillis needs
        // both.
        if (!flagState.isReady()) return;

        scrollAccumulator += timeScale.pixelsToMillis(distance);

        if (Math.abs(scrollAccumulator) > 1000) {
            // The left operand is read before the assignment runs, so this applies the
            // whole-second part and keeps the remainder. For example, 2350 applies 2000 and keeps
            // 350, and -1700 applies -1000 and keeps -700. Exactly 1000 waits because the test is
            // strict.
            applyHandleDrag(scrollAccumulator - (scrollAccumulator = scrollAccumulator % 1000));
        }
    }

    @Override
    public void tapAt(float x) { }

    @Override
    public void startGesture() {
    }

    @Override
    public void finishGesture() {

        // Releasing ends any auto-repeat.
        repeatTask.stop();

        if (hitResult != EditorHandlerDrawer.HitResult.MISS) {
            notifyDragState(false);
        }
    }

    @Override
    public void pressAt(float x, float y) {

        // A new press discards scroll left over from the previous gesture.
        scrollAccumulator = 0;

        hitResult = handlerDrawer.hitTest(x, y);

        if (hitResult != EditorHandlerDrawer.HitResult.MISS) {
            notifyDragState(true);
        }
    }

    /**
     * A scale above 1 shortens the view (zooms in). The result is clamped between 30 s and the
     * full range, and the centre is kept. For example, 60000 at scale 2 gives 30000, and at scale
     * 4 gives 15000, which is raised to 30000.
     */
    @Override
    public void scaleBy(float scale) {

        final long duration = viewRange.getDuration();
        long newDuration = (long) (duration * (1/scale));

        newDuration = newDuration < 30000 ? 30000 :
            newDuration > fullRange.getDuration() ? fullRange.getDuration() : newDuration;

        if (newDuration != duration) {
            viewRange.setDurationCentered(newDuration);
        }

        refreshFor(TimeRangeEditorView.StateFlags.VIEW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() != null) {
            getBackground().draw(canvas);
        }
        trackBackground.draw(canvas);
        tickRenderer.draw(canvas);
        handlerDrawer.draw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Desired width covers only the fixed parts: padding, twice bottomPadding, and both handle
        // widths. Height is padding plus the three bands laid out in onSizeChanged.
        int horizontalBounds = getPaddingLeft() + getPaddingRight() + attributes.bottomPadding * 2 +
                + attributes.leftHandle.getIntrinsicWidth() + attributes.rightHandle.getIntrinsicWidth();

        int verticalBounds = getPaddingTop() + getPaddingBottom() +
                + attributes.endPadding + attributes.startPadding + attributes.topPadding;

        int widthSize = resolveSizeAndState(horizontalBounds, widthMeasureSpec, 0);
        int heightSize = resolveSizeAndState(verticalBounds, heightMeasureSpec, 0);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            selection = savedState.selection;
            viewRange = savedState.viewRange;
            // The scale must read the restored view range object, because EditTimeRange is edited
            // in place.
            timeScale.range = viewRange;
            fullRange = savedState.fullRange;

            this.limitMillis = savedState.limitMillis;
            this.headroom = savedState.headroom;

            refreshFor(TimeRangeEditorView.StateFlags.VIEW |
                    TimeRangeEditorView.StateFlags.HANDLERS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.selection = this.selection;
        savedState.viewRange = this.viewRange;
        savedState.fullRange = this.fullRange;
        savedState.limitMillis = this.limitMillis;
        savedState.headroom = this.headroom;
        return savedState;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        int leftEndWidth = attributes.leftHandle.getIntrinsicWidth();
        int rightEndWidth = attributes.rightHandle.getIntrinsicWidth();

        // Setup coordinate system
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int top = getPaddingTop();

        int bottom = top + attributes.startPadding;

        // Setup track area
        trackBackground.setBounds(left, top, right, bottom);

        // Setup ticks area
        top = bottom + attributes.topPadding;
        bottom = top + attributes.endPadding;
        Rect tickBounds = new Rect(left, top, right, bottom);

        tickRenderer.setBounds(tickBounds);
        handlerDrawer.updateBounds(new Rect(left, 0, right, height));

        // Setup time scale
        float viewLeft = getPaddingLeft() + leftEndWidth + attributes.bottomPadding;
        float viewRight = width - getPaddingRight() - rightEndWidth - attributes.bottomPadding;

        timeScale.setViewport(viewLeft, viewRight);

        // SCALE marks the viewport as known, and layout happens only once a range is set as well.
        refreshFor(TimeRangeEditorView.StateFlags.SCALE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        // Every event goes to both detectors and to the release check, and the results are OR-ed
        // so any consumer keeps the gesture.
        result = scaleDetector.onTouchEvent(event);
        result |= gestureDetector.onTouchEvent(event);

        result |= gestureListener.handleRelease(event);

        return result;
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        rangeListener = listener;
    }

    public void setTimeZone(DateTimeZone zone) {
        timeZone = zone;
    }

    public void setTimeRange(TimeRange range) {
        // The selection is the range rounded to whole seconds, and the rounding difference becomes
        // the initial headroom. The view spans twice the selection, at least 30 s, starting at the
        // selection start. For example, a 10.4 s range gives a 10 s selection, 400 ms of headroom
        // and a 20 s view.
        selection = new EditTimeRange(range);
        headroom = range.getDuration() - selection.getDuration();

        long selectDuration = selection.getDuration() * 2;
        long duration = selectDuration < 30000 ? 30000 : selectDuration;

        viewRange = new EditTimeRange(selection.getSince(), selection.getSince() + duration);
        // The scale shares this object, so later in-place edits of viewRange move the scale as
        // well.
        timeScale.range = viewRange;
        // Zooming out is limited to 12 hours on each side of the range center
        fullRange = new TimeRange(range.getCenter() - 43200000L, range.getCenter() + 43200000L);

        refreshFor(TimeRangeEditorView.StateFlags.VIEW | TimeRangeEditorView.StateFlags.HANDLERS);
    }

    public enum WhatChanged {
        NONE, LEFT, RIGHT, BOTH
    }

    public interface RangeChangeListener {
        void onZoomChanged(int scale);
        void onRangeChanged(TimeRange range, WhatChanged changed);
        void onDragStateChanged(boolean started, WhatChanged changed);
    }

    /**
     * A mutable TimeRange edited in place. moveSince and moveTill clamp so that since never passes
     * till.
     */
    private static class EditTimeRange extends TimeRange {

        EditTimeRange(TimeRange range) {
            super(range);
            roundDuration();
        }
        void move(long delta) {
            this.mSince += delta;
            this.mTill += delta;
        }
        void moveSince(long delta) {
            this.mSince += delta;
            if (mSince > mTill) {
                mSince = mTill;
            }
        }
        void moveTill(long delta) {
            this.mTill += delta;
            if (mTill < mSince) {
                mTill = mSince;
            }
        }
        /**
         * Rounds the duration half up to whole seconds, keeping since fixed. For example, 2499
         * becomes 2000 and 2500 becomes 3000.
         */
        void roundDuration() {
            long newDuration = ((getDuration() + 500) / 1000) * 1000;
            mTill = mSince + newDuration;
        }
        public void setDurationCentered(long newDuration) {
            // Keeps the centre. Halving truncates, so 30001 ends up 30000 long.
            newDuration /= 2;
            long center = getCenter();

            mSince = center - newDuration;
            mTill = center + newDuration;
        }

        private EditTimeRange(long since, long till) {
            super(since, till);
        }

        public EditTimeRange(Parcel parcel) {
            super(parcel);
        }
    }

    /**
     * flags holds only the VIEW and SCALE bits. Once both have been seen, READY stays set.
     */
    private static class StateFlags {
        static final int VIEW = 1; // View range has changed
        static final int HANDLERS = 1 << 1; // Selection has changed, handlers need new positions
        static final int SCALE = 1 << 2; // Viewport size has changed
        static final int READY = VIEW | SCALE; // View is ready to call drawing

        private int flags;

        static boolean hasFlags(TimeRangeEditorView.StateFlags flags, int flagMask, int test) {
            return flags.matchesMask(flagMask, test);
        }

        private boolean matchesMask(int flagMask, int test) {
            return (flagMask & test) != 0;
        }

        boolean checkFlags(int flagsMask, int test) {
            return mergeFlags(flagsMask) && matchesMask(flagsMask, test);
        }

        boolean isReady() {
            return flags == StateFlags.READY;
        }

        /**
         * Adds the mask's VIEW and SCALE bits, dropping HANDLERS, and reports whether both are now
         * present.
         */
        boolean mergeFlags(int flagsMask) {
            flags |= (flagsMask & StateFlags.READY);
            return flags == StateFlags.READY;
        }
    }


}
