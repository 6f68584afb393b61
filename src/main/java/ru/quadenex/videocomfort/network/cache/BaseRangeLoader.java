package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.quadenex.videocomfort.screens.video.PlayerInput;
import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * One loader per name. Subclasses fetch requested ranges for the cache returned by getCache.
 */
abstract class BaseRangeLoader {
    protected final String name;

    /**
     * Load data for the specified time range.
     *
     * @param rangeNeeded time range to load
     * @param playerInput source of the data
     */
    abstract void onRangeRequested(@NonNull TimeRange rangeNeeded, @Nullable PlayerInput playerInput);

    abstract void reset();

    BaseRangeLoader(String name) {
        this.name = name;
    }

    abstract TimedDataCache getCache();
}
