/*
 * Wraps a channel operation's outcome in one boxed holder. The holder is either a plain value, the
 * shared Failed instance, or a Closed carrying an optional cause, and the accessors tell these
 * three apart by type checks. Because Closed extends Failed, a closed result is also a failure.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@JvmInline
public value class ChannelResult<out T>
@PublishedApi internal constructor(
    @PublishedApi internal val holder: Any?
) {
    /**
     * Any holder that is not Failed, including null, counts as success.
     */
    val isSuccess
        get() = holder !is Failed

    val isClosed
        get() = holder is Closed

    /**
     * Returns null both for a success and for a closed result without a cause.
     */
    fun exceptionOrNull(): Throwable? = (holder as? Closed)?.cause

    /**
     * For example, closed(null) skips the rethrow and reaches error, which throws
     * IllegalStateException.
     */
    fun getOrThrow(): T {
        if (holder !is Failed) return holder as T
        if (holder is Closed) holder.cause?.let { throw it }
        error("Trying to call 'getOrThrow' on a failed channel result: $holder")
    }

    override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    @PublishedApi
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    @PublishedApi
    internal class Closed(
        @JvmField val cause: Throwable?
    ): Failed() {
        /**
         * Two Closed results are equal when their causes are equal, so closed(null) equals
         * closed(null).
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    @InternalCoroutinesApi
    companion object {
        @PublishedApi
        internal val failed: Failed = Failed()

        @Suppress("NOTHING_TO_INLINE")
        @InternalCoroutinesApi
        inline fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        @InternalCoroutinesApi
        fun <E> failure(): ChannelResult<E> = ChannelResult(failed)

        @InternalCoroutinesApi
        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))
    }
}
