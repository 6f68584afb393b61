// Stand-in for kotlin-permissions' com.kotlinpermissions.PermissionFragment (not served here): the
// headless fragment that asks for permissions and hands the result to its PermissionCore.
package com.kotlinpermissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    internal var core: KotlinPermissions.PermissionCore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = arguments?.getStringArray(ARG_PERMISSIONS)
        // Recreated without its core (e.g. after a configuration change): nobody to report to.
        if (core == null || permissions.isNullOrEmpty()) {
            removeSelf()
            return
        }
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val denied = mutableListOf<String>()
        val foreverDenied = mutableListOf<String>()
        permissions.forEachIndexed { index, permission ->
            when {
                grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED -> Unit
                @Suppress("DEPRECATION") shouldShowRequestPermissionRationale(permission) -> denied += permission
                else -> foreverDenied += permission
            }
        }
        val target = core
        removeSelf()
        target?.onResult(denied, foreverDenied)
    }

    private fun removeSelf() {
        core = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        internal const val TAG = "KotlinPermissionsFragment"
        private const val ARG_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 23

        internal fun newInstance(permissions: List<String>) = PermissionFragment().apply {
            arguments = Bundle().apply { putStringArray(ARG_PERMISSIONS, permissions.toTypedArray()) }
        }
    }
}
