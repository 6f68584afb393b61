/*
 * Dagger-generated provider for CompositeMetrics. Each get() reads an EnvironmentRepository from
 * configProvider and passes it to the module method. This class keeps no instance of its own.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositeMetricsFactory implements Provider {
  private final AppModule2 module;

  private final Provider<EnvironmentRepository> configProvider;

  public CompositeMetricsFactory(AppModule2 module,
      Provider<EnvironmentRepository> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static CompositeMetricsFactory create(AppModule2 module,
      Provider<EnvironmentRepository> configProvider) {
    return new CompositeMetricsFactory(module, configProvider);
  }

  public static CompositeMetrics provideMetrics(AppModule2 module,
      EnvironmentRepository config) {
    // checkNotNullFromProvides throws NullPointerException if provideEnvironmentConfigurator
    // returns null, so consumers never receive a null CompositeMetrics.
    return Preconditions.checkNotNullFromProvides(module.provideEnvironmentConfigurator(config));
  }

  @Override
  public CompositeMetrics get() {
    return provideMetrics(module, configProvider.get());
  }
}
