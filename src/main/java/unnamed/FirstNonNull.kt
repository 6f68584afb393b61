/*
 * Returns the first non-null result of test, skipping all later elements.
 */
package unnamed

inline fun <T, R : Any> Iterable<T>.firstNonNull(test: (T) -> R?): R? {
    forEach { element ->
        val result = test(element)
        if (result != null) return result
    }
    return null
}
