/*
 * Supplies SensorSettingsFactory instances built from the SensorSettingsSource returned by its
 * provider. get resolves that provider on every call and passes the result to newInstance, and
 * create builds this provider from the source provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory;

@DaggerGenerated
public final class SensorSettingsFactoryProvider implements Provider {
  private final Provider<SensorSettingsSource> sensorSettingsSource;

  public SensorSettingsFactoryProvider(Provider<SensorSettingsSource> sensorSettingsSource) {
    this.sensorSettingsSource = sensorSettingsSource;
  }

  /**
   * Returns a new SensorSettingsFactory on every call; nothing is cached in this class.
   */
  @Override
  public SensorSettingsFactory get() {
    return newInstance(sensorSettingsSource.get());
  }

  public static SensorSettingsFactoryProvider create(
      Provider<SensorSettingsSource> sensorSettingsSource) {
    return new SensorSettingsFactoryProvider(sensorSettingsSource);
  }

  public static SensorSettingsFactory newInstance(SensorSettingsSource sensorSettingsSource) {
    return new SensorSettingsFactory(sensorSettingsSource);
  }
}
