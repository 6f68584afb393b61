/*
 * Dagger provider that makes UserCamerasApiRepositoryImpl instances, each built around a
 * UsercamerasApi drawn from the provider that create or the constructor was given.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.UsercamerasApi;

import javax.inject.Provider;

@DaggerGenerated
public final class UserCamerasApiRepositoryImpl_Factory implements Provider<UserCamerasApiRepositoryImpl> {
  private final Provider<UsercamerasApi> apiProvider;

  public UserCamerasApiRepositoryImpl_Factory(Provider<UsercamerasApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserCamerasApiRepositoryImpl get() {
    // The provider is resolved when get() is called, not when the factory is built, so the api is
    // fetched lazily.
    return newInstance(apiProvider.get());
  }

  public static UserCamerasApiRepositoryImpl_Factory create(Provider<UsercamerasApi> apiProvider) {
    return new UserCamerasApiRepositoryImpl_Factory(apiProvider);
  }

  public static UserCamerasApiRepositoryImpl newInstance(UsercamerasApi api) {
    return new UserCamerasApiRepositoryImpl(api);
  }
}
