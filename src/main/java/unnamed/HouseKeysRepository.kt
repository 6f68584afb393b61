/*
 * Declares lookups of a house's address and of one key's view data within a house, each as a
 * Single.
 */
package unnamed

import io.reactivex.Single

interface HouseKeysRepository {
    fun getHouseAddress(idHouse: Int): Single<String>

    fun getKeyInfo(idKey: Int, idHouse: Int): Single<KeyViewType>
}
