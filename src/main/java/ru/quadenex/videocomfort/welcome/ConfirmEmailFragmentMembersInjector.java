/*
 * Dagger-generated setters that assign ConfirmEmailFragment's two @Inject fields directly. The
 * fields must stay visible to this package, and each @InjectedFieldSignature string must keep
 * naming its field.
 */
package ru.quadenex.videocomfort.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.UserProfileProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmEmailFragmentMembersInjector {

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.ConfirmEmailFragment.userApi")
  public static void injectUserApi(ConfirmEmailFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.ConfirmEmailFragment.profileStorage")
  public static void injectProfileStorage(ConfirmEmailFragment instance,
      UserProfileProvider profileStorage) {
    // Stores the provider from which the fragment later reads both cached and loaded profiles.
    instance.profileStorage = profileStorage;
  }
}
