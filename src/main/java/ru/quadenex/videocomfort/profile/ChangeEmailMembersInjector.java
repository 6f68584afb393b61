/*
 * Dagger member injection for ChangeEmailFragment: two independent static setters write a
 * CameraCache and a UserApi directly into fields of the fragment, one assignment each, in no
 * required order.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class ChangeEmailMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ChangeEmailFragment.profileStore")
  public static void injectSession(ChangeEmailFragment instance, CameraCache session) {
    // The CameraCache fills profileStore, the field named in the annotation above.
    instance.profileStore = session;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ChangeEmailFragment.userApi")
  public static void injectUserApi(ChangeEmailFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
