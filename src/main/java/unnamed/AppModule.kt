/*
 * Dagger module that supplies the IntentUtils object as an application-scoped dependency.
 */
package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

@Module
open class AppModule {

    @ApplicationScope
    @Provides
    fun provideAppInstance(): IntentUtils {
        return IntentUtils
    }

}
