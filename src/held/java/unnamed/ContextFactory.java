/*
 * Dagger provider that returns the module's provideContext result, passed through
 * NullChecks.requireNonNull on each get; the static provideContext does the same for any module
 * passed in.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ContextFactory implements Provider<Context> {
  private final MetricsModule component;

  public ContextFactory(MetricsModule component) {
    this.component = component;
  }

  public static ContextFactory create(MetricsModule component) {
    return new ContextFactory(component);
  }

  public static Context provideContext(MetricsModule instance) {
    return NullChecks.requireNonNull(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(component);
  }
}
