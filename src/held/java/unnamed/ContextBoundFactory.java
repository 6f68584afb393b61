/*
 * Dagger provider that builds a new AppPreferences on each get, pulling the Context from the
 * injected provider every time; newInstance builds one directly from a given Context.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ContextBoundFactory implements Provider<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextBoundFactory create(Provider<Context> contextProvider) {
    return new ContextBoundFactory(contextProvider);
  }

  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }
}
