/*
 * Static setters that each write one supplied dependency straight into the matching field of a
 * VideoFragment instance, one method per field. Each @InjectedFieldSignature names the exact field
 * its method fills. The class holds no state, and no method reads another's result, so in the code
 * shown the setters can run in any order. The fields must be visible from this package, because
 * they are assigned directly rather than through setters.
 */
package ru.quadenex.videocomfort.screens.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;
import io.swagger.server.api.UsercamerasApi;

import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;

import unnamed.CacheManager;
import unnamed.CameraCache;
import unnamed.CameraEventsInteractor;
import unnamed.CameraImageRequestFactory;
import unnamed.EventCacheStore;
import unnamed.FragmentsInteractor;
import unnamed.GlideImageLoader;
import unnamed.IntentUtils;
import unnamed.LowTrafficModeHandler;
import unnamed.ServiceLocator;
import unnamed.ViewModelFactory;

/**
 * Annotated as Dagger injection support, so its method names and field signatures line up with the
 * fields declared on VideoFragment; renaming or removing a field there means changing the matching
 * setter here too.
 */
@DaggerGenerated
public final class VideoFragmentMembersInjector {

  /**
   * The annotation string must match the fragment's field name exactly, since it identifies which
   * field the setter targets.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.cameraCache")
  public static void injectCameraCache(VideoFragment instance, CameraCache cameraCache) {
    // Assigns with no null check and overwrites any value set earlier, so calling a setter twice
    // keeps only the last dependency.
    instance.cameraCache = cameraCache;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.serviceLocator")
  public static void injectServiceLocator(VideoFragment instance, ServiceLocator serviceLocator) {
    instance.serviceLocator = serviceLocator;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.eventCacheStore")
  public static void injectEventCacheStore(VideoFragment instance, EventCacheStore eventCacheStore) {
    instance.eventCacheStore = eventCacheStore;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.cameraEventsInteractor")
  public static void injectCameraEventsInteractor(VideoFragment instance,
      CameraEventsInteractor cameraEventsInteractor) {
    instance.cameraEventsInteractor = cameraEventsInteractor;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.featureToggleRepository")
  public static void injectFeatureToggleRepository(VideoFragment instance,
      FeatureToggleRepository featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.cacheManager")
  public static void injectCacheManager(VideoFragment instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  /**
   * Same pattern as the other setters: the fragment keeps the exact object passed in.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.fragmentsInteractor")
  public static void injectFragmentsInteractor(VideoFragment instance,
      FragmentsInteractor fragmentsInteractor) {
    instance.fragmentsInteractor = fragmentsInteractor;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.glideImageLoader")
  public static void injectGlideImageLoader(VideoFragment instance, GlideImageLoader glideImageLoader) {
    instance.glideImageLoader = glideImageLoader;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.intentUtils")
  public static void injectIntentUtils(VideoFragment instance, IntentUtils intentUtils) {
    instance.intentUtils = intentUtils;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.lowTrafficModeHandler")
  public static void injectLowTrafficModeHandler(VideoFragment instance,
      LowTrafficModeHandler lowTrafficModeHandler) {
    instance.lowTrafficModeHandler = lowTrafficModeHandler;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.cameraImageRequestFactory")
  public static void injectCameraImageRequestFactory(VideoFragment instance,
      CameraImageRequestFactory cameraImageRequestFactory) {
    instance.cameraImageRequestFactory = cameraImageRequestFactory;
  }

  /**
   * The two server API clients are set separately, so the fragment can receive UserApi and
   * UsercamerasApi from different sources.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.userApi")
  public static void injectUserApi(VideoFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.usercamerasApi")
  public static void injectUsercamerasApi(VideoFragment instance, UsercamerasApi usercamerasApi) {
    instance.usercamerasApi = usercamerasApi;
  }

  /**
   * The view model factory is injected like every other field here, with nothing marking it as
   * needing to go first or last.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.screens.video.VideoFragment.viewModelFactory")
  public static void injectViewModelFactory(VideoFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
