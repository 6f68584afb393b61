/*
 * Wires these screens into Dagger's Android injection by mapping each fragment class to an
 * injector factory and binding each view model class into a multibound map of ViewModel. Fragments
 * marked with @ContributesAndroidInjector get a generated subcomponent in FragmentScope, so scoped
 * objects last as long as that one fragment's injection graph. TenantsFragment,
 * TenantsKeysFragment and GapKeyRegisterFragment instead get the Factory of a subcomponent listed
 * in the @Module annotation; listing them there is what makes those factories injectable here.
 * Nothing is called directly: the map entries are looked up by class when a fragment is injected.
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
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditFragment
import ru.quadenex.videocomfort.gap.screens.key.edit.GapKeyEditViewModel
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterFragment
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewFragment
import ru.quadenex.videocomfort.gap.screens.key.view.GapKeyViewViewModel
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditFragment
import ru.quadenex.videocomfort.gap.screens.tenant.edit.TenantEditViewModel
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationFragment
import ru.quadenex.videocomfort.gap.screens.tenant.registration.TenantRegistrationViewModel
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewFragment
import ru.quadenex.videocomfort.gap.screens.tenant.view.GapTenantViewViewModel
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment
import ru.quadenex.videocomfort.screens.gap.tenant.TenantsViewModel
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsTabKeysViewModel
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsViewModel
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeFragment
import ru.quadenex.videocomfort.screens.search.homes.SearchHomeViewModel
import ru.quadenex.videocomfort.screens.search.towns.SearchTownFragment
import ru.quadenex.videocomfort.screens.search.towns.SearchTownViewModel

/**
 * The intercom (GAP) screens in the graph: town and house search, the tenants and keys pager
 * (TenantsFragmentSubcomponent) with its two tabs, the keys screen alone
 * (TenantsKeysSubcomponent), key registration (GapKeyRegisterSubcomponent), the key card, key editing, the tenant card,
 * tenant registration and editing, and their view models.
 */
@Module(subcomponents = [TenantsFragmentSubcomponent::class, TenantsKeysSubcomponent::class, GapKeyRegisterSubcomponent::class])
abstract class IntercomScreensModule {

    /**
     * Generates a FragmentScope subcomponent for the town search; the generated subcomponent
     * inherits this module's bindings, including the view model entry further down.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun searchTownFragment(): SearchTownFragment

    /**
     * The house search gets its own generated subcomponent, so nothing in FragmentScope is shared
     * with the town search.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun searchHomeFragment(): SearchHomeFragment

    @Binds
    @IntoMap
    @ClassKey(TenantsFragment::class)
    abstract fun tenantsFragmentInjector(factory: TenantsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * TenantsKeysFragment, shown alone, is injected through its own subcomponent's factory, kept
     * apart from the pager's.
     */
    @Binds
    @IntoMap
    @ClassKey(TenantsKeysFragment::class)
    abstract fun tenantsKeysFragmentInjector(factory: TenantsKeysSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The pager's tenants tab gets a generated injector from this module.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun tenantsTabTenantsFragment(): TenantsTabTenantsFragment

    /**
     * The keys tab likewise gets a generated FragmentScope injector here.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun tenantsTabKeysFragment(): TenantsTabKeysFragment

    /**
     * Key registration is injected through its hand-written subcomponent, while its view model is
     * bound just below in the same map as the other screens' view models.
     */
    @Binds
    @IntoMap
    @ClassKey(GapKeyRegisterFragment::class)
    abstract fun gapKeyRegisterInjector(factory: GapKeyRegisterSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ViewModelKey(GapKeyRegisterViewModel::class)
    abstract fun gapKeyRegisterViewModel(viewModel: GapKeyRegisterViewModel): ViewModel

    /**
     * The key card fragment gets its own FragmentScope subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun gapKeyViewFragment(): GapKeyViewFragment

    /**
     * Key editing gets a separate generated injector, so its scoped objects are not shared with
     * the key card.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun gapKeyEditFragment(): GapKeyEditFragment

    @Binds
    @IntoMap
    @ViewModelKey(GapKeyEditViewModel::class)
    abstract fun gapKeyEditViewModel(viewModel: GapKeyEditViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GapKeyViewViewModel::class)
    abstract fun gapKeyViewViewModel(viewModel: GapKeyViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchTownViewModel::class)
    abstract fun searchTownViewModel(viewModel: SearchTownViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchHomeViewModel::class)
    abstract fun searchHomeViewModel(viewModel: SearchHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TenantsViewModel::class)
    abstract fun tenantsViewModel(viewModel: TenantsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TenantsTabTenantsViewModel::class)
    abstract fun tenantsTabTenantsViewModel(viewModel: TenantsTabTenantsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TenantsTabKeysViewModel::class)
    abstract fun tenantsTabKeysViewModel(viewModel: TenantsTabKeysViewModel): ViewModel

    /**
     * The tenant card, tenant editing and tenant registration each get a generated FragmentScope
     * injector.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun gapTenantViewFragment(): GapTenantViewFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun tenantEditFragment(): TenantEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun tenantRegistrationFragment(): TenantRegistrationFragment

    @Binds
    @IntoMap
    @ViewModelKey(GapTenantViewViewModel::class)
    abstract fun gapTenantViewViewModel(viewModel: GapTenantViewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TenantEditViewModel::class)
    abstract fun tenantEditViewModel(viewModel: TenantEditViewModel): ViewModel

    /**
     * Each ViewModelKey here names a different class; two bindings under the same key would be a
     * Dagger compile error.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TenantRegistrationViewModel::class)
    abstract fun tenantRegistrationViewModel(viewModel: TenantRegistrationViewModel): ViewModel
}
