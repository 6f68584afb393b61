/*
 * Dagger module that builds the PTZ controller from a service wrapping the user-cameras API
 * repository, a resource provider, and the result of a PTZ permission check on the camera cache.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.server.network.repository.UserCamerasApiRepository

@Module
class PtzModule {

    @Provides
    fun providePtzController(
        ptzRepository: CamerasService,
        resourcesProvider: ResourceProvider2,
        cache: CameraCache
    ): CameraPtzApi =
        PtzInteractor(
            ptzRepository,
            resourcesProvider,
            PermissionChecks.canUsePtz(cache)
        )

    @Provides
    fun providePtzRepository(
        userCamerasApiRepository: UserCamerasApiRepository
    ): CamerasService = UserCamerasServiceImpl(userCamerasApiRepository)

}
