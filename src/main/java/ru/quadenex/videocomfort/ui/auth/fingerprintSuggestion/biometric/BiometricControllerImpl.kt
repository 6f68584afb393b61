/*
 * Implements the controller with AndroidX BiometricPrompt and a KeyValueStorage. authenticate
 * builds a prompt with a title, a subtitle and a cancel button, and receives the system callbacks
 * on a private single-thread executor. It sorts errors into cancel versus error and reposts every
 * outcome through a Handler, so the caller's callback runs on that handler's thread. Credentials
 * live as two string entries under fixed keys. Saving writes them when the Completable is
 * subscribed, loading reads them inside a Single, and the presence check requires both keys.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric

import android.content.Context
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import java.util.concurrent.Executors
import ru.quadenex.videocomfort.R
import unnamed.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class BiometricControllerImpl(
    val context: Context,
    private val secureKeystore: KeyValueStorage
) : BiometricController {
    /**
     * With a single thread, prompt callbacks arrive one at a time and in order, off the main
     * thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val biometricManager: BiometricManager by lazy {
        BiometricManager.from(context)
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this controller, and
     * all results are posted there.
     */
    private val handler = Handler()

    override fun authenticate(fragment: Fragment, biometricResultCallback: BiometricController.BiometricCallback) {
        // PromptInfo requires negative button text when device credentials are not allowed, and
        // pressing that button arrives as ERROR_NEGATIVE_BUTTON.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_dialog_title))
            .setSubtitle(context.getString(R.string.biometric_dialog_subtitle))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()

        // A new prompt is built on every call and bound to the given fragment's lifecycle.
        val biometricPrompt = BiometricPrompt(fragment, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int,
                                                   errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // For example, pressing cancel gives ERROR_NEGATIVE_BUTTON and reaches
                    // onCancel, while ERROR_LOCKOUT falls through to onError with the system text.
                    if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON ||
                        errorCode == BiometricPrompt.ERROR_CANCELED) {
                        handler.post { biometricResultCallback.onCancel() }
                    } else {
                        handler.post { biometricResultCallback.onError(errorCode, errString.toString()) }
                    }
                }

                // This fires for each rejected finger while the prompt stays open, so it can run
                // several times before a success or an error.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    handler.post { biometricResultCallback.onFailure(context.getString(R.string.biometric_error_happened)) }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    handler.post { biometricResultCallback.onSuccess() }
                }
            })

        biometricPrompt.authenticate(promptInfo)
    }

    override fun hasSavedCredentials(): Boolean {
        // Both entries must exist, so a store holding only the login counts as having no
        // credentials.
        return secureKeystore.containsKey(LOGIN_KEY) && secureKeystore.containsKey(PASS_KEY)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun getCredentials(): Single<BiometricController.Credentials> = Single.create<BiometricController.Credentials> { emitter ->
        loadCredentials(emitter)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun saveCredentials(login: String, password: String): Completable = Completable.fromAction {
        storeCredentials(login, password)
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private fun loadCredentials(emitter: SingleEmitter<BiometricController.Credentials>) {
        // A missing value throws inside Single.create, which RxJava delivers to the subscriber as
        // onError.
        val login = secureKeystore.getString(LOGIN_KEY)!!
        val password = secureKeystore.getString(PASS_KEY)!!
        emitter.onSuccess(BiometricController.Credentials(login, password))
    }

    private fun storeCredentials(login: String, password: String) {
        // The login is written first, so if the password write fails only the login remains and
        // hasSavedCredentials returns false.
        secureKeystore.putString(LOGIN_KEY, login)
        secureKeystore.putString(PASS_KEY, password)
    }

    companion object {
        /**
         * These keys are shared by store, load and the presence check, so renaming them leaves
         * existing entries unreachable.
         */
        private const val LOGIN_KEY = "login_key"
        private const val PASS_KEY = "pass_key"
    }

}
