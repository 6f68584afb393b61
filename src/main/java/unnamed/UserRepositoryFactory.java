/*
 * Dagger factory that builds a new FeedbackApiImpl on each get from a UserApiRepository drawn from
 * the injected provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UserRepositoryFactory implements Provider {
    private final Provider<UserApiRepository> repositoryProvider;

    public UserRepositoryFactory(Provider<UserApiRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UserRepositoryFactory create(
            Provider<UserApiRepository> repositoryProvider) {
        return new UserRepositoryFactory(repositoryProvider);
    }

    /**
     * Constructs the implementation directly, with no module method and so no null check on the
     * result.
     */
    public static FeedbackApiImpl proxyProvideFeedbackApi(UserApiRepository repository) {

        return new FeedbackApiImpl(repository);
    }

    @Override
    public FeedbackApiImpl get() {
        return proxyProvideFeedbackApi(repositoryProvider.get());
    }
}
