package io.swagger.dmh.network

import kotlin.jvm.JvmStatic

/**
 * Maps null to 0, 0L or false; JvmStatic lets Java call these without INSTANCE.
 */
object SafeUnbox {
    @JvmStatic
    fun unboxInt(value: Int?): Int = value ?: 0

    @JvmStatic
    fun unboxLong(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun unboxBoolean(value: Boolean?): Boolean = value ?: false
}
