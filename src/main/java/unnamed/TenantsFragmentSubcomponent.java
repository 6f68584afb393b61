/*
 * Dagger Android subcomponent whose factory builds the injector for TenantsFragment; it declares
 * no scope annotation.
 */
package unnamed;

import dagger.Subcomponent;

import ru.quadenex.videocomfort.screens.gap.tenant.TenantsFragment;

@Subcomponent
public interface TenantsFragmentSubcomponent extends dagger.android.AndroidInjector<TenantsFragment> {

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<TenantsFragment> {
    }

}
