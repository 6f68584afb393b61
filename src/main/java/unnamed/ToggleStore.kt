package unnamed

/**
 * The user's settings kept on the device (LocationPreferences): the answer to the location
 * tracking disclosure and whether fingerprint unlock is on.
 */
interface ToggleStore {
    /** The answer to the location tracking disclosure, null until the user has answered. */
    val optionalFlag: Boolean?
    fun setFlag(value: Boolean)

    /** Fingerprint unlock is on. */
    val isFlagSet: Boolean
    fun setEnabled(isEnabled: Boolean)
}
