/*
 * Dagger subcomponent that injects a ProfileSettingsFragment, created through its nested Factory;
 * FragmentScope bindings are held once per subcomponent.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.ProfileSettingsFragment;

@Subcomponent
@FragmentScope
public interface ProfileSettingsSubcomponent extends AndroidInjector<ProfileSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSettingsFragment> {
    }

}
