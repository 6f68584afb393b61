/*
 * A Dagger-generated provider that builds a new LineCrossingViewModel on every get, using a
 * SensorSettingsInteractor and a CameraImageRequestFactory taken from their providers at that
 * moment. The static create and newViewModel let callers build the factory or the view model
 * directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingViewModel;

@DaggerGenerated
public final class LineCrossingViewModelFactory implements Provider {
  private final Provider<SensorSettingsInteractor> repositoryProvider;

  private final Provider<CameraImageRequestFactory> settingsProvider;

  public LineCrossingViewModelFactory(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraImageRequestFactory> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static LineCrossingViewModelFactory create(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraImageRequestFactory> settingsProvider) {
    return new LineCrossingViewModelFactory(repositoryProvider, settingsProvider);
  }

  public static LineCrossingViewModel newViewModel(
      SensorSettingsInteractor repository, CameraImageRequestFactory settings) {
    return new LineCrossingViewModel(repository, settings);
  }

  @Override
  public LineCrossingViewModel get() {
    // Both providers are queried on every call and no instance is cached here, so any scoping is
    // left to the providers themselves.
    return newViewModel(repositoryProvider.get(), settingsProvider.get());
  }
}
