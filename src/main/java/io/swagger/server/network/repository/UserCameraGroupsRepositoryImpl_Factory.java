/*
 * Dagger provider for UserCameraGroupsRepositoryImpl. get() resolves a UsercameraGroupsApi from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.UsercameraGroupsApi;

import javax.inject.Provider;

@DaggerGenerated
public final class UserCameraGroupsRepositoryImpl_Factory implements Provider<UserCameraGroupsRepositoryImpl> {
  private final Provider<UsercameraGroupsApi> apiProvider;

  public UserCameraGroupsRepositoryImpl_Factory(Provider<UsercameraGroupsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserCameraGroupsRepositoryImpl get() {
    // No caching happens here, so two get() calls return two distinct repository instances.
    return newInstance(apiProvider.get());
  }

  public static UserCameraGroupsRepositoryImpl_Factory create(
      Provider<UsercameraGroupsApi> apiProvider) {
    return new UserCameraGroupsRepositoryImpl_Factory(apiProvider);
  }

  public static UserCameraGroupsRepositoryImpl newInstance(UsercameraGroupsApi api) {
    return new UserCameraGroupsRepositoryImpl(api);
  }
}
