/*
 * Checks once, when the object initialises, whether android.os.Build can be loaded.
 */
package unnamed

object AndroidBuildCheck {

    private val androidBuildAvailable = runCatching {
        Class.forName("android.os.Build")
    }.isSuccess

    fun isAndroidBuildAvailable() = androidBuildAvailable
}
