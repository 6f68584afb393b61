/*
 * Dagger member injectors that assign an AuthService, a BiometricUtils and a Gson directly into
 * the matching fields of an AuthFragment.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.screens.auth.AuthFragment;

@DaggerGenerated
public final class AuthFragmentInjector {
  /**
   * Each InjectedFieldSignature names the one field its method writes; the method sets only that
   * field and does nothing else.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.auth.AuthFragment.authInteractor")
  public static void injectDependency(AuthFragment instance, AuthService dependency) {
    instance.authInteractor = dependency;
  }

  /**
   * The field named biometricUtils receives the BiometricUtils instance.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.auth.AuthFragment.biometricUtils")
  public static void injectPreferences(AuthFragment instance, BiometricUtils preferences) {
    instance.biometricUtils = preferences;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.auth.AuthFragment.gson")
  public static void injectGson(AuthFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
