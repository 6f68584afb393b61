/*
 * A fragment-scoped Dagger subcomponent that injects NoLiveFragment; its nested Factory creates
 * the injector from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.video.NoLiveFragment;

@Subcomponent
@FragmentScope
public interface NoLiveSubcomponent extends AndroidInjector<NoLiveFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoLiveFragment> {
    }

}
