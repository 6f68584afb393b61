/*
 * Dagger module that supplies one ServiceLocator per ApplicationScope component.
 */
package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class CoreModule {
    @Provides
    @ApplicationScope
    fun provideServiceLocator(): ServiceLocator = ServiceLocator()
}
