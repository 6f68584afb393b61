/*
 * Dagger member injection for RestrictingAccessFragment: the supplied UserGroupRepository is
 * assigned to the fragment's repository field, which read later uses to fetch the IP addresses.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserGroupRepository;

@DaggerGenerated
public final class RestrictingAccessMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.RestrictingAccessFragment.repository")
  public static void injectUserGroupRepository(RestrictingAccessFragment instance,
      UserGroupRepository userGroupRepository) {
    instance.repository = userGroupRepository;
  }
}
