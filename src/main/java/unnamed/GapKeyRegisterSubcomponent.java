/*
 * Dagger subcomponent that injects a GapKeyRegisterFragment, created through its nested Factory
 * from the fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterFragment;

@Subcomponent
public interface GapKeyRegisterSubcomponent extends AndroidInjector<GapKeyRegisterFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GapKeyRegisterFragment> {
    }

}
