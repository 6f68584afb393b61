package unnamed

import io.reactivex.Single

/** Each house is shown by its address in the town: street and building number, as HouseEntity keeps them. */
class HouseInteractorImpl(private val houseRepository: HouseApi) : HouseInteractor {

    override fun getHouses(city: String, updateCache: Boolean): Single<List<SearchHomeItemViewState>> {
        val houses = if (updateCache) houseRepository.listHousesInCity(city) else houseRepository.findHousesInCity(city)
        return houses.map { list -> list.map { SearchHomeItemViewState(it.id, it.address()) } }
    }

    private fun HouseEntity.address(): String = listOf(street, buildingNumber).filter { it.isNotBlank() }.joinToString(" ")
}
