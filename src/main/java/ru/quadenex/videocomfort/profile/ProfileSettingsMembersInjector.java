/*
 * Dagger member injection for ProfileSettingsFragment: two independent static setters place a
 * UserProfileProvider and a UserApiRepository into the fragment's package-visible fields.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserApiRepository;

import unnamed.UserProfileProvider;

@DaggerGenerated
public final class ProfileSettingsMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileSettingsFragment.userProfileRepository")
  public static void injectSettingsStore(ProfileSettingsFragment instance,
      UserProfileProvider settingsStore) {
    // The parameter is named settingsStore, but it fills userProfileRepository, as the annotation
    // records.
    instance.userProfileRepository = settingsStore;
  }

  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.ProfileSettingsFragment.userApiRepository")
  public static void injectUserApiRepository(ProfileSettingsFragment instance,
      UserApiRepository userApiRepository) {
    instance.userApiRepository = userApiRepository;
  }
}
