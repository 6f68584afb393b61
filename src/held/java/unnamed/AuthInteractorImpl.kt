package unnamed

import android.os.Build
import io.swagger.server.network.models.ResponseOkType
import javax.inject.Inject
import ru.quadenex.dmh.data.persistence.DmhDatabase

class AuthInteractorImpl @Inject constructor(
    private val authRepository: AuthApi,
    private val deviceRepository: DisplayInfo,
    private val userSettingsRepository: ToggleStore,
    private val dmhPreferences: HouseIdPreferences,
    private val dmhDatabase: DmhDatabase,
    private val restartInteractor: RestartInteractor,
    private val metrics: CompositeMetrics
) : AuthService {

    /**
     * Alongside the credentials, the request sends this app's display name, the device model and
     * manufacturer, the fixed platform string "android" and the OS release.
     */
    override fun login(login: String, password: String): kp1<AuthResult> {
        return authRepository.auth(
            login,
            password,
            7646,
            deviceRepository.displayName,
            Build.MODEL,
            Build.MANUFACTURER,
            "android",
            Build.VERSION.RELEASE
        ).i {
            // The login metric is recorded inside the i callback on the auth result, not when the
            // request is built.
            metrics.trackLogin()
        }
    }

    override fun resetPassword(email: String): kp1<ResponseOkType> {
        return authRepository.sendRecoveryEmail(email)
    }
}
