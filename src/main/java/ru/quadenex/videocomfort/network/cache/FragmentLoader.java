package ru.quadenex.videocomfort.network.cache;

import org.joda.time.DateTime;

public class FragmentLoader extends CacheLoader {

    public FragmentLoader(FragmentRangeLoader loader, RangeConsumer consumer) {
        super(loader, consumer);
    }

    @Override
    public FragmentCache getCache() {
        return (FragmentCache) super.getCache();
    }

    /**
     * Fit specified time to the start of the next cached fragment when the time is not covered by the cache and lies before the gap till current time.
     *
     * @param time requested time for fitting
     * @return start time of the next cached fragment, or the specified time when it is cached, lies in the gap till current time or the cache is empty
     */
    public DateTime adjustTime(DateTime time) {
        FragmentCache cache = getCache();
        // Times after the end of the held data are left unchanged. getNextTime returns null when
        // no fragment starts later, so the result can be null.
        if (!cache.isEmpty() && !cache.containsTime(time) && !cache.getHoldingRange().getGapRange().isContains(time)) {
            time = cache.getNextTime(time);
        }
        return time;
    }

}
