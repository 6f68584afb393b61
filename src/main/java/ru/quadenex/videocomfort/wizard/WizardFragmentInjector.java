/*
 * Dagger member injection for WizardFragment: each static method writes one dependency straight
 * into a fragment field, so those fields cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.ServiceLocator;

@DaggerGenerated
public final class WizardFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.WizardFragment.session")
  public static void injectNavigator(WizardFragment instance, ServiceLocator navigator) {
    instance.session = navigator;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.WizardFragment.stateManager")
  public static void injectCatalog(WizardFragment instance, DeviceCatalog catalog) {
    instance.stateManager = catalog;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.WizardFragment.wizardState")
  public static void injectState(WizardFragment instance, WizardState state) {
    instance.wizardState = state;
  }
}
