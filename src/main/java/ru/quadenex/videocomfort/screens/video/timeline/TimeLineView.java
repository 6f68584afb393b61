/*
 * Draws a time scale with events, recorded fragments, a ruler, a date label and a draggable thumb,
 * and turns touches into ChangeListener calls. Setters store data and call refreshFlags with a
 * change bit. RefreshGate holds back all layout until both a time range and a view size have
 * arrived. After that, each layer whose mask matches the bit is laid out again and postInvalidate
 * schedules onDraw. Touches pass through the two detectors to GestureListener, which calls back
 * into the ScrollCallbacks methods here.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import java.util.Collection;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.TimeConstants;

/**
 * View-элемент для отображения временной шкалы с событиями и фрагментами записи
 */

public class TimeLineView extends View implements GestureListener.ScrollCallbacks {

    /**
     * onTimeChanged receives a millisecond delta from a drag, while onTimeSelected receives an
     * absolute time from a tap. Each carries whether the press began on the thumb.
     */
    public interface ChangeListener {
        void onDragStart(TimeLineView view, boolean thumbTouched);
        void onDragEnd(TimeLineView view, boolean thumbTouched);
        void onTimeSelected(TimeLineView view, long selectMs, boolean thumbTouched);
        void onTimeChanged(TimeLineView view, long selectMs, boolean thumbTouched);
        void onScaleChanged(TimeLineView view, double scaleFactor);
    }

    public interface WidthListener {
        void onWidthChanged(float viewWidth);
    }

    /**
     * Opens once both a time range and a view size have been seen, and then stays open, because
     * state only gains bits.
     */
    private class RefreshGate {
        private int state;

        private boolean hasBits(int flags, int bits) {
            return (flags & bits) != 0;
        }

        /**
         * Adds any RANGE or SIZE bits from flags and ignores the rest, returning true once both
         * are present. Passing 0 only checks the gate.
         */
        boolean updateState(int flags) {
            state |= (flags & INITIAL_FLAG_MASK);
            return (state == INITIAL_FLAG_MASK);
        }

        /**
         * True only when the gate is open and flags share a bit with the mask. For example, a SIZE
         * change after setTimeRange opens the gate and matches the ruler, events, fragments and
         * time masks. A later setEvents call matches only EVENTS_FLAG_MASK.
         */
        boolean matchesFlags(int flags, int bits) {
            return updateState(flags)
                    && hasBits(flags, bits);
        }
    }

    private ChangeListener changeListener;
    private WidthListener widthListener;

    private GestureListener gestureListener;

    private TimeScale timeScale;
    @Nullable
    private DateTime thumbTime;
    private TimeIntervalScale rulerLayer;
    private DateLabel timeRangeLayer;
    private TimelinePainter eventLayer;
    private TickRenderer fragmentLayer;
    private Duration minimalDuration;
    private RefreshGate refreshGate = new RefreshGate();

    // Информация о тумбе
    private boolean thumbTouched;
    private Drawable thumb;

    /**
     * Holds the x of the current wall-clock time, set by thumbMoved. The thumb itself is placed
     * from thumbTime in onDraw.
     */
    private float thumbX;
    /**
     * Top of the thumb drawable, set in onSizeChanged and used both for drawing and for the hit
     * test in pressAt.
     */
    private float thumbY;

    // Управление видимостью view
    private int savedVisibility;
    private boolean switchOn = true;

    // Параметры настройки TimeLine
    private TimeLineAttributes a;
    // Фон шкалы
    private PaintDrawable topBackground, bottomBackground;
    private Paint linePaint;
    // Путь от позиции "сейчас" до правой границы шкалы
    private Path highlightPath;

    // Распознавание жестов
    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        a = new TimeLineAttributes(context, attrs);

        // A thumb drawable is required, because measuring, drawing and hit testing all use its
        // size.
        if (a.thumbDrawable == null) {
            throw new IllegalStateException("Thumb drawable is not provided.");
        }

        thumb = a.thumbDrawable;
        thumb.setCallback(this);

        timeScale = new TimeScale();
        rulerLayer = new TimeIntervalScale();
        fragmentLayer = new TickRenderer();
        timeRangeLayer = new DateLabel();
        eventLayer = new TimelinePainter(a.eventColor);

        // setVisibility переопределен для управления видимостью View
        // savedVisibility запоминает предыдущее состояние
        savedVisibility = this.getVisibility();

        DisplayMetrics displayMetrics =
                getContext().getResources().getDisplayMetrics();

        // Подготовим заливку для линий
        topBackground = new PaintDrawable(a.cornerRadius);
        bottomBackground = new PaintDrawable(a.cornerRadius);
        // Линия для выделения не архивной зоны
        linePaint = new Paint();
        linePaint.setColor(a.lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width and dash lengths are given in dp and multiplied by density, so the 4 dp
        // stroke is 12 px at density 3.
        linePaint.setStrokeWidth(4 * displayMetrics.density);
        linePaint.setPathEffect(new DashPathEffect(new float[]{6 * displayMetrics.density, 6 * displayMetrics.density}, 0));

        gestureListener = new GestureListener(this);
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetector(getContext(), gestureListener);
    }

    /**
     * Lays out only what the change bits touch and returns whether a redraw is needed. While the
     * gate is closed it does nothing and returns false, so data set earlier waits for the call
     * that opens the gate.
     */
    private boolean refreshFlags(int flags) {
        boolean redraw = false;

        if (refreshGate.updateState(flags)) {
            // The highlight is laid out from thumbX, so now's position is taken first.
            if (thumbMoved()) {
                redraw = true;
            }
            // Only LANDSCAPE draws the highlight and bottom background, so only it rebuilds them,
            // on every call once the gate is open.
            if (a.placement == TimeLineAttributes.Placement.LANDSCAPE) {
                updateHighlight();
                redraw = true;
            }
        }

        if (refreshGate.matchesFlags(flags, RULER_FLAG_MASK)) {
            // The ruler takes its zone from thumbTime, so the ruler and fragment ticks are not
            // laid out until a thumb time is set.
            if (thumbTime != null) {
                rulerLayer.configure(timeScale, thumbTime.getZone());
                fragmentLayer.layoutTicks(rulerLayer, timeScale);
                redraw = true;
            }
        }

        if (refreshGate.matchesFlags(flags, EVENTS_FLAG_MASK)) {
            eventLayer.updateEvents(timeScale);
            redraw = true;
        }

        if (refreshGate.matchesFlags(flags, FRAGMENTS_FLAG_MASK)) {
            eventLayer.updateFragments(timeScale);
            redraw = true;
        }

        // TIME_FLAG_MASK also holds the range and size bits, so the date label follows range and
        // size changes as well as a new thumb time.
        if (refreshGate.matchesFlags(flags, TIME_FLAG_MASK)) {
            if (thumbTime != null) {
                timeRangeLayer.update(timeScale, thumbTime);
            }
            redraw = true;
        }

        return redraw;
    }

    /**
     * Recomputes now's x on the current scale and reports whether it differs from the stored
     * value. The floats are compared exactly, so any change counts.
     */
    private boolean thumbMoved() {
        DateTime now = DateTime.now();
        float newX = timeScale.dateToX(now);

        if (thumbX != newX) {
            thumbX = newX;
            return true;
        }

        return false;
    }

    /**
     * bottomBackground covers the event band from its left edge up to now. highlightPath runs
     * along the band's centre from now to the right edge. Example with a band from 10 to 500: now
     * at 600 gives a background up to 500 and no path. Now at -50 gives an empty background at 10
     * and a path from 10 to 500.
     */
    private void updateHighlight() {
        Rect bounds = eventLayer.getBounds();

        // 1. получаем координаты текущего таймлайна
        Rect pathBounds = new Rect(bounds);
        pathBounds.right = getNowPositionInt();
        if (pathBounds.right < pathBounds.left) {
            pathBounds.right = pathBounds.left;
        }
        if (pathBounds.right > bounds.right) {
            pathBounds.right = bounds.right;
        }
        bottomBackground.setBounds(pathBounds);

        // 2. расчитываем путь выделения
        highlightPath = null;

        if (thumbX < bounds.right) {
            highlightPath = new Path();

            float px = thumbX;
            if (px < bounds.left) px = bounds.left;
            if (px > bounds.right) px = bounds.right;

            float py = bounds.exactCenterY();

            highlightPath.moveTo(px, py);
            highlightPath.lineTo(bounds.right, py);
        }
    }

    /**
     * The cast truncates toward zero, so 12.5 gives 13 and -3.7 gives -3. The result is then
     * clamped to the short range, so 40000 becomes 32767.
     */
    private int getNowPositionInt() {
        int nowPos = (int) (thumbX + .5f);
        if (nowPos > Short.MAX_VALUE) {
            nowPos = Short.MAX_VALUE;
        }
        if (nowPos < Short.MIN_VALUE) {
            nowPos = Short.MIN_VALUE;
        }

        return nowPos;
    }

    public Duration getMinimalDuration() {
        return minimalDuration;
    }

    @Nullable
    public DateTime getThumbTime() {
        return thumbTime;
    }

    public TimeRange getThumbTimeBounds() {
        // updateState(0) adds no bits and only asks whether range and size are both known; before
        // that the method returns null. Otherwise it passes the thumb's width, in milliseconds, to
        // getShrinked on the current range.
        if (refreshGate.updateState(0)) {
            long shrinkValue = timeScale.pixelsToMillis(thumb.getIntrinsicWidth());
            return timeScale.range.getShrinked(shrinkValue);
        }

        return null;
    }

    /**
     * Returns true only when the stored time changed. A null time, or one at epoch millisecond 0,
     * is ignored. isEqual compares instants, so the same instant in another zone counts as
     * unchanged and the old zone stays.
     */
    public boolean setThumbTime(@Nullable DateTime timeUTC, boolean focus) {
        // 0. если время не задано, или совпадает со старым, то выходим
        if (timeUTC == null || timeUTC.getMillis() == 0)
            return false;

        if (thumbTime != null && thumbTime.isEqual(timeUTC))
            return false;

        // 1. выбранное время
        thumbTime = timeUTC;
        timeRangeLayer.setCentered(focus);

        if (refreshFlags(THUMB_SET_FLAG))
            postInvalidate();

        return true;
    }

    public void setOnChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnTimeLineWidthChangedListener(WidthListener widthListener) {
        this.widthListener = widthListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a.backgroundColor != 0) {
            canvas.drawColor(a.backgroundColor);
        }

        if (a.placement == TimeLineAttributes.Placement.LANDSCAPE) {
            timeRangeLayer.draw(canvas);
        }

        // MAIN draws only the top background behind the band. LANDSCAPE draws the date label, the
        // dashed highlight and the bottom background.
        if (a.placement == TimeLineAttributes.Placement.MAIN) {
            topBackground.draw(canvas);

        } else {
            if (highlightPath != null) {
                canvas.drawPath(highlightPath, linePaint);
            }
            bottomBackground.draw(canvas);
        }

        eventLayer.draw(canvas);
        fragmentLayer.draw(canvas);

        // Нарисуем тумбу на отметке времени
        // Если у нас стоит неопределенное значение времени, то тумбу не рисуем
        if (thumbTime != null) {
            float thumbX = timeScale.dateToX(thumbTime);
            canvas.save();
            // Centres the thumb on the selected time's x. The half width uses integer division, so
            // a 25 px thumb is shifted left by 12.
            canvas.translate(thumbX - thumb.getIntrinsicWidth() / 2, thumbY);
            thumb.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width is the padding plus the thumb's width. Height is the paddings, both spacings, and
        // the larger of the thumb's height and thumbSize. resolveSizeAndState then applies the
        // parent's spec. Example: paddings 4 and 4, spacings 20 and 16, and a 40 px thumb over
        // thumbSize 30 give 84.
        int width = getPaddingLeft();
        width += getPaddingRight();
        width += thumb.getIntrinsicWidth();

        int height = getPaddingTop();
        height += getPaddingBottom();
        height += a.topSpacing;
        height += a.bottomSpacing;
        height += thumb.getIntrinsicHeight() > a.thumbSize
                ? thumb.getIntrinsicHeight() : a.thumbSize;

        // Store our measurements
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                resolveSizeAndState(height, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        thumb.setBounds(0, 0, thumb.getIntrinsicWidth(), thumb.getIntrinsicHeight());

        int tempheight = Math.max(thumb.getIntrinsicHeight(), a.thumbSize);

        float left = getPaddingLeft();
        float right = w - getPaddingRight();
        timeScale.setViewport(left, right);

        int l = getPaddingLeft(),
            r = w - getPaddingRight(),
            t = getPaddingTop(),
            b = t + a.topSpacing;

        timeRangeLayer.setBounds(new Rect(l, t, r, b));

        // Вверхняя зона таймлайна
        if (a.placement == TimeLineAttributes.Placement.MAIN) {
            // Example with paddingTop 4, topSpacing 20, thumbSize 30 and thumb height 40, so the
            // label zone is 4 to 24. MAIN centres the band in the 40 px slot at 29 to 59, with
            // thumbY 24. LANDSCAPE puts the band at 24 to 54 and thumbY at 19.
            t = b + (tempheight - a.thumbSize) / 2;
        } else {
            t = b;
        }
        b = t + a.thumbSize;
        thumbY = t + (a.thumbSize - tempheight) / 2;
        // tempheight is reused as the top of the fragment zone, editorGap below the band.
        tempheight = b + a.editorGap;

        Rect bounds = new Rect(l, t, r, b);
        topBackground.setBounds(bounds);
        eventLayer.setBounds(bounds);

        // Нижняя зона таймлайна
        t = tempheight;
        b = tempheight + a.bottomSpacing;

        fragmentLayer.setBounds(new Rect(l, t, r, b));

        // The size bit is in every layer mask, so once the gate is open all layers are laid out
        // again. minimalDuration is then the width over STEP_DIVISOR rounded up and halved by
        // integer division, in minutes: 5.2 gives 3 minutes and 4.2 gives 2.
        refreshFlags(SIZE_FLAG_MASK);

        // минимально возможная величина выбранной области
        minimalDuration = Duration.standardMinutes((long) Math.ceil(timeScale.viewWidth() / TimeConstants.STEP_DIVISOR) / 2L);

        if (widthListener != null) {
            widthListener.onWidthChanged(timeScale.viewWidth());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view falls back to View's default handling, so no listener callbacks are
        // sent.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Each event goes to all three handlers, and |= keeps any of them from being skipped. The
        // scale detector runs first, so a pinch start can switch the state before the gesture
        // detector's scroll. handleRelease runs last, so finishGesture follows the final scroll.
        boolean redraw = scaleDetector.onTouchEvent(event);
        redraw |= gestureDetector.onTouchEvent(event);
        redraw |= gestureListener.handleRelease(event);
        return redraw;
    }

    @Override
    public void moveBy(float dx) {
        if (changeListener != null) {
            // dx is a scroll distance, so the listener gets a millisecond delta, not an absolute
            // time.
            long timeMs = timeScale.pixelsToMillis(dx);
            changeListener.onTimeChanged(this, timeMs, thumbTouched);
        }
    }

    @Override
    public void finishGesture() {
        if (changeListener != null) {
            changeListener.onDragEnd(this, thumbTouched);
        }
        thumbTouched = false;
    }

    @Override
    public void tapAt(float x) {
        if (changeListener != null) {
            long timeMs = timeScale.xToTime(x);
            changeListener.onTimeSelected(this, timeMs, thumbTouched);
        }
    }

    @Override
    public void pressAt(float px, float py) {
        // Sets thumbTouched when the press falls inside the thumb's box at its drawn position.
        // With no thumb time set, the flag keeps its current value.
        if (thumbTime != null) {
            float x = timeScale.dateToX(thumbTime);
            float halfWidth = thumb.getIntrinsicWidth() / 2;
            float height = thumb.getIntrinsicHeight();

            thumbTouched = x - halfWidth <= px && x + halfWidth >= px &&
                    thumbY <= py && thumbY + height >= py;
        }
    }

    @Override
    public void scaleBy(float scaleFactor) {
        if (changeListener != null)
            changeListener.onScaleChanged(this, scaleFactor);
    }

    @Override
    public void startGesture() {
        if (changeListener != null) {
            changeListener.onDragStart(this, thumbTouched);
        }
    }

    public void setEvents(Collection<EventCache.Item> eventCache) {
        eventLayer.setEvents(eventCache);
        if (refreshFlags(EVENTS_SET_FLAG))
            postInvalidate();
    }

    public void setFragments(Collection<FragmentCache.Item> ranges) {
        eventLayer.setFragments(ranges);
        if (refreshFlags(FRAGMENTS_SET_FLAG))
            postInvalidate();
    }

    /**
     * Switching off saves the current visibility and makes the view GONE. Switching on restores
     * the saved value, including any value set through setVisibility in the meantime.
     */
    public void setSwitchOn(boolean on) {
        if (switchOn == on) {
            return;
        }
        switchOn = on;
        if (on) {
            super.setVisibility(savedVisibility);
        } else {
            savedVisibility = super.getVisibility();
            super.setVisibility(GONE);
        }
    }

    public void setTimeRange(TimeRange timeRange) {
        // The range bit may open the gate. Once the gate is open, it lays out every layer again,
        // since the bit is part of every mask.
        timeScale.range = timeRange;
        if (refreshFlags(RANGE_FLAG_MASK))
            postInvalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        if (switchOn) {
            super.setVisibility(visibility);
        } else {
            savedVisibility = visibility;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //
    // Флаги изменений данных TimeLine
    //
    // Биты установки диапазона и установки размеров view накапливаются;
    // после совпадения с INITIAL_FLAG_MASK можно производить начальную интерполяцию
    // данных отображения
    private static final int RANGE_FLAG_MASK =
            0x00000001;
    private static final int SIZE_FLAG_MASK =
            0x00000002;
    private static final int INITIAL_FLAG_MASK =
            RANGE_FLAG_MASK | SIZE_FLAG_MASK;
    /**
     * Holds the same bits as INITIAL_FLAG_MASK, so any range or size change lays out the ruler
     * again. Every mask below includes these bits.
     */
    private static final int RULER_FLAG_MASK =
            0x00000001 | 0x00000002;
    private static final int FRAGMENTS_SET_FLAG =
            0x00000004;
    private static final int FRAGMENTS_FLAG_MASK =
            FRAGMENTS_SET_FLAG | RULER_FLAG_MASK;
    private static final int EVENTS_SET_FLAG =
            0x00000008;
    private static final int EVENTS_FLAG_MASK =
            EVENTS_SET_FLAG | RULER_FLAG_MASK;
    private static final int THUMB_SET_FLAG =
            0x00000010;
    private static final int TIME_FLAG_MASK =
            THUMB_SET_FLAG | INITIAL_FLAG_MASK;
}
