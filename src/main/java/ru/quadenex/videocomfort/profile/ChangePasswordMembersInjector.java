/*
 * Dagger member injection for ChangePasswordFragment: two independent static setters write a
 * CameraCache and a UserApi directly into package-visible fields, one assignment each, in no
 * required order.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class ChangePasswordMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ChangePasswordFragment.userProvider")
  public static void injectSession(ChangePasswordFragment instance, CameraCache session) {
    // The CameraCache fills userProvider, the field named in the annotation above.
    instance.userProvider = session;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ChangePasswordFragment.userApi")
  public static void injectUserApi(ChangePasswordFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
