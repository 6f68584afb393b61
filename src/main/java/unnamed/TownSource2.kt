package unnamed

import io.reactivex.Single

/**
 * Declares a Single town-list load that can force a cache update.
 */
interface TownSource2 {
    fun getTowns(updateCache: Boolean): Single<List<SearchTownItemViewState>>
}
