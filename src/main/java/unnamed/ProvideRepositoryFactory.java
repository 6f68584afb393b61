/*
 * Dagger factory that builds a FlatDataSource. get pulls the API repository, the timestamped
 * FlatEntity cache and the HouseDao from their providers. provideRepository hands them to the
 * module's provideFlatRepository and rejects a null result.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.swagger.dmh.network.repository.ManageApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideRepositoryFactory implements Provider<FlatDataSource> {
  private final FlatCacheModule module;

  private final Provider<ManageApiRepository> repositoryProvider;

  private final Provider<TimestampedCache<FlatEntity>> policyProvider;

  private final Provider<HouseDao> mapperProvider;

  public ProvideRepositoryFactory(FlatCacheModule module,
      Provider<ManageApiRepository> repositoryProvider,
      Provider<TimestampedCache<FlatEntity>> policyProvider,
      Provider<HouseDao> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.policyProvider = policyProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FlatDataSource get() {
    // Providers are resolved on every call and the module method runs each time; nothing here
    // keeps the result.
    return provideRepository(module, repositoryProvider.get(), policyProvider.get(), mapperProvider.get());
  }

  public static ProvideRepositoryFactory create(FlatCacheModule module,
      Provider<ManageApiRepository> repositoryProvider,
      Provider<TimestampedCache<FlatEntity>> policyProvider,
      Provider<HouseDao> mapperProvider) {
    return new ProvideRepositoryFactory(module, repositoryProvider, policyProvider, mapperProvider);
  }

  public static FlatDataSource provideRepository(FlatCacheModule instance,
      ManageApiRepository manageApiRepository, TimestampedCache<FlatEntity> policy,
      HouseDao mapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideFlatRepository(manageApiRepository, policy, mapper));
  }
}
