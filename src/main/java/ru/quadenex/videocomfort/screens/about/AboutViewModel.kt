/*
 * Loads the About screen data once on init by zipping the update check with the app info request.
 * It then publishes a single filled AboutViewState, or on failure a ShowMessage action. Loading
 * flags reported by the base class are merged into whatever state is current, and store link
 * clicks become OpenUrl actions.
 */
package ru.quadenex.videocomfort.screens.about

import io.swagger.server.model.StoreLink
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.AboutViewState
import unnamed.AppInfoProvider
import unnamed.AppUpdate
import unnamed.PrepareResult
import unnamed.ResourceProvider
import unnamed.ResultSource
import unnamed.SingleZipper

class AboutViewModel @Inject constructor(
    private val appUpdateInteractor: ResultSource,
    private val appInfoInteractor: AppInfoProvider,
    private val resources: ResourceProvider
) : BaseMviViewModel<AboutViewState, PrepareResult>() {

    override fun onInit() {
        // The zip emits only when both sources succeed. If either fails, the error branch posts
        // the throwable's message, or an empty string when it has none, and no content state is
        // set, so the screen stays Empty apart from its loading flag.
        doRequestSingle(
            SingleZipper.instance.zip(appUpdateInteractor.flowAll(), appInfoInteractor.getAppInfo().singleOrError()),
            { (appUpdate, appInfo) ->
                setState(
                    AboutViewState(
                        resources.getString(R.string.app_name),
                        resolveVersionName(appUpdate),
                        appInfo.description,
                        appInfo.privacyPolicyUrl,
                        appInfo.userAgreementUrl,
                        appInfo.instructionsUrl,
                        appInfo.links,
                        appUpdate
                    )
                )
            },
            { throwable: Throwable ->
                postAction(
                    PrepareResult.ShowMessage(
                        throwable.message ?: ""
                    )
                )
            })
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.copy(isLoading = isLoading))
    }

    /**
     * A store link whose link is null is ignored without any message.
     */
    fun openStoreLink(storeLink: StoreLink) {
        val link = storeLink.link
        if (link != null) {
            postAction(PrepareResult.OpenUrl(link))
        }
    }

    override fun createInitialState(): AboutViewState {
        return AboutViewState.Empty
    }

    /**
     * The update message is used as the version line only when an update exists and its message is
     * non-empty. Otherwise version_format is filled with the fixed string 1.47.
     */
    private fun resolveVersionName(appUpdate: AppUpdate?): String {
        if (appUpdate != null && appUpdate.hasUpdate() && !appUpdate.message.isNullOrEmpty()) {
            return appUpdate.message!!
        }

        return resources.getFormattedString(R.string.version_format, "1.47")
    }
}
