/*
 * Checks runtime permissions. An empty request counts as granted, and so does a request for
 * storage writes alone from Android 10 on.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.PermissionChecker
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class PermissionHelper2 @Inject constructor(private val context: Context) {

    @RequiresApi(Build.VERSION_CODES.M)
    fun hasPermissions(vararg manifestPermission: String): Boolean {
        return when {
            // Empty input yields true.
            manifestPermission.isEmpty() -> true
            // On API 29+, a request made only of WRITE_EXTERNAL_STORAGE passes without a check. A
            // mixed request, such as WRITE_EXTERNAL_STORAGE plus CAMERA, falls through and checks
            // both.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    manifestPermission.all { it == Manifest.permission.WRITE_EXTERNAL_STORAGE } -> true
            else -> manifestPermission
                .all {
                    PermissionChecker.checkSelfPermission(context, it) == PermissionChecker.PERMISSION_GRANTED
                }
        }
    }
}
