/*
 * A Dagger module whose every method is an abstract @Binds: asking the graph for one of the six
 * repository interfaces yields the matching Impl, which Dagger must be able to build itself, for
 * example through an injectable constructor. No scope is declared here, so how many instances
 * exist depends on the Impl classes.
 */
package unnamed

import dagger.Binds
import dagger.Module
import io.swagger.server.network.repository.PublicRepository
import io.swagger.server.network.repository.PublicRepositoryImpl
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserApiRepositoryImpl
import io.swagger.server.network.repository.UserBakedArchivesRepository
import io.swagger.server.network.repository.UserBakedArchivesRepositoryImpl
import io.swagger.server.network.repository.UserCameraGroupsRepository
import io.swagger.server.network.repository.UserCameraGroupsRepositoryImpl
import io.swagger.server.network.repository.UserCamerasApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepositoryImpl
import io.swagger.server.network.repository.UserGroupRepository
import io.swagger.server.network.repository.UserGroupRepositoryImpl

/**
 * The server API's repositories (io.swagger.server.network.repository) over the Retrofit services
 * of ApiServiceModule2.
 */
@Module
abstract class ApiRepositoriesModule {

    /**
     * These methods have no body; Dagger reads only the parameter and return types, so the method
     * name is free.
     */
    @Binds
    abstract fun bindPublicRepository(impl: PublicRepositoryImpl): PublicRepository

    @Binds
    abstract fun bindUserApiRepository(impl: UserApiRepositoryImpl): UserApiRepository

    @Binds
    abstract fun bindUserBakedArchivesRepository(impl: UserBakedArchivesRepositoryImpl): UserBakedArchivesRepository

    @Binds
    abstract fun bindUserCameraGroupsRepository(impl: UserCameraGroupsRepositoryImpl): UserCameraGroupsRepository

    /**
     * VideoViewModel receives this one for bookmarks and the low-traffic live calls.
     */
    @Binds
    abstract fun bindUserCamerasApiRepository(impl: UserCamerasApiRepositoryImpl): UserCamerasApiRepository

    @Binds
    abstract fun bindUserGroupRepository(impl: UserGroupRepositoryImpl): UserGroupRepository
}
