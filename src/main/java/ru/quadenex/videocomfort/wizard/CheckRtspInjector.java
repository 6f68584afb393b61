/*
 * Dagger member injector that fills two fields of a CheckRtspFragment: the FileDownloader goes
 * into cameraRepository and the UserApi into userApi, each by direct field assignment from this
 * package.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import unnamed.FileDownloader;

@DaggerGenerated
public final class CheckRtspInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.CheckRtspFragment.cameraRepository")
  public static void injectHelper(CheckRtspFragment instance, FileDownloader helper) {
    instance.cameraRepository = helper;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.CheckRtspFragment.userApi")
  public static void injectUserApi(CheckRtspFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
