package unnamed

import android.content.Context
import androidx.biometric.BiometricManager
import javax.inject.Inject

/**
 * Whether the device can check a fingerprint now (hardware present and one enrolled).
 */
class BiometricUtils @Inject constructor(private val context: Context) {

    fun isBiometricAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
}
