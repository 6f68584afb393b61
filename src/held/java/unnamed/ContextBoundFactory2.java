/*
 * Provider that builds a new ContextSettings from the Context given by its Context provider on
 * every get call. create wraps a Context provider in this class, and newInstance builds
 * ContextSettings directly from a Context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ContextBoundFactory2 implements Provider {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextSettings get() {
    return newInstance(contextProvider.get());
  }

  public static ContextBoundFactory2 create(Provider<Context> contextProvider) {
    return new ContextBoundFactory2(contextProvider);
  }

  public static ContextSettings newInstance(Context context) {
    return new ContextSettings(context);
  }
}
