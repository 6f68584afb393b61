/*
 * Turns keys from KeysRepository into KeyItemViewState lists grouped by group number, each titled
 * with a formatted string. searchTenants trims the query, sorts keys by group and highlights the
 * query in titles, while getTenants groups stored keys without sorting or highlighting. In both
 * paths, keys with no value are removed after grouping.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

import io.swagger.dmh.network.models.DeviceKeyType

class DeviceKeysProvider(
    private val keysRepository: KeysRepository,
    private val resourcesProvider: ResourceProvider2
) : HouseDataSource {
    /**
     * Orders by groupNumber ascending; sortedWith is stable, so keys within a group keep their
     * repository order.
     */
    class KeyTypeComparator : Comparator<KeyType> {
        override fun compare(keyType1: KeyType, keyType2: KeyType) =
            compareValues(keyType1.groupNumber(), keyType2.groupNumber())
    }

    override fun searchTenants(id: Int, search: String?): Single<List<KeyItemViewState>> {
        // The trimmed text feeds both the repository query and the highlight, so " 12 " becomes
        // "12"; null stays null.
        val searchPrepare = search?.trim()
        return keysRepository.findKeys(id, searchPrepare)
            .map { listKeyType ->
                searchKeys(searchPrepare, listKeyType)
            }
    }

    private fun searchKeys(
        searchPrepare: String?,
        listKeyType: List<KeyType>
    ): List<KeyItemViewState> {
        return buildKeyGroups(searchPrepare, listKeyType)
    }

    /**
     * Completes when the loaded stream completes, with each emitted list ignored; repository
     * errors propagate.
     */
    override fun getHouseInfo(idHouse: Int): Completable =
        keysRepository.loadHouseKeys(idHouse)
            .flatMapCompletable {
                completeEmpty(it)
            }

    private fun completeEmpty(list: List<DeviceKeyType>): Completable {
        return Completable.complete()
    }

    override fun getTenants(id: Int): Observable<List<KeyItemViewState>> {
        return keysRepository.getStoredKeys(id)
            .map {
                groupKeysByType(it)
            }
    }

    override fun getDeviceKeyTypes(idHouse: Int): Observable<List<DeviceKeyType>> {
        return keysRepository.loadHouseKeys(idHouse)
    }

    /**
     * groupBy keeps first-appearance order, so groups here come out in repository order: groups 2,
     * 1, 2 give group 2 first, whereas buildKeyGroups' sort gives 1 then 2.
     */
    private fun groupKeysByType(listKeyType: List<KeyType>): List<KeyItemViewState> {
        return listKeyType
            .groupBy { keyType -> keyType.groupNumber() }
            .mapKeys { resourcesProvider.getFormattedString(KeyStatusColors.groupTitle, it.key) }
            .mapValues { entry ->
                entry.value.filter { !it.keyValue().isNullOrEmpty() }
            }
            .map { (key, value) ->
                KeyItemViewState(
                    key,
                    value
                )
            }
    }

    private fun buildKeyGroups(
        searchPrepare: String?,
        listDeviceKeyType: List<KeyType>
    ): List<KeyItemViewState> {
        return listDeviceKeyType
            .sortedWith(KeyTypeComparator())
            .groupBy { keyType -> keyType.groupNumber() }
            .mapKeys {
                resourcesProvider.getFormattedString(KeyStatusColors.groupTitle, it.key)
                    .highlightSearch(
                        search = searchPrepare,
                        color = resourcesProvider.getColor(ColorIds.highlightColor),
                        shadowColor = resourcesProvider.getColor(ColorIds.textColor)
                    )
            }
            .mapValues { entry ->
                entry.value.filter { !it.keyValue().isNullOrEmpty() }
            }
            .map { (key, value) ->
                KeyItemViewState(
                    key,
                    value
                )
            }
    }
}
