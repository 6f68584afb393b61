/*
 * Dagger subcomponent in fragment scope that injects a ChangeWiFiFragment; its Factory lets
 * dagger-android create one for each fragment instance.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.ChangeWiFiFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@FragmentScope
@Subcomponent
public interface ChangeWiFiFragmentSubcomponent extends AndroidInjector<ChangeWiFiFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeWiFiFragment> {

    }
}
