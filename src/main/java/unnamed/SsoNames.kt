package unnamed

/**
 * The `sso_name` sent with a log-in (POST v2/vc/sso_sessions.json): FingerprintEntranceFragment's
 * SsoNames.DEFAULT, SessionRepositoryImpl's DEFAULT_SSO_NAME.
 */
object SsoNames {
    const val DEFAULT = "default"
}
