/*
 * Door key operations: a key view for a house, key names, deleting by id, and creating a key for a
 * house and flat.
 */
package unnamed

import io.reactivex.Completable

import io.reactivex.Single
import io.reactivex.Observable

import io.swagger.dmh.network.models.DeviceKeyType

interface DoorKeyApi {
    fun getKeysForHouse(idKey: Int, idHouse: Int): Single<KeyViewType>

    fun getKeyNames(): Single<String>

    fun deleteKey(idKey: Int): Completable

    fun createKey(idKey: Int, idHouse: Int, idFlat: Int, name: String): Observable<DeviceKeyType>
}
