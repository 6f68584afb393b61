/*
 * Dagger Android subcomponent that injects a RulesOfWorkFragment in fragment scope. It declares no
 * modules, and its nested factory builds one per injected fragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.RulesOfWorkFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent(
    modules = {}
)
@FragmentScope
public interface RulesOfWorkSubcomponent extends AndroidInjector<RulesOfWorkFragment> {
    @Subcomponent.Factory
    interface RulesOfWorkSubcomponentFactory extends AndroidInjector.Factory<RulesOfWorkFragment> {}
}
