/*
 * A Dagger-generated provider of TownSource2. Each get obtains a TownSource and a HouseApi and
 * passes them to TownSourceModule.provideTownSource, and checkNotNullFromProvides rejects a null
 * result. Nothing is cached, so every get calls the module again.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvidedServiceFactory implements Provider {
  private final TownSourceModule module;

  private final Provider<TownSource> firstProvider;

  private final Provider<HouseApi> secondProvider;

  /**
   * Only stores the module and the providers; none of the providers is called before get.
   */
  public ProvidedServiceFactory(TownSourceModule module, Provider<TownSource> firstProvider,
                                       Provider<HouseApi> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ProvidedServiceFactory create(TownSourceModule module,
      Provider<TownSource> firstProvider, Provider<HouseApi> secondProvider) {
    return new ProvidedServiceFactory(module, firstProvider, secondProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance; its result goes through
   * Preconditions.checkNotNullFromProvides before return.
   */
  public static TownSource2 proxyProvide(TownSourceModule instance, TownSource source, HouseApi api) {
    // The module method's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTownSource(source, api));
  }

  @Override
  public TownSource2 get() {
    return proxyProvide(module, firstProvider.get(), secondProvider.get());
  }
}
