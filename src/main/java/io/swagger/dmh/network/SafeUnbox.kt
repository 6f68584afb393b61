/*
 * Turns nullable boxed values into plain ones with a zero-or-false default, offered as JvmStatic
 * methods for Java callers and as Kotlin extensions.
 */
package io.swagger.dmh.network

import kotlin.jvm.JvmStatic

object SafeUnbox {
    @JvmStatic
    fun unboxInt(value: Int?): Int = value ?: 0

    /**
     * Gives the same result as unboxInt, so either name can be called.
     */
    @JvmStatic
    fun unbox(value: Int?): Int = value ?: 0

    @JvmStatic
    fun unboxLong(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun unboxBoolean(value: Boolean?): Boolean = value ?: false
}

/** Null becomes 0, 0L or false; extension forms for `value.safeUnbox()`. */
fun Int?.safeUnbox(): Int = this ?: 0

fun Long?.safeUnbox(): Long = this ?: 0L

fun Boolean?.safeUnbox(): Boolean = this ?: false

fun Int?.unboxInt(): Int = this ?: 0
