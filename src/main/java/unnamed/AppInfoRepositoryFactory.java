/*
 * Dagger factory that builds a new AppInfoRepository on every get, each time drawing a
 * ResourceProvider from the injected provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AppInfoRepositoryFactory implements Provider {
    private final Provider<ResourceProvider> resourceProvider1;

    public AppInfoRepositoryFactory(Provider<ResourceProvider> resourceProvider1) {
        this.resourceProvider1 = resourceProvider1;
    }

    public static AppInfoRepositoryFactory create(Provider<ResourceProvider> resourceProvider1) {
        return new AppInfoRepositoryFactory(resourceProvider1);
    }

    /**
     * Static entry for building the repository without a provider, from a ResourceProvider already
     * in hand.
     */
    public static AppInfoRepository newInstance(ResourceProvider resourceProvider) {
        return new AppInfoRepository(resourceProvider);
    }

    @Override
    public AppInfoRepository get() {
        return newInstance(resourceProvider1.get());
    }
}
