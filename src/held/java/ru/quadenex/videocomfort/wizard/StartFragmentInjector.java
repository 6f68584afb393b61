package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;

@DaggerGenerated
public final class StartFragmentInjector {
  /**
   * Writes StartFragment.session directly; the field must stay non-private.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.StartFragment.session")
  public static void injectSession(StartFragment instance, CameraCache session) {
    instance.session = session;
  }
}
