/*
 * Wraps a lambda as a CancelHandler and passes the cause, which may be null, straight to it.
 */
package unnamed

internal class InvokeOnCancel(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }
    override fun toString() = "InvokeOnCancel[${getSimpleClassName(handler)}@${identityHex(this)}]"
}
