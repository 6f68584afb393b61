package unnamed

/**
 * Single check that reports whether the given credentials pass validation.
 */
interface CredentialsValidator {
    fun validate(credentials: Credentials): Boolean
}
