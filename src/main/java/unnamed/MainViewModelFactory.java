/*
 * Dagger factory for the main view model. Each get call fetches a repository, a toggle store, a
 * credentials validator, a zone-rule-ids provider and a result source from their providers. It
 * passes them to newInstance, which constructs a new MainViewModel. create builds the factory, and
 * newInstance serves callers that already hold the dependencies.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.PublicRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.activity.main.MainViewModel;

@DaggerGenerated
public final class MainViewModelFactory implements Provider {
  private final Provider<PublicRepository> repositoryProvider;

  private final Provider<ToggleStore> userDataProvider;

  private final Provider<CredentialsValidator> networkProvider;

  private final Provider<ZoneRuleIdsProvider> storageProvider;

  private final Provider<ResultSource> analyticsProvider;

  /**
   * The field names differ from the injected types; networkProvider, for example, supplies a
   * CredentialsValidator. Only the parameter order binds each provider to its slot.
   */
  public MainViewModelFactory(Provider<PublicRepository> repositoryProvider,
      Provider<ToggleStore> userDataProvider,
      Provider<CredentialsValidator> networkProvider,
      Provider<ZoneRuleIdsProvider> storageProvider,
      Provider<ResultSource> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDataProvider = userDataProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MainViewModel get() {
    // Values are passed in the constructor's parameter order, and a new view model is built on
    // every call.
    return newInstance(repositoryProvider.get(), userDataProvider.get(), networkProvider.get(), storageProvider.get(), analyticsProvider.get());
  }

  public static MainViewModelFactory create(Provider<PublicRepository> repositoryProvider,
      Provider<ToggleStore> userDataProvider,
      Provider<CredentialsValidator> networkProvider,
      Provider<ZoneRuleIdsProvider> storageProvider,
      Provider<ResultSource> analyticsProvider) {
    return new MainViewModelFactory(repositoryProvider, userDataProvider, networkProvider, storageProvider, analyticsProvider);
  }

  public static MainViewModel newInstance(PublicRepository repository, ToggleStore userData,
      CredentialsValidator network, ZoneRuleIdsProvider storage, ResultSource analytics) {
    return new MainViewModel(repository, userData, network, storage, analytics);
  }
}
