/*
 * A Dagger-generated provider of HouseDataSource2. Each get obtains a TenantsRepository and a
 * ResourceProvider2 and passes them to TenantModule.provideTenantsViewData. A null result is
 * rejected by checkNotNullFromProvides rather than returned.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ModuleProviderFactory implements Provider {
  /**
   * The module whose provides method is called; it is held for the whole lifetime of the factory.
   */
  private final TenantModule module;

  private final Provider<TenantsRepository> firstProvider;

  private final Provider<ResourceProvider2> secondProvider;

  public ModuleProviderFactory(
      TenantModule module,
      Provider<TenantsRepository> firstProvider,
      Provider<ResourceProvider2> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ModuleProviderFactory create(
      TenantModule module,
      Provider<TenantsRepository> firstProvider,
      Provider<ResourceProvider2> secondProvider) {
    return new ModuleProviderFactory(module, firstProvider, secondProvider);
  }

  /**
   * Delegates to provideTenantsViewData and passes its result through
   * Preconditions.checkNotNullFromProvides before returning it.
   */
  public static HouseDataSource2 proxyProvide(
      TenantModule instance,
      TenantsRepository repository,
      ResourceProvider2 provider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTenantsViewData(repository, provider));
  }

  @Override
  public HouseDataSource2 get() {
    // Nothing is cached here, so every get calls the module method again with freshly obtained
    // dependencies.
    return proxyProvide(module, firstProvider.get(), secondProvider.get());
  }
}
