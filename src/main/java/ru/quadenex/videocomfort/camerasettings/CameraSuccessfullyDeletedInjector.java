/*
 * A single static setter that puts the given ServiceLocator into a
 * CameraSuccessfullyDeletedFragment's cameraProvider field; the parameter name store does not
 * match the field it fills.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.ServiceLocator;

@DaggerGenerated
public final class CameraSuccessfullyDeletedInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.CameraSuccessfullyDeletedFragment.cameraProvider")
  public static void injectStore(CameraSuccessfullyDeletedFragment instance,
      ServiceLocator store) {
    instance.cameraProvider = store;
  }
}
