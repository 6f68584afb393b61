// Stand-in for kotlin-permissions' com.kotlinpermissions.KotlinPermissions (not served here): the
// PermissionCore members PermissionRequester calls (under the names it calls). a() asks for the
// permissions not yet granted through a headless PermissionFragment and reports the granted, the
// denied and the forever denied ones to their callbacks (each only when non-empty).
package com.kotlinpermissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

object KotlinPermissions {

    class PermissionCore(activity: FragmentActivity) {
        private val activityRef = WeakReference(activity)
        private var permissions: List<String> = emptyList()
        private val accepted = mutableListOf<(List<String>) -> Unit>()
        private val denied = mutableListOf<(List<String>) -> Unit>()
        private val foreverDenied = mutableListOf<(List<String>) -> Unit>()

        /** permissions(...): the permissions to ask for. */
        fun k(vararg permission: String): PermissionCore = apply { permissions = permission.toList() }

        /** onAccepted(callback). */
        fun b(callback: PermissionResultCallback): PermissionCore = apply { accepted += callback::onResult }

        /** onAccepted { }. */
        fun c(callback: (List<String>) -> Unit): PermissionCore = apply { accepted += callback }

        /** onDenied(callback). */
        fun e(callback: PermissionResultCallback): PermissionCore = apply { denied += callback::onResult }

        /** onDenied { }. */
        fun f(callback: (List<String>) -> Unit): PermissionCore = apply { denied += callback }

        /** onForeverDenied(callback). */
        fun g(callback: PermissionResultCallback): PermissionCore = apply { foreverDenied += callback::onResult }

        /** onForeverDenied { }. */
        fun h(callback: (List<String>) -> Unit): PermissionCore = apply { foreverDenied += callback }

        /** ask(): reports at once when all are granted, else asks for the missing ones. */
        fun a() {
            val activity = activityRef.get() ?: return
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                onResult(emptyList(), emptyList())
                return
            }
            val fragment = PermissionFragment.newInstance(missing)
            fragment.core = this
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, PermissionFragment.TAG)
                .commitNowAllowingStateLoss()
        }

        internal fun onResult(deniedOnes: List<String>, foreverDeniedOnes: List<String>) {
            val acceptedOnes = permissions.filter { it !in deniedOnes && it !in foreverDeniedOnes }
            if (acceptedOnes.isNotEmpty()) accepted.forEach { it(acceptedOnes) }
            if (deniedOnes.isNotEmpty()) denied.forEach { it(deniedOnes) }
            if (foreverDeniedOnes.isNotEmpty()) foreverDenied.forEach { it(foreverDeniedOnes) }
        }
    }
}
