/*
 * Fragment-scoped Dagger subcomponent that injects FingerprintEntranceFragment; its nested factory
 * creates a subcomponent from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.ui.auth.entrance.FingerprintEntranceFragment;

@Subcomponent
@FragmentScope
public interface FingerprintEntrySubcomponent extends AndroidInjector<FingerprintEntranceFragment> {

    @Subcomponent.Factory
    interface FingerprintEntrySubcomponentFactory extends AndroidInjector.Factory<FingerprintEntranceFragment> {
    }
}
