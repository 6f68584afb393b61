/*
 * Dagger members-injection helper that assigns an IntentUtils to the StartFragment dependency
 * field; the annotation records the injected field's signature.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.screens.start.StartFragment;

@DaggerGenerated
public final class StartFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.start.StartFragment.k")
  public static void injectDependency(StartFragment instance, IntentUtils iIntentUtils) {
    instance.dependency = iIntentUtils;
  }
}
