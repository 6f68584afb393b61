package unnamed

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.kotlinpermissions.KotlinPermissions
import com.kotlinpermissions.PermissionResultCallback

object PermissionRequester {

    @JvmStatic
    fun withActivity(activity: FragmentActivity) = PermissionRequest(
        KotlinPermissions.PermissionCore(activity)
    )

    class PermissionRequest(private val permissionCore: KotlinPermissions.PermissionCore) {
        private var callback: PermissionResultCallback? = null
        private var permissions: List<String> = listOf()

        /**
        Sets the callback for handling the result of the permission request.
        @param callback the PermissionResultCallback to use
        @return This PermissionRequest instance
         */
        fun withCallback(callback: PermissionResultCallback): PermissionRequest {
            // Kept here as well so request() can report directly without the core.
            this.callback = callback
            this.permissionCore.b(callback)
            return this
        }

        /**
        Sets the lambda function for handling the result of the permission request.
        @param callback the lambda function to use
        @return This PermissionRequest instance
         */
        fun withLambdaCallback(callback: (List<String>) -> Unit): PermissionRequest {
            // Wrapped so the early return in request() can call the lambda too.
            this.callback = object : PermissionResultCallback {
                override fun onResult(permissionResult: List<String>) {
                    callback(permissionResult)
                }
            }
            this.permissionCore.c(callback)
            return this
        }

        /**
        Sets the permissions to request.
        @param permission the permissions to request
        @return This PermissionRequest instance
         */
        fun permissions(vararg permission: String): PermissionRequest {
            // Stored for the WRITE_EXTERNAL_STORAGE check in request().
            this.permissions = permission.toList()
            this.permissionCore.k(*permission)
            return this
        }

        /**
        Executes the request for permissions.
         */
        fun request() {
            // On Android 10 and later, a request made up only of WRITE_EXTERNAL_STORAGE is
            // reported back at once without asking. An empty list also matches, since all() is
            // true for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (permissions.all { it == Manifest.permission.WRITE_EXTERNAL_STORAGE }) {
                    // Nothing is reported when no result callback was set. The denied callbacks
                    // are never called on this path.
                    callback?.onResult(permissions)
                    return
                }
            }
            // Every other case goes through the permission core.
            permissionCore.a()
        }

        /**
        Sets the callback for handling the result when the permission is denied.
        @param callback the PermissionResultCallback to use
        @return This Permission Request instance
         */
        fun onDenied(callback: PermissionResultCallback): PermissionRequest {
            permissionCore.e(callback)
            return this
        }

        /**
        Sets the lambda function for handling the result when the permission is denied.
        @param callback the lambda function to use
        @return This Permission Request instance
         */
        fun onDeniedWithLambda(callback: (List<String>) -> Unit): PermissionRequest {
            permissionCore.f(callback)
            return this
        }

        /**
        Sets the callback for handling the result when the permission is forever denied.
        @param callback the PermissionResultCallback to use
        @return This Permission Request instance
         */
        fun onForeverDenied(callback: PermissionResultCallback): PermissionRequest {
            permissionCore.g(callback)
            return this
        }

        /**
        Sets the lambda function for handling the result when the permission is forever denied.
        @param callback the lambda function to use
        @return This Permission Request instance
         */
        fun onForeverDeniedWithLambda(callback: (List<String>) -> Unit): PermissionRequest {
            permissionCore.h(callback)
            return this
        }
    }

}
