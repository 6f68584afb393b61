package unnamed

import javax.inject.Inject

/**
 * The app's settings that depend on where it runs (App.config()): the base URLs of the main and the
 * intercom (DMH) API from the chosen environment, read on each call so a change of environment
 * applies to clients built after it.
 */
class AppConfig @Inject constructor(
    private val environmentRepository: EnvironmentRepository,
    private val flavorChecker: FlavorChecker
) {

    fun baseUrl(): String = environmentRepository.getCurrentEnvironment().baseUrl

    fun getDmhBaseUrl(): String = environmentRepository.getCurrentEnvironment().dmhUrl

    /** The Welcome screen offers the demo login in the RT flavor. */
    fun isDemoLoginEnabled(): Boolean = flavorChecker.isRtFlavor()
}
