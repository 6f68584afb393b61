/*
 * Drives password recovery. The form is kept in a private field apart from the screen state, so
 * the email and error survive while the success message is shown and retry can bring the form
 * back. updateForm always saves the form but pushes it to the screen only while the form is being
 * displayed. Sending checks the email first, then calls resetPassword. Success switches to the
 * message state, and failure posts a ShowError action.
 */
package ru.quadenex.videocomfort.screens.password_recovery

import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import unnamed.AuthService
import unnamed.PasswordRecoveryState
import unnamed.ResourceProvider
import unnamed.Validators

class PasswordRecoveryViewModel @Inject constructor(
    private val authInteractor: AuthService,
    private val resources: ResourceProvider
) : BaseMviViewModel<PasswordRecoveryState, PasswordRecoveryViewModel.PasswordRecoveryAction>() {

    /**
     * The form as last edited. It can differ from currentState, which may be the message state.
     */
    private var formState: PasswordRecoveryState.PasswordFormState = PasswordRecoveryState.PasswordFormState()

    private fun updateForm(value: PasswordRecoveryState.PasswordFormState) {
        formState = value

        // For example, a loading change that arrives while the message is shown updates only
        // formState, so the message is not replaced by the form.
        if (currentState is PasswordRecoveryState.PasswordFormState) {
            setState(value)
        }
    }

    /* Init */
    override fun onInit() {
        updateForm(formState.copy(
            message = "Для восстановления пароля, \nвведите адрес электронной почты, который использовали при регистрации."
        ))
    }

    /* Loading */
    override fun onLoadingChanged(isLoading: Boolean) {
        updateForm(formState.copy(isLoading = isLoading))
    }

    override fun createInitialState(): PasswordRecoveryState.PasswordFormState {
        return PasswordRecoveryState.PasswordFormState()
    }

    private fun validateEmail(): Boolean {
        // 1. Проверка email
        if (!Validators.EmailValidator.isValid(formState.email)) {
            // The error is stored in the form and the fragment shows it as the email row's title.
            updateForm(formState.copy(emailError = resources.getString(R.string.invalid_email)))
            return false
        }

        return true
    }

    /**
     * On error, only a VcApiException's message is shown; other exceptions, or a null message,
     * fall back to a fixed text.
     */
    fun onSendClick() {
        // 1. Проверка почты
        if (!validateEmail()) {
            // An invalid email stops here, so no request is sent.
            return
        }

        // 2. Выполнение запроса
        doRequestSingle(authInteractor.resetPassword(
                email = formState.email.orEmpty()),
            onLoaded = {
                setState(PasswordRecoveryState.PasswordMessageState(
                    message = "Ссылка для восстановления пароля отправлена на указанный вами электронный адрес."))
            }, onError = {
                val errorMessage = (it as? VcApiException)?.message
                    ?: "Произошла ошибка. Пожалуйста, повторите попытку позже"
                postAction(PasswordRecoveryAction.ShowError(errorMessage))
            })
    }

    fun cancel() {
        navigateBack()
    }

    fun retry() {
        // Restores the saved form, including the email typed before sending.
        setState(formState)
    }

    fun onEmailChanged(email: String) {
        // Typing clears any earlier validation error at once.
        updateForm(formState.copy(email = email, emailError = null))
    }

    /**
     * One-time events for the fragment that are not kept in state.
     */
    sealed class PasswordRecoveryAction {
        data class ShowError(
            val message: String
        ) : PasswordRecoveryAction()
    }
}
