/*
 * Dagger member injection for WiFiFragment: the DialogUtils is written straight into its
 * dialogUtils field, which therefore cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.utility.DialogUtils;

@DaggerGenerated
public final class WiFiFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.WiFiFragment.dialogUtils")
  public static void injectDialogUtils(WiFiFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
