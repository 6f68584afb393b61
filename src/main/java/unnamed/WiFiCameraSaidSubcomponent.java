/*
 * Fragment-scoped Dagger subcomponent that injects WiFiCameraSaidFragment; its nested
 * AndroidInjector factory creates a subcomponent from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiCameraSaidFragment;

@Subcomponent
@FragmentScope
public interface WiFiCameraSaidSubcomponent extends AndroidInjector<WiFiCameraSaidFragment> {

    @Subcomponent.Factory
    interface WiFiCameraSaidSubcomponentFactory extends AndroidInjector.Factory<WiFiCameraSaidFragment> {
    }
}
