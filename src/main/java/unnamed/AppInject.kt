package unnamed

import android.content.Context
import io.swagger.server.api.UserApi
import io.swagger.server.api.UsercamerasApi
import io.swagger.server.network.repository.UserApiRepository

/**
 * What the application graph hands out to code that can't be injected (App.inject): AppComponent
 * implements it. The getters are those of AppComponent2, by return type (several names differ from
 * the type they return), plus the app config.
 */
interface AppInject {
    fun getContext(): Context
    fun getPreferences(): KeyedCache
    fun getSessionManager(): CompositeMetrics
    fun getNetworkClient(): EnvironmentRepository
    fun getUserApiRepository(): UserApiRepository
    fun getCacheManager(): CacheManager
    fun getNavigator(): EventCacheStore
    fun getEventBus(): CameraCache
    fun getUsercamerasApi(): UsercamerasApi
    fun getUserApi(): UserApi
    fun getAppConfig(): AppConfig
}
