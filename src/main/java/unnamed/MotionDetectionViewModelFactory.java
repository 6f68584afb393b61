/*
 * Dagger factory that makes a new MotionDetectionViewModel on each get() from the current values
 * of three providers. create wraps the providers, and newInstance builds the view model from
 * values already resolved, so it can be used without any provider.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionViewModel;

@DaggerGenerated
public final class MotionDetectionViewModelFactory implements Provider {
  private final Provider<SensorSettingsInteractor> repositoryProvider;

  private final Provider<CameraImageRequestFactory> settingsProvider;

  private final Provider<Gson> gsonProvider;

  public MotionDetectionViewModelFactory(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraImageRequestFactory> settingsProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MotionDetectionViewModel get() {
    // The value from settingsProvider is the CameraImageRequestFactory that newInstance passes as
    // the screenshotInteractor argument.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), gsonProvider.get());
  }

  public static MotionDetectionViewModelFactory create(
      Provider<SensorSettingsInteractor> repositoryProvider,
      Provider<CameraImageRequestFactory> settingsProvider,
      Provider<Gson> gsonProvider) {
    return new MotionDetectionViewModelFactory(repositoryProvider, settingsProvider, gsonProvider);
  }

  public static MotionDetectionViewModel newInstance(SensorSettingsInteractor sensorSettingsInteractor,
      CameraImageRequestFactory screenshotInteractor, Gson gson) {
    // The arguments reach the constructor in the same order: interactor, image request factory,
    // Gson.
    return new MotionDetectionViewModel(sensorSettingsInteractor, screenshotInteractor, gson);
  }
}
