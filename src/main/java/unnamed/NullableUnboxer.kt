package unnamed

/**
 * Converts nullable Int, Long and Boolean to primitives, turning null into 0, 0L or false.
 */
object NullableUnboxer {

    @JvmStatic
    fun unboxInt(value: Int?): Int {
        return value ?: 0
    }

    @JvmStatic
    fun unboxLong(value: Long?): Long {
        return value ?: 0L
    }

    @JvmStatic
    fun unboxBoolean(value: Boolean?): Boolean {
        return value ?: false
    }
}
