/*
 * Dagger member injection for ProfileBaseFragment: six independent static methods each assign one
 * supplied dependency to a field of the fragment. These are a ResultSource, a BiometricController,
 * BiometricUtils, a CameraCache, HouseIdPreferences and a ToggleStore. In every method the field
 * written is the one named in the @InjectedFieldSignature string, not the one suggested by the
 * parameter or method name.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController;

import unnamed.BiometricUtils;
import unnamed.CameraCache;
import unnamed.HouseIdPreferences;
import unnamed.ResultSource;
import unnamed.ToggleStore;

@DaggerGenerated
public final class ProfileBaseMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.userInfoProvider")
  public static void injectNavigator(ProfileBaseFragment instance, ResultSource navigator) {
    // The ResultSource goes into userInfoProvider.
    instance.userInfoProvider = navigator;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.biometricController")
  public static void injectBiometricController(ProfileBaseFragment instance,
      BiometricController biometricController) {
    instance.biometricController = biometricController;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.biometricUtils")
  public static void injectSettings(ProfileBaseFragment instance, BiometricUtils settings) {
    instance.biometricUtils = settings;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.profileStorage")
  public static void injectSession(ProfileBaseFragment instance, CameraCache session) {
    // The CameraCache goes into profileStorage.
    instance.profileStorage = session;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.appPreferences")
  public static void injectDialogs(ProfileBaseFragment instance, HouseIdPreferences dialogs) {
    // HouseIdPreferences goes into appPreferences.
    instance.appPreferences = dialogs;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileBaseFragment.biometricPreferences")
  public static void injectProfileRepository(ProfileBaseFragment instance,
      ToggleStore profileRepository) {
    // The ToggleStore goes into biometricPreferences.
    instance.biometricPreferences = profileRepository;
  }
}
