/*
 * Dagger factory for CameraPtzApi. get resolves the CamerasService, ResourceProvider2 and
 * CameraCache providers and passes them, through provideService, to the module's
 * providePtzController, whose result must not be null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideServiceFactory implements Provider<CameraPtzApi> {
  private final PtzModule module;

  private final Provider<CamerasService> viewProvider;

  private final Provider<ResourceProvider2> factoryProvider;

  private final Provider<CameraCache> repositoryProvider;

  public ProvideServiceFactory(PtzModule module, Provider<CamerasService> viewProvider,
      Provider<ResourceProvider2> factoryProvider, Provider<CameraCache> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.factoryProvider = factoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CameraPtzApi get() {
    // Each get call resolves all three providers anew and calls the module again, so no instance
    // is kept here.
    return provideService(module, viewProvider.get(), factoryProvider.get(), repositoryProvider.get());
  }

  public static ProvideServiceFactory create(PtzModule module,
      Provider<CamerasService> viewProvider, Provider<ResourceProvider2> factoryProvider,
      Provider<CameraCache> repositoryProvider) {
    return new ProvideServiceFactory(module, viewProvider, factoryProvider, repositoryProvider);
  }

  public static CameraPtzApi provideService(PtzModule instance, CamerasService camerasService, ResourceProvider2 resourceProvider, CameraCache cameraCache) {
    // The static form lets callers supply already-resolved dependencies; a null from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePtzController(camerasService, resourceProvider, cameraCache));
  }
}
