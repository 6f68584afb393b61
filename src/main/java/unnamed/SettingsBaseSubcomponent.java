/*
 * A fragment-scoped Dagger subcomponent that injects SettingsBaseFragment; its nested Factory
 * creates the injector from a fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent
@FragmentScope
public interface SettingsBaseSubcomponent extends AndroidInjector<SettingsBaseFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsBaseFragment> {
    }

}
