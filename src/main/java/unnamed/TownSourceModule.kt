package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.dmh.data.persistence.DmhDatabase

/** The town search's sources (ProvidedServiceFactory in the tree is its provideTownSource factory). */
@Module
class TownSourceModule {

    @Provides
    @ApplicationScope
    fun provideTownDao(database: DmhDatabase): HouseCityDao = database.getDeviceDao()

    @Provides
    @ApplicationScope
    fun provideTowns(townDao: HouseCityDao): TownSource = TownRepository(townDao)

    @Provides
    @ApplicationScope
    fun provideTownSource(source: TownSource, api: HouseApi): TownSource2 = TownsInteractor(source, api)
}
