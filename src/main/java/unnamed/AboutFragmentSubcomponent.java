/*
 * Dagger subcomponent with fragment scope that injects AboutFragment; its nested factory creates
 * the injector for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;
import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.about.AboutFragment;

@FragmentScope
@Subcomponent
public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {

    @Subcomponent.Factory
    interface AboutFragmentSubcomponentFactory extends AndroidInjector.Factory<AboutFragment> {
    }
}
