/*
 * Dagger provider for UserApi that passes an ApiClient from its provider to the module's
 * provideUserApi method. A null result from the module is rejected with a NullPointerException
 * instead of being returned. The static create and provideUserApi methods let generated code use
 * the factory or the module call directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.swagger.server.ApiClient;
import io.swagger.server.rxapi.UserApi;

import javax.inject.Provider;

@DaggerGenerated
public final class UserApiProviderFactory implements Provider<UserApi> {
  private final ApiServiceModule2 module;

  private final Provider<ApiClient> apiClientProvider;

  public UserApiProviderFactory(
      ApiServiceModule2 module, Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public UserApi get() {
    // The module is fixed at construction, while the ApiClient is fetched anew on every call.
    return provideUserApi(module, apiClientProvider.get());
  }

  public static UserApiProviderFactory create(
      ApiServiceModule2 module, Provider<ApiClient> apiClientProvider) {
    return new UserApiProviderFactory(module, apiClientProvider);
  }

  public static UserApi provideUserApi(ApiServiceModule2 instance, ApiClient apiClient) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(apiClient));
  }
}
