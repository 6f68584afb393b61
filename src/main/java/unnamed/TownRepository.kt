package unnamed

import io.reactivex.Single
import javax.inject.Inject

class TownRepository @Inject constructor(private val townDao: HouseCityDao) : TownSource {

    /**
     * Fails with NoSuchElementException when no fresh houses are cached (the query then yields no
     * city), so a caller can fall back to the server.
     */
    override fun getTowns(): Single<List<TownEntity>> =
        townDao.observeCities()
            .filter { it.isNotEmpty() }
            .toSingle()
}
