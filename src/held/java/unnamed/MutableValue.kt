/*
 * Combines a readable value state and a filter with a writable value.
 */
package unnamed

interface MutableValue<T>  : ValueState<T>, ValueFilter<T>{
    override var value: T
}
