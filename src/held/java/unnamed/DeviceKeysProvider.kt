package unnamed

import io.swagger.dmh.network.models.DeviceKeyType

class DeviceKeysProvider(
    private val keysRepository: KeysRepository,
    private val resourcesProvider: ResourceProvider2
) : HouseDataSource {
    /**
     * Orders only by group number. sortedWith is stable, so keys with equal group numbers keep
     * their repository order.
     */
    class KeyTypeComparator : Comparator<KeyType> {
        override fun compare(keyType1: KeyType, keyType2: KeyType) =
            compareValues(keyType1.groupNumber(), keyType2.groupNumber())
    }

    override fun searchTenants(id: Int, search: String?): kp1<List<KeyItemViewState>> {
        // Null stays null and is passed on unchanged, both to the repository and to the
        // highlighting.
        val searchPrepare = search?.trim()
        return keysRepository.getKeysBySearch(id, searchPrepare)
            .u { listKeyType ->
                searchKeys(searchPrepare, listKeyType)
            }
    }

    private fun searchKeys(
        searchPrepare: String?,
        listKeyType: List<KeyType>
    ): List<KeyItemViewState> {
        return buildKeyGroups(searchPrepare, listKeyType)
    }

    override fun getHouseInfo(idHouse: Int): wk =
        keysRepository.getDeviceKeyTypes(idHouse)
            .E {
                completeEmpty(it)
            }

    private fun completeEmpty(list: List<DeviceKeyType>): wk {
        return wk.g()
    }

    override fun getTenants(id: Int): z21<List<KeyItemViewState>> {
        return keysRepository.getAllKeys(id)
            .O {
                groupKeysByType(it)
            }
    }

    override fun getDeviceKeyTypes(idHouse: Int): z21<List<DeviceKeyType>> {
        return keysRepository.getDeviceKeyTypes(idHouse)
    }

    /**
     * Groups appear in first-occurrence order, not sorted. Keys with a null or empty value are
     * dropped after grouping, so a group can remain with an empty list.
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
        // Sorting before groupBy makes the groups come out in ascending group-number order.
        return listDeviceKeyType
            .sortedWith(KeyTypeComparator())
            .groupBy { keyType -> keyType.groupNumber() }
            .mapKeys {
                resourcesProvider.getFormattedString(KeyStatusColors.groupTitle, it.key)
                    .highlightSearch(
                        colorHighlight = resourcesProvider.getColor(ColorIds.highlightColor),
                        colorText = resourcesProvider.getColor(ColorIds.textColor),
                        substringsHighlight = arrayOf(searchPrepare)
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
