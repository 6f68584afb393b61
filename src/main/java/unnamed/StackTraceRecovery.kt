/*
 * Returns the given exception unchanged, with no recovery of its stack trace. The two private
 * class-name lookups fall back to fixed strings when the class is missing.
 */
package unnamed

private val baseContinuationImplClassName = runCatching {
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

private val stackTraceRecoveryClassName = runCatching {
    Class.forName("unnamed.StackTraceRecoveryKt").canonicalName
}.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

public fun <E : Throwable> recoverStackTrace(exception: E): E =
    exception
