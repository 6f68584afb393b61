/*
 * Dagger provider for the flat cache. Each get fetches a DmhDatabase and a CacheTimeDao from their
 * providers and hands them to FlatCacheModule.provideFlatCache. provideRepository wraps that call
 * in Dagger's not-null check, so a null from the module raises an exception instead of being
 * injected. The constructor and create only store the module and providers; nothing is fetched
 * until get.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

@DaggerGenerated
public final class RepositoryProviderFactory implements Provider<TimestampedCache<FlatEntity>> {
  private final FlatCacheModule module;

  private final Provider<DmhDatabase> databaseProvider;

  private final Provider<CacheTimeDao> cacheTimeDaoProvider;

  public RepositoryProviderFactory(
      FlatCacheModule module,
      Provider<DmhDatabase> databaseProvider,
      Provider<CacheTimeDao> cacheTimeDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.cacheTimeDaoProvider = cacheTimeDaoProvider;
  }

  @Override
  public TimestampedCache<FlatEntity> get() {
    return provideRepository(module, databaseProvider.get(), cacheTimeDaoProvider.get());
  }

  public static RepositoryProviderFactory create(
      FlatCacheModule module,
      Provider<DmhDatabase> databaseProvider,
      Provider<CacheTimeDao> cacheTimeDaoProvider) {
    return new RepositoryProviderFactory(module, databaseProvider, cacheTimeDaoProvider);
  }

  public static TimestampedCache<FlatEntity> provideRepository(FlatCacheModule instance,
      DmhDatabase database, CacheTimeDao cacheTimeDao) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlatCache(database, cacheTimeDao));
  }
}
