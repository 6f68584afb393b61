/*
 * Dagger module wiring flat storage: a DAO from getSettingsDao, a timestamped cache over that same
 * DAO for "table_flats", and FlatRepositoryImpl built from the API repository, cache and DAO.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Named
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase

@Module
class FlatCacheModule {
    @Provides
    @ApplicationScope
    fun provideFlatDao(database: DmhDatabase): HouseDao = database.getSettingsDao()

    /**
     * The cache's timestamps use the CacheTimeDao that DatabaseModule provides; injection points
     * must repeat the "flatCache" qualifier to receive this instance.
     */
    @Provides
    @Named("flatCache")
    @ApplicationScope
    fun provideFlatCache(
        dmhDatabase: DmhDatabase,
        cacheTimeDao: CacheTimeDao
    ): TimestampedCache<FlatEntity> =
        TimestampedCache(
            cachedDao = dmhDatabase.getSettingsDao(),
            timestampDao = cacheTimeDao,
            tableName = "table_flats"
        )

    @Provides
    @ApplicationScope
    fun provideFlatRepository(
        manageApiRepository: ManageApiRepository,
        @Named("flatCache") cache: TimestampedCache<FlatEntity>,
        flatDao: HouseDao
    ): FlatDataSource =
        FlatRepositoryImpl(
            apiRepository = manageApiRepository,
            cache = cache,
            flatDao = flatDao
        )
}
