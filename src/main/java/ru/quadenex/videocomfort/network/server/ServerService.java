/*
 * Configures the spice request service: each cache manager it returns has nothing added to it
 * here, and getThreadCount asks for eight request threads.
 */
package ru.quadenex.videocomfort.network.server;

import android.app.Application;

import com.octo.android.robospice.persistence.exception.CacheCreationException;

import ru.quadenex.videocomfort.network.SpiceServiceBase;

import com.octo.android.robospice.persistence.CacheManager;

/**
 * Request service that builds a new CacheManager on each call.
 */
public class ServerService extends SpiceServiceBase {

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        return new CacheManager();
    }

    @Override
    public int getThreadCount() {
        return 8;
    }
}
