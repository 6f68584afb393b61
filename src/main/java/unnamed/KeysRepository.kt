package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.network.models.DeviceKeyType

/**
 * Keys of the intercom devices of a house: loaded from the server into the Room cache
 * ([KeyDao]), then read, searched, changed and removed there.
 */
interface KeysRepository {
    /** Loads the house's keys from the server and caches them; an empty list is EmptyException. */
    fun loadHouseKeys(idHouse: Int): Observable<List<DeviceKeyType>>

    /** A cached key with its devices, named and marked online from the house's device list. */
    fun getKeyDetails(idKey: Int, idHouse: Int): Single<KeyWithDevices>

    /** Cached keys of the house whose flat number starts with [search]; none is EmptyException. */
    fun findKeys(idHouse: Int, search: String?): Single<List<KeyType>>

    fun removeKey(idKey: Int): Completable

    fun updateKeyInfo(idKey: Int, idHouse: Int, idFlat: Int, name: String): Observable<DeviceKeyType>

    fun getFlatKeys(idFlat: Int): Single<List<FlatStatusInfo>>

    /** Cached keys of the house (while the cache is fresh), as list rows. */
    fun getStoredKeys(idHouse: Int): Observable<List<KeyType>>
}
