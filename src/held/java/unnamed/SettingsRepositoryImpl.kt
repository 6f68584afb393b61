package unnamed

import io.swagger.server.network.models.SettingsIndexResponseType
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val cache: CameraCache
) : SettingsRepository {

    /**
     * Every network fetch overwrites the cached settings.
     */
    private fun storeAndGetSettings(response: SettingsIndexResponseType): SettingsType {
        cache.storeSettings(response.settings)
        return response.settings
    }

    override fun getSettings(checkCache: Boolean): z21<SettingsType> {
        val cachedSettings = cache.getCachedSettings()
        // The cache is used only when the caller allows it and it is filled. Otherwise settings
        // come from the network and are cached before being emitted.
        return if (checkCache && cachedSettings != null) {
            z21.N(cachedSettings)
        } else {
            userApiRepository.settingsIndex()
                .O { storeAndGetSettings(it) }
        }
    }

}
