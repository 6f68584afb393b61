/*
 * Exposes an ActivatableState as a plain field to Java callers.
 */
package unnamed

import kotlin.jvm.JvmField

internal class StateHolder(@JvmField val state: ActivatableState)
