/*
 * Dagger provider that builds a new CameraBroadcastReceiver on each get, taking a CameraCache from
 * the injected provider at that moment. create and newInstance are static entry points for
 * building the factory or the receiver directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;

@DaggerGenerated
public final class CameraBroadcastReceiverFactory implements Provider<CameraBroadcastReceiver> {
  private final Provider<CameraCache> dependencyProvider;

  public CameraBroadcastReceiverFactory(Provider<CameraCache> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CameraBroadcastReceiver get() {
    return newInstance(dependencyProvider.get());
  }

  public static CameraBroadcastReceiverFactory create(Provider<CameraCache> dependencyProvider) {
    return new CameraBroadcastReceiverFactory(dependencyProvider);
  }

  public static CameraBroadcastReceiver newInstance(CameraCache dependency) {
    return new CameraBroadcastReceiver(dependency);
  }
}
