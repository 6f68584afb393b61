/*
 * Supplies CameraPositionViewModel instances. get takes a CameraPtzApi and a ResourceProvider2
 * from the two providers and passes them to newInstance, which calls the view model constructor.
 * create is the static way to build this factory from the two providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionViewModel;

@DaggerGenerated
public final class CameraPositionViewModelFactory implements Provider {
  private final Provider<CameraPtzApi> cameraRepository;

  private final Provider<ResourceProvider2> positionSettings;

  public CameraPositionViewModelFactory(Provider<CameraPtzApi> cameraRepository,
      Provider<ResourceProvider2> positionSettings) {
    this.cameraRepository = cameraRepository;
    this.positionSettings = positionSettings;
  }

  /**
   * Each call resolves both providers again and returns a new view model; nothing is cached in
   * this class.
   */
  @Override
  public CameraPositionViewModel get() {
    return newInstance(cameraRepository.get(), positionSettings.get());
  }

  public static CameraPositionViewModelFactory create(Provider<CameraPtzApi> cameraRepository,
      Provider<ResourceProvider2> positionSettings) {
    return new CameraPositionViewModelFactory(cameraRepository, positionSettings);
  }

  public static CameraPositionViewModel newInstance(CameraPtzApi cameraRepository,
      ResourceProvider2 positionSettings) {
    return new CameraPositionViewModel(cameraRepository, positionSettings);
  }
}
