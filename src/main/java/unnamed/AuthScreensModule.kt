/*
 * Tells Dagger how the log-in area's fragments get injected and which view models they can ask
 * for. Six fragments get a generated fragment-scoped injector, one fragment is injected through a
 * hand-written subcomponent, and three view models join the view model map.
 */
package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.screens.auth.AuthFragment
import ru.quadenex.videocomfort.screens.environment.EnvironmentListFragment
import ru.quadenex.videocomfort.screens.environment.EnvironmentListViewModel
import ru.quadenex.videocomfort.screens.featureToggle.FeatureToggleFragment
import ru.quadenex.videocomfort.screens.password_recovery.PasswordRecoveryFragment
import ru.quadenex.videocomfort.screens.password_recovery.PasswordRecoveryViewModel
import ru.quadenex.videocomfort.ui.auth.entrance.FingerprintEntranceFragment
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment
import ru.quadenex.videocomfort.welcome.ConfirmEmailFragment

/**
 * The log-in and account screens (the fingerprint unlock through FingerprintEntrySubcomponent)
 * and the profile screens: their injectors and view models.
 */
@Module(subcomponents = [FingerprintEntrySubcomponent::class])
abstract class AuthScreensModule {

    @Binds
    @IntoMap
    @ClassKey(FingerprintEntranceFragment::class)
    abstract fun fingerprintEntranceFragment(factory: FingerprintEntrySubcomponent.FingerprintEntrySubcomponentFactory): AndroidInjector.Factory<*>

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun authFragment(): AuthFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun fingerprintSuggestionFragment(): FingerprintSuggestionFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun passwordRecoveryFragment(): PasswordRecoveryFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun confirmEmailFragment(): ConfirmEmailFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun environmentListFragment(): EnvironmentListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun featureToggleFragment(): FeatureToggleFragment

    /**
     * Each view model is bound into a map keyed by its class; a second binding under the same key
     * would be a duplicate map key, which Dagger rejects when it builds the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnvironmentListViewModel::class)
    abstract fun environmentListViewModel(vm: EnvironmentListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeatureToggleViewModel::class)
    abstract fun featureToggleViewModel(vm: FeatureToggleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PasswordRecoveryViewModel::class)
    abstract fun passwordRecoveryViewModel(vm: PasswordRecoveryViewModel): ViewModel
}
