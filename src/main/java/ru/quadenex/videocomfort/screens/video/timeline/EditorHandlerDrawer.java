/*
 * Draws a selected time range as a filled and outlined rectangle with a drag handle at each end,
 * and sorts touch points into a handle, the middle or a miss. updateBounds must run before draw,
 * since draw reads bounds and the sized handles. It must also run before updateRange, which places
 * the left handle using its width. updateRange turns the range into x positions through TimeScale,
 * and draw and hitTest only read those positions.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.quadenex.videocomfort.screens.video.TimeRange;

class EditorHandlerDrawer {

    /**
     * Result of hitTest: MISS outside the vertical band or past either slop zone, LEFT or RIGHT
     * near a handle, BETWEEN inside the range.
     */
    enum HitResult {MISS, LEFT, RIGHT, BETWEEN}

    private Drawable leftHandle, rightHandle;
    private Paint fillPaint, strokePaint;
    private Rect bounds;
    private int touchSlop;

    // Параметры области таймлайна
    // - левая граница выбранного диапазона
    private float rangeStartX;
    // - позиция левого маркера
    private float leftX;
    // - правая граница выбранного диапазона
    private float rightX;
    // - ширина левого маркера
    private float leftWidth;
    // - ширина правого маркера
    private float rightWidth;

    public EditorHandlerDrawer(TimeRangeEditorAttributes a) {

        leftHandle = a.leftHandle;
        rightHandle = a.rightHandle;

        fillPaint = new Paint();
        fillPaint.setColor(a.handleColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setColor(a.strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(a.handleInset);

        touchSlop = a.verticalGap;
    }

    // Нарисовать все
    void draw(Canvas c) {
        // The fill is drawn first and the outline over the same rectangle, so the stroke stays on
        // top.
        c.drawRect(rangeStartX, bounds.top, rightX, bounds.bottom - 1, fillPaint);
        c.drawRect(rangeStartX, bounds.top, rightX, bounds.bottom - 1, strokePaint);

        c.save();
        {
            // updateBounds sized the handles at the origin, so the canvas is shifted to each
            // handle's spot. The second translate is relative: moving by rightX - leftX lands it
            // at rightX. restore undoes both shifts.
            c.translate(leftX, bounds.top);
            leftHandle.draw(c);
            c.translate(rightX - leftX, 0);
            rightHandle.draw(c);
        }
        c.restore();
    }

    HitResult hitTest(float x, float y) {
        // A null bounds means updateBounds has not run yet, so every touch misses.
        if (bounds == null || y < bounds.top || y > bounds.bottom)
            return HitResult.MISS;

        float lx = leftX;
        float ll = rangeStartX + touchSlop;
        float rl = rightX - touchSlop;
        float rx = rightX + rightWidth + touchSlop;

        // Example with leftX 90, rangeStartX 100, rightX 300, rightWidth 10 and touchSlop 8: x
        // below 82 misses, below 108 is LEFT, below 292 is BETWEEN, below 318 is RIGHT, and
        // anything further misses.
        if (x < lx - touchSlop) {
            return HitResult.MISS;
        } else if (x < ll) {
            return HitResult.LEFT;
        } else if (x < rl) {
            return HitResult.BETWEEN;
        } else if (x < rx) {
            return HitResult.RIGHT;
        }

        return HitResult.MISS;
    }

    void updateBounds(Rect r) {
        bounds = r;
        int height = r.height();
        leftHandle.setBounds(0, 0, leftHandle.getIntrinsicWidth(), height);
        rightHandle.setBounds(0, 0, rightHandle.getIntrinsicWidth(), height);
        leftWidth = leftHandle.getIntrinsicWidth();
        rightWidth = rightHandle.getIntrinsicWidth();
    }

    // Обновляем информацию о текущем диапазоне
    void updateRange(TimeScale timeScale, TimeRange timeRange) {
        double mpp = timeScale.pixelsPerMilli();
        long left = timeRange.getSince();
        // Both ends are cut to whole seconds before conversion. Java's remainder keeps the sign,
        // so 12345 becomes 12000 and -1500 becomes -1000.
        left -= (left % 1000);
        long right = timeRange.getTill();
        right -= (right % 1000);

        rangeStartX = timeScale.timeToX(left, mpp);
        leftX = rangeStartX - leftWidth;
        rightX = timeScale.timeToX(right, mpp);
    }
}
