/*
 * Dagger provider that builds a new PermanentPreferences on every get call, using the Context its
 * injected provider yields. The static create and createInstance methods let generated code build
 * the factory or the object directly.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AppContextProviderFactory implements Provider<PermanentPreferences> {
  private final Provider<Context> contextProvider;

  public AppContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PermanentPreferences get() {
    return createInstance(contextProvider.get());
  }

  public static AppContextProviderFactory create(Provider<Context> contextProvider) {
    return new AppContextProviderFactory(contextProvider);
  }

  public static PermanentPreferences createInstance(Context context) {
    return new PermanentPreferences(context);
  }
}
