/*
 * Base model for a timeline event: a TimeRange in epoch milliseconds whose record data subclasses
 * supply through the abstract getters. The display helpers format the range as a rounded duration
 * and as a clock time in the camera's time zone. That zone is looked up by camera id on every
 * call. getHeaderId groups events by local calendar day, and compareTo defines a total order over
 * events.
 */
package ru.quadenex.videocomfort.model;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.CameraUtils;

public abstract class EventItem extends TimeRange implements Comparable<EventItem> {

    public EventItem(long since, long till)
    {
        super(since, till);
    }

    public abstract Double getBegin();
    public abstract String getCameraId();
    public abstract String getDescriptionText();
    public abstract Double getEnd();
    public abstract Long getId();
    public abstract Integer getKind();
    public abstract String getProperty(@NonNull String name);
    public abstract boolean isBookmark();

    public abstract @Nullable String getUuid();

    public @NonNull String getDurationText()
    {
        // Rounds the millisecond span to the nearest second. For example, 1499 ms gives
        // (1499+500)/1000 = 1, and 61600 ms gives 62.
        long duration = (getTill() - getSince() + 500) /  1000;

        // A span under half a second still shows as one second, never zero.
        if (duration == 0)
            duration = 1;

        // Splits the seconds into hours, minutes and seconds. For example, 3725 gives s=5, m=2 and
        // 1 hour left in duration.
        int s = (int) (duration % 60);
        duration /= 60;
        int m = (int) (duration % 60);
        duration /= 60;

        StringBuilder sb = new StringBuilder();
        Resources res = App.getInject().getContext().getResources();

        if (duration > 0)
        {
            sb.append(duration);
            sb.append(res.getString(R.string.duration_hours));
        }
        if (m > 0)
        {
            sb.append(m);
            sb.append(res.getString(R.string.duration_minutes));
        }
        // Seconds are shown when they are nonzero, or when no hours or minutes were printed. A
        // span of exactly 3600 s therefore shows only the hour part.
        if ((s > 0) || ((m == 0) && (duration == 0)))
        {
            sb.append(s);
            sb.append(res.getString(R.string.duration_seconds));
        }

        return sb.toString();
    }
    public long getHeaderId()
    {
        DateTime dtz = getSinceDT().withZone(getTimeZone());
        // Encodes the local day as year*1000 + day-of-year, so events on the same local date share
        // an id and later days get larger ids.
        return 1000 * dtz.getYear() + dtz.getDayOfYear();
    }

    public @NonNull String getTimeText()
    {
        // When the camera is not found, the zone is null and Joda falls back to its default zone.
        return DateTimeFormat.forPattern("HH:mm:ss").withZone(getTimeZone()).print(getSince());
    }
    public DateTimeZone getTimeZone()
    {
        CameraType camera = CameraUtils.findCameraGlobally(getCameraId());
        return (camera == null) ? null : camera.getTimeZone();
    }

    @Override
    public int compareTo(@NonNull EventItem item)
    {
        // Identity shortcut, so an item always equals itself.
        if (this == item)
            return 0;

        // Orders by start time, then puts non-bookmarks before bookmarks, then orders by id with
        // null ids first. For example, two bookmarks both starting at 5000 ms with ids 7 and 9
        // compare as -1.
        int result = (getSince() > item.getSince()) ? 1 : (getSince() < item.getSince()) ? -1 : 0;
        if (result == 0) {
            result = isBookmark() == item.isBookmark() ? 0 : (isBookmark() ? 1 : -1);
            if (result == 0) {

                Long id1 = getId();
                Long id2 = item.getId();

                if (id1 == null)
                    return (id2 == null) ? 0 : -1;

                if (id2 == null || id1 > id2)
                    return 1;

                return (id1 >= id2) ? 0 : -1;
            }
        }

        return result;
    }
}
