/*
 * Dagger module with four application-scoped cache providers; the single CameraCache instance is
 * injected into EventCacheStore, so both use one cache.
 */
package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class AppProvidersModule {

    @Provides
    @ApplicationScope
    fun provideCache() = CameraCache()

    @Provides
    @ApplicationScope
    fun provideCacheStore(cache: CameraCache) = EventCacheStore(cache)

    @Provides
    @ApplicationScope
    fun provideCacheManager() = CacheManager()

    @Provides
    @ApplicationScope
    fun provideCacheMetrics() = KeyedCache()
}
