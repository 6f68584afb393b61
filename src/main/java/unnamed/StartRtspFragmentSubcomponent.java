/*
 * Dagger subcomponent that injects a StartRtspFragment within FragmentScope, created through its
 * Builder factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.StartRtspFragment;

@Subcomponent
@FragmentScope
public interface StartRtspFragmentSubcomponent extends AndroidInjector<StartRtspFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<StartRtspFragment>  {
    }
}
