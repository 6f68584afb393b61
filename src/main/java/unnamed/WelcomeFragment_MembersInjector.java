/*
 * Field injector used by Dagger for WelcomeFragment. Each static method assigns one dependency
 * directly to the field named in its InjectedFieldSignature. The methods share no state and need
 * no particular order, and each writes only its own field on the given instance.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.welcome.WelcomeFragment;

@DaggerGenerated
public final class WelcomeFragment_MembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.WelcomeFragment.appConfig")
  public static void injectAppConfig(WelcomeFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.WelcomeFragment.authInteractor")
  public static void injectAuthInteractor(WelcomeFragment instance, AuthService authInteractor) {
    instance.authInteractor = authInteractor;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.welcome.WelcomeFragment.interactor")
  public static void injectInteractor(WelcomeFragment instance, EnvironmentRepository interactor) {
    instance.interactor = interactor;
  }
}
