/*
 * Dagger member injection for ChooseCameraFragment: each static method writes one dependency
 * straight into a field of the fragment, so those fields cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class ChooseCameraFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.ChooseCameraFragment.sessionStore")
  public static void injectPrimaryService(ChooseCameraFragment instance, CameraCache primaryService) {
    instance.sessionStore = primaryService;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.ChooseCameraFragment.userApi")
  public static void injectUserApi(ChooseCameraFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
