/*
 * Dagger-generated member injection for SettingsBaseFragment. Each static method takes a fragment
 * and one dependency and writes the dependency straight into the fragment field named by its
 * InjectedFieldSignature annotation. The methods share no state and may run in any order. The
 * generated component calls them when it injects the fragment.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.network.repository.UserCamerasApiRepository;

import unnamed.CameraCache;
import unnamed.LowTrafficModeHandler;
import unnamed.ViewModelFactory;

@DaggerGenerated
public final class SettingsBaseFragmentInjector {
  /**
   * Method and parameter names differ from the target field. The annotation string, not the method
   * name, records which field is filled: here authStore receives a CameraCache.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.authStore")
  public static void injectMainDependency(SettingsBaseFragment instance, CameraCache mainDependency) {
    instance.authStore = mainDependency;
  }

  /**
   * The same holds here: settingsStore receives a LowTrafficModeHandler.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.settingsStore")
  public static void injectSecondaryDependency(SettingsBaseFragment instance,
      LowTrafficModeHandler secondaryDependency) {
    instance.settingsStore = secondaryDependency;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.userApi")
  public static void injectUserApi(SettingsBaseFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.userCamerasRepository")
  public static void injectRepository(SettingsBaseFragment instance,
      UserCamerasApiRepository repository) {
    instance.userCamerasRepository = repository;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.usercamerasApi")
  public static void injectUsercamerasApi(SettingsBaseFragment instance,
      UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }

  /**
   * The value is assigned as given with no null check, so whatever the component supplies ends up
   * in viewModelFactory.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment.viewModelFactory")
  public static void injectTertiaryDependency(SettingsBaseFragment instance,
      ViewModelFactory tertiaryDependency) {
    instance.viewModelFactory = tertiaryDependency;
  }
}
