/*
 * Dagger factory that builds a GapKeyRegisterViewModel from five providers. get() pulls a value
 * from each provider on every call and passes them in a fixed order to newInstance, which calls
 * the view model's constructor directly. create() only wraps the constructor, and newInstance lets
 * a caller supply the five dependencies itself.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel;

@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class GapKeyRegisterViewModel_Factory implements Provider<GapKeyRegisterViewModel> {
  /**
   * Providers are stored unresolved; no dependency is obtained until get() runs.
   */
  private final Provider<FlatKeyRepository> flatKeyRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ResourceProvider2> resourceProviderProvider;

  private final Provider<FlatDataSource> flatDataSourceProvider;

  private final Provider<HouseIdPreferences> houseIdPreferencesProvider;

  public GapKeyRegisterViewModel_Factory(Provider<FlatKeyRepository> flatKeyRepositoryProvider,
      Provider<Gson> gsonProvider, Provider<ResourceProvider2> resourceProviderProvider,
      Provider<FlatDataSource> flatDataSourceProvider,
      Provider<HouseIdPreferences> houseIdPreferencesProvider) {
    this.flatKeyRepositoryProvider = flatKeyRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.flatDataSourceProvider = flatDataSourceProvider;
    this.houseIdPreferencesProvider = houseIdPreferencesProvider;
  }

  @Override
  public GapKeyRegisterViewModel get() {
    // Argument order matches the constructor: repository, Gson, resource provider, flat data
    // source, house id preferences. Each call yields a new view model, while sharing of the
    // dependencies depends on their providers.
    return newInstance(flatKeyRepositoryProvider.get(), gsonProvider.get(),
        resourceProviderProvider.get(), flatDataSourceProvider.get(),
        houseIdPreferencesProvider.get());
  }

  public static GapKeyRegisterViewModel_Factory create(
      Provider<FlatKeyRepository> flatKeyRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ResourceProvider2> resourceProviderProvider,
      Provider<FlatDataSource> flatDataSourceProvider,
      Provider<HouseIdPreferences> houseIdPreferencesProvider) {
    return new GapKeyRegisterViewModel_Factory(flatKeyRepositoryProvider, gsonProvider,
        resourceProviderProvider, flatDataSourceProvider, houseIdPreferencesProvider);
  }

  /**
   * Builds without providers, for callers that already hold the five dependencies.
   */
  public static GapKeyRegisterViewModel newInstance(FlatKeyRepository flatKeyRepository, Gson gson,
      ResourceProvider2 resourceProvider, FlatDataSource flatDataSource,
      HouseIdPreferences houseIdPreferences) {
    return new GapKeyRegisterViewModel(flatKeyRepository, gson, resourceProvider, flatDataSource,
        houseIdPreferences);
  }
}
