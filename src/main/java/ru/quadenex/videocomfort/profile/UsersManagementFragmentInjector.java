/*
 * Dagger-generated member injector that assigns three injected fields of UsersManagementFragment:
 * the camera groups API, the user group API, and a CameraCache stored as currentUserProvider. Each
 * static method writes one field directly, so those fields cannot be private.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercameraGroupsApi;
import io.swagger.server.api.UseruserGroupApi;

import unnamed.CameraCache;

@DaggerGenerated
public final class UsersManagementFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.UsersManagementFragment.camerasGroupsApi")
  public static void injectCamerasGroupsApi(UsersManagementFragment instance,
      UsercameraGroupsApi camerasGroupsApi) {
    instance.camerasGroupsApi = camerasGroupsApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.UsersManagementFragment.currentUserProvider")
  public static void injectCurrentUserProvider(UsersManagementFragment instance,
      CameraCache currentUserProvider) {
    // The CameraCache instance goes into the field named currentUserProvider.
    instance.currentUserProvider = currentUserProvider;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.UsersManagementFragment.userGroupApi")
  public static void injectUserGroupApi(UsersManagementFragment instance,
      UseruserGroupApi userGroupApi) {
    instance.userGroupApi = userGroupApi;
  }
}
