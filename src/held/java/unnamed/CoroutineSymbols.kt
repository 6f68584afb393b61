package unnamed

/**
 * These markers are compared by identity, which tells states apart from real values, null
 * included.
 */
@JvmField
val NULL = Symbol("NULL")

@JvmField
val UNINITIALIZED = Symbol("UNINITIALIZED")

@JvmField
val DONE = Symbol("DONE")
