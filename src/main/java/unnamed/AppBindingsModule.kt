/*
 * Nine @Binds methods, each giving the graph one interface backed by a concrete class; several
 * classes are handed out under a more general interface, such as ToggleController or
 * RefreshSignal.
 */
package unnamed

import dagger.Binds
import dagger.Module

/**
 * Implementations behind the interfaces the application graph hands out.
 */
@Module
abstract class AppBindingsModule {

    @Binds
    abstract fun bindEnvironmentRepository(impl: EnvironmentRepositoryImpl): EnvironmentRepository

    @Binds
    abstract fun bindEnvironmentSource(impl: BuiltInEnvironmentSource): EnvironmentSource

    @Binds
    abstract fun bindWebsocketTokenSource(impl: WebsocketTokenRepositoryImpl): WebsocketTokenSource

    /**
     * Any injection of StringProvider gets the websocket token store; a second StringProvider
     * binding in this component would clash.
     */
    @Binds
    abstract fun bindWebsocketTokenProvider(impl: WebsocketTokenStore): StringProvider

    @Binds
    abstract fun bindUserSettings(impl: LocationPreferences): ToggleStore

    @Binds
    abstract fun bindAppLock(impl: AppLockManager): ToggleController

    @Binds
    abstract fun bindUserProfileProvider(impl: UserDataRepository): UserProfileProvider

    @Binds
    abstract fun bindSettingsRepository(impl: SettingsRepositoryImpl): SettingsRepository

    @Binds
    abstract fun bindInitialData(impl: InitialDataInteractor): RefreshSignal
}
