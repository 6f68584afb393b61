/*
 * Dagger-generated member injector for LineCrossingFragment that fills its two injected fields,
 * the Glide image loader and the view model factory, by direct assignment.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.GlideImageLoader;
import ru.quadenex.videocomfort.di.ViewModelFactory;

@DaggerGenerated
public final class LineCrossingFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment.imageLoader")
  public static void injectImageLoader(LineCrossingFragment instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The app's ViewModelFactory is stored in a field typed as ViewModelProvider.Factory, so the
   * fragment depends only on that interface.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment.viewModelFactory")
  public static void injectViewModelFactory(LineCrossingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
