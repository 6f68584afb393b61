/*
 * Offers a session lookup whose getSession always returns null.
 */
package unnamed

object SessionProvider {

    fun getSession(): Session? {
        return null
    }
}
