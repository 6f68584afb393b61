/*
 * Dagger-generated field injection for RulesOfWorkFragment. Each of the four static methods writes
 * one supplied object into the fragment field named in its InjectedFieldSignature annotation. They
 * share no state and can be called in any order.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserCamerasApiRepository;

import ru.quadenex.videocomfort.utility.DialogUtils;

import unnamed.GeoHelper;
import unnamed.PermissionHelper2;

@DaggerGenerated
public final class RulesOfWorkFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment.dialogUtils")
  public static void injectDialogUtils(RulesOfWorkFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  /**
   * The method name does not name the target; the annotation ties it to zoneRuleStore, which
   * receives a GeoHelper.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment.zoneRuleStore")
  public static void injectMainDependency(RulesOfWorkFragment instance, GeoHelper mainDependency) {
    instance.zoneRuleStore = mainDependency;
  }

  /**
   * Likewise fills permissionChecker with a PermissionHelper2, assigned as given with no check.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment.permissionChecker")
  public static void injectSecondaryDependency(RulesOfWorkFragment instance,
      PermissionHelper2 secondaryDependency) {
    instance.permissionChecker = secondaryDependency;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment.apiRepository")
  public static void injectRepository(RulesOfWorkFragment instance,
      UserCamerasApiRepository repository) {
    instance.apiRepository = repository;
  }
}
