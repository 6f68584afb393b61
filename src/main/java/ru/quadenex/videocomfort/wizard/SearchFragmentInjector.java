/*
 * Dagger member injection for SearchFragment: each static method writes one dependency straight
 * into a fragment field, so those fields cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraCache;
import unnamed.CameraRepository;

@DaggerGenerated
public final class SearchFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchFragment.session2")
  public static void injectSession(SearchFragment instance, CameraCache session) {
    instance.session2 = session;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchFragment.cameraRepository")
  public static void injectSearchService(SearchFragment instance, CameraRepository searchService) {
    instance.cameraRepository = searchService;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchFragment.usercamerasApi")
  public static void injectUsercamerasApi(SearchFragment instance, UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }
}
