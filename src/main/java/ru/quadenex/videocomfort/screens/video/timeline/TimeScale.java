/*
 * Maps between times and x pixels for the timeline by stretching the shared range linearly across
 * the viewport from viewStart to viewEnd. range and the viewport must be set before use. range is
 * read on every call, so in-place edits to it take effect at once.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.screens.video.TimeRange;

class TimeScale {

    // Time range is displayed within viewport boundaries

    float viewStart;
    float viewEnd;

    TimeRange range;

    void setViewport(float left, float right) {
        this.viewStart = left;
        this.viewEnd = right;
    }

    long pixelsToMillis(float pixels) {
        double millis = pixels * millisPerPixel();
        // Truncates toward zero.
        return (long) millis;
    }

    float viewWidth() {
        return viewEnd - viewStart;
    }

    double millisPerPixel() {
        return rangeDuration() / viewWidth();
    }

    long rangeDuration() {
        return range.getDuration();
    }

    double pixelsPerMilli() {
        return viewWidth() / rangeDuration();
    }

    /**
     * Takes pixelsPerMilli from the caller, so a loop can compute it once. The result is clamped
     * to the int range before narrowing to float. For example, with viewport 100 to 500 and range
     * 0 to 60000, time 30000 maps to 30000×400/60000+100 = 300.
     */
    float timeToX(long time, double pixelsPerMilli) {
        double timeDelta = (time - range.getSince());
        double x = timeDelta * pixelsPerMilli + viewStart;

        if (x < Integer.MIN_VALUE) x = Integer.MIN_VALUE;
        if (x > Integer.MAX_VALUE) x = Integer.MAX_VALUE;

        return (float) x;
    }

    float dateToX(DateTime date) {
        double pixelsPerMilli = pixelsPerMilli();
        double timeDelta = (date.getMillis() - range.getSince());
        double x = timeDelta * pixelsPerMilli + viewStart;

        if (x < Integer.MIN_VALUE) x = Integer.MIN_VALUE;
        if (x > Integer.MAX_VALUE) x = Integer.MAX_VALUE;

        return (float) x;
    }

    /**
     * The inverse of timeToX. In that example, x 300 gives 200 px × 150 ms per px = 30000 ms.
     */
    long xToTime(float x) {
        double dX = x - viewStart;
        dX *= millisPerPixel();
        dX += range.getSince();
        return (long) dX;
    }
}
