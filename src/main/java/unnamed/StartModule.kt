package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.activity.main.MainViewModel
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.screens.loading.LoadingFragment
import ru.quadenex.videocomfort.screens.loading.LoadingViewModel
import ru.quadenex.videocomfort.screens.start.StartFragment
import ru.quadenex.videocomfort.welcome.AcceptInviteFragment
import ru.quadenex.videocomfort.welcome.TermsOfUseFragment
import ru.quadenex.videocomfort.welcome.WelcomeFragment

/**
 * The start: MainActivity, the launch screens (splash, Loading, Welcome with terms of use, accept
 * invite), their view models and the bindings they inject. MainActivity and WelcomeFragment use
 * their own subcomponents; the others get theirs from @ContributesAndroidInjector.
 */
@Module(subcomponents = [MainActivitySubcomponent::class, WelcomeSubcomponent::class])
abstract class StartModule {

    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun mainActivityInjector(factory: MainActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(WelcomeFragment::class)
    abstract fun welcomeInjector(factory: WelcomeSubcomponent.WelcomeSubcomponentFactory): AndroidInjector.Factory<*>

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun startFragment(): StartFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun loadingFragment(): LoadingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun termsOfUseFragment(): TermsOfUseFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun acceptInviteFragment(): AcceptInviteFragment

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun mainViewModel(vm: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoadingViewModel::class)
    abstract fun loadingViewModel(vm: LoadingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScreenStartViewModel::class)
    abstract fun screenStartViewModel(vm: ScreenStartViewModel): ViewModel

    @Binds
    abstract fun credentialsValidator(impl: SessionCredentialsValidator): CredentialsValidator

    @Binds
    abstract fun zoneRuleIds(impl: GeoRulesInteractor): ZoneRuleIdsProvider

    companion object {

        /**
         * Whether the notification permission was asked (StartupHelper). This one keeps it in
         * memory and never reports the prompt as due.
         */
        @Provides
        @ru.quadenex.core.di.scope.ApplicationScope
        fun permissionState(): VersionedStore = MemoryVersionedStore()

    }
}

/** [VersionedStore] kept in memory (see StartModule.permissionState). */
internal class MemoryVersionedStore : VersionedStore {
    private var version = 0
    private var date = 0L
    private var closed = false
    override fun setVersion(version: Int) { this.version = version }
    override fun getVersion(): Int = version
    override fun getDate(): Long = date
    override fun setDate(date: Long) { this.date = date }
    override fun getCount(): Int = 0
    override fun getLimit(): Int = 0
    override fun open() { closed = false }
    override fun clear() { version = 0; date = 0L }
    override fun close() { closed = true }
    override fun isClosed(): Boolean = closed
    // Nothing marks the prompt as due, so the permission screen does not open by itself.
    override fun isReady(): Boolean = false
    override fun flush() {}
    override fun rollback() {}
    override fun commit() {}
    override fun reset() = clear()
}
