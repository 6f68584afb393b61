package unnamed

import io.swagger.server.network.models.ResponseOkType

interface AuthService {
    fun login(login: String, password: String): kp1<AuthResult>
    /**
     * Takes only an email, so it can be called without a login.
     */
    fun resetPassword(email: String): kp1<ResponseOkType>
}
