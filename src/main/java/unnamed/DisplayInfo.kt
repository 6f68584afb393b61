/*
 * Describes a display by package name, display name and pixel size. Size is a value holder whose
 * equality and hash both use width and height, so two sizes with equal dimensions are
 * interchangeable as map keys.
 */
package unnamed

interface DisplayInfo {
    val packageName: String
    fun getScreenSize(): Size
    fun getDisplayName(): String

    class Size(private val widthPixels: Int, private val heightPixels: Int) {

        fun getWidth(): Int {
            return widthPixels
        }

        fun getHeight(): Int {
            return heightPixels
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Size) return false

            if (widthPixels != other.widthPixels) return false
            return heightPixels == other.heightPixels
        }

        override fun hashCode(): Int {
            var result = widthPixels
            // Combines the two dimensions with the usual multiplier of 31, so 1080x1920 gives
            // 31*1080+1920 = 35400.
            result = 31 * result + heightPixels
            return result
        }

        override fun toString(): String {
            return "DisplayMetrics(widthPixels=$widthPixels, heightPixels=$heightPixels)"
        }
    }
}
