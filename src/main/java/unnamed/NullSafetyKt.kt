/*
 * Null helpers: checks for null or for null-or-empty text, plus fallbacks that return the value,
 * or a default of zero, false, an empty list or "" unless another default is given.
 */
package unnamed

fun <T : Any> T?.isNotNull() = this != null

fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

fun <T : Any> T?.isNull() = this == null

fun Double?.orDefaultDouble(default: Double = 0.0): Double = this ?: default

fun Int?.orDefaultInt(default: Int = 0): Int = this ?: default

fun Long?.orDefaultLong(default: Long = 0L): Long = this ?: default

fun <T : CharSequence> T?.orDefaultCharSequence(default: T = "" as T): T =
    this ?: default

fun <E> List<E>?.orDefaultList(default: List<E> = emptyList()): List<E> = this ?: default

fun Boolean?.orDefaultBoolean(default: Boolean = false): Boolean = this ?: default
