/*
 * Declares house lookups by city, by id, or of all houses. Each returns an RxJava Single that
 * emits one result or an error.
 */
package unnamed

import io.reactivex.Single

interface HouseApi {
    fun findHousesInCity(city: String): Single<List<HouseEntity>>
    fun getHouse(id: Int): Single<HouseEntity>
    fun listHousesInCity(city: String): Single<List<HouseEntity>>
    fun listAllHouses(): Single<List<HouseEntity>>
    fun getHouseDetails(houseId: Int): Single<HouseEntity>
    fun getHouseInfo(id: Int): Single<HouseEntity>
}
