/*
 * Dagger factory that builds a FragmentsRepositoryImpl. Each get asks the provider for a
 * UserCamerasApiRepository and returns a fresh instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.data.repository.FragmentsRepositoryImpl;

@DaggerGenerated
public final class FragmentsRepositoryFactory implements Provider {
  private final Provider<UserCamerasApiRepository> repositoryProvider;

  public FragmentsRepositoryFactory(Provider<UserCamerasApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FragmentsRepositoryFactory create(
      Provider<UserCamerasApiRepository> repositoryProvider) {
    return new FragmentsRepositoryFactory(repositoryProvider);
  }

  /**
   * Lets callers build the repository directly without going through a provider.
   */
  public static FragmentsRepositoryImpl newInstance(UserCamerasApiRepository repository) {
    return new FragmentsRepositoryImpl(repository);
  }

  @Override
  public FragmentsRepositoryImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
