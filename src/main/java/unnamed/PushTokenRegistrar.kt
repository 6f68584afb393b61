/*
 * Registers the device's push token with the user API. It reads a device id from getDisplayName
 * and the package name, waits for the token from pushTokenRepository, and then posts an Android
 * registration built from these values.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.swagger.server.network.models.PushTokenRegistrationResponseType
import io.swagger.server.network.models.body.PushTokenRegistrationParamsType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject

class PushTokenRegistrar @Inject constructor(
        private val deviceRepository: DisplayInfo,
        private val pushTokenRepository: StringProvider2,
        private val userApiRepository: UserApiRepository
) : PushTokenRegistrationService {
    override fun registerPushToken(): Observable<PushTokenRegistrationResponseType> {
        // These values are read when registerPushToken is called, not when the result is
        // subscribed to.
        val deviceId = deviceRepository.getDisplayName()
        val packageName = deviceRepository.packageName
        return pushTokenRepository.get()
                .toObservable()
                .flatMap {
                    val params = PushTokenRegistrationParamsType(
                            null, packageName, PushTokenRegistrationParamsType.PlatformEnum.ANDROID,
                            deviceId, it)
                    // Only this post is moved to the io scheduler; the token read keeps the
                    // scheduler of the subscriber.
                    userApiRepository.postUserPushRegisterToken(params).subscribeOn(Schedulers.io())
                }
    }
}
