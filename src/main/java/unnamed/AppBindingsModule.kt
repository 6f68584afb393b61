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
}
