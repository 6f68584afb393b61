/*
 * Registers the geozone rule screens with dagger-android. The rules list and the single-rule
 * fragment go through factories of the two subcomponents named in @Module; the location picker
 * gets a generated subcomponent.
 */
package unnamed

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.camerasettings.RuleSettingFragment
import ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment
import ru.quadenex.videocomfort.camerasettings.SelectLocationFragment

/**
 * A camera's geozone rules (camera settings): the rules list and one rule through their
 * subcomponents, and the location chooser.
 */
@Module(subcomponents = [RulesOfWorkSubcomponent::class, RuleSettingSubcomponent::class])
abstract class ZoneRulesScreensModule {

    /**
     * The key must be the exact fragment class for dagger-android's lookup to find this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RulesOfWorkFragment::class)
    abstract fun rulesOfWorkInjector(factory: RulesOfWorkSubcomponent.RulesOfWorkSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RuleSettingFragment::class)
    abstract fun ruleSettingInjector(factory: RuleSettingSubcomponent.RuleSettingSubcomponentFactory): AndroidInjector.Factory<*>

    @ContributesAndroidInjector
    abstract fun selectLocationFragment(): SelectLocationFragment
}
