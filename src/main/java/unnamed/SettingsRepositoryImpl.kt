/*
 * Serves settings from the cache when the caller asks for it and a value is present; otherwise it
 * fetches them from the user API and caches the result.
 */
package unnamed

import io.reactivex.Observable

import io.swagger.server.network.models.SettingsIndexResponseType
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val cache: CameraCache
) : SettingsRepository {

    private fun storeAndGetSettings(response: SettingsIndexResponseType): SettingsType {
        // A response with no settings stores and returns a default SettingsType.
        val settings = response.settings ?: SettingsType()
        cache.storeSettings(settings)
        return settings
    }

    override fun getSettings(checkCache: Boolean): Observable<SettingsType> {
        // The cache is read when getSettings is called, not when the Observable is subscribed.
        val cachedSettings = cache.getCachedSettings()
        return if (checkCache && cachedSettings != null) {
            Observable.just(cachedSettings)
        } else {
            userApiRepository.settingsIndex()
                .map { storeAndGetSettings(it) }
        }
    }

}
