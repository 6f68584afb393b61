/*
 * Draws a line between two draggable handles over the screenshot, with one label on each side of
 * the line. The endpoints are kept normalized in begin and end: x runs from 0 at the left padding
 * to 1 at the right, and y from 0 at the bottom to 1 at the top. toViewX and toViewY turn them
 * into pixels for both drawing and hit testing. A down event binds a pointer to a handle, and move
 * events pass that pointer's position through moveHandle, which clamps it and keeps it clear of
 * the other handle; up or cancel events release it. onDraw draws nothing until both begin and end
 * are set.
 */
package ru.quadenex.videocomfort.camerasettings.widget;

import ru.quadenex.videocomfort.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;

import unnamed.AttributeIds;

public class LineCrossingScreenshot extends Screenshot {

    private static final String STATE_BEGIN = LineCrossingScreenshot.class.getCanonicalName() + ".BEGIN";

    private static final String STATE_END = LineCrossingScreenshot.class.getCanonicalName() + ".END";

    /**
     * STATE_SUPER2 holds the Bundle returned by Screenshot.onSaveInstanceState, so each class
     * level keeps its own bundle under class-prefixed keys.
     */
    private static final String STATE_SUPER2 = LineCrossingScreenshot.class.getCanonicalName() + ".SUPER";

    /**
     * Reused buffer for the pointer being handled. moveHandle reads and rewrites it in place, so
     * it must be filled with that pointer's coordinates just before each call.
     */
    @NonNull
    final MotionEvent.PointerCoords touchCoords = new MotionEvent.PointerCoords();

    /**
     * Reused by drawLabel to measure text height without allocating on every draw.
     */
    @NonNull
    final Rect textBounds = new Rect();

    @NonNull
    String beginLabel;

    @NonNull
    String endLabel;

    /**
     * Null when the label text size is missing or not positive, or when the label colour is
     * transparent; in that case no labels are drawn.
     */
    @Nullable
    Paint labelPaint;

    PointF begin;

    PointF end;

    /**
     * Holds the id of the finger dragging the begin handle and the pixel offset from the handle
     * centre to where that finger landed. It is null while no finger holds the handle.
     */
    @Nullable
    Pointer beginPointer;

    @Nullable
    Pointer endPointer;

    /**
     * Distance in pixels from the line's midpoint to each label centre, measured perpendicular to
     * the line.
     */
    float labelOffset;

    public LineCrossingScreenshot(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0, 0);
    }

    public LineCrossingScreenshot(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads the label colour (index 0), the label offset (index 1) and the label text size (index
     * 2). labelPaint is created only for a positive text size, and createPaint can still return
     * null for a transparent colour. The label strings are loaded even when attrs is null.
     */
    private void initAttributes(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.LineCrossingScreenshot, defStyleAttr, defStyleRes);
            final float labelTextSize = typedArray.getDimension(2, -1);
            if (labelTextSize > 0.0f) {
                labelPaint = createPaint(typedArray, 0, Paint.Style.FILL);
                if (labelPaint != null) {
                    labelPaint.setFakeBoldText(true);
                    labelPaint.setTextSize(labelTextSize);
                }
            }
            labelOffset = typedArray.getDimension(1, labelOffset);
            typedArray.recycle();
        }

        beginLabel = getContext().getString(R.string.line_crossing_begin_label);
        endLabel = getContext().getString(R.string.line_crossing_end_label);
    }

    /**
     * With width 300 and 10 px padding on each side, 0.5 maps to 0.5 × 280 + 10 = 150.
     */
    float toViewX(float normalizedX) {
        return normalizedX * (getWidth() - getPaddingLeft() - getPaddingRight()) + getPaddingLeft();
    }

    /**
     * The y axis is flipped so that 0 is the bottom of the content area: with height 200 and no
     * padding, 0.25 maps to 0.75 × 200 = 150.
     */
    float toViewY(float normalizedY) {
        return (1 - normalizedY) * (getHeight() - getPaddingTop() - getPaddingBottom()) + getPaddingTop();
    }

    void drawLabel(@NonNull Canvas canvas, @NonNull String label, float centerX, float centerY) {
        if (labelPaint != null) {
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            // The text is shifted left by half its measured width and its baseline is lowered by
            // half its bounds height, so the glyphs sit centred on the given point.
            canvas.drawText(label, centerX - labelPaint.measureText(label) / 2, centerY + textBounds.height() / 2.0f, labelPaint);
        }
    }

    /**
     * Moves thisPoint to the touch held in touchCoords, which already has the grab offset removed,
     * and never brings it within two handle radii of thatPoint. The touch is clamped to the
     * content area, then pushed away from the other handle, then normalized back.
     */
    void moveHandle(@NonNull PointF thisPoint, @NonNull PointF thatPoint) {
        boolean isTouchPreferred = false;
        if (touchCoords.x < getPaddingLeft()) {
            touchCoords.x = getPaddingLeft();
        } else if (touchCoords.x > getWidth() - getPaddingRight()) {
            touchCoords.x = getWidth() - getPaddingRight();
        }

        if (touchCoords.y < getPaddingTop()) {
            touchCoords.y = getPaddingTop();
        } else if (touchCoords.y > getHeight() - getPaddingBottom()) {
            touchCoords.y = getHeight() - getPaddingBottom();
        }

        // Push the handle away from the other one so that the two never overlap
        final float distanceRaw = (float) Math.hypot(toViewX(thatPoint.x) - touchCoords.x, toViewY(thatPoint.y) - touchCoords.y);
        // Let d be the distance to the other handle's centre and k = d / (2r − d). The new point
        // is touch + (touch − other) / k, which lies on the same ray exactly 2r from the other
        // centre. For example, r = 10 and d = 5 give k = 1/3, so the 5 px offset is scaled by 4 to
        // 20. A touch exactly on the other centre gives 0/0, and the NaN checks drop the move.
        if (distanceRaw < 2 * handleRadius) {
            final float k = distanceRaw / (2 * handleRadius - distanceRaw);
            if (Float.isInfinite(k) || Float.isNaN(k)) {
                return;
            }
            touchCoords.x = (touchCoords.x * (1 + k) - toViewX(thatPoint.x)) / k;
            if (Float.isInfinite(touchCoords.x) || Float.isNaN(touchCoords.x)) {
                return;
            }
            touchCoords.y = (touchCoords.y * (1 + k) - toViewY(thatPoint.y)) / k;
            if (Float.isInfinite(touchCoords.y) || Float.isNaN(touchCoords.y)) {
                return;
            }
            isTouchPreferred = true;
        }

        final float normalizedX = (touchCoords.x - getPaddingLeft()) / (getWidth() - getPaddingLeft() - getPaddingRight());
        final float normalizedY = (touchCoords.y - getPaddingTop()) / (getHeight() - getPaddingTop() - getPaddingBottom());
        // A pushed position outside the content area is dropped rather than clamped, because
        // clamping could pull it back within 2r of the other handle.
        if (isTouchPreferred && (normalizedX < 0.0f || normalizedX > 1.0f || normalizedY < 0.0f || normalizedY > 1.0f)) {
            return;
        }

        // An ordinary touch is clamped to [0, 1], and y is flipped back so that 1 means the top,
        // matching toViewY.
        thisPoint.x = Math.max(Math.min(normalizedX, 1.0f), 0.0f);
        thisPoint.y = 1 - Math.max(Math.min(normalizedY, 1.0f), 0.0f);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (begin != null && end != null) {
            final float x1 = toViewX(begin.x), y1 = toViewY(begin.y);
            final float x2 = toViewX(end.x), y2 = toViewY(end.y);

            if (strokePaint != null) {
                canvas.drawLine(x1, y1, x2, y2, strokePaint);
            }

            if (handleRadius > 0.0f) {
                if (handleFillPaint != null) {
                    canvas.drawCircle(x1, y1, handleRadius, handleFillPaint);
                }
                if (strokePaint != null) {
                    canvas.drawCircle(x1, y1, handleRadius, strokePaint);
                }

                if (handleFillPaint != null) {
                    canvas.drawCircle(x2, y2, handleRadius, handleFillPaint);
                }
                if (strokePaint != null) {
                    canvas.drawCircle(x2, y2, handleRadius, strokePaint);
                }
            }

            if (labelPaint != null) {
                final float labelCenterX = (x2 + x1) / 2.0f;
                final float labelCenterY = (y2 + y1) / 2.0f;
                final float vx = labelCenterX - x1, vy = labelCenterY - y1;
                // (vx, vy) is half the line vector, so k scales it to labelOffset, and (vy, −vx)
                // is that vector turned a quarter turn. With begin at (0, 0), end at (100, 0) and
                // labelOffset 20, k = 0.4: the begin label goes to (50, −20) and the end label to
                // (50, 20). When both ends coincide, k is infinite or NaN and no labels are drawn.
                final float k = labelOffset / (float) Math.hypot(vx, vy);

                // Labels are placed on both sides of the line, perpendicular to it
                if (!Float.isInfinite(k) && !Float.isNaN(k)) {
                    drawLabel(canvas, beginLabel, labelCenterX + vy * k, labelCenterY - vx * k);
                    drawLabel(canvas, endLabel, labelCenterX - vy * k, labelCenterY + vx * k);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;

            begin = bundle.getParcelable(STATE_BEGIN);
            end = bundle.getParcelable(STATE_END);

            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER2));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER2, super.onSaveInstanceState());

        bundle.putParcelable(STATE_BEGIN, begin);
        bundle.putParcelable(STATE_END, end);

        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: { // The first or next pointer's been added
                final int actionIndex = MotionEventCompat.getActionIndex(event);
                event.getPointerCoords(actionIndex, touchCoords);

                // The end handle is tested first, so when both handles are within handleRadius of
                // the touch, the end handle takes it. A handle already held by a finger is
                // skipped, and a touch that reaches neither handle goes to the superclass.
                if (endPointer == null) {
                    final float offsetX = touchCoords.x - toViewX(end.x), offsetY = touchCoords.y - toViewY(end.y);
                    if (Math.hypot(offsetX, offsetY) <= handleRadius) {
                        // The offset from the handle centre to the finger is kept so that the
                        // handle follows the finger without its centre jumping under it.
                        // Disallowing interception stops parent views from taking the gesture
                        // mid-drag.
                        endPointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }

                if (beginPointer == null) {
                    final float offsetX = touchCoords.x - toViewX(begin.x), offsetY = touchCoords.y - toViewY(begin.y);
                    if (Math.hypot(offsetX, offsetY) <= handleRadius) {
                        beginPointer = new Pointer(event.getPointerId(actionIndex), offsetX, offsetY);
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }

                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_POINTER_UP: // One of the pointers's been removed, but others are down now
            case MotionEvent.ACTION_UP: // Last pointer's been removed
            case MotionEvent.ACTION_CANCEL: {
                final int pointerId = event.getPointerId(MotionEventCompat.getActionIndex(event));
                // Only the handle bound to the lifted pointer is released; other fingers keep
                // dragging. A cancelled gesture releases both handles.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_CANCEL) {
                    beginPointer = null;
                    endPointer = null;
                } else if (beginPointer != null && beginPointer.pointerId == pointerId) {
                    beginPointer = null;
                } else if (endPointer != null && endPointer.pointerId == pointerId) {
                    endPointer = null;
                }

                // Parents may intercept again only once neither handle is held.
                if (beginPointer == null && endPointer == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move event carries every pointer still down, so each one is matched by id to
                // the handle it holds. The grab offset is subtracted before moveHandle, and the
                // other handle is passed as the point to keep clear of.
                final int pointerCount = event.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    final int pointerId = event.getPointerId(i);
                    if (beginPointer != null && beginPointer.pointerId == pointerId) {
                        event.getPointerCoords(i, touchCoords);
                        touchCoords.x -= beginPointer.x;
                        touchCoords.y -= beginPointer.y;
                        moveHandle(begin, end);
                    } else if (endPointer != null && endPointer.pointerId == pointerId) {
                        event.getPointerCoords(i, touchCoords);
                        touchCoords.x -= endPointer.x;
                        touchCoords.y -= endPointer.y;
                        moveHandle(end, begin);
                    }
                }

                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Returns the same object that dragging mutates in place, not a copy.
     */
    @NonNull
    public PointF getBegin() {
        return begin;
    }

    @NonNull
    public PointF getEnd() {
        return end;
    }

    public void setBegin(@NonNull PointF begin) {
        this.begin = begin;

        invalidate();
    }

    public void setEnd(@NonNull PointF end) {
        this.end = end;

        invalidate();
    }

}
