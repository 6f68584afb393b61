package unnamed

import io.swagger.dmh.network.models.DeviceKeyType

interface DoorKeyApi {
    fun getKeysForHouse(idKey: Int, idHouse: Int): kp1<KeyViewType>

    fun getKeyNames(): kp1<String>

    fun deleteKey(idKey: Int): wk

    /**
     * Creating needs key, house and flat ids plus a name. Deleting needs only the key id.
     */
    fun createKey(idKey: Int, idHouse: Int, idFlat: Int, name: String): z21<DeviceKeyType>
}
