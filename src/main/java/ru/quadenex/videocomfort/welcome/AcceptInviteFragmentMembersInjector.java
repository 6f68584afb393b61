/*
 * Dagger-generated static setters that fill the four @Inject fields of AcceptInviteFragment, one
 * method per field. Each method writes its field directly, so those fields must stay non-private
 * and in this package. The @InjectedFieldSignature string names the target field and has to match
 * it if the field is renamed or moved.
 */
package ru.quadenex.videocomfort.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.CameraCache;
import unnamed.KeyedCache;
import unnamed.RefreshSignal;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcceptInviteFragmentMembersInjector {

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.AcceptInviteFragment.userApi")
  public static void injectUserApi(AcceptInviteFragment instance, UserApi userApi) {
    // Plain assignment; whatever the component supplies is stored as is.
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.AcceptInviteFragment.dataCache")
  public static void injectDataCache(AcceptInviteFragment instance, CameraCache dataCache) {
    instance.dataCache = dataCache;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.AcceptInviteFragment.settingsCache")
  public static void injectSettingsCache(AcceptInviteFragment instance, KeyedCache settingsCache) {
    instance.settingsCache = settingsCache;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.AcceptInviteFragment.sessionData")
  public static void injectSessionData(AcceptInviteFragment instance, RefreshSignal sessionData) {
    instance.sessionData = sessionData;
  }
}
