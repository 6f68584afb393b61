/*
 * Dagger provider that builds a UserApiRepositoryImpl from a UserApi. create wraps a provider, and
 * newInstance builds directly from a UserApi already in hand.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.UserApi;

import javax.inject.Provider;

@DaggerGenerated
public final class UserApiRepositoryImpl_Factory implements Provider<UserApiRepositoryImpl> {
  private final Provider<UserApi> userApiProvider;

  public UserApiRepositoryImpl_Factory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserApiRepositoryImpl get() {
    // Each get() makes a new repository and asks userApiProvider for its UserApi again at that
    // moment.
    return newInstance(userApiProvider.get());
  }

  public static UserApiRepositoryImpl_Factory create(Provider<UserApi> userApiProvider) {
    return new UserApiRepositoryImpl_Factory(userApiProvider);
  }

  public static UserApiRepositoryImpl newInstance(UserApi userApi) {
    return new UserApiRepositoryImpl(userApi);
  }
}
