/*
 * One static setter that assigns the supplied CameraCache to a ManageArchiveActivity's cameraCache
 * field, the only dependency set here.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;

@DaggerGenerated
public final class ManageArchiveActivityInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity.cameraCache")
  public static void injectBus(ManageArchiveActivity instance, CameraCache bus) {
    instance.cameraCache = bus;
  }
}
