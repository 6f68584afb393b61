/*
 * Loads feedback topics from the public repository when the view model initializes and maps them
 * into list state for `FeedbackTopicFragment`. It also navigates to the feedback form with the
 * chosen topic. Any request failure becomes one `ShowErrorMessage` action using a fixed label from
 * the resource holder, not the server's error.
 */
package ru.quadenex.videocomfort.screens.feedback.topic

import io.swagger.server.network.models.VcFeedbackTopicsGetType
import io.swagger.server.network.repository.PublicRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.FeedbackTopicDirections
import unnamed.toFeedbackTopic
import unnamed.FeedbackTopicViewState
import unnamed.StringResourceHolder

class FeedbackTopicViewModel @Inject constructor(
    private val publicRepository: PublicRepository,
    private val feedbackTopicResourceProvider: StringResourceHolder,
) : BaseMviViewModel<FeedbackTopicViewState, FeedbackTopicViewModel.Action>() {

    private fun requestFeedbackTopics() {
        this.doRequest(publicRepository.vcFeedbackTopicsGet("mobile"),
            { `val`: VcFeedbackTopicsGetType ->
                setState(currentState.withListState(`val`.feedbackTopics?.map { it.toFeedbackTopic() }
                        ))
            }, { error: Throwable ->
                postAction(FeedbackTopicViewModel.Action.ShowErrorMessage(feedbackTopicResourceProvider.label))
            })
    }

    override fun onInit() {
        requestFeedbackTopics()
    }

    fun goBack() {
        navigateBack()
    }

    fun openFeedbackForm(topic: String) {
        // The tapped topic string becomes the navigation argument for the form screen.
        val direction = FeedbackTopicDirections.toFeedbackForm(topic)
        openDirection(direction)
    }

    protected override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withLoadingVisible(isLoading))
    }

    override fun createInitialState(): FeedbackTopicViewState {
        return FeedbackTopicViewState()
    }

    sealed class Action {
        data class ShowErrorMessage(val message: String) : FeedbackTopicViewModel.Action()
    }

    companion object
}
