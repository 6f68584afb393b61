/*
 * Declares a fragment-scoped Dagger subcomponent that injects SelectCameraFragment's members,
 * created through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.mycameras.SelectCameraFragment;

@Subcomponent
@FragmentScope
public interface SelectCameraFragmentSubcomponent extends AndroidInjector<SelectCameraFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCameraFragment> {

    }
}
