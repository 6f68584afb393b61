/*
 * Dagger member injection for SearchByQRCodeFragment: each static method writes one dependency (a
 * camera repository, a Gson instance and a cameras API) straight into a fragment field, so those
 * fields cannot be private.
 */
package ru.quadenex.videocomfort.wizard;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UsercamerasApi;

import unnamed.CameraRepository;

@DaggerGenerated
public final class SearchByQRCodeFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment.attachRepository")
  public static void injectSearchService(SearchByQRCodeFragment instance,
      CameraRepository searchService) {
    instance.attachRepository = searchService;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment.gson")
  public static void injectGson(SearchByQRCodeFragment instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.wizard.SearchByQRCodeFragment.usercamerasApi3")
  public static void injectUsercamerasApi(SearchByQRCodeFragment instance,
      UsercamerasApi usercamerasApi) {
    instance.usercamerasApi3 = usercamerasApi;
  }
}
