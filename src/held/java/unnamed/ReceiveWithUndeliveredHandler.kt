/*
 * Subclass of nl1 that, after the inherited t succeeds, also hands the received element to
 * onUndeliveredElement through C.
 */
package unnamed

import kotlinx.coroutines.internal.b

class ReceiveWithUndeliveredHandler<E>(
    pollResult: E,
    cont: wh<in Unit>,
    @JvmField val onUndeliveredElement: Function1<E, Unit>
) : nl1<E>(pollResult, cont) {
    override fun t(): Boolean {
        // A false from the parent returns early, so C never runs for that case.
        if (!super.t()) return false
        C()
        return true
    }

    override fun C() {
        // Passes the received element to onUndeliveredElement
        return b(onUndeliveredElement, z(), e.context)
    }
}
