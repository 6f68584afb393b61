/*
 * Static setters that put a MemoryCardFragment's two dependencies into its fields: a CameraCache
 * into appSettings and a UsercamerasApi into camerasApi.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class MemoryCardFragmentInjector {
  /**
   * The CameraCache argument is stored in the field called appSettings.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.MemoryCardFragment.appSettings")
  public static void injectBus(MemoryCardFragment instance, CameraCache appSettings) {
    instance.appSettings = appSettings;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.MemoryCardFragment.camerasApi")
  public static void injectUsercamerasApi(MemoryCardFragment instance, UsercamerasApi camerasApi) {
    instance.camerasApi = camerasApi;
  }
}
