/*
 * Serves the device keys of a house from the manage API and a local DAO. Network loads are turned
 * into KeyEntity rows and written through cache or keyDao. Searches and listings read keyDao and
 * turn each KeyWithDevices into a KeyType with a colour status. Key details merge the stored
 * devices with live device info from the house summary.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.network.models.DeviceKeyStatusType
import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.InlineResponse2002Type
import io.swagger.dmh.network.models.body.UpdateCompanyDeviceKeyType
import io.swagger.dmh.network.repository.ManageApiRepository
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.dmh.data.persistence.entities.KeyEntity

class KeyRepositoryImpl(
    private val manageApiRepository: ManageApiRepository,
    private val cache: TimestampedCache<KeyEntity>,
    private val keyDao: KeyDao
) : KeysRepository {
    override fun loadHouseKeys(idHouse: Int): Observable<List<DeviceKeyType>> =
        manageApiRepository
            .getHouseAccess(idHouse.toString())
            .map { response ->
                val items = response.keys
                // An empty server list fails the stream before the cache is written, so the stored
                // keys stay as they were.
                if (items.isEmpty()) throw EmptyException()
                // statuses is not a KeyEntity constructor argument, so it is attached after
                // construction.
                val entities = items.map { deviceKey ->
                    KeyEntity(
                        deviceKey.id, idHouse, deviceKey.type, deviceKey.typeName,
                        deviceKey.code, deviceKey.startDate, deviceKey.endDate, deviceKey.flatId,
                        deviceKey.flatNumber, deviceKey.ownerType, deviceKey.description
                    ).apply { statuses = deviceKey.devices }
                }
                // Storing is a side effect of map and runs once per emitted response; callers
                // still receive the API items, not the entities.
                cache.store(entities)
                items
            }

    /**
     * Copies the name and online flag of matching summary devices onto the stored device objects
     * in place, then emits the same key.
     */
    override fun getKeyDetails(idKey: Int, idHouse: Int): Single<KeyWithDevices> {
        // Falls back to an empty device list when the house devices request fails
        val doorDevices = manageApiRepository.getHouseSummary(idHouse.toString())
            .single(InlineResponse2002Type())
            .onErrorReturnItem(InlineResponse2002Type())
        // zip needs both sources: only the summary has an error fallback, so a failing getKeyById
        // fails the whole Single.
        return Single.zip(keyDao.getKeyById(idKey), doorDevices) { k, devices ->
            val list = k.devices
            list.forEach { device ->
                val onlineDev = devices.devices.firstOrNull { it.id.toLong() == device.idDevice }
                onlineDev?.let { online ->
                    online.description?.let { device.deviceName = it }
                    // selected mirrors isOnline only when the flag is non-null; a null flag leaves
                    // selected unchanged.
                    online.isOnline?.let { device.selected = it }
                }
            }
            k
        }
    }

    /**
     * A null search is sent as an empty string, and an empty result raises EmptyException instead
     * of emitting an empty list.
     */
    override fun findKeys(idHouse: Int, search: String?): Single<List<KeyType>> =
        keyDao.searchKeys(idHouse, search ?: "")
            .map { keysWithDevices ->
                if (keysWithDevices.isEmpty()) throw EmptyException()
                keysWithDevices.map { buildKeyView(it) }
            }

    override fun removeKey(idKey: Int): Completable =
        manageApiRepository.deleteDeviceKey(idKey.toString())
            .doOnComplete {
                // The local row is deleted only after the server delete completes, so a failed
                // request leaves the stored key in place.
                keyDao.deleteKey(idKey)
            }

    /**
     * Only description and flatId are sent; each key the server returns replaces the stored row,
     * tagged with the given idHouse.
     */
    override fun updateKeyInfo(idKey: Int, idHouse: Int, idFlat: Int, name: String): Observable<DeviceKeyType> {
        val body = UpdateCompanyDeviceKeyType(description = name, flatId = idFlat)
        return manageApiRepository.updateDeviceKey(
            idKey.toString(),
            body
        ).doOnNext { key ->
            keyDao.updateKey(
                KeyEntity(
                    key.id, idHouse, key.type, key.typeName,
                    key.code, key.startDate, key.endDate, key.flatId,
                    key.flatNumber, key.ownerType, key.description
                ).apply { statuses = key.devices }
            )
        }
    }

    /**
     * Maps each stored key of the flat with toStatusSummary; an empty list is emitted as is,
     * without EmptyException.
     */
    override fun getFlatKeys(idFlat: Int): Single<List<FlatStatusInfo>> =
        keyDao.getKeysByFlat(idFlat)
            .map { mapper ->
                mapper.map { toStatusSummary(it) }
            }

    /**
     * An empty key list is handled without EmptyException, unlike findKeys: it ends the stream
     * with no item (also when the cache is stale, since the query then yields nothing).
     */
    override fun getStoredKeys(idHouse: Int): Observable<List<KeyType>> =
        keyDao.getKeysForHouse(idHouse)
            .firstElement()
            .toObservable()
            .map { keys -> keys.map { buildKeyView(it) } }
            .filter { it.isNotEmpty() }

    /**
     * Derives the colour from the device statuses. Any NOT_RECORDED, PENDING_LOADING or
     * PENDING_DELETING gives red; otherwise any LOADED gives green; otherwise gray, including for
     * a key with no devices.
     */
    private fun buildKeyView(kwd: KeyWithDevices): KeyType {
        var keyStatus = "gray"
        val list = kwd.devices
        val containsError = list.any {
            it.status in arrayOf(
                DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value,
                DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value,
                DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value
            )
        }
        // Red is checked first, so statuses [LOADED, PENDING_LOADING] give red, not green.
        if (containsError) {
            keyStatus = "red"
        } else {
            val containsList = list.any {
                it.status == DeviceKeyStatusType.StatusEnum.LOADED.value
            }
            if (containsList) {
                keyStatus = "green"
            }
        }
        return KeyType(
            kwd.key.code,
            kwd.key.id,
            kwd.key.flatId,
            kwd.key.flatNumber,
            kwd.key.description,
            keyStatus
        )
    }
}
