package unnamed

import io.reactivex.Single

/**
 * Towns for the town search: the cities of the cached houses, or, when [getTowns] is asked to
 * update the cache or nothing fresh is cached, the cities of all houses loaded from the server
 * (which caches them). Sorted by name, each once.
 */
class TownsInteractor(
    private val townSource: TownSource,
    private val houseRepository: HouseApi
) : TownSource2 {

    override fun getTowns(updateCache: Boolean): Single<List<SearchTownItemViewState>> {
        val fromServer = houseRepository.listAllHouses().map { houses -> houses.map { it.city } }
        val towns = if (updateCache) {
            fromServer
        } else {
            townSource.getTowns()
                .map { list -> list.map { it.cityName } }
                .onErrorResumeNext { fromServer }
        }
        return towns.map { names ->
            names.filter { it.isNotBlank() }.distinct().sorted().map { SearchTownItemViewState(it) }
        }
    }
}
