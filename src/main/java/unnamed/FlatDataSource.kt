package unnamed

import io.reactivex.Single

interface FlatDataSource {

    /**
     * countFlats takes a flat number and answers the id of that flat;
     * the other two methods take a house id.
     */
    fun countFlats(flatNumber: Int): Single<Long>

    fun observeFlats(houseId: Int): Single<List<FlatEntity>>

    fun fetchFlats(houseId: Int): Single<List<FlatEntity>>
}
