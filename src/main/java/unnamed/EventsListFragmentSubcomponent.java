/*
 * Dagger subcomponent with fragment scope that injects EventsListFragment, with a nested factory
 * that creates the injector for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;
import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.events.EventsListFragment;

@FragmentScope
@Subcomponent
public interface EventsListFragmentSubcomponent extends AndroidInjector<EventsListFragment> {

    @Subcomponent.Factory
    interface EventsListFragmentSubcomponentFactory extends AndroidInjector.Factory<EventsListFragment> {
    }
}
