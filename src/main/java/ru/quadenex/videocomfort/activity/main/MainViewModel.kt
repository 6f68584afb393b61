package ru.quadenex.videocomfort.activity.main

import io.swagger.server.network.repository.PublicRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.Credentials
import unnamed.CredentialsValidator
import unnamed.MainViewState
import unnamed.ResultSource
import unnamed.ToggleStore
import unnamed.ZoneRuleIdsProvider

/**
 * MainActivity's state (the bottom bar badge) and its one-shot actions: a service health banner,
 * the location permission request once the user has geo rules, and the location-tracking
 * consent question while it is unanswered.
 */
class MainViewModel @Inject constructor(
    private val repository: PublicRepository,
    private val locationConsent: ToggleStore,
    private val credentialsValidator: CredentialsValidator,
    private val zoneRules: ZoneRuleIdsProvider,
    private val appUpdates: ResultSource
) : BaseMviViewModel<MainViewState, MainViewModel.Action>() {

    sealed class Action {
        /** The service reports a problem: [message] goes into a warning banner. */
        data class ShowServiceHealth(val message: String) : Action()

        /** The user's geo rules are in: the activity asks for the location permission. */
        object CamerasSynced : Action()

        /** The location-tracking consent has not been answered yet. */
        object ShowTutorial : Action()
    }

    override fun createInitialState() = MainViewState()

    /** A new activity starts from the initial state (the badge is not kept across launches). */
    fun restoreLaunchState() {
        resetState()
    }

    /** Asks v1/health.json; a status other than ok with a message shows the banner. */
    fun refreshServiceHealth() {
        doRequest(repository.requestServiceHealth(), showLoading = false, onLoaded = { health ->
            val message = health.message
            if (!health.status.equals(STATUS_OK, ignoreCase = true) && !message.isNullOrBlank()) {
                postAction(Action.ShowServiceHealth(message))
            }
        })
    }

    /** Loads the user's geo rules; when there are some, the location permission is asked for. */
    fun syncCameras() {
        doRequestMaybe(zoneRules.getZoneRuleIds(), onLoaded = { rules ->
            if (rules.isNotEmpty()) postAction(Action.CamerasSynced)
        })
    }

    fun isCredentialsValid(credentials: Credentials?): Boolean =
        credentials != null && credentialsValidator.validate(credentials)

    fun hasAppUpdate(): Boolean = appUpdates.current?.hasUpdate() == true

    fun showTutorialIfNeeded() {
        if (locationConsent.optionalFlag == null) {
            postAction(Action.ShowTutorial)
        }
    }

    private companion object {
        const val STATUS_OK = "ok"
    }
}
