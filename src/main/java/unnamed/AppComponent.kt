/*
 * Declares the Dagger application graph, built from the listed modules, with
 * AndroidSupportInjectionModule providing the Android injection support. The component also
 * extends AppInject.
 */
package unnamed

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.di.ViewModelModule

/**
 * The application graph. Screens join it through the subcomponents of their modules.
 */
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        AppModule2::class,
        AppBindingsModule::class,
        AuthModule::class,
        AuthScreensModule::class,
        CoreModule::class,
        CamerasModule::class,
        CamerasScreensModule::class,
        CameraSettingsScreensModule::class,
        ZoneRulesScreensModule::class,
        EventsModule::class,
        EventsScreensModule::class,
        DatabaseModule::class,
        DmhApiModule::class,
        FlatCacheModule::class,
        HouseModule::class,
        IntercomScreensModule::class,
        KeysModule::class,
        TenantModule::class,
        TownSourceModule::class,
        AppProvidersModule::class,
        SchedulerModule::class,
        ApiModule::class,
        ApiServiceModule::class,
        ApiServiceModule2::class,
        ApiRepositoriesModule::class,
        StartModule::class,
        VideoScreensModule::class,
        ViewModelModule::class,
        WizardModule::class,
        WizardBindingsModule::class,
        WizardScreensModule::class,
        InfoScreensModule::class,
        ProfileScreensModule::class
    ]
)
/**
 * Bindings marked with ApplicationScope in these modules are created once for each component
 * instance.
 */
@ApplicationScope
interface AppComponent : AppInject {

    fun inject(app: App)

}
