/*
 * Dagger member injection for EnterIpDialog: the supplied UserGroupRepository is assigned directly
 * to the dialog's userGroupRepository field, so that field must be visible from this package.
 */
package ru.quadenex.videocomfort.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import io.swagger.server.network.repository.UserGroupRepository;

@DaggerGenerated
public final class EnterIpDialogMembersInjector {
  @InjectedFieldSignature("ru.quadenex.videocomfort.profile.EnterIpDialog.userGroupRepository")
  public static void injectRepository(EnterIpDialog instance, UserGroupRepository repository) {
    instance.userGroupRepository = repository;
  }
}
