/*
 * Provides one shared empty array of unit continuations as a JVM field.
 */
package unnamed

import kotlin.coroutines.Continuation

@JvmField
internal val EMPTY_CONTINUATIONS: Array<Continuation<Unit>> = emptyArray()
