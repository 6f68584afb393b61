/*
 * Dagger-generated field injection for SelectLocationFragment, whose single method writes the
 * supplied DialogUtils directly into the fragment's dialogUtils field.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.utility.DialogUtils;

@DaggerGenerated
public final class SelectLocationFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.SelectLocationFragment.dialogUtils")
  public static void injectDialogUtils(SelectLocationFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
