package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

// Reuses the continuation held by an h00 delegate when it can be reset, otherwise creates a new one.
fun <T> getOrCreateCancellable(delegate: Continuation<T>): xh<T> {
    if (delegate !is h00<T>) {
        // Non-h00 delegates always get a new xh built with 1; an h00 miss uses 2.
        return xh(delegate, 1)
    }
    var cancellable = delegate.l()
    // The held continuation is reused only when non-null and I() is true.
    if (cancellable == null || !cancellable.I()) {
        cancellable = null
    }
    return cancellable
        ?: xh(delegate, 2)
}

@InternalCoroutinesApi
public fun wh<*>.disposeOnCancellation(handle: r00) {
    val disposeOnCancel = w00(handle)
    g(disposeOnCancel)
}

public fun wh<*>.removeOnCancellation(node: LockFreeLinkedListNode) {
    val removeOnCancel = od1(node)
    g(removeOnCancel)
}
