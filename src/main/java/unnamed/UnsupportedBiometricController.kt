/*
 * A BiometricController that reports no saved credentials, never calls back from authenticate, and
 * throws on reading or saving credentials.
 */
package unnamed

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single

import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController

class UnsupportedBiometricController : BiometricController{
    override fun hasSavedCredentials(): Boolean = false

    /**
     * The exception is thrown as soon as the method is called, not sent through the Single, so a
     * subscriber's error handler never gets it.
     */
    override fun getCredentials(): Single<BiometricController.Credentials> {
        throw IllegalStateException("Biometric Controller not available on API lower than 18")
    }

    override fun saveCredentials(login: String, password: String): Completable {
        throw IllegalStateException("Biometric Controller not available on API lower than 18")
    }

    /**
     * The callback is never invoked.
     */
    override fun authenticate(fragment: Fragment, biometricResultCallback: BiometricController.BiometricCallback) {}
}
