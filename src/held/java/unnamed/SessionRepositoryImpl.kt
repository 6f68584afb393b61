package unnamed

import android.os.Build
import android.text.TextUtils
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

    /**
     * The reset request goes through publicApi; only the email is set on the params.
     */
    override fun sendRecoveryEmail(email: String): kp1<ResponseOkType> {
        return publicApi.vcUsersResetPassword(
            "nop",
            VcUsersResetPasswordParams().email(email)
        ).z()
            .u { it.toResponseOkType() }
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
    ): kp1<AuthResult> {
        return publicApi.v2VcSessionsSsoCreate(
            V2vcSessionsSsoCreateParams()
                .deviceName(Build.MODEL.takeUnless { TextUtils.isEmpty(it) })
                .email(login)
                .password(password)
                .ssoName(DEFAULT_SSO_NAME)
        )
            .u { with(it) { AuthResult(token = token, id = id.toInt()) } }
            .i {
                // Stores the login and password, then the session id and token, and clears the
                // utoken.
                environmentRepository.saveCredentials(login = login, password = password)
                setSessionId(it.id)
                setToken(it.token)
                setUtoken(null)
            }
    }
}
