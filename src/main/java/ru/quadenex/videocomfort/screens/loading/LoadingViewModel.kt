/*
 * Holds the loading screen's state and runs startup. reload stores the current environment URL,
 * clears any dialog and starts the initial refresh. On success it reopens the web socket and posts
 * Placeholder.Empty. A failure becomes either an error dialog in state or a navigation. The base
 * class's loading flag is copied into the state so the fragment can show the overlay.
 */
package ru.quadenex.videocomfort.screens.loading

import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.network.server.user.EmailIsNotConfirmedException
import unnamed.EnvironmentRepository
import unnamed.LoadingNavigation
import unnamed.LoadingState
import unnamed.Placeholder
import unnamed.RefreshSignal
import unnamed.WebSocketHandler

class LoadingViewModel @Inject constructor(
    private val environmentRepository: EnvironmentRepository,
    private val initialInteractor: RefreshSignal,
    private val webSocketHandler: WebSocketHandler
) : BaseMviViewModel<LoadingState, Placeholder>() {

    /**
     * Загрузка необходимых данные для начала работы приложения.
     */
    private fun loadInitialData() {
        // On success the socket is disconnected before it connects, so any earlier connection is
        // dropped first. On error, VcApiException leads to a server dialog, an unconfirmed email
        // opens the confirm-email screen with no dialog, and anything else leads to a generic
        // dialog.
        doRequest(initialInteractor.refresh(),
            onLoaded = {
                webSocketHandler.disconnect()
                webSocketHandler.connect()

                // сообщаем экрану о завершении загрузки
                postAction(Placeholder.Empty)
            }, onError = {
                if (it is VcApiException) {
                    // The message may be null; the fragment then shows a default text.
                    setDialog(LoadingState.LoadingDialog.ServerErrorDialog(it.message))
                } else if (it is EmailIsNotConfirmedException) {
                    openDirection(LoadingNavigation.replaceConfirmEmail())
                } else {
                    setDialog(LoadingState.LoadingDialog.GenericErrorDialog)
                }
            })
    }

    private fun setDialog(dialog: LoadingState.LoadingDialog) {
        // copy keeps the URL and the loading flag and changes only the dialog.
        setState(currentState.copy(dialog = dialog))
    }

    fun reload() {
        val environmentUrl = environmentRepository.getCurrentEnvironmentUrl()
        // Resetting the dialog to null makes the fragment dismiss the old error before the new
        // attempt.
        setState(currentState.copy(
            url = environmentUrl,
            dialog = null
        ))

        loadInitialData()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // The fragment turns isLoading into the overlay.
        setState(currentState.copy(isLoading = isLoading))
    }

    override fun createInitialState(): LoadingState {
        return LoadingState()
    }

    fun navigateToEnvironments() {
        // Called from the zero-state button that shows the URL.
        openDirection(LoadingNavigation.toEnvironmentListFragment())
    }
}
