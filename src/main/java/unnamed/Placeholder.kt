/*
 * Sealed type with a single case here, the stateless Empty object.
 */
package unnamed

sealed class Placeholder {

    object Empty : Placeholder()

}
