/*
 * Dagger-generated provider that builds a HouseInteractor on each get call. It asks its HouseApi
 * provider for an instance and passes that instance to HouseModule.provideHouseInteractor.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvidesFactory implements Provider<HouseInteractor> {
  private final HouseModule module;

  private final Provider<HouseApi> houseApiProvider;

  public ProvidesFactory(HouseModule module, Provider<HouseApi> houseApiProvider) {
    this.module = module;
    this.houseApiProvider = houseApiProvider;
  }

  @Override
  public HouseInteractor get() {
    return provide(module, houseApiProvider.get());
  }

  public static ProvidesFactory create(HouseModule module, Provider<HouseApi> houseApiProvider) {
    return new ProvidesFactory(module, houseApiProvider);
  }

  public static HouseInteractor provide(HouseModule instance, HouseApi houseApi) {
    // checkNotNullFromProvides throws if the module method returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseInteractor(houseApi));
  }
}
