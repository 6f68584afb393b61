package unnamed

import javax.inject.Inject

/**
 * Deep-link credentials are usable when both parts are present: a login that looks like an email
 * address and a non-empty password.
 */
class CredentialsValidatorImpl @Inject constructor() : CredentialsValidator {
    override fun validate(credentials: Credentials): Boolean =
        credentials.login.contains('@') && credentials.login.length >= 3 && credentials.password.isNotEmpty()
}
