/*
 * Chooses the app's private storage directory, preferring the no-backup files directory on
 * Lollipop and later.
 */
package unnamed

import android.content.Context
import android.os.Build
import java.io.File
import kotlin.jvm.JvmStatic

object FileDirs {

    @JvmStatic
    fun getStorageDir(context: Context): File? {
        // Older devices fall back to the ordinary files directory.
        return if (isAtLeastLollipop()) context.noBackupFilesDir else context.filesDir
    }

    @JvmStatic
    fun isAtLeastLollipop(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }
}
