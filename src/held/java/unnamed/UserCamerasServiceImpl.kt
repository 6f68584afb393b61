package unnamed

import io.swagger.server.model.UserCamerasPtzPositionPutParams
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.repository.UserCamerasApiRepository

/**
 * Each method forwards its arguments unchanged to the repository and returns its result as is,
 * adding no caching, mapping, retry or error handling. Failures reach callers through the returned
 * Observe3 or Completable2 just as the repository emits them.
 */
class UserCamerasServiceImpl(private val userCamerasApiRepository: UserCamerasApiRepository) : CamerasService {

    override fun getUserCamerasFocusSettings(cameraUid: kotlin.String): Observe3<GetUserCamerasFocusSettingsResponseType> {
        return userCamerasApiRepository.getUserCamerasFocusSettings(cameraUid)
    }

    override fun getUserCamerasImageSettings(cameraUid: kotlin.String): Observe3<GetUserCamerasImageSettingsResponseType> {
        return userCamerasApiRepository.getUserCamerasImageSettings(cameraUid)
    }

    override fun userCamerasPtzFocusPut(cameraUid: kotlin.String, body: UserCamerasPtzFocusPutParamsType): Completable2 {
        return userCamerasApiRepository.userCamerasPtzFocusPut(cameraUid, body)
    }

    /**
     * Sets the lock through its own call; the current lock state is read separately through
     * userCamerasPtzLockStatusGet.
     */
    override fun userCamerasPtzLockPut(cameraUid: kotlin.String, body: UserCamerasPtzLockPutParamsType): Completable2 {
        return userCamerasApiRepository.userCamerasPtzLockPut(cameraUid, body)
    }

    override fun userCamerasPtzLockStatusGet(cameraUid: kotlin.String): Observe3<UserCamerasPtzLockStatusGetResponseType> {
        return userCamerasApiRepository.userCamerasPtzLockStatusGet(cameraUid)
    }

    override fun userCamerasPtzPositionPut(cameraUid: kotlin.String, params: UserCamerasPtzPositionPutParams): Completable2 {
        return userCamerasApiRepository.userCamerasPtzPositionPut(cameraUid, params)
    }

    override fun userCamerasPtzPositionsCreate(cameraUid: kotlin.String, body: UserCamerasPtzPositionsCreateParamsType): Completable2 {
        return userCamerasApiRepository.userCamerasPtzPositionsCreate(cameraUid, body)
    }

    /**
     * posId is passed through as given; no check is made here that it exists among the camera's
     * positions.
     */
    override fun userCamerasPtzPositionsDelete(cameraUid: kotlin.String, posId: kotlin.Int): Completable2 {
        return userCamerasApiRepository.userCamerasPtzPositionsDelete(cameraUid, posId)
    }

    override fun userCamerasPtzPositionsIndex(cameraUid: kotlin.String): Observe3<UserCamerasPtzPositions> {
        return userCamerasApiRepository.userCamerasPtzPositionsIndex(cameraUid)
    }

    override fun userCamerasPtzSimplePut(cameraUid: kotlin.String, body: UserCamerasPtzSimplePutParamsType): Completable2 {
        return userCamerasApiRepository.userCamerasPtzSimplePut(cameraUid, body)
    }
}
