/*
 * Dagger member injection for QRCodeFragment: the EnvironmentRepository is written straight into
 * the fragment's environmentSettings field, which therefore cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.EnvironmentRepository;

@DaggerGenerated
public final class QRCodeFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.QRCodeFragment.environmentSettings")
  public static void injectEnvironmentSettings(QRCodeFragment instance,
      EnvironmentRepository environmentSettings) {
    instance.environmentSettings = environmentSettings;
  }
}
