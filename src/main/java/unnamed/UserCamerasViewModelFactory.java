/*
 * Dagger factory that builds a new BakedFileRepositoryImpl on each get from three dependencies: a
 * camera cache, a user API repository and a user-cameras API repository, each drawn from its own
 * injected provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserApiRepository;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UserCamerasViewModelFactory implements Provider {
    private final Provider<CameraCache> bbProvider;

    private final Provider<UserApiRepository> userApiRepositoryProvider;

    private final Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider;

    public UserCamerasViewModelFactory(
            Provider<CameraCache> bbProvider,
            Provider<UserApiRepository> userApiRepositoryProvider,
            Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        this.bbProvider = bbProvider;
        this.userApiRepositoryProvider = userApiRepositoryProvider;
        this.userCamerasApiRepositoryProvider = userCamerasApiRepositoryProvider;
    }

    /**
     * Static creator for wiring; it only stores the three providers and calls none of them until
     * get.
     */
    public static UserCamerasViewModelFactory create(
            Provider<CameraCache> bbProvider,
            Provider<UserApiRepository> userApiRepositoryProvider,
            Provider<UserCamerasApiRepository> userCamerasApiRepositoryProvider) {
        return new UserCamerasViewModelFactory(bbProvider, userApiRepositoryProvider, userCamerasApiRepositoryProvider);
    }

    /**
     * Lets callers that already hold the three dependencies build the repository without going
     * through providers.
     */
    public static BakedFileRepositoryImpl newInstance(
            CameraCache bb,
            UserApiRepository userApi,
            UserCamerasApiRepository userCamerasApi) {
        return new BakedFileRepositoryImpl(bb,
                userApi,
                userCamerasApi);
    }

    @Override
    public BakedFileRepositoryImpl get() {
        // Providers are called in argument order (cache, user API, then user-cameras API), once
        // per get.
        return newInstance(bbProvider.get(),
                userApiRepositoryProvider.get(),
                userCamerasApiRepositoryProvider.get());
    }
}
