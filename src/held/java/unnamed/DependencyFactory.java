/*
 * Builds CacheCoordinator instances for Dagger. Each of the seven constructor dependencies is held
 * as its own Provider. Every get() call pulls one value from each provider and passes them, in
 * constructor order, to newInstance. create wires the seven providers into a factory. newInstance
 * can also be called directly with values that are already built. get() caches nothing, so each
 * call constructs a new CacheCoordinator.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DependencyFactory implements Provider {
    /**
     * Each dependency is kept as a Provider rather than a value, so it is resolved again on every
     * get() call.
     */
    private final Provider<Context> context;
    private final Provider<GeoHelper> repository;
    private final Provider<CameraCache> cache;
    private final Provider<KeyedCache> scheduler;
    private final Provider<EventCacheStore> network;
    private final Provider<CacheManager> config;
    private final Provider<PreferencesStorage> logger;

    public DependencyFactory(Provider<Context> context, Provider<GeoHelper> repository, Provider<CameraCache> cache, Provider<KeyedCache> scheduler, Provider<EventCacheStore> network, Provider<CacheManager> config, Provider<PreferencesStorage> logger) {
        this.context = context;
        this.repository = repository;
        this.cache = cache;
        this.scheduler = scheduler;
        this.network = network;
        this.config = config;
        this.logger = logger;
    }

    public static DependencyFactory create(Provider<Context> provider, Provider<GeoHelper> provider2, Provider<CameraCache> provider3, Provider<KeyedCache> provider4, Provider<EventCacheStore> provider5, Provider<CacheManager> provider6, Provider<PreferencesStorage> provider7) {
        return new DependencyFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static CacheCoordinator newInstance(Context context, GeoHelper repository, CameraCache dataSource, KeyedCache scheduler, EventCacheStore network, CacheManager parser, PreferencesStorage logger) {
        return new CacheCoordinator(context, repository, dataSource, scheduler, network, parser, logger);
    }

    @Override // javax.inject.Provider
    public CacheCoordinator get() {
        // Argument order must match the CacheCoordinator constructor. The field named cache feeds
        // the dataSource slot and config feeds parser, so go by position, not field names, when
        // reordering.
        return newInstance(this.context.get(), this.repository.get(), this.cache.get(), this.scheduler.get(), this.network.get(), this.config.get(), this.logger.get());
    }
}
