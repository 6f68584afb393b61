/*
 * Dagger module that supplies the application-scoped ConfigurationStorage and calls its
 * initialize() before any injector receives it.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class StorageModule {
    @ApplicationScope @Provides
    fun provideStorage(context: Context): ConfigurationStorage = ConfigurationStorage(context).apply { initialize() }
}
