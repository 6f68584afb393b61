/*
 * Static setters that fill four fields of an InGroupFragment directly: cameraCache with a
 * CameraCache, selectedGroupStore with a CameraGroupRepository, groupsApi with a
 * UsercameraGroupsApi and camerasApi with a UsercamerasApi. Each setter touches only its own
 * field, so call order does not matter.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;
import unnamed.CameraGroupRepository;

@DaggerGenerated
public final class InGroupFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.InGroupFragment.cameraCache")
  public static void injectBus(InGroupFragment instance, CameraCache bus) {
    instance.cameraCache = bus;
  }

  /**
   * The method name mentions a settings store, but the value is a CameraGroupRepository and lands
   * in selectedGroupStore.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.InGroupFragment.selectedGroupStore")
  public static void injectSettingsStore(InGroupFragment instance,
      CameraGroupRepository settingsStore) {
    instance.selectedGroupStore = settingsStore;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.InGroupFragment.groupsApi")
  public static void injectGroupsApi(InGroupFragment instance, UsercameraGroupsApi groupsApi) {
    instance.groupsApi = groupsApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.InGroupFragment.camerasApi")
  public static void injectUsercamerasApi(InGroupFragment instance, UsercamerasApi usercamerasApi) {
    instance.camerasApi = usercamerasApi;
  }
}
