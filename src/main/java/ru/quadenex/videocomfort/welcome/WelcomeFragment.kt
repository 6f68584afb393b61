/*
 * Shows the welcome screen: it inflates the layout, wires the continue, privacy-policy and
 * demo-login controls, and gets the activity-wide MainViewModel to start a camera sync. The
 * demo-login path shows a loading view and runs authInteractor.login. It hides the loading view
 * once the result arrives either way. On success it syncs cameras again and navigates to the
 * logged-in destination; on failure it routes the error through showLoginError. The login
 * subscription is passed to addDisposable.
 */
package ru.quadenex.videocomfort.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.SpiceFragment
import ru.quadenex.videocomfort.activity.main.MainViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.utility.HtmlUtils
import unnamed.AppConfig
import unnamed.AuthResultData
import unnamed.AuthService
import unnamed.EnvironmentRepository
import unnamed.ScreenHost
import unnamed.WelcomeDirections
import unnamed.subscribeIoObserveMainSingle

class WelcomeFragment : SpiceFragment(), ScreenHost {

    @Inject
    lateinit var interactor: EnvironmentRepository

    @Inject
    lateinit var authInteractor: AuthService

    @Inject
    lateinit var appConfig: AppConfig

    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onStart() {
        super.onStart()
        setRootBackground()
        hideOverlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so this fragment shares the MainViewModel instance with the
        // activity and any other fragment that asks the same way; syncCameras runs each time the
        // view is created.
        mainViewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(MainViewModel::class.java)
            .also { it.syncCameras() }

        // The safe call skips the listener if the layout has no such button; the learnMore and
        // loginCta lookups have no such guard.
        view.findViewById<Button>(R.id.letsGoCta)?.setOnClickListener(::onNextClicked)
        view.findViewById<TextView>(R.id.learnMore).apply {
            setOnClickListener(::openUrl)

            val privacyPolicyResId = R.string.welcome_privacy_policy
            text = HtmlUtils.fromHtmlWithLinks(context.getString(privacyPolicyResId))

            // INVISIBLE rather than GONE keeps the row's space in the layout when the policy text
            // is empty.
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        (view.findViewById<Button>(R.id.loginCta)).also { loginCta ->
            loginCta.setOnClickListener(::onLoginClicked)
            // GONE removes the demo-login button from the layout entirely unless appConfig enables
            // demo login.
            loginCta.visibility = if (!appConfig.isDemoLoginEnabled()) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called by doOnEvent for both success and error, before the subscribe callbacks, so the
     * loading view is hidden whichever way login ends; the result and error are not used here.
     */
    private fun onLoginFinished(q: AuthResultData?, e: Throwable?) {
        hideLoadingView()
    }

    private fun onNextClicked(view: View) {
        sendActivityAction(R.id.actionWelcomeNext)
    }

    private fun onLoginClicked(view: View) {
        loginWithDemoAccount()
    }

    private fun loginWithDemoAccount() {
        showLoadingView()
        // ignoreElement drops the AuthResultData so the success callback takes no value; errors go
        // to showLoginError.
        val loginDisposable = authInteractor.login("demo@demo-account.example", "<DEMO_PASSWORD>")
            .subscribeIoObserveMainSingle()
            .doOnEvent(::onLoginFinished)
            .ignoreElement()
            .subscribe({ onLoginSucceeded() }, { showLoginError(it) })
        addDisposable(loginDisposable)
    }

    private fun showLoginError(throwable: Throwable) {
        showMessage(
            when (throwable) {
                is VcApiException -> {
                    // An empty or missing error response falls back to the default login error.
                    // Otherwise each present message for email, password and base is shown
                    // separately. The return skips the outer showMessage; if none of the three
                    // keys has a message, the default login error is shown.
                    throwable.errorResponse
                        ?.takeIf { !it.isEmpty() }
                        ?.let {
                            listOfNotNull(
                                it.getMessage("email"),
                                it.getMessage("password"),
                                it.getMessage("base")
                            ).takeIf { messages -> messages.isNotEmpty() }
                                ?.forEach { message -> showMessage(message) }
                                ?: return@let null
                            return
                        } ?: getString(R.string.error_login_default)
                }
                else -> {
                    // Any error that is not a VcApiException gets the generic connection message.
                    getString(R.string.error_connection)
                }
            }
        )
    }

    private fun onLoginSucceeded() {
        // Cameras are synced again after the login succeeds, then navigation leaves the welcome
        // screen.
        mainViewModel.syncCameras()
        navigate(WelcomeDirections.actionLoggedIn())
    }

    private fun openUrl(view: View) {
        // Opens the policy link string with whatever app handles ACTION_VIEW for that URI.
        requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_link))))
    }

    companion object {

    }
}
