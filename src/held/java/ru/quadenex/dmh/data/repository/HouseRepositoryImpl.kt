package ru.quadenex.dmh.data.repository

import io.swagger.dmh.network.models.HousesType
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Inject
import unnamed.HouseDao
import unnamed.HouseEntity
import unnamed.HouseMapper
import unnamed.HouseRepository
import unnamed.TimestampedCache
import unnamed.kp1

class HouseRepositoryImpl @Inject constructor(
    private val manageApiRepository: ManageApiRepository,
    private val cache: TimestampedCache<HouseEntity>,
    private val houseDao: HouseDao
) : HouseRepository {

    // Cached houses of the city; loaded from the server when none are cached or reading fails.
    override fun findHousesInCity(city: String): kp1<List<HouseEntity>> {
        return houseDao.getCachedHouses(city)
            .m { it.isNotEmpty() }
            .B()
            .z { loadHousesFromServer(city) }
    }

    /**
     * Reads only the local DAO, with no server fallback, unlike getHouseInfo.
     */
    override fun getHouse(id: Int): kp1<HouseEntity> {
        return houseDao.getHouseById(id)
    }

    override fun loadHousesFromServer(city: String): kp1<List<HouseEntity>> {
        return requestHousesData()
            .u { it.filterHousesByCity(city) }
    }

    /**
     * cacheHouses gets every house from the server; filtering by city happens only later, in
     * loadHousesFromServer.
     */
    override fun requestHousesData(): kp1<List<HouseEntity>> {
        return manageApiRepository.getHouses()
            .d0()
            .u { houses -> houses.mapHousesToItems() }
            .i { houses -> houses.cacheHouses() }
    }

    override fun getHouseInfo(id: Int): kp1<HouseEntity> {
        return houseDao.getHouseById(id).z { loadHouseByIdFromServer(id) }
    }

    /**
     * Nothing loaded here is passed to cacheHouses, unlike requestHousesData.
     */
    fun loadHouseByIdFromServer(id: Int): kp1<HouseEntity> {
        return manageApiRepository.getHouses()
            .d0()
            .u { houses -> houses.mapHousesToModels() }
            .u { houses -> houses.findHouseInList(id) }
    }

    private fun HousesType.mapHousesToItems(): List<HouseEntity> {
        return houses.map(HouseMapper::toEntity)
    }

    private fun HousesType.mapHousesToModels(): List<HouseEntity> {
        return houses.map(HouseMapper::toEntity)
    }

    private fun List<HouseEntity>.findHouseInList(id: Int): HouseEntity {
        // first throws NoSuchElementException when no house has this id, including on an empty
        // list.
        return first { it.houseId == id }
    }

    private fun List<HouseEntity>.filterHousesByCity(city: String): List<HouseEntity> {
        // Exact, case-sensitive match on city; returns an empty list when nothing matches.
        return asSequence().filter { it.city == city }.toList()
    }

    private fun List<HouseEntity>.cacheHouses() {
        cache.store(this)
    }

    override fun getHouseDetails(houseId: Int): kp1<HouseEntity> {
        return houseDao.getHouseById(houseId)
    }
}
