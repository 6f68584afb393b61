/*
 * Dagger subcomponent with fragment scope that injects UserFragment, with a nested factory
 * creating an injector per fragment instance.
 */
package unnamed;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;
import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.user.manage.UserFragment;

@FragmentScope
@Subcomponent
public interface UserFragmentSubcomponent extends AndroidInjector<UserFragment> {

    @Subcomponent.Factory
    interface UserFragmentSubcomponentFactory extends AndroidInjector.Factory<UserFragment> {
    }
}
