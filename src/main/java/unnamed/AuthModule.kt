package unnamed

import dagger.Binds
import dagger.Module

/**
 * Log-in, session and device bindings of the application graph.
 */
@Module
abstract class AuthModule {

    @Binds
    abstract fun bindAuthApi(impl: SessionRepositoryImpl): AuthApi

    @Binds
    abstract fun bindAuthService(impl: AuthInteractorImpl): AuthService

    @Binds
    abstract fun bindDisplayInfo(impl: AndroidDisplayInfo): DisplayInfo
}
