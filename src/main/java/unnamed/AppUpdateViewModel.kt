/*
 * Holds the app-update screen state. It starts empty, and on init it subscribes to the update
 * source, replacing the state with a titled update message for each update it receives. It also
 * turns store links into open-URL actions.
 */
package unnamed

import io.swagger.server.model.StoreLink
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

class AppUpdateViewModel @Inject constructor(
        private val appUpdateInteractor: ResultSource
) : BaseMviViewModel<UpdateViewState, UpdateAction>() {

    private fun onUpdateAvailable(storeLink: AppUpdate) {
        setState(
                UpdateViewState(
                        title = "Доступно обновление для приложения",
                        description = storeLink.message,
                        appUpdate = storeLink
                )
        )
    }

    override fun createInitialState(): UpdateViewState {
        return UpdateViewState.EMPTY
    }

    override fun onInit() {
        // Each emitted update replaces the whole state.
        appUpdateInteractor.observeAll()
                .subscribeIoObserveMainObservable()
                .subscribe(::onUpdateAvailable)
                .addDisposable()
    }

    fun openStoreLink(storeLink: StoreLink) {
        // A link without a URL is ignored, so no action is posted.
        storeLink.link?.let {
            postAction(UpdateAction.OpenUrl(it))
        }
    }
}
