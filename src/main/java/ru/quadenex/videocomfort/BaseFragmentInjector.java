/*
 * Assigns BaseFragment's two injected fields, camera receiver and view-model factory, from outside
 * the class; each static method writes one field on the given instance, and its annotation names
 * that field.
 */
package ru.quadenex.videocomfort;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;

@DaggerGenerated
public final class BaseFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.BaseFragment.cameraReceiver")
  public static void injectCameraReceiver(BaseFragment instance,
      CameraBroadcastReceiver cameraReceiver) {
    instance.cameraReceiver = cameraReceiver;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.BaseFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
