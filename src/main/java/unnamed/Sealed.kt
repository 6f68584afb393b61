/*
 * Closed hierarchy with a single variant, the singleton Empty.
 */
package unnamed

sealed class Sealed {
    object Empty : Sealed()
}
