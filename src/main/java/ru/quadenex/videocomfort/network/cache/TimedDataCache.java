package ru.quadenex.videocomfort.network.cache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.quadenex.videocomfort.screens.video.TimeRange;

/**
 * Base for time-keyed caches. It tracks a holding range spanning the cached data and passes change
 * notices to listeners.
 */
public abstract class TimedDataCache {
    public interface CacheListener {
        enum ChangeType {
            /**
             * No changes to the existing data in the cache
             */
            NO_CHANGE,
            /**
             * New data added to the cache. New data may intersects with previous ranges
             */
            ADDED,
            /**
             * Consecutive data ranges removed from the cache
             */
            REMOVED,
            /**
             * Candidates for data intersects with data in cache, so this data merged
             */
            CHANGED;

            /**
             * Both flags give CHANGED, one flag gives ADDED or REMOVED, and neither gives
             * NO_CHANGE.
             */
            public static ChangeType select(boolean rangeAdded, boolean rangeRemoved) {
                if (rangeAdded && rangeRemoved) {
                    return ChangeType.CHANGED;
                }
                if (rangeAdded) {
                    return ChangeType.ADDED;
                }
                if (rangeRemoved) {
                    return ChangeType.REMOVED;
                }
                return ChangeType.NO_CHANGE;
            }
        }

        void onChanged(ChangeType changeType, TimeRange timeRange);
    }

    HoldingRange holdingRange = new HoldingRange();
    private List<CacheListener> listeners = new ArrayList<CacheListener>();

    /**
     * Listeners are called synchronously, in subscription order.
     */
    void notifyListeners(CacheListener.ChangeType changeType, TimeRange changedRange) {
        for (CacheListener listener : listeners) {
            listener.onChanged(changeType, changedRange);
        }
    }

    public void addListener(@NonNull CacheListener listener) {
        // Exclude possible listeners duplication
        if (!listeners.contains(listener)) {
            new StringBuilder().append("Listener ").append(listener.getClass().getSimpleName()).append(" (").append(listener.hashCode()).append(") subscribed");
            listeners.add(listener);
        }
    }

    void removeListener(CacheListener listener) {
        new StringBuilder().append("Listener ").append(listener.getClass().getSimpleName()).append(" (").append(listener.hashCode()).append(") unsubscribed");
        listeners.remove(listener);
    }

    public abstract boolean isEmpty();

    /**
     * Return containing holding range of cache
     *
     * @return containing holding range of cache
     */
    HoldingRange getHoldingRange() {
        return holdingRange;
    }

    public boolean isInOverflow() {
        return false;
    }

    /**
     * Special version of time range with additional capability to provide range of current time till last requested range allowing to load data to cover current time any time.
     */
    public static class HoldingRange extends TimeRange {
        /**
         * Exclude specified range from holding range
         *
         * @param exclude specified range for exclude
         */
        void exclude(TimeRange exclude) {
            // A zero start marks an empty range. An excluded range that lies inside the holding
            // range can't be cut out without a hole, so it is ignored. Otherwise the side facing
            // it is trimmed, e.g. [10,50] minus [40,60] gives [10,40].
            if (mSince != 0 && !isIncludes(exclude)) {
                if (mSince < exclude.getSince()) {
                    mTill = Math.min(mTill, exclude.getSince());
                } else {
                    mSince = Math.max(mSince, exclude.getTill());
                }
            }
        }

        /**
         * Include specified range in holding range
         *
         * @param add specified range
         */
        protected void include(TimeRange add) {
            // Zero start means empty, so the first include copies the bounds and later ones only
            // widen them.
            if (mSince == 0) {
                mSince = add.getSince();
                mTill = add.getTill();
            } else {
                mSince = Math.min(mSince, add.getSince());
                mTill = Math.max(mTill, add.getTill());
            }
        }

        void setEmpty() {
            mSince = 0;
            mTill = 0;
        }

        HoldingRange() {
            super(0, 0);
        }

        /**
         * Get range between last added position to current time.
         *
         * @return time range followed by last added range
         */
        TimeRange getGapRange() {
            // Runs from the end of held data to now; for an empty range it starts at 0.
            return new TimeRange(mTill, System.currentTimeMillis());
        }

        /**
         * Get range with possible previous gap
         *
         * @return complete time range from last cached range till current time
         */
        TimeRange getWithGapRange() {
            return new TimeRange(mSince, System.currentTimeMillis());
        }
    }

}
