/*
 * Forwards each RtspRepository call unchanged to UserApiRepository, one method per call, with no
 * mapping, retry or threading of its own. Callers get the repository's Observables as they are.
 */
package unnamed

import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

/** RtspRepository on the user API repository (rxapi UserApi). */
class RtspRepositoryImpl @Inject constructor(
    private val userApiRepository: UserApiRepository
) : RtspRepository {

    override fun createCheck(body: UserRtspChecksPostParamsType) = userApiRepository.postRtspCheck(body)

    override fun readCheck(url: String) = userApiRepository.getRtspCheckLast(url)

    /**
     * The return type is inferred from postRoseCameras, so that call must give Observable<String>
     * for this override to compile.
     */
    override fun createCamera(body: UserRoseCamerasPostParamsType) = userApiRepository.postRoseCameras(body)
}
