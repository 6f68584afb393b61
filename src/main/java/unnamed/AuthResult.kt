package unnamed

/**
 * A successful login: the session token and the session id (SessionRepositoryImpl builds it from
 * the v2/vc/sso_sessions.json answer).
 */
data class AuthResult(val token: String, val id: Int)
