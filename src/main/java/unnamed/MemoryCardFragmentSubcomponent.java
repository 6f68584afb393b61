/*
 * Dagger subcomponent in fragment scope that injects a MemoryCardFragment; its Factory lets
 * dagger-android create one for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.MemoryCardFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@FragmentScope
@Subcomponent
public interface MemoryCardFragmentSubcomponent extends AndroidInjector<MemoryCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemoryCardFragment> {

    }
}
