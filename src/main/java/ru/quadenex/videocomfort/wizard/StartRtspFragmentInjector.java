/*
 * Dagger member injection for StartRtspFragment, supplying the CameraCache that the fragment holds
 * in session4.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;

@DaggerGenerated
public final class StartRtspFragmentInjector {
  /**
   * Writes StartRtspFragment.session4 directly; the field must stay non-private.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.StartRtspFragment.session4")
  public static void injectSession(StartRtspFragment instance, CameraCache session) {
    instance.session4 = session;
  }
}
