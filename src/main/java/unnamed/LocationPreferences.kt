/*
 * Implements ToggleStore over PreferencesStorage with two independent keys. One holds the
 * prominent location-disclosure flag and the other holds the fingerprint-enabled setting.
 */
package unnamed

import javax.inject.Inject

class LocationPreferences @Inject constructor(private val preferencesDataProvider: PreferencesStorage) :
    ToggleStore {
    companion object {
        private const val KEY_SHOW_PROMINENT_LOCATION_DISCLOSURE =
            "location_tracking_prominent_disclosure"
        private const val KEY_FINGERPRINT_ENABLED =
            "fingerprint_preference_key"
    }

    /**
     * This is tri-state: null means the key was never written, which lets callers tell "never set"
     * apart from an explicit false.
     */
    override val optionalFlag: Boolean?
        get() {
            return if (preferencesDataProvider.contains(KEY_SHOW_PROMINENT_LOCATION_DISCLOSURE)) {
                preferencesDataProvider.getBoolean(KEY_SHOW_PROMINENT_LOCATION_DISCLOSURE)
            } else {
                null
            }
        }

    override fun setFlag(value: Boolean) {
        preferencesDataProvider.putBoolean(KEY_SHOW_PROMINENT_LOCATION_DISCLOSURE, value)
    }

    /**
     * There is no contains check here, so a key that was never written yields whatever default
     * getBoolean applies.
     */
    override val isFlagSet: Boolean
        get() {
            return preferencesDataProvider.getBoolean(KEY_FINGERPRINT_ENABLED)
        }

    override fun setEnabled(isEnabled: Boolean) {
        preferencesDataProvider.putBoolean(KEY_FINGERPRINT_ENABLED, isEnabled)
    }
}
