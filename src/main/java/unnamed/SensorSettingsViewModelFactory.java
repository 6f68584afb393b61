/*
 * Dagger factory for the sensor settings view model. get fetches a SensorSettingsInteractor and a
 * CameraRepository from their providers and passes them to newInstance, which builds a new
 * SensorSettingsViewModel on each call. create wraps the two providers in a factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.settings.sensor.SensorSettingsViewModel;

@DaggerGenerated
public final class SensorSettingsViewModelFactory implements Provider {
  private final Provider<SensorSettingsInteractor> repositoryProvider;

  private final Provider<CameraRepository> storeProvider;

  public SensorSettingsViewModelFactory(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraRepository> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public SensorSettingsViewModel get() {
    // The interactor comes from repositoryProvider and the camera repository from storeProvider,
    // in that order.
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static SensorSettingsViewModelFactory create(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraRepository> storeProvider) {
    return new SensorSettingsViewModelFactory(repositoryProvider, storeProvider);
  }

  public static SensorSettingsViewModel newInstance(
      SensorSettingsInteractor repository, CameraRepository store) {
    return new SensorSettingsViewModel(repository, store);
  }
}
