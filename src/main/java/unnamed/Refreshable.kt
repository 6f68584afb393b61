/*
 * Declares a single refresh action with no arguments or result.
 */
package unnamed

interface Refreshable<IT, SL> {
    fun refresh()
}
