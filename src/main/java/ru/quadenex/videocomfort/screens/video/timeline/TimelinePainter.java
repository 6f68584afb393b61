/*
 * Turns two collections of time ranges, events and fragments, into horizontal pixel spans through
 * a TimeScale and paints them as full-height rectangles within the bounds. The caller first sets
 * the bounds and the collections, then calls updateEvents and updateFragments, and only then calls
 * draw. Spans are kept in parallel arrays that grow when needed and are reused from one layout to
 * the next, and fill paints are cached per color.
 */
package ru.quadenex.videocomfort.screens.video.timeline;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import ru.quadenex.videocomfort.network.cache.EventCache;
import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.screens.video.TimeRange;

class TimelinePainter {

    /**
     * Number of valid entries at the front of eventStarts, eventEnds and eventPaints; the arrays
     * may be longer, left over from an earlier layout.
     */
    private int eventCount;
    private float[] eventStarts;
    private float[] eventEnds;
    private Paint[] eventPaints;

    private int fragmentCount;
    private float[] fragmentStarts;
    private float[] fragmentEnds;

    private Rect bounds;
    private Collection<EventCache.Item> events;
    private Collection<FragmentCache.Item> fragments;

    /**
     * Holds one fill Paint per event color, shared by every later layout.
     */
    private final Map<Integer, Paint> paintCache = new TreeMap<>();
    private final Paint fragmentPaint = new Paint();

    TimelinePainter(int fragmentColor) {
        fragmentPaint.setColor(fragmentColor);
        fragmentPaint.setStyle(Paint.Style.FILL);
    }

    private void layoutEvents(@Nullable Collection<EventCache.Item> events, @NonNull TimeScale scale) {
        // Reset before the early return, so draw shows no event spans rather than stale ones.
        eventCount = 0;

        if (bounds == null || events == null || events.size() <= 0) {
            return;
        }

        double msInPixel = scale.pixelsPerMilli();
        ensureEventCapacity(events.size());

        int prevColor = -1;

        for (EventCache.Item event : events) {
            float start = scale.timeToX(event.getSince(), msInPixel);
            float end = scale.timeToX(event.getTill(), msInPixel);

            // Widen events narrower than one pixel so that they stay visible.
            if (end - start < 1) {
                // For example, start 10.2 and end 10.6 give center 10.4, so the span becomes 9.9
                // to 10.9.
                float center = (end + start) / 2;
                start = center - 0.5f;
                end = center + 0.5f;
            }

            // Events of the same color at most one pixel apart are merged into one segment.
            if (eventCount == 0 || prevColor != event.getColor() || end - eventEnds[eventCount - 1] > 1) {

                eventStarts[eventCount] = start;
                eventEnds[eventCount] = end;
                eventPaints[eventCount] = getPaint(event.getColor());

                prevColor = event.getColor();
                eventCount++;
            } else {
                // Math.max keeps the span from shrinking when the merged event ends before it.
                eventEnds[eventCount - 1] = Math.max(eventEnds[eventCount - 1], end);
            }
        }
    }

    private void layoutFragments(Collection<FragmentCache.Item> fragments,
                                 @NonNull TimeScale scale) {

        fragmentCount = 0;

        if (bounds == null || fragments == null || fragments.size() <= 0) {
            return;
        }

        // Each fragment fills exactly one slot and none are merged, so the size is known before
        // the loop.
        ensureFragmentCapacity(fragments.size());

        double msInPixel = scale.pixelsPerMilli();

        for (TimeRange fragment : fragments) {
            fragmentStarts[fragmentCount] = scale.timeToX(fragment.getSince(), msInPixel);
            fragmentEnds[fragmentCount] = scale.timeToX(fragment.getTill(), msInPixel);
            fragmentCount++;
        }
    }

    /**
     * Grows all three arrays together and never shrinks them; old contents are dropped, because
     * layout rewrites from index zero.
     */
    private void ensureEventCapacity(int maxEvents) {
        if ((eventStarts != null ? eventStarts.length : 0) < maxEvents) {
            eventStarts = new float[maxEvents];
            eventEnds = new float[maxEvents];
            eventPaints = new Paint[maxEvents];
        }
    }

    private void ensureFragmentCapacity(int maxFragments) {
        if ((fragmentStarts != null ? fragmentStarts.length : 0) < maxFragments) {
            fragmentStarts = new float[maxFragments];
            fragmentEnds = new float[maxFragments];
        }
    }

    /**
     * Returns the cached Paint for this color, creating and storing one on first use.
     */
    @NonNull
    private Paint getPaint(int color) {
        Paint paint = paintCache.get(color);

        if (paint != null) {
            return paint;
        }

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);

        paintCache.put(color, paint);

        return paint;
    }

    void draw(Canvas canvas) {
        float top = bounds.top;
        float bottom = bounds.bottom;

        // Fragments are drawn first, so events paint over them where the two overlap.
        for (int i = 0; i < fragmentCount; i++) {
            canvas.drawRect(fragmentStarts[i], top, fragmentEnds[i], bottom, fragmentPaint);
        }

        for (int i = 0; i < eventCount; i++) {
            canvas.drawRect(eventStarts[i], top, eventEnds[i], bottom, eventPaints[i]);
        }
    }

    /**
     * Lays out again the collection from the last setEvents call; this must run after the scale,
     * bounds or events change, or draw still shows the old spans.
     */
    void updateEvents(@NonNull TimeScale scale) {
        layoutEvents(events, scale);
    }

    void updateFragments(@NonNull TimeScale scale) {
        layoutFragments(fragments, scale);
    }

    Rect getBounds() {
        return bounds;
    }

    /**
     * The bounds are kept by reference; draw reads only their top and bottom, and null bounds make
     * later layouts produce no spans.
     */
    void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    void setEvents(Collection<EventCache.Item> events) {
        this.events = events;
    }

    void setFragments(Collection<FragmentCache.Item> fragments) {
        this.fragments = fragments;
    }
}
