/*
 * CacheLoader bound to an EventCacheLoader, narrowing getCache to the EventCache that loader
 * returns.
 */
package ru.quadenex.videocomfort.network.cache;

public class EventLoader extends CacheLoader {

    @Override
    public EventCache getCache() {
        return (EventCache)super.getCache();
    }

    public EventLoader(EventCacheLoader loader, RangeConsumer consumer) {
        super(loader, consumer);
    }
}
