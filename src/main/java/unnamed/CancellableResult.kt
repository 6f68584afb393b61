/*
 * Pairs a result with a cancellation callback; toString prints it under the
 * CompletedWithCancellation label.
 */
package unnamed

public data class CancellableResult(
    @JvmField
    public val result: Any?,
    @JvmField public val onCancellation: (Throwable) -> Unit
) {
    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
