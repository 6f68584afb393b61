/*
 * Dagger Android subcomponent that injects a WiFiErrorFragment in fragment scope, with no modules;
 * its nested factory creates one for each fragment injected.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WiFiErrorFragment;

@Subcomponent(
    modules = {}
)
@FragmentScope
public interface WiFiErrorSubcomponent extends AndroidInjector<WiFiErrorFragment> {
    @Subcomponent.Factory
    interface WiFiErrorSubcomponentFactory extends AndroidInjector.Factory<WiFiErrorFragment> {}
}
