package unnamed

import android.util.Patterns

/**
 * Input checks of the forms (PasswordRecoveryViewModel checks the email before asking the server
 * to send a reset link).
 */
object Validators {

    object EmailValidator {
        /** A non-blank address of the usual form name@host.tld. */
        @JvmStatic
        fun isValid(email: String?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
