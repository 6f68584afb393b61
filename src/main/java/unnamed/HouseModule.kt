/*
 * Wires house data for Dagger. A TimestampedCache named houseCache is built from the database's
 * notification DAO, the cache-time DAO and the key "table_houses". That cache goes with
 * ManageApiRepository into HouseRepositoryImpl, which HouseInteractorImpl wraps as the
 * HouseInteractor.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Named
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.dmh.data.repository.HouseRepositoryImpl

@Module
class HouseModule {
    @Provides
    @ApplicationScope
    fun provideHouseInteractor(houseRepository: HouseApi): HouseInteractor {
        return HouseInteractorImpl(houseRepository)
    }

    @Provides
    @ApplicationScope
    @Named("houseCache")
    fun provideHouseCache(dmhDatabase: DmhDatabase, cacheTimeDao: CacheTimeDao): TimestampedCache<HouseEntity> {
        return TimestampedCache(dmhDatabase.getNotificationDao(), cacheTimeDao, "table_houses")
    }

    @Provides
    @ApplicationScope
    fun provideHouseRepository(
        manageApiRepository: ManageApiRepository,
        @Named("houseCache") houseCache: TimestampedCache<HouseEntity>,
        dmhDatabase: DmhDatabase
    ): HouseApi {
        // The repository also gets getNotificationDao(), the same DAO source used for the house
        // cache.
        return HouseRepositoryImpl(manageApiRepository, houseCache, dmhDatabase.getNotificationDao())
    }
}
