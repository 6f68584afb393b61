/*
 * One static setter per @Inject field of MainActivity, fourteen in all, each assigning its
 * argument directly to that field. The fields are package-private, so these setters in the same
 * package can write them without reflection. Each @InjectedFieldSignature names the field its
 * method fills. None of the setters check for null, so a null argument is stored as is and
 * surfaces only when MainActivity first uses the field.
 */
package ru.quadenex.videocomfort.activity.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.reactivex.subjects.PublishSubject;
import io.swagger.server.api.UserApi;

import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver;
import ru.quadenex.videocomfort.utility.DialogUtils;

import unnamed.CacheManager;
import unnamed.CameraCache;
import unnamed.EventCacheStore;
import unnamed.KeyedCache;
import unnamed.ToggleController;
import unnamed.ToggleStore;
import unnamed.VersionedStore;
import unnamed.WebSocketHandler;

@DaggerGenerated
public final class MainActivityMembersInjector {
  /**
   * MainActivity reads this field while handling saved state in onCreate and during routing, so it
   * must be set before onCreate's body runs.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.sessionManager")
  public static void injectSessionManager(MainActivity instance, CameraCache sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.cameraReceiver")
  public static void injectCameraReceiver(MainActivity instance,
      CameraBroadcastReceiver cameraReceiver) {
    instance.cameraReceiver = cameraReceiver;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.dialogUtils")
  public static void injectDialogUtils(MainActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.appInitializer")
  public static void injectAppInitializer(MainActivity instance, EventCacheStore appInitializer) {
    instance.appInitializer = appInitializer;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.analyticsTracker")
  public static void injectAnalyticsTracker(MainActivity instance, CacheManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.broadcastManager")
  public static void injectBroadcastManager(MainActivity instance,
      LocalBroadcastManager broadcastManager) {
    instance.broadcastManager = broadcastManager;
  }

  /**
   * The subscription in onStart sees only the errors published to this exact subject instance.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.errorSubject")
  public static void injectErrorSubject(MainActivity instance,
      PublishSubject<Throwable> errorSubject) {
    instance.errorSubject = errorSubject;
  }

  /**
   * The same store must be passed here that StartupHelper later checks, or the permission check in
   * routing reads a different state.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.permissionState")
  public static void injectPermissionState(MainActivity instance, VersionedStore permissionState) {
    instance.permissionState = permissionState;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.startupTasks")
  public static void injectStartupTasks(MainActivity instance, KeyedCache startupTasks) {
    instance.startupTasks = startupTasks;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.accountManager")
  public static void injectAccountManager(MainActivity instance, ToggleController accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.userApi")
  public static void injectUserApi(MainActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.locationSettings")
  public static void injectLocationSettings(MainActivity instance, ToggleStore locationSettings) {
    instance.locationSettings = locationSettings;
  }

  /**
   * Needs to be set before onCreate builds MainViewModel through ViewModelProviders, which uses
   * this factory.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.viewModelFactory")
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Used in onResume and onPause to connect and disconnect the websocket.
   */
  @InjectedFieldSignature("ru.quadenex.videocomfort.activity.main.MainActivity.streamController")
  public static void injectStreamController(MainActivity instance,
      WebSocketHandler streamController) {
    instance.streamController = streamController;
  }
}
