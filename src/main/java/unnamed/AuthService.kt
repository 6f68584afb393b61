package unnamed

import io.reactivex.Single

import io.swagger.server.network.models.ResponseOkType

interface AuthService {
    fun login(login: String, password: String): Single<AuthResult>
    /**
     * Takes only an email, so it can be called without a login.
     */
    fun resetPassword(email: String): Single<ResponseOkType>
}
