/*
 * Dagger Android subcomponent that injects a CameraNotificationsSettingsFragment in fragment
 * scope. It adds no modules, and its nested factory creates it for each fragment instance being
 * injected.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@Subcomponent(
    modules = {}
)
@FragmentScope
public interface CameraNotificationsSettingsSubcomponent extends AndroidInjector<CameraNotificationsSettingsFragment> {
    @Subcomponent.Factory
    interface CameraNotificationsSettingsSubcomponentFactory extends AndroidInjector.Factory<CameraNotificationsSettingsFragment> {}
}
