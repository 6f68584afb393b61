/*
 * Builds a feedback request from the cached user profile, device build data and screen size, and
 * sends it through FeedbackApi.
 */
package unnamed

import android.os.Build
import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import java.util.Locale
import javax.inject.Inject

class FeedbackSender @Inject constructor(
    private val deviceRepository: DisplayInfo,
    private val profileRepository: UserProfileProvider,
    private val feedbackRepository: FeedbackApi
) : FeedbackInteractor {

    /**
     * defer reads the profile and screen size at each subscription, not when sendFeedback is
     * called, so resubscribing picks up a profile cached later.
     */
    override fun sendFeedback(topicText: String, bodyText: String): Observable<ResponseOkType> = Observable.defer {
        // With nothing cached the returned stream fails (the caller's error path), before any
        // request is built.
        val userProfile = profileRepository.getCachedUserProfile()
            ?: throw Throwable("There is no profile in cache!")
        val params = UserFeedbacksPostV2ParamsType(
            UserFeedbacksPostV2ParamsType.SourceEnum.MOBILE,
            String.format("android %s", Build.CPU_ABI),
            String.format("Android %s", Build.VERSION.RELEASE),
            userProfile.firstName.takeIf { !it.isNullOrBlank() } ?: "Unknown",
            userProfile.lastName.takeIf { !it.isNullOrBlank() } ?: "Unknown",
            topicText,
            bodyText,
            userProfile.phone ?: "+70000000000",
            String.format(
                Locale.getDefault(),
                "%dx%d",
                deviceRepository.getScreenSize().getWidth(),
                deviceRepository.getScreenSize().getHeight()
            ),
            null,
            null,
            null,
            null
        )
        feedbackRepository.sendFeedback(params)
    }
}
