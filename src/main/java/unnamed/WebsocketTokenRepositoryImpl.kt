/*
 * Fetches websocket tokens and maps each response to its token string, turning a null token into
 * an empty string.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.WebsockeTokensCreateResponseType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

class WebsocketTokenRepositoryImpl @Inject constructor(
    private val userApiRepository: UserApiRepository
) : WebsocketTokenSource {
    override fun getWebsocketToken(): Observable<String> {
        // Errors from the repository pass through unmapped.
        return userApiRepository.websockeTokensCreate()
            .map { it.extractToken() }
    }

    private fun WebsockeTokensCreateResponseType.extractToken() = token.orEmpty()
}
