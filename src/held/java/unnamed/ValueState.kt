/*
 * Redeclares the inherited value property of ReadOnlyState with type T.
 */
package unnamed

interface ValueState<T> : ReadOnlyState<T> {
  override val value: T
}
