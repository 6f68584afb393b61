/*
 * Dagger helper that assigns a CameraCache to the fragment's cache field; despite the method name,
 * cache is the only field written.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment;

@DaggerGenerated
public final class GapTenantViewMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment.cache")
  public static void injectPresenter(GapTenantViewFragment instance, CameraCache cache) {
    instance.cache = cache;
  }
}
