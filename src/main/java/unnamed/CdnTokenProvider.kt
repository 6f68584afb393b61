/*
 * Supplies a CDN token response and prefers a utoken already stored in AppPreferences2. Without
 * one, it asks for one camera on the first page. It turns that camera's cdn token and utoken into
 * a response. It then saves that utoken, so later calls return it without going to the repository.
 */
package unnamed

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.UserCamerasIndexResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository
import io.reactivex.Observable
import javax.inject.Inject

class CdnTokenProvider @Inject constructor(private val repository: UserCamerasApiRepository) :
    CameraCdnTokenApi {
    override fun getCdnToken(): Observable<UserCamerasCdnTokenGetResponseType> {
        val uToken = AppPreferences2.getUtoken()
        return if (uToken != null)
            // The stored path fills in only utoken and never sets cdnToken.
            Observable.just(
                UserCamerasCdnTokenGetResponseType(
                    utoken = uToken
                )
            )
        else
            repository
                .userCamerasIndexV2(perPage = 1, page = 1)
                .toObservable()
                .map(this::firstCamera)
                .map(this::toCdnToken)
                .doOnNext(this::saveUToken)
    }
    private fun firstCamera(it: UserCamerasIndexResponseType): CameraType =
        (it.cameras ?: listOf()).firstOrNull() ?: throw Throwable("Camera list is empty!")
    private fun toCdnToken(cameraType: CameraType) = UserCamerasCdnTokenGetResponseType(
        cdnToken = cameraType.cdnToken,
        utoken = cameraType.utoken
    )
    private fun saveUToken(type: UserCamerasCdnTokenGetResponseType) {
        AppPreferences2.setUtoken(type.utoken)
    }
}
