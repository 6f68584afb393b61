/*
 * Dagger subcomponent that injects a StartFragment, created through its nested Factory;
 * FragmentScope bindings are held once per subcomponent.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.StartFragment;

@Subcomponent
@FragmentScope
public interface StartSubcomponent extends AndroidInjector<StartFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StartFragment> {
    }

}
