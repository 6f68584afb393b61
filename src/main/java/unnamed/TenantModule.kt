/*
 * A Dagger module that binds the tenant interfaces to their implementations, each in
 * ApplicationScope. The repository takes a cache qualified as TenantCache. Both the cache and the
 * repository receive the TenantFlatDao that provideTenantDao gets from DmhDatabase, so they share
 * one DAO instance within the scope.
 */
package unnamed

import androidx.annotation.NonNull
import dagger.Module
import dagger.Provides
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Named
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase

@Module
class TenantModule {
    @Provides
    @ApplicationScope
    fun provideTenantsManager(
        tenantsRepository: TenantsRepository,
        houseRepository: HouseApi,
        keysRepository: KeysRepository
    ): HouseTenantsApi {
        // HouseTenantsApi and HouseDataSource2 are both built over the same scoped
        // TenantsRepository.
        return TenantEditInteractorImpl(tenantsRepository, houseRepository, keysRepository)
    }

    @Provides
    @ApplicationScope
    fun provideTenantsViewData(
        tenantsRepository: TenantsRepository,
        resourcesProvider: ResourceProvider2
    ): HouseDataSource2 {
        return TenantListMapper(tenantsRepository, resourcesProvider)
    }

    @Provides
    @ApplicationScope
    fun provideTenantsRepository(
        manageApiRepository: ManageApiRepository,
        keysRepository: KeysRepository,
        flatRepository: FlatDataSource,
        @Named("TenantCache")
        cache: TimestampedCache<TenantEntity>,
        tenantDao: TenantFlatDao,
        dmhPreferences: HouseIdPreferences
    ): TenantsRepository {
        return TenantsRepositoryImpl(
            manageApiRepository,
            keysRepository,
            flatRepository,
            cache,
            tenantDao,
            dmhPreferences
        )
    }

    @Provides
    @ApplicationScope
    fun provideTenantDao(@NonNull database: DmhDatabase): TenantFlatDao {
        return database.getProfileDao()
    }

    @Provides
    @Named("TenantCache")
    @ApplicationScope
    fun provideTenantCache(tenantDao: TenantFlatDao, cacheTimeDao: CacheTimeDao):
            TimestampedCache<TenantEntity> {

        return TimestampedCache(
            tenantDao,
            cacheTimeDao,
            "table_tenants"
        )
    }
}
