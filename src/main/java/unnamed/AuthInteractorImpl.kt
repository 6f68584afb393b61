package unnamed

import android.os.Build
import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType
import javax.inject.Inject

/**
 * Log-in and password reset for the screens.
 */
class AuthInteractorImpl @Inject constructor(
    private val authRepository: AuthApi,
    private val deviceRepository: DisplayInfo,
    private val userSettingsRepository: ToggleStore,
    private val metrics: CompositeMetrics
) : AuthService {

    /**
     * Alongside the credentials, the request sends this app's display name, the device model and
     * manufacturer, the fixed platform string "android" and the OS release.
     */
    override fun login(login: String, password: String): Single<AuthResultData> {
        return authRepository.login(
            login,
            password,
            7646,
            deviceRepository.getDisplayName(),
            Build.MODEL,
            Build.MANUFACTURER,
            "android",
            Build.VERSION.RELEASE
        ).doOnSuccess {
            // The login metric is recorded on the auth result, not when the request is built.
            metrics.trackLogin()
        }
    }

    override fun resetPassword(email: String): Single<ResponseOkType> {
        return authRepository.sendRecoveryEmail(email)
    }
}
