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
    fun provideCacheManager() = CacheManager()

    @Provides
    @ApplicationScope
    fun provideCacheMetrics() = KeyedCache()
}
