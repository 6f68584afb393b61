package unnamed

import io.reactivex.Single

/** Towns (cities) of the cached houses. */
interface TownSource {
    fun getTowns(): Single<List<TownEntity>>
}
