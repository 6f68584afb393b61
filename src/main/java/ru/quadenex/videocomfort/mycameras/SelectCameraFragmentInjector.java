/*
 * Dagger member injector that sets the given CameraCache into SelectCameraFragment's cache field;
 * until it runs, that field keeps its declared default.
 */
package ru.quadenex.videocomfort.mycameras;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.CameraCache;

@DaggerGenerated
public final class SelectCameraFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.mycameras.SelectCameraFragment.cache")
  public static void injectCameraRepository(SelectCameraFragment instance, CameraCache cameraRepository) {
    instance.cache = cameraRepository;
  }
}
