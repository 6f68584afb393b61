/*
 * Adds a per-value acceptance test to readable, emitting state.
 */
package unnamed

interface ValueFilter<T : Any> : ReadOnlyState<T>, ValueEmitter<T> {

    fun accepts(value: T): Boolean
}
