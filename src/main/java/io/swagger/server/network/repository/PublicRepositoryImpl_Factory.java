/*
 * Dagger provider that builds a new PublicRepositoryImpl on every get() call, passing it a
 * PublicApi taken from the wrapped provider.
 */
package io.swagger.server.network.repository;

import dagger.internal.DaggerGenerated;

import io.swagger.server.rxapi.PublicApi;

import javax.inject.Provider;

@DaggerGenerated
public final class PublicRepositoryImpl_Factory implements Provider<PublicRepositoryImpl> {
  private final Provider<PublicApi> apiProvider;

  public PublicRepositoryImpl_Factory(Provider<PublicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PublicRepositoryImpl get() {
    // The api provider is asked again on each call, so whether repositories share one PublicApi
    // depends on that provider's scope.
    return newInstance(apiProvider.get());
  }

  public static PublicRepositoryImpl_Factory create(Provider<PublicApi> apiProvider) {
    return new PublicRepositoryImpl_Factory(apiProvider);
  }

  public static PublicRepositoryImpl newInstance(PublicApi api) {
    return new PublicRepositoryImpl(api);
  }
}
