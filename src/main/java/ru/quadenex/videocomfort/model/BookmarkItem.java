/*
 * Wraps a stored event record as a bookmark on the EventItem timeline. The constructor seeds the
 * inherited range in milliseconds from the record's begin and end. The getters read straight from
 * the record. setTimeRange and setDescriptionText write edits back into that same record, so
 * anyone holding the record sees the change.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import ru.quadenex.videocomfort.screens.video.TimeRange;

import unnamed.CameraCache;
import unnamed.DateTimeUtils;
import unnamed.EstoreEventUtils;
import unnamed.EstoreKinds;

public class BookmarkItem extends EventItem
{
    private final CameraCache cache;
    private final EstoreEventType item;

    public BookmarkItem(@NonNull CameraCache cache, EstoreEventType item)
    {
        // An event with no end is treated as zero length, because till reuses the begin value.
        super(DateTimeUtils.toMillis(item.getBegin()), DateTimeUtils.toMillis(item.getEnd() == null ? item.getBegin() : item.getEnd()));
        this.cache = cache;
        this.item = item;
    }

    /**
     * Updates the inherited millisecond bounds first, then writes the same bounds back to the
     * record as seconds, so getBegin and getEnd stay in step with getSince and getTill.
     */
    public void setTimeRange(TimeRange tr) {
        mSince = tr.getSince();
        mTill = tr.getTill();
        item.setBegin(DateTimeUtils.toSeconds(getSinceDT()));
        item.setEnd(DateTimeUtils.toSeconds(getTillDT()));
    }


    @Override
    public Double getBegin()
    {
        return item.getBegin();
    }

    @Override
    public String getCameraId()
    {
        return item.getCameraUid();
    }

    @Override
    public String getDescriptionText()
    {
        return EstoreEventUtils.getEventName(cache, item);
    }

    @Override
    public Double getEnd()
    {
        return item.getEnd();
    }

    @Override
    public Long getId()
    {
        return item.getId();
    }

    @Override
    public @NonNull Integer getKind()
    {
        // Always reports the bookmark kind, whatever kind the wrapped record carries.
        return EstoreKinds.BOOKMARK;
    }

    @Override
    public String getProperty(@NonNull String name)
    {
        // Bookmarks expose no named properties, so every lookup yields null.
        return null;
    }

    @Override
    public @Nullable String getUuid()
    {
        return item.getUuid();
    }

    @Override
    public boolean isBookmark()
    {
        return true;
    }

    public void setDescriptionText(String text)
    {
        // The text is stored as the record's "name" property.
        EstoreEventUtils.setProperty(item, "name", text);
    }
}
