package unnamed

import dagger.Component
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App

@Component
@ApplicationScope
interface AppComponent : AppComponent2 {

    /**
     * Injects dependencies into the application instance.
     */
    fun inject(app: App)

}
