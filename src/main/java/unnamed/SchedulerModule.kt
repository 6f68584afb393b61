/*
 * Dagger module that builds one app-scoped LowTrafficModeHandler from the camera cache. That same
 * type is the scheduler parameter of the websocket provider.
 */
package unnamed

import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope

@Module
class SchedulerModule {

    @Provides
    @ApplicationScope
    fun provideScheduler(cache: CameraCache): LowTrafficModeHandler {
        return LowTrafficModeHandler(cache)
    }
}
