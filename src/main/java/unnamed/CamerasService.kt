/*
 * Declares the PTZ and camera image calls as Rx types, each keyed by camera uid. Each read returns
 * an Observable of its response model. Each change returns a Completable that signals only success
 * or failure.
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

/**
 * The camera PTZ calls PtzInteractor makes (focus and image settings, lock, positions, simple
 * moves).
 */
interface CamerasService {

    fun getUserCamerasFocusSettings(cameraUid: String): Observable<GetUserCamerasFocusSettingsResponseType>

    fun getUserCamerasImageSettings(cameraUid: String): Observable<GetUserCamerasImageSettingsResponseType>

    /**
     * Focus, lock, position and simple moves are sent as typed bodies. None of these writes
     * returns data; the new state is read only through the matching get methods.
     */
    fun userCamerasPtzFocusPut(cameraUid: String, params: UserCamerasPtzFocusPutParamsType): Completable

    fun userCamerasPtzLockPut(cameraUid: String, body: UserCamerasPtzLockPutParamsType): Completable

    fun userCamerasPtzLockStatusGet(cameraUid: String): Observable<UserCamerasPtzLockStatusGetResponseType>

    fun userCamerasPtzPositionPut(cameraUid: String, params: UserCamerasPtzPositionPutParams): Completable

    fun userCamerasPtzPositionsCreate(cameraUid: String, body: UserCamerasPtzPositionsCreateParamsType): Completable

    /**
     * A stored position is addressed by an Int id, while the other calls take only the camera uid
     * and a body.
     */
    fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): Completable

    /**
     * Lists the camera's stored positions; the create and delete calls above change that list.
     */
    fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions>

    fun userCamerasPtzSimplePut(cameraUid: String, body: UserCamerasPtzSimplePutParamsType): Completable
}
