/*
 * Reads house and key data from two repositories: the street of a house by id, and a key's details
 * turned into a KeyViewType with the resource provider.
 */
package unnamed

import io.reactivex.Single


class HouseKeyRepositoryImpl(
    private val keysRepository: KeysRepository,
    private val houseRepository: HouseApi,
    private val resourcesProvider: ResourceProvider2,
) : HouseKeysRepository {

    override fun getHouseAddress(idHouse: Int): Single<String> = houseRepository
        .getHouseInfo(idHouse)
        .map(HouseEntity::street)

    override fun getKeyInfo(idKey: Int, idHouse: Int): Single<KeyViewType> =
        keysRepository
            .getKeyDetails(idKey, idHouse)
            .map { key -> key.toIntercomItem(resourcesProvider) }
}
