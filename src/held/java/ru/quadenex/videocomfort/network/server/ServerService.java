package ru.quadenex.videocomfort.network.server;

import android.app.Application;

import com.octo.android.robospice.persistence.exception.CacheCreationException;

import ru.quadenex.videocomfort.network.SpiceServiceBase;

import unnamed.SpiceCacheManager;

/**
 * Request service that builds a new SpiceCacheManager on each call.
 */
public class ServerService extends SpiceServiceBase {

    @Override
    public SpiceCacheManager createCacheManager(Application application) throws CacheCreationException {
        return new SpiceCacheManager();
    }

    @Override
    public int getThreadCount() {
        // Up to eight requests run in parallel.
        return 8;
    }
}
