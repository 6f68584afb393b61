/*
 * Declares a fragment-scoped Dagger subcomponent that injects CamerasGroupFragment's members,
 * created through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.CamerasGroupFragment;

@Subcomponent
@FragmentScope
public interface CamerasGroupFragmentSubcomponent extends AndroidInjector<CamerasGroupFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CamerasGroupFragment> {

    }
}
