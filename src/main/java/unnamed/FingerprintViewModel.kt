package unnamed

/**
 * The fingerprint offer after log-in and the fingerprint unlock:
 * FingerprintSuggestionFragment calls load, onFingerprintSuccess and onCancelClick and leaves on
 * Route.Done; FingerprintEntranceFragment calls initialize and skip. The choice is the
 * "fingerprint unlock on" setting of [ToggleStore].
 */
class FingerprintViewModel : RouteViewModel() {

    private var userSettings: ToggleStore? = null

    /** The offer screen: keeps the settings it will write the choice to. */
    fun load(userSettingsRepository: ToggleStore) {
        userSettings = userSettingsRepository
    }

    /** The unlock screen: keeps the settings it will write a skip to. */
    fun initialize(userSettingsRepository: ToggleStore) {
        userSettings = userSettingsRepository
    }

    /** A fingerprint was accepted on the offer: fingerprint unlock is on from now on. */
    fun onFingerprintSuccess() {
        userSettings?.setEnabled(true)
        route(Route.Done)
    }

    /** The offer was declined: fingerprint unlock stays off. */
    fun onCancelClick() {
        userSettings?.setEnabled(false)
        route(Route.Done)
    }

    /** The user chose the password over the fingerprint at unlock: the setting is left as it is. */
    fun skip() = Unit
}
