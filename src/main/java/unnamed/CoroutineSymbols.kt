/*
 * Defines three marker symbols, NULL, UNINITIALIZED and DONE, each exposed as a JVM field.
 */
package unnamed

@JvmField
internal val NULL = Symbol("NULL")

@JvmField
internal val UNINITIALIZED = Symbol("UNINITIALIZED")

@JvmField
internal val DONE = Symbol("DONE")
