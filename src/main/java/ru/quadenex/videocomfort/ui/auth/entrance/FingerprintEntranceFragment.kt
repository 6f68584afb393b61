/*
 * Runs biometric sign-in each time the screen resumes. A successful prompt yields stored
 * credentials, which are exchanged for a session through the SSO endpoint and saved to preferences
 * before the main screen opens. Cancelling, skipping, a prompt error or most failed logins lead to
 * the PIN screen instead. The credential read and the network call run on the io scheduler, and
 * their results are handled on the main thread.
 */
package ru.quadenex.videocomfort.ui.auth.entrance

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.swagger.server.model.ResponseSession
import io.swagger.server.model.V2vcSessionsSsoCreateParams
import io.swagger.server.rxapi.PublicApi
import javax.inject.Inject
import kotlinx.android.synthetic.main.screen_entrance_fingerprint.*
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.metrics.`MetricsProperty$Exception`
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import unnamed.AppPreferences2
import unnamed.CompositeMetrics
import unnamed.FingerprintViewModel
import unnamed.SsoNames
import unnamed.ToggleController
import unnamed.ToggleStore

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class FingerprintEntranceFragment : BaseFragment() {

    @Inject
    lateinit var securityInteractor: ToggleController

    @Inject
    lateinit var userSettingsRepository: ToggleStore

    @Inject
    lateinit var rxPublicApi: PublicApi

    @Inject
    lateinit var metrics: CompositeMetrics

    private lateinit var viewModel: FingerprintViewModel

    @Inject
    lateinit var biometricController: BiometricController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives configuration changes, so it is initialized only on a fresh
        // start, when there is no saved state.
        viewModel = ViewModelProviders.of(this)[FingerprintViewModel::class.java]

        if (savedInstanceState == null) {
            viewModel.initialize(userSettingsRepository)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.screen_entrance_fingerprint, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Authentication starts on every resume, so returning to this screen shows the prompt
        // again, and the skip listener is reattached each time.
        biometricController.authenticate(this, object : BiometricController.BiometricCallback {
            override fun onSuccess() {
                // The credentials are read first, and the login runs only after that read
                // succeeds; errors from either stage reach the same error handler below.
                addDisposable(this@FingerprintEntranceFragment.biometricController
                        .getCredentials()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { ssoLogin(it.login, it.password) }
                        .subscribe({
                            AppPreferences2.setSessionId(it.id!!)
                            AppPreferences2.setToken(it.token)
                            // The utoken is set to null so that no value from an earlier session
                            // remains beside the new id and token.
                            AppPreferences2.setUtoken(null)
                            metrics.trackLogin()

                            securityInteractor.pause()

                            notifyActivity(R.id.action_fingerprint_screen_to_main_screen, null)

                        }, { throwable ->
                            if (throwable is BiometricController.BiometricException) {
                                // Only a BiometricException with code 13 leads to the PIN screen;
                                // other codes of that type keep the user here, while any other
                                // error, such as a failed login request, goes to the PIN screen.
                                if (throwable.code == 13) {
                                    notifyActivity(R.id.action_fingerprint_screen_to_pin_screen, null)
                                }
                            } else {
                                notifyActivity(R.id.action_fingerprint_screen_to_pin_screen, null)
                            }
                            // Runs for every error, whichever branch was taken, and the exception
                            // is tracked under the login category.
                            hideLoadingView()
                            metrics.trackException(`MetricsProperty$Exception`.LOGIN, throwable)

                        }))
            }

            override fun onError(code: Int, errorText: String) {
                // The dialog cannot be closed with back or by tapping outside it, so its OK button
                // is the only way on, and it leads to the PIN screen.
                AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog)
                        .setTitle(R.string.biometric_auth_error)
                        .setMessage(errorText)
                        .setCancelable(false)
                        .setNegativeButton(R.string.ok) { _, _ -> notifyActivity(R.id.action_fingerprint_screen_to_pin_screen, null) }
                        .show()
            }

            override fun onFailure(error: String) {}

            override fun onCancel() {
                notifyActivity(R.id.action_fingerprint_screen_to_pin_screen, null)
            }
        })

        skipButton.setOnClickListener(::onSkipClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onSkipClick(view: View) {
        viewModel.skip()

        notifyActivity(R.id.action_fingerprint_screen_to_pin_screen, null)
    }

    /**
     * Builds the SSO parameters from the device model and the credentials, and never assigns a
     * field whose value is empty. The SSO name is always SsoNames.DEFAULT, and the returned Single
     * subscribes on io and emits on the main thread.
     */
    fun ssoLogin(email: String, password: String): Single<ResponseSession> {
        val params = V2vcSessionsSsoCreateParams()
        val deviceName = Build.MODEL

        if (!TextUtils.isEmpty(deviceName)) {
            params.deviceName = deviceName
        }
        if (!TextUtils.isEmpty(email)) {
            params.email = email
        }

        if (!TextUtils.isEmpty(password)) {
            params.password = password
        }
        params.ssoName = SsoNames.DEFAULT
        return rxPublicApi.v2VcSessionsSsoCreate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
