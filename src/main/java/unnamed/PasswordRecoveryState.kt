package unnamed

/**
 * What the password recovery screen shows: the form (message, email, its error, loading) or, once
 * the link is sent, a message with a retry button. PasswordRecoveryViewModel sets it,
 * PasswordRecoveryFragment shows it.
 */
sealed class PasswordRecoveryState {

    data class PasswordFormState(
        val message: String? = null,
        val email: String? = null,
        val emailError: String? = null,
        val isLoading: Boolean = false
    ) : PasswordRecoveryState()

    data class PasswordMessageState(
        val message: String
    ) : PasswordRecoveryState()
}
