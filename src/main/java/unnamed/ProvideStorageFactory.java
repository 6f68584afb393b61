/*
 * Dagger factory for HouseIdPreferences: get resolves the Context provider and passes that Context
 * to the module's provideContextHelper.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvideStorageFactory implements Provider<HouseIdPreferences> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public ProvideStorageFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HouseIdPreferences get() {
    return provideStorage(module, contextProvider.get());
  }

  public static ProvideStorageFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new ProvideStorageFactory(module, contextProvider);
  }

  public static HouseIdPreferences provideStorage(DatabaseModule instance, Context context) {
    // A null from provideContextHelper raises a NullPointerException instead of being handed on,
    // and each call invokes the module again rather than reusing an earlier result.
    return Preconditions.checkNotNullFromProvides(instance.provideContextHelper(context));
  }
}
