/*
 * Dagger factory for the DoorKeyApi produced by KeysModule.provideKeysStore. get() resolves the
 * repository, resource provider, house API and house id preferences anew on each call and passes
 * them, with the module, to provideService, which throws if the module returns null. The
 * constructor and create only store their arguments.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class MotionFactory implements Provider {
  private final KeysModule module;

  private final Provider<KeysRepository> runnerProvider;

  private final Provider<ResourceProvider2> gatewayProvider;

  private final Provider<HouseApi> storeProvider;

  private final Provider<HouseIdPreferences> clientProvider;

  public MotionFactory(
      KeysModule module,
      Provider<KeysRepository> runnerProvider,
      Provider<ResourceProvider2> gatewayProvider,
      Provider<HouseApi> storeProvider,
      Provider<HouseIdPreferences> clientProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public DoorKeyApi get() {
    // Providers are read in the order runner, gateway, store, client, which matches the parameter
    // order of provideKeysStore.
    return provideService(module, runnerProvider.get(), gatewayProvider.get(), storeProvider.get(), clientProvider.get());
  }

  public static MotionFactory create(KeysModule module,
      Provider<KeysRepository> runnerProvider,
      Provider<ResourceProvider2> gatewayProvider,
      Provider<HouseApi> storeProvider,
      Provider<HouseIdPreferences> clientProvider) {
    return new MotionFactory(module, runnerProvider, gatewayProvider, storeProvider, clientProvider);
  }

  public static DoorKeyApi provideService(KeysModule instance,
      KeysRepository runner, ResourceProvider2 gateway, HouseApi store, HouseIdPreferences client) {
    // checkNotNullFromProvides turns a null from provideKeysStore into a NullPointerException
    // instead of returning a null DoorKeyApi.
    return Preconditions.checkNotNullFromProvides(instance.provideKeysStore(runner, gateway, store, client));
  }
}
