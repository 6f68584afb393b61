/*
 * Dagger member injection for StartFragment, supplying the CameraCache that the fragment holds in
 * session3.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;

@DaggerGenerated
public final class StartFragmentInjector {
  /**
   * Writes StartFragment.session3 directly; the field must stay non-private.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.StartFragment.session3")
  public static void injectSession(StartFragment instance, CameraCache session) {
    instance.session3 = session;
  }
}
