/*
 * parent returns z(); y passes z() to childJob.p, and c forwards the cause to z().L.
 */
package unnamed

import kotlin.jvm.JvmField

internal class ChildJobHandle(
    @JvmField val childJob: gj
) : sp0(), ej {

    override val parent: rp0 get() = z()

    override fun y(cause: Throwable?) {
        childJob.p(z())
    }

    override fun c(cause: Throwable): Boolean = z().L(cause)
}
