/*
 * Builds and sends the negative feedback message for the rating passed in from the main screen.
 * The typed message lives in state. onSendClick sends it and moves to the finish screen.
 * onCloseClick sends the rating with an empty message before going back, so both exits send
 * feedback.
 */
package ru.quadenex.videocomfort.screens.rating.negative

import io.swagger.server.model.NopUserGroupsCreateParams
import javax.inject.Inject
import ru.quadenex.videocomfort.App
import kotlin.properties.Delegates
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.FeedbackInteractor
import unnamed.RatingNegativeFragmentDirections
import unnamed.RatingNegativeViewState

class RatingNegativeViewModel @Inject constructor(
    private val feedbackInteractor: FeedbackInteractor,
) : BaseMviViewModel<RatingNegativeViewState, RatingNegativeViewModel.RatingNegativeAction>() {

    /**
     * Reading this before the fragment assigns it in onCreate throws IllegalStateException.
     */
    var rating: Int by Delegates.notNull()

    override fun onLoadingCountChanged(currentLoadingCount: Int) = Unit

    override fun createInitialState(): RatingNegativeViewState = RatingNegativeViewState()

    /**
     * Pluralises only above one: rating 1 gives [1 star], rating 2 gives [2 stars], and the
     * message follows after a space.
     */
    private fun buildRatingMessage(message: String): String =
        "[Android] [Bad] [$rating star${if (rating > 1) "s" else ""}] $message"

    fun onCloseClick() {
        doRequest(
            feedbackInteractor.sendFeedback(
                getRecipientEmail(),
                buildRatingMessage("")
            ),
            onLoaded = {},
            onError = {},
        )
        navigateBack()
    }

    fun onSendClick() {
        doRequest(
            feedbackInteractor.sendFeedback(
                getRecipientEmail(),
                buildRatingMessage(currentState.messageText)
            ),
            onLoaded = {},
            onError = {},
        )
        openDirection(RatingNegativeFragmentDirections.actionRatingNegativeFragmentToRatingFinishFragment())
    }

    fun onMessageChanged(message: String) {
        val currentState = currentState
        // Ignoring equal text stops the echo from renderState's setText from rewriting state. Any
        // non-empty text, even spaces alone, enables send.
        if (currentState.messageText != message) {
            setState(
                currentState
                    .withMessageText(message)
                    .withSendButtonEnabled(message.isNotEmpty())
            )
        }
    }

    private fun getRecipientEmail(): String {
        // A null profile or realm falls to the else branch, since null never equals the constant.
        return if (NopUserGroupsCreateParams.RealmEnum.NOP.value == App.inject.getEventBus().getProfile()?.realm) {
            "feedback@service.example"
        } else {
            "support@service.example"
        }
    }

    sealed class RatingNegativeAction
}
