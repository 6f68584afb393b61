package unnamed

import kotlin.coroutines.Continuation

/**
 * Describes this continuation for debugging: [ResumeState] instances use their own [toString],
 * others their string form plus identity hash, or the class name plus identity hash if that fails.
 */
public fun <T> Continuation<T>.toDebugString(): String = if (this is ResumeState) toString() else
    runCatching { "$this@$hexAddress" }.getOrElse { "${this::class.java.name}@$hexAddress" }

public val Any.classSimpleName: String get() = this.javaClass.simpleName
/**
 * Uses the identity hash, so an overridden hashCode does not change it. It is not a memory
 * address, and two objects can share it.
 */
public val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
