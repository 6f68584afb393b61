/*
 * Adapts UserCamerasApiRepository to the CamerasService interface, covering focus and image
 * settings, PTZ focus, lock, position and simple moves, and stored preset positions. The reads
 * (focus settings, image settings, lock status and position list) return Observable. Every write
 * returns Completable, so callers learn only whether an update succeeded or failed, never a
 * returned value.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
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
 * Observe3 or Completable just as the repository emits them.
 */
class UserCamerasServiceImpl(private val userCamerasApiRepository: UserCamerasApiRepository) : CamerasService {

    override fun getUserCamerasFocusSettings(cameraUid: kotlin.String): Observable<GetUserCamerasFocusSettingsResponseType> {
        return userCamerasApiRepository.getUserCamerasFocusSettings(cameraUid)
    }

    /**
     * Image settings are read separately from focus settings, each through its own repository call
     * keyed by the same camera uid.
     */
    override fun getUserCamerasImageSettings(cameraUid: kotlin.String): Observable<GetUserCamerasImageSettingsResponseType> {
        return userCamerasApiRepository.getUserCamerasImageSettings(cameraUid)
    }

    override fun userCamerasPtzFocusPut(cameraUid: kotlin.String, params: UserCamerasPtzFocusPutParamsType): Completable {
        return userCamerasApiRepository.userCamerasPtzFocusPut(cameraUid, params)
    }

    /**
     * Setting the lock and reading its state are separate calls; after a change, use
     * userCamerasPtzLockStatusGet to observe the resulting status.
     */
    override fun userCamerasPtzLockPut(cameraUid: kotlin.String, body: UserCamerasPtzLockPutParamsType): Completable {
        return userCamerasApiRepository.userCamerasPtzLockPut(cameraUid, body)
    }

    override fun userCamerasPtzLockStatusGet(cameraUid: kotlin.String): Observable<UserCamerasPtzLockStatusGetResponseType> {
        return userCamerasApiRepository.userCamerasPtzLockStatusGet(cameraUid)
    }

    /**
     * Unlike the other PTZ writes, this call takes its parameters from the model package rather
     * than the body package.
     */
    override fun userCamerasPtzPositionPut(cameraUid: kotlin.String, params: UserCamerasPtzPositionPutParams): Completable {
        return userCamerasApiRepository.userCamerasPtzPositionPut(cameraUid, params)
    }

    /**
     * Creation completes without a value and carries no new position id, so callers must re-read
     * the position list to find the created entry.
     */
    override fun userCamerasPtzPositionsCreate(cameraUid: kotlin.String, body: UserCamerasPtzPositionsCreateParamsType): Completable {
        return userCamerasApiRepository.userCamerasPtzPositionsCreate(cameraUid, body)
    }

    /**
     * The preset to remove is chosen by its integer posId within the camera identified by
     * cameraUid.
     */
    override fun userCamerasPtzPositionsDelete(cameraUid: kotlin.String, posId: kotlin.Int): Completable {
        return userCamerasApiRepository.userCamerasPtzPositionsDelete(cameraUid, posId)
    }

    /**
     * Returns the camera's stored PTZ positions, the list that the create and delete calls modify.
     */
    override fun userCamerasPtzPositionsIndex(cameraUid: kotlin.String): Observable<UserCamerasPtzPositions> {
        return userCamerasApiRepository.userCamerasPtzPositionsIndex(cameraUid)
    }

    /**
     * Simple PTZ commands also complete without a value, and any failure arrives as the
     * Completable's error.
     */
    override fun userCamerasPtzSimplePut(cameraUid: kotlin.String, body: UserCamerasPtzSimplePutParamsType): Completable {
        return userCamerasApiRepository.userCamerasPtzSimplePut(cameraUid, body)
    }
}
