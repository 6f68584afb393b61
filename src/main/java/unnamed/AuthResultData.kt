/*
 * Immutable token string and integer session ID, compared by value.
 */
package unnamed

data class AuthResultData(
    val token: String,
    val sessionId: Int,
)
