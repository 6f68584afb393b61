/*
 * Extension-function forms of the SafeUnbox helpers with the same fallbacks, compiled into the
 * Java class SafeUnboxKt.
 */
@file:JvmName("SafeUnboxKt")

package ru.quadenex.vckit.utils

fun Int?.or0() = this ?: 0

fun Long?.or0l() = this ?: 0L

fun Float?.or0f() = this ?: 0f

fun Double?.or0d() = this ?: 0.0

/**
 * Null and false both yield false.
 */
fun Boolean?.orFalse() = this == true

fun Boolean?.toInt() = when (this) {
    false -> 0
    true -> 1
    null -> -1
}

fun String?.parseInt() = try {
    this.orEmpty().toInt()
} catch (e: NumberFormatException) {
    0
}

fun String?.parseLong() = try {
    this.orEmpty().toLong()
} catch (e: NumberFormatException) {
    0L
}

fun String?.parseFloat() = try {
    this.orEmpty().toFloat()
} catch (e: NumberFormatException) {
    0f
}

/**
 * Same rule as SafeUnbox.parseBoolean: only "1" or "true" in any letter case.
 */
fun String?.parseBoolean() = this != null && (this == "1" || this.equals("true", true))
