/*
 * Supplies CamerasGroupViewModel instances built from a CameraCache and a CameraGroupRepository.
 * get resolves both providers and hands the values to newInstance, and create builds this factory
 * from the two providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel;

@DaggerGenerated
public final class CamerasGroupViewModelFactory implements Provider {
  private final Provider<CameraCache> camerasRepository;

  private final Provider<CameraGroupRepository> groupRepository;

  public CamerasGroupViewModelFactory(Provider<CameraCache> camerasRepository,
      Provider<CameraGroupRepository> groupRepository) {
    this.camerasRepository = camerasRepository;
    this.groupRepository = groupRepository;
  }

  /**
   * The arguments are evaluated left to right, so the camera cache provider is resolved before the
   * group repository on every call, and each call returns a new view model.
   */
  @Override
  public CamerasGroupViewModel get() {
    return newInstance(camerasRepository.get(), groupRepository.get());
  }

  public static CamerasGroupViewModelFactory create(Provider<CameraCache> camerasRepository,
      Provider<CameraGroupRepository> groupRepository) {
    return new CamerasGroupViewModelFactory(camerasRepository, groupRepository);
  }

  public static CamerasGroupViewModel newInstance(CameraCache camerasRepository,
      CameraGroupRepository groupRepository) {
    return new CamerasGroupViewModel(camerasRepository, groupRepository);
  }
}
