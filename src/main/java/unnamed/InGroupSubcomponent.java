/*
 * Dagger Android subcomponent that injects an InGroupFragment in fragment scope, with no modules
 * of its own; its nested factory creates one per injected fragment.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.InGroupFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent(
    modules = {}
)
@FragmentScope
public interface InGroupSubcomponent extends AndroidInjector<InGroupFragment> {
    @Subcomponent.Factory
    interface InGroupSubcomponentFactory extends AndroidInjector.Factory<InGroupFragment> {}
}
