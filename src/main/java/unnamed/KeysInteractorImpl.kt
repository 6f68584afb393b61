/*
 * Implements DoorKeyApi over KeysRepository and HouseApi. Deletion and creation forward straight
 * to the repository. getKeysForHouse converts key details into a KeyViewType using
 * ResourceProvider2.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

import io.swagger.dmh.network.models.DeviceKeyType

internal class KeysInteractorImpl(
    private val keysRepository: KeysRepository,
    private val resourcesProvider: ResourceProvider2,
    private val houseRepository: HouseApi,
    private val dmhPreferences: HouseIdPreferences
) : DoorKeyApi {
    override fun getKeyNames(): Single<String> {
        // The house id is read from HouseIdPreferences at call time, and the result is that
        // house's street.
        return houseRepository.getHouseDetails(dmhPreferences.getHouseId()).map { it.street }
    }

    override fun getKeysForHouse(idKey: Int, idHouse: Int): Single<KeyViewType> {
        return keysRepository.getKeyDetails(idKey, idHouse).map {
            it.toIntercomItem(resourcesProvider)
        }
    }

    override fun deleteKey(idKey: Int): Completable {
        return keysRepository.removeKey(idKey)
    }

    override fun createKey(
        idKey: Int,
        idHouse: Int,
        idFlat: Int,
        name: String
    ): Observable<DeviceKeyType> {
        // Arguments are passed to updateKeyInfo in the order received.
        return keysRepository.updateKeyInfo(idKey, idHouse, idFlat, name)
    }
}
