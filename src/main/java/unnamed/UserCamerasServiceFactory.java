/*
 * Dagger factory that supplies a CamerasService by calling the PtzModule's providePtzRepository
 * with a UserCamerasApiRepository fetched from the injected provider. It caches nothing: each get
 * asks the provider and the module again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UserCamerasServiceFactory implements Provider {
    private final PtzModule module;

    private final Provider<UserCamerasApiRepository> repositoryProvider;

    public UserCamerasServiceFactory(
            PtzModule module,
            Provider<UserCamerasApiRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static UserCamerasServiceFactory create(
            PtzModule module,
            Provider<UserCamerasApiRepository> repositoryProvider) {
        return new UserCamerasServiceFactory(module, repositoryProvider);
    }

    /**
     * Asks the module for the repository and passes it through Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static CamerasService proxyProvideUserCamerasService(PtzModule instance,
                                                               UserCamerasApiRepository repository) {
        // The value checked is the module's return, not the repository argument; a null from the
        // module ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePtzRepository(repository));
    }

    @Override
    public CamerasService get() {
        return proxyProvideUserCamerasService(module, repositoryProvider.get());
    }
}
