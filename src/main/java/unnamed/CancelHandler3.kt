/*
 * Cancellation callback that is both a function of an optional cause and an onCancelled handler.
 */
package unnamed

abstract class CancelHandler3 : Function1<Throwable?, Unit> {

    abstract fun onCancelled(cause: Throwable?)
}
