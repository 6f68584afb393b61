/*
 * Static setters that place a CameraNotificationsSettingsFragment's three dependencies directly
 * into its fields: a CameraCache into cameraStore, a UserCamerasApiRepository into repository and
 * a UsercamerasApi into usercamerasApi. Each call only assigns its own field, so the setters can
 * run in any order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import unnamed.CameraCache;

@DaggerGenerated
public final class CameraNotificationsSettingsInjector {
  /**
   * Despite the name injectBus, the value is stored in cameraStore.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment.cameraStore")
  public static void injectBus(CameraNotificationsSettingsFragment instance, CameraCache bus) {
    instance.cameraStore = bus;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment.repository")
  public static void injectRepository(CameraNotificationsSettingsFragment instance,
      UserCamerasApiRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment.usercamerasApi")
  public static void injectUsercamerasApi(CameraNotificationsSettingsFragment instance,
      UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }
}
