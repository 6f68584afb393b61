/*
 * Dagger provider that builds a new CameraSettingsLoader on each get. It fetches an
 * AccessControlListWrapper, a CameraSettingsRepository and a UserCamerasApiRepository from their
 * providers at that moment and passes them to the constructor in that order. create and
 * newInstance are static entry points for building the factory or the loader directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import javax.inject.Provider;

import ru.quadenex.videocomfort.model.AccessControlListWrapper;

@DaggerGenerated
public final class UserCamerasPresenterFactory implements Provider<CameraSettingsLoader> {
  private final Provider<AccessControlListWrapper> wrapperProvider;

  private final Provider<CameraSettingsRepository> cameraApiProvider;

  private final Provider<UserCamerasApiRepository> repositoryProvider;

  public UserCamerasPresenterFactory(Provider<AccessControlListWrapper> wrapperProvider,
      Provider<CameraSettingsRepository> cameraApiProvider, Provider<UserCamerasApiRepository> repositoryProvider) {
    this.wrapperProvider = wrapperProvider;
    this.cameraApiProvider = cameraApiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CameraSettingsLoader get() {
    // Each get calls all three providers again, so whether loaders share dependencies depends on
    // how those providers are bound.
    return newInstance(wrapperProvider.get(), cameraApiProvider.get(), repositoryProvider.get());
  }

  public static UserCamerasPresenterFactory create(
      Provider<AccessControlListWrapper> wrapperProvider, Provider<CameraSettingsRepository> cameraApiProvider,
      Provider<UserCamerasApiRepository> repositoryProvider) {
    return new UserCamerasPresenterFactory(wrapperProvider, cameraApiProvider, repositoryProvider);
  }

  public static CameraSettingsLoader newInstance(AccessControlListWrapper wrapper,
      CameraSettingsRepository cameraApi, UserCamerasApiRepository repository) {
    return new CameraSettingsLoader(wrapper, cameraApi, repository);
  }
}
