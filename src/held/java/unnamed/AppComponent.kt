package unnamed

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App

/**
 * The application graph. Screens join it through the subcomponents of their modules as they come
 * into the build.
 */
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule2::class,
        AppBindingsModule::class,
        ApiModule::class
    ]
)
@ApplicationScope
interface AppComponent : AppInject {

    /**
     * Injects dependencies into the application instance.
     */
    fun inject(app: App)

}
