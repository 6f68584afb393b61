/*
 * Contract for loading settings; how checkCache changes the lookup is up to the implementation.
 */
package unnamed

import io.reactivex.Observable

import io.swagger.server.network.models.SettingsType

interface SettingsRepository {
    fun getSettings(checkCache: Boolean): Observable<SettingsType>
}
