package unnamed

import io.reactivex.Single
import io.swagger.dmh.network.models.FlatType
import io.swagger.dmh.network.models.HouseType
import io.swagger.dmh.network.repository.ManageApiRepository

class FlatRepositoryImpl(
        private val apiRepository: ManageApiRepository,
        private val cache: TimestampedCache<FlatEntity>,
        private val flatDao: HouseDao
) : FlatDataSource {

    override fun fetchFlats(houseId: Int): Single<List<FlatEntity>> {
        return apiRepository.getHouse(houseId.toString())
                .singleOrError()
                .map(this::mapFlats)
                .doOnSuccess(this::cacheFlats)
    }

    override fun observeFlats(houseId: Int): Single<List<FlatEntity>> {
        return flatDao.getCachedFlats()
                .filter(this::isNotEmpty)
                .toSingle()
                .onErrorResumeNext { fetchFlats(houseId) }
    }

    override fun countFlats(flatNumber: Int): Single<Long> {
        return flatDao.getFlatByNumber(flatNumber).map(this::firstFlatId)
    }

    private fun isNotEmpty(list: List<FlatEntity>) = list.isNotEmpty()

    private fun cacheFlats(list: List<FlatEntity>) = cache.store(list)

    /**
     * first() throws NoSuchElementException on an empty list, so an unknown flat number fails the
     * stream instead of emitting a value.
     */
    private fun firstFlatId(list: List<FlatEntity>) = list.first().flatId

    private fun mapFlats(house: HouseType): List<FlatEntity> {
        return house.flatList.map { it.toEntity() }
    }

    private fun FlatType.toEntity() = FlatEntity(flatId = id, number = number, entrance = entrance, floor = floor)
}
