/*
 * Drives a login screen: it builds the email and password rows once the view exists, prefills them
 * from navigation arguments or a stored account, and sends the credentials through the injected
 * auth service on a background thread. The fragment lifecycle sets the order. onViewCreated
 * creates the rows and applies the arguments, which may auto-submit. onResume then fills the rows
 * from the stored account only if both are still empty. While a request runs the inputs are
 * disabled; failures re-enable them and map server errors onto the rows, while success syncs
 * cameras and navigates on a route chosen by biometric availability.
 */
package ru.quadenex.videocomfort.screens.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.BaseFragment
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.MainViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.metrics.`MetricsProperty$Screen`
import unnamed.AuthArgs
import unnamed.AuthDirections
import unnamed.AuthService
import unnamed.BiometricUtils
import unnamed.Login
import unnamed.Password
import unnamed.PrivacyLinkHelper
import unnamed.SelectableRowView
import unnamed.savedAccount

class AuthFragment : BaseFragment() {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var biometricUtils: BiometricUtils

    @Inject
    lateinit var authInteractor: AuthService

    /**
     * Both rows stay null until onViewCreated, so every use goes through a safe call and silently
     * does nothing before the view exists.
     */
    private var emailField: SelectableRowView? = null
    private var passwordField: SelectableRowView? = null
    private var viewModel: MainViewModel? = null
    /**
     * Lazy, so the bundle is parsed on first use in applyArguments, after the fragment's arguments
     * are attached.
     */
    val navArgs by lazy { AuthArgs.fromBundle(arguments) }
    private val savedAccounts = savedAccount

    /**
     * Pressing Done on the keyboard clicks the login button, so it takes the same path as a tap,
     * including the disabled state while loading.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                requireView().findViewById<Button>(R.id.loginButton).performClick()
            }
            // Returns true for every action id, so the listener consumes all editor actions, not
            // only Done.
            return@OnEditorActionListener true
        }

    private fun applyArguments() {
        emailField?.setText(navArgs.login)
        passwordField?.setText(navArgs.password)
        // Auto-login runs right after the rows are filled, so attemptLogin reads the argument
        // values rather than the stored account.
        if (navArgs.autoLogin) {
            attemptLogin()
        }
    }

    /**
     * Only an empty password is rejected locally; an empty email still reaches the service. The
     * response body is ignored, and success is just the absence of an error.
     */
    fun attemptLogin() {
        val email = emailField?.text ?: return
        val password = passwordField?.text ?: return
        if (TextUtils.isEmpty(password)) {
            passwordField?.title = getString(R.string.empty_pass_error_text)
            return
        }
        showLoadingView()
        addDisposable(authInteractor.login(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                performLogin(Login(email).raw, Password(password).raw)
            }, { throwable -> handleError(throwable) })
        )
    }

    /**
     * Field-level errors take priority over the simple error: a non-empty error map returns after
     * its messages, even when none of the email, password or base keys match.
     */
    private fun handleError(throwable: Throwable) {
        hideLoadingView()
        if (throwable !is VcApiException) {
            showMessage(getString(R.string.generic_error))
            return
        }
        var errors = throwable.errorResponse
        if (errors != null) {
            // An empty map is treated the same as a missing one, so the code falls through to the
            // simple error response.
            if (errors.isEmpty()) {
                errors = null
            }
            if (errors != null) {
                errors.getMessage("email")?.let {
                    emailField?.title = it
                }
                errors.getMessage("password")?.let {
                    passwordField?.title = it
                }
                errors.getMessage("base")?.let {
                    showMessage(it)
                }
                return
            }
        }
        val simpleErrorResponse = throwable.simpleErrorResponse
        if (simpleErrorResponse == null) {
            showMessage(getString(R.string.generic_error_with_code))
        } else if (simpleErrorResponse.code == "invalid_credentials") {
            // A single space is set as the title of both rows so both show an error state without
            // text, and the description appears once as a message.
            emailField?.title = " "
            passwordField?.title = " "
            showMessage(simpleErrorResponse.description)
        } else {
            showMessage(simpleErrorResponse.description)
        }
    }

    /**
     * The success path never calls hideLoadingView; the inputs stay disabled while it navigates
     * away. Only the biometric route receives the credentials.
     */
    private fun performLogin(login: String, password: String) {
        viewModel?.syncCameras()
        if (biometricUtils.isBiometricAvailable()) {
            navigate(AuthDirections.login(login, password))
        } else {
            navigate(AuthDirections.actionWithoutBiometric())
        }
    }

    private fun updatePasswordIcon() {
        val isHidden: Boolean = passwordField?.isPasswordHidden ?: true
        // Image level 0 means the password is hidden and 1 means it is visible; a missing row
        // counts as hidden.
        view?.findViewById<ImageView>(R.id.passwordVisibilityImageView)?.setImageLevel(if (isHidden) 0 else 1)
    }

    /**
     * Runs on every resume. It only subscribes when both rows are empty, so prefilled arguments
     * are kept. For example, login "a" from arguments makes the email row filled, and the stored
     * account is skipped.
     */
    private fun loadSavedAccount() {
        savedAccounts?.let {
            if (!isFieldFilled(emailField) && !isFieldFilled(passwordField)) {
                addDisposable(it.subscribe { account ->
                    val accountLogin = account.login
                    val accountPassword = account.password
                    emailField?.setText(accountLogin)
                    passwordField?.setText(accountPassword)
                })
            }
        }
    }

    /**
     * A row that does not exist yet counts as empty.
     */
    private fun isFieldFilled(row: SelectableRowView?): Boolean {
        return row != null && row.text.isNotEmpty()
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked only on first creation, so a recreation with saved state does not log the screen
        // twice.
        if (savedInstanceState == null) {
            App.instance().metrics.trackScreen(`MetricsProperty$Screen`.AUTH)
        }
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_auth, container, false)
    }

    override
    fun onPause() {
        super.onPause()
        // The rows stay assigned after release and are reused on the next resume, since they are
        // rebuilt only in onViewCreated.
        emailField?.release(requireContext())
        passwordField?.release(requireContext())
    }

    override
    fun onResume() {
        super.onResume()
        loadSavedAccount()
    }

    override
    fun onStart() {
        super.onStart()
        clearRootBackground()
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.passwordVisibilityImageView).setOnClickListener {
            togglePasswordVisibility()
        }
        view.findViewById<Button>(R.id.loginButton).setOnClickListener { attemptLogin() }
        emailField = SelectableRowView(
            view, R.id.email_hint, R.id.email_error, R.id.email_label,
            R.id.email_input, ContextCompat.getColor(requireContext(),
                R.color.white
            ))
        val selectableRowView = SelectableRowView(
            view,
            R.id.password_hint,
            R.id.password_error,
            R.id.password_label,
            R.id.password_input,
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        selectableRowView.setOnEditorActionListener(editorActionListener)
        passwordField = selectableRowView
        view.findViewById<Button>(R.id.externalLinkButton).setOnClickListener { clicked ->
            // The chosen environment's base URL (EnvironmentRepository's names are swapped).
            val uri = Uri.parse(App.inject.getNetworkClient().getCurrentEnvironmentName())
            uri?.let { url -> clicked.context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    url
                )
            )
            }
        }
        // Must follow row creation, or setText would hit null rows and auto-login would return
        // early.
        applyArguments()
        PrivacyLinkHelper.makeLinkClickable(
            view.findViewById<TextView>(R.id.privacyPolicyTextView), getString(R.string.privacy_policy_click), false) {
                navigate(AuthDirections.openWeb("https://help.service.example/privacy/"))
            }
        view.findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { goBack() }
    }

    override
    fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)
        // Syncs the icon after restored state may have changed the password row's visibility.
        updatePasswordIcon()
    }

    override
    /**
     * Disabling the inputs and both buttons blocks a second submit or leaving the screen through
     * the link while a request is pending.
     */
    fun showLoadingView() {
        super.showLoadingView()
        emailField?.setEnabledState(false)
        passwordField?.setEnabledState(false)
        view?.findViewById<Button>(R.id.externalLinkButton)?.isEnabled = false
        view?.findViewById<Button>(R.id.loginButton)?.isEnabled = false
    }

    override
    fun hideLoadingView() {
        // Undoes every change made by showLoadingView; handleError calls it first, before showing
        // any error.
        super.hideLoadingView()
        emailField?.setEnabledState(true)
        passwordField?.setEnabledState(true)
        view?.findViewById<Button>(R.id.externalLinkButton)?.isEnabled = true
        view?.findViewById<Button>(R.id.loginButton)?.isEnabled = true
    }

    /**
     * The icon is updated after the toggle so it reads the new visibility state.
     */
    private fun togglePasswordVisibility() {
        passwordField?.togglePasswordVisibility()
        updatePasswordIcon()
    }
}
