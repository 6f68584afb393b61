/*
 * Declares a fragment-scoped Dagger subcomponent that injects LineCrossingFragment's members;
 * Dagger creates it through the nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment;

@Subcomponent
@FragmentScope
public interface LineCrossingFragmentSubcomponent extends AndroidInjector<LineCrossingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LineCrossingFragment> {

    }
}
