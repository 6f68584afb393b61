/*
 * Holds two shared marker values, each built by jt1 from its own name.
 */
package unnamed

import kotlin.jvm.JvmField

object RetryDecision {
    @JvmField
    val NO_DECISION: Any = jt1("NO_DECISION")
    @JvmField
    val RETRY_ATOMIC: Any = jt1("RETRY_ATOMIC")
}
