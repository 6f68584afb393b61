/*
 * Holds the filter and paging state for an events list, together with one adapter that the
 * constructor builds and that lives as long as this object. The start and end getters never return
 * null: each uses its own explicit bound if set, else the shared lastTime, else the current moment
 * in seconds. The other fields are plain values and lists that callers set and read back as given.
 * Index starts at 0, enabled at true, and flag at false.
 */
package ru.quadenex.videocomfort.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;

import unnamed.CameraCache;
import unnamed.CameraImageRequestFactory;
import unnamed.DateTimeUtils;
import unnamed.EventCacheStore;
import unnamed.GlideImageLoader;

public class EventsState {

  private int index = 0;
  private boolean enabled = true;
  private boolean flag;
  @Nullable
  private ArrayList<Integer> ids;
  @Nullable
  private ArrayList<String> tags;
  @Nullable
  private Double lastTime;
  @Nullable
  private Double startTime;
  @Nullable
  private Double endTime;

  private final EventsAdapter adapter;

  public EventsState(@NonNull CameraImageRequestFactory factory, @NonNull GlideImageLoader loader,
      @NonNull CameraCache cameraCache, @NonNull EventCacheStore eventCacheStore) {
    // The adapter gets the placeholder layout resource together with the injected image, cache and
    // store helpers, and is never replaced afterwards.
    adapter = new EventsAdapter(factory, loader, cameraCache, eventCacheStore, R.layout.item_placeholder);
  }

  @NonNull
  public Double getStartTime() {
    // Fallback order, for example: with startTime unset and lastTime 1500.0, this returns 1500.0;
    // with both unset it returns the current time.
    if (startTime != null) {
      return startTime;
    }
    if (lastTime != null) {
      return lastTime;
    }
    // With neither value set, each call reads the clock again, so two calls in a row can return
    // different values.
    return DateTimeUtils.toSeconds(DateTime.now());
  }

  @NonNull
  public Double getEndTime() {
    if (endTime != null) {
      return endTime;
    }
    // getEndTime uses the same fallback through lastTime, so with only lastTime set, start and end
    // are equal.
    if (lastTime != null) {
      return lastTime;
    }
    return DateTimeUtils.toSeconds(DateTime.now());
  }

  EventsAdapter getAdapter() {
    return adapter;
  }

  public int getIndex() {
    return index;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Nullable
  public ArrayList<Integer> getIds() {
    return ids;
  }

  public boolean isFlag() {
    return flag;
  }

  @Nullable
  public ArrayList<String> getTags() {
    return tags;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setIds(@Nullable ArrayList<Integer> ids) {
    this.ids = ids;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  public void setLastTime(@Nullable Double lastTime) {
    this.lastTime = lastTime;
  }

  public void setStartTime(@Nullable Double startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(@Nullable Double endTime) {
    this.endTime = endTime;
  }

  public void setTags(@Nullable ArrayList<String> tags) {
    this.tags = tags;
  }
}
