/*
 * Dagger member injection for QRCodePrepareFragment: the UserApi is written straight into its
 * userApi field, which therefore cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

@DaggerGenerated
public final class QRCodePrepareFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.QRCodePrepareFragment.userApi")
  public static void injectUserApi(QRCodePrepareFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
