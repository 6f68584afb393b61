/*
 * Declares the calls that send a recovery email and that log in with credentials and optional
 * device details, each returning a Single.
 */
package unnamed

import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType

interface AuthApi {
    fun sendRecoveryEmail(email: String): Single<ResponseOkType>
    fun login(
        login: String,
        password: String,
        buildNumber: Int?,
        deviceId: String?,
        deviceModel: String?,
        deviceVendorId: String?,
        os: String?,
        osVersion: String?,
    ): Single<AuthResultData>
}
