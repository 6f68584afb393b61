/*
 * Reads app links from an Intent's browsable URI. Each parser checks the host, and for logins also
 * the path, and returns null whenever a part is missing. Login query values pass through
 * fromBase64 and are trimmed before they are wrapped.
 */
package unnamed

import android.content.Intent

fun getInviteToken(intent: Intent): String? {
    val uri = intent.getBrowsableUri()
    // Only the accept_invite host is accepted, and the token may still be null.
    if (uri == null || uri.host != "accept_invite") return null
    return uri.getQueryParameter("token")
}

fun parseLoginAction(intent: Intent): Credentials? {
    val uri = intent.getBrowsableUri()
    if (uri == null || uri.host != "action" || uri.path != "/login") return null
    val login = uri.getQueryParameter("l")
        ?.normalize()?.let(::Login)
    val password = uri.getQueryParameter("p")
        ?.normalize()?.let(::Password)
    // Both the login and the password must be present; otherwise no credentials are returned.
    if (login == null || password == null) return null
    return Credentials(login = login.raw, password = password.raw)
}

private fun String.normalize(): String {
    val raw = fromBase64
    return raw.trim()
}
