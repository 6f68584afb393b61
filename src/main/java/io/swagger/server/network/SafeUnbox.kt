/*
 * Converts nullable numbers, booleans and strings into primitives, giving zero or false for null
 * and, in the parse methods, for text that does not parse. @JvmStatic lets Java call the object's
 * methods as statics, and the extensions below give Kotlin callers the same null rules.
 */
package io.swagger.server.network

import kotlin.jvm.JvmStatic

object SafeUnbox {
    @JvmStatic
    fun safe(value: Int?): Int = value ?: 0
    @JvmStatic
    fun safe(value: Float?): Float = value ?: 0F
    @JvmStatic
    fun safe(value: Double?): Double = value ?: 0.0
    @JvmStatic
    fun safe(value: Boolean?): Boolean = value == true
    @JvmStatic
    fun safe(value: Long?): Long = value ?: 0L
    @JvmStatic
    fun boolToInt(b: Boolean): Int = if (b) 1 else 0
    /**
     * Returns true only for "1" or for "true" in any letter case, so "yes" or "2" gives false.
     */
    @JvmStatic
    fun parseBoolean(value: String?): Boolean = value?.let { it == "1" || value.equals("true", true) } ?: false
    @JvmStatic
    fun parseFloat(value: String?): Float = try { value?.toFloat() ?: 0F } catch (e: java.lang.NumberFormatException) { 0F }
    /**
     * Overflowing text such as "3000000000" also throws NumberFormatException and so yields 0.
     */
    @JvmStatic
    fun parseInteger(value: String?): Int = try { value?.toInt() ?: 0 } catch (e: java.lang.NumberFormatException) { 0 }
    @JvmStatic
    fun parseLong(value: String?): Long = try { value?.toLong() ?: 0L } catch (e: java.lang.NumberFormatException) { 0L }
}

/** Extension forms of SafeUnbox.safe: null becomes zero or false. */
fun Int?.safe(): Int = this ?: 0

fun Long?.safe(): Long = this ?: 0L

fun Double?.safe(): Double = this ?: 0.0

fun Float?.safe(): Float = this ?: 0F

fun Boolean?.safe(): Boolean = this == true
