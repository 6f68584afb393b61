/*
 * Keeps the feedback form's state (topic text, message text, loading flag) and turns a send click
 * into either a local warning or a request through the interactor. Results come back as one-shot
 * actions: a dialog built from string resources for warnings and success, or a plain error text
 * for failures. The `topic` field must be assigned before the base class asks for the initial
 * state, because that state is built from it.
 */
package ru.quadenex.videocomfort.screens.feedback.form

import com.google.gson.Gson
import io.swagger.server.network.models.ResponseOkType
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import unnamed.FeedbackFormState
import unnamed.FeedbackInteractor
import unnamed.ResourceStrings

class FeedbackFormViewModel @Inject constructor(
    gson: Gson,
    feedbackFormResourceProvider: ResourceStrings,
    feedbackInteractor: FeedbackInteractor,
) : BaseMviViewModel<FeedbackFormState, FeedbackFormViewModel.Action>() {
    private val interactor: FeedbackInteractor
    private val gson: Gson
    private val resourceProvider: ResourceStrings

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException;
     * `createInitialState` is its only reader here.
     */
    lateinit var topic: String

    init {
        this.interactor = feedbackInteractor
        this.gson = gson
        this.resourceProvider = feedbackFormResourceProvider
    }

    fun goBack() {
        navigateBack()
    }

    fun onSendButtonClick() {
        val messageText: String = currentState.messageText
        // `isBlank` also rejects whitespace, so a message of "   " shows the warning and sends no
        // request.
        if (messageText.isBlank()) {
            postAction(FeedbackFormViewModel.Action.ShowDialogMessage(R.string.warn_message_empty_title,
                R.string.warn_message_empty_msg))
            return
        } else {
            // The topic is taken from the current state, not from the `topic` field, so it is the
            // value copied in when the initial state was made.
            val topicText = currentState.topicText
            this.doRequest(interactor.sendFeedback(topicText, messageText),
                { responseOkType: ResponseOkType ->
                    postAction(FeedbackFormViewModel.Action.ShowDialogMessage(
                        R.string.request_submit_success_title,
                        R.string.request_submit_success_msg))
                }, { throwable: Throwable ->
                    val errorTitle = ErrorResponse.getInstance(gson, throwable).getMessage("base")
                    // A null or blank server message falls back to `resourceProvider.title`, so
                    // the dialog never gets empty text.
                    postAction(FeedbackFormViewModel.Action.ShowErrorMessage(if ((errorTitle == null
                            || errorTitle.isBlank())) resourceProvider.title else errorTitle))
                })
        }
    }

    fun updateMessage(message: String) {
        // Each edit replaces the state with a copy holding the new text, so `onSendButtonClick`
        // always reads the latest input.
        setState(currentState.withMessageText(message))
    }

    protected override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withLoadingVisible(isLoading))
    }

    override fun createInitialState(): FeedbackFormState {
        return FeedbackFormState(topicText = topic)
    }

    sealed class Action {
        data class ShowErrorMessage(val message: String) : FeedbackFormViewModel.Action()

        data class ShowDialogMessage(val titleRes: Int, val messageRes: Int) :
            FeedbackFormViewModel.Action()
    }
}
