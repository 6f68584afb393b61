package unnamed

import io.swagger.dmh.network.models.HouseType
import io.swagger.dmh.network.repository.ManageApiRepository

class FlatRepositoryImpl(
        private val manageApiRepository: ManageApiRepository,
        private val flatCache: TimestampedCache<FlatEntity>,
        private val flatDao: HouseDao
) : FlatRepository {

    override fun getFlatListFromServer(houseId: Int): kp1<List<FlatEntity>> {
        return manageApiRepository.getHouse(houseId.toString())
                .d0()
                .u(this::mapFlats)
                .i(this::cacheFlats)
    }

    override fun observeFlats(houseId: Int): kp1<List<FlatEntity>> {
        return flatDao.getCachedFlats()
                .m(this::isNotEmpty)
                .B()
                .z { getFlatListFromServer(houseId) }
    }

    override fun countFlats(flatNumber: Int): kp1<Long> {
        return flatDao.getFlatByNumber(flatNumber).u(this::firstFlatId)
    }

    private fun isNotEmpty(list: List<FlatEntity>) = list.isNotEmpty()

    private fun cacheFlats(list: List<FlatEntity>) = flatCache.setList(list)

    /**
     * first() throws NoSuchElementException on an empty list, so an unknown flat number fails the
     * stream instead of emitting a value.
     */
    private fun firstFlatId(list: List<FlatEntity>) = list.first().id

    private fun mapFlats(house: HouseType): List<FlatEntity> {
        return house.getFlatList().map { FlatMapper.toEntity(it) }
    }
}
