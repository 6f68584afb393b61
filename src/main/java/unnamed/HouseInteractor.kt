package unnamed

import io.reactivex.Single

/** Houses of a town for the house search. */
interface HouseInteractor {
    /** Cached houses of [city] (from the server when none are cached or [updateCache] is set). */
    fun getHouses(city: String, updateCache: Boolean): Single<List<SearchHomeItemViewState>>
}
