/*
 * Dagger factory for the house-entity timestamped cache. get takes a database and a cache-time DAO
 * from their providers and passes both to the module's provideHouseCache. create and
 * provideInstance expose the same wiring statically, and checkNotNullFromProvides turns a null
 * result from the module into an exception.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

@DaggerGenerated
public final class DatabaseProviderFactory implements Provider {
  private final HouseModule module;

  private final Provider<DmhDatabase> databaseProvider;

  private final Provider<CacheTimeDao> cacheTimeDaoProvider;

  public DatabaseProviderFactory(HouseModule module,
      Provider<DmhDatabase> databaseProvider, Provider<CacheTimeDao> cacheTimeDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cacheTimeDaoProvider = cacheTimeDaoProvider;
  }

  @Override
  public TimestampedCache<HouseEntity> get() {
    return provideInstance(module, databaseProvider.get(), cacheTimeDaoProvider.get());
  }

  public static DatabaseProviderFactory create(HouseModule module,
      Provider<DmhDatabase> databaseProvider, Provider<CacheTimeDao> cacheTimeDaoProvider) {
    return new DatabaseProviderFactory(module, databaseProvider, cacheTimeDaoProvider);
  }

  public static TimestampedCache<HouseEntity> provideInstance(HouseModule module, DmhDatabase database,
      CacheTimeDao cacheTimeDao) {
    return Preconditions.checkNotNullFromProvides(module.provideHouseCache(database, cacheTimeDao));
  }
}
