/*
 * Fetches the user's camera CDN token as an Observable response.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType

interface CameraCdnTokenApi {
    fun getCdnToken(): Observable<UserCamerasCdnTokenGetResponseType>
}
