package unnamed

/**
 * Login and password carried by the `action/login` deep link (see DeepLink.kt).
 */
data class Credentials(val login: String, val password: String)
