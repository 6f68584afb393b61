/*
 * Feeds a list view with events and bookmarks kept in descending order, with a spinner row above
 * and below the real items. Items live in a TreeMap keyed by the items themselves. A flat
 * ArrayList snapshot is rebuilt lazily from it after any change, and every position lookup goes
 * through that snapshot, offset by one for the top spinner row. Three marks are kept apart: a
 * highlighted row for a point in time, a selected row index, and a selected item. Changes to them
 * or to the loading flags call notifyDataSetChanged only when the value actually changes.
 */
package ru.quadenex.videocomfort.events;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.BookmarkItem;
import ru.quadenex.videocomfort.model.EventItem;
import ru.quadenex.videocomfort.network.cache.EventCache;

import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.CameraUtils;
import unnamed.CustomListAdapter;
import unnamed.EventCacheStore;
import unnamed.EventViewHolder;
import unnamed.GlideImageLoader;
import unnamed.ItemEnabledProvider;
import unnamed.NullableUnboxer;

public class EventsAdapter extends BaseAdapter implements CustomListAdapter, ItemEnabledProvider {

    /**
     * Search probe for highlightItemAtTime: its start and end both equal the given instant, and
     * every other getter returns null, so it is only fit for comparisons.
     */
    private static class KeyItem extends EventItem {
        public KeyItem(DateTime dateTime) {
            super(dateTime.getMillis(), dateTime.getMillis());
        }

        @Override
        public boolean isBookmark() {
            return false;
        }

        @Override
        @Nullable
        public Integer getKind() {
            return null;
        }

        @Override
        @Nullable
        public String getUuid() {
            return null;
        }

        @Override
        public Long getId() {
            return null;
        }

        @Override
        public String getCameraId() {
            return null;
        }

        @Override
        public Double getBegin() {
            return null;
        }

        @Override
        public Double getEnd() {
            return null;
        }

        @Override
        public String getDescriptionText() {
            return null;
        }

        @Override
        public String getProperty(@NonNull String key) {
            return null;
        }
    }

    /**
     * Reverses EventItem's natural compareTo, so the map's first entry is the greatest item by
     * that order.
     */
    private static final Comparator<EventItem> DESCENDING_ORDER = new Comparator<EventItem>() {
        @Override
        public int compare(EventItem lItem, EventItem rItem) {
            return rItem.compareTo(lItem);
        }
    };


    /**
     * Key and value are the same object. Items that compare as equal share one entry, and a later
     * put replaces the stored value while keeping the original key.
     */
    private final TreeMap<EventItem, EventItem> sortedItems = new TreeMap<>(DESCENDING_ORDER);

    private final CameraCache cameraCache;

    private final EventCacheStore cacheProvider;

    @LayoutRes
    private int itemLayoutRes;

    @NonNull
    final CameraImageRequestFactory eventsContext;

    @NonNull
    final GlideImageLoader settings;

    /**
     * Row index, not item, so it is not shifted when items are later inserted above it; -1 means
     * none.
     */
    private int timeHighlightPosition = -1;

    private int selectedPosition = -1;

    /**
     * Matched in isSelected by compareTo, not identity, so an equal-comparing replacement item
     * still counts as selected.
     */
    private EventItem selectedItem;

    /*package local*/ boolean loadingBottom;

    /*package local*/ boolean loadingTop;

    /**
     * Snapshot of sortedItems in map order. null means stale, and it is rebuilt by ensureItems on
     * the next read.
     */
    private ArrayList<EventItem> items;

    /*package local*/ EventDateHeader.Factory viewHolderFactory;

    public EventsAdapter(@NonNull CameraImageRequestFactory eventsContext,
                         @NonNull GlideImageLoader settings,
                         @NonNull CameraCache cameraCache,
                         @NonNull EventCacheStore cacheProvider,
                         @LayoutRes int itemLayoutRes) {
        this.eventsContext = eventsContext;
        this.settings = settings;
        this.cameraCache = cameraCache;
        this.cacheProvider = cacheProvider;
        this.itemLayoutRes = itemLayoutRes;
    }

    private void ensureItems() {
        if (items == null)
            rebuildItems();
    }

    private void setSelectedBackground(View convertView, boolean value) {
        // Only stateful backgrounds can show a selected state. Passing an empty state array clears
        // a state set earlier on a recycled view.
        Drawable drawable = convertView.getBackground();
        if (drawable != null && drawable.isStateful()) {
            int[] state = value
                    ? new int[] { android.R.attr.state_selected }
                    : new int[0];

            convertView.getBackground().setState(state);
        }
    }

    @Override
    public boolean isSelected(int position) {
        final EventItem item = getItem(position);
        return item != null
                && selectedItem != null
                && selectedItem.compareTo(item) == 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup container) {
        EventDateHeader holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.item_event_group_header,
                    container,
                    false
            );
            // viewHolderFactory must be set through setViewHolderFactory before the first header
            // row is built.
            holder = viewHolderFactory.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EventDateHeader) convertView.getTag();
        }

        holder.bind(getItem(position));

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Row 0 is the top spinner row and gets Integer.MIN_VALUE. The bottom spinner row, where
        // getItem returns null, gets Integer.MAX_VALUE, so neither shares a group with a real
        // item.
        if (position <= 0)
            return Integer.MIN_VALUE;

        EventItem item = getItem(position);

        return item != null ? item.getHeaderId() : Integer.MAX_VALUE;
    }

    /**
     * Invalidating first makes positionOf read a snapshot that already contains the new item.
     */
    public int addAndGetPosition(EventItem item) {
        addItem(item);
        invalidateItems();
        return positionOf(item);
    }

    @Override
    public int getCount() {
        // Two rows are added for the spinners. For example, 3 items give 5 rows: 0 and 4 are
        // spinners, and 1 to 3 are items.
        ensureItems();
        return items.size() + 2;
    }

    @Override
    public long getItemId(int position) {
        // Like getHeaderId, the spinner rows take Long.MIN_VALUE and Long.MAX_VALUE, so they never
        // collide with real ids.
        if (position <= 0)
            return Long.MIN_VALUE;

        EventItem item = getItem(position);

        return item != null ? NullableUnboxer.unboxLong(item.getId()) : Long.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // -2 and -1 are the values of AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER and
        // ITEM_VIEW_TYPE_IGNORE. Spinner rows get -2, and items whose camera is missing or lacks
        // owner permission get -1. Only owner-permission items get 0 for events and 1 for
        // bookmarks.
        EventItem item = getItem(position);
        if (item == null)
            return -2;

        CameraType camera = CameraUtils.findCameraInList(cameraCache, item.getCameraId());
        if (camera != null && camera.isOwnerPermission())
            return item.isBookmark() ? 1 : 0;
        else
            return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        EventViewHolder holder;
        EventItem item = getItem(position);

        // A null item means a spinner row. The same layout serves top and bottom, and only the
        // progress view's visibility tells them apart.
        if (item == null) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(
                        R.layout.item_event_loader,
                        container,
                        false
                );
            }

            View loader = convertView.findViewById(android.R.id.progress);
            // Row 0 follows loadingTop. Any other null row, which can only be the last one,
            // follows loadingBottom.
            loader.setVisibility((position <= 0 ? loadingTop : loadingBottom) ? View.VISIBLE : View.GONE);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(
                        itemLayoutRes,
                        container,
                        false
                );

                holder = new EventViewHolder(convertView, cameraCache, eventsContext, settings);
                convertView.setTag(holder);
            } else {
                holder = (EventViewHolder) convertView.getTag();
            }

            holder.bind(item);
            // Runs on every bind, so a recycled view drops a selected look left over from another
            // position.
            setSelectedBackground(
                    convertView,
                    position == timeHighlightPosition
                    || position == selectedPosition);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // True when only the two spinner rows exist.
        return getCount() <= 2;
    }

    public void clearItems() {
        sortedItems.clear();
        items = null;
        notifyDataSetChanged();
    }

    public void clearTimeHighlight() {
        if (timeHighlightPosition != -1) {
            timeHighlightPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void clearSelectedPosition() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    public void clearSelectedItem() {
        selectedItem = null;
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public EventItem getItem(int position) {
        ensureItems();

        if (position <= 0)
            return null;

        // With 3 items the count is 5, so position 4 is the bottom spinner and position 3 maps to
        // items.get(2).
        if (position >= getCount() - 1)
            return null;

        return items.get(position - 1);
    }

    protected void rebuildItems() {
        items = new ArrayList<>(sortedItems.values());
    }

    public int positionOf(EventItem item) {
        ensureItems();

        // The map lookup returns the stored instance equal by comparison, which indexOf can then
        // find in the snapshot. The result is shifted by one for the top spinner row, and -1 means
        // not present.
        int index = items.indexOf(sortedItems.get(item));

        return index != -1 ? index + 1 : index;
    }

    public EventItem getLastItem() {
        // Because the order is descending, lastKey is the smallest item by compareTo.
        return !sortedItems.isEmpty() ? sortedItems.lastKey() : null;
    }

    public void removeItem(EventItem item) {
        // The cached EventCache entry is removed only when the map really held the item. It is
        // keyed by camera id and the item's start time.
        if (sortedItems.remove(item) != null) {
            invalidateItems();

            //remove item from the cache provider
            EventCache eventCache = cacheProvider.get(item.getCameraId());

            if (eventCache != null)
                eventCache.removeAt(item.getSince());
        }
    }

    public void clearSelectedItemAt(int position) {
        selectedItem = null;
    }

    public void setSelectedItemAt(int position) {
        // A spinner position stores null, which clears the selection.
        if (position != -1) {
            selectedItem = getItem(position);
        }
    }

    public void invalidateItems() {
        // Notifies only when a snapshot existed, so repeated calls between reads cost nothing.
        if (items != null) {
            items = null;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns whether the flag changed, so callers can skip work when it did not.
     */
    public boolean setLoadingBottom(boolean value) {
        if (loadingBottom != value) {
            loadingBottom = value;
            notifyDataSetChanged();
            return true;
        }

        return false;
    }

    public boolean setLoadingTop(boolean value) {
        if (loadingTop != value) {
            loadingTop = value;
            notifyDataSetChanged();
            return true;
        }

        return false;
    }

    public void highlightItemAtTime(DateTime dateTime) {
        // Under the reversed comparator, ceilingEntry gives the greatest item that compares at or
        // below the probe, which is the nearest candidate starting before the instant. isContains
        // then confirms the instant falls inside it. Otherwise the highlight becomes -1.
        Map.Entry<EventItem, EventItem> lEntry = sortedItems.ceilingEntry(new KeyItem(dateTime));
        int lPosition = -1;
        if (lEntry != null) {
            EventItem item = lEntry.getValue();
            if (item.isContains(dateTime)) {
                lPosition = positionOf(item);
            }
        }

        if (lPosition != timeHighlightPosition) {
            timeHighlightPosition = lPosition;
            notifyDataSetChanged();
        }
    }

    public void selectItem(EventItem item) {
        // An item not in the adapter yields -1, which clears the selected row.
        final int position = positionOf(item);
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void updateBookmark(BookmarkItem newBookmark) {
        for (Map.Entry<EventItem, EventItem> entry : sortedItems.entrySet()) {
            EventItem item = entry.getValue();
            Long id = item.getId();
            if (item instanceof BookmarkItem && id != null && id.equals(newBookmark.getId())) {
                BookmarkItem oldBookmark = (BookmarkItem) item;
                // The entry is removed before its time range changes, because afterwards the
                // TreeMap could no longer locate it. Re-putting it then places it by its new
                // order.
                sortedItems.remove(entry.getKey());

                oldBookmark.setDescriptionText(newBookmark.getDescriptionText());
                oldBookmark.setTimeRange(newBookmark);
                sortedItems.put(oldBookmark, oldBookmark);
                items = null;

                notifyDataSetChanged();
                // Leaving the loop right after changing the map avoids a
                // ConcurrentModificationException from the entry-set iterator.
                break;
            }
        }
    }

    @Override
    public boolean isItemEnabled(int position) {
        return true;
    }

    public void addItem(EventItem item){
        // Does not invalidate the snapshot or notify. Callers follow up with invalidateItems, as
        // addAndGetPosition does.
        sortedItems.put(item, item);
    }

    public void setViewHolderFactory(EventDateHeader.Factory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }
}
