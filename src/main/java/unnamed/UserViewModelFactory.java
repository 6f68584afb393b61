/*
 * Dagger factory that builds a UserDataRepository, despite its class name, from a
 * UserApiRepository provider and a CameraCache provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UserViewModelFactory implements Provider<UserDataRepository> {
    private final Provider<UserApiRepository> userRepositoryProvider;

    private final Provider<CameraCache> sessionProvider;

    public UserViewModelFactory(Provider<UserApiRepository> userRepositoryProvider,
        Provider<CameraCache> sessionProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public UserDataRepository get() {
        // Both providers are queried on every call, so each call may yield a new repository,
        // depending on the providers given.
        return newInstance(userRepositoryProvider.get(), sessionProvider.get());
    }

    public static UserViewModelFactory create(
        Provider<UserApiRepository> userRepositoryProvider,
        Provider<CameraCache> sessionProvider) {
        return new UserViewModelFactory(userRepositoryProvider, sessionProvider);
    }

    /**
     * Builds the repository from ready-made instances. The argument order matches the
     * UserDataRepository constructor.
     */
    public static UserDataRepository newInstance(UserApiRepository userRepository,
        CameraCache session) {
        return new UserDataRepository(userRepository, session);
    }
}
