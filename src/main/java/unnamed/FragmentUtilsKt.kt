@file:JvmName("FragmentUtilsKt")

package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.kotlinpermissions.PermissionFragment

/**
 * Applies [test] to the fragments of the given managers, falling back to the
 * child fragment manager when none are given.
 */
fun Fragment.applyToFragmentManagers(vararg managers: FragmentManager, test: (Fragment) -> Boolean) {
    // With no managers given, only the child fragment manager is searched. Managers that are given
    // replace it rather than add to it.
    val candidates = managers.toList().takeIf { it.isNotEmpty() } ?: listOfNotNull(childFragmentManager)
    for (fragmentManager in candidates) {
        fragmentManager.removeFragmentsMatching(test)
    }

}

fun Fragment.isDialogFragment() = this is DialogFragment

fun Fragment.isPermissionFragment() = this is PermissionFragment
