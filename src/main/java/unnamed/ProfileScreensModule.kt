package unnamed

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.profile.AccessToCamerasFragment
import ru.quadenex.videocomfort.profile.ChangeEmailFragment
import ru.quadenex.videocomfort.profile.ChangePasswordFragment
import ru.quadenex.videocomfort.profile.EnterIpDialog
import ru.quadenex.videocomfort.profile.ProfileFragment
import ru.quadenex.videocomfort.profile.ProfileSettingsFragment
import ru.quadenex.videocomfort.profile.RestrictingAccessFragment
import ru.quadenex.videocomfort.profile.UsersManagementFragment
import ru.quadenex.videocomfort.screens.user.manage.UserFragment

/**
 * The profile and account administration screens: the settings, the IP restriction
 * screen and its dialog, the user editor through their subcomponents, the others through
 * @ContributesAndroidInjector.
 */
@Module(subcomponents = [RestrictingAccessSubcomponent::class, EnterIpDialogSubcomponent::class, ProfileSettingsSubcomponent::class, UserFragmentSubcomponent::class])
abstract class ProfileScreensModule {

    @Binds
    @IntoMap
    @ClassKey(RestrictingAccessFragment::class)
    abstract fun restrictingAccessInjector(factory: RestrictingAccessSubcomponent.RestrictingAccessSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EnterIpDialog::class)
    abstract fun enterIpDialogInjector(factory: EnterIpDialogSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProfileSettingsFragment::class)
    abstract fun profileSettingsInjector(factory: ProfileSettingsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(UserFragment::class)
    abstract fun userFragmentInjector(factory: UserFragmentSubcomponent.UserFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun profileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun changeEmailFragment(): ChangeEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun changePasswordFragment(): ChangePasswordFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun usersManagementFragment(): UsersManagementFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun accessToCamerasFragment(): AccessToCamerasFragment
}
