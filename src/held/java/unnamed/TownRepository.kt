package unnamed

import javax.inject.Inject

class TownRepository @Inject constructor(private val townDao: HouseCityDao) : TownSource {

    override fun getTowns(): kp1<List<TownEntity>> =
        townDao.getTowns()
            .q { it }
            .u0()
            .m { it.isNotEmpty() }
            .B()
}
