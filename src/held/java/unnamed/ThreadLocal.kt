package unnamed

/**
 * Returns a [StateContextElement] of this [ThreadLocal],
 * using the provided [value] for the element.
 */
public fun <T: Any?> ThreadLocal<T>.asContextElement(value: T): StateContextElement<T> =
    ThreadLocalValueElement(value, this)
