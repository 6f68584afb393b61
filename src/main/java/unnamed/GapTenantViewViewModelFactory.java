/*
 * Supplies GapTenantViewViewModel instances built from a HouseTenantsApi and a HouseIdPreferences.
 * get resolves both providers and passes the values to newInstance, and create builds this factory
 * from the two providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewViewModel;

@DaggerGenerated
public final class GapTenantViewViewModelFactory implements Provider {
  private final Provider<HouseTenantsApi> tenantRepository;

  private final Provider<HouseIdPreferences> tenantStore;

  public GapTenantViewViewModelFactory(Provider<HouseTenantsApi> tenantRepository,
      Provider<HouseIdPreferences> tenantStore) {
    this.tenantRepository = tenantRepository;
    this.tenantStore = tenantStore;
  }

  /**
   * Both providers are resolved again on every call, tenant API first, and a new view model is
   * returned each time.
   */
  @Override
  public GapTenantViewViewModel get() {
    return newInstance(tenantRepository.get(), tenantStore.get());
  }

  public static GapTenantViewViewModelFactory create(Provider<HouseTenantsApi> tenantRepository,
      Provider<HouseIdPreferences> tenantStore) {
    return new GapTenantViewViewModelFactory(tenantRepository, tenantStore);
  }

  public static GapTenantViewViewModel newInstance(HouseTenantsApi tenantRepository,
      HouseIdPreferences tenantStore) {
    return new GapTenantViewViewModel(tenantRepository, tenantStore);
  }
}
