/*
 * Dagger provider that builds a HouseApi by calling the module's provideHouseRepository with a
 * ManageApiRepository, a timestamped HouseEntity cache and the database. get() pulls a value from
 * each of the three providers on every call and passes them to the static provideRepository, which
 * can also be called directly; create() is the static way to build the factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.swagger.dmh.network.repository.ManageApiRepository;

import javax.inject.Provider;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

@DaggerGenerated
public final class DmhRepositoryFactory implements Provider<HouseApi> {
  private final HouseModule module;

  private final Provider<ManageApiRepository> manageApiRepositoryProvider;

  private final Provider<TimestampedCache<HouseEntity>> cacheProvider;

  private final Provider<DmhDatabase> databaseProvider;

  public DmhRepositoryFactory(HouseModule module,
      Provider<ManageApiRepository> manageApiRepositoryProvider,
      Provider<TimestampedCache<HouseEntity>> cacheProvider,
      Provider<DmhDatabase> databaseProvider) {
    this.module = module;
    this.manageApiRepositoryProvider = manageApiRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HouseApi get() {
    // Each provider's get() runs on every call here; whether that yields a new object depends on
    // the provider's own scoping.
    return provideRepository(module, manageApiRepositoryProvider.get(), cacheProvider.get(), databaseProvider.get());
  }

  public static DmhRepositoryFactory create(HouseModule module,
      Provider<ManageApiRepository> manageApiRepositoryProvider,
      Provider<TimestampedCache<HouseEntity>> cacheProvider,
      Provider<DmhDatabase> databaseProvider) {
    return new DmhRepositoryFactory(module, manageApiRepositoryProvider, cacheProvider, databaseProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can obtain a HouseApi without a
   * factory instance.
   */
  public static HouseApi provideRepository(HouseModule instance,
      ManageApiRepository manageApiRepository, TimestampedCache<HouseEntity> cache,
      DmhDatabase database) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseRepository(manageApiRepository, cache, database));
  }
}
