/*
 * Declares creating a flat key, a stream of key status strings and a one-shot key code.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.Observable

import io.swagger.dmh.network.models.DeviceKeyType

interface FlatKeyRepository {
    fun createFlatKey(flatNumber: String, description: String, code: String): Single<DeviceKeyType>
    fun observeKeyStatus(): Observable<String>
    fun observeKeyCode(): Single<String>
}
