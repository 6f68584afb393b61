package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

/**
 * The town search's sources (ProvidedServiceFactory is its provideTownSource factory);
 * HouseCityDao comes from DatabaseModule.
 */
@Module
class TownSourceModule {

    @Provides
    @ApplicationScope
    fun provideTowns(townDao: HouseCityDao): TownSource = TownRepository(townDao)

    @Provides
    @ApplicationScope
    fun provideTownSource(source: TownSource, api: HouseApi): TownSource2 = TownsInteractor(source, api)
}
