/*
 * Converts nullable numbers, booleans and strings into plain values for Java callers, falling back
 * to zero or false.
 */
package ru.quadenex.vckit.utils

import kotlin.jvm.JvmStatic

object SafeUnbox {
    @JvmStatic
    fun safe(value: Float?): Float {
        return value ?: 0f
    }

    @JvmStatic
    fun safe(value: Double?): Double {
        return value ?: 0.0
    }

    @JvmStatic
    fun safe(value: Int?): Int {
        return value ?: 0
    }

    @JvmStatic
    fun safe(value: Boolean?): Boolean {
        return value ?: false
    }

    @JvmStatic
    fun safe(value: Long?): Long {
        return value ?: 0L
    }

    @JvmStatic
    fun boolToInt(b: Boolean?): Int {
        return when (b) {
            // Null maps to -1, which keeps it distinct from false (0) and true (1).
            null -> -1
            false -> 0
            true -> 1
        }
    }

    @JvmStatic
    fun parseInteger(value: String?): Int {
        return try {
            // Null becomes an empty string, which fails to parse and returns 0, as does any
            // non-integer text such as "1.5".
            value.orEmpty().toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    @JvmStatic
    fun parseFloat(value: String?): Float {
        return try {
            value.orEmpty().toFloat()
        } catch (e: NumberFormatException) {
            0f
        }
    }

    @JvmStatic
    fun parseLong(value: String?): Long {
        return try {
            value.orEmpty().toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    @JvmStatic
    fun parseBoolean(value: String?): Boolean {
        // Only "1" or "true" in any letter case count as true; "yes", "0" and null give false.
        return value?.let { it == "1" || it.equals("true", true) } ?: false
    }
}
