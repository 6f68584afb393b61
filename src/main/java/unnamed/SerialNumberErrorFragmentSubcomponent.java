/*
 * Dagger subcomponent in fragment scope that injects a SerialNumberErrorFragment; its Factory lets
 * dagger-android create one for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.SerialNumberErrorFragment;

@FragmentScope
@Subcomponent
public interface SerialNumberErrorFragmentSubcomponent extends AndroidInjector<SerialNumberErrorFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SerialNumberErrorFragment> {

    }
}
