package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.swagger.dmh.network.models.DeviceKeyStatusType.StatusEnum
import io.swagger.dmh.network.models.DeviceKeyType
import io.swagger.dmh.network.models.body.CreateCompanyDeviceKeyType
import io.swagger.dmh.network.repository.ManageApiRepository

/**
 * Registers a company key for a flat of the chosen house: the flat is found by its number among
 * the house's flats, the key opens every intercom device of the house. After the server has it,
 * the house's keys are reloaded into the cache, and the new key's code and status are kept for
 * [observeKeyCode] and [observeKeyStatus].
 */
class KeysManagerImpl(
    private val manageApiRepository: ManageApiRepository,
    private val flatRepository: FlatDataSource,
    private val keysRepository: KeysRepository,
    private val houseRepository: HouseApi,
    private val dmhPreferences: HouseIdPreferences
) : FlatKeyRepository {

    private val lastStatus = BehaviorSubject.create<String>()
    private val lastCode = BehaviorSubject.create<String>()

    override fun createFlatKey(flatNumber: String, description: String, code: String): Single<DeviceKeyType> {
        val houseId = dmhPreferences.getHouseId()
        val flatId = flatRepository.observeFlats(houseId)
            .map { flats -> flats.first { it.number == flatNumber.trim().toInt() }.flatId.toInt() }
        val deviceIds = manageApiRepository.getHouseSummary(houseId.toString())
            .singleOrError()
            .map { summary -> summary.devices.map { it.id } }
        return Single.zip(flatId, deviceIds) { flat, devices ->
            CreateCompanyDeviceKeyType(
                code = code.uppercase(),
                description = description.trim(),
                deviceIds = devices,
                flatId = flat,
                ownerType = OWNER_COMPANY
            )
        }
            .flatMap { body -> manageApiRepository.createDeviceKey(body).singleOrError() }
            .doOnSuccess { key ->
                lastCode.onNext(key.code.orEmpty())
                lastStatus.onNext(summaryStatus(key))
            }
            .flatMap { key ->
                keysRepository.loadHouseKeys(houseId)
                    .ignoreElements()
                    .onErrorComplete()
                    .toSingleDefault(key)
            }
    }

    /** The last registered key's status on the devices: "loaded" once every device holds it. */
    override fun observeKeyStatus(): Observable<String> = lastStatus.hide()

    override fun observeKeyCode(): Single<String> = lastCode.firstOrError()

    /**
     * "loaded" once every device holds the key; else the first other status in the devices'
     * order (an unknown one, or no device at all, is "not_recorded").
     */
    private fun summaryStatus(key: DeviceKeyType): String {
        if (key.devices.isEmpty()) return StatusEnum.NOT_RECORDED.value
        val pending = key.devices.firstOrNull { it.status != StatusEnum.LOADED } ?: return StatusEnum.LOADED.value
        return pending.status?.value ?: StatusEnum.NOT_RECORDED.value
    }

    companion object {
        private const val OWNER_COMPANY = 1
    }
}
