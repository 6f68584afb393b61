/*
 * Dagger factory that, despite its name, builds a WebsocketTokenRepositoryImpl from a
 * UserApiRepository taken from the provider on each get.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UserApiUseCaseFactory implements Provider {
  private final Provider<UserApiRepository> repositoryProvider;

  public UserApiUseCaseFactory(Provider<UserApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UserApiUseCaseFactory create(Provider<UserApiRepository> repositoryProvider) {
    return new UserApiUseCaseFactory(repositoryProvider);
  }

  public static WebsocketTokenRepositoryImpl newInstance(UserApiRepository repository) {
    return new WebsocketTokenRepositoryImpl(repository);
  }

  @Override
  public WebsocketTokenRepositoryImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
