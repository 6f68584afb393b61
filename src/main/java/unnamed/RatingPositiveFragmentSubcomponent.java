/*
 * Dagger subcomponent with fragment scope for injecting RatingPositiveFragment; its nested factory
 * creates the injector for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;
import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveFragment;

@Subcomponent
@FragmentScope
public interface RatingPositiveFragmentSubcomponent extends AndroidInjector<RatingPositiveFragment> {
    @Subcomponent.Factory
    interface RatingPositiveFragmentSubcomponentFactory extends AndroidInjector.Factory<RatingPositiveFragment> {
    }
}
