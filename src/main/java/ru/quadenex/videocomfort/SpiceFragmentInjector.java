/*
 * Writes SpiceFragment's four injected fields, user API, toggle store, database and house-id
 * store, with one static setter per field, and the annotation on each names its target. The fields
 * are package-private, so the setters sit in the same package; BaseFragment's own fields are set
 * by BaseFragmentInjector.
 */
package ru.quadenex.videocomfort;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.api.UserApi;

import ru.quadenex.dmh.data.persistence.DmhDatabase;

import unnamed.HouseIdPreferences;
import unnamed.ToggleStore;

@DaggerGenerated
public final class SpiceFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.SpiceFragment.userApi")
  public static void injectUserApi(SpiceFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.SpiceFragment.loadingState")
  public static void injectLoadingState(SpiceFragment instance, ToggleStore loadingState) {
    instance.loadingState = loadingState;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.SpiceFragment.database")
  public static void injectDatabase(SpiceFragment instance, DmhDatabase database) {
    instance.database = database;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.SpiceFragment.syncManager")
  public static void injectSyncManager(SpiceFragment instance, HouseIdPreferences syncManager) {
    instance.syncManager = syncManager;
  }
}
