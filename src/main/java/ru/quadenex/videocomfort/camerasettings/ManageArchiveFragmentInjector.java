/*
 * One static setter that stores an EnvironmentRepository in a ManageArchiveFragment's
 * baseUrlProvider field; the method is named injectArchiveRepo, yet it only sets that field.
 */
package ru.quadenex.videocomfort.camerasettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import unnamed.EnvironmentRepository;

@DaggerGenerated
public final class ManageArchiveFragmentInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.camerasettings.ManageArchiveFragment.baseUrlProvider")
  public static void injectArchiveRepo(ManageArchiveFragment instance,
      EnvironmentRepository baseUrlProvider) {
    instance.baseUrlProvider = baseUrlProvider;
  }
}
