/*
 * A Dagger provider that builds a LowTrafficModeHandler by calling
 * SchedulerModule.provideScheduler with a CameraCache taken from its own provider. get asks the
 * cache provider on every call and builds through provideInstance, which can also be called
 * directly with a ready cache. create is a static equivalent of the constructor.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProviderFactory implements Provider {

    private final SchedulerModule module;
    private final Provider<CameraCache> cameraCacheProvider;

    public ProviderFactory(SchedulerModule module, Provider<CameraCache> cameraCacheProvider) {
        this.module = module;
        this.cameraCacheProvider = cameraCacheProvider;
    }

    @Override
    public LowTrafficModeHandler get() {
        // Nothing is cached here, so each call runs provideScheduler again with a freshly fetched
        // cache.
        return provideInstance(module, cameraCacheProvider.get());
    }

    public static ProviderFactory create(SchedulerModule module, Provider<CameraCache> cameraCacheProvider) {
        return new ProviderFactory(module, cameraCacheProvider);
    }

    public static LowTrafficModeHandler provideInstance(SchedulerModule module, CameraCache cameraCache) {
        // The handler from provideScheduler passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return Preconditions.checkNotNullFromProvides(module.provideScheduler(cameraCache));
    }
}
