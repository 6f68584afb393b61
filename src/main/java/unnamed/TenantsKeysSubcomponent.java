/*
 * Dagger subcomponent that injects a TenantsKeysFragment, created through its nested Factory from
 * the fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys.TenantsKeysFragment;

@Subcomponent
public interface TenantsKeysSubcomponent extends AndroidInjector<TenantsKeysFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TenantsKeysFragment> {
    }

}
