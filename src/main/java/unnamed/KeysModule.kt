/*
 * Dagger module that wires the key-related data layer as application-scoped singletons. KeyDao
 * comes from the database, and a TimestampedCache over the "table_keys" table combines it with
 * CacheTimeDao. KeyRepositoryImpl combines the management API, that cache and the DAO. The four
 * remaining providers each build a higher-level interface on top of KeysRepository, some with the
 * house API, preferences or resources.
 */
package unnamed

import androidx.annotation.NonNull
import dagger.Module
import dagger.Provides
import io.swagger.dmh.network.repository.ManageApiRepository
import javax.inject.Named
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase
import ru.quadenex.dmh.data.persistence.entities.KeyEntity

@Module
class KeysModule {

    @Provides
    @ApplicationScope
    fun provideKeysStore(
        keysRepository: KeysRepository,
        resourcesProvider: ResourceProvider2,
        houseRepository: HouseApi,
        dmhPreferences: HouseIdPreferences
    ): DoorKeyApi {
        return KeysInteractorImpl(keysRepository, resourcesProvider, houseRepository, dmhPreferences)
    }

    @Provides
    @ApplicationScope
    fun provideKeysUpdater(
        manageApiRepository: ManageApiRepository,
        flatRepository: FlatDataSource,
        keysRepository: KeysRepository,
        houseRepository: HouseApi,
        dmhPreferences: HouseIdPreferences
    ): FlatKeyRepository {
        return KeysManagerImpl(
            manageApiRepository,
            flatRepository,
            keysRepository,
            houseRepository,
            dmhPreferences
        )
    }

    @Provides
    @ApplicationScope
    fun provideKeysSync(
        keysRepository: KeysRepository,
        houseRepository: HouseApi,
        resourcesProvider: ResourceProvider2,
    ): HouseKeysRepository {
        return HouseKeyRepositoryImpl(keysRepository, houseRepository, resourcesProvider)
    }

    @Provides
    @ApplicationScope
    fun provideKeysNotifier(
        keysRepository: KeysRepository,
        resourcesProvider: ResourceProvider2,
    ): HouseDataSource {
        return DeviceKeysProvider(keysRepository, resourcesProvider)
    }

    @Provides
    @ApplicationScope
    fun provideKeysRepository(
        manageApiRepository: ManageApiRepository,
        @Named("KeyCache") cache: TimestampedCache<KeyEntity>,
        keyDao: KeyDao): KeysRepository {
        return KeyRepositoryImpl(manageApiRepository, cache, keyDao)
    }

    @ApplicationScope
    @Provides
    fun provideKeyDao(@NonNull database: DmhDatabase): KeyDao {
        return database.getAccessDao()
    }

    @ApplicationScope
    @Provides
    @Named("KeyCache")
    fun provideKeyCache(
        keyDao: KeyDao,
        cacheTimeDao: CacheTimeDao
    ): TimestampedCache<KeyEntity> {
        // The table name passed here must match the table that this KeyDao uses.
        return TimestampedCache(keyDao, cacheTimeDao, "table_keys")
    }
}
