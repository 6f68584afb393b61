/*
 * Static setters that write an AccessByEmailFragment's dependencies straight into its fields: a
 * CameraCache goes into cameraStore and a UsercamerasApi into usercamerasApi.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class AccessByEmailFragmentInjector {
  /**
   * The parameter is named bus, but it is stored as the fragment's cameraStore.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment.cameraStore")
  public static void injectBus(AccessByEmailFragment instance, CameraCache bus) {
    instance.cameraStore = bus;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment.usercamerasApi")
  public static void injectUsercamerasApi(AccessByEmailFragment instance,
      UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }
}
