/*
 * Shows the screen that offers fingerprint sign-in. It obtains a FingerprintViewModel on creation
 * and loads it from the injected settings store, but only on a first start. Each time the screen
 * resumes, it saves the login and password from the fragment arguments through the biometric
 * controller and wires up the two buttons. The fingerprint button opens the biometric prompt:
 * success goes to the view model, a hard error shows its text in a dialog, and cancel or failed
 * attempts are ignored. Routes are observed once the view exists, and a Done route hands control
 * to the activity with the login fragment id.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import unnamed.FingerprintSuggestionFragmentArgs
import unnamed.FingerprintViewModel
import unnamed.RouteViewModel
import unnamed.ToggleStore
import unnamed.observeRoute

/**
 * Представляет экран предложения включить авторизацию по отпечатку пальца.
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class FingerprintSuggestionFragment : BaseFragment() {

    private lateinit var viewModel: FingerprintViewModel

    @Inject lateinit var userSettingsRepository: ToggleStore

    @Inject lateinit var biometricController: BiometricController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it is retained across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(FingerprintViewModel::class.java)
        // A non-null bundle means the fragment is being recreated and the retained view model
        // already holds its state, so load runs only on first creation.
        if (savedInstanceState == null) {
            viewModel.load(userSettingsRepository)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fingerprintsuggestion, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The double-bang throws if the fragment was created without an arguments bundle.
        val args = FingerprintSuggestionFragmentArgs.fromBundle(arguments!!)
        // Saving runs on every resume, and the empty lambdas discard both completion and any error
        // from the Completable.
        biometricController.saveCredentials(args.login, args.password).subscribe({}, {})
        requireView().findViewById<Button>(R.id.fingerprintButton).setOnClickListener(::onFingerprintButtonClick)
        // The cancel control is a ConstraintLayout, so the lookup type must match the layout or
        // the cast throws.
        requireView().findViewById<ConstraintLayout>(R.id.cancelButton).setOnClickListener(::onCancelButtonClick)
    }

    /** @inheritdoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only after the view exists, so dispatchRoute can safely call
        // notifyActivity.
        viewModel.routes.observeRoute(this, ::dispatchRoute)
    }

    /** @inheritdoc */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Обрабатывает нажатие на кнопку отмены. */
    private fun onCancelButtonClick(v: View) = viewModel.onCancelClick()

    /** Обрабатывает нажатие на кнопку начала сканирования. */
    private fun onFingerprintButtonClick(v: View) {

        // The controller posts every outcome through its Handler, so these overrides run on that
        // handler's thread, not on the prompt executor.
        biometricController.authenticate(this, object : BiometricController.BiometricCallback {
            override fun onSuccess() = viewModel.onFingerprintSuccess()
            override fun onError(code: Int, errorText: String) = showDialog(errorText)
            // A cancelled prompt or a rejected finger leaves the screen unchanged; only onError
            // produces visible feedback.
            override fun onCancel() { }
            override fun onFailure(error: String) { }
        })

    }

    /**
     * Done is the only route handled, and any other Route subtype matches no branch and is
     * ignored.
     */
    private fun dispatchRoute(route: RouteViewModel.Route) {
        when (route) {
            is RouteViewModel.Route.Done -> notifyActivity(R.id.loginFragment, null)
        }
    }
}
