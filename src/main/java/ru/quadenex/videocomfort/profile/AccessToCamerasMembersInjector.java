/*
 * Dagger member injection for AccessToCamerasFragment: the supplied UsercamerasApi is written
 * straight into the camerasApi field, so that field cannot be private.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

@DaggerGenerated
public final class AccessToCamerasMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.AccessToCamerasFragment.camerasApi")
  public static void injectCamerasApi(AccessToCamerasFragment instance,
      UsercamerasApi camerasApi) {
    instance.camerasApi = camerasApi;
  }
}
