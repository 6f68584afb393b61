/*
 * A fragment-scoped Dagger subcomponent that injects ChooseNetworkInterfaceFragment; its nested
 * Factory creates the injector from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.ChooseNetworkInterfaceFragment;

@Subcomponent
@FragmentScope
public interface ChooseNetworkInterfaceSubcomponent
        extends AndroidInjector<ChooseNetworkInterfaceFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseNetworkInterfaceFragment> {
    }

}
