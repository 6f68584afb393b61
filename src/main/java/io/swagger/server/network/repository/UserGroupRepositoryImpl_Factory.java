/*
 * Dagger provider for UserGroupRepositoryImpl. get() pulls a UseruserGroupApi from the wrapped
 * provider and passes it to the repository's constructor through newInstance.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.UseruserGroupApi;

import javax.inject.Provider;

@DaggerGenerated
public final class UserGroupRepositoryImpl_Factory implements Provider<UserGroupRepositoryImpl> {
  private final Provider<UseruserGroupApi> apiProvider;

  public UserGroupRepositoryImpl_Factory(Provider<UseruserGroupApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserGroupRepositoryImpl get() {
    // A fresh repository comes back on every call, and any reuse of the api depends on the wrapped
    // provider.
    return newInstance(apiProvider.get());
  }

  public static UserGroupRepositoryImpl_Factory create(Provider<UseruserGroupApi> apiProvider) {
    return new UserGroupRepositoryImpl_Factory(apiProvider);
  }

  public static UserGroupRepositoryImpl newInstance(UseruserGroupApi api) {
    return new UserGroupRepositoryImpl(api);
  }
}
