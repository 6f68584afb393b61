/*
 * Builds and draws the tick marks of the timeline. layoutTicks walks from the floored start to the
 * ceiled end of the visible time, in steps supplied by TimeIntervalScale. For each step it emits
 * one labelled tick, then evenly spaced minor ticks up to the next step, and draw paints them.
 * Tick objects are pooled in a list and reused across layouts, and usedCount marks how many belong
 * to the current layout. setBounds must be called before layoutTicks.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeConstants;

class TickRenderer {

    private Rect bounds;
    private List<Tick> ticks = new ArrayList<>();
    /**
     * Number of pooled ticks filled by the latest layout. Entries past it are stale and draw skips
     * them.
     */
    private int usedCount;

    void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public void layoutTicks(TimeIntervalScale scale, TimeScale timeScale) {

        usedCount = 0;

        double pixelsPerMilli = timeScale.pixelsPerMilli();

        // Widens the span to whole steps on both sides, so label ticks just outside the bounds
        // still appear at the edges.
        long since = scale.floorTime(timeScale.xToTime(bounds.left));
        long till = scale.ceilTime(timeScale.xToTime(bounds.right));
        long step = scale.stepDuration().getMillis();

        float last = timeScale.timeToX(since, pixelsPerMilli);

        // Minor ticks per step, based on how wide a step is in pixels. For example, a step 200 px
        // wide with a divisor of 20 gives 10. When this is zero, the inner loop never runs.
        int tickCount = Math.round((float)(step * pixelsPerMilli / TimeConstants.MINOR_TICK_DIVISOR));

        while (since <= till) {

            addLabelTick(scale.format(since), last, bounds.bottom, bounds.top);

            since += step;
            float edge = timeScale.timeToX(since, pixelsPerMilli);
            // Pixel gap between minor ticks. Because i starts at 0, the first minor tick shares
            // its x with the label tick.
            float delta = (edge - last) / tickCount;

            for (int i = 0; i < tickCount; i++) {
                float tickX = i * delta + last;
                addMinorTick(tickX, bounds.top);
            }
            last = edge;
        }

    }


    public void draw(Canvas canvas) {
        for (int k = 0; k < usedCount; k++) {
            ticks.get(k).draw(canvas, TimeConstants.LABEL_PAINT);
        }
    }

    private void addLabelTick(String label, float x, float bottom, float top) {
        Tick tick = newTick();
        tick.setLabel(label, x, bottom);
        tick.setLine(x, top, TimeConstants.LABEL_TICK_LENGTH);
        tick.setPaint(TimeConstants.LABEL_TICK_PAINT);
    }

    private void addMinorTick(float x, float top) {
        Tick tick = newTick();
        tick.setLine(x, top, TimeConstants.MINOR_TICK_LENGTH);
        tick.setPaint(TimeConstants.MINOR_TICK_PAINT);
    }

    /**
     * Reuses the next pooled tick if one exists, otherwise grows the pool. reset clears only the
     * label, because both callers set the line and paint again.
     */
    private Tick newTick() {
        Tick tick;
        if (usedCount == ticks.size()) {
            tick = new Tick();
            ticks.add(tick);
        } else {
            tick = ticks.get(usedCount);
            tick.reset();
        }
        usedCount++;
        return tick;
    }

    /**
     * One mark: a vertical line running down from its top for the given length, plus a label drawn
     * only when label is non-null.
     */
    private static class Tick {

        private float lineX;
        private float lineY;
        private float lineLength;
        private Paint linePaint;

        private String label;
        private float labelX;
        private float labelY;

        public void draw(Canvas canvas, Paint labelPaint) {

            if (label != null) {
                canvas.drawText(label, labelX, labelY, labelPaint);
            }
            canvas.drawLine(lineX, lineY, lineX, lineY + lineLength, linePaint);
        }

        public void setLine(float x, float top, float length) {
            lineX = x;
            lineY = top;
            lineLength = length;
        }

        public void setLabel(String text, float x, float labelY) {
            label = text;
            labelX = x;
            this.labelY = labelY;
        }

        public void reset() {
            label = null;
        }

        public void setPaint(@NonNull Paint paint) {
            linePaint = paint;
        }
    }


}
