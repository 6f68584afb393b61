/*
 * Serves houses as RxJava Singles, reading the local houseDao first and falling back to the
 * server's full house list, which it converts from HouseType to HouseEntity. City lookups ask the
 * server for every house and filter locally. The list built by listAllHouses is written to the
 * timestamped cache as a side effect. getHouse and getHouseDetails pass DAO errors through
 * unchanged.
 */
package ru.quadenex.dmh.data.repository

import io.swagger.dmh.network.models.HousesType
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Inject
import io.reactivex.Single
import io.swagger.dmh.network.models.HouseType
import unnamed.HouseApi
import unnamed.HouseDao2
import unnamed.HouseEntity
import unnamed.TimestampedCache

class HouseRepositoryImpl @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val cache: TimestampedCache<HouseEntity>,
    private val houseDao: HouseDao2
) : HouseApi {

    // Cached houses of the city; loaded from the server when none are cached or reading fails.
    override fun findHousesInCity(city: String): Single<List<HouseEntity>> {
        // An empty list makes filter complete with no value, toSingle turns that into a
        // NoSuchElementException, and onErrorResumeNext then runs the server load just as it does
        // for a DAO failure.
        return houseDao.getHousesByCity(city)
            .filter { it.isNotEmpty() }
            .toSingle()
            .onErrorResumeNext { listHousesInCity(city) }
    }

    /**
     * No server fallback here, unlike getHouseInfo: a DAO error reaches the subscriber as is.
     */
    override fun getHouse(id: Int): Single<HouseEntity> {
        return houseDao.getHouseById(id)
    }

    override fun listHousesInCity(city: String): Single<List<HouseEntity>> {
        return listAllHouses()
            .map { it.filterHousesByCity(city) }
    }

    /**
     * cacheHouses gets every house from the server; filtering by city happens only later, in
     * listHousesInCity.
     */
    override fun listAllHouses(): Single<List<HouseEntity>> {
        // singleOrError fails the Single unless getHouses emits exactly one item before
        // completing.
        return manageApiRepository.getHouses()
            .singleOrError()
            .map { houses -> houses.mapHousesToItems() }
            .doOnSuccess { houses -> houses.cacheHouses() }
    }

    override fun getHouseInfo(id: Int): Single<HouseEntity> {
        // Any DAO error, not only a missing row, triggers a download of the full house list.
        return houseDao.getHouseById(id).onErrorResumeNext { loadHouseByIdFromServer(id) }
    }

    /**
     * Nothing loaded here is passed to cacheHouses, unlike listAllHouses.
     */
    fun loadHouseByIdFromServer(id: Int): Single<HouseEntity> {
        return manageApiRepository.getHouses()
            .singleOrError()
            .map { houses -> houses.mapHousesToModels() }
            .map { houses -> houses.findHouseInList(id) }
    }

    private fun HousesType.mapHousesToItems(): List<HouseEntity> {
        return houses.map { it.toEntity() }
    }

    private fun HousesType.mapHousesToModels(): List<HouseEntity> {
        return houses.map { it.toEntity() }
    }

    private fun List<HouseEntity>.findHouseInList(id: Int): HouseEntity {
        // When no house has this id, first throws NoSuchElementException, which map delivers as
        // the Single's error.
        return first { it.id == id }
    }

    private fun List<HouseEntity>.filterHousesByCity(city: String): List<HouseEntity> {
        // Exact, case-sensitive comparison. For example, "Moscow" does not match "moscow".
        return asSequence().filter { it.city == city }.toList()
    }

    private fun List<HouseEntity>.cacheHouses() {
        cache.store(this)
    }

    override fun getHouseDetails(houseId: Int): Single<HouseEntity> {
        return houseDao.getHouseById(houseId)
    }

    /** Missing texts become empty strings; the house's flats are not kept here. */
    private fun HouseType.toEntity(): HouseEntity = HouseEntity(
        id = id,
        rfId = rfId,
        mRefId = mrfId,
        addressCode = addressCode.orEmpty(),
        city = city.orEmpty(),
        street = street.orEmpty(),
        buildingNumber = buildingNumber.orEmpty(),
        createdAt = createdAt.orEmpty(),
        deviceCount = devicesCount
    )
}
