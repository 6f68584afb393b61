/*
 * Assigns UserFragment's three injected fields, the UseruserGroupApi, the Gson and the
 * CameraCache, by writing each field directly, one field per static method. The fragment's fields
 * must therefore stay non-private. Each annotation records the fully qualified name of the field
 * its method sets.
 */
package ru.quadenex.videocomfort.screens.user.manage;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.rxapi.UseruserGroupApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class UserFragmentMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.user.manage.UserFragment.userGroupApi")
  public static void injectUserGroupApi(UserFragment instance, UseruserGroupApi userGroupApi) {
    instance.userGroupApi = userGroupApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.user.manage.UserFragment.gson")
  public static void injectGson(UserFragment instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.user.manage.UserFragment.appConfig")
  public static void injectAppConfig(UserFragment instance, CameraCache appConfig) {
    instance.appConfig = appConfig;
  }
}
