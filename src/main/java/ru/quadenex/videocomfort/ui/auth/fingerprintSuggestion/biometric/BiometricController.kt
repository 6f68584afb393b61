/*
 * Defines the biometric contract for the auth screens. Credentials are saved and read back as
 * RxJava Completable and Single, and authenticate reports its outcome through BiometricCallback.
 * hasSavedCredentials tells whether a stored pair exists.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import io.reactivex.Completable
import io.reactivex.Single

interface BiometricController {

    data class BiometricException(val code: Int) : Exception()

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun getCredentials(): Single<Credentials>

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun saveCredentials(login: String, password: String): Completable

    fun authenticate(fragment: Fragment, biometricResultCallback: BiometricCallback)

    fun hasSavedCredentials(): Boolean

    data class Credentials(val login: String, val password: String)

    /**
     * onError carries the system error code and text, onCancel covers user or system cancellation,
     * and onFailure reports a rejected attempt.
     */
    interface BiometricCallback {
        fun onFailure(error: String)
        fun onSuccess()
        fun onError(code: Int, errorText: String)
        fun onCancel()
    }

}
