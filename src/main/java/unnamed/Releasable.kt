/*
 * A contract for any object that can be released through a single dispose call.
 */
package unnamed

interface Releasable {
    fun dispose()
}
