/*
 * Dagger-generated field injection for RuleSettingFragment. Each static method writes one supplied
 * dependency straight into the fragment field named in its annotation: a CameraCache into
 * appSettings and a repository into apiRepository, in no required order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import unnamed.CameraCache;

@DaggerGenerated
public final class RuleSettingFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RuleSettingFragment.appSettings")
  public static void injectMainDependency(RuleSettingFragment instance, CameraCache mainDependency) {
    instance.appSettings = mainDependency;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RuleSettingFragment.apiRepository")
  public static void injectRepository(RuleSettingFragment instance,
      UserCamerasApiRepository repository) {
    instance.apiRepository = repository;
  }
}
