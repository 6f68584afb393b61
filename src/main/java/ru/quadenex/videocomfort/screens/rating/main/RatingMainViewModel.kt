/*
 * Holds the star rating picked on the main rating screen and routes the user from it. Each rating
 * change is stored as whole stars. submitRating splits ratings into positive and negative paths.
 * Every exit records an analytics event against the injected store before navigating.
 */
package ru.quadenex.videocomfort.screens.rating.main

import io.swagger.server.model.NopUserGroupsCreateParams
import javax.inject.Inject
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.FeedbackInteractor
import unnamed.RatingAnalytics
import unnamed.RatingMainFragmentDirections
import unnamed.RatingMainViewState
import unnamed.VersionedStore

class RatingMainViewModel @Inject constructor(
    private val ratingRepository: VersionedStore,
    private val feedbackInteractor: FeedbackInteractor,
) : BaseMviViewModel<RatingMainViewState, RatingMainViewModel.RatingMainAction>() {

    override fun onLoadingCountChanged(currentLoadingCount: Int) = Unit

    override fun createInitialState(): RatingMainViewState = RatingMainViewState()

    /**
     * Send is enabled from the raw float, not the truncated count, so 0.5 gives starsCount 0 yet
     * an enabled button.
     */
    fun onRatingChanged(rating: Float) {
        setState(
            currentState
                .withStarsCount(rating.toInt())
                .withSendButtonEnabled(rating > 0)
        )
    }

    fun onDismiss() {
        RatingAnalytics.onDismiss(ratingRepository)

        navigateBack()
    }

    fun submitRating(rating: Float) {
        // toInt truncates toward zero, so 3.5 becomes 3 and takes the negative path, while 4.0 and
        // 4.5 both count as 4.
        val intRating = rating.toInt()

        when {
            intRating > 3 -> {
                RatingAnalytics.onPositiveRating(ratingRepository)

                // The recipient depends on the realm of the signed-in account.
                val recipientEmail = if (NopUserGroupsCreateParams.RealmEnum.NOP.value == App.inject.getEventBus().getProfile()?.realm) {
                    "feedback@service.example"
                } else {
                    "support@service.example"
                }

                // Both callbacks are empty and the navigation below does not wait for them, so
                // nothing here reacts to the send's result or failure.
                doRequest(
                    feedbackInteractor.sendFeedback(
                        recipientEmail,
                        "[Android] [Good] [$intRating stars]"
                    ),
                    onLoaded = {},
                    onError = {},
                )

                openDirection(RatingMainFragmentDirections.actionRatingMainFragmentToRatingPositiveFragment())
            }
            else -> {
                RatingAnalytics.onNegativeRating(ratingRepository)
                val direction = RatingMainFragmentDirections.actionRatingMainFragmentToRatingNegativeFragment()
                // The truncated count travels as a navigation argument, and the negative fragment
                // copies it into its view model before any message is built.
                direction.setRating(intRating)
                openDirection(direction)
            }
        }
    }

    sealed class RatingMainAction
}
