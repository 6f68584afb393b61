/*
 * Implements AuthApi over the generated public API: password-reset mail and SSO login. Login maps
 * the server reply to AuthResultData. Only on success does it store the credentials, session id
 * and token, and it does so before the subscriber sees the result.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import io.reactivex.Single
import io.swagger.server.model.VcUsersResetPasswordParams
import io.swagger.server.model.V2vcSessionsSsoCreateParams
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject

class SessionRepositoryImpl @Inject constructor(
    private val publicApi: PublicApi,
    private val userApiRepository: UserApiRepository,
    private val environmentRepository: EnvironmentRepository
) : AuthApi {

    override fun sendRecoveryEmail(email: String): Single<ResponseOkType> {
        // singleOrError turns the Observable into a Single that fails if it completes empty or
        // emits more than once.
        return publicApi.vcUsersResetPassword(
            "nop",
            VcUsersResetPasswordParams().email(email)
        ).singleOrError()
            .map { it.toResponseOkType() }
    }

    override fun login(
        login: String,
        password: String,
        buildNumber: Int?,
        deviceId: String?,
        deviceModel: String?,
        deviceVendorId: String?,
        os: String?,
        osVersion: String?
    ): Single<AuthResultData> {
        // The device name is Build.MODEL, or null when the model string is empty.
        return publicApi.v2VcSessionsSsoCreate(
            V2vcSessionsSsoCreateParams()
                .deviceName(Build.MODEL.takeUnless { TextUtils.isEmpty(it) })
                .email(login)
                .password(password)
                .ssoName(SsoNames.DEFAULT)
        )
            .map { with(it) { AuthResultData(token = token, sessionId = id.toInt()) } }
            .doOnSuccess {
                // These writes run inside doOnSuccess, so a failed login leaves the stored
                // credentials and session data as they were.
                environmentRepository.saveCredentials(login = login, password = password)
                AppPreferences2.setSessionId(it.sessionId)
                AppPreferences2.setToken(it.token)
                // The utoken is reset to null on every successful login.
                AppPreferences2.setUtoken(null)
            }
    }
}
