/*
 * A Dagger subcomponent in FragmentScope that injects AccessByEmailFragment. Its nested Factory
 * lets dagger.android create the injector.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment;
import ru.quadenex.videocomfort.di.scope.FragmentScope;

@FragmentScope
@Subcomponent
public interface AccessByEmailSubcomponent extends AndroidInjector<AccessByEmailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccessByEmailFragment> {
    }
}
