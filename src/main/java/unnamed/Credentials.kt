package unnamed

/**
 * A login and password pair, as read from the `action/login` deep link (DeepLink.kt) and handed to
 * the login screen. Written from its callers: DeepLink builds it from [Login] and [Password];
 * MainActivity reads getLogin()/getPassword() as plain strings.
 */
class Credentials(login: Login, password: Password) {
    val login: String = login.raw
    val password: String = password.raw

    override fun equals(other: Any?): Boolean =
        other is Credentials && other.login == login && other.password == password

    override fun hashCode(): Int = 31 * login.hashCode() + password.hashCode()

    // The password is not printed.
    override fun toString(): String = "Credentials(login=$login)"
}
