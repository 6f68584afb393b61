/*
 * Decides whether the app lock applies. It is active only when the toggle flag is set and
 * biometrics are available, and paused only while active with app_locked stored true.
 */
package unnamed

import javax.inject.Inject

class AppLockManager @Inject constructor(private val userSettingsRepository: ToggleStore,
                                         private val biometricUtils: BiometricUtils,
                                         private val preferencesDataProvider: PreferencesStorage): ToggleController {

    companion object {
        const val APP_LOCKED = "app_locked"
    }

    override fun isActive(): Boolean =
        userSettingsRepository.isFlagSet &&
                biometricUtils.isBiometricAvailable()

    override fun isPaused(): Boolean =
        isActive() && preferencesDataProvider.getBoolean(APP_LOCKED)

    /**
     * Stores false when inactive, so activating without biometrics leaves the lock off.
     */
    override fun activate() =
        preferencesDataProvider.putBoolean(APP_LOCKED, isActive())

    override fun pause() =
        preferencesDataProvider.putBoolean(APP_LOCKED, false)
}
