/*
 * Supplies app-wide dependencies through getters. Names and return types can diverge: for example,
 * getEventBus returns a CameraCache and getNavigator returns an EventCacheStore.
 */
package unnamed

import android.content.Context

import io.swagger.server.api.UsercamerasApi
import io.swagger.server.network.repository.UserApiRepository

interface AppComponent2 {
    fun getContext(): Context
    fun getPreferences(): KeyedCache
    fun getSessionManager(): CompositeMetrics
    fun getNetworkClient(): EnvironmentRepository
    fun getUserApiRepository(): UserApiRepository
    fun getCacheManager(): CacheManager
    fun getEventBus(): CameraCache
    fun getDatabase(): GeoHelper
    fun getNavigator(): EventCacheStore
    fun getUsercamerasApi(): UsercamerasApi
}
