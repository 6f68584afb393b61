/*
 * A Dagger-generated provider that creates a MyCamerasViewModel from five dependencies: a camera
 * cache, file-download, camera and camera-group repositories, and an image request factory. Each
 * get asks every provider in turn and passes the results to newViewModel, which calls the
 * constructor in that same order. The static create and newViewModel let callers build the
 * factory, or a view model from already resolved instances, directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel;

@DaggerGenerated
public final class MyCamerasViewModelFactory implements Provider {
  private final Provider<CameraCache> cameraCacheProvider;

  private final Provider<FileDownloadRepository> fileDownloadRepositoryProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<CameraGroupRepository> cameraGroupRepositoryProvider;

  private final Provider<CameraImageRequestFactory> cameraImageRequestFactoryProvider;

  /**
   * Only stores the providers; none of them is called before get, so the dependencies are resolved
   * lazily.
   */
  public MyCamerasViewModelFactory(
      Provider<CameraCache> cameraCacheProvider,
      Provider<FileDownloadRepository> fileDownloadRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<CameraGroupRepository> cameraGroupRepositoryProvider,
      Provider<CameraImageRequestFactory> cameraImageRequestFactoryProvider) {
    this.cameraCacheProvider = cameraCacheProvider;
    this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.cameraGroupRepositoryProvider = cameraGroupRepositoryProvider;
    this.cameraImageRequestFactoryProvider = cameraImageRequestFactoryProvider;
  }

  public static MyCamerasViewModelFactory create(
      Provider<CameraCache> cameraCacheProvider,
      Provider<FileDownloadRepository> fileDownloadRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<CameraGroupRepository> cameraGroupRepositoryProvider,
      Provider<CameraImageRequestFactory> cameraImageRequestFactoryProvider) {
    return new MyCamerasViewModelFactory(
        cameraCacheProvider,
        fileDownloadRepositoryProvider,
        cameraRepositoryProvider,
        cameraGroupRepositoryProvider,
        cameraImageRequestFactoryProvider);
  }

  /**
   * Takes already resolved instances, so no provider is involved; the argument order mirrors the
   * MyCamerasViewModel constructor.
   */
  public static MyCamerasViewModel newViewModel(
      CameraCache cameraCache,
      FileDownloadRepository fileDownloadRepository,
      CameraRepository cameraRepository,
      CameraGroupRepository cameraGroupRepository,
      CameraImageRequestFactory cameraImageRequestFactory) {
    return new MyCamerasViewModel(
        cameraCache,
        fileDownloadRepository,
        cameraRepository,
        cameraGroupRepository,
        cameraImageRequestFactory);
  }

  @Override
  public MyCamerasViewModel get() {
    // The providers are called in field order on each get, and a new view model is returned every
    // time because nothing is cached here.
    return newViewModel(
        cameraCacheProvider.get(),
        fileDownloadRepositoryProvider.get(),
        cameraRepositoryProvider.get(),
        cameraGroupRepositoryProvider.get(),
        cameraImageRequestFactoryProvider.get());
  }
}
