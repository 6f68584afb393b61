/*
 * Dagger provider that builds a new BookmarkRepositoryImpl on every get call from a
 * CameraRepository3 and an ArchiveApi, both taken from their injected providers. The static create
 * and newInstance methods let generated code build the factory or the repository directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MediaFactoryProvider implements Provider<BookmarkRepositoryImpl> {
  private final Provider<CameraRepository3> cameraRepoProvider;

  private final Provider<ArchiveApi> archiveApiProvider;

  public MediaFactoryProvider(
      Provider<CameraRepository3> cameraRepoProvider,
      Provider<ArchiveApi> archiveApiProvider) {
    this.cameraRepoProvider = cameraRepoProvider;
    this.archiveApiProvider = archiveApiProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    // Both providers are queried on every call, so each repository receives whatever instances
    // those providers currently return.
    return newInstance(cameraRepoProvider.get(), archiveApiProvider.get());
  }

  public static MediaFactoryProvider create(
      Provider<CameraRepository3> cameraRepoProvider,
      Provider<ArchiveApi> archiveApiProvider) {
    return new MediaFactoryProvider(cameraRepoProvider, archiveApiProvider);
  }

  public static BookmarkRepositoryImpl newInstance(CameraRepository3 cameraRepo, ArchiveApi archiveApi) {
    return new BookmarkRepositoryImpl(cameraRepo, archiveApi);
  }
}
