package unnamed

import io.swagger.server.network.models.PushTokenRegistrationResponseType

interface PushTokenRegistrationService {
    /**
     * The result arrives as the server's registration response, wrapped in z21.
     */
    fun registerPushToken(): z21<PushTokenRegistrationResponseType>
}
