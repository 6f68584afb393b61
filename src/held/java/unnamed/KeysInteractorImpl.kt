package unnamed

import io.swagger.dmh.network.models.DeviceKeyType

internal class KeysInteractorImpl(
    private val keysRepository: KeysRepository,
    private val resourcesProvider: ResourceProvider2,
    private val houseRepository: HouseApi,
    private val dmhPreferences: HouseIdPreferences
) : DoorKeyApi {
    override fun getKeyNames(): kp1<String> {
        // The house id always comes from dmhPreferences, not from a parameter, and the result is
        // that house's street.
        return houseRepository.getHouseDetails(dmhPreferences.houseId).u { it.street }
    }

    override fun getKeysForHouse(idKey: Int, idHouse: Int): kp1<KeyViewType> {
        // Each fetched key is mapped to a view item with resourcesProvider.
        return keysRepository.getKey(idKey, idHouse).u {
            IntercomItemMapper.toIntercomItem(it, resourcesProvider)
        }
    }

    override fun deleteKey(idKey: Int): wk {
        return keysRepository.deleteKey(idKey)
    }

    override fun createKey(
        idKey: Int,
        idHouse: Int,
        idFlat: Int,
        name: String
    ): z21<DeviceKeyType> {
        return keysRepository.updateKey(idKey, idHouse, idFlat, name)
    }
}
