/*
 * Fragment-scoped Dagger subcomponent that injects RuleSettingFragment; its nested AndroidInjector
 * factory creates a subcomponent from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.RuleSettingFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface RuleSettingSubcomponent extends AndroidInjector<RuleSettingFragment> {

    @Subcomponent.Factory
    interface RuleSettingSubcomponentFactory extends AndroidInjector.Factory<RuleSettingFragment> {
    }
}
