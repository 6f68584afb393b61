/*
 * Presents any stored event record as a timeline EventItem, reading kind, id, description and
 * properties straight from the record. Its time range is fixed at construction.
 */
package ru.quadenex.videocomfort.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.EstoreEventType;

import unnamed.DateTimeUtils;
import unnamed.EstoreEventUtils;
import unnamed.EstoreKinds;

public class EstoreEventItem extends EventItem
{
    private EstoreEventType mItem;

    public EstoreEventItem(@NonNull EstoreEventType item) {
        // A missing end falls back to begin, giving a zero-length range in milliseconds.
        super(DateTimeUtils.toMillis(item.getBegin()), DateTimeUtils.toMillis(item.getEnd() == null ? item.getBegin() : item.getEnd()));
        mItem = item;
    }

    @Override
    public @Nullable Double getBegin() {
        return mItem.getBegin();
    }

    @Override
    public String getCameraId() {
        return mItem.getCameraUid();
    }

    @Override
    public @Nullable String getDescriptionText() {
        return EstoreEventUtils.getDisplayName(mItem);
    }

    @Override
    public @Nullable Double getEnd() {
        return mItem.getEnd();
    }

    @Override
    public @Nullable Long getId() {
        return mItem.getId();
    }

    @Override
    public @Nullable Integer getKind() {
        return mItem.getKind();
    }

    @Override
    public @Nullable String getProperty(@NonNull String key) {
        return EstoreEventUtils.getPropertyString(mItem, key);
    }

    @Override
    public @Nullable String getUuid() {
        return mItem.getUuid();
    }

    @Override
    public boolean isBookmark() {
        // Bookmark status comes from the record's kind, and a null kind yields false rather than
        // an exception.
        return EstoreKinds.BOOKMARK.equals(getKind());
    }
}
